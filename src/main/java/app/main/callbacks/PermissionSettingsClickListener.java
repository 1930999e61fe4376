/*
 * Dialog button listener that opens the system permission settings page for the permissions given
 * at construction. Kinds 0, 1 and 2 take a List of permission names and run the same steps. Any
 * other kind takes one permission name as a String.
 */
package app.main.callbacks;

import android.content.DialogInterface;

import app.state.Checks;
import com.hjq.permissions.XXPermissions;
import com.dalronex.usmartgo.ui.main.MainFragment;

import java.util.List;

public final class PermissionSettingsClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final MainFragment fragment;
    /**
     * A List for kinds 0 to 2 and a String otherwise. A mismatch fails with ClassCastException on
     * click.
     */
    public final Object permissions;

    public PermissionSettingsClickListener(MainFragment fragment, Object permissions, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.permissions = permissions;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        int tmp = this.kind;
        MainFragment owner = this.fragment;
        Object collection = this.permissions;
        switch (tmp) {
            // CameraPermissionCallback creates kind 1 in its camera mode and kind 2 in its
            // callback mode.
            case 0: {
                List collect = (List) collection;
                Checks.checkNotNull(owner, "this$0");
                Checks.checkNotNull(collect, "$permissions");
                XXPermissions.startPermissionActivity(owner, collect);
                return;
            }
            case 1: {
                List collect2 = (List) collection;
                Checks.checkNotNull(owner, "this$0");
                Checks.checkNotNull(collect2, "$permissions");
                XXPermissions.startPermissionActivity(owner, collect2);
                return;
            }
            case 2: {
                List collect3 = (List) collection;
                Checks.checkNotNull(owner, "this$0");
                Checks.checkNotNull(collect3, "$permissions");
                XXPermissions.startPermissionActivity(owner, collect3);
                return;
            }
            default:
                // The single name is wrapped in an array to match the array overload of
                // startPermissionActivity.
                String[] stringsPermission = {(String) collection};
                Checks.checkNotNull(owner, "this$0");
                XXPermissions.startPermissionActivity(owner, stringsPermission);
                return;
        }
    }
}
