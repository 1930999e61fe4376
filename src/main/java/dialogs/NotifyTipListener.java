/*
 * Handles a press on either button of the notification prompt; the kind fixed at construction
 * decides what happens, and which button was pressed is not read.
 */
package dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import mainui.ViewModelOwner;

/**
 * Buttons of the notification prompt. Kind 0 opens the app's notification settings, kind 1 only
 * closes the prompt. Either records "notify_tips" = 1, so the prompt is not shown again.
 */
public final class NotifyTipListener implements DialogInterface.OnClickListener {
    public final Context context;
    public final ViewModelOwner owner;
    public final int kind;

    public NotifyTipListener(Context context, ViewModelOwner owner, int kind) {
        this.context = context;
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Saved first, as an int through SharedPreferencesUtil, so the prompt stays off even if
        // the settings screen fails to start; readers must pass an Integer default.
        owner.fragment.sharedPreferencesUtil.put(1, "notify_tips");
        if (kind == 0) {
            Intent intent = new Intent();
            // The per-app notification settings action exists from API 26; older systems open the
            // app details screen, addressed by a package: URI.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
            } else {
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", context.getPackageName(), null));
            }
            context.startActivity(intent);
        }
    }
}
