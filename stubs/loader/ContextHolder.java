// Stand-in for Coil 1.x's ImageLoader.Builder (renamed): the application context and the
// memory settings an image loader is built from, with Coil's usual defaults.
package loader;

import android.content.Context;

import coil.request.DefaultRequestOptions;
import coil.util.ImageLoaderOptions;

public final class ContextHolder {
    public final Context context;
    // Share of the app's memory class given to the memory caches (bitmap pool included).
    public double memoryFraction = 0.2d;
    public boolean bitmapPoolingEnabled = true;
    // Share of that memory budget given to the bitmap pool.
    public double bitmapPoolFraction = 0.5d;
    public boolean weakReferencesEnabled = true;
    public DefaultRequestOptions defaults = new DefaultRequestOptions();
    public ImageLoaderOptions options = new ImageLoaderOptions();

    public ContextHolder(Context context) {
        this.context = context.getApplicationContext();
    }
}
