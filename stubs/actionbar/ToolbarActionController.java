// Stand-in for appcompat's ToolbarActionBar state read by its menu callback: the decor toolbar and
// the window callback.
package actionbar;

import android.view.Window;

import androidx.appcompat.widget.DecorToolbar;

public final class ToolbarActionController {
    public final DecorToolbar decorToolbar;
    public final Window.Callback windowCallback;

    public ToolbarActionController(DecorToolbar decorToolbar, Window.Callback windowCallback) {
        this.decorToolbar = decorToolbar;
        this.windowCallback = windowCallback;
    }
}
