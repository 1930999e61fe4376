package app.jsbridge

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context

/**
 * Each read of this property returns a new factory, and each call of it builds a new
 * BleGattCallback bound to this session.
 */
private val BleSession.gattCallbackInitializer: () -> BleGattCallback
    get() = { BleGattCallback(this) }

private val BleSession.adapterInitializer: () -> BluetoothAdapter?
    get() = {
        (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
    }
