/*
 * Pairs a Float brightness value with a required keepOn flag.
 */
package com.dalronex.kiwiotbaselib.jsbridge.vo

import androidx.annotation.Keep

@Keep
data class BrightnessChange(
    val brightness:Float,
    val keepOn:Boolean
)
