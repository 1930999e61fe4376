/*
 * Runnable whose action and direction are fixed when it is built, so it can be posted to act on a
 * MainFragment later. Each branch first checks that the fragment is non-null. The Wi-Fi,
 * secure-window and keep-screen-on branches also need the fragment attached, because
 * requireContext and requireActivity throw otherwise.
 */
package app.main.callbacks;

import android.content.Context;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import app.state.Checks;
import app.wifi.notify.WifiConstants;
import app.work.WifiConnector;
import com.hjq.permissions.XXPermissions;
import com.dalronex.usmartgo.ui.main.MainFragment;
import com.kwikset.apac.R;
import observers.WifiInfoObserver;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * One Runnable for four MainFragment actions, chosen by taskId. enable picks the on or off branch.
 * Any taskId other than 0, 1 or 2 takes the keep-screen-on branch.
 */
public final class MainFragmentTask implements Runnable {
    public final int taskId;
    public final boolean enable;
    public final MainFragment fragment;

    public MainFragmentTask(boolean enable, MainFragment fragment, int taskId) {
        this.taskId = taskId;
        this.enable = enable;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // Every branch returns after its own work, so only one action runs per call.
        switch (taskId) {
            case 0:
                Checks.checkNotNull(fragment, "this$0");
                if (enable) {
                    // Both branches only require ttad to be set. A null value fails through
                    // Checks.fail.
                    if (fragment.ttad == null) {
                        Checks.fail("ttad");
                        throw null;
                    }
                } else if (fragment.ttad == null) {
                    Checks.fail("ttad");
                    throw null;
                }
                return;
            case 1:
                Checks.checkNotNull(fragment, "this$0");
                // The same resultCallback instance is added on enable and removed on disable.
                WifiInfoObserver wifiObserver = fragment.resultCallback;
                if (enable) {
                    WifiConnector wifiConnector = WifiConstants.CONNECTOR;
                    Context requireContext = fragment.requireContext();
                    Checks.checkNotNullExpressionValue(requireContext, "requireContext()");
                    // Observing with the view lifecycle owner also ends the observation when the
                    // fragment's view is destroyed. getViewLifecycleOwner throws if the view does
                    // not exist yet.
                    wifiConnector.getNotifier(requireContext).observe(fragment.getViewLifecycleOwner(), wifiObserver);
                    Context requireContext2 = fragment.requireContext();
                    String[] locationPermissions = {"android.permission.ACCESS_COARSE_LOCATION",
                            "android.permission.ACCESS_FINE_LOCATION"};
                    // When the location permissions are reported as not granted, a dialog explains
                    // why and lets the user continue.
                    if (!XXPermissions.isGranted(requireContext2, new ArrayList(Arrays.asList(locationPermissions)))) {
                        Context requireContext3 = fragment.requireContext();
                        Checks.checkNotNullExpressionValue(requireContext3, "requireContext()");
                        // Action 1 runs a new location permission request. The negative button has
                        // no listener, so it only closes the dialog.
                        PermissionDialogClickListener myPermissionsCb = new PermissionDialogClickListener(fragment, 1);
                        AlertDialog.Builder showByDialog = new AlertDialog.Builder(requireContext3);
                        showByDialog.setMessage(R.string.permission_request_tips_location);
                        showByDialog.setPositiveButton(R.string.permission_setting, myPermissionsCb);
                        showByDialog.setNegativeButton(R.string.tips_cancel, null);
                        showByDialog.show();
                    }
                } else {
                    WifiConnector wifiConnector = WifiConstants.CONNECTOR;
                    Context requireContext3 = fragment.requireContext();
                    Checks.checkNotNullExpressionValue(requireContext3, "requireContext()");
                    wifiConnector.getNotifier(requireContext3).removeObserver(wifiObserver);
                }
                return;
            case 2:
                Checks.checkNotNull(fragment, "this$0");
                if (enable) {
                    // FLAG_SECURE is set on enable and cleared on disable. requireActivity
                    // throws if the fragment is detached.
                    fragment.requireActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
                } else {
                    // Clearing a flag that is not set leaves the window unchanged, so a repeated
                    // disable does nothing.
                    fragment.requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
                }
                return;
            default:
                Checks.checkNotNull(fragment, "this$0");
                // FLAG_KEEP_SCREEN_ON is a window flag, so it holds only while this activity's
                // window is visible.
                if (enable) {
                    fragment.requireActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                } else {
                    fragment.requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                }
                return;
        }
    }
}
