package app.di;

import component.ComponentMarker;
import lifecycle.ActivityEntryPoint;

/**
 * Activity-scoped component; it keeps both parents so activity bindings can reach retained and
 * application-wide objects.
 */
public final class ActivityComponentImpl implements ActivityInjector, ActivityEntryPoint,
        dagger.hilt.android.internal.managers.i_2, ComponentMarker {
    public final ActivityRetainedComponentImpl activityRetainedComponent;
    public final SingletonComponentImpl singletonComponent;
    /**
     * Exposes the component as itself for code that expects a self reference.
     */
    public final ActivityComponentImpl self = this;

    public ActivityComponentImpl(SingletonComponentImpl singletonComponent, ActivityRetainedComponentImpl activityRetainedComponent) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;

    }

}
