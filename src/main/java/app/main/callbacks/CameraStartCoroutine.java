/*
 * Builds the floating camera window from a CameraConfig and shows it with EasyFloat. invokeSuspend
 * turns the config into CameraSettings and creates a CameraView. It routes the view's frame and
 * frame-info listeners to VideoFrameHandler, then sets the window's layout, invoke view, show and
 * side patterns, gravity, offset, dragging and tag. As with the other coroutine bodies here,
 * invoke runs invokeSuspend at once, and it never suspends.
 */
package app.main.callbacks;

import android.app.Activity;
import android.content.Context;
import android.util.Size;

import androidx.fragment.app.FragmentActivity;

import app.state.Checks;
import camera.CameraSettings;
import com.dalronex.kiwiotbaselib.jsbridge.vo.CameraConfig;
import com.dalronex.usmartgo.ui.main.MainFragment;
import com.dalronex.usmartgo.widget.CameraView;
import com.lzf.easyfloat.data.FloatConfig;
import kotlin.Pair;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import coroutines.CoroutineUtils;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import com.lzf.easyfloat.enums.ShowPattern;
import com.lzf.easyfloat.enums.SidePattern;
import com.lzf.easyfloat.permission.FloatRequestFragment;
import com.lzf.easyfloat.utils.PermissionUtils;
import com.lzf.easyfloat.window.FloatBuilder;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CameraStartCoroutine extends ContinuationImpl implements Function2 {

    public final MainFragment fragment;
    public final CameraConfig config;

    public CameraStartCoroutine(MainFragment fragment, CameraConfig config, Continuation continuation) {
        super(continuation);
        this.fragment = fragment;
        this.config = config;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new CameraStartCoroutine(this.fragment, this.config, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CameraStartCoroutine coroutine = (CameraStartCoroutine) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineUtils.throwOnFailure(result);
        FragmentActivity activity = this.fragment.requireActivity();
        Checks.checkNotNullExpressionValue(activity, "requireActivity()");
        FloatBuilder bld = new FloatBuilder(activity);
        Context context = this.fragment.getContext();
        Checks.checkNotNull(context);

        CameraConfig config = this.config;
        Integer configFps = config.getFps();
        // Missing values fall back to 15 fps and a 320 by 480 size. Width and height arrive as
        // floats and are truncated, so a width of 320.9 becomes 320.
        int fps = configFps != null ? configFps.intValue() : 15;
        Float configWidth = config.getWidth();
        int defaultWidth = configWidth != null ? (int) configWidth.floatValue() : 320;
        Float configHeight = config.getHeight();
        int defaultHeight = configHeight != null ? (int) configHeight.floatValue() : 480;
        Size defaultSize = new Size(defaultWidth, defaultHeight);
        CameraSettings cameraPreviewConfig = new CameraSettings(fps, config.getRotate(), defaultSize);
        // The cast requires getContext to return a Hilt fragment context wrapper. Any other
        // context throws ClassCastException here.
        CameraView camV = new CameraView((ViewComponentManager.FragmentContextWrapper) context, cameraPreviewConfig);
        // Frames go to the page as receiveVideo events; frame-size changes go to the kind-1 handler.
        camV.setOnDataGetListener(new VideoFrameHandler(fragment, 0));
        camV.setFrameInfoListener(new VideoFrameHandler(fragment, 1));
        NotifyTipsCallback _notify = new NotifyTipsCallback(fragment);

        bld.config.setLayoutView(camV);
        bld.config.setInvokeView(_notify);
        bld.config.setShowPattern(ShowPattern.CURRENT_ACTIVITY);
        FloatConfig floatConfig = bld.config;
        floatConfig.setSidePattern(SidePattern.RESULT_HORIZONTAL);
        floatConfig.setGravity(8388613);
        floatConfig.setOffsetPair(new Pair(0, 200));
        floatConfig.setDragEnable(true);
        // HideCameraCoroutine hides the window through FloatWindowManager by the same tag string,
        // so the two must match.
        floatConfig.setFloatTag("dalronex_camera");

        // A window with neither a layout id nor a layout view is reported as an error. Since the
        // show pattern was set to CURRENT_ACTIVITY above, the next branch is the one taken, and no
        // overlay permission is checked.
        if (floatConfig.getLayoutId() == null && floatConfig.getLayoutView() == null) {
            bld.showError("No layout exception. You need to set up the layout file.");
        } else if (floatConfig.getShowPattern() == ShowPattern.CURRENT_ACTIVITY) {
            bld.show();
        } else {
            // Other show patterns need the overlay permission. If it is missing, the builder is
            // stored in FloatRequestFragment's static field and that fragment is added to the
            // activity to ask for it.
            if (PermissionUtils.hasOverlayPermission(activity)) {
                bld.show();
            } else if (activity instanceof Activity) {
                Activity hostActivity = (Activity) activity;
                FloatRequestFragment.builder = bld;
                hostActivity.getFragmentManager().beginTransaction()
                        .add(new FloatRequestFragment(), hostActivity.getLocalClassName())
                        .commitAllowingStateLoss();
            } else {
                bld.showError("Context exception. Request Permission need to pass in a activity context.");
            }
        }
        return Unit.INSTANCE;
    }
}
