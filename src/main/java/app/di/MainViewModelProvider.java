/*
 * Creates a new MainViewModel on each get call, using the application from the singleton
 * component's context module. It then attaches a user-data helper built from the application
 * context and the singleton-cached Gson.
 */
package app.di;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;
import com.dalronex.usmartgo.ui.main.MainViewModel;

import dagger.hilt.android.internal.Contexts;
import data.UserDataUtil;
import javax.inject.Provider;

public final class MainViewModelProvider implements Provider {
    public final SingletonComponentImpl singletonComponent;
    public final ViewModelComponentImpl viewModelComponent;

    public MainViewModelProvider(SingletonComponentImpl singletonComponent, ViewModelComponentImpl viewModelComponent) {
        this.singletonComponent = singletonComponent;
        this.viewModelComponent = viewModelComponent;
    }

    @Override
    public final Object get() {
        Application it = Contexts.getApplication(singletonComponent.appContextModule.applicationContext);
        // A null application stops construction with a NullPointerException before any view model
        // is made.
        if (it == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }

        MainViewModel mainViewModel = new MainViewModel(it);
        ViewModelComponentImpl viewModelComponentImpl = viewModelComponent;
        SingletonComponentImpl singletonComponentImpl = viewModelComponentImpl.singletonComponent;
        Context context = singletonComponentImpl.appContextModule.applicationContext;
        if (context == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }

        // gsonProvider is wrapped in DoubleCheck, so all view models built here share one Gson
        // instance.
        Gson gson = (Gson) singletonComponentImpl.gsonProvider.get();
        mainViewModel.userDataUtil = new UserDataUtil(context, gson);
        return mainViewModel;
    }
}
