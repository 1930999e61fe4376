package app.wifi.notify;

import androidx.fragment.app.Fragment;

import com.dalronex.kiwiotbaselib.util.AutoClearedValue$1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

/**
 * Holds a value that the lifecycle observer attached in the constructor manages for the fragment.
 * It is a property delegate: {@code var binding: T by AutoClearedValue(this)}.
 */
public final class AutoClearedValue<T> implements ReadWriteProperty<Fragment, T> {
    public T value;

    public AutoClearedValue(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        fragment.getLifecycle().addObserver(new AutoClearedValue$1(this));
    }

    /** Throws once the value has been cleared (or before it is first set). */
    @Override
    public T getValue(Fragment thisRef, KProperty<?> property) {
        T current = value;
        if (current == null) {
            throw new IllegalStateException("should never call auto-cleared-value get when it might not be available");
        }
        return current;
    }

    @Override
    public void setValue(Fragment thisRef, KProperty<?> property, T newValue) {
        value = newValue;
    }
}
