// Stand-in for OkHttp's renamed handshake holder: d supplies the peer certificate chain (a).
package ea;

import java.util.List;

public class k_2 {
    public Chain d;

    public interface Chain {
        List<?> a();
    }
}
