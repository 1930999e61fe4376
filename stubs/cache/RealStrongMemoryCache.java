// Stand-in for Coil 1.x's RealStrongMemoryCache (renamed): the size-bounded strong cache, which
// hands evicted bitmaps to the weak cache. Only its construction is used.
package cache;

import bitmap.ReferenceCounter;

public final class RealStrongMemoryCache implements StrongMemoryCache {
    public final WeakMemoryCache weakMemoryCache;
    public final ReferenceCounter referenceCounter;
    public final int maxSize;

    public RealStrongMemoryCache(WeakMemoryCache weakMemoryCache, ReferenceCounter referenceCounter, int maxSize) {
        this.weakMemoryCache = weakMemoryCache;
        this.referenceCounter = referenceCounter;
        this.maxSize = maxSize;
    }
}
