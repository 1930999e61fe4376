// Stand-in for OkHttp's HttpUrl hex-digit table (renamed).
package http;

public final class WebUrl {
    public static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    private WebUrl() {
    }
}
