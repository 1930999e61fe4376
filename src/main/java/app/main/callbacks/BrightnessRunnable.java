/*
 * Runnable that sets the host activity window's screen brightness to the value captured at
 * construction.
 */
package app.main.callbacks;

import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import app.state.Checks;
import com.dalronex.usmartgo.ui.main.MainFragment;

public final class BrightnessRunnable implements Runnable {
    public final MainFragment fragment;
    public final float brightness;

    public BrightnessRunnable(MainFragment fragment, float brightness) {
        this.fragment = fragment;
        this.brightness = brightness;
    }

    @Override
    public final void run() {
        Fragment fragment = this.fragment;
        Checks.checkNotNull(fragment, "this$0");
        // The attributes are read, changed and written back with setAttributes, because changing
        // the field alone does not reach the window. requireActivity throws if the fragment is
        // detached when this runs.
        WindowManager.LayoutParams attributes = fragment.requireActivity().getWindow().getAttributes();
        attributes.screenBrightness = this.brightness;
        fragment.requireActivity().getWindow().setAttributes(attributes);
    }
}
