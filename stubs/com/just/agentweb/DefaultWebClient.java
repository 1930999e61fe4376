// Stand-in for AgentWeb's DefaultWebClient: sits in front of the host's WebViewClient and shows the error page when the main frame fails.
package com.just.agentweb;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.FrameLayout;

public class DefaultWebClient extends MiddlewareWebClientBase {
    /** How a link to another app would be opened. */
    public enum OpenOtherPageWays {
        DERECT, ASK, DISALLOW
    }

    private final FrameLayout parent;
    private final int errorLayout;
    private View errorView;

    DefaultWebClient(FrameLayout parent, int errorLayout) {
        this.parent = parent;
        this.errorLayout = errorLayout;
    }

    /** A new load takes the error page away again. */
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        if (errorView != null) {
            parent.removeView(errorView);
            errorView = null;
        }
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        if (request.isForMainFrame() && parent != null && errorLayout != -1 && errorView == null) {
            errorView = LayoutInflater.from(parent.getContext()).inflate(errorLayout, parent, false);
            parent.addView(errorView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        super.onReceivedError(view, request, error);
    }
}
