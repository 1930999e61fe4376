// Stand-in for CameraX's CameraCaptureMetaData.AeState (only UNKNOWN is used).
package u;

public enum m_2 {
    UNKNOWN
}
