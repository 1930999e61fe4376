// Stand-in for Coil 1.x's lazy call factory (renamed): the OkHttp client is built on the first
// call, not when the image loader is built.
package network;

import kotlin.Lazy;
import okhttp3.Call;
import okhttp3.Request;

public final class LazyCallFactory implements Call.Factory {
    private final Lazy<?> callFactory;

    public LazyCallFactory(Lazy<?> callFactory) {
        this.callFactory = callFactory;
    }

    @Override
    public Call newCall(Request request) {
        return ((Call.Factory) callFactory.getValue()).newCall(request);
    }
}
