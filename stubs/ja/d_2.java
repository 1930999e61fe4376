// Stand-in for Play services' client-telemetry feature constants: i is the feature, j all of them.
package ja;

import com.google.android.gms.common.Feature;

public final class d_2 {
    public static final Feature i = new Feature("CLIENT_TELEMETRY", 1L);
    public static final Feature[] j = {i};

    private d_2() {
    }
}
