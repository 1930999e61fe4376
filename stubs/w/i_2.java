// Stand-in for merged static helpers: a Preconditions argument check (CameraX) and the owner lookup
// of fragment-ktx's viewModels() (the owner is produced lazily).
package w;

import androidx.lifecycle.ViewModelStoreOwner;

public final class i_2 {
    private i_2() {
    }

    /** Throws IllegalArgumentException with message unless condition holds. */
    public static void d(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    /** The owner held by the lazy owner producer. */
    public static ViewModelStoreOwner a(Object lazyOwner) {
        return (ViewModelStoreOwner) ((kotlin.Lazy) lazyOwner).getValue();
    }
}
