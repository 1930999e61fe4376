// Stand-in for CameraX's OptionsBundle: an immutable snapshot of options with their priorities.
package androidx.camera.core.impl;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Stores one value per option in insertion order, while CameraX keeps options sorted by id with a
 * value for each priority; from also copies every time, where CameraX returns a plain
 * OptionsBundle as is.
 */
public class OptionsBundle implements Config {
    /** The shared empty bundle. */
    public static final OptionsBundle EMPTY_BUNDLE = new OptionsBundle(null);

    protected final Map<Config.Option, Object> values = new LinkedHashMap<>();
    protected final Map<Config.Option, Config.OptionPriority> priorities = new LinkedHashMap<>();

    /** Copies the options of source (none when it is null). */
    protected OptionsBundle(Config source) {
        if (source != null) {
            for (Object o : source.listOptions()) {
                Config.Option option = (Config.Option) o;
                this.values.put(option, source.retrieveOption(option));
                this.priorities.put(option, source.getOptionPriority(option));
            }
        }
    }

    /** Copies the options of config into a new bundle. */
    public static OptionsBundle from(Config config) {
        return config == null ? EMPTY_BUNDLE : new OptionsBundle(config);
    }

    @Override
    public Object retrieveOption(Config.Option option, Object defaultValue) {
        return this.values.containsKey(option) ? this.values.get(option) : defaultValue;
    }

    @Override
    public Object retrieveOption(Config.Option option) {
        if (!this.values.containsKey(option)) {
            throw new IllegalArgumentException("Option does not exist: " + option);
        }
        return this.values.get(option);
    }

    @Override
    public Config.OptionPriority getOptionPriority(Config.Option option) {
        Config.OptionPriority priority = this.priorities.get(option);
        if (priority == null) {
            throw new IllegalArgumentException("Option does not exist: " + option);
        }
        return priority;
    }

    @Override
    public Set listOptions() {
        return Collections.unmodifiableSet(this.values.keySet());
    }

    @Override
    public void findOptions(Config.OptionMatcher matcher) {
        for (Config.Option option : this.values.keySet()) {
            if (!matcher.onOptionMatched(option)) {
                return;
            }
        }
    }
}
