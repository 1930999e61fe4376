/*
 * Builds one of five singleton bindings, chosen by the integer id it was created with.
 * SingletonComponentImpl wraps each instance in DoubleCheck, so each id's object is built once and
 * then reused. Bindings that need another one read it back through the component's cached
 * providers. That way the preferences util wraps the same SharedPreferences, and the language
 * helper gets the same util.
 */
package app.di;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.GsonBuilder;

import app.state.Checks;
import app.voip.notify.CallNotifier;
import context.ContextModule;
import dagger.hilt.android.internal.Contexts;
import javax.inject.Provider;
import utils.LanguageUtil;
import utils.SharedPreferencesUtil;

public final class SingletonProvider implements Provider {
    public final SingletonComponentImpl singletonComponent;
    public final int providerId;

    public SingletonProvider(SingletonComponentImpl singletonComponent, int providerId) {
        this.singletonComponent = singletonComponent;
        this.providerId = providerId;
    }

    @Override
    public final Object get() {
        SingletonComponentImpl singletonComponentImpl = this.singletonComponent;
        // The id selects which singleton binding this provider creates.
        switch (providerId) {
            case 0:
                // Pulls id 1 through the cached provider, so this wrapper holds the one shared
                // SharedPreferences instance.
                return new SharedPreferencesUtil((SharedPreferences) singletonComponentImpl.sharedPreferencesProvider.get());
            case 1:
                CallNotifier appModule = singletonComponentImpl.appModule;
                ContextModule application = singletonComponentImpl.appContextModule;
                Context it = Contexts.getApplication(application.applicationContext);
                // The application must resolve from the stored context, and a null result throws
                // before preferences are opened.
                if (it == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
                }
                appModule.getClass();


                // MODE_PRIVATE keeps the preferences file readable only by this app.
                SharedPreferences sharedPreferences = it.getSharedPreferences("USmartGo", Context.MODE_PRIVATE);
                Checks.checkNotNullValue(sharedPreferences, "application.getSharedPre…o\", Context.MODE_PRIVATE)");
                return sharedPreferences;
            case 2:
                return new AppExecutors();
            case 3:
                singletonComponentImpl.appModule.getClass();

                return new GsonBuilder().create();
            // Reads the preferences util provider (id 0), so the language helper shares the same
            // preferences wrapper.
            case 4:
                LanguageUtil languageUtil = new LanguageUtil();
                languageUtil.sharedPreferencesUtil = (SharedPreferencesUtil) singletonComponentImpl.sharedPreferencesUtilProvider.get();

                return languageUtil;
            default:
                // An id outside 0 to 4 is a construction error and fails with the id as its
                // message.
                throw new AssertionError(this.providerId);
        }
    }
}
