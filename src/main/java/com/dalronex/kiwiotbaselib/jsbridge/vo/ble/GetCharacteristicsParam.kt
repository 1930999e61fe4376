/*
 * Request input naming a device and one of its services by id strings.
 */
package com.dalronex.kiwiotbaselib.jsbridge.vo.ble

import androidx.annotation.Keep

@Keep
data class GetCharacteristicsParam(val deviceId: String, val serviceId: String)
