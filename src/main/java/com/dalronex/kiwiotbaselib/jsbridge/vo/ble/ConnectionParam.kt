/*
 * Input naming a device to connect to; timeout is a nullable Number, so it may be absent or of any
 * numeric type.
 */
package com.dalronex.kiwiotbaselib.jsbridge.vo.ble

import androidx.annotation.Keep

@Keep
data class ConnectionParam(
    val deviceId: String,
    val timeout: Number?
)
