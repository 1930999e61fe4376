// Stand-in for the measurement connector's block lists (origins, event names, parameter keys). The
// real lists are not available here, so these are empty and nothing is blocked.
package analyticsfilter;

import com.google.android.gms.internal.measurement.h4_2;

import java.util.Collections;
import java.util.Set;

public final class EventFilters {
    public static final Set<String> blockedOrigins = Collections.emptySet();
    public static final Set<String> blockedEvents = Collections.emptySet();
    public static final h4_2 blockedParams = new h4_2();

    private EventFilters() {
    }
}
