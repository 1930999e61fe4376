// Stand-in for CameraX's CameraCaptureResult: the metadata of one captured frame.
package u;

import android.hardware.camera2.CaptureResult;

public interface o_2 {
    /** Adds this result's EXIF tags to the builder. */
    void a(v.k_2 builder);

    /** Tag bundle of the request. */
    o1_2 c();

    /** Sensor timestamp, or -1. */
    long e();

    /** Flash state: 1 UNKNOWN, 2 NONE, 3 READY, 4 FIRED. */
    int f();

    /** Auto-focus state. */
    n_2 h();

    /** The camera2 result, if any. */
    CaptureResult l();

    /** Auto-exposure state. */
    m_2 m();

    /** Auto-white-balance state. */
    l_2 o();
}
