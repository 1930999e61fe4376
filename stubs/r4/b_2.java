// Stand-in for the default methods of CameraX's CameraCaptureResult (R8 moved them to this class): EXIF from the flash state, and no camera2 result.
package r4;

import android.hardware.camera2.CaptureResult;

import app.telemetry.client.ClientUtils;
import androidx.camera.core.impl.CameraCaptureResult;
import androidx.camera.core.impl.utils.ExifData;

public final class b_2 {
    private b_2() {
    }

    public static void n(CameraCaptureResult result, ExifData.Builder exifData) {
        ClientUtils.writeFlashExif(result, exifData);
    }

    public static CaptureResult b() {
        return null;
    }
}
