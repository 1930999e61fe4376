/*
 * Holds two required strings, lang and name.
 */
package com.dalronex.kiwiotbaselib.jsbridge.vo

import androidx.annotation.Keep

@Keep
data class Language(
    val lang: String,
    val name: String
)
