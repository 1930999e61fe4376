package app.state;

import android.content.Context;
import android.util.Base64;

import app.di.SingletonComponentImpl;
import app.sonic.SessionConfig;
import app.voip.notify.CallNotifier;
import bridge.JsBridge;
import context.ContextModule;

import com.dalronex.kiwiotbaselib.jsbridge.BridgeWebView;
import com.dalronex.kiwiotbaselib.jsbridge.vo.ble.CharacteristicChangeResponse;

import dagger.hilt.android.internal.managers.ComponentSupplier;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Merged helper with three roles, picked by constructor:
 * - (BridgeWebView): sends the page events through the bridge: a route to open, a tip to show,
 *   a Bluetooth characteristic's new value;
 * - (21, application): the Hilt component supplier, building the app's singleton component;
 * - (23): value holds a new Sonic SessionConfig, which the caller fills in.
 */
public final class TipDisplay implements ComponentSupplier {
    /** Event asking the page to open a route; data is the route string. */
    public static final String EVENT_NAVIGATE = "navigateTo";
    /** Event asking the page to show a tip; data is {title, text}. */
    public static final String EVENT_SHOW_TIP = "showTip";
    /** Event with a characteristic's new value; data is {deviceId, characteristicId, data(Base64)}. */
    public static final String EVENT_CHARACTERISTIC_CHANGE = "onBLECharacteristicValueChange";

    /**
     * Only these three kind values are given a meaning here.
     */
    public static final int KIND_BRIDGE = 0;
    public static final int KIND_COMPONENT_SUPPLIER = 21;
    public static final int KIND_SESSION_CONFIG = 23;

    public final int kind;
    public final Object owner;
    public final JsBridge jsBridge;
    public final Object value;

    /**
     * The send methods use jsBridge, which only this constructor sets.
     */
    public TipDisplay(BridgeWebView bridgeWebView) {
        this.kind = KIND_BRIDGE;
        this.owner = null;
        this.jsBridge = bridgeWebView;
        this.value = null;
    }

    public TipDisplay(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
        this.jsBridge = null;
        // Every kind except 23 leaves value null.
        this.value = kind == KIND_SESSION_CONFIG ? new SessionConfig() : null;
    }

    public TipDisplay(int kind) {
        this(kind, null);
    }

    /** Kind 21: the application's singleton component, built once by ApplicationComponentManager. */
    @Override
    public final Object get() {
        // For kind 21, owner must be the application Context.
        Context application = (Context) this.owner;
        // Each call builds a new component and nothing is cached here.
        return new SingletonComponentImpl(new CallNotifier(1), new ContextModule(application));
    }

    public final void navigateTo(String route) {
        ((BridgeWebView) this.jsBridge).send(EVENT_NAVIGATE, route);
    }

    public final void show(String title, String text) {
        // LinkedHashMap keeps title before text in the sent JSON.
        Map<String, String> tip = new LinkedHashMap<>();
        tip.put("title", title);
        tip.put("text", text);
        ((BridgeWebView) this.jsBridge).send(EVENT_SHOW_TIP, tip);
    }

    /** Same as show; some callers use this name. */
    public final void showText(String title, String text) {
        show(title, text);
    }

    public final void notifyValueChanged(byte[] value, String address, String uuid) {
        // NO_WRAP keeps the Base64 on one line with no trailing newline. For example, the bytes
        // 0x01 0x02 become "AQI=".
        String data = Base64.encodeToString(value, Base64.NO_WRAP);
        ((BridgeWebView) this.jsBridge).send(EVENT_CHARACTERISTIC_CHANGE,
                new CharacteristicChangeResponse(address, uuid, data));
    }
}
