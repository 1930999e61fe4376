// Stand-in for CameraX camera2's repeating-request capture callback: the first capture that starts
// completes the waiter's future.
package callback;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;

import camera.compat.JsBridgeCall;
import concurrent.FutureAdapter;

public final class SessionCallback extends CameraCaptureSession.CaptureCallback {
    public final JsBridgeCall call;

    public SessionCallback(JsBridgeCall call) {
        this.call = call;
    }

    @Override
    public void onCaptureStarted(CameraCaptureSession session, CaptureRequest request, long timestamp, long frameNumber) {
        Object completer;
        synchronized (this.call.lock) {
            completer = this.call.args;
            this.call.args = null;
        }
        if (completer instanceof FutureAdapter.Completer) {
            ((FutureAdapter.Completer) completer).set(null);
        }
    }
}
