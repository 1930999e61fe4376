/*
 * Holds a required video string with two Int fields, pts and utc.
 */
package com.dalronex.kiwiotbaselib.jsbridge.vo

import androidx.annotation.Keep

@Keep
data class VideoFrameResponse(
    val video: String,
    val pts: Int,
    val utc: Int
)
