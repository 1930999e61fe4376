/*
 * Application-wide component that owns the application context module, the call-notifier module
 * and cached providers for preferences, executors, Gson and the language helper. The constructor
 * creates each provider once and wraps it in DoubleCheck, so each binding yields one shared
 * instance for the life of this component. The activity-retained and service components it builds
 * all point back at this one, and lower components read these singletons through it. The web-cache
 * holder is built lazily under this object's lock rather than through a provider.
 */
package app.di;

import dagger.hilt.android.flags.FragmentGetContextFix;
import android.content.Context;

import android.app.Service;

import app.sonicclient.SonicClient;
import app.sonicclient.SonicRuntimeImpl;
import app.sonicclient.SonicSessionHolder;
import app.voip.notify.CallNotifier;
import context.ContextModule;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import sonic.KSonic;

public final class SingletonComponentImpl implements ApplicationComponent, SingletonComponent,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        ServiceComponentManager.ServiceComponentBuilderEntryPoint, GeneratedComponent,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint {
    public final ContextModule appContextModule;
    /**
     * Lets the anonymous builders below pass the outer component, since `this` inside them refers
     * to the builder.
     */
    public final SingletonComponentImpl self = this;
    public Provider sharedPreferencesProvider;
    public Provider sharedPreferencesUtilProvider;
    public Provider appExecutorsProvider;
    public Provider gsonProvider;
    public Provider languageUtilProvider;
    /**
     * Null until createInteractor first succeeds, and guarded by this object's monitor.
     */
    private KSonic kSonic;
    /**
     * The preference and Gson bindings in SingletonProvider call getClass on this module, so a
     * null module fails there with a NullPointerException.
     */
    public final CallNotifier appModule;

    public SingletonComponentImpl(CallNotifier appModule, ContextModule applicationContextModule) {
        this.appModule = appModule;
        this.appContextModule = applicationContextModule;
        // Ids map as 0 preferences util, 1 preferences, 2 executors, 3 Gson, 4 language util.
        // Each is cached, so each object is created once per component.
        this.sharedPreferencesProvider = DoubleCheck.provider(new SingletonProvider(this, 1));
        this.sharedPreferencesUtilProvider = DoubleCheck.provider(new SingletonProvider(this, 0));
        this.appExecutorsProvider = DoubleCheck.provider(new SingletonProvider(this, 2));
        this.gsonProvider = DoubleCheck.provider(new SingletonProvider(this, 3));
        this.languageUtilProvider = DoubleCheck.provider(new SingletonProvider(this, 4));
    }

    /**
     * Builds the web-cache holder on the first call and returns that same one afterwards, so the
     * application and the main screen share its session.
     */
    public final synchronized KSonic createInteractor() {
        if (kSonic != null) {
            return kSonic;
        }
        // Getting the executors creates the shared AppExecutors on first use, even if the context
        // check below then fails.
        AppExecutors executors = (AppExecutors) this.appExecutorsProvider.get();
        ContextModule applicationContextModule = this.appContextModule;
        Context it = applicationContextModule.applicationContext;
        // A missing application context fails here, before any part of the holder is built.
        if (it == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }

        SonicRuntimeImpl runtime = new SonicRuntimeImpl(executors, it);
        SonicClient sessionClient = new SonicClient();
        // Assigned only after every part is built, so a failed attempt leaves kSonic null and the
        // next call tries again.
        kSonic = new KSonic(runtime, sessionClient, new SonicSessionHolder());
        return kSonic;
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ActivityRetainedComponentBuilder() {
            @Override
            public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
                // The holder is ignored, and each build returns a new retained component that
                // shares this singleton component.
                return this;
            }

            @Override
            public ActivityRetainedComponent build() {
                return new ActivityRetainedComponentImpl(self);
            }
        };
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
        return new ServiceComponentBuilder() {
            @Override
            public ServiceComponentBuilder service(Service service) {
                return this;
            }

            @Override
            public ServiceComponent build() {
                return new ServiceComponentImpl(self);
            }
        };
    }


    /** No build-time flag turns Hilt's fragment getContext() fix off. */
    @Override
    public java.util.Set<Boolean> getDisableFragmentGetContextFix() {
        return java.util.Collections.emptySet();
    }
}
