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
    /** Engine-wide configuration object as passed by the app; no engine option reads it. */
    public final Object config;
    private final AtomicLong lastSessionId = new AtomicLong();

    private SonicEngine(SonicRuntimeImpl runtime, Object config) {
        this.runtime = runtime;
        this.config = config;
    }

    /** Creates the engine on the first call; later calls return the existing one. */
    public static synchronized SonicEngine createInstance(SonicRuntimeImpl runtime, Object config) {
        if (instance == null) {
            instance = new SonicEngine(runtime, config);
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
     * for an empty url.
     */
    public SonicSession createSession(String url, SessionConfig config) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        SonicSession session = new SonicSession(lastSessionId.incrementAndGet(), url, config, runtime);
        session.start();
        return session;
    }
}
