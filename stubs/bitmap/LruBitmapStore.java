// Stand-in for Coil 1.x's RealBitmapPool (renamed): a size-bounded bitmap pool, backed by the
// served Coil pool.
package bitmap;

import android.graphics.Bitmap;

import coil.bitmap.BitmapPool;

public final class LruBitmapStore implements BitmapStore {
    private final BitmapPool pool;

    public LruBitmapStore(int maxSize) {
        this.pool = BitmapPool.create(maxSize);
    }

    @Override
    public Bitmap getBitmap(int width, int height, Bitmap.Config config) {
        return pool.get(width, height, config);
    }

    @Override
    public Bitmap getDirtyBitmap(int width, int height, Bitmap.Config config) {
        return pool.getDirty(width, height, config);
    }

    @Override
    public void putBitmap(Bitmap bitmap) {
        pool.put(bitmap);
    }
}
