/*
 * Dialog button listener that turns an action code fixed at construction into one follow-up step
 * for a MainFragment. The step is either opening the system permission settings page, starting a
 * new location permission request, or showing a failure message.
 */
package app.main.callbacks;

import android.content.DialogInterface;
import android.widget.Toast;

import app.state.Checks;
import app.state.TipDisplay;
import com.hjq.permissions.XXPermissions;
import com.dalronex.usmartgo.ui.main.MainFragment;
import com.kwikset.apac.R;

/**
 * Positive-button handler. Action 0 opens storage settings, 1 requests location, 2 shows the wifi
 * failure tip, 3 shows the camera failure toast. Any other value opens settings for the
 * record-audio permission that the page's audio capture needs.
 */
public final class PermissionDialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final MainFragment fragment;


    public PermissionDialogClickListener(MainFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The button index i is ignored, and only the action chosen at construction matters.
        switch (this.action) {
            case 0: {
                Checks.checkNotNull(fragment, "this$0");
                // Opens the permission settings page, where a permission marked do-not-ask-again
                // can still be granted.
                XXPermissions.startPermissionActivity(this.fragment, "android.permission.WRITE_EXTERNAL_STORAGE");
                return;
            }
            case 1: {
                Checks.checkNotNull(fragment, "this$0");
                String[][] myPermissions = {{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"}};
                // Both location permissions are requested as one group, and
                // GpsWifiPermissionCallback receives the result.
                XXPermissions.with(fragment).permission(myPermissions).request(new app.main.callbacks.GpsWifiPermissionCallback(fragment));
                return;
            }
            case 2: {
                Checks.checkNotNull(fragment, "this$0");
                final TipDisplay tipDisplay = fragment.getMkWebFunction();
                String getWifiFailedText = fragment.getString(R.string.tips_get_wifi_faild);
                Checks.checkNotNullExpressionValue(getWifiFailedText, "getString(R.string.tips_get_wifi_faild)");
                // The failure text is shown through the fragment's TipDisplay with a null first
                // argument.
                tipDisplay.showText(null, getWifiFailedText);
                return;
            }
            case 3: {
                Checks.checkNotNull(fragment, "this$0");
                Toast.makeText(fragment.getContext(), R.string.permission_camera_failed, Toast.LENGTH_SHORT).show();
                return;
            }
            default: {
                Checks.checkNotNull(fragment, "this$0");
                MainFragment fragment = this.fragment;
                XXPermissions.startPermissionActivity(fragment, "android.permission.RECORD_AUDIO");
                return;
            }
        }
    }
}
