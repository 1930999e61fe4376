/*
 * Groups four nullable Boolean flags, a nullable email string and a nullable array of country
 * strings.
 */
package com.dalronex.kiwiotbaselib.jsbridge.vo

import androidx.annotation.Keep

@Keep
data class NativeConfig(
    val sysSettings: Boolean?,
    val feedback: Boolean?,
    val privacy: Boolean?,
    val email: String?,
    val countries: Array<String>?,
    val multiLanguage: Boolean?
)
