// Stand-in for Play services' BaseGmsClient callback base (renamed): carries the client, the
// status code and the resolution bundle of one binding result.
package app.state;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

public abstract class BaseHandler {
    public final ServiceClient client;
    public final int statusCode;
    public final Bundle resolution;

    protected BaseHandler(ServiceClient client, int statusCode, Bundle resolution) {
        this.client = client;
        this.statusCode = statusCode;
        this.resolution = resolution;
    }

    // A failed binding, with its result.
    public abstract void onEvent(ConnectionResult result);

    // A successful binding; true when it was handled.
    public abstract boolean handleBack();
}
