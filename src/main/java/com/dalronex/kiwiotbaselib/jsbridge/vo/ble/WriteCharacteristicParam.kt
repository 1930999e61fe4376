package com.dalronex.kiwiotbaselib.jsbridge.vo.ble

import androidx.annotation.Keep

/**
 * Parameters for a characteristic write; data is a hex string, not raw bytes.
 */
@Keep
data class WriteCharacteristicParam(
    /** 蓝牙设备 id */
    val deviceId: String,

    /** 蓝牙服务uuid */
    val serviceId: String,

    /** 蓝牙特征值的 uuid */
    val characteristicId: String,

    /** 欲写入特征值的 16进制字符串 */
    val data: String,

    /** 写入类型 */
    val writeType: Int,
)
