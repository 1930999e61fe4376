/*
 * Handles the result of a location/Wi-Fi permission request made from MainFragment, whose context,
 * mkWebFunction and requestPermission it uses. When the permissions are granted, it asks
 * WifiConstants.CONNECTOR's notifier to connect only if a location provider is on and Wi-Fi is
 * enabled; otherwise it shows a tip asking the user to turn on the missing one. When they are
 * denied, it either offers a dialog or shows a failure tip.
 */
package app.main.callbacks

import android.content.Context
import android.location.LocationManager
import android.net.wifi.WifiManager
import app.voip.notify.CallNotifier
import app.wifi.notify.WifiConstants
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.dalronex.usmartgo.ui.main.MainFragment
import com.kwikset.apac.R

/**
 * GPS/Wi-Fi权限回调
 */
class GpsWifiPermissionCallback(private val fragment: MainFragment) : OnPermissionCallback {
    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
        val locationManager =
            fragment.requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        val network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        // Either the GPS or the network provider is enough to continue; the GPS tip is shown only
        // when both are off.
        if (gps || network) {
            // A null WifiManager is handled like Wi-Fi being off, so the user gets the open-Wi-Fi
            // tip.
            val wifiManager = fragment.requireContext().applicationContext
                .getSystemService(Context.WIFI_SERVICE) as WifiManager?
            if (wifiManager != null && wifiManager.wifiState == WifiManager.WIFI_STATE_ENABLED) {
                val context = fragment.requireContext()
                WifiConstants.CONNECTOR.getNotifier(context)
                    .connect(context)
            } else {
                fragment.mkWebFunction.show("", fragment.getString(R.string.tips_open_wifi))
            }
        } else {
            //判断是否需要提示用户开启
            fragment.mkWebFunction.show("", fragment.getString(R.string.tips_open_gps))
        }
    }

    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
        // When never is true, the dialog's first action opens the settings page for the denied
        // permissions and its second calls fragment.requestPermission() to ask again.
        if (never) {
            CallNotifier.showPermissionDialog(fragment.requireContext(),
                { _, _ ->
                    //前往设置界面
                    XXPermissions.startPermissionActivity(fragment, permissions)
                },
                { _, _ -> fragment.requestPermission() })
        } else {
            fragment.mkWebFunction.show(null, fragment.getString(R.string.tips_get_wifi_faild))
        }
    }
}
