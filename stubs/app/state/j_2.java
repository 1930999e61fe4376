// Stand-in for Play services' GmsClient: a client bound to one Play services service. Subclasses
// give the service interface (j), the API features (l), the connect extras (n), the minimum service
// version (h), the interface descriptor (q), the start action (r) and the dynamic-lookup flag (s).
package app.state;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.Feature;

public abstract class j_2 {
    public final Context context;
    public final Looper looper;
    public final int serviceId;
    public final g_2 settings;
    public final o4.d_2 connectionCallbacks;
    public final o4.i_2 connectionFailedListener;

    public j_2(Context context, Looper looper, int serviceId, g_2 settings, o4.d_2 connectionCallbacks, o4.i_2 connectionFailedListener) {
        this.context = context;
        this.looper = looper;
        this.serviceId = serviceId;
        this.settings = settings;
        this.connectionCallbacks = connectionCallbacks;
        this.connectionFailedListener = connectionFailedListener;
    }

    public abstract IInterface j(IBinder binder);

    public abstract Feature[] l();

    public abstract Bundle n();

    public abstract int h();

    public abstract String q();

    public abstract String r();

    public abstract boolean s();
}
