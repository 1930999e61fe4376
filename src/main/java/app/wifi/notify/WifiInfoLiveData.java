package app.wifi.notify;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import androidx.lifecycle.LiveData;

import app.state.q_2;

import u2.WifiConnector;

public final class WifiInfoLiveData extends LiveData {
    /**
     * The request has no transport filter, so callbacks fire for any network, not only Wi-Fi.
     */
    public WifiInfoLiveData(Context context) {
        WifiNetworkCallback wifiNetworkCallback = new WifiNetworkCallback(this, context);
        NetworkRequest request = new NetworkRequest.Builder().build();
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getApplicationContext().getSystemService("connectivity");
        // Without a connectivity service no callback is registered and the value is never posted.
        if (connectivityManager != null) {
            connectivityManager.registerNetworkCallback(request, wifiNetworkCallback);
        }
    }

    /**
     * Posts from any thread; when Wi-Fi or its info is unavailable the previous value is kept.
     */
    public final void postWifiInfo(Context context) {
        q_2.k(context, "context");
        WifiConnector connector = WifiConstants.ANDROID_VERSION;
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService("wifi");
        WifiInfo wifiInfo;
        if (wifiManager != null) {
            wifiInfo = wifiManager.getConnectionInfo();
        } else {
            wifiInfo = null;
        }
        if (wifiInfo != null) {
            postValue(wifiInfo);
        }
    }
}
