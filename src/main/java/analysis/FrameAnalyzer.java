package analysis;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.SystemClock;
import android.util.Size;

import com.dalronex.usmartgo.widget.CameraView;

import java.io.ByteArrayOutputStream;

import app.telemetry.client.ClientUtils;
import kotlin.jvm.internal.Ref;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

/**
 * Analyzer of the floating camera. Paces frames to the view's fps, turns each one into a JPEG of
 * the configured size (rotated by the configured rotation first) and hands it to the view's
 * dataGetListener with pts (ms since the stream's first frame) and utc (seconds since the epoch).
 * When the sent size changes, frameInfoListener gets (fps, rotation, size).
 */
public final class FrameAnalyzer implements ImageAnalysis.Analyzer {
    public final CameraView view;
    /** Sensor time (ns) of the stream's first frame. */
    public final Ref.LongRef streamStart;
    /** Last size reported to frameInfoListener. */
    public final Ref.ObjectRef reportedSize;
    /** Sensor time (ns) of the last completed capture, from CaptureListener; 0 when unknown. */
    public final Ref.LongRef sensorTimestamp;

    public FrameAnalyzer(CameraView view, Ref.LongRef streamStart, Ref.ObjectRef reportedSize, Ref.LongRef sensorTimestamp) {
        this.view = view;
        this.streamStart = streamStart;
        this.reportedSize = reportedSize;
        this.sensorTimestamp = sensorTimestamp;
    }

    @Override
    public void analyze(ImageProxy image) {
        CameraView view = this.view;
        Bitmap frame;
        long time;
        try {
            long now = SystemClock.elapsedRealtime();
            // Frames that come sooner than 1000/fps ms after the last sent frame are dropped. For
            // example, fps 15 needs a 66 ms gap. With fps 0, or no frame sent yet, every frame
            // goes through.
            if (view.fps > 0 && view.timestamp != 0L && now - view.timestamp < 1000L / view.fps) {
                return;
            }
            // The pacing clock moves only for frames that are sent, so dropped frames never push
            // the next one back.
            view.timestamp = now;
            // The capture listener's sensor time is preferred. The image's own timestamp is used
            // only while that is 0.
            time = this.sensorTimestamp.element != 0L ? this.sensorTimestamp.element : image.getTimestamp();
            frame = ClientUtils.toBitmap(image);
        } finally {
            // Closing in finally returns the buffer for skipped frames and failed conversions too.
            // The image is not touched after this.
            image.close();
        }
        // The first sent frame sets the stream start, so its pts is 0.
        if (view.frameCount == 0) {
            this.streamStart.element = time;
        }
        view.frameCount++;
        view.counter++;

        // Rotation comes before scaling, so previewWidth and previewHeight are the size after
        // rotation.
        if (view.sensorRotation % 360 != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(view.sensorRotation);
            frame = Bitmap.createBitmap(frame, 0, 0, frame.getWidth(), frame.getHeight(), matrix, true);
        }
        if (frame.getWidth() != view.previewWidth || frame.getHeight() != view.previewHeight) {
            frame = Bitmap.createScaledBitmap(frame, view.previewWidth, view.previewHeight, true);
        }
        Size size = new Size(frame.getWidth(), frame.getHeight());
        if (!size.equals(this.reportedSize.element)) {
            this.reportedSize.element = size;
            if (view.frameInfoListener != null) {
                view.frameInfoListener.invoke(view.fps, view.sensorRotation, size);
            }
        }

        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        frame.compress(Bitmap.CompressFormat.JPEG, view.jpegQuality, jpeg);
        // Nanoseconds become milliseconds. A frame 2.5 s after the first gives pts 2500. As an int
        // this holds about 24 days.
        int pts = (int) ((time - this.streamStart.element) / 1_000_000L);
        int utc = (int) (System.currentTimeMillis() / 1000L);
        if (view.dataGetListener != null) {
            view.dataGetListener.invoke(jpeg.toByteArray(), pts, utc);
        }
    }
}
