// Stand-in for CameraX's ImageProxy: one camera frame and its planes.
package androidx.camera.core;

import java.nio.ByteBuffer;

public interface ImageProxy {
    /** One plane of the image. */
    interface PlaneProxy {
        /** Row stride in bytes. */
        int a();

        /** The plane's pixels. */
        ByteBuffer b();

        /** Pixel stride in bytes. */
        int c();
    }

    /** Image format: 35 YUV_420_888, 1 RGBA_8888, 256 JPEG. */
    int F();

    /** Width in pixels. */
    int c();

    /** Height in pixels. */
    int d();

    /** The planes: Y, U, V for YUV_420_888, a single plane otherwise. */
    PlaneProxy[] i();

    /** Sensor timestamp in nanoseconds. */
    long getTimestamp();

    /** Returns the frame to the camera. */
    void close();
}
