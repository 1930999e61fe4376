// Stand-in for Coil 1.x's EmptyStrongMemoryCache (renamed): the strong cache that keeps nothing.
package shared;

import cache.StrongMemoryCache;

public final class EmptyMemoryCache implements StrongMemoryCache {
    public static final EmptyMemoryCache INSTANCE = new EmptyMemoryCache();

    private EmptyMemoryCache() {
    }
}
