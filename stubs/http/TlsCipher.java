// Stand-in for OkHttp's CipherSuite (renamed): a cipher suite by its Java name, with the shared
// registry of known suites.
package http;

import java.util.LinkedHashMap;

public final class TlsCipher {
    public static final LinkedHashMap<String, TlsCipher> registry = new LinkedHashMap<>();

    public final String javaName;

    public TlsCipher(String javaName) {
        this.javaName = javaName;
    }

    @Override
    public String toString() {
        return javaName;
    }
}
