// Stand-in for AppCompat's AppCompatDrawableManager under its renamed form: a() is the shared instance, field a its resource manager.
package androidx.appcompat.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class u_2 {
    private static u_2 shared;

    public final ResourceLoader a = new ResourceLoader();

    public static synchronized u_2 a() {
        if (shared == null) {
            shared = new u_2();
        }
        return shared;
    }

    /** The drawable loader that tints and caches through AppCompat's ResourceManagerInternal. */
    public static final class ResourceLoader {
        /** Loads resource id; with failIfNotKnown a missing resource throws. */
        public Drawable g(Context context, int id, boolean failIfNotKnown) {
            return ResourceManagerInternal.get().getDrawable(context, id, failIfNotKnown);
        }
    }
}
