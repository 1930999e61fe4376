// Stand-in for Coil 1.x's RealMemoryCache (renamed): the strong cache, weak cache, reference
// counter and bitmap pool an image loader works with.
package runtime;

import bitmap.BitmapStore;
import bitmap.ReferenceCounter;
import cache.StrongMemoryCache;
import cache.WeakMemoryCache;

public final class MemoryCacheBundle {
    public final StrongMemoryCache strongMemoryCache;
    public final WeakMemoryCache weakMemoryCache;
    public final ReferenceCounter referenceCounter;
    public final BitmapStore bitmapStore;

    public MemoryCacheBundle(StrongMemoryCache strongMemoryCache, WeakMemoryCache weakMemoryCache, ReferenceCounter referenceCounter, BitmapStore bitmapStore) {
        this.strongMemoryCache = strongMemoryCache;
        this.weakMemoryCache = weakMemoryCache;
        this.referenceCounter = referenceCounter;
        this.bitmapStore = bitmapStore;
    }
}
