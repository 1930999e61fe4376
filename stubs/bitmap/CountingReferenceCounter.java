// Stand-in for Coil 1.x's RealBitmapReferenceCounter (renamed): tied to the weak cache and the
// bitmap pool it releases bitmaps into. Only its construction is used.
package bitmap;

import cache.WeakMemoryCache;

public final class CountingReferenceCounter implements ReferenceCounter {
    public final WeakMemoryCache weakMemoryCache;
    public final BitmapStore bitmapStore;

    public CountingReferenceCounter(WeakMemoryCache weakMemoryCache, BitmapStore bitmapStore) {
        this.weakMemoryCache = weakMemoryCache;
        this.bitmapStore = bitmapStore;
    }
}
