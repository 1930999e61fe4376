// Stand-in for the measurement library's list of flag suppliers (renamed). The measurement
// service is not part of this build, so no supplier is registered.
package shared;

import java.util.Collections;
import java.util.List;

public final class FlagSuppliers {
    public static final List<ValueSupplier> all = Collections.emptyList();

    private FlagSuppliers() {
    }
}
