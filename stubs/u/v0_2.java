// Stand-in for CameraX's MutableOptionsBundle: an options bundle that can be written.
package u;

public class v0_2 extends x0_2 {
    protected v0_2() {
        super(null);
    }

    /** A new empty bundle. */
    public static v0_2 b() {
        return new v0_2();
    }

    /** A new bundle holding a copy of config's options. */
    public static v0_2 c(d0_2 config) {
        v0_2 bundle = new v0_2();
        for (Object o : config.p()) {
            c_2 option = (c_2) o;
            bundle.g(option, config.Z(option), config.t(option));
        }
        return bundle;
    }

    /** Inserts the option with OPTIONAL priority. */
    public void e(c_2 option, Object value) {
        g(option, c0_2.OPTIONAL, value);
    }

    /** Inserts the option; a value already stored with a higher priority is kept. */
    public void g(c_2 option, c0_2 priority, Object value) {
        c0_2 existing = this.priorities.get(option);
        if (existing != null && existing.ordinal() < priority.ordinal()) {
            return;
        }
        this.values.put(option, value);
        this.priorities.put(option, priority);
    }
}
