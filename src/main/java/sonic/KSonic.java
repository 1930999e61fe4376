package sonic;

import app.sonic.SonicSession;
import app.sonicclient.SonicClient;
import app.sonicclient.SonicRuntimeImpl;
import app.sonicclient.SonicSessionHolder;
import app.sonicclient.SonicWebClient;

/**
 * The start page and its web-cache session, shared from the singleton graph by the application
 * (which preloads the page) and the main screen (which shows it).
 * <p>
 * The start page address is a setting: the system property {@value #START_URL_PROPERTY}, or
 * {@value #DEFAULT_START_URL} (this machine) when it is not set.
 */
public final class KSonic {
    public static final String START_URL_PROPERTY = "usmartgo.start_url";
    public static final String DEFAULT_START_URL = "http://localhost:8080";

    /**
     * url and session are not final. This constructor leaves session null.
     */
    public String url;
    public SonicSession session;
    public final SonicRuntimeImpl runtime;
    public final SonicClient sessionClient;
    public final SonicSessionHolder sessionHolder;
    public final SonicWebClient webClient;

    public KSonic(SonicRuntimeImpl runtime, SonicClient sessionClient, SonicSessionHolder sessionHolder) {
        this.runtime = runtime;
        this.sessionClient = sessionClient;
        this.sessionHolder = sessionHolder;
        // Read once here, so setting the property later does not change this instance's url.
        this.url = System.getProperty(START_URL_PROPERTY, DEFAULT_START_URL);
        this.webClient = new SonicWebClient(sessionHolder);
        // Links the client back to this instance. The client reaches KSonic through owner.
        sessionClient.owner = this;
    }
}
