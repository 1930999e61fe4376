/*
 * Base activity that lazily creates its Hilt activity component manager and supplies a view-model
 * factory backed by the generated components. generatedComponent builds the manager once under
 * double-checked locking. The factory method reaches the activity component through that same path
 * and from it gets the retained and singleton components. It hands ViewModelFactory a key set
 * naming only MainViewModel, the activity's default factory, and a builder for view-model
 * components.
 */
package app.di;

import androidx.lifecycle.ViewModelProvider;

import app.tagged.ActivityCallback;
import base.BaseActivity;
import builder.ViewModelComponentBuilder;
import dagger.hilt.EntryPoints;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import lifecycle.ActivityEntryPoint;
import lifecycle.ViewModelFactory;

import java.util.Collections;
import java.util.Set;

public abstract class HiltBaseActivity extends BaseActivity implements GeneratedComponentManager {

    /**
     * Volatile, so a thread that reads a non-null value outside the lock sees a fully built
     * manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public HiltBaseActivity() {
        addContextListener(new ActivityCallback(this, 1));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory();
        // EntryPoints.get resolves through generatedComponent, so this call creates the component
        // manager if it does not exist yet.
        ActivityComponentImpl activityComponentImpl = (ActivityComponentImpl) EntryPoints.get(this, ActivityEntryPoint.class);
        Set<String> viewModelKeys = Collections.singleton("com.dalronex.usmartgo.ui.main.MainViewModel");

        ActivityRetainedComponentImpl activityRetainedComponentImpl = activityComponentImpl.activityRetainedComponent;
        SingletonComponentImpl singletonComponentImpl = activityComponentImpl.singletonComponent;
        ViewModelComponentBuilder viewModelComponentBuilder = new ViewModelComponentBuilder(singletonComponentImpl, activityRetainedComponentImpl);

        if (getIntent() != null) {
            getIntent().getExtras();
        }
        return new ViewModelFactory(viewModelKeys, defaultViewModelProviderFactory, viewModelComponentBuilder);
    }
}
