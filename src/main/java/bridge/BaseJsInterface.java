package bridge;

/**
 * Base of the objects added to the page as JavaScript globals. scope() names the global; Kotlin
 * callers read it as the property {@code scope}. The bridge is kept for sending events and replies.
 */
public abstract class BaseJsInterface {
    private final JsBridge jsbridge;

    public BaseJsInterface(JsBridge jsbridge) {
        this.jsbridge = jsbridge;
    }

    /**
     * Subclasses cast the bridge to BridgeWebView to send events and replies.
     */
    public final JsBridge getJsbridge() {
        return this.jsbridge;
    }

    /** The name the object is registered under on the page, e.g. window.ble. */
    public abstract String scope();

    /**
     * Kotlin reads this getter as the property scope. Because it is final, it always matches
     * scope().
     */
    public final String getScope() {
        return scope();
    }
}
