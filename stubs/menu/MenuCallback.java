// Stand-in for appcompat's MenuItemHoverListener: hover enters (c) and leaves (s) an item.
package menu;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

public interface MenuCallback {
    void c(MenuBuilder menu, MenuItem item);

    void s(MenuBuilder menu, MenuItem item);
}
