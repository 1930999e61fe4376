/*
 * Relays connection outcomes from this handler to the host client's callbacks, keeping the host
 * reference for that dispatch.
 */
package app.state;

import com.google.android.gms.common.ConnectionResult;

public final class DispatchingHandler extends BaseHandler {
    public final ServiceClient host;

    public DispatchingHandler(ServiceClient host, int code) {
        super(host, code, null);
        this.host = host;
    }

    @Override
    public final void onEvent(ConnectionResult event) {
        host.callbacks.onResult(event);
        System.currentTimeMillis();
    }

    @Override
    public final boolean handleBack() {
        // A back action is reported to the host as a successful connection, and returning true
        // marks it handled.
        host.callbacks.onResult(ConnectionResult.RESULT_SUCCESS);
        return true;
    }
}
