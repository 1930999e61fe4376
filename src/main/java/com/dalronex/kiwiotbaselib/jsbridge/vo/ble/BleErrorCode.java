/*
 * Enumerates BLE error kinds, each with a fixed numeric code that getCode returns, from 0 for OK
 * up to 999 for SYS_ERROR.
 */
package com.dalronex.kiwiotbaselib.jsbridge.vo.ble;

import androidx.annotation.Keep;

@Keep
public enum BleErrorCode {
    OK(0),
    NOT_INIT(100),
    NO_PERMISSION(101),
    DEVICE_NOT_FOUND(102),
    BLE_NOT_OPENED(103),
    SYS_NOT_SUPPORT(104),
    SYS_ERROR(999);

    private final int code;

    BleErrorCode(int i) {
        this.code = i;

    }

    public final int getCode() {
        return this.code;
    }
}
