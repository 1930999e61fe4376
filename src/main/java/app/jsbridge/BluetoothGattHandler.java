/*
 * Handles GATT events for one connect request and reports them to the web page through the owning
 * BleJsInterface. The first connection state change answers the request's callbackId with success
 * or an error. A disconnect closes the handle and clears the owner's gatt field. Service discovery
 * answers whatever get_service callback the owner has registered, then removes it. Characteristic
 * notifications go to notifyValueChanged with the device address and UUID, and a finished write
 * cancels the owner's timer and releases its write lock.
 */
package app.jsbridge;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.os.Build;

import com.dalronex.kiwiotbaselib.jsbridge.BridgeWebView;
import com.dalronex.kiwiotbaselib.jsbridge.vo.ble.BleErrorCode;
import com.dalronex.kiwiotbaselib.jsbridge.vo.ble.BleErrorRespose;
import com.dalronex.kiwiotbaselib.jsbridge.vo.ble.BleService;
import com.dalronex.kiwiotbaselib.jsbridge.vo.ble.BleSuccessResponse;
import com.dalronex.kiwiotbaselib.jsbridge.vo.ble.Status;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;

import kotlin.collections.CollectionsKt;

import bridge.JsBridge;
import logging.LogConfig;
import ref.PendingFlag;
import app.state.TipDisplay;

public final class BluetoothGattHandler extends BluetoothGattCallback {
    public final BleJsInterface owner;
    /**
     * Holds true while the connect request identified by callbackId has not yet been answered.
     * onConnectionStateChange clears it.
     */
    public final PendingFlag pendingFlag;
    public final String callbackId;

    public BluetoothGattHandler(BleJsInterface owner, PendingFlag pendingFlag, String callbackId) {
        super();
        this.owner = owner;
        this.pendingFlag = pendingFlag;
        this.callbackId = callbackId;
    }

    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        super.onConnectionStateChange(gatt, status, newState);
        int level = LogConfig.level;
        String tag = this.owner.tag;
        // A disconnect closes the handle and drops the owner's reference, whether or not a connect
        // is pending, so the owner never keeps a closed BluetoothGatt.
        if (newState == BluetoothProfile.STATE_DISCONNECTED) {
            gatt.close();
            this.owner.gatt = null;
        }
        // Only the first state change answers the connect request.
        if (this.pendingFlag.value) {
            this.pendingFlag.value = false;
            String callbackId = this.callbackId;
            // Only GATT_SUCCESS with STATE_CONNECTED counts as success. Anything
            // else, such as a disconnect, is reported as e.g. "conn failed 133 0".
            if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
                JsBridge jsBridge = this.owner.getJsbridge();
                BleSuccessResponse bleSuccessResponse = new BleSuccessResponse();
                BridgeWebView bridgeWebView = (BridgeWebView) jsBridge;
                bridgeWebView.sendResponse(bleSuccessResponse, callbackId);
            } else {
                JsBridge jsBridge2 = this.owner.getJsbridge();
                BleErrorRespose bleErrorRespose = new BleErrorRespose(BleErrorCode.SYS_ERROR, "conn failed " + status + ' ' + newState, null, 4, null);
                BridgeWebView bridgeWebView2 = (BridgeWebView) jsBridge2;
                bridgeWebView2.sendResponse(bleErrorRespose, callbackId);
            }
        }
    }

    @Override // android.bluetooth.BluetoothGattCallback
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        super.onServicesDiscovered(gatt, status);
        // Answers only when a get_service callback id is registered in the owner's callbacks.
        // Otherwise the discovery result is ignored.
        String str = (String) this.owner.callbacks.get(BleMethod.get_service);
        if (str != null) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                JsBridge jsBridge = this.owner.getJsbridge();
                List<BluetoothGattService> services = gatt.getServices();
                // Each service becomes a BleService holding its UUID string, in the order
                // getServices returns them. For example, two services give a two-element list. The
                // list is presized to the number of services.
                ArrayList serviceList = new ArrayList(CollectionsKt.collectionSizeOrDefault(services, 10));
                Iterator it = services.iterator();
                while (it.hasNext()) {
                    BluetoothGattService service = (BluetoothGattService) it.next();
                    String uuid = service.getUuid().toString();
                    serviceList.add(new BleService(uuid));
                }
                BleSuccessResponse bleSuccessResponse = new BleSuccessResponse(serviceList, Status.success);
                BridgeWebView bridgeWebView = (BridgeWebView) jsBridge;
                bridgeWebView.sendResponse(bleSuccessResponse, str);
            } else {
                JsBridge jsBridge2 = this.owner.getJsbridge();
                BleErrorCode bleErrorCode = BleErrorCode.SYS_ERROR;
                BleErrorRespose bleErrorRespose = new BleErrorRespose(bleErrorCode, "get service failed " + status, null, 4, null);
                BridgeWebView bridgeWebView2 = (BridgeWebView) jsBridge2;
                bridgeWebView2.sendResponse(bleErrorRespose, str);
            }
            // The id is removed after either outcome, so the request is answered once and a later
            // discovery without a new request sends nothing.
            this.owner.callbacks.remove(BleMethod.get_service);
        }
    }

    @Override // android.bluetooth.BluetoothGattCallback
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        // From API 33 on, the overload with the value parameter handles this.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return;
        }
        int level = LogConfig.level;
        String tag = this.owner.tag;
        Arrays.toString(characteristic.getValue());
        // Before API 33 the value is read from the characteristic object itself.
        TipDisplay tipDisplay = this.owner.jsBridge;
        String address = gatt.getDevice().getAddress();
        String uuid = characteristic.getUuid().toString();
        byte[] value2 = characteristic.getValue();
        // Passing the address and UUID lets the page tell which device and characteristic sent the
        // bytes.
        tipDisplay.notifyValueChanged(value2, address, uuid);
    }

    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value) {
        // On API 33 and later the notified bytes arrive as a parameter instead of being read from
        // the characteristic.
        super.onCharacteristicChanged(gatt, characteristic, value);
        int level = LogConfig.level;
        String key = this.owner.tag;
        Arrays.toString(value);
        TipDisplay tipDisplay = this.owner.jsBridge;
        String address = gatt.getDevice().getAddress();
        String uuid = characteristic.getUuid().toString();
        tipDisplay.notifyValueChanged(value, address, uuid);
    }

    @Override // android.bluetooth.BluetoothGattCallback
    public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        super.onCharacteristicWrite(gatt, characteristic, status);
        String tag = this.owner.tag;
        // Cancelling the owner's timer stops the pending write timeout before it can fire.
        Timer t = this.owner.timer;
        if (t != null) {
            t.cancel();
        }
        // After a timeout the lock is already released.
        this.owner.releaseWriteLock();
    }
}
