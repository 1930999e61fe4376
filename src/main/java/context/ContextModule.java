package context;

import android.content.Context;

/**
 * Holds the application context the singleton bindings are built on.
 */
public final class ContextModule {
    public final Context applicationContext;

    public ContextModule(Context applicationContext) {
        // Every singleton binding built from this module shares this one context.
        this.applicationContext = applicationContext;
    }
}
