// Stand-in for CameraX's CameraCaptureMetaData.AwbState (only UNKNOWN is used).
package u;

public enum l_2 {
    UNKNOWN
}
