package app.main.callbacks;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dalronex.usmartgo.ui.main.MainFragment;

/**
 * Client of the WebView made for a page's window.open. The window is never shown: the first page it
 * is asked to load opens in the main WebView instead, and the popup WebView is destroyed.
 */
public final class PopupWebViewClient extends WebViewClient {
    public final WebView popWebView;
    public final MainFragment fragment;

    public PopupWebViewClient(WebView popWebView, MainFragment fragment) {
        this.popWebView = popWebView;
        this.fragment = fragment;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // The popup's first navigation opens in the main WebView instead.
        fragment.mAgentWeb.getUrlLoader().loadUrl(request.getUrl().toString());
        popWebView.destroy();
        // Returning true stops the popup from loading the URL itself. It was just destroyed, so it
        // handles only this one navigation.
        return true;
    }
}
