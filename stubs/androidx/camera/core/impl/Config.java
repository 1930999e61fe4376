// Stand-in for CameraX's Config: read access to a set of options.
package androidx.camera.core.impl;

import java.util.Set;

public interface Config {
    /** Value of the option, or defaultValue when it is absent. */
    Object retrieveOption(Option option, Object defaultValue);

    /** Value of the option; throws IllegalArgumentException when it is absent. */
    Object retrieveOption(Option option);

    /** Priority the option was stored with. */
    OptionPriority getOptionPriority(Option option);

    /** The options that are set. */
    Set listOptions();

    /** Passes every option to the matcher until it returns false. */
    void findOptions(OptionMatcher matcher);

    /** Stand-in for CameraX's Config.Option: a typed option key, equal by id. */
    class Option {
        public final String id;
        public final Class valueClass;

        public Option(String id, Class valueClass) {
            this.id = id;
            this.valueClass = valueClass;
        }

        @Override
        public boolean equals(Object other) {
            // Equality here looks at the id alone, while CameraX's Option also compares the value
            // class and token.
            return other instanceof Option && ((Option) other).id.equals(this.id);
        }

        @Override
        public int hashCode() {
            return this.id.hashCode();
        }

        @Override
        public String toString() {
            return "Option(" + this.id + ")";
        }
    }

    /** Stand-in for CameraX's Config.OptionPriority (highest first). */
    enum OptionPriority {
        ALWAYS_OVERRIDE,
        REQUIRED,
        OPTIONAL
    }

    /** Stand-in for CameraX's Config.OptionMatcher: visits options, returning false to stop. */
    interface OptionMatcher {
        boolean onOptionMatched(Option option);
    }
}
