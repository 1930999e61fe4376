// Stand-in for Coil 1.x's WeakMemoryCache interface (renamed), as far as it is called here.
package cache;

import android.graphics.Bitmap;

import coil.memory.MemoryCache;
import coil.memory.RealMemoryCache;

public interface WeakMemoryCache {
    RealMemoryCache.Value get(MemoryCache.Key key);

    void set(MemoryCache.Key key, Bitmap bitmap, boolean isSampled, int size);

    boolean remove(Bitmap bitmap);
}
