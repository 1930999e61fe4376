/*
 * Lifecycle observer that clears the value held by an AutoClearedValue when its lifecycle reaches
 * ON_DESTROY, so the holder no longer references that value afterwards.
 */
package com.dalronex.kiwiotbaselib.util;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.wifi.notify.AutoClearedValue;

public final class AutoClearedValue$1 implements LifecycleObserver {
    public final AutoClearedValue autoClearedValue;

    public AutoClearedValue$1(AutoClearedValue autoClearedValue) {
        this.autoClearedValue = autoClearedValue;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void onDestroy() {
        autoClearedValue.value = null;
    }
}
