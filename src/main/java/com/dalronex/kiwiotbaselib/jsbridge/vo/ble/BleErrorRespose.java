/*
 * Immutable BLE error payload holding a numeric code, a message and a success-or-failure status.
 * The main constructor keeps the enum's number, not the enum, so a DEVICE_NOT_FOUND error reports
 * 102.
 */
package com.dalronex.kiwiotbaselib.jsbridge.vo.ble;

import androidx.annotation.Keep;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Keep
public final class BleErrorRespose {
    private final int errCode;
    private final String errMsg;
    private final Status status;

    public BleErrorRespose(BleErrorCode errCode, String errMsg, Status status) {
        this.errMsg = errMsg;
        this.status = status;
        this.errCode = errCode.getCode();
    }

    public final int getErrCode() {
        return this.errCode;
    }

    public final String getErrMsg() {
        return this.errMsg;
    }

    public final Status getStatus() {
        return this.status;
    }

    // default-argument constructor: status falls back to failed when bit 4 is set
    public BleErrorRespose(BleErrorCode errCode, String errMsg, Status status, int defaultsMask, DefaultConstructorMarker marker) {
        // For example a mask of 4 gives 4 & 4 = 4, so status becomes failed; a mask of 0 keeps the
        // status that was passed.
        this(errCode, errMsg, (defaultsMask & 4) != 0 ? Status.failed : status);
    }
}
