/*
 * Tests that the page's wifi notifications reach it through the "common" object that MainFragment
 * registers on its web view, by reading back the last JavaScript the web view evaluated. Each test
 * clears WifiConstants.instance first, and start() then opens the main screen and fetches the
 * interface. join() fakes a connection: it sets the shadow WifiManager's connection info, tells
 * every registered network callback the network is available, and drains the main looper so the
 * message is evaluated. The first test grants location up front. The second leaves it denied, so
 * it covers the dialog, the permission request and the result handler.
 */
package app.wifi.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.test.core.app.ApplicationProvider;

import com.dalronex.usmartgo.LoopbackPageRunner;
import com.dalronex.usmartgo.MainActivity;
import com.dalronex.usmartgo.common.jsinterface.KJavaScriptInterface;
import com.dalronex.usmartgo.ui.main.MainFragment;
import com.dalronex.usmartgo.ui.main.MainFragmentTest;
import com.kwikset.apac.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWifiInfo;

/** The page's common.notifyWifi: the phone's wifi network on the page, and the location-permission dialog. */
@RunWith(LoopbackPageRunner.class)
public class WifiInfoTest {
    /**
     * Both location permissions are granted or requested together, and the second test checks that
     * the request carries exactly these two, in this order.
     */
    private static final String[] LOCATION = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
    private final Application app = ApplicationProvider.getApplicationContext();
    private MainFragment fragment;
    private KJavaScriptInterface common;

    @Before
    public void freshProcess() {
        WifiConstants.instance = null; // the process-wide wifi LiveData, made for this test's application
    }

    private void start() {
        // MainFragmentTest.start waits out the splash and returns the fragment then showing; the
        // cast assumes the splash has already moved on to MainFragment.
        fragment = (MainFragment) MainFragmentTest.start(Robolectric.buildActivity(MainActivity.class, new Intent()));
        // Calling the registered "common" object directly stands in for the page's own JavaScript
        // call.
        common = (KJavaScriptInterface) shadowOf((WebView) fragment.bridgeWebview).getJavascriptInterface("common");
    }

    /** The phone joins the network ssid; returns what the page was sent last. */
    private String join(String ssid) {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        // The assertions rely on the app taking the SSID from this connection info when a network
        // becomes available.
        shadowOf(app.getSystemService(WifiManager.class)).setConnectionInfo(info);
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        // Each callback registered with the shadow ConnectivityManager is told that the active
        // network became available, as the system would do on a new connection.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) {
            callback.onAvailable(cm.getActiveNetwork());
        }
        // The page message may be posted to the main thread, so the looper is drained before the
        // last evaluated script is read.
        ShadowLooper.idleMainLooper();
        return shadowOf((WebView) fragment.bridgeWebview).getLastEvaluatedJavascript();
    }

    /**
     * Builds the expected script, e.g. wifiEvent("Office") gives
     * window.onNativeMessage({"handlerName":"onWifiInfoChange","data":{"ssid":"Office"}}); the
     * ssid is pasted in unescaped, so test names must hold no quotes.
     */
    private static String wifiEvent(String ssid) {
        return "window.onNativeMessage({\"handlerName\":\"onWifiInfoChange\",\"data\":{\"ssid\":\"" + ssid + "\"}})";
    }

    @Test
    public void theNetworkAndItsChangesReachThePageUntilTurnedOff() {
        shadowOf(app).grantPermissions(LOCATION);
        start();
        // "true" turns the notifications on; the empty second argument is the callback id the page
        // would pass.
        common.notifyWifi("true", "");
        ShadowLooper.idleMainLooper();
        assertEquals(wifiEvent("HomeNet"), join("HomeNet"));
        assertEquals(wifiEvent("Office"), join("Office"));

        common.notifyWifi("false", "");
        ShadowLooper.idleMainLooper();
        // After "false", joining Cafe leaves the Office event as the last script evaluated, which
        // shows nothing new was sent.
        assertEquals(wifiEvent("Office"), join("Cafe"));
    }

    @Test
    public void withoutLocationTheDialogAsksAndGrantingSendsTheNetwork() {
        start();
        // GPS and wifi are switched on so that the missing location permission is what leads the
        // test to the location dialog.
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        app.getSystemService(WifiManager.class).setWifiEnabled(true);
        // The network is joined before notifyWifi; the final assertion expects this SSID once the
        // permission is granted, with no further join.
        join("HomeNet");
        common.notifyWifi("true", "");
        ShadowLooper.idleMainLooper();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(app.getString(R.string.permission_request_tips_location),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The positive button leads to the runtime permission request, which Robolectric records
        // rather than shows.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        ShadowActivity.PermissionsRequest asked = shadowOf(fragment.requireActivity()).getLastRequestedPermission();
        assertEquals(java.util.List.of(LOCATION), java.util.List.of(asked.requestedPermissions));
        // The permission is granted in the shadow application before the result is delivered, so a
        // later permission check agrees with the result.
        shadowOf(app).grantPermissions(LOCATION);
        // The activity gets the result by hand, as the system would deliver it, with both
        // permissions granted under the recorded request code.
        fragment.requireActivity().onRequestPermissionsResult(asked.requestCode, LOCATION,
                new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        ShadowLooper.idleMainLooper();
        assertEquals(wifiEvent("HomeNet"), shadowOf((WebView) fragment.bridgeWebview).getLastEvaluatedJavascript());
    }
}
