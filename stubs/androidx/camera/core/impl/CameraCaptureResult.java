// Stand-in for CameraX's CameraCaptureResult: the metadata of one captured frame.
package androidx.camera.core.impl;

import android.hardware.camera2.CaptureResult;
import androidx.camera.core.impl.utils.ExifData;

public interface CameraCaptureResult {
    /** Adds this result's EXIF tags to the builder. */
    void populateExifData(ExifData.Builder builder);

    /** Tag bundle of the request. */
    TagBundle getTagBundle();

    /** Sensor timestamp, or -1. */
    long getTimestamp();

    /** Flash state: 1 UNKNOWN, 2 NONE, 3 READY, 4 FIRED. */
    int getFlashState();

    /** Auto-focus state. */
    CameraCaptureMetaData.AfState getAfState();

    /** The camera2 result, if any. */
    CaptureResult getCaptureResult();

    /** Auto-exposure state. */
    CameraCaptureMetaData.AeState getAeState();

    /** Auto-white-balance state. */
    CameraCaptureMetaData.AwbState getAwbState();
}
