/*
 * Handles the result of the storage permission request made for saving an image. If storage is
 * marked do-not-ask-again, it shows CallNotifier's permission dialog, whose listeners open storage
 * settings or pass false to the callback. Otherwise it forwards the granted flag to the callback.
 */
package app.main.callbacks;

import android.content.Context;

import androidx.activity.result.ActivityResultCallback;

import app.jsbridge.ImageSaveCallback;
import app.state.Checks;
import app.voip.notify.CallNotifier;
import com.hjq.permissions.XXPermissions;
import com.dalronex.usmartgo.ui.main.MainFragment;
import kotlin.jvm.functions.Function1;

public final class StoragePermissionResultCallback implements ActivityResultCallback {
    public final MainFragment fragment;
    public final Function1 cb;

    public StoragePermissionResultCallback(MainFragment fragment, ImageSaveCallback imageSaveCb) {
        this.fragment = fragment;
        this.cb = imageSaveCb;
    }

    @Override
    public final void onActivityResult(Object result) {
        Boolean isGranted = (Boolean) result;
        MainFragment fragment = this.fragment;
        Checks.checkNotNull(fragment, "this$0");
        Function1 cb = this.cb;
        Checks.checkNotNull(cb, "$cb");
        // The do-not-ask-again check comes first, so a result carrying that mark leads to the
        // dialog, and the callback hears only through the CancelClickListener button.
        if (XXPermissions.isDoNotAskAgainPermissions(fragment.requireActivity(), "android.permission.WRITE_EXTERNAL_STORAGE")) {
            Context requireContext = fragment.requireContext();
            Checks.checkNotNullExpressionValue(requireContext, "requireContext()");
            CallNotifier.showPermissionDialog(requireContext, new PermissionDialogClickListener(fragment, 0), new CancelClickListener(0, cb));
        } else {
            // The result must be a non-null Boolean, and a null value fails this check before the
            // callback runs.
            Checks.checkNotNullExpressionValue(isGranted, "it");
            cb.invoke(isGranted);
        }
    }
}
