package base;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;

import utils.LanguageUtil;

/**
 * App base activity: starts in the language the user picked in the page, and lets subclasses
 * register hooks that run once the activity has a context.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void attachBaseContext(Context newBase) {
        // The context is wrapped before super, so even the first resource lookup uses the stored
        // language.
        super.attachBaseContext(LanguageUtil.applyStoredLanguage(newBase));
    }

    public final void addContextListener(OnContextAvailableListener listener) {
        // Hooks run when the context becomes available, so register them before that happens.
        addOnContextAvailableListener(listener);
    }
}
