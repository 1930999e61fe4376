// Stand-in for ResourcesCompat's internal font loader, on top of its public getFont.
package app.fonts;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;

import androidx.core.content.res.ResourcesCompat;

public final class FontLoader {
    private FontLoader() {
    }

    /**
     * cachedOnly returns only an already loaded font. Otherwise the font is loaded as a layout
     * inflation request, which is what fromLayout asks for (ResourcesCompat.getFont's own mode).
     */
    public static Typeface loadFont(Context context, int id, TypedValue value, int style,
            ResourcesCompat.FontCallback callback, boolean fromLayout, boolean cachedOnly) {
        if (cachedOnly) {
            return ResourcesCompat.getCachedFont(context, id);
        }
        return ResourcesCompat.getFont(context, id, value, style, callback);
    }
}
