/*
 * Wraps one required Boolean, show, in a value object.
 */
package com.dalronex.kiwiotbaselib.jsbridge.vo

import androidx.annotation.Keep

@Keep
data class AdRequest(
    val show: Boolean
)
