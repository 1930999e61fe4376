/*
 * LiveData of the current WifiInfo. The constructor registers a WifiNetworkCallback, which calls
 * postWifiInfo when a network becomes available, and postWifiInfo reads the connection info from
 * WifiManager and posts it.
 */
package app.wifi.notify;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import androidx.lifecycle.LiveData;

import app.work.WifiConnector;

import kotlin.jvm.internal.Intrinsics;

public final class WifiInfoLiveData extends LiveData {
    public WifiInfoLiveData(Context context) {
        WifiNetworkCallback wifiNetworkCallback = new WifiNetworkCallback(this, context);
        NetworkRequest request = new NetworkRequest.Builder().build();
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Without a ConnectivityManager no callback is registered, so values arrive only through
        // explicit postWifiInfo or connect calls.
        if (connectivityManager != null) {
            connectivityManager.registerNetworkCallback(request, wifiNetworkCallback);
        }
    }

    public final void postWifiInfo(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        WifiConnector connector = WifiConstants.CONNECTOR;
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo;
        if (wifiManager != null) {
            wifiInfo = wifiManager.getConnectionInfo();
        } else {
            wifiInfo = null;
        }
        // A null result posts nothing, so observers keep the last WifiInfo; postValue lets this
        // run off the main thread.
        if (wifiInfo != null) {
            postValue(wifiInfo);
        }
    }

    /**
     * Reads the current Wi-Fi network again, for example once location permission is granted.
     */
    public final void connect(Context context) {
        postWifiInfo(context);
    }
}
