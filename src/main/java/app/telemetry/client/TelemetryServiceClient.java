package app.telemetry.client;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import o4.i_2;

import app.state.g_2;
import app.state.j_2;
import app.state.p_2;

/**
 * Binds the client telemetry service under service id 270, sending the api option in the connect
 * bundle.
 */
public final class TelemetryServiceClient extends j_2 {
    public final p_2 apiOptions;

    public TelemetryServiceClient(Context context, Looper looper, g_2 settings, p_2 options, o4.d_2 connectionCallbacks, i_2 connectionFailedListener) {
        super(context, looper, 270, settings, connectionCallbacks, connectionFailedListener);
        this.apiOptions = options;
    }

    @Override
    public final IInterface j(IBinder binder) {
        // A null binder yields no interface.
        if (binder == null) {
            return null;
        }
        IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
        // An in-process binder returns its local proxy directly; a remote one is wrapped.
        return localInterface instanceof TelemetryServiceProxy ? (TelemetryServiceProxy) localInterface : new TelemetryServiceProxy(binder);
    }

    @Override
    public final com.google.android.gms.common.Feature[] l() {
        return ja.d_2.j;
    }

    @Override
    public final Bundle n() {
        p_2 options = this.apiOptions;
        options.getClass();
        Bundle bundle = new Bundle();
        String api = options.a;
        if (api != null) {
            bundle.putString("api", api);
        }
        return bundle;
    }

    @Override
    public final int h() {
        // Minimum service version this client accepts.
        return 203400000;
    }

    @Override
    public final String q() {
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    public final String r() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override
    public final boolean s() {
        return true;
    }
}
