// Stand-in for Play services' BaseGmsClient (renamed) as far as it is used here: the callbacks
// that are told the result of binding to the service.
package app.state;

import com.google.android.gms.common.ConnectionResult;

public abstract class ServiceClient {
    public Callbacks callbacks;

    // Stand-in for BaseGmsClient.ConnectionProgressReportCallbacks (renamed method).
    public interface Callbacks {
        void onResult(ConnectionResult result);
    }
}
