/*
 * Pairs a nullable ssid with a nullable error string, so either may be absent.
 */
package com.dalronex.kiwiotbaselib.jsbridge.vo

import androidx.annotation.Keep

@Keep
data class WifiInfoResponse(
    val ssid: String?,
    val error: String?
)
