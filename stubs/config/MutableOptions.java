// Stand-in for CameraX's MutableOptionsBundle: an Options store that can be written.
package config;

import events.EventTarget;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class MutableOptions implements Options {
    private final Map<OptionKey, Object> values = new LinkedHashMap<>();
    private final Map<OptionKey, OptionPriority> priorities = new LinkedHashMap<>();

    private MutableOptions() {
    }

    /** A new empty store. */
    public static MutableOptions create() {
        return new MutableOptions();
    }

    /** Stores the value with OPTIONAL priority; a value stored with a higher priority is kept. */
    public void insertOption(OptionKey key, Object value) {
        OptionPriority existing = this.priorities.get(key);
        if (existing != null && existing.ordinal() < OptionPriority.OPTIONAL.ordinal()) {
            return;
        }
        this.values.put(key, value);
        this.priorities.put(key, OptionPriority.OPTIONAL);
    }

    @Override
    public boolean containsOption(OptionKey key) {
        return this.values.containsKey(key);
    }

    @Override
    public OptionPriority getOptionPriority(OptionKey key) {
        OptionPriority priority = this.priorities.get(key);
        if (priority == null) {
            throw new IllegalArgumentException("Option does not exist: " + key);
        }
        return priority;
    }

    @Override
    public Set getOptionKeys() {
        return Collections.unmodifiableSet(this.values.keySet());
    }

    @Override
    public Object getOption(OptionKey key) {
        if (!this.values.containsKey(key)) {
            throw new IllegalArgumentException("Option does not exist: " + key);
        }
        return this.values.get(key);
    }

    @Override
    public Object getOption(OptionKey key, Object defaultValue) {
        return this.values.containsKey(key) ? this.values.get(key) : defaultValue;
    }

    @Override
    public Set getOptionSet(OptionKey key) {
        OptionPriority priority = this.priorities.get(key);
        return priority == null ? Collections.emptySet() : Collections.singleton(priority);
    }

    @Override
    public Object setOption(OptionKey key, OptionPriority priority) {
        if (this.priorities.get(key) != priority) {
            throw new IllegalArgumentException("Option does not exist: " + key + " with priority=" + priority);
        }
        return this.values.get(key);
    }

    @Override
    public void f(EventTarget matcher) {
        for (OptionKey key : this.values.keySet()) {
            if (!matcher.onOptionMatched(key)) {
                return;
            }
        }
    }
}
