// Stand-in for the web-cache library's session options (VasSonic's SonicSessionConfig, not served).
package app.sonic;

/**
 * Options the app sets for a session. Sessions run in the standard mode only, so none reads them.
 */
public final class SessionConfig {
    /** 0: the standard mode, the page is fetched once and handed over whole. */
    public int sessionMode;
    /** Whether the server's cache-control headers are honoured. */
    public boolean supportCacheControl;
}
