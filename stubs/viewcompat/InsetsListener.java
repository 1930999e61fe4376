// Stand-in for core's OnApplyWindowInsetsListener, typed with WindowInsetsWrapper.
package viewcompat;

import android.view.View;

public interface InsetsListener {
    WindowInsetsWrapper onApplyWindowInsets(View view, WindowInsetsWrapper insets);
}
