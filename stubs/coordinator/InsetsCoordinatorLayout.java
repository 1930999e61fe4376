// Stand-in for CoordinatorLayout's private insets state (the last insets n and the draw-status-bar
// flag o), which the real class keeps private; ComponentDelegate's insets listener writes them.
package coordinator;

import android.content.Context;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import viewcompat.WindowInsetsWrapper;

public class InsetsCoordinatorLayout extends CoordinatorLayout {
    /** The insets last applied, or null before any. */
    public WindowInsetsWrapper n;
    /** Whether a top inset exists, so the status-bar background is drawn. */
    public boolean o;

    public InsetsCoordinatorLayout(Context context) {
        super(context);
    }
}
