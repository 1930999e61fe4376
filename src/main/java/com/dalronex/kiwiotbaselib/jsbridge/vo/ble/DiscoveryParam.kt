/*
 * Discovery input where the services, interval and allowDuplicatesKey fields may each be null.
 */
package com.dalronex.kiwiotbaselib.jsbridge.vo.ble

import androidx.annotation.Keep

@Keep
data class DiscoveryParam(
    val services : Array<String>?,
    val interval : Int?,
    val allowDuplicatesKey: Boolean?
)
