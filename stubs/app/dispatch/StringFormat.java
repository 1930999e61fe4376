// Stand-in for outlined string and null-check helpers used by LibraryVersion and ComponentDelegate.
package app.dispatch;

import androidx.lifecycle.MutableLiveData;

import java.util.Objects;

public final class StringFormat {
    private StringFormat() {
    }

    /** Appends value then suffix and returns the whole text. */
    public static String build(StringBuilder builder, String value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** Throws NullPointerException when liveData is null. */
    public static void checkLiveData(MutableLiveData liveData) {
        Objects.requireNonNull(liveData);
    }

    /** Throws NullPointerException when value is null. */
    public static void checkValue(Object value) {
        Objects.requireNonNull(value);
    }
}
