package app.task;

import com.dalronex.kiwiotbaselib.jsbridge.BridgeWebView;

/**
 * Main-thread step of BridgeWebView.dispatchMessage: serialises the message (a Request event or a
 * Response to a callback id) with the view's Gson and hands it to the page's single entry point,
 * {@link #PAGE_ENTRY_POINT}, as one JavaScript call. Kind 13 is the only kind in use.
 */
public final class DispatchTask implements Runnable {
    /**
     * Page-side function that receives every native message, as a JSON object:
     * {handlerName, data} for an event, {responseId, data} for a reply to a callback id.
     */
    public static final String PAGE_ENTRY_POINT = "window.onNativeMessage";

    public final int kind;
    public final Object target;
    public final Object message;

    public DispatchTask(int kind, Object target, Object message) {
        this.kind = kind;
        this.target = target;
        this.message = message;
    }

    @Override
    public final void run() {
        // This must run on the main thread, because evaluateJavascript requires it.
        BridgeWebView webView = (BridgeWebView) this.target;
        String json = webView.getGson().toJson(this.message);
        // The JSON is spliced in as an object literal, for example
        // window.onNativeMessage({"responseId":"7","data":…}). The script's result is ignored.
        webView.evaluateJavascript(PAGE_ENTRY_POINT + "(" + json + ")", null);
    }
}
