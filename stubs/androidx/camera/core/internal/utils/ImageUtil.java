// Stand-in for CameraX's ImageUtil: the bytes of a JPEG image.
package androidx.camera.core.internal.utils;

import java.nio.ByteBuffer;

import androidx.camera.core.ImageProxy;

public final class ImageUtil {
    private ImageUtil() {
    }

    /** The JPEG bytes in the image's only plane. */
    public static byte[] jpegImageToJpegByteArray(ImageProxy image) {
        ByteBuffer buffer = image.i()[0].b();
        buffer.rewind();
        byte[] bytes = new byte[buffer.remaining()];
        buffer.get(bytes);
        return bytes;
    }
}
