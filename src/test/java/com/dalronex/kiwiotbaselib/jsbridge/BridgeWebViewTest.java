/*
 * Tests the two directions of the web view's JavaScript bridge. Replies to the page arrive as
 * window.onNativeMessage with a responseId, events with a handlerName, and the page's
 * dalronexAndroid.response runs the callback stored under its id, once. destroy() cancels the
 * view's coroutine scope and removes the dalronexAndroid interface. The second test shows that a
 * reply sent before setGson is dropped, not held until later.
 */
package com.dalronex.kiwiotbaselib.jsbridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.MutableContextWrapper;

import androidx.test.core.app.ApplicationProvider;

import com.dalronex.usmartgo.LoopbackPageRunner;
import com.dalronex.usmartgo.MainActivity;
import com.dalronex.usmartgo.common.jsinterface.KJavaScriptInterface;
import com.dalronex.usmartgo.ui.main.MainFragment;
import com.dalronex.usmartgo.ui.main.MainFragmentTest;

import java.util.ArrayList;
import java.util.List;

import jsbridge.BridgeJsInterface;
import kotlinx.coroutines.Job;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/** Native to page through window.onNativeMessage, page to native through dalronexAndroid.response. */
@RunWith(LoopbackPageRunner.class)
public class BridgeWebViewTest {
    @Test
    public void repliesAndEventsReachThePageAndPageRepliesRunTheirCallback() {
        MainFragment fragment = (MainFragment) MainFragmentTest.start(Robolectric.buildActivity(MainActivity.class, new Intent()));
        BridgeWebView webView = fragment.bridgeWebview;
        KJavaScriptInterface common = (KJavaScriptInterface) shadowOf(webView).getJavascriptInterface("common");
        // The page calls this object as dalronexAndroid; its response(data, id) is the
        // page-to-native path.
        BridgeJsInterface page = (BridgeJsInterface) shadowOf(webView).getJavascriptInterface("dalronexAndroid");

        // Callback id "7" comes back as the responseId, and the data for an empty feature name is
        // true.
        common.canIUse("", "7");
        ShadowLooper.idleMainLooper();
        assertEquals("window.onNativeMessage({\"responseId\":\"7\",\"data\":true})", shadowOf(webView).getLastEvaluatedJavascript());
        webView.send("showTip", "hi");
        ShadowLooper.idleMainLooper();
        assertEquals("window.onNativeMessage({\"handlerName\":\"showTip\",\"data\":\"hi\"})", shadowOf(webView).getLastEvaluatedJavascript());

        List<String> got = new ArrayList<>();
        // The callback is stored straight into the map under id "9"; got::add records each value
        // it receives.
        webView.mCallbacks.put("9", got::add);
        page.response("ok", "9");
        // A second reply with the same id reaches nothing, because the first reply has used up the
        // entry.
        page.response("again", "9");
        assertEquals(List.of("ok"), got);

        webView.destroy();
        // Once the scope's Job is cancelled, coroutines launched in that scope stop too.
        assertTrue(((Job) webView.scope.getCoroutineContext().get(Job.Key)).isCancelled());
        assertNull(shadowOf(webView).getJavascriptInterface("dalronexAndroid"));
    }

    @Test
    public void messagesBeforeSetGsonAreDropped() {
        // A bare view on a MutableContextWrapper around the application, with no fragment, so
        // nothing has called setGson yet.
        BridgeWebView webView = new BridgeWebView(new MutableContextWrapper(ApplicationProvider.getApplicationContext()));
        webView.sendResponse(true, "1");
        ShadowLooper.idleMainLooper();
        webView.setGson(new com.google.gson.Gson());
        ShadowLooper.idleMainLooper();
        assertNull("dropped, not queued for later", shadowOf(webView).getLastEvaluatedJavascript());
    }
}
