// Stand-in for EasyFloat's PermissionUtils: the overlay (draw over other apps) permission check.
package com.lzf.easyfloat.utils;

import android.content.Context;
import android.provider.Settings;

public final class PermissionUtils {
    private PermissionUtils() {
    }

    public static boolean hasOverlayPermission(Context context) {
        // Only the platform check, which needs API 23; EasyFloat also has vendor checks for older
        // releases.
        return Settings.canDrawOverlays(context);
    }
}
