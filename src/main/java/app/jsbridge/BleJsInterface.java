/*
 * Exposes Bluetooth Low Energy operations to a web page: each @JavascriptInterface method takes a
 * JSON string and a callback id, and answers with a JSON success or error response.
 * openBluetoothAdapter must succeed first, because it sets the initialized flag that the scan and
 * adapter-state calls check; closeBluetoothAdapter clears that flag again. One BluetoothGatt field
 * holds the single open connection. The service, characteristic, notification, write and close
 * calls act only when the requested device id matches that connection's address. Calls whose
 * outcome arrives later (connect, service discovery, writes) return null and pass the cbkId on to
 * callback objects instead.
 */
package app.jsbridge;

import app.dispatch.BluetoothSettingsCallback;
import app.state.Checks;
import app.state.TipDisplay;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.ParcelUuid;
import android.webkit.JavascriptInterface;

import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.LifecycleCoroutineScope;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.hjq.permissions.XXPermissions;
import com.dalronex.kiwiotbaselib.jsbridge.BridgeWebView;
import com.dalronex.kiwiotbaselib.jsbridge.vo.ble.BleCharacteristics;
import com.dalronex.kiwiotbaselib.jsbridge.vo.ble.BleErrorCode;
import com.dalronex.kiwiotbaselib.jsbridge.vo.ble.BleErrorRespose;
import com.dalronex.kiwiotbaselib.jsbridge.vo.ble.BleSuccessResponse;
import com.dalronex.kiwiotbaselib.jsbridge.vo.ble.ConnectionParam;
import com.dalronex.kiwiotbaselib.jsbridge.vo.ble.DiscoveryParam;
import com.dalronex.kiwiotbaselib.jsbridge.vo.ble.GetCharacteristicsParam;
import com.dalronex.kiwiotbaselib.jsbridge.vo.ble.NotifyParam;
import com.dalronex.kiwiotbaselib.jsbridge.vo.ble.Propertie;
import com.dalronex.kiwiotbaselib.jsbridge.vo.ble.Status;
import com.dalronex.kiwiotbaselib.jsbridge.vo.ble.WriteCharacteristicParam;
import com.dalronex.usmartgo.util.ActivityStartUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Timer;
import java.util.UUID;

import bridge.BaseJsInterface;
import core.ParseResult;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;
import logging.LogConfig;
import ref.PendingFlag;
import scan.ScanSettingsHelper;

public final class BleJsInterface extends BaseJsInterface {
   /**
    * Standard 16-bit descriptor id 0x2902 written in the Bluetooth base UUID;
    * enableCharacteristicNotification compares each descriptor of the characteristic against it.
    */
   public static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
   public final ActivityStartUtil activityStarter;
   public final Lazy adapterLazy$delegate;
   public final Lazy cachedDevicesLazy$delegate;
   /**
    * Maps a BleMethod to the cbkId of the JS call that waits for that operation's asynchronous
    * result; getBLEDeviceServices fills the get_service entry.
    */
   public final LinkedHashMap callbacks;
   public final Context context;
   public final Gson gson;
   /**
    * The one open connection, or null when there is none. createBLEConnection replaces it and both
    * close methods null it, so every device-specific call compares its address with the requested
    * deviceId.
    */
   public BluetoothGatt gatt;
   /**
    * True only after openBluetoothAdapter has passed every check; closeBluetoothAdapter sets it
    * back to false.
    */
   public boolean initialized;
   public final LifecycleCoroutineScope lifecycleScope;
   public final Mutex mutex;
   /**
    * The same instance is used for startScan and stopScan, because the scanner identifies a
    * running scan by its callback object; a different instance would not stop it.
    */
   public final BleScanCallback scanCallback;
   public final Lazy stateReceiverLazy$delegate;
   public final TipDisplay jsBridge;
   public Timer timer;
   public final String tag;
   /**
    * Built once, on first use, by the lazy delegate; it can still be null, which
    * openBluetoothAdapter checks for.
    */
   public final BluetoothAdapter getBluetoothAdapter() {
      return (BluetoothAdapter)this.adapterLazy$delegate.getValue();
   }

   /**
    * Deserializes the JSON argument into cls. On malformed JSON it returns no value plus a ready
    * error string (SYS_ERROR, "param parse failed") that callers return unchanged. Only
    * JsonSyntaxException is converted, so any other exception reaches the caller.
    */
   public final ParseResult parseParam(Class cls, String param) {
      try {
         return new ParseResult(this.gson.fromJson(param, cls), null);
      } catch (JsonSyntaxException ex) {
         return new ParseResult(null, this.gson.toJson(new BleErrorRespose(BleErrorCode.SYS_ERROR, "param parse failed", null, 4, null)));
      }
   }

   @JavascriptInterface
   @SuppressLint({"MissingPermission"})
   public final String closeBluetoothAdapter(String data, String cbkId) {
      ((Map)this.cachedDevicesLazy$delegate.getValue()).clear();
      // Disconnect comes before close, and the field is cleared afterwards so no later call
      // reaches the closed object.
      BluetoothGatt gatt = this.gatt;
      if (gatt != null) {
         gatt.disconnect();
      }

      if (gatt != null) {
         gatt.close();
      }

      this.gatt = null;
      // A running scan is stopped while the flag still lets the stop through.
      this.stopBluetoothDevicesDiscovery(data, cbkId);
      this.initialized = false;
      // Reading the lazy value builds the receiver if openBluetoothAdapter never did;
      // unregistering a receiver that was never registered throws IllegalArgumentException, which
      // is caught below.
      BluetoothStateReceiver receiver = (BluetoothStateReceiver)this.stateReceiverLazy$delegate.getValue();
      try {
         this.context.unregisterReceiver(receiver);
      } catch (IllegalArgumentException ex) {
         // Not registered: the adapter was never opened, or is closed already.
      }
      // Answers success in every case, whether or not an adapter was open or a connection existed.
      return this.gson.toJson(new BleSuccessResponse());
   }

   @JavascriptInterface
   @SuppressLint({"MissingPermission"})
   public final String closeConnection(String data, String cbkId) {
      ParseResult parsed = this.parseParam(ConnectionParam.class, data);
      ConnectionParam param = (ConnectionParam) parsed.value;
      String error = (String) parsed.error;
      if (error != null) {
         return error;
      } else {
         Checks.checkNotNull(param);
         boolean conn = false;
         BluetoothGatt current = this.gatt;
         if (current != null) {
            String address = current.getDevice().getAddress();
            conn = Checks.areEqual(address, param.getDeviceId());
         }

         // Only the current connection can be closed; an id naming any other device leaves that
         // connection open and gets DEVICE_NOT_FOUND.
         if (conn) {
            BluetoothGatt connected = this.gatt;
            if (connected != null) {
               connected.disconnect();
            }

            if (connected != null) {
               connected.close();
            }

            // With the field cleared, later device calls answer DEVICE_NOT_FOUND until a new
            // connection is made.
            this.gatt = null;
            String response = this.gson.toJson(new BleSuccessResponse());
            return response;
         } else {
            String response = this.gson.toJson(new BleErrorRespose(BleErrorCode.DEVICE_NOT_FOUND, "not found device", null, 4, null));
            return response;
         }
      }
   }

   @SuppressLint({"MissingPermission"})
   @JavascriptInterface
   public final String createBLEConnection(String data, String cbkId) {
      ParseResult parsed = this.parseParam(ConnectionParam.class, data);
      ConnectionParam param = (ConnectionParam) parsed.value;
      String error = (String) parsed.error;
      if (error != null) {
         return error;
      } else {
         int logLevel = LogConfig.level;
         Objects.toString(param);
         Checks.checkNotNull(param);

         BluetoothDevice device;
         try {
            BluetoothAdapter adapter = this.getBluetoothAdapter();
            Checks.checkNotNull(adapter);
            // getRemoteDevice throws IllegalArgumentException for a malformed address; this
            // becomes a null device and a DEVICE_NOT_FOUND reply.
            device = adapter.getRemoteDevice(param.getDeviceId());
         } catch (IllegalArgumentException ex) {
            device = null;
         }

         if (device != null) {
            PendingFlag flag = new PendingFlag();
            flag.value = true;
            // The cbkId goes to the handler, because this method returns null and gives no answer
            // of its own.
            BluetoothGattHandler cb = new BluetoothGattHandler(this, flag, cbkId);
            // One connection is held at a time, so the one before it is released first.
            if (this.gatt != null) {
               this.gatt.disconnect();
               this.gatt.close();
            }
            // autoConnect false asks for a direct connection attempt now. The field is set before
            // the connection completes, so address checks in other calls already match while it is
            // still connecting.
            this.gatt = device.connectGatt(this.context, false, cb);
            return null;
         } else {
            BleErrorRespose response = new BleErrorRespose(BleErrorCode.DEVICE_NOT_FOUND, "not found device", null, 4, null);
            return this.gson.toJson(response);
         }
      }
   }

   @SuppressLint({"MissingPermission"})
   @JavascriptInterface
   public final String enableCharacteristicNotification(String data, String cbkId) {
      ParseResult parsed = this.parseParam(NotifyParam.class, data);
      NotifyParam param = (NotifyParam) parsed.value;
      String error = (String) parsed.error;
      if (error != null) {
         return error;
      } else {
         Checks.checkNotNull(param);
         boolean conn = false;
         BluetoothGatt current = this.gatt;
         if (current != null) {
            String address = current.getDevice().getAddress();
            conn = Checks.areEqual(address, param.getDeviceId());
         }

         if (!conn) {
            String response = this.gson.toJson(new BleErrorRespose(BleErrorCode.DEVICE_NOT_FOUND, "not found device", null, 4, null));
            return response;
         } else {
            BluetoothGatt connected = this.gatt;
            Checks.checkNotNull(connected);
            // The characteristic is looked up inside the given service; a missing service and a
            // missing characteristic both produce the same "not found characteristic" error.
            BluetoothGattService service = connected.getService(UUID.fromString(param.getServiceId()));
            BluetoothGattCharacteristic characteristic = service == null ? null : service.getCharacteristic(UUID.fromString(param.getCharacteristicId()));
            if (characteristic == null) {
               return this.gson.toJson(new BleErrorRespose(BleErrorCode.SYS_ERROR, "not found characteristic", null, 4, null));
            }

            // setCharacteristicNotification only changes local delivery; the descriptor write
            // below is what tells the peripheral.
            if (connected.setCharacteristicNotification(characteristic, param.getEnabled())) {
               Iterable descriptors = characteristic.getDescriptors();
               Iterator iterator = descriptors.iterator();

               byte[] value = param.getEnabled() ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE : BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE;
               while (iterator.hasNext()) {
                  Object element = iterator.next();
                  BluetoothGattDescriptor descriptor = (BluetoothGattDescriptor)element;
                  // Only the client characteristic configuration descriptor turns notifications on or off.
                  if (!CLIENT_CONFIG.equals(descriptor.getUuid())) {
                     continue;
                  }
                  // From API 33 the value is passed straight to writeDescriptor; older versions
                  // need it stored on the descriptor first and then use the two-step call.
                  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                     connected.writeDescriptor(descriptor, value);
                  } else {
                     descriptor.setValue(value);
                     connected.writeDescriptor(descriptor);
                  }
               }

               // Success is returned once the writes are queued. writeDescriptor is asynchronous,
               // so the peripheral's acceptance is not awaited here.
               String response = this.gson.toJson(new BleSuccessResponse());
               return response;
            } else {
               String response = this.gson.toJson(new BleErrorRespose(BleErrorCode.SYS_ERROR, "enable failed", null, 4, null));
               return response;
            }
         }
      }
   }

   @JavascriptInterface
   public final String getBLEDeviceCharacteristics(String data, String cbkId) {
      ParseResult parsed = this.parseParam(GetCharacteristicsParam.class, data);
      GetCharacteristicsParam param = (GetCharacteristicsParam) parsed.value;
      String error = (String) parsed.error;
      if (error != null) {
         return error;
      } else {
         Checks.checkNotNull(param);
         boolean conn = false;
         BluetoothGatt current = this.gatt;
         if (current != null) {
            String address = current.getDevice().getAddress();
            conn = Checks.areEqual(address, param.getDeviceId());
         }

         if (!conn) {
            String response = this.gson.toJson(new BleErrorRespose(BleErrorCode.DEVICE_NOT_FOUND, "not found device", null, 4, null));
            return response;
         } else {
            BluetoothGatt connected = this.gatt;
            Checks.checkNotNull(connected);
            BluetoothGattService service = connected.getService(UUID.fromString(param.getServiceId()));
            if (service == null) {
               return this.gson.toJson(new BleErrorRespose(BleErrorCode.SYS_ERROR, "not found service", null, 4, null));
            }

            Iterable characteristics = service.getCharacteristics();
            // Presized to the number of characteristics, or to 10 when the iterable is not a
            // collection.
            Collection results = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(characteristics, 10)));
            Iterator iterator = characteristics.iterator();

            while (iterator.hasNext()) {
               Object item = iterator.next();
               BluetoothGattCharacteristic chars = (BluetoothGattCharacteristic)item;
               Propertie propertie = new Propertie();
               byte bit = 0;

               // map each of the low eight property bits to its flag
               for(int bitCount = 8; bit < bitCount; ++bit) {
                  // Each pass isolates one bit, so the switch sees either 0 or one power of two.
                  // Example: properties 26 (binary 11010) give 2, 8 and 16 on passes 1, 3 and 4,
                  // which sets read, write and notify. The bits worth 1, 64 and 128 match no case
                  // and leave every flag unset.
                  switch (chars.getProperties() & 1 << bit) {
                     case 2:
                        propertie.setRead(true);
                        break;
                     case 4:
                        propertie.setWriteNoResponse(true);
                        break;
                     case 8:
                        propertie.setWrite(true);
                        break;
                     case 16:
                        propertie.setNotify(true);
                        break;
                     case 32:
                        propertie.setIndicate(true);
                  }
               }

               // Characteristics are reported in the order the service lists them, each one with
               // its UUID string.
               String uuid = chars.getUuid().toString();
               results.add(new BleCharacteristics(uuid, propertie));
            }

            List rst = (List)results;
            String response = this.gson.toJson(new BleSuccessResponse(rst, Status.success));
            return response;
         }
      }
   }

   @SuppressLint({"MissingPermission"})
   @JavascriptInterface
   public final String getBLEDeviceServices(String data, String cbkId) {
      BluetoothGatt current = this.gatt;
      if (current != null) {
         String address = current.getDevice().getAddress();
         // Here data is compared as a bare device address; unlike the other calls, it is not
         // parsed as JSON.
         if (Checks.areEqual(address, data)) {
            current = this.gatt;
            Checks.checkNotNull(current);
            // Services arrive asynchronously. The cbkId is stored under get_service, before discovery
            // starts so that even a fast callback finds it, for the GATT callback to answer; a second
            // call before then replaces the stored id.
            this.callbacks.put(BleMethod.get_service, cbkId);
            current.discoverServices();
            return null;
         }
      }

      BleErrorRespose response = new BleErrorRespose(BleErrorCode.DEVICE_NOT_FOUND, "not found device", null, 4, null);
      return this.gson.toJson(response);
   }

   /**
    * Releases the write lock if it is still held. The write callback and the write timeout both
    * call it; the check and the unlock share the mutex's monitor, so only one of them unlocks.
    */
   public final void releaseWriteLock() {
      synchronized (this.mutex) {
         if (this.mutex.isLocked()) {
            this.mutex.unlock(null);
         }
      }
   }

   @JavascriptInterface
   public final String getBluetoothAdapterState(String data, String cbkId) {
      if (!this.initialized) {
         // Reports only whether openBluetoothAdapter has succeeded; the adapter's current power
         // state is not read here.
         String response = this.gson.toJson(new BleErrorRespose(BleErrorCode.NOT_INIT, null, null, 4, null));
         return response;
      } else {
         String response = this.gson.toJson(new BleSuccessResponse());
         return response;
      }
   }

   @JavascriptInterface
   public final void openBluetooth(String data, String cbkId) {
      // The callback is stored before the launch so that the settings screen's result reaches it
      // together with this cbkId; the method itself returns nothing to JS.
      BluetoothSettingsCallback callback = new BluetoothSettingsCallback(1, this, cbkId);
      ActivityStartUtil starter = this.activityStarter;
      starter.startHelper = callback;
      ActivityResultLauncher launcher = starter.launcher;
      launcher.launch(new Intent("android.settings.BLUETOOTH_SETTINGS"));
   }

   @JavascriptInterface
   public final String openBluetoothAdapter(String data, String cbkId) {
      // Once initialized is set, every check is skipped and each later call answers success
      // straight away.
      if (!this.initialized) {
         Context context = this.context;
         PackageManager packageManager = context.getPackageManager();
         // unsupported stays non-null only when the BLE feature is missing, and a non-null value
         // leads to SYS_NOT_SUPPORT.
         Object unsupported = packageManager;
         if (packageManager.hasSystemFeature("android.hardware.bluetooth_le")) {
            unsupported = null;
         }

         if (unsupported != null) {
            String response = this.gson.toJson(new BleErrorRespose(BleErrorCode.SYS_NOT_SUPPORT, "", null, 4, null));
            return response;
         }

         // Both runtime permissions must already be granted; this call checks them but does not
         // request them.
         String[] permissions = new String[]{"android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT"};
         if (!XXPermissions.isGranted(context, new ArrayList(Arrays.asList(permissions)))) {
            String response = this.gson.toJson(new BleErrorRespose(BleErrorCode.NO_PERMISSION, "no permission", null, 4, null));
            return response;
         }

         if (this.getBluetoothAdapter() == null) {
            String response = this.gson.toJson(new BleErrorRespose(BleErrorCode.SYS_ERROR, "unabled to initialize Bluetooth", null, 4, null));
            return response;
         }

         BluetoothAdapter adapter = this.getBluetoothAdapter();
         if (adapter != null) {
            adapter.getState();
         }

         BluetoothStateReceiver receiver = (BluetoothStateReceiver)this.stateReceiverLazy$delegate.getValue();
         IntentFilter filter = new IntentFilter();
         filter.addAction("android.bluetooth.adapter.action.STATE_CHANGED");
         filter.addAction("android.bluetooth.device.action.ACL_CONNECTED");
         filter.addAction("android.bluetooth.device.action.ACL_DISCONNECTED");
         // Registration happens before the power check, so the receiver stays registered even when
         // the call then answers BLE_NOT_OPENED and initialized stays false.
         context.registerReceiver(receiver, filter);
         BluetoothAdapter offAdapter = this.getBluetoothAdapter();
         if (offAdapter != null) {
            // the adapter only counts as off when its state is OFF or TURNING_OFF
            boolean isOff;
            // Example: a state of STATE_TURNING_OFF makes isOff true and the reply BLE_NOT_OPENED,
            // while STATE_ON or STATE_TURNING_ON lets initialization finish.
            if (!(offAdapter.getState() == BluetoothAdapter.STATE_OFF | offAdapter.getState() == BluetoothAdapter.STATE_TURNING_OFF)) {
               isOff = false;
            } else {
               isOff = true;
            }

            if (!isOff) {
               offAdapter = null;
            }

            if (offAdapter != null) {
               String response = this.gson.toJson(new BleErrorRespose(BleErrorCode.BLE_NOT_OPENED, "", null, 4, null));
               return response;
            }
         }

         // Set only here, after every check has passed.
         this.initialized = true;
      }

      String response = this.gson.toJson(new BleSuccessResponse());
      return response;
   }

   @Override
   public final String scope() {
      return "ble";
   }

   @JavascriptInterface
   public final String startBluetoothDevicesDiscovery(String data, String cbkId) {
      ((Map)this.cachedDevicesLazy$delegate.getValue()).clear();
      // The device cache has already been emptied above, so even a refused call clears it.
      if (!this.initialized) {
         String response = this.gson.toJson(new BleErrorRespose(BleErrorCode.NOT_INIT, null, null, 4, null));
         return response;
      } else if (!XXPermissions.isGranted(this.context, new String[]{"android.permission.BLUETOOTH_SCAN"})) {
         String response = this.gson.toJson(new BleErrorRespose(BleErrorCode.NO_PERMISSION, "no bluetooth scan permission", null, 4, null));
         return response;
      } else {
         List scanFilters = (List)(new ArrayList());
         ScanSettings.Builder scanSettings = new ScanSettings.Builder();
         // Mode 2 is ScanSettings.SCAN_MODE_LOW_LATENCY.
         scanSettings.setScanMode(2);
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ScanSettingsHelper.applyCallbackSettings(scanSettings);
         }

         // Parsing comes after the settings are built, so a parse error returns before any scan
         // starts.
         ParseResult parsed = this.parseParam(DiscoveryParam.class, data);
         DiscoveryParam param = (DiscoveryParam) parsed.value;
         String error = (String) parsed.error;
         if (error != null) {
            return error;
         } else {
            Checks.checkNotNull(param);
            String[] services = param.getServices();
            if (services != null) {
               String[] serviceIds = services;
               int i = 0;

               for(int count = services.length; i < count; ++i) {
                  String u = serviceIds[i];
                  // Each listed service id becomes its own filter, and the scanner reports a
                  // device that matches any one of them.
                  ScanFilter scanFilter = (new ScanFilter.Builder()).setServiceUuid(ParcelUuid.fromString(u)).build();
                  scanFilters.add(scanFilter);
               }
            }

            Number interval = param.getInterval();
            if (interval != null) {
               // The report delay is in milliseconds. Any value above zero makes the scanner
               // deliver results in batches instead of one by one; for example, 1000 gives a batch
               // about once a second. intValue drops fractions, so 1500.7 becomes 1500.
               scanSettings.setReportDelay(interval.intValue());
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
               Boolean allowDuplicatesKey = param.getAllowDuplicatesKey();
               if (allowDuplicatesKey != null) {
                  // Only true applies the helper; false is mapped to null, so false and an absent
                  // key both keep the default.
                  Boolean allowDuplicates = allowDuplicatesKey ? allowDuplicatesKey : null;
                  if (allowDuplicates != null) {
                     allowDuplicates.booleanValue();
                     ScanSettingsHelper.applyAllowDuplicates(scanSettings);
                  }
               }
            }

            BluetoothAdapter adapter = this.getBluetoothAdapter();
            if (adapter != null) {
               BluetoothLeScanner scanner = adapter.getBluetoothLeScanner();
               if (scanner != null) {
                  // An empty filter list is passed as null, which scans without filtering. If no
                  // adapter or scanner is available, no scan starts, yet success is still returned
                  // below.
                  scanner.startScan(scanFilters.size() <= 0 ? null : scanFilters, scanSettings.build(), this.scanCallback);
               }
            }

            String response = this.gson.toJson(new BleSuccessResponse());
            return response;
         }
      }
   }

   @SuppressLint({"MissingPermission"})
   @JavascriptInterface
   public final String stopBluetoothDevicesDiscovery(String data, String cbkId) {
      if (!this.initialized) {
         String response = this.gson.toJson(new BleErrorRespose(BleErrorCode.NOT_INIT, null, null, 4, null));
         return response;
      } else {
         BluetoothAdapter adapter = this.getBluetoothAdapter();
         if (adapter != null) {
            adapter.isDiscovering();
         }

         BluetoothAdapter scanAdapter = this.getBluetoothAdapter();
         if (scanAdapter != null) {
            BluetoothLeScanner scanner = scanAdapter.getBluetoothLeScanner();
            if (scanner != null) {
               // Stops the scan tied to the shared callback instance; success is returned whether
               // or not a scan was running.
               scanner.stopScan(this.scanCallback);
            }
         }

         String response = this.gson.toJson(new BleSuccessResponse());
         return response;
      }
   }

   @SuppressLint({"MissingPermission"})
   @JavascriptInterface
   public final String writeBLECharacteristicValue(String data, String cbkId) {
      ParseResult parsed = this.parseParam(WriteCharacteristicParam.class, data);
      WriteCharacteristicParam param = (WriteCharacteristicParam) parsed.value;
      String error = (String) parsed.error;
      if (error != null) {
         return error;
      } else {
         Checks.checkNotNull(param);
         boolean conn = false;
         BluetoothGatt current = this.gatt;
         if (current != null) {
            String address = current.getDevice().getAddress();
            conn = Checks.areEqual(address, param.getDeviceId());
         }

         if (!conn) {
            BleErrorRespose response = new BleErrorRespose(BleErrorCode.DEVICE_NOT_FOUND, "not found device", null, 4, null);
            return this.gson.toJson(response);
         } else {
            // The write runs in a coroutine bound to lifecycleScope, so it is cancelled when that
            // lifecycle ends. The cbkId goes to the writer because this call returns null.
            BuildersKt.launch(this.lifecycleScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GattCharacteristicWriter(this, param, param, cbkId));
            return null;
         }
      }
   }

   public BleJsInterface(Context context, Gson gson, ActivityStartUtil activityStarter, LifecycleCoroutineScope lifecycleScope, BridgeWebView bridgeWebView) {
      super(bridgeWebView);
      this.context = context;
      this.gson = gson;
      this.activityStarter = activityStarter;
      this.lifecycleScope = lifecycleScope;
      this.tag = "BleInterface";
      this.jsBridge = new TipDisplay(bridgeWebView);
      // Provider 0 supplies the adapter and provider 1 the state receiver; both are built on their
      // first getValue, not here.
      this.adapterLazy$delegate = LazyKt.lazy(new BluetoothAdapterProvider(this, 0));
      this.stateReceiverLazy$delegate = LazyKt.lazy(new BluetoothAdapterProvider(this, 1));
      this.cachedDevicesLazy$delegate = LazyKt.lazy(SupplierFactory.mapSupplier);
      this.callbacks = new LinkedHashMap();
      // Starts unlocked; releaseWriteLock unlocks it only while it is held.
      this.mutex = MutexKt.Mutex(false);
      this.scanCallback = new BleScanCallback(this);
   }
}
