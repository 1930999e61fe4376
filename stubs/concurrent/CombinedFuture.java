// Stand-in for CameraX's ListFuture: a future over several futures, completed through its completer.
package concurrent;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class CombinedFuture {
    /** Set once, when the future's resolver is attached. */
    public CallbackToFutureAdapter.Completer completer;
}
