/*
 * Holds a device id, a characteristic id and that characteristic's data as a String.
 */
package com.dalronex.kiwiotbaselib.jsbridge.vo.ble

import androidx.annotation.Keep

@Keep
data class CharacteristicChangeResponse(
    val deviceId: String,
    val characteristicId: String,
    val data: String
)
