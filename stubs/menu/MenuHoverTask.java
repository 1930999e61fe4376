// Stand-in for appcompat's CascadingMenuPopup hover runnable: closes the next shown level, then
// opens the hovered item's submenu when it has an enabled one.
package menu;

import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

import app.libinfo.ComponentDelegate;

public final class MenuHoverTask implements Runnable {
    private final ComponentDelegate delegate;
    private final PopupMenuInfo nextInfo;
    private final MenuItem item;
    private final MenuBuilder menu;
    private final int kind;

    public MenuHoverTask(ComponentDelegate delegate, PopupMenuInfo nextInfo, MenuItem item, MenuBuilder menu, int kind) {
        this.delegate = delegate;
        this.nextInfo = nextInfo;
        this.item = item;
        this.menu = menu;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (this.nextInfo != null) {
            // Closes without setting the popup's close-immediately flag, unlike appcompat's
            // runnable.
            this.nextInfo.menu.close(false);
        }
        if (this.item.isEnabled() && this.item.hasSubMenu()) {
            this.menu.performItemAction(this.item, Menu.FLAG_PERFORM_NO_CLOSE);
        }
    }
}
