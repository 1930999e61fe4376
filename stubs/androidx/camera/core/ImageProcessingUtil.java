// Stand-in for CameraX's ImageProcessingUtil: RGBA buffer to bitmap and YUV_420_888 image to bitmap.
package androidx.camera.core;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

/**
 * b never checks the image format, whereas CameraX's YUV-to-bitmap conversion throws
 * IllegalArgumentException for any input that is not YUV_420_888.
 */
public final class ImageProcessingUtil {
    private ImageProcessingUtil() {
    }

    /** Copies RGBA_8888 pixels with the given row stride into bitmap. */
    public static void d(Bitmap bitmap, ByteBuffer buffer, int rowStride) {
        int rowBytes = bitmap.getWidth() * 4;
        if (rowStride == rowBytes) {
            bitmap.copyPixelsFromBuffer(buffer);
            return;
        }
        ByteBuffer packed = ByteBuffer.allocate(rowBytes * bitmap.getHeight());
        for (int row = 0; row < bitmap.getHeight(); row++) {
            for (int i = 0; i < rowBytes; i++) {
                packed.put(buffer.get(row * rowStride + i));
            }
        }
        packed.rewind();
        bitmap.copyPixelsFromBuffer(packed);
    }

    /** Converts a YUV_420_888 image (BT.601, limited range) to an ARGB_8888 bitmap. */
    public static Bitmap b(ImageProxy image) {
        int width = image.c();
        int height = image.d();
        ImageProxy.PlaneProxy[] planes = image.i();
        ByteBuffer yBuf = planes[0].b();
        ByteBuffer uBuf = planes[1].b();
        ByteBuffer vBuf = planes[2].b();
        int yRow = planes[0].a();
        int yPixel = planes[0].c();
        int uvRow = planes[1].a();
        int uvPixel = planes[1].c();
        int[] argb = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int luma = (yBuf.get(y * yRow + x * yPixel) & 0xFF) - 16;
                int uvIndex = (y / 2) * uvRow + (x / 2) * uvPixel;
                int u = (uBuf.get(uvIndex) & 0xFF) - 128;
                int v = (vBuf.get(uvIndex) & 0xFF) - 128;
                int c = 1192 * Math.max(luma, 0);
                int r = clamp((c + 1634 * v) >> 10);
                int g = clamp((c - 833 * v - 400 * u) >> 10);
                int bl = clamp((c + 2066 * u) >> 10);
                argb[y * width + x] = 0xFF000000 | (r << 16) | (g << 8) | bl;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(argb, 0, width, 0, 0, width, height);
        return bitmap;
    }

    private static int clamp(int value) {
        return value < 0 ? 0 : Math.min(value, 255);
    }
}
