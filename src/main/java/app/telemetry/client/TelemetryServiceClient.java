/*
 * GmsClient that binds to the client telemetry service: it names the service descriptor and start
 * action, wraps the returned binder in TelemetryServiceProxy, and sends the stored options' api
 * string as an extra with the service request.
 */
package app.telemetry.client;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;

import app.state.p_2;

public final class TelemetryServiceClient extends GmsClient {
    public final p_2 apiOptions;

    public TelemetryServiceClient(Context context, Looper looper, ClientSettings settings, p_2 options, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener connectionFailedListener) {
        super(context, looper, 270, settings, connectionCallbacks, connectionFailedListener);
        this.apiOptions = options;
    }

    @Override
    public final IInterface createServiceInterface(IBinder binder) {
        // A null binder yields no interface instead of a proxy around null.
        if (binder == null) {
            return null;
        }
        IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
        // queryLocalInterface returns an in-process object when the service lives in the same
        // process; any other result, null included, gets a new proxy around the binder.
        return localInterface instanceof TelemetryServiceProxy ? (TelemetryServiceProxy) localInterface : new TelemetryServiceProxy(binder);
    }

    @Override
    public final com.google.android.gms.common.Feature[] getApiFeatures() {
        return ja.d_2.j;
    }

    @Override
    public final Bundle getGetServiceRequestExtraArgs() {
        p_2 options = this.apiOptions;
        // getClass() throws NullPointerException when no options were given, before any bundle is
        // built.
        options.getClass();
        Bundle bundle = new Bundle();
        String api = options.a;
        // A null api value leaves the bundle empty instead of storing a null string under the key.
        if (api != null) {
            bundle.putString("api", api);
        }
        return bundle;
    }

    @Override
    public final int getMinApkVersion() {
        return 203400000;
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override
    public final boolean getUseDynamicLookup() {
        return true;
    }
}
