package app.main.callbacks;

import app.state.Checks;
import com.dalronex.usmartgo.ui.main.MainFragment;
import com.lzf.easyfloat.callbacks.NotifyListener;

/**
 * Used as the invoke-view callback of the floating camera window. Each notify passes 1 and the
 * notify_tips key to SharedPreferencesUtil.put, which stores 1 under notify_tips.
 */
public final class NotifyTipsCallback implements NotifyListener {
    public final MainFragment fragment;

    public NotifyTipsCallback(MainFragment fragment) {
        this.fragment = fragment;
    }

    public final void onNotify() {
        MainFragment fragment = this.fragment;
        Checks.checkNotNull(fragment, "this$0");
        fragment.getSharedPreferencesUtil().put(1, (String) "notify_tips");
    }
}
