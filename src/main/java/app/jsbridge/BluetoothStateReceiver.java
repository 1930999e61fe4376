/*
 * Translates system Bluetooth broadcasts into events for the web page of the owning
 * BleJsInterface. The adapter turning off or on becomes onBluetoothAdapterStateChange, with the on
 * case also reporting whether discovery is running. ACL links coming up or going down become
 * onBLEConnectionStateChange with the device address. Actions that are not handled, and adapter
 * states other than off or on, send nothing.
 */
package app.jsbridge;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.dalronex.kiwiotbaselib.jsbridge.BridgeWebView;
import com.dalronex.kiwiotbaselib.jsbridge.vo.ble.BleAdapterStateChangeResponse;
import com.dalronex.kiwiotbaselib.jsbridge.vo.ble.BluetoothConnectionState;

import bridge.JsBridge;
import app.state.TipDisplay;

public final class BluetoothStateReceiver extends BroadcastReceiver {
    public final BleJsInterface owner;

    public BluetoothStateReceiver(BleJsInterface owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        // From API 33 the typed getParcelableExtra overload is used, and earlier versions use the
        // untyped one and cast. The device is null when the intent has no device extra, as in
        // adapter state broadcasts.
        BluetoothDevice device = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE, BluetoothDevice.class)
                : (BluetoothDevice) intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE");
        String action = intent.getAction();
        if (action == null) {
            return;
        }
        // The hash code selects a candidate case, and the equals check inside it confirms the
        // exact action. Any other action returns without sending.
        switch (action.hashCode()) {
            case -1530327060:
                if (action.equals("android.bluetooth.adapter.action.STATE_CHANGED")) {
                    // A missing extra reads as 0, which is neither STATE_OFF nor STATE_ON, so
                    // nothing is sent. Transitional states such as turning on or turning off are
                    // ignored the same way.
                    int state = intent.getIntExtra("android.bluetooth.adapter.extra.STATE", 0);
                    if (state == BluetoothAdapter.STATE_OFF) {
                        TipDisplay tipDisplay = this.owner.jsBridge;
                        JsBridge bridge = (JsBridge) tipDisplay.jsBridge;
                        BleAdapterStateChangeResponse bleAdapterStateChangeResponse = new BleAdapterStateChangeResponse(false, false);
                        BridgeWebView bridgeWebView = (BridgeWebView) bridge;
                        bridgeWebView.send("onBluetoothAdapterStateChange", bleAdapterStateChangeResponse);
                    } else if (state == BluetoothAdapter.STATE_ON) {
                        TipDisplay tipDisplay2 = this.owner.jsBridge;
                        BluetoothAdapter bluetoothAdapter = this.owner.getBluetoothAdapter();
                        // Reports whether discovery is already running when the adapter comes on.
                        // The value is false when the owner has no adapter.
                        boolean z = false;
                        if (bluetoothAdapter != null && bluetoothAdapter.isDiscovering()) {
                            z = true;
                        }
                        JsBridge bridge2 = (JsBridge) tipDisplay2.jsBridge;
                        BleAdapterStateChangeResponse bleAdapterStateChangeResponse2 = new BleAdapterStateChangeResponse(true, z);
                        BridgeWebView bridgeWebView2 = (BridgeWebView) bridge2;
                        bridgeWebView2.send("onBluetoothAdapterStateChange", bleAdapterStateChangeResponse2);
                    }
                } else {
                    return;
                }
            // After the adapter branch, control continues into this case. Its equals check fails
            // for the adapter action and returns, so each broadcast sends at most one event.
            case -301431627:
                if (action.equals("android.bluetooth.device.action.ACL_CONNECTED")) {
                    TipDisplay tipDisplay3 = this.owner.jsBridge;
                    String address = device.getAddress();
                    JsBridge bridge3 = (JsBridge) tipDisplay3.jsBridge;
                    // The page receives the device address with true for an ACL link coming up,
                    // and with false in the disconnected case below.
                    BluetoothConnectionState bluetoothConnectionState = new BluetoothConnectionState(address, true);
                    BridgeWebView bridgeWebView3 = (BridgeWebView) bridge3;
                    bridgeWebView3.send("onBLEConnectionStateChange", bluetoothConnectionState);
                } else {
                    return;
                }
            case 1821585647:
                if (action.equals("android.bluetooth.device.action.ACL_DISCONNECTED")) {
                    TipDisplay tipDisplay4 = this.owner.jsBridge;
                    String address2 = device.getAddress();
                    JsBridge bridge4 = (JsBridge) tipDisplay4.jsBridge;
                    BluetoothConnectionState bluetoothConnectionState2 = new BluetoothConnectionState(address2, false);
                    BridgeWebView bridgeWebView4 = (BridgeWebView) bridge4;
                    bridgeWebView4.send("onBLEConnectionStateChange", bluetoothConnectionState2);
                } else {
                    return;
                }
            default:
                return;
        }
    }
}
