/*
 * Base fragment that supplies Hilt dependencies to MainFragment. The fragment component is created
 * lazily, at most once, under a lock. On attach it wraps the host context, then fills
 * MainFragment's fields from the singleton component once per instance. getContext and the layout
 * inflater return wrappers bound to this fragment, and the default ViewModel factory is wrapped so
 * a named view model is built through a view model component. Because injectFields casts this to
 * MainFragment, any other subclass fails on attach.
 */
package app.main.callbacks;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.MutableContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.di.ActivityComponentImpl;
import app.di.ActivityRetainedComponentImpl;
import app.di.AppExecutors;
import app.di.FragmentComponentImpl;
import app.di.SingletonComponentImpl;
import app.state.Checks;
import builder.ViewModelComponentBuilder;
import com.google.gson.Gson;
import com.dalronex.kiwiotbaselib.jsbridge.BridgeWebView;
import com.dalronex.usmartgo.ui.main.MainFragment;
import dagger.hilt.EntryPoints;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.Contexts;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import lifecycle.FragmentEntryPoint;
import lifecycle.ViewModelFactory;
import utils.LanguageUtil;
import utils.SharedPreferencesUtil;

import java.util.Collections;
import java.util.Set;

public abstract class HiltFragmentBase extends Fragment implements GeneratedComponentManager {
    /**
     * Wrapper returned by getContext. It is created once, by initComponentManager.
     */
    public ContextWrapper componentManager;

    /**
     * Volatile so the double-checked creation below publishes a fully built manager to other
     * threads.
     */
    public volatile FragmentComponentManager generatedComponent;

    public final Object componentLock = new Object();

    /**
     * Set from FragmentGetContextFix when the wrapper is made. While it is false and the base
     * context is null, getContext returns null.
     */
    public boolean injected = false;

    //同步模式获取injector实例
    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The first read skips the lock once the manager exists, and the
        // second read stops two threads from each creating one.
        if (generatedComponent == null) {
            synchronized (componentLock) {
                if (generatedComponent == null) {
                    generatedComponent = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponent.generatedComponent();
    }

    //返回上下文时初始化componentManager
    @Override
    public final Context getContext() {
        // Returns null before attach. When injected is true, the wrapper is still returned after
        // the base context is gone.
        if (super.getContext() == null && !injected) {
            return null;
        }
        this.initComponentManager();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
        // Reaches the activity component through the fragment entry point to get the singleton and
        // retained components the builder needs.
        ActivityComponentImpl activityComponent = ((FragmentComponentImpl) (FragmentEntryPoint) EntryPoints.get(this, FragmentEntryPoint.class)).activityComponent;
        activityComponent.getClass();
        // Names the one view model class handed to ViewModelFactory, together with the default
        // factory and the view model component builder.
        Set set = Collections.singleton("com.dalronex.usmartgo.ui.main.MainViewModel");
        ActivityRetainedComponentImpl retainedComponent = activityComponent.activityRetainedComponent;
        SingletonComponentImpl singletonComponent = activityComponent.singletonComponent;
        ViewModelComponentBuilder builder = new ViewModelComponentBuilder(singletonComponent, retainedComponent);
        getArguments();
        defaultFactory.getClass();
        return new ViewModelFactory(set, defaultFactory, builder);
    }

    //初始化componentManager
    public final void initComponentManager() {
        if (componentManager == null) {
            // Reads the base context through super rather than through the overriding getContext,
            // which calls back into this method.
            final Context context = super.getContext();
            componentManager = FragmentComponentManager.createContextWrapper(context, this);
            injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public boolean injectionDone = false;
    public final void injectFields() {
        // The flag is set before the work, so a later call from either onAttach overload does
        // nothing.
        if (!injectionDone) {
            injectionDone = true;
            final FragmentInjector injector  = (FragmentInjector) generatedComponent();
            // Any subclass other than MainFragment fails here with ClassCastException.
            MainFragment fragment = (MainFragment) this;
            SingletonComponentImpl singletonComponent = ((FragmentComponentImpl) injector).singletonComponent;
            fragment.mKSonic = singletonComponent.createInteractor();
            fragment.gson = (Gson) singletonComponent.gsonProvider.get();
            fragment.appExecutors = (AppExecutors) singletonComponent.appExecutorsProvider.get();
            Application application = Contexts.getApplication(singletonComponent.appContextModule.applicationContext);
            // Throws when the application context yields no Application, before any bridge view is
            // built.
            if (application == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
            }
            Gson gson = (Gson) singletonComponent.gsonProvider.get();
            singletonComponent.appModule.getClass();
            Checks.checkNotNull(gson, "gson");
            // The bridge view is built on a MutableContextWrapper around the application, not on
            // the fragment's context.
            BridgeWebView view = new BridgeWebView(new MutableContextWrapper(application));
            view.setGson(gson);
            fragment.bridgeWebview = view;
            fragment.sharedPreferencesUtil = (SharedPreferencesUtil) singletonComponent.sharedPreferencesUtilProvider.get();
            fragment.languageUtil = (LanguageUtil) singletonComponent.languageUtilProvider.get();
        }
    }

    //初始化componentManager
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        injectFields();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater get a context wrapper bound to this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Walks down the wrapper chain to the first Activity. If the stored wrapper was made for a
        // different activity, the state check below fails. With no wrapper yet, the check passes.
        Context innerContext = componentManager;
        boolean widthHiltActivity = true;
        if (innerContext != null) {
            while (innerContext instanceof ContextWrapper && !(innerContext instanceof Activity)) {
                innerContext = ((ContextWrapper) innerContext).getBaseContext();
            }
            widthHiltActivity = innerContext == activity ? true : false;
        }
        Checks.checkState(widthHiltActivity, "onAttach called multiple times with different Context! " +
                "Hilt Fragments should not be retained.");

        // Both onAttach overloads run these steps, and the null check and injectionDone flag keep
        // a second call from repeating the work.
        this.initComponentManager();
        this.injectFields();
    }
}
