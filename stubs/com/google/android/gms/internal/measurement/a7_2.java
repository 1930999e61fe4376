// Stand-in for the measurement library's UTF-8 tail-state helper (renamed): for a multi-byte
// sequence cut off by the end of the range, reports its incomplete state. 0 would mean
// complete, -1 means the bytes seen are already malformed; any other value is the partial state.
package com.google.android.gms.internal.measurement;

public final class a7_2 {
    private a7_2() {
    }

    // bytes[index - 1] is the lead byte; bytes[index, limit) are the continuation bytes present.
    public static int a(byte[] bytes, int index, int limit) {
        int lead = bytes[index - 1];
        // A lead above 0xF4 starts no valid sequence; a continuation byte must be 0x80..0xBF.
        if (lead > (byte) 0xF4) {
            return -1;
        }
        int state = lead;
        for (int i = index, shift = 8; i < limit; i++, shift += 8) {
            if (bytes[i] > (byte) 0xBF) {
                return -1;
            }
            state ^= bytes[i] << shift;
        }
        return state;
    }
}
