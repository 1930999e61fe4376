// Stand-in for AgentWeb's AgentWebConfig: process-wide WebView settings; here only cookie removal.
package com.just.agentweb;

import android.webkit.CookieManager;

public final class AgentWebConfig {
    private AgentWebConfig() {
    }

    /** Removes every cookie the app's WebViews hold and writes the change out. */
    public static void removeAllCookies() {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookies(null);
        cookieManager.flush();
    }
}
