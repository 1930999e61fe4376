/*
 * Request body with a single enabled flag, kept intact by @Keep against code shrinking.
 */
package com.dalronex.kiwiotbaselib.openapi.request

import androidx.annotation.Keep

@Keep
data class ChannelSubscriptionReq(
    val enabled: Boolean,
)
