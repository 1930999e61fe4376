/*
 * Holds two required strings, type and openid.
 */
package com.dalronex.kiwiotbaselib.jsbridge.vo

import androidx.annotation.Keep

@Keep
data class LoginResponse(
    val type: String, val openid: String
)
