package app.callback;

/**
 * A native callback waiting for the page's reply; BridgeJsInterface runs it once with the reply
 * data the page sends under its callback id.
 */
public interface JsCallback {
    /**
     * data is the page's reply exactly as the page sent it.
     */
    void onCallBack(String data);
}
