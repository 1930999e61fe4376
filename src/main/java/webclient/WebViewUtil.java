package webclient;

import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;

import app.support.AppUtils;

import mainui.ViewModelOwner;

/**
 * Prepares the main screen's WebView for the web app when constructed: the page needs JavaScript
 * and DOM storage.
 */
public final class WebViewUtil {
    public final Context context;
    public final WebView webView;
    public final ViewModelOwner owner;
    public final AppUtils appUtils;

    public WebViewUtil(Context context, WebView webView, ViewModelOwner owner, AppUtils appUtils) {
        this.context = context;
        this.webView = webView;
        this.owner = owner;
        this.appUtils = appUtils;
        // Settings are applied in the constructor, so just building this object changes the
        // WebView. The page needs JavaScript and DOM storage before it loads.
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
    }
}
