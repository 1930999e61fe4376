package com.dalronex.usmartgo;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.runners.model.FrameworkMethod;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.Sandbox;

import sonic.KSonic;

/**
 * Robolectric runner that first serves a small start page on loopback, standing in for the web app's server, and
 * points the app's start-page setting at it. The GET count is kept in the system properties, which the sandboxed
 * test shares, and is reset before each test's application is created.
 */
public class LoopbackPageRunner extends RobolectricTestRunner {
    public static final String PAGE = "<html><head><title>USmartGo</title></head><body><h1>My devices</h1></body></html>";
    private static final String GETS = "usmartgo.test.start_page_gets";

    /** On a test: the start-page setting points at a closed loopback port for it, as with the server down. */
    @Retention(RetentionPolicy.RUNTIME)
    public @interface ServerDown {
    }

    public LoopbackPageRunner(Class<?> testClass) throws Exception {
        super(testClass);
        // A runner is built per test class, but serve starts the server only once per JVM.
        serve();
    }

    private static synchronized void serve() throws IOException {
        // The counter in the properties marks the server as already running, so later runners
        // reuse it.
        if (System.getProperties().get(GETS) != null) {
            return;
        }
        AtomicInteger gets = new AtomicInteger();
        // Port 0 lets the system pick a free port. Backlog 0 means the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        byte[] body = PAGE.getBytes(StandardCharsets.UTF_8);
        server.createContext("/", exchange -> {
            gets.incrementAndGet();
            exchange.getResponseHeaders().add("Content-Type", "text/html; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.setExecutor(Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, "start-page-server");
            // Daemon thread, so the JVM can exit although the server is never stopped.
            t.setDaemon(true);
            return t;
        }));
        server.start();
        // The counter is stored as an object, not a string, so it can only be read back with get.
        // getProperty would return null for it.
        System.getProperties().put(GETS, gets);
        // Set before any application is created, so the app reads the loopback address as its
        // start page.
        System.setProperty(KSonic.START_URL_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
    }

    /** How many times the start page was fetched since the current test's application was created. */
    public static int startPageGets() {
        return ((AtomicInteger) System.getProperties().get(GETS)).get();
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        ((AtomicInteger) System.getProperties().get(GETS)).set(0);
        if (method.getAnnotation(ServerDown.class) != null) {
            String served = System.getProperty(KSonic.START_URL_PROPERTY);
            // The port is bound and closed again, so nothing listens on it and connections are
            // refused.
            try (ServerSocket closed = new ServerSocket(0, 0, InetAddress.getLoopbackAddress())) {
                System.setProperty(KSonic.START_URL_PROPERTY, "http://127.0.0.1:" + closed.getLocalPort());
            }
            try {
                // The closed-port URL is in effect only while this test's application is created.
                super.beforeTest(sandbox, method, bootstrappedMethod);
            } finally {
                // Restored even if setup throws, so later tests get the server again.
                System.setProperty(KSonic.START_URL_PROPERTY, served);
            }
            return;
        }
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }
}
