// Stand-in for AgentWeb's DefaultDownloadImpl: a file link the page opens is handed to the system to download.
package com.just.agentweb;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.webkit.DownloadListener;
import android.webkit.WebView;

public class DefaultDownloadImpl implements DownloadListener {
    private final Activity activity;
    private final WebView webView;
    private final PermissionInterceptor permissionInterceptor;

    protected DefaultDownloadImpl(Activity activity, WebView webView, PermissionInterceptor permissionInterceptor) {
        this.activity = activity;
        this.webView = webView;
        this.permissionInterceptor = permissionInterceptor;
    }

    public static DefaultDownloadImpl create(Activity activity, WebView webView, PermissionInterceptor permissionInterceptor) {
        return new DefaultDownloadImpl(activity, webView, permissionInterceptor);
    }

    /**
     * The interceptor, when there is one, may refuse the download; otherwise the url is opened
     * with whatever app the system picks for it.
     */
    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        if (permissionInterceptor != null && permissionInterceptor.intercept(url, new String[0], "download")) {
            return;
        }
        // The url is handed to another app, unlike AgentWeb, which downloads the file itself.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w("DefaultDownloadImpl", "no app can download " + url, e);
        }
    }
}
