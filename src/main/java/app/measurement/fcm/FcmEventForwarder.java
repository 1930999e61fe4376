/*
 * Forwards events under the "fcm" origin to the measurement client held by an EventDispatcher,
 * after checking them against the shared EventFilters lists. An event is dropped when that origin
 * is blocked, when its name is blocked, or when its bundle holds any blocked parameter key. Events
 * named "_cmp" are tagged as coming from the FCM integration before they are handed on.
 */
package app.measurement.fcm;

import android.os.Bundle;

import analyticsfilter.EventFilters;

import com.google.android.gms.internal.measurement.d1_2;
import com.google.android.gms.internal.measurement.h4_2;
import com.google.android.gms.internal.measurement.y0_2;

import measurement.EventDispatcher;

import java.util.concurrent.ConcurrentHashMap;

import com.google.android.gms.common.internal.Preconditions;

public final class FcmEventForwarder implements EventListener {

    public static volatile FcmEventForwarder instance;
    public final EventDispatcher measurement;

    /**
     * Rejects a null dispatcher at construction, so forwardEvent can use the measurement field
     * without checking it.
     */
    public FcmEventForwarder(EventDispatcher eventdispatcher) {
        Preconditions.checkNotNull(eventdispatcher);
        measurement = eventdispatcher;
        new ConcurrentHashMap();
    }

    public final void forwardEvent(Bundle bundle, String s) {
        // nothing is forwarded while the "fcm" origin is blocked
        if (EventFilters.blockedOrigins.contains("fcm")) {
            return;
        }
        // the event itself and every parameter key in the bundle must be allowed
        boolean allowed = true;
        // A blocked event name is rejected without scanning the bundle keys.
        if (EventFilters.blockedEvents.contains(s)) {
            allowed = false;
        } else {
            h4_2 params = EventFilters.blockedParams;
            int size = params.d;
            for (int i = 0; i < size; i++) {
                if (bundle.containsKey((String) params.get(i))) {
                    allowed = false;
                    break;
                }
            }
        }
        if (!allowed) {
            return;
        }
        boolean forward = true;
        // Campaign events get "_cis" set to "fcm_integration" in the caller's own bundle, which is
        // changed in place.
        if ("_cmp".equals(s)) {
            boolean tagCampaign = !EventFilters.blockedOrigins.contains("fcm");
            if (tagCampaign) {
                h4_2 params = EventFilters.blockedParams;
                int size = params.d;
                for (int i = 0; i < size; i++) {
                    if (bundle.containsKey((String) params.get(i))) {
                        tagCampaign = false;
                        break;
                    }
                }
            }
            if (tagCampaign) {
                bundle.putString("_cis", "fcm_integration");
            } else {
                forward = false;
            }
        }
        if (forward) {
            d1_2 client = (d1_2) measurement.client;
            client.b(new y0_2(client, "fcm", s, bundle));
        }
    }
}
