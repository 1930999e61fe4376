// Stand-in for Kotlin's string-concatenation intrinsics (a null part is written as "null").
package app.dispatch;

public final class StringUtil {
    private StringUtil() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder().append(start);
    }
}
