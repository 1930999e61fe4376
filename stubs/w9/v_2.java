// Stand-in for CameraX's ImageUtil: the bytes of a JPEG image.
package w9;

import java.nio.ByteBuffer;

import s.t0_2;

public final class v_2 {
    private v_2() {
    }

    /** The JPEG bytes in the image's only plane. */
    public static byte[] X(t0_2 image) {
        ByteBuffer buffer = image.i()[0].b();
        buffer.rewind();
        byte[] bytes = new byte[buffer.remaining()];
        buffer.get(bytes);
        return bytes;
    }
}
