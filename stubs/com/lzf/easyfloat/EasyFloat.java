// Stand-in for EasyFloat's entry point: looks float windows up by tag.
package com.lzf.easyfloat;

import android.view.View;

import com.lzf.easyfloat.manager.FloatWindowManager;

public final class EasyFloat {
    private EasyFloat() {
    }

    /** The layout view of the window with that tag, or null. */
    public static View getFloatView(String tag) {
        return FloatWindowManager.getFloatView(tag);
    }

    /** True if the window with that tag exists and is shown. */
    public static boolean isShow(String tag) {
        return FloatWindowManager.isShow(tag);
    }
}
