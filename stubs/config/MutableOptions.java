// Stand-in for CameraX's MutableOptionsBundle under the names the component delegate uses: the
// same store as u.v0_2, read through Options (OptionPriority mirrors u.c0_2, highest first).
package config;

import events.EventTarget;

import java.util.Collections;
import java.util.Set;

import u.c0_2;
import u.c_2;
import u.v0_2;

public final class MutableOptions extends v0_2 implements Options {
    private MutableOptions() {
    }

    /** A new empty store. */
    public static MutableOptions create() {
        return new MutableOptions();
    }

    /** Stores the value with OPTIONAL priority; a value stored with a higher priority is kept. */
    public void insertOption(OptionKey key, Object value) {
        e(key, value);
    }

    private static OptionPriority toOptionPriority(c0_2 priority) {
        return priority == null ? null : OptionPriority.values()[priority.ordinal()];
    }

    @Override
    public boolean containsOption(OptionKey key) {
        return this.values.containsKey(key);
    }

    @Override
    public OptionPriority getOptionPriority(OptionKey key) {
        return toOptionPriority(Z(key));
    }

    @Override
    public Set getOptionKeys() {
        return p();
    }

    @Override
    public Object getOption(OptionKey key) {
        return t(key);
    }

    @Override
    public Object getOption(OptionKey key, Object defaultValue) {
        return Q(key, defaultValue);
    }

    @Override
    public Set getOptionSet(OptionKey key) {
        OptionPriority priority = toOptionPriority(this.priorities.get(key));
        return priority == null ? Collections.emptySet() : Collections.singleton(priority);
    }

    @Override
    public Object setOption(OptionKey key, OptionPriority priority) {
        if (toOptionPriority(this.priorities.get(key)) != priority) {
            throw new IllegalArgumentException("Option does not exist: " + key + " with priority=" + priority);
        }
        return this.values.get(key);
    }

    @Override
    public void f(EventTarget matcher) {
        for (c_2 key : this.values.keySet()) {
            if (!matcher.onOptionMatched((OptionKey) key)) {
                return;
            }
        }
    }
}
