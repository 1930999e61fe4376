package app.jsbridge

import android.bluetooth.BluetoothGattCharacteristic
import android.os.Build
import android.util.Base64
import com.dalronex.kiwiotbaselib.jsbridge.BridgeWebView
import com.dalronex.kiwiotbaselib.jsbridge.vo.ble.BleErrorCode
import com.dalronex.kiwiotbaselib.jsbridge.vo.ble.BleErrorRespose
import com.dalronex.kiwiotbaselib.jsbridge.vo.ble.WriteCharacteristicParam
import java.util.Timer
import java.util.UUID

private suspend fun writeGattCharacteristic(
    host: BleSession,
    dataParam: WriteCharacteristicParam,
    writeOptions: WriteCharacteristicParam,
    callbackName: String
) {
    val gatt = host.gatt!!
    // The lock is taken before the try block, and nothing shown here releases it. Releasing it is
    // left to the timeout task or the GATT callback.
    host.gattLock.lock()
    val timer = Timer()
    // The write has one second to finish. After that, WriteTimeoutTask runs against this session.
    timer.schedule(WriteTimeoutTask(host), 1000)
    host.timeoutTimer = timer
    try {
        // Malformed Base64 throws IllegalArgumentException, which is reported to JS as "decode
        // data illegal".
        val data = Base64.decode(dataParam.data, Base64.NO_WRAP)

        val service = gatt.getService(UUID.fromString(dataParam.serviceId))
        val chara =
            service.getCharacteristic(UUID.fromString(dataParam.characteristicId))

        // API 33 takes the value and write type as arguments. Older levels need them set on the
        // characteristic object before the write.
        if (Build.VERSION.SDK_INT >= 33) {
            gatt.writeCharacteristic(
                chara,
                data,
                if (writeOptions.writeType > 0) BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE else BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT
            )
        } else {
            chara.value = data
            chara.writeType =
                if (writeOptions.writeType > 0) BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE else BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT
            gatt.writeCharacteristic(chara)
        }
    } catch (e: IllegalArgumentException) {
        e.printStackTrace()
        (host.jsbridge as BridgeWebView).sendResponse(BleErrorRespose(BleErrorCode.SYS_ERROR, "decode data illegal"), callbackName)

    } catch (e: Exception) {
        (host.jsbridge as BridgeWebView).sendResponse(
            BleErrorRespose(BleErrorCode.SYS_ERROR, "unknow err " + e.message),
            callbackName
        )
    }
}
