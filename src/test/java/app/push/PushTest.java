/*
 * Checks push setup at app start and how the page's login state calls drive it, with WorkManager
 * made to run on the test thread. workManager installs a WorkManagerImpl whose executors run each
 * task inline, and noWorkManager closes its database and removes it after each test, so the next
 * test builds a new one. common starts the main screen and returns its "common" interface; replyTo
 * polls the WebView for the page's answer, and checks lists the states of the unique check work.
 * PushManager is a singleton shared by all tests, so a test that edits its platform map restores
 * it in finally.
 */
package app.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static androidx.work.WorkInfo.State.CANCELLED;
import static androidx.work.WorkInfo.State.ENQUEUED;
import static androidx.work.WorkInfo.State.SUCCEEDED;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Service;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Intent;
import android.webkit.CookieManager;
import android.webkit.WebView;

import androidx.test.core.app.ApplicationProvider;
import androidx.work.Configuration;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.dalronex.usmartgo.LoopbackPageRunner;
import com.dalronex.usmartgo.MainActivity;
import com.dalronex.usmartgo.USmartGoApp;
import com.dalronex.usmartgo.common.jsinterface.KJavaScriptInterface;
import com.dalronex.usmartgo.service.DaemonService;
import com.dalronex.usmartgo.ui.main.MainFragment;
import com.dalronex.usmartgo.ui.main.MainFragmentTest;
import com.dalronex.usmartgo.work.CheckServiceWorker;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/** Push at app start, and the page's login/logout: keep-alive check, daemon service, push token. */
@RunWith(LoopbackPageRunner.class)
public class PushTest {
    private final Application app = ApplicationProvider.getApplicationContext();
    /**
     * Shared by every test; pushes and currentPush keep their values from one test to the next.
     */
    private final PushManager push = PushManager.Companion.getInstance();
    private WebView webView;

    /** What the app's start-up provider does (Robolectric starts none): WorkManager, here on the test thread. */
    @Before
    public void workManager() {
        // Runnable::run runs each submitted task on the thread that submits it.
        Configuration config = new Configuration.Builder().setExecutor(Runnable::run).setTaskExecutor(Runnable::run).build();
        // setDelegate makes WorkManager.getInstance return this instance.
        WorkManagerImpl.setDelegate(new WorkManagerImpl(app, config, new WorkManagerTaskExecutor(Runnable::run), true));
    }

    @After
    public void noWorkManager() {
        // The database is closed before the delegate is cleared.
        WorkManagerImpl.getInstance(app).getWorkDatabase().close();
        WorkManagerImpl.setDelegate(null);
    }

    private KJavaScriptInterface common() {
        MainFragment fragment = (MainFragment) MainFragmentTest.start(Robolectric.buildActivity(MainActivity.class, new Intent()));
        webView = fragment.bridgeWebview;
        return (KJavaScriptInterface) shadowOf(webView).getJavascriptInterface("common");
    }

    /** Waits up to 3 s for the page's reply to callbackId. */
    private String replyTo(String callbackId) throws InterruptedException {
        // 30 tries of 100 ms, idling the main looper each time, about 3 s in all; null if no
        // matching reply came.
        for (int i = 0; i < 30; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
            String js = shadowOf(webView).getLastEvaluatedJavascript();
            // Matches on responseId alone, so any script answering that callback counts.
            if (js != null && js.contains("\"responseId\":\"" + callbackId + "\"")) {
                return js;
            }
        }
        return null;
    }

    /** States of the work under CheckServiceWorker.WORKER_TAG, in enum order. */
    private List<WorkInfo.State> checks() throws Exception {
        // sorted() follows WorkInfo.State's enum order, so expected lists are written in that
        // order, e.g. SUCCEEDED before CANCELLED, whatever the enqueue order.
        return WorkManager.getInstance(app).getWorkInfosForUniqueWork(CheckServiceWorker.WORKER_TAG).get()
                .stream().map(WorkInfo::getState).sorted().collect(Collectors.toList());
    }

    @Test
    public void appStartRegistersFcmOverItsStandIn() throws Exception {
        Task<String> token = FirebaseMessaging.getInstance().getToken();
        // Idling lets pending start-up and token tasks finish before getResult is read.
        ShadowLooper.idleMainLooper();
        // The default provider's entry stays in the map while fcm is the current platform.
        assertTrue(push.pushes.containsKey("xiaomi"));
        assertEquals("fcm", push.currentPush.getPlatformName());
        assertEquals(token.getResult(), push.currentPush.getRegisterId(app));
    }

    @Test
    public void loginQueuesTheCheckAndThePageGetsTheFcmToken() throws Exception {
        // Login queues exactly one check, and the reply to t1 lists the current platform's type
        // and register id.
        common().loginStateChanged("{\"logined\":true}", "t1");
        assertEquals(1, checks().size());
        String token = push.currentPush.getRegisterId(app);
        assertEquals("window.onNativeMessage({\"responseId\":\"t1\",\"data\":[{\"type\":\"fcm\",\"openid\":\"" + token + "\"}]})", replyTo("t1"));
    }

    @Test
    public void theCheckStartsTheDaemonAndQueuesTheNextCheck() throws Exception {
        WorkManager.getInstance(app).enqueue(OneTimeWorkRequest.from(CheckServiceWorker.class));
        ShadowLooper.idleMainLooper();
        // No daemon is listed as running yet, so the worker starts DaemonService.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(DaemonService.class.getName(), started.getComponent().getClassName());
        // The direct request is not unique work, so the list holds only the next check the worker
        // queued.
        assertEquals(List.of(ENQUEUED), checks());
        Service daemon = Robolectric.buildService(DaemonService.class, started).create().startCommand(0, 1).get();
        // startCommand puts the service in the foreground with a notification on channel
        // OTHER_NOTIFY.
        assertEquals("OTHER_NOTIFY", shadowOf(daemon).getLastForegroundNotification().getChannelId());

        // The pending job is the queued next check; its minimum latency must fall in (50 s, 60 s].
        long latency = app.getSystemService(JobScheduler.class).getAllPendingJobs().get(0).getMinLatencyMillis();
        assertTrue(String.valueOf(latency), latency > 50_000 && latency <= 60_000);

        // With the daemon listed as running, a check does not start it again.
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, DaemonService.class);
        // The ActivityManager shadow now reports the daemon as running.
        shadowOf(app.getSystemService(ActivityManager.class)).setServices(List.of(running));
        WorkManager.getInstance(app).enqueue(OneTimeWorkRequest.from(CheckServiceWorker.class));
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void logoutCancelsTheWorkAndClearsCookies() throws Exception {
        KJavaScriptInterface common = common();
        // Empty callback ids: this test reads no replies.
        common.loginStateChanged("{\"logined\":true}", "");
        ShadowLooper.idleMainLooper();
        CookieManager.getInstance().setCookie("http://127.0.0.1/", "session=1");
        common.loginStateChanged("{\"logined\":false}", "");
        ShadowLooper.idleMainLooper();
        // The check queued at login has run (SUCCEEDED), and logout cancelled the next one it
        // queued.
        assertEquals(List.of(SUCCEEDED, CANCELLED), checks());
        assertNull(CookieManager.getInstance().getCookie("http://127.0.0.1/"));
    }

    @Test
    public void withoutTheDefaultProviderNothingIsRegisteredAndThePageGetsNoToken() throws Exception {
        // Removes the default provider; the finally block puts it back for the other tests.
        PushPlatform xiaomi = push.pushes.remove("xiaomi");
        try {
            push.currentPush = null;
            ((USmartGoApp) app).onCreate();
            assertNull(push.currentPush);
            assertTrue(ShadowLog.getLogsForTag("KPush").stream().anyMatch(l -> l.msg.equals("not found default push")));
            common().loginStateChanged("{\"logined\":true}", "n1");
            // With no current platform, the page gets no reply to n1 within the 3 s wait.
            assertNull(replyTo("n1"));
        } finally {
            push.pushes.put("xiaomi", xiaomi);
        }
    }
}
