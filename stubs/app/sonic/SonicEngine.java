// Stand-in for the web-cache library's engine (VasSonic's SonicEngine, not served): one per process, creates the sessions that preload a page.
package app.sonic;

import android.text.TextUtils;

import app.sonicclient.SonicRuntimeImpl;

import java.util.concurrent.atomic.AtomicLong;

/**
 * The web-cache engine, one per process: it creates sessions that preload a page.
 */
public final class SonicEngine {
    /** Guarded by the class lock. */
    public static SonicEngine instance;

    public final SonicRuntimeImpl runtime;
    private final AtomicLong lastSessionId = new AtomicLong();

    private SonicEngine(SonicRuntimeImpl runtime) {
        this.runtime = runtime;
    }

    /**
     * Creates the engine on the first call; later calls return the existing one. config is the
     * app's engine-wide configuration object; no engine option reads it.
     */
    public static synchronized SonicEngine createInstance(SonicRuntimeImpl runtime, Object config) {
        if (instance == null) {
            instance = new SonicEngine(runtime);
        }
        return instance;
    }

    public static synchronized SonicEngine getInstance() {
        if (instance == null) {
            throw new IllegalStateException("SonicEngine.createInstance() must be called before getInstance()");
        }
        return instance;
    }

    /**
     * Creates a session for url and starts fetching the page in the background. Returns null
     * for an empty url. The session works in the standard mode whatever config holds, so it keeps
     * no config.
     */
    public SonicSession createSession(String url, SessionConfig config) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        SonicSession session = new SonicSession(lastSessionId.incrementAndGet(), url, runtime);
        session.start();
        return session;
    }
}
