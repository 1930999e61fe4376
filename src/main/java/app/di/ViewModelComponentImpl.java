package app.di;

import component.ComponentMarker;
import lifecycle.ViewModelEntryPoint;

/**
 * Per-view-model component; the retained component argument is accepted but not stored.
 */
public final class ViewModelComponentImpl implements ViewModelEntryPoint, ComponentMarker {
    public final SingletonComponentImpl singletonComponent;
    public MainViewModelProvider mainViewModelProvider;

    public ViewModelComponentImpl(SingletonComponentImpl singletonComponent, ActivityRetainedComponentImpl activityRetainedComponent) {
        this.singletonComponent = singletonComponent;
        // Passes itself so the provider can reach the application component through it.
        this.mainViewModelProvider = new MainViewModelProvider(singletonComponent, this);
    }

}
