// Stand-in for EasyFloat's Builder: collects a FloatConfig and shows the window it describes.
package com.lzf.easyfloat.window;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.lzf.easyfloat.data.FloatConfig;
import com.lzf.easyfloat.manager.FloatWindowManager;

public final class FloatBuilder {
    public final Context context;
    public final FloatConfig config = new FloatConfig();

    public FloatBuilder(Context activity) {
        this.context = activity;
    }

    /** Adds the window to the current activity. */
    public void show() {
        if (!(this.context instanceof Activity)) {
            showError("Context exception. Activity float need to pass in a activity context.");
            return;
        }
        FloatWindowManager.create((Activity) this.context, this.config);
    }

    /** Reports why the window was not created. */
    public void showError(String reason) {
        Log.w("EasyFloat", reason);
    }
}
