/*
 * Immutable value holding a deviceId and a connected flag for that device.
 */
package com.dalronex.kiwiotbaselib.jsbridge.vo.ble

import androidx.annotation.Keep

@Keep
data class BluetoothConnectionState(
    val deviceId: String,
    val connected: Boolean
)
