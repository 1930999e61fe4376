// Stand-in for appcompat's ActionMenuPresenter state read by its popup callback: the presenter's
// callback (e) and its own menu (c).
package androidx.appcompat.widget;

import androidx.appcompat.view.menu.MenuBuilder;

import menu.PresenterCallback;

public class m_2 {
    public PresenterCallback e;
    public MenuBuilder c;
}
