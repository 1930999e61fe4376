// Stand-in for androidx.navigation NavigatorProvider's cache of @Navigator.Name values by navigator class (private in the library).
package app.dispatch;

import java.util.HashMap;

public final class x0_2 {
    public static final HashMap<Class<?>, String> b = new HashMap<>();

    private x0_2() {
    }
}
