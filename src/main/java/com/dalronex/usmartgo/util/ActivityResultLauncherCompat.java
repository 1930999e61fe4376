/*
 * Registers an activity-result contract for a fragment at the right point in its lifecycle and
 * passes each result on to a callback that can be replaced. The constructor subscribes the object
 * to the fragment's lifecycle. onCreate then registers the object as the result callback and keeps
 * the launcher it gets back, onStart fails if there is still no launcher, and onDestroy
 * unsubscribes. Results reach onActivityResult and go to whatever the callback field holds at that
 * moment, so the callback can be set after registration.
 */
package com.dalronex.usmartgo.util;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public final class ActivityResultLauncherCompat<I, O> implements DefaultLifecycleObserver, ActivityResultCallback {
    public final ActivityResultContract<I, O> contract;
    public final ActivityResultCaller host;
    public final ActivityResultRegistry options;

    /**
     * Assigned from outside; results that arrive while it is null are dropped.
     */
    public ActivityResultCallback callback;
    public ActivityResultLauncher launcher;
    public final LifecycleOwner owner;

    public ActivityResultLauncherCompat(Fragment fragment, ActivityResultContract<I, O> contract) {
        this.host = fragment;
        this.contract = contract;
        this.options = null;
        this.owner = fragment;
        fragment.getLifecycle().addObserver(this);
    }

    @Override
    public final void onActivityResult(Object result) {
        // The field is read into a local once, so the null check and the call use the same value.
        ActivityResultCallback current = this.callback;
        if (current != null) {
            current.onActivityResult(result);
        }
    }

    @Override
    public final void onCreate(LifecycleOwner owner) {
        ActivityResultContract<I, O> contxt = this.contract;
        ActivityResultCaller caller = this.host;
        ActivityResultRegistry registry = this.options;
        ActivityResultLauncher registered;
        if (registry == null) {
            // The only constructor sets options to null, so registration takes this form and uses
            // the caller's own registry.
            registered = caller.registerForActivityResult(contxt, this);
        } else {
            registered = caller.registerForActivityResult(contxt, registry, this);
        }

        launcher = registered;
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        // Unsubscribing at destroy stops any further lifecycle callbacks from reaching this
        // object.
        this.owner.getLifecycle().removeObserver(this);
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
        if (this.launcher == null) {
            // Registration must happen in onCreate, which comes before ON_START, so a null
            // launcher here means onCreate did not run for this owner.
            throw new IllegalStateException("ActivityResultLauncherCompat must initialize before they are STARTED.");
        }
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
    }
}
