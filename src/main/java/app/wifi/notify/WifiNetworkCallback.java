/*
 * Network callback that refreshes its WifiInfoLiveData: onAvailable re-reads Wi-Fi info through
 * the owner, while capability changes go to the superclass only and post nothing.
 */
package app.wifi.notify;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import kotlin.jvm.internal.Intrinsics;

public final class WifiNetworkCallback extends ConnectivityManager.NetworkCallback {
    public final WifiInfoLiveData owner;
    public final Context context;

    public WifiNetworkCallback(WifiInfoLiveData wifiInfoLiveData, Context context) {
        this.owner = wifiInfoLiveData;
        this.context = context;
    }

    @Override
    public final void onAvailable(Network network) {
        Intrinsics.checkNotNullParameter(network, "network");
        super.onAvailable(network);
        // This runs for any network matching the owner's request, not only Wi-Fi; postWifiInfo
        // posts nothing when no connection info is read.
        this.owner.postWifiInfo(this.context);
    }

    @Override
    public final void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        Intrinsics.checkNotNullParameter(network, "network");
        Intrinsics.checkNotNullParameter(networkCapabilities, "networkCapabilities");
        super.onCapabilitiesChanged(network, networkCapabilities);
    }
}
