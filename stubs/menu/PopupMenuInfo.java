// Stand-in for appcompat's CascadingMenuPopup.CascadingMenuInfo: one shown level of a cascading menu.
package menu;

import androidx.appcompat.view.menu.MenuBuilder;

public final class PopupMenuInfo {
    public final MenuBuilder menu;

    public PopupMenuInfo(MenuBuilder menu) {
        this.menu = menu;
    }
}
