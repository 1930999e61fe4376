// Stand-in for CameraX's OptionsBundle: an immutable snapshot of options with their priorities.
package u;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class x0_2 implements d0_2 {
    /** The shared empty bundle. */
    public static final x0_2 c = new x0_2(null);

    protected final Map<c_2, Object> values = new LinkedHashMap<>();
    protected final Map<c_2, c0_2> priorities = new LinkedHashMap<>();

    /** Copies the options of source (none when it is null). */
    protected x0_2(d0_2 source) {
        if (source != null) {
            for (Object o : source.p()) {
                c_2 option = (c_2) o;
                this.values.put(option, source.t(option));
                this.priorities.put(option, source.Z(option));
            }
        }
    }

    /** Copies the options of config into a new bundle. */
    public static x0_2 a(d0_2 config) {
        return config == null ? c : new x0_2(config);
    }

    @Override
    public Object Q(c_2 option, Object defaultValue) {
        return this.values.containsKey(option) ? this.values.get(option) : defaultValue;
    }

    @Override
    public Object t(c_2 option) {
        if (!this.values.containsKey(option)) {
            throw new IllegalArgumentException("Option does not exist: " + option);
        }
        return this.values.get(option);
    }

    @Override
    public c0_2 Z(c_2 option) {
        c0_2 priority = this.priorities.get(option);
        if (priority == null) {
            throw new IllegalArgumentException("Option does not exist: " + option);
        }
        return priority;
    }

    @Override
    public Set p() {
        return Collections.unmodifiableSet(this.values.keySet());
    }

    @Override
    public void f(m.n0_2 matcher) {
        for (c_2 option : this.values.keySet()) {
            if (!matcher.a(option)) {
                return;
            }
        }
    }
}
