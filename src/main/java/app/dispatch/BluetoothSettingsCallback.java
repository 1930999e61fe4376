package app.dispatch;

import android.bluetooth.BluetoothAdapter;

import app.jsbridge.BleJsInterface;

import com.dalronex.kiwiotbaselib.jsbridge.BridgeWebView;
import com.dalronex.kiwiotbaselib.jsbridge.vo.ble.BleErrorCode;
import com.dalronex.kiwiotbaselib.jsbridge.vo.ble.BleErrorRespose;
import com.dalronex.kiwiotbaselib.jsbridge.vo.ble.BleSuccessResponse;
import com.dalronex.kiwiotbaselib.jsbridge.vo.ble.Status;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Result handler for the system Bluetooth settings screen (kind 1, the only kind in use): when the
 * user comes back, the page's callback id gets success if Bluetooth is now on, else
 * BLE_NOT_OPENED.
 */
public final class BluetoothSettingsCallback implements Function1<Object, Unit> {
    public final int kind;
    public final BleJsInterface owner;
    public final String callbackId;

    public BluetoothSettingsCallback(int kind, BleJsInterface owner, String callbackId) {
        this.kind = kind;
        this.owner = owner;
        this.callbackId = callbackId;
    }

    /**
     * result is ignored. Only the adapter's state decides the reply.
     */
    @Override
    public final Unit invoke(Object result) {
        // The adapter is read again on return, because the user may have switched Bluetooth on in
        // settings. A null adapter counts as off, so the page gets BLE_NOT_OPENED.
        BluetoothAdapter adapter = this.owner.getBluetoothAdapter();
        Object reply = adapter != null && adapter.isEnabled()
                ? new BleSuccessResponse(null, Status.success)
                : new BleErrorRespose(BleErrorCode.BLE_NOT_OPENED, "", Status.failed);
        ((BridgeWebView) this.owner.getJsbridge()).sendResponse(reply, this.callbackId);
        return Unit.INSTANCE;
    }
}
