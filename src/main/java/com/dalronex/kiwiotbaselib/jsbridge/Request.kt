/*
 * Carries a handler name, an untyped payload and a callback id, each of which may be null.
 */
package com.dalronex.kiwiotbaselib.jsbridge

import androidx.annotation.Keep

@Keep
data class Request(
    val handlerName:String?,
    val data:Any?,
    val callbackId:String?
)
