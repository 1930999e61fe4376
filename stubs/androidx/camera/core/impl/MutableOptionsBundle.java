// Stand-in for CameraX's MutableOptionsBundle: an options bundle that can be written.
package androidx.camera.core.impl;

public class MutableOptionsBundle extends OptionsBundle {
    protected MutableOptionsBundle() {
        super(null);
    }

    /** A new empty bundle. */
    public static MutableOptionsBundle create() {
        return new MutableOptionsBundle();
    }

    /** A new bundle holding a copy of config's options. */
    public static MutableOptionsBundle from(Config config) {
        MutableOptionsBundle bundle = new MutableOptionsBundle();
        for (Object o : config.listOptions()) {
            Config.Option option = (Config.Option) o;
            bundle.insertOption(option, config.getOptionPriority(option), config.retrieveOption(option));
        }
        return bundle;
    }

    /** Inserts the option with OPTIONAL priority. */
    public void insertOption(Config.Option option, Object value) {
        insertOption(option, Config.OptionPriority.OPTIONAL, value);
    }

    /** Inserts the option; a value already stored with a higher priority is kept. */
    public void insertOption(Config.Option option, Config.OptionPriority priority, Object value) {
        Config.OptionPriority existing = this.priorities.get(option);
        // An equal REQUIRED priority silently overwrites here, whereas CameraX throws when two
        // differing REQUIRED values meet.
        if (existing != null && existing.ordinal() < priority.ordinal()) {
            return;
        }
        this.values.put(option, value);
        this.priorities.put(option, priority);
    }
}
