// Stand-in for the supplier of the measurement flag set j7_2 (renamed).
package com.google.android.gms.internal.measurement;

public final class h7_2 {
    public static final h7_2 b = new h7_2();

    private final j7_2 flags = new j7_2();

    // The flag set.
    public Object c() {
        return flags;
    }
}
