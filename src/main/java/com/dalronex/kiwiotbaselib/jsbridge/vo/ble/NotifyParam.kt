/*
 * Request input naming a device, service and characteristic by id, plus a non-null enabled flag.
 */
package com.dalronex.kiwiotbaselib.jsbridge.vo.ble

import androidx.annotation.Keep

@Keep
data class NotifyParam(
    val deviceId: String,
    val serviceId: String,
    val characteristicId: String,
    val enabled: Boolean
)
