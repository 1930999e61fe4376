/*
 * Only cmd and rotate are required; the other fields are nullable and default to 1, 15, 100, 320f,
 * 480f and false when the constructor is called without them.
 */
package com.dalronex.kiwiotbaselib.jsbridge.vo

import androidx.annotation.Keep

@Keep
data class CameraConfig(
    val cmd: String,
    val rotate: Int,
    val type: Int?=1,
    val fps: Int?=15,
    val rate:Int?=100,
    val width: Float?=320f,
    val height: Float?=480f,
    val value: Boolean?=false
)
