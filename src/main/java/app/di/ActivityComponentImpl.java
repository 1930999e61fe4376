/*
 * Activity-level dependency component that holds the singleton and activity-retained components it
 * was built from and hands out builders for fragment components. Each fragment builder drops the
 * fragment it is given and builds a new fragment component wired to the same singleton component
 * and to this activity component.
 */
package app.di;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import lifecycle.ActivityEntryPoint;

public final class ActivityComponentImpl implements ActivityComponent, ActivityInjector, ActivityEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {
    public final ActivityRetainedComponentImpl activityRetainedComponent;
    public final SingletonComponentImpl singletonComponent;
    /**
     * Points at this instance so the anonymous builder below can pass the outer component to
     * fragment components, since `this` inside the builder means the builder itself.
     */
    public final ActivityComponentImpl self = this;

    public ActivityComponentImpl(SingletonComponentImpl singletonComponent, ActivityRetainedComponentImpl activityRetainedComponent) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;

    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        return new FragmentComponentBuilder() {
            @Override
            public FragmentComponentBuilder fragment(Fragment fragment) {
                return this;
            }

            @Override
            public FragmentComponent build() {
                return new FragmentComponentImpl(singletonComponent, self);
            }
        };
    }

}
