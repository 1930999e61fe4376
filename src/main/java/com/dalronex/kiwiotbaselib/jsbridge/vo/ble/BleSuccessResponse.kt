/*
 * Generic response whose data defaults to null and status to Status.success unless given.
 */
package com.dalronex.kiwiotbaselib.jsbridge.vo.ble

import androidx.annotation.Keep

@Keep
data class BleSuccessResponse(
    val data: Any? = null,
    val status: Status = Status.success
)
