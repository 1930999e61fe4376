/*
 * Wraps one required Boolean, logined, in a value object.
 */
package com.dalronex.kiwiotbaselib.jsbridge.vo

import androidx.annotation.Keep

@Keep
data class LoginState(
    val logined: Boolean
)
