/*
 * Turns BLE scan callbacks into onBluetoothDeviceFound events for the web page, sent through the
 * bridge held by the owning BleJsInterface. Batch results also record each BluetoothDevice in the
 * owner's cached map. Single results are only forwarded. A scan failure is reported as an adapter
 * state change with discovery off. Each reported device carries its address, a display name, the
 * scan-record name and the RSSI.
 */
package app.jsbridge;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;

import com.dalronex.kiwiotbaselib.jsbridge.BridgeWebView;
import com.dalronex.kiwiotbaselib.jsbridge.vo.ble.BleAdapterStateChangeResponse;
import com.dalronex.kiwiotbaselib.jsbridge.vo.ble.BleDevice;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import bridge.JsBridge;
import logging.LogConfig;
import app.state.TipDisplay;

public final class BleScanCallback extends ScanCallback {
    public final BleJsInterface owner;

    public BleScanCallback(BleJsInterface owner) {
        this.owner = owner;
    }

    @Override
    public void onBatchScanResults(List results) {
        super.onBatchScanResults(results);
        ArrayList devices = new ArrayList();
        String str = this.owner.tag;
        Objects.toString(results);
        if (results != null) {
            for (Object obj2 : results) {
                ScanResult result = (ScanResult) obj2;
                ((Map) this.owner.cachedDevicesLazy$delegate.getValue()).put(result.getDevice().getAddress(), result.getDevice());
                ScanRecord scanRecord = result.getScanRecord();
                // Name fallback: the device's own name wins, then the advertised scan-record name,
                // then an empty string. For example, getName() null and a record name "T1" give
                // "T1" as both the second and third BleDevice arguments.
                String name = "";
                String deviceName;
                if (scanRecord != null && (deviceName = scanRecord.getDeviceName()) != null) {
                    name = deviceName;
                }
                devices.add(new BleDevice(result.getDevice().getAddress(), result.getDevice().getName() != null ? result.getDevice().getName() : name, name, result.getRssi()));
            }
        }
        // An empty or null batch sends nothing, so the page never receives an empty device array.
        if (devices.size() > 0) {
            BleDevice[] array = (BleDevice[]) devices.toArray(new BleDevice[0]);
            TipDisplay tipDisplay = this.owner.jsBridge;
            JsBridge bridge = (JsBridge) tipDisplay.jsBridge;
            BridgeWebView bridgeWebView = (BridgeWebView) bridge;
            bridgeWebView.send("onBluetoothDeviceFound", array);
        }
    }

    @Override
    public void onScanResult(int callbackType, ScanResult result) {
        super.onScanResult(callbackType, result);
        if (result == null) {
            return;
        }
        ScanRecord scanRecord = result.getScanRecord();
        String name = "";
        String deviceName;
        if (scanRecord != null && (deviceName = scanRecord.getDeviceName()) != null) {
            name = deviceName;
        }
        TipDisplay tipDisplay = this.owner.jsBridge;
        BleDevice[] devices = new BleDevice[1];
        String address = result.getDevice().getAddress();
        String name2 = result.getDevice().getName();
        // Uses the same name fallback as the batch path, but the device is not added to the
        // owner's cache.
        devices[0] = new BleDevice(address, name2 != null ? name2 : name, name, result.getRssi());
        JsBridge bridge = (JsBridge) tipDisplay.jsBridge;
        BridgeWebView bridgeWebView = (BridgeWebView) bridge;
        bridgeWebView.send("onBluetoothDeviceFound", devices);
    }

    @Override
    public void onScanFailed(int errorCode) {
        // The page is told that discovery has stopped, so it stops waiting for devices.
        super.onScanFailed(errorCode);
        int level = LogConfig.level;
        String tag = this.owner.tag;
        BluetoothAdapter adapter = this.owner.getBluetoothAdapter();
        BridgeWebView bridgeWebView = (BridgeWebView) this.owner.jsBridge.jsBridge;
        // The enabled flag is read live from the adapter and is false when the owner has no
        // adapter. The discovering flag is always false here.
        bridgeWebView.send("onBluetoothAdapterStateChange", new BleAdapterStateChangeResponse(adapter != null && adapter.isEnabled(), false));
    }
}
