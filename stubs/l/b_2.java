// Stand-in for CameraX camera2's Camera2ImplConfig: capture-request options keyed by camera2 key.
package l;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;

import u.c_2;
import u.d0_2;
import u.x0_2;

public final class b_2 extends x0_2 {
    /** The session's capture callback. */
    public static final c_2 f = new c_2("camera2.cameraCaptureSession.captureCallback", CameraCaptureSession.CaptureCallback.class);

    public b_2(d0_2 config) {
        super(config);
    }

    /** The option that sets key on each capture request. */
    public static c_2 Y(CaptureRequest.Key key) {
        return new c_2("camera2.captureRequest.option." + key.getName(), Object.class);
    }
}
