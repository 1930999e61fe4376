// Stand-in for CameraX's Config: read access to a set of options.
package u;

import java.util.Set;

public interface d0_2 {
    /** Value of the option, or defaultValue when it is absent. */
    Object Q(c_2 option, Object defaultValue);

    /** Value of the option; throws IllegalArgumentException when it is absent. */
    Object t(c_2 option);

    /** Priority the option was stored with. */
    c0_2 Z(c_2 option);

    /** The options that are set. */
    Set p();

    /** Passes every option to the matcher until it returns false. */
    void f(m.n0_2 matcher);
}
