// Stand-in for a library-held default OkHttp client (renamed).
package network;

import okhttp3.OkHttpClient;

public final class NetworkDefaults {
    public static final OkHttpClient client = new OkHttpClient();

    private NetworkDefaults() {
    }
}
