/*
 * Immutable pair of flags: whether the adapter is available and whether it is discovering.
 */
package com.dalronex.kiwiotbaselib.jsbridge.vo.ble

import androidx.annotation.Keep

@Keep
data class BleAdapterStateChangeResponse(
    val available: Boolean,
    val discovering: Boolean
)
