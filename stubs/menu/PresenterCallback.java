// Stand-in for appcompat's MenuPresenter.Callback: told when a menu closes or a submenu opens.
package menu;

import androidx.appcompat.view.menu.MenuBuilder;

public interface PresenterCallback {
    void onMenuChanged(MenuBuilder menu, boolean closeAllMenus);

    boolean onOpenSubMenu(MenuBuilder menu);
}
