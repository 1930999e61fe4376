package com.dalronex.kiwiotbaselib.jsbridge.vo.ble

import androidx.annotation.Keep

/**
 * Capability flags of one characteristic; every flag defaults to false, so an omitted field means
 * unsupported.
 */
@Keep
data class Propertie(
    /**
     * 该特征值是否支持 read 操作
     */
    var read: Boolean = false,

    /**
     * 该特征值是否支持 write 操作
     */
    var write: Boolean = false,

    /**
     * 该特征值是否支持 notify 操作
     */
    var notify: Boolean = false,

    /**
     * 该特征值是否支持 indicate 操作
     */
    var indicate: Boolean = false,

    /**
     * 该特征值是否支持 writeNoResponse 操作
     */
    var writeNoResponse: Boolean = false,
)
