/*
 * Two-valued outcome used as the status of BLE error responses.
 */
package com.dalronex.kiwiotbaselib.jsbridge.vo.ble;

import androidx.annotation.Keep;

@Keep
public enum Status {
    success,
    failed
}
