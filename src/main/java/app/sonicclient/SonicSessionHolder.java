package app.sonicclient;

import app.sonic.SonicSession;

/**
 * The session the middleware web client answers requests from.
 */
public final class SonicSessionHolder {
    /**
     * The field is volatile because it is set on one thread and read on the WebView's request
     * threads.
     */
    public volatile SonicSession session;
}
