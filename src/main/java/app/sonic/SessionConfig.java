package app.sonic;

/**
 * Options of one session, read when the session is created.
 */
public final class SessionConfig {
    /** 0: the standard mode, the page is fetched once and handed over whole. */
    public int sessionMode;
    /** Whether the server's cache-control headers are honoured. */
    public boolean supportCacheControl;
}
