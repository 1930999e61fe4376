// Stand-in for core's WindowInsetsCompat: wraps platform WindowInsets, equal when they are equal.
package viewcompat;

import android.view.WindowInsets;

import java.util.Objects;

public final class WindowInsetsWrapper {
    public final InsetsImpl impl;
    private final WindowInsets insets;

    public WindowInsetsWrapper(WindowInsets insets) {
        this.insets = insets;
        this.impl = new InsetsImpl(insets);
    }

    /** The system-window inset at the top, in pixels. */
    public int getTopInset() {
        return this.insets.getSystemWindowInsetTop();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof WindowInsetsWrapper && Objects.equals(((WindowInsetsWrapper) other).insets, this.insets);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.insets);
    }
}
