/*
 * Permission callback with two modes chosen by constructor. Mode 0 carries a CameraConfig and,
 * once permission is granted, launches CameraStartCoroutine on the fragment's lifecycle scope with
 * the main dispatcher. Mode 1 carries a Function1 that receives the grant result as a Boolean. On
 * denial with do-not-ask-again, both modes show CallNotifier's permission dialog with a settings
 * button for the denied list. Otherwise mode 0 shows a camera failure toast and mode 1 passes
 * false to its callback.
 */
package app.main.callbacks;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import app.state.Checks;
import app.voip.notify.CallNotifier;
import com.hjq.permissions.OnPermissionCallback;
import com.dalronex.kiwiotbaselib.jsbridge.vo.CameraConfig;
import com.dalronex.usmartgo.ui.main.MainFragment;
import com.kwikset.apac.R;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.internal.MainDispatcherLoader;
import kotlinx.coroutines.scheduling.DefaultScheduler;

import java.util.List;

public final class CameraPermissionCallback implements OnPermissionCallback {
    public final MainFragment fragment;
    /**
     * Holds a CameraConfig in mode 0 and a Function1 in mode 1. The mode decides which cast is
     * applied, so the two must agree.
     */
    public final Object callback;
    public final int mode;

    public CameraPermissionCallback(MainFragment fragment, CameraConfig config) {
        this.mode = 0;
        this.fragment = fragment;
        this.callback = config;
    }

    public CameraPermissionCallback(MainFragment fragment, Function1 dispatchCb) {
        this.mode = 1;
        this.callback = dispatchCb;
        this.fragment = fragment;
    }

    @Override
    public final void onGranted(List list, boolean allGranted) {
        int i = this.mode;
        Object dispatchCb = this.callback;
        MainFragment fragment = this.fragment;
        // Any mode other than 0 takes the default branch, so it must hold a Function1.
        switch (i) {
            case 0:
                Checks.checkNotNull(list, "permissions");
                LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(fragment);
                DefaultScheduler mainDispatcher = DefaultScheduler.INSTANCE;
                // Launched on the fragment's lifecycle scope, so the coroutine is cancelled when
                // that lifecycle is destroyed. It runs on the main dispatcher because it creates
                // views.
                BuildersKt.launch(lifecycleScope, MainDispatcherLoader.dispatcher, CoroutineStart.DEFAULT, new CameraStartCoroutine(fragment, (CameraConfig) dispatchCb, null));
                return;
            default:
                // The grant flag then goes to the callback unchanged, so a partial grant arrives
                // as false.
                Checks.checkNotNull(list, "permissions");
                ((Function1) dispatchCb).invoke(allGranted);
                String tag = fragment.tag;
                return;
        }
    }

    @Override
    public final void onDenied(List list, boolean doNotAskAgain) {
        int i = this.mode;
        MainFragment fragment = this.fragment;
        switch (i) {
            case 0:
                Checks.checkNotNull(list, "permissions");
                // With doNotAskAgain the system will not prompt again, so the user is offered the
                // settings page instead.
                if (doNotAskAgain) {
                    Context requireContext = fragment.requireContext();
                    Checks.checkNotNullExpressionValue(requireContext, "requireContext()");
                    PermissionSettingsClickListener myPermissionsCb = new app.main.callbacks.PermissionSettingsClickListener(fragment, list, 1);
                    // Action 3 shows the same camera failure toast as the branch below.
                    app.main.callbacks.PermissionDialogClickListener permCb = new app.main.callbacks.PermissionDialogClickListener(fragment, 3);
                    CallNotifier.showPermissionDialog(requireContext, myPermissionsCb, permCb);
                } else {
                    Toast.makeText(fragment.getContext(), R.string.permission_camera_failed, Toast.LENGTH_SHORT).show();
                }
                return;
            default:
                Checks.checkNotNull(list, "permissions");
                // The interface's default onDenied runs before the mode-specific handling.
                OnPermissionCallback.super.onDenied(list, doNotAskAgain);
                Object dispatchCb = this.callback;
                if (doNotAskAgain) {
                    Context requireContext2 = fragment.requireContext();
                    Checks.checkNotNullExpressionValue(requireContext2, "requireContext()");

                    PermissionSettingsClickListener myPermissionsCb = new app.main.callbacks.PermissionSettingsClickListener(fragment, list, 2);
                    Function1 myPermissionsCb2 = (Function1) dispatchCb;
                    // CancelClickListener mode 1 passes false to the callback, so choosing that
                    // dialog button still reports the refusal.
                    CancelClickListener cancelListener = new CancelClickListener(1, (Function1) myPermissionsCb2);
                    CallNotifier.showPermissionDialog(requireContext2, myPermissionsCb, cancelListener);
                } else {
                    ((Function1) dispatchCb).invoke(Boolean.FALSE);
                }
                return;
        }
    }
}
