/*
 * Drives the page's "ble" JavaScript interface against Robolectric's Bluetooth shadows and checks
 * both what each call returns at once and what the page is sent later through
 * window.onNativeMessage. Each test starts the app in startApp, takes the interface and the
 * adapter, then calls the bridge with a JSON argument and a callback id. Later answers arrive as
 * {"responseId","data"} replies, and unprompted news arrives as {"handlerName","data"} events;
 * reply and event build both shapes for exact comparison. pageGot drains the main looper and
 * collects each new script, so it has to run after every step whose answer is asynchronous, or
 * later checks see stale messages. connect leaves a device connected for the tests that need one.
 */
package app.jsbridge;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Intent;
import android.os.Looper;

import androidx.navigation.fragment.NavHostFragment;

import com.dalronex.usmartgo.LoopbackPageRunner;
import com.dalronex.usmartgo.MainActivity;
import com.dalronex.usmartgo.ui.main.MainFragment;
import com.kwikset.apac.R;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowBluetoothLeScanner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

/** The page's "ble" object on the main screen's WebView; Robolectric's Bluetooth shadows are the radio and device. */
@RunWith(LoopbackPageRunner.class)
public class BleJsInterfaceTest {
    /**
     * A is the device the tests connect to; B is a second address, used for the second scan result
     * and for the replacement connection.
     */
    static final String A = "00:11:22:33:44:55", B = "00:11:22:33:44:66";
    /**
     * DEV is left without its closing brace so callers can append fields, as in DEV + "}" or DEV +
     * ",\"serviceId\":...".
     */
    static final String OK = "{\"status\":\"success\"}", DEV = "{\"deviceId\":\"" + A + "\"";
    static final UUID S1 = UUID.fromString("0000180d-0000-1000-8000-00805f9b34fb");
    static final UUID S2 = UUID.fromString("0000180f-0000-1000-8000-00805f9b34fb");
    static final UUID C1 = UUID.fromString("00002a37-0000-1000-8000-00805f9b34fb");

    MainActivity activity;
    ShadowWebView page;
    BleJsInterface ble;
    BluetoothAdapter adapter;

    @Before
    public void startApp() {
        Application app = RuntimeEnvironment.getApplication();
        // Permissions and the BLE system feature are set before the activity is built, so the
        // app's start-up already sees them.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(app.getPackageManager()).setSystemFeature("android.hardware.bluetooth_le", true);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs 1.5 s of posted main-looper work so navigation to the main fragment and its WebView
        // setup are done before the fragment is looked up.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        // The nav host's primary fragment is the main screen; shadowing its bridge WebView exposes
        // the registered JavaScript interfaces and the scripts it evaluated.
        page = shadowOf(((MainFragment) host.getChildFragmentManager().getPrimaryNavigationFragment()).getBridgeWebview());
        ble = (BleJsInterface) page.getJavascriptInterface("ble");
        adapter = app.getSystemService(BluetoothManager.class).getAdapter();
        // The shadow adapter counts as enabled for the calls that follow.
        shadowOf(adapter).setEnabled(true);
    }

    /** The window.onNativeMessage(...) arguments the page got since the last look. */
    List<String> pageGot() {
        List<String> got = new ArrayList<>();
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Starts from the script already evaluated, so a message sent before this call is not
        // counted again.
        String last = page.getLastEvaluatedJavascript();
        // Runs tasks one at a time, because the shadow keeps only the most recent script; checking
        // after each task catches every message. Two identical messages in a row count once.
        while (!looper.isIdle()) {
            looper.runOneTask();
            String js = page.getLastEvaluatedJavascript();
            if (js != null && !js.equals(last)) {
                // Cuts the "window.onNativeMessage(" prefix and the final ")" to leave the JSON
                // argument: window.onNativeMessage({"x":1}) gives {"x":1}.
                got.add(js.substring("window.onNativeMessage(".length(), js.length() - 1));
                last = js;
            }
        }
        return got;
    }

    /**
     * data goes in unquoted, so it must already be JSON: an object, array or quoted string.
     */
    static String reply(String id, String data) {
        return "{\"responseId\":\"" + id + "\",\"data\":" + data + "}";
    }

    static String event(String name, String data) {
        return "{\"handlerName\":\"" + name + "\",\"data\":" + data + "}";
    }

    /**
     * Opens the adapter, starts a connection to A with id "c" (null return, since the answer comes
     * later), gives the GATT shadow the services to report, then simulates the connected state;
     * the page must then get exactly one success reply to "c".
     */
    BluetoothDevice connect(BluetoothGattService... services) {
        assertEquals(OK, ble.openBluetoothAdapter("", "o"));
        assertNull(ble.createBLEConnection(DEV + "}", "c"));
        for (BluetoothGattService s : services) {
            // ble.gatt exists only after createBLEConnection, so services are added between that
            // call and the state change.
            shadowOf(ble.gatt).addDiscoverableService(s);
        }
        BluetoothDevice device = adapter.getRemoteDevice(A);
        // Status 0 is GATT success.
        shadowOf(device).simulateGattConnectionChange(0, BluetoothAdapter.STATE_CONNECTED);
        assertEquals(List.of(reply("c", OK)), pageGot());
        return device;
    }

    static BluetoothGattService service(UUID id, BluetoothGattCharacteristic... chars) {
        BluetoothGattService s = new BluetoothGattService(id, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        for (BluetoothGattCharacteristic c : chars) {
            s.addCharacteristic(c);
        }
        return s;
    }

    @Test
    public void adapterSettingsAndScan() {
        // Discovery before openBluetoothAdapter is refused at once with errCode 100.
        assertTrue(ble.startBluetoothDevicesDiscovery("{}", "s0").contains("\"errCode\":100"));
        assertEquals(OK, ble.openBluetoothAdapter("", "o"));
        assertEquals(OK, ble.getBluetoothAdapterState("", "g"));

        ShadowBluetoothLeScanner scanner = shadowOf(adapter.getBluetoothLeScanner());
        BluetoothDevice lock = adapter.getRemoteDevice(A);
        shadowOf(lock).setName("Lock");
        // The RSSI arguments, -50 and -60, reappear in the events below; B has no name set and
        // reports "".
        scanner.addScanResult(new ScanResult(lock, null, -50, 0));
        scanner.addScanResult(new ScanResult(adapter.getRemoteDevice(B), null, -60, 0));
        // Each result reaches the page as its own onBluetoothDeviceFound event holding a
        // one-element array; their order isn't fixed, so contains is used.
        assertEquals(OK, ble.startBluetoothDevicesDiscovery("{\"allowDuplicatesKey\":true}", "s"));
        List<String> found = pageGot();
        assertEquals(2, found.size());
        assertTrue(found.contains(event("onBluetoothDeviceFound", "[{\"deviceId\":\"" + A + "\",\"name\":\"Lock\",\"localName\":\"\",\"RSSI\":-50}]")));
        assertTrue(found.contains(event("onBluetoothDeviceFound", "[{\"deviceId\":\"" + B + "\",\"name\":\"\",\"localName\":\"\",\"RSSI\":-60}]")));
        assertEquals(OK, ble.stopBluetoothDevicesDiscovery("", "t"));
        assertTrue(scanner.getActiveScans().isEmpty());
        // A scan that the system fails tells the page that discovery has stopped.
        ble.scanCallback.onScanFailed(ScanCallback.SCAN_FAILED_INTERNAL_ERROR);
        assertEquals(List.of(event("onBluetoothAdapterStateChange", "{\"available\":true,\"discovering\":false}")), pageGot());

        // openBluetooth starts the system Bluetooth settings screen for a result; the reply to "b"
        // comes only when that result arrives, and is success even for RESULT_CANCELED.
        ble.openBluetooth("", "b");
        Intent settings = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("android.settings.BLUETOOTH_SETTINGS", settings.getAction());
        shadowOf(activity).receiveResult(settings, Activity.RESULT_CANCELED, null);
        assertEquals(List.of(reply("b", OK)), pageGot());

        // A state broadcast with STATE_OFF reaches the page as available false.
        activity.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF));
        assertEquals(List.of(event("onBluetoothAdapterStateChange", "{\"available\":false,\"discovering\":false}")), pageGot());

        // Closing stops a running scan; closing again answers success too.
        assertEquals(OK, ble.startBluetoothDevicesDiscovery("{}", "s2"));
        // Drains discovery's messages so the last check sees only what follows the close.
        pageGot();
        assertEquals(OK, ble.closeBluetoothAdapter("", "x"));
        assertTrue(scanner.getActiveScans().isEmpty());
        assertEquals(OK, ble.closeBluetoothAdapter("", "x2"));
        // After closing, the state query is refused with errCode 100, the same code as before
        // opening.
        assertTrue(ble.getBluetoothAdapterState("", "g1").contains("\"errCode\":100"));
        activity.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON));
        // A closed adapter no longer forwards state broadcasts to the page.
        assertEquals(List.of(), pageGot());
    }

    @Test
    public void connectServicesAndCharacteristics() {
        // Property bits 2, 8 and 16 are the read, write and notify flags, as the expected
        // properties JSON below shows; S2 has no characteristics.
        BluetoothDevice device = connect(service(S1, new BluetoothGattCharacteristic(C1, 2 | 8 | 16, 0)), service(S2));
        // The ACL-connected broadcast for this device becomes an onBLEConnectionStateChange event
        // with connected true.
        activity.sendBroadcast(new Intent(BluetoothDevice.ACTION_ACL_CONNECTED).putExtra(BluetoothDevice.EXTRA_DEVICE, device));
        assertEquals(List.of(event("onBLEConnectionStateChange", DEV + ",\"connected\":true}")), pageGot());

        // getBLEDeviceServices takes the bare address rather than JSON and answers later.
        assertNull(ble.getBLEDeviceServices(A, "sv"));
        List<String> services = pageGot(); // the remote device keeps its services unordered
        String s1 = "{\"uuid\":\"" + S1 + "\"}", s2 = "{\"uuid\":\"" + S2 + "\"}";
        // The reply wraps the list as {"data":[...],"status":"success"}; OK.substring(1) drops
        // OK's opening brace so its status field follows the list.
        assertTrue(services.toString(), services.equals(List.of(reply("sv", "{\"data\":[" + s1 + "," + s2 + "]," + OK.substring(1))))
                || services.equals(List.of(reply("sv", "{\"data\":[" + s2 + "," + s1 + "]," + OK.substring(1)))));
        // Characteristics, unlike services, are answered at once in the same wrapped shape.
        assertEquals("{\"data\":[{\"uuid\":\"" + C1 + "\",\"properties\":{\"read\":true,\"write\":true,\"notify\":true,"
                + "\"indicate\":false,\"writeNoResponse\":false}}]," + OK.substring(1),
                ble.getBLEDeviceCharacteristics(DEV + ",\"serviceId\":\"" + S1 + "\"}", "ch"));
        // A service or characteristic that the device doesn't offer is an error answer.
        String none = DEV + ",\"serviceId\":\"0000180a-0000-1000-8000-00805f9b34fb\"";
        assertTrue(ble.getBLEDeviceCharacteristics(none + "}", "ch2").contains("\"errMsg\":\"not found service\""));
        assertTrue(ble.enableCharacteristicNotification(none + ",\"characteristicId\":\"" + C1 + "\",\"enabled\":true}", "n")
                .contains("\"errMsg\":\"not found characteristic\""));

        ShadowBluetoothGatt gatt = shadowOf(ble.gatt);
        // Closing the connection closes the GATT object, and service queries then fail with
        // errCode 102.
        assertEquals(OK, ble.closeConnection(DEV + "}", "cc"));
        assertTrue(gatt.isClosed());
        assertTrue(ble.getBLEDeviceServices(A, "sv2").contains("\"errCode\":102"));

        // A new connection releases the one held before it.
        assertNull(ble.createBLEConnection(DEV + "}", "c2"));
        // The first connection's shadow is kept before the second call replaces ble.gatt.
        ShadowBluetoothGatt held = shadowOf(ble.gatt);
        assertNull(ble.createBLEConnection("{\"deviceId\":\"" + B + "\"}", "c3"));
        assertTrue(held.isClosed());
    }

    @Test
    public void notifyAndWrite() throws InterruptedException {
        // Notify and write flags only.
        BluetoothGattCharacteristic c = new BluetoothGattCharacteristic(C1, 8 | 16, 0);
        // Two descriptors, so the test can show that notification toggling writes the first one
        // and leaves the second one's value null.
        BluetoothGattDescriptor cccd = new BluetoothGattDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"), 0);
        c.addDescriptor(cccd);
        BluetoothGattDescriptor description = new BluetoothGattDescriptor(UUID.fromString("00002901-0000-1000-8000-00805f9b34fb"), 0);
        c.addDescriptor(description);
        connect(service(S1, c));
        assertNull(ble.getBLEDeviceServices(A, "sv"));
        pageGot();
        ShadowBluetoothGatt gatt = shadowOf(ble.gatt);
        String ids = DEV + ",\"serviceId\":\"" + S1 + "\",\"characteristicId\":\"" + C1 + "\"";

        // Lets the GATT shadow accept notification setup for c.
        gatt.allowCharacteristicNotification(c);
        assertEquals(OK, ble.enableCharacteristicNotification(ids + ",\"enabled\":true}", "n"));
        assertArrayEquals(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE, cccd.getValue());
        assertNull(description.getValue());
        // The changed value is sent base64-encoded: bytes 1, 2, 3 give "AQID".
        gatt.getGattCallback().onCharacteristicChanged(ble.gatt, c, new byte[] {1, 2, 3});
        assertEquals(List.of(event("onBLECharacteristicValueChange", DEV + ",\"characteristicId\":\"" + C1 + "\",\"data\":\"AQID\"}")), pageGot());
        assertEquals(OK, ble.enableCharacteristicNotification(ids + ",\"enabled\":false}", "n2"));
        assertArrayEquals(BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE, cccd.getValue());

        // Data is base64: "AQI=" decodes to {1, 2} and "AwQ=" to {3, 4}; write types 0 and 1 both
        // succeed.
        assertNull(ble.writeBLECharacteristicValue(ids + ",\"data\":\"AQI=\",\"writeType\":0}", "w1"));
        assertEquals(List.of(reply("w1", OK)), pageGot());
        assertArrayEquals(new byte[] {1, 2}, gatt.getLatestWrittenBytes());
        assertFalse(ble.mutex.isLocked()); // the write callback freed the lock for the next write
        assertNull(ble.writeBLECharacteristicValue(ids + ",\"data\":\"AwQ=\",\"writeType\":1}", "w2"));
        assertEquals(List.of(reply("w2", OK)), pageGot());
        assertArrayEquals(new byte[] {3, 4}, gatt.getLatestWrittenBytes());

        // "A" is a lone base64 character that can't decode, so the page gets an error reply.
        assertNull(ble.writeBLECharacteristicValue(ids + ",\"data\":\"A\",\"writeType\":0}", "w3"));
        assertTrue(pageGot().get(0).contains("\"errMsg\":\"decode data illegal\""));
        // No write callback comes for a failed write: the one-second write timeout frees the lock.
        assertTrue(ble.mutex.isLocked());
        // Polls up to 60 × 50 ms = 3 s of real time, because the timeout runs on the wall clock,
        // not on the paused looper.
        for (int i = 0; i < 60 && ble.mutex.isLocked(); i++) {
            Thread.sleep(50);
        }
        assertFalse(ble.mutex.isLocked());
    }
}
