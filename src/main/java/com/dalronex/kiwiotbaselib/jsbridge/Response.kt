/*
 * Pairs a required response id with a non-null payload of any type.
 */
package com.dalronex.kiwiotbaselib.jsbridge

import androidx.annotation.Keep

@Keep
data class Response(
    val responseId:String,
    val data:Any
)
