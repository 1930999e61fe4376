/*
 * Result with the enabled flag, a nullable subscriber id and a creation-time string.
 */
package com.dalronex.kiwiotbaselib.openapi.result

import androidx.annotation.Keep

@Keep
data class SubscriptionResult(
    val enabled: Boolean,
    var subscriber_id: String?,
    val created_at: String,
)
