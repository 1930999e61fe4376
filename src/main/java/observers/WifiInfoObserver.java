package observers;

import android.net.wifi.WifiInfo;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;

import com.dalronex.kiwiotbaselib.jsbridge.vo.WifiInfoResponse;
import com.dalronex.usmartgo.ui.main.MainFragment;

/**
 * The main screen's result callback. As an ActivityResultCallback it routes the page to the device
 * an activity result names; as an Observer of the Wi-Fi LiveData it sends each Wi-Fi network to the
 * page as the {@value #WIFI_EVENT} event with a WifiInfoResponse.
 */
public final class WifiInfoObserver implements ActivityResultCallback<ActivityResult>, Observer<Object> {
    public static final String WIFI_EVENT = "onWifiInfoChange";

    public final MainFragment fragment;

    public WifiInfoObserver(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        // getData may be null, and it is passed on as it is.
        fragment.navigateToDevice(result.getData());
    }

    @Override
    public void onChanged(Object value) {
        // The LiveData must carry WifiInfo values. Any other type throws ClassCastException.
        String ssid = ((WifiInfo) value).getSSID();
        // The platform quotes an SSID that is valid text ("\"home\""); the page gets the name.
        if (ssid != null && ssid.length() >= 2 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            // The length test keeps a lone quote mark from being cut. "\"home\"" becomes home,
            // while unquoted names and null pass through unchanged.
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        fragment.bridgeWebview.send(WIFI_EVENT, new WifiInfoResponse(ssid, null));
    }
}
