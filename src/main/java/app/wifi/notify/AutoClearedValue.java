package app.wifi.notify;

import androidx.fragment.app.Fragment;

import com.dalronex.kiwiotbaselib.util.AutoClearedValue$1;

import app.state.q_2;

/**
 * Holds a value that the lifecycle observer attached in the constructor manages for the fragment.
 */
public final class AutoClearedValue {
    public Object value;

    public AutoClearedValue(Fragment fragment) {
        q_2.k(fragment, "fragment");
        fragment.getLifecycle().addObserver(new AutoClearedValue$1(this));
    }
}
