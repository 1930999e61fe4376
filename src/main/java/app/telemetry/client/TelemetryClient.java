/*
 * Client for submitting TelemetryData that returns a Task at once and completes it later.
 * requestTelemetry wraps the data in a call carrying one required feature, pairs it with a
 * TaskCompletionSource and posts both to the manager's handler.
 */
package app.telemetry.client;

import android.content.Context;
import android.os.Handler;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import m.v0_2;

import n4.f;

import o4.t_2;
import o4.w_2;

public final class TelemetryClient extends f {
    public static final e.c_2 CLIENT_SETTINGS;

    static {
        // The settings are built once at class load and shared by every instance through the
        // constructor.
        f6.e_2 clientKey = new f6.e_2(12);
        TelemetryClientBuilder builder = new TelemetryClientBuilder(0);
        CLIENT_SETTINGS = new e.c_2(builder, clientKey);
    }

    public TelemetryClient(Context context) {
        super(context, CLIENT_SETTINGS, n4.e_2.b);
    }

    public final Task requestTelemetry(TelemetryData data) {
        v0_2 callBuilder = new v0_2(0);
        Feature[] features = new Feature[1];
        features[0] = ja.d_2.i;
        callBuilder.d = features;
        callBuilder.a = false;
        callBuilder.c = new p4.e_2(1, data);
        v0_2 call = new v0_2(callBuilder, features, false, 0);
        TaskCompletionSource completionSource = new TaskCompletionSource();
        o4.e_2 manager = this.h;
        manager.getClass();
        Handler handler = manager.m;
        w_2 wrapper = new w_2(call, completionSource, g);
        // sendMessage only queues the message, so the Task below is returned before the call runs
        // and is completed only through the completion source.
        handler.sendMessage(handler.obtainMessage(4, new t_2(wrapper, manager.i.get(), this)));
        return completionSource.getTask();
    }
}
