// Stand-in for AgentWeb's IAgentWebSettings: the WebView settings AgentWeb applies.
package com.just.agentweb;

import android.webkit.WebSettings;
import android.webkit.WebView;

public interface IAgentWebSettings {
    /** Applies the settings to webView. */
    IAgentWebSettings toSetting(WebView webView);

    WebSettings getWebSettings();
}
