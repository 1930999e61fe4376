// Stand-in for CameraX's MutableOptionsBundle under the names the component delegate uses: the
// same store as MutableOptionsBundle, read through Options (OptionPriority mirrors Config.OptionPriority, highest first).
package config;

import events.EventTarget;

import java.util.Collections;
import java.util.Set;

import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.MutableOptionsBundle;

public final class MutableOptions extends MutableOptionsBundle implements Options {
    private MutableOptions() {
    }

    /** A new empty store. */
    public static MutableOptions create() {
        return new MutableOptions();
    }

    /** Stores the value with OPTIONAL priority; a value stored with a higher priority is kept. */
    public void insertOption(OptionKey key, Object value) {
        super.insertOption(key, value);
    }

    private static config.OptionPriority toOptionPriority(Config.OptionPriority priority) {
        return priority == null ? null : config.OptionPriority.values()[priority.ordinal()];
    }

    @Override
    public boolean containsOption(OptionKey key) {
        return this.values.containsKey(key);
    }

    @Override
    public config.OptionPriority getOptionPriority(OptionKey key) {
        return toOptionPriority(super.getOptionPriority(key));
    }

    @Override
    public Set getOptionKeys() {
        return listOptions();
    }

    @Override
    public Object getOption(OptionKey key) {
        return retrieveOption(key);
    }

    @Override
    public Object getOption(OptionKey key, Object defaultValue) {
        return retrieveOption(key, defaultValue);
    }

    @Override
    public Set getOptionSet(OptionKey key) {
        // This gives at most one priority, the one stored for the key, whereas a CameraX bundle
        // can keep one value per priority for the same option and returns all of them here.
        config.OptionPriority priority = toOptionPriority(this.priorities.get(key));
        return priority == null ? Collections.emptySet() : Collections.singleton(priority);
    }

    @Override
    public Object retrieveOptionWithPriority(OptionKey key, config.OptionPriority priority) {
        if (toOptionPriority(this.priorities.get(key)) != priority) {
            throw new IllegalArgumentException("Option does not exist: " + key + " with priority=" + priority);
        }
        return this.values.get(key);
    }

    @Override
    public void findOptions(EventTarget matcher) {
        for (Config.Option key : this.values.keySet()) {
            if (!matcher.onOptionMatched((OptionKey) key)) {
                return;
            }
        }
    }
}
