// Stand-in for Kotlin's String.equals(other, ignoreCase = true) (renamed); null equals only
// null.
package text;

public final class Strings {
    private Strings() {
    }

    public static boolean equalsIgnoreCase(String a, String b) {
        return a == null ? b == null : a.equalsIgnoreCase(b);
    }
}
