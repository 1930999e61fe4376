// Stand-in for appcompat's CascadingMenuPopup state read by the hover callback: its submenu
// handler and the levels shown, first to last.
package menu;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

public final class CascadingPopup {
    public final Handler handler;
    public final List<PopupMenuInfo> shownMenus = new ArrayList<>();

    public CascadingPopup(Handler handler) {
        this.handler = handler;
    }
}
