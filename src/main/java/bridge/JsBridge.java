package bridge;

/**
 * The native side of the page bridge. BridgeWebView is its one implementation; callers cast to it
 * to send events (send) and replies (sendResponse).
 */
public interface JsBridge {
}
