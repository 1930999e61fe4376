package app.di;

import android.content.Context;

import app.voip.notify.CallNotifier;
import application.AppComponent;
import component.ComponentMarker;
import context.ContextModule;
import data.DataCache;
import data.DataHelper;
import data.UserDataUtil;
import provider.InstanceProvider;
import scope.CachedProvider;
import support.Interactor;

/**
 * Application-wide component; it owns the singleton providers and is the root that every other
 * component references.
 */
public final class SingletonComponentImpl implements ApplicationInjector, AppComponent,
        dagger.hilt.android.internal.managers.d_2, dagger.hilt.android.internal.managers.j_2, ComponentMarker {
    public final ContextModule appContextModule;
    public final SingletonComponentImpl self = this;
    public InstanceProvider sharedPreferencesProvider;
    public InstanceProvider repositoryProvider;
    public InstanceProvider executorsProvider;
    public InstanceProvider gsonProvider;
    public InstanceProvider settingsProvider;
    public final CallNotifier appModule;

    public SingletonComponentImpl(CallNotifier appModule, ContextModule applicationContextModule) {
        this.appModule = appModule;
        this.appContextModule = applicationContextModule;
        // Ids map as 0 repository, 1 preferences, 2 executors, 3 Gson, 4 language settings. Each
        // is cached, so each object is created once per component.
        this.sharedPreferencesProvider = CachedProvider.of(new SingletonProvider(this, 1));
        this.repositoryProvider = CachedProvider.of(new SingletonProvider(this, 0));
        this.executorsProvider = CachedProvider.of(new SingletonProvider(this, 2));
        this.gsonProvider = CachedProvider.of(new SingletonProvider(this, 3));
        this.settingsProvider = CachedProvider.of(new SingletonProvider(this, 4));
    }

    /**
     * Builds a new interactor on every call; only the executors inside it are shared.
     */
    public final Interactor createInteractor() {
        AppExecutors executors = (AppExecutors) this.executorsProvider.get();
        ContextModule applicationContextModule = this.appContextModule;
        Context it = applicationContextModule.applicationContext;
        // A missing application context fails here, before any data helper is built.
        if (it == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }

        UserDataUtil dataUtil = new UserDataUtil(executors, it);
        DataHelper dataHelper = new DataHelper();
        // Data helper and cache are fresh per interactor, so state is not shared between
        // interactors.
        return new Interactor(dataUtil, dataHelper, new DataCache());
    }

}
