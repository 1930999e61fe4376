// Stand-in for Okio's base64 alphabet table (renamed).
package bytes;

public final class Base64Alphabet {
    public static final byte[] STANDARD =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".getBytes(java.nio.charset.StandardCharsets.US_ASCII);

    private Base64Alphabet() {
    }
}
