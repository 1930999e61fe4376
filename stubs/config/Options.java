// Stand-in for CameraX's Config: read access to a set of options, each stored with a priority.
package config;

import events.EventTarget;

import java.util.Set;

public interface Options {
    boolean containsOption(OptionKey key);

    /** Priority the option was stored with; throws IllegalArgumentException when it is absent. */
    OptionPriority getOptionPriority(OptionKey key);

    /** The options that are set. */
    Set getOptionKeys();

    /** Value of the option; throws IllegalArgumentException when it is absent. */
    Object getOption(OptionKey key);

    /** Value of the option, or defaultValue when it is absent. */
    Object getOption(OptionKey key, Object defaultValue);

    /** The priorities the option is stored with (empty when it is absent). */
    Set getOptionSet(OptionKey key);

    /**
     * The value stored under key with exactly that priority; throws IllegalArgumentException when
     * there is none.
     */
    Object retrieveOptionWithPriority(OptionKey key, OptionPriority priority);

    /** Passes every option to the matcher until it returns false. */
    void findOptions(EventTarget matcher);
}
