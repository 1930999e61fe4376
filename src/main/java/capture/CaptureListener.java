package capture;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

import com.dalronex.usmartgo.widget.CameraView;

import kotlin.jvm.internal.Ref;

/**
 * Capture callback of the camera session: keeps the sensor timestamp of the last completed capture
 * for FrameAnalyzer, which uses it as the frame's time.
 */
public final class CaptureListener extends CameraCaptureSession.CaptureCallback {
    public final CameraView view;
    /**
     * This is a shared holder. This callback only writes it, and the analyzer reads it.
     */
    public final Ref.LongRef sensorTimestamp;

    public CaptureListener(CameraView view, Ref.LongRef sensorTimestamp) {
        this.view = view;
        this.sensorTimestamp = sensorTimestamp;
    }

    @Override
    public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
        Long timestamp = result.get(CaptureResult.SENSOR_TIMESTAMP);
        // A result may lack SENSOR_TIMESTAMP. The last known value is then kept, not overwritten.
        if (timestamp != null) {
            this.sensorTimestamp.element = timestamp;
        }
    }
}
