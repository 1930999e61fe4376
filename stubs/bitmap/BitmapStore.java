// Stand-in for Coil 1.x's BitmapPool interface (renamed): hands out and takes back bitmaps.
package bitmap;

import android.graphics.Bitmap;

public interface BitmapStore {
    Bitmap getBitmap(int width, int height, Bitmap.Config config);

    Bitmap getDirtyBitmap(int width, int height, Bitmap.Config config);

    void putBitmap(Bitmap bitmap);
}
