// Stand-in for Coil 1.x's ForwardingStrongMemoryCache (renamed): a strong cache with no budget
// that forwards to the weak cache. Only its construction is used.
package cache;

public final class WeakBackedStrongCache implements StrongMemoryCache {
    public final WeakMemoryCache weakMemoryCache;

    public WeakBackedStrongCache(WeakMemoryCache weakMemoryCache) {
        this.weakMemoryCache = weakMemoryCache;
    }
}
