// Stand-in for OkHttp's Dns interface (renamed): host name to addresses.
package http;

import java.net.InetAddress;
import java.util.List;

public interface HostResolver {
    List<InetAddress> resolveHost(String hostname);
}
