// Stand-in for appcompat's MenuPresenter.Callback under its renamed form (b = onCloseMenu, g = onOpenSubMenu).
package j;

import androidx.appcompat.view.menu.MenuBuilder;

public interface b0_2 {
    void b(MenuBuilder menu, boolean allMenusAreClosing);

    boolean g(MenuBuilder menu);
}
