// Stand-in for the measurement SDK's log-event operation. There is no measurement service here,
// so running it writes the event to the log.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.util.Log;

public final class y0_2 implements Runnable {
    public final d1_2 client;
    public final String origin;
    public final String name;
    public final Bundle params;

    public y0_2(d1_2 client, String origin, String name, Bundle params) {
        this.client = client;
        this.origin = origin;
        this.name = name;
        this.params = params;
    }

    @Override
    public void run() {
        Log.v("Measurement", "Event " + this.name + " from " + this.origin + ": " + this.params);
    }
}
