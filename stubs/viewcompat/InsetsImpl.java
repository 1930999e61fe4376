// Stand-in for core's WindowInsetsCompat.Impl: the platform insets behind a WindowInsetsWrapper.
package viewcompat;

import android.view.WindowInsets;

public final class InsetsImpl {
    private final WindowInsets insets;

    public InsetsImpl(WindowInsets insets) {
        this.insets = insets;
    }

    public boolean isConsumed() {
        return this.insets.isConsumed();
    }
}
