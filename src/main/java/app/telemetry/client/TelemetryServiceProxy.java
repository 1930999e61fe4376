/*
 * Binder proxy that ties a remote binder to the client telemetry service descriptor.
 */
package app.telemetry.client;

import android.os.IBinder;

import y4.a_2;

public final class TelemetryServiceProxy extends a_2 {
    public TelemetryServiceProxy(IBinder binder) {
        super(binder, "com.google.android.gms.common.internal.service.IClientTelemetryService", 0);
    }
}
