/*
 * Tracks whether the whole app is in the foreground through a static flag that onStart clears and
 * onStop sets. The other callbacks only forward to the default implementations. USmartGoApp
 * registers it with the process lifecycle, so the flag follows app-wide start and stop rather than
 * single screens.
 */
package com.dalronex.usmartgo.common;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import logging.LogConfig;

public final class AppLifecycle implements androidx.lifecycle.DefaultLifecycleObserver {

    @Override
    public final void onPause(LifecycleOwner owner) {
        androidx.lifecycle.DefaultLifecycleObserver.super.onPause(owner);
        int level = LogConfig.level;
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        androidx.lifecycle.DefaultLifecycleObserver.super.onStart(owner);
        inBackground = false;
        int level = LogConfig.level;
    }

    @Override
    public final void onCreate(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onCreate(owner);
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
        androidx.lifecycle.DefaultLifecycleObserver.super.onStop(owner);
        inBackground = true;
        int level = LogConfig.level;
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onDestroy(owner);
    }

    /**
     * Starts true, so the app counts as in the background until the first onStart arrives.
     */
    public static boolean inBackground = true;
}
