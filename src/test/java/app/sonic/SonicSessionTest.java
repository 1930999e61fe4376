package app.sonic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.webkit.WebResourceResponse;

import app.di.AppExecutors;
import app.sonicclient.SonicClient;
import app.sonicclient.SonicRuntimeImpl;
import app.sonicclient.SonicSessionHolder;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import sonic.KSonic;

/** The web-cache session against a start page served on loopback. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SonicSessionTest {
    private static final String PAGE = "<html><body>start page</body></html>";
    private HttpServer server;

    @After
    public void tearDown() {
        System.clearProperty(KSonic.START_URL_PROPERTY);
        if (server != null) {
            server.stop(0);
        }
    }

    private int serve(AtomicInteger gets) throws Exception {
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        byte[] body = PAGE.getBytes(StandardCharsets.UTF_8);
        server.createContext("/", exchange -> {
            gets.incrementAndGet();
            exchange.getResponseHeaders().add("Content-Type", "text/html; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server.getAddress().getPort();
    }

    private KSonic startSession() throws InterruptedException {
        KSonic kSonic = new KSonic(new SonicRuntimeImpl(new AppExecutors(), RuntimeEnvironment.getApplication()),
                new SonicClient(), new SonicSessionHolder());
        SonicEngine engine = SonicEngine.createInstance(kSonic.runtime, null);
        SonicSession session = engine.createSession(kSonic.url, new SessionConfig());
        kSonic.session = session;
        session.sessionClient = kSonic.sessionClient;
        kSonic.sessionClient.session = session;
        kSonic.sessionHolder.session = session;
        for (int i = 0; i < 200 && session.getState() == SonicSession.STATE_RUNNING; i++) {
            Thread.sleep(25);
        }
        return kSonic;
    }

    @Test
    public void startPageIsFetchedOnceAndAnsweredFromTheSession() throws Exception {
        AtomicInteger gets = new AtomicInteger();
        System.setProperty(KSonic.START_URL_PROPERTY, "http://localhost:" + serve(gets));

        KSonic kSonic = startSession();

        assertEquals(SonicSession.STATE_READY, kSonic.session.getState());
        assertEquals(1, gets.get());
        WebResourceResponse response = kSonic.webClient.shouldInterceptRequest(null, kSonic.url);
        assertNotNull(response);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = response.getData()) {
            in.transferTo(out);
        }
        assertEquals(PAGE, out.toString(StandardCharsets.UTF_8.name()));
        assertEquals(1, gets.get());
    }

    @Test
    public void serverDownFailsWithoutCrashing() throws Exception {
        AtomicInteger gets = new AtomicInteger();
        int port = serve(gets);
        server.stop(0);
        server = null;
        System.setProperty(KSonic.START_URL_PROPERTY, "http://localhost:" + port);

        KSonic kSonic = startSession();

        assertEquals(SonicSession.STATE_FAILED, kSonic.session.getState());
        assertNull(kSonic.webClient.shouldInterceptRequest(null, kSonic.url));
        // No WebView attached yet: the hand-over is a no-op rather than a crash.
        kSonic.session.clientReady();
        assertTrue(kSonic.url.startsWith("http://localhost:"));
    }
}
