package com.dalronex.kiwiotbaselib.jsbridge;

import android.content.MutableContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import app.callback.JsCallback;
import bridge.JsBridge;
import app.state.Checks;
import app.task.DispatchTask;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.internal.ContextScope;

/**
 * 内部通信相关
 */
public final class BridgeWebView extends WebView implements JsBridge {
    public static final int NO_FLAGS = 0;
    public final ContextScope scope;
    public Gson gson;
    public final LinkedHashMap<String, JsCallback> mCallbacks;
    public final ArrayList pendingRequests;
    public final Handler mainHandler;

    /**
     * Every instance gets its own IO-dispatched scope under a supervisor job, so one failed child
     * coroutine does not cancel its siblings; destroy() cancels that job.
     */
    public BridgeWebView(MutableContextWrapper context) {
        super(context);
        this.scope = Checks.createScope(SupervisorKt.SupervisorJob((Job) null).plus(Dispatchers.getIO()));
        this.mCallbacks = new LinkedHashMap();
        this.pendingRequests = new ArrayList();
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Sends data to the page as the handlerName event; events carry no callback id.
     * Once any request is queued, later ones queue behind it so they keep their order instead of
     * overtaking it through direct dispatch.
     */
    public final void send(String handlerName, Object data) {
        Request request = new Request(handlerName, data, (String) null);
        if (this.pendingRequests.size() > 0) {
            this.pendingRequests.add(request);
        } else {
            this.dispatchMessage(request);
        }

    }

    /**
     * Delivery is posted to the main looper, because WebView calls must run on the UI thread. With
     * no Gson set the message is dropped, not queued.
     */
    public final void dispatchMessage(Object msg) {
        // messages are only delivered once a Gson instance has been set
        if (this.gson != null) {
            Runnable task = new DispatchTask(13, this, msg);
            this.mainHandler.post(task);
        }
    }

    public final void sendResponse(Object response, String callbackId) {
        dispatchMessage(new Response(callbackId, response));
    }

    /**
     * Throws if the scope has no job. Otherwise it cancels pending coroutine work and detaches the
     * "dalronexAndroid" interface before the WebView itself is torn down.
     */
    @Override
    public final void destroy() {
        Job job = (Job) this.scope.getCoroutineContext().get(Job.Key);
        if (job == null) {
            throw new IllegalStateException(("Scope cannot be cancelled because it does not have a job: " + this.scope).toString());
        } else {
            job.cancel(null);
            this.removeJavascriptInterface("dalronexAndroid");
            super.destroy();
        }
    }

    public final Gson getGson() {
        return this.gson;
    }


    public final Map<String, JsCallback> getMCallbacks() {
        return this.mCallbacks;
    }

    /**
     * Write-once: the first non-null Gson wins and later calls are ignored.
     */
    public final void setGson(Gson gson) {
        if (this.gson == null) {
            this.gson = gson;
        }

    }


}
