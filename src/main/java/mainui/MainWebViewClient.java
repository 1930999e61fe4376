package mainui;

import android.webkit.WebViewClient;

import com.dalronex.usmartgo.ui.main.MainFragment;

/**
 * The main screen's own WebViewClient, last in AgentWeb's chain behind the web-cache client and
 * AgentWeb's error-page client. Pages load in the WebView itself, as the platform client does.
 */
public final class MainWebViewClient extends WebViewClient {
    /**
     * The fragment stays reachable for as long as the web view keeps this client.
     */
    public final MainFragment fragment;

    public MainWebViewClient(MainFragment fragment) {
        this.fragment = fragment;
    }
}
