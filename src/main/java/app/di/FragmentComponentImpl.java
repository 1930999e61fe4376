/*
 * Fragment-level component that only keeps the singleton and activity components it was built from
 * and adds no bindings beyond the interfaces it declares.
 */
package app.di;

import app.main.callbacks.FragmentInjector;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedComponent;
import lifecycle.FragmentEntryPoint;

public final class FragmentComponentImpl implements FragmentComponent, FragmentInjector, FragmentEntryPoint, GeneratedComponent {
    public final ActivityComponentImpl activityComponent;
    public final SingletonComponentImpl singletonComponent;

    public FragmentComponentImpl(SingletonComponentImpl singletonComponent, ActivityComponentImpl activityComponent) {
        this.singletonComponent = singletonComponent;
        this.activityComponent = activityComponent;

    }

}
