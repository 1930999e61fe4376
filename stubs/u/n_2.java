// Stand-in for CameraX's CameraCaptureMetaData.AfState (only UNKNOWN is used).
package u;

public enum n_2 {
    UNKNOWN
}
