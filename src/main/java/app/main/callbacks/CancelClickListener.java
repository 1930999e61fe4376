/*
 * Dialog click listener that reports a refusal by passing false to its Function1. Both modes do
 * the same thing and differ only in the name used in the null-check message. The clicked button
 * index is ignored.
 */
package app.main.callbacks;

import android.content.DialogInterface;

import app.state.Checks;
import com.dalronex.usmartgo.ui.main.MainFragment;
import kotlin.jvm.functions.Function1;

public final class CancelClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final Function1 callback;


    public CancelClickListener(int mode, Function1 callback) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface di, int i) {
        switch (this.mode) {
            case 0:
                Checks.checkNotNull(this.callback, "$cb");
                this.callback.invoke(Boolean.FALSE);
                return;
            default:
                Checks.checkNotNull(this.callback, "$cbk");
                this.callback.invoke(Boolean.FALSE);
                return;
        }
    }
}
