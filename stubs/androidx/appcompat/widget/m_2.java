// Stand-in for appcompat's ActionMenuPresenter state read by its popup callback: the presenter's
// callback (e) and its own menu (c).
package androidx.appcompat.widget;

import androidx.appcompat.view.menu.MenuBuilder;

import androidx.appcompat.view.menu.MenuPresenter;

public class m_2 {
    public MenuPresenter.Callback e;
    public MenuBuilder c;
}
