// Stand-in for core's ViewCompat flag getters.
package viewcompat;

import android.view.View;

public final class ViewFlags {
    private ViewFlags() {
    }

    public static boolean fitsSystemWindows(View view) {
        return view.getFitsSystemWindows();
    }
}
