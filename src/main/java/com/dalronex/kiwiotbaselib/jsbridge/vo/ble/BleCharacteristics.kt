/*
 * Pairs a characteristic UUID string with its Propertie value; @Keep keeps the class from being
 * shrunk or renamed.
 */
package com.dalronex.kiwiotbaselib.jsbridge.vo.ble

import androidx.annotation.Keep

@Keep
data class BleCharacteristics(
    val uuid: String,
    val properties: Propertie
)
