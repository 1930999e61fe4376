// Stand-in for CameraX's CameraCaptureMetaData: the capture states a CameraCaptureResult reports.
package androidx.camera.core.impl;

public final class CameraCaptureMetaData {
    private CameraCaptureMetaData() {
    }

    /** Stand-in for CameraX's CameraCaptureMetaData.AfState (only UNKNOWN is used). */
    public enum AfState {
        UNKNOWN
    }

    /** Stand-in for CameraX's CameraCaptureMetaData.AeState (only UNKNOWN is used). */
    public enum AeState {
        UNKNOWN
    }

    /** Stand-in for CameraX's CameraCaptureMetaData.AwbState (only UNKNOWN is used). */
    public enum AwbState {
        UNKNOWN
    }
}
