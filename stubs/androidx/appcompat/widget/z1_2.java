// Stand-in for appcompat's MenuBuilder.Callback: an item is clicked, or the menu opens.
package androidx.appcompat.widget;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

public interface z1_2 {
    boolean onMenuItemClick(MenuBuilder menu, MenuItem item);

    void onMenuOpen(MenuBuilder menu);
}
