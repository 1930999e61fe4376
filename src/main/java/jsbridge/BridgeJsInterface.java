package jsbridge;

import android.webkit.JavascriptInterface;

import app.callback.JsCallback;
import bridge.BaseJsInterface;
import bridge.JsBridge;

import java.util.Map;

/**
 * Page-to-native replies, registered as window.dalronexAndroid. The page answers a native request
 * by naming its callback id; the JsCallback held under that id is run once and removed.
 */
public final class BridgeJsInterface extends BaseJsInterface {
    public final Map<String, JsCallback> callbacks;

    public BridgeJsInterface(Map<String, JsCallback> callbacks, JsBridge jsbridge) {
        super(jsbridge);
        this.callbacks = callbacks;
    }

    @JavascriptInterface
    public final void response(String data, String callbackId) {
        JsCallback callback;
        // Locked because the page calls in on a WebView background thread, not the main thread.
        synchronized (this.callbacks) {
            callback = this.callbacks.remove(callbackId);
        }
        // An unknown or already answered id finds nothing, so a repeated reply does nothing.
        if (callback != null) {
            // Runs outside the lock, so a callback that registers another id cannot block here.
            callback.onCallBack(data);
        }
    }

    @Override
    public final String scope() {
        return "dalronexAndroid";
    }
}
