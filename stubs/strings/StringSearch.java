// Stand-in for Kotlin's String.indexOf(char, startIndex, ignoreCase) and startsWith(prefix,
// ignoreCase) (renamed). indexOf takes the default-arguments mask: bit 2 means startIndex is
// left at 0, bit 4 means ignoreCase is left at false.
package strings;

public final class StringSearch {
    private StringSearch() {
    }

    public static int indexOf(String text, char c, int startIndex, boolean ignoreCase, int defaults) {
        if ((defaults & 2) != 0) {
            startIndex = 0;
        }
        if ((defaults & 4) != 0) {
            ignoreCase = false;
        }
        if (!ignoreCase) {
            return text.indexOf(c, startIndex);
        }
        for (int i = Math.max(startIndex, 0); i < text.length(); i++) {
            char other = text.charAt(i);
            if (other == c || Character.toUpperCase(other) == Character.toUpperCase(c)
                    || Character.toLowerCase(other) == Character.toLowerCase(c)) {
                return i;
            }
        }
        return -1;
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        if (!ignoreCase) {
            return text.startsWith(prefix);
        }
        return text.regionMatches(true, 0, prefix, 0, prefix.length());
    }
}
