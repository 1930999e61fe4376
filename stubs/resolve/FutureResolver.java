// Stand-in for CameraX camera2's future-resolver lambdas; kind 5 keeps the completer on the
// repeating-request waiter (JsBridgeCall.args) so its capture callback can complete it.
package resolve;

import camera.compat.JsBridgeCall;
import concurrent.FutureAdapter;

public final class FutureResolver {
    public final int kind;
    public final Object target;

    public FutureResolver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public Object attachCompleter(FutureAdapter.Completer completer) {
        if (this.kind == 5) {
            JsBridgeCall call = (JsBridgeCall) this.target;
            synchronized (call.lock) {
                call.args = completer;
            }
            return "WaitForRepeatingRequestStart[" + call + "]";
        }
        throw new IllegalStateException("Unknown resolver kind " + this.kind);
    }
}
