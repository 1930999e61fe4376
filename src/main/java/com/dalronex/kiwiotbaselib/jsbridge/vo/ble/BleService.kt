/*
 * Wraps a single service UUID string; @Keep keeps it from being shrunk or renamed.
 */
package com.dalronex.kiwiotbaselib.jsbridge.vo.ble

import androidx.annotation.Keep

@Keep
data class BleService(
    val uuid: String
)
