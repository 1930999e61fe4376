package app.di;

import component.ComponentMarker;
import provider.InstanceProvider;
import retained.RetainedComponent;
import scope.CachedProvider;

/**
 * Component that survives configuration changes; it owns one lifecycle holder per instance.
 */
public final class ActivityRetainedComponentImpl implements RetainedComponent,
        dagger.hilt.android.internal.managers.a_2, dagger.hilt.android.internal.managers.f, ComponentMarker {
    public InstanceProvider lifecycleProvider;
    public final SingletonComponentImpl singletonComponent;
    public final ActivityRetainedComponentImpl self = this;

    public ActivityRetainedComponentImpl(SingletonComponentImpl singletonComponent) {
        this.singletonComponent = singletonComponent;
        // Wrapping in the cached provider means every get() on this component returns the same
        // holder.
        this.lifecycleProvider = CachedProvider.of(new RetainedLifecycleProvider());
    }

}
