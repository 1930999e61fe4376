/*
 * Lifecycle observer with no callbacks; its constructor ignores the given context.
 */
package com.dalronex.usmartgo;

import android.content.Context;

import androidx.lifecycle.LifecycleObserver;

public final class MainLifecycleObserver implements LifecycleObserver {

    public MainLifecycleObserver(Context context) {
    }

}
