/*
 * Holds a start-activity-for-result launcher that is registered on a supplied
 * ActivityResultRegistry when its lifecycle owner is created. Results go to a StartResultCallback
 * that wraps this object. The remaining lifecycle callbacks only defer to the default behaviour.
 */
package com.dalronex.usmartgo.util;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function1;

import results.StartResultCallback;

public final class ActivityStartUtil implements DefaultLifecycleObserver {
    public final ActivityResultRegistry registry;
    public ActivityResultLauncher launcher;
    public Function1 startHelper;

    public ActivityStartUtil(ActivityResultRegistry registry) {
        this.registry = registry;
    }

    @Override
    public final void onCreate(LifecycleOwner owner) {
        ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();
        StartResultCallback callback = new StartResultCallback(this);
        // Registering with the owner ties the entry to that lifecycle. The registry unregisters it
        // on destroy, and register must run before the owner reaches STARTED, which onCreate
        // satisfies. The key is fixed, so every instance on one registry uses the same entry name.
        this.launcher = this.registry.register("key", owner, contract, callback);
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onDestroy(owner);
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
    }
}
