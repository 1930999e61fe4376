package app.jsbridge

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context

/**
 * Each read of this property returns a new factory, and each call of it builds a new
 * BluetoothStateReceiver bound to this session.
 */
private val BleJsInterface.stateReceiverInitializer: () -> BluetoothStateReceiver
    get() = { BluetoothStateReceiver(this) }

private val BleJsInterface.adapterInitializer: () -> BluetoothAdapter?
    get() = {
        (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
    }

/**
 * Initializer of BleJsInterface's lazies: kind 0 gives the Bluetooth adapter, kind 1 the
 * adapter/connection state receiver.
 */
class BluetoothAdapterProvider(private val owner: BleJsInterface, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> owner.adapterInitializer()
        else -> owner.stateReceiverInitializer()
    }
}
