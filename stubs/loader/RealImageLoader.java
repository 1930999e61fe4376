// Stand-in for Coil 1.x's RealImageLoader (renamed): holds what the loader was built from. Only
// its construction is used; image loading itself goes through the served coil.ImageLoader.
package loader;

import android.content.Context;

import bitmap.BitmapStore;
import coil.request.DefaultRequestOptions;
import coil.util.ImageLoaderOptions;
import network.LazyCallFactory;
import registry.ComponentRegistry;
import runtime.MemoryCacheBundle;

public final class RealImageLoader {
    public final Context context;
    public final DefaultRequestOptions defaults;
    public final BitmapStore bitmapStore;
    public final MemoryCacheBundle memoryCache;
    public final LazyCallFactory callFactory;
    public final ComponentRegistry componentRegistry;
    public final ImageLoaderOptions options;

    public RealImageLoader(Context context, DefaultRequestOptions defaults, BitmapStore bitmapStore, MemoryCacheBundle memoryCache, LazyCallFactory callFactory, ComponentRegistry componentRegistry, ImageLoaderOptions options) {
        this.context = context;
        this.defaults = defaults;
        this.bitmapStore = bitmapStore;
        this.memoryCache = memoryCache;
        this.callFactory = callFactory;
        this.componentRegistry = componentRegistry;
        this.options = options;
    }
}
