// Stand-in for CameraX camera2's Camera2ImplConfig: capture-request options keyed by camera2 key.
package androidx.camera.camera2.impl;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;

import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.OptionsBundle;

public final class Camera2ImplConfig extends OptionsBundle {
    /** The session's capture callback. */
    public static final Config.Option SESSION_CAPTURE_CALLBACK_OPTION = new Config.Option("camera2.cameraCaptureSession.captureCallback", CameraCaptureSession.CaptureCallback.class);

    public Camera2ImplConfig(Config config) {
        super(config);
    }

    /** The option that sets key on each capture request. */
    public static Config.Option createCaptureRequestOption(CaptureRequest.Key key) {
        return new Config.Option("camera2.captureRequest.option." + key.getName(), Object.class);
    }
}
