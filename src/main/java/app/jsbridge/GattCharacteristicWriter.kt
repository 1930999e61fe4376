/*
 * Writes page-supplied data to a GATT characteristic of the connected device and answers the
 * page's JavaScript callback with success or an error. GattCharacteristicWriter is the coroutine
 * block a launch runs, and its invoke forwards to writeGattCharacteristic. That function takes
 * host.mutex and arms a one-second timer on host.timer. It then decodes the data, looks up the
 * service and characteristic, and starts the write with the method for the running API level.
 */
package app.jsbridge

import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothStatusCodes
import android.os.Build
import android.util.Base64
import com.dalronex.kiwiotbaselib.jsbridge.BridgeWebView
import com.dalronex.kiwiotbaselib.jsbridge.vo.ble.BleErrorCode
import com.dalronex.kiwiotbaselib.jsbridge.vo.ble.BleErrorRespose
import com.dalronex.kiwiotbaselib.jsbridge.vo.ble.BleSuccessResponse
import com.dalronex.kiwiotbaselib.jsbridge.vo.ble.Status
import com.dalronex.kiwiotbaselib.jsbridge.vo.ble.WriteCharacteristicParam
import java.util.Timer
import java.util.UUID
import kotlinx.coroutines.CoroutineScope

private suspend fun writeGattCharacteristic(
    host: BleJsInterface,
    dataParam: WriteCharacteristicParam,
    writeOptions: WriteCharacteristicParam,
    callbackName: String
) {
    // The null assertion comes before the try, so a missing connection throws out of the coroutine
    // and the callback gets no answer.
    val gatt = host.gatt!!
    host.mutex.lock()
    val timer = Timer()
    // The write has one second to finish. After that, the write-timeout task (DelayedTask kind 0)
    // runs against this session.
    timer.schedule(DelayedTask(0, host), 1000)
    // Stored on the session, replacing whatever timer it held before.
    host.timer = timer
    try {
        // A malformed Base64 string throws IllegalArgumentException and is answered by the "decode
        // data illegal" branch. So does a malformed serviceId or characteristicId passed to
        // UUID.fromString.
        val data = Base64.decode(dataParam.data, Base64.NO_WRAP)

        val service = gatt.getService(UUID.fromString(dataParam.serviceId))
        val chara =
            service.getCharacteristic(UUID.fromString(dataParam.characteristicId))

        // A writeType of 1 or more selects WRITE_TYPE_NO_RESPONSE, and zero or less selects the
        // default. From API 33 the call returns a status code that is compared with SUCCESS.
        // Before that, the value and type are set on the characteristic and the boolean result is
        // used. An unknown service or characteristic makes a lookup return null, and the throw
        // that follows is answered by the generic branch.
        val started = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            gatt.writeCharacteristic(
                chara,
                data,
                if (writeOptions.writeType > 0) BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE else BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT
            ) == BluetoothStatusCodes.SUCCESS
        } else {
            chara.value = data
            chara.writeType =
                if (writeOptions.writeType > 0) BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE else BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT
            gatt.writeCharacteristic(chara)
        }
        // The page's callback is answered once the write has been handed to the Bluetooth stack.
        (host.jsbridge as BridgeWebView).sendResponse(
            if (started) BleSuccessResponse() else BleErrorRespose(BleErrorCode.SYS_ERROR, "write failed", Status.failed),
            callbackName
        )
    } catch (e: IllegalArgumentException) {
        e.printStackTrace()
        (host.jsbridge as BridgeWebView).sendResponse(BleErrorRespose(BleErrorCode.SYS_ERROR, "decode data illegal", Status.failed), callbackName)

    } catch (e: Exception) {
        (host.jsbridge as BridgeWebView).sendResponse(
            BleErrorRespose(BleErrorCode.SYS_ERROR, "unknow err " + e.message, Status.failed),
            callbackName
        )
    }
}

/**
 * The write as a coroutine block, launched by BleJsInterface.writeBLECharacteristicValue.
 */
class GattCharacteristicWriter(
    private val host: BleJsInterface,
    private val dataParam: WriteCharacteristicParam,
    private val writeOptions: WriteCharacteristicParam,
    private val callbackName: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        writeGattCharacteristic(host, dataParam, writeOptions, callbackName)
}
