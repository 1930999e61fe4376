// Stand-in for a measurement flag set (renamed). The measurement service is not part of this
// build, so each flag keeps its built-in default.
package com.google.android.gms.internal.measurement;

public final class j7_2 {
    public static final Flag x = new Flag(0L);

    public static final class Flag {
        private final Object value;

        public Flag(Object value) {
            this.value = value;
        }

        // The flag's current value.
        public Object b() {
            return value;
        }
    }
}
