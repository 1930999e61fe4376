// Stand-in for the measurement SDK facade: holds the client that events are posted to.
package measurement;

import com.google.android.gms.internal.measurement.d1_2;

public final class EventDispatcher {
    public final d1_2 client;

    public EventDispatcher(d1_2 client) {
        this.client = client;
    }
}
