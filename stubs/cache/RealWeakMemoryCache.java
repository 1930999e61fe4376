// Stand-in for Coil 1.x's RealWeakMemoryCache (renamed): bitmaps held through weak references.
package cache;

import android.graphics.Bitmap;

import coil.memory.MemoryCache;
import coil.memory.RealMemoryCache;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class RealWeakMemoryCache implements WeakMemoryCache {
    private final HashMap<MemoryCache.Key, Entry> entries = new HashMap<>();

    @Override
    public synchronized RealMemoryCache.Value get(MemoryCache.Key key) {
        Entry entry = entries.get(key);
        if (entry == null) {
            return null;
        }
        final Bitmap bitmap = entry.bitmap.get();
        if (bitmap == null) {
            entries.remove(key);
            return null;
        }
        final boolean isSampled = entry.isSampled;
        return new RealMemoryCache.Value() {
            @Override
            public Bitmap getBitmap() {
                return bitmap;
            }

            @Override
            public boolean isSampled() {
                return isSampled;
            }
        };
    }

    @Override
    public synchronized void set(MemoryCache.Key key, Bitmap bitmap, boolean isSampled, int size) {
        entries.put(key, new Entry(bitmap, isSampled));
    }

    @Override
    public synchronized boolean remove(Bitmap bitmap) {
        boolean removed = false;
        Iterator<Map.Entry<MemoryCache.Key, Entry>> iterator = entries.entrySet().iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getValue().bitmap.get() == bitmap) {
                iterator.remove();
                removed = true;
            }
        }
        return removed;
    }

    private static final class Entry {
        final WeakReference<Bitmap> bitmap;
        final boolean isSampled;

        Entry(Bitmap bitmap, boolean isSampled) {
            this.bitmap = new WeakReference<>(bitmap);
            this.isSampled = isSampled;
        }
    }
}
