package app.sonicclient;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import app.sonic.SonicSession;

import com.just.agentweb.MiddlewareWebClientBase;

/**
 * Middleware web client: a WebView request for the session's page is answered from the HTML the
 * session fetched; every other request goes on down the chain.
 */
public final class SonicWebClient extends MiddlewareWebClientBase {
    public final SonicSessionHolder sessionHolder;

    public SonicWebClient(SonicSessionHolder sessionHolder) {
        this.sessionHolder = sessionHolder;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // Newer WebViews call this overload, and the string overload below serves older ones. Both
        // go through fromSession.
        WebResourceResponse response = fromSession(request.getUrl().toString());
        return response != null ? response : super.shouldInterceptRequest(view, request);
    }

    @Override
    @SuppressWarnings("deprecation")
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        WebResourceResponse response = fromSession(url);
        return response != null ? response : super.shouldInterceptRequest(view, url);
    }

    private WebResourceResponse fromSession(String url) {
        // The session is read once into a local, so a concurrent change cannot clear it between
        // the check and the use.
        SonicSession session = sessionHolder.session;
        // null when no session is set or it has nothing for url. The request then goes on down the
        // chain.
        return session != null ? session.requestResource(url) : null;
    }
}
