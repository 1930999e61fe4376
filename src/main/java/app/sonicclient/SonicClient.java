package app.sonicclient;

import app.sonic.SonicSession;

import com.just.agentweb.AgentWeb;

import sonic.KSonic;

/**
 * The session's side of the WebView: the main screen sets agentWeb, and the session hands its
 * page over through it. The page is shown under the holder's current url, which the main screen
 * may have extended with a device path.
 */
public final class SonicClient {
    public SonicSession session;
    public AgentWeb agentWeb;
    /** The holder this client belongs to; set by its constructor. */
    public KSonic owner;

    /**
     * The holder's url wins over the session's source url, so a device path the main screen added
     * is kept.
     */
    public String pageUrl() {
        if (owner != null && owner.url != null) {
            return owner.url;
        }
        return session != null ? session.srcUrl : null;
    }

    /** Shows the fetched HTML as the page at pageUrl(), without loading it again. */
    public void showPage(String html) {
        AgentWeb web = agentWeb;
        // Until agentWeb is set, the page is dropped without any error.
        if (web == null) {
            return;
        }
        String url = pageUrl();
        // The same url is used as base and history url, so relative links and back navigation
        // resolve against it.
        web.getUrlLoader().loadDataWithBaseURL(url, html, "text/html", "utf-8", url);
    }

    /** Loads pageUrl() plainly. */
    public void loadUrl() {
        AgentWeb web = agentWeb;
        if (web == null) {
            return;
        }
        web.getUrlLoader().loadUrl(pageUrl());
    }
}
