/*
 * Describes one device; the SerializedName annotation makes Gson use the key RSSI for rssi, while
 * other fields keep their own names.
 */
package com.dalronex.kiwiotbaselib.jsbridge.vo.ble

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BleDevice(
    val deviceId: String,
    val name: String,
    val localName: String,
    @SerializedName("RSSI")
    val rssi : Int
)
