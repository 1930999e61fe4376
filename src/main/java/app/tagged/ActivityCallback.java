/*
 * When the activity's context becomes available, this listener marks the activity injected and
 * asks it for its generated component.
 */
package app.tagged;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.di.ActivityInjector;
import app.di.HiltBaseActivity;

/**
 * Context-available hook of the injected activity (kind 1): injects it once, which builds its
 * activity component.
 */
public final class ActivityCallback implements OnContextAvailableListener {
    public final HiltBaseActivity activity;
    public final int kind;

    public ActivityCallback(HiltBaseActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onContextAvailable(Context context) {
        // The flag is set before generatedComponent is called, so any later or re-entrant callback
        // for the same activity returns at once.
        if (!activity.injected) {
            activity.injected = true;
            ActivityInjector injector = (ActivityInjector) activity.generatedComponent();
        }
    }
}
