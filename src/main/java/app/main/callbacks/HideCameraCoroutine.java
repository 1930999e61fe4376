/*
 * Coroutine body that hides the floating camera window. It shows the CameraView placeholder, hides
 * the preview, moves the view's own lifecycle to stopped and makes the tagged EasyFloat window
 * invisible. invoke runs invokeSuspend at once, and it never suspends.
 */
package app.main.callbacks;

import android.view.View;

import androidx.lifecycle.Lifecycle;

import com.dalronex.usmartgo.widget.CameraView;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import coroutines.CoroutineUtils;
import com.lzf.easyfloat.manager.FloatWindowManager;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class HideCameraCoroutine extends ContinuationImpl implements Function2 {

    public final CameraView cameraView;

    public HideCameraCoroutine(CameraView cameraView, Continuation continuation) {
        super(continuation);
        this.cameraView = cameraView;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new HideCameraCoroutine(this.cameraView, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        HideCameraCoroutine coroutine = (HideCameraCoroutine) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineUtils.throwOnFailure(result);

        CameraView cameraView = this.cameraView;
        cameraView.placeholderView.setVisibility(View.VISIBLE);
        cameraView.previewView.setVisibility(View.GONE);
        // ON_STOP goes to the CameraView's own lifecycle, so observers bound to it see a stop
        // while the view itself is kept.
        cameraView.getLifecycle().handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        // The window is only made invisible, not dismissed. The tag must match the one set in
        // CameraStartCoroutine.
        FloatWindowManager.setVisible("dalronex_camera", false);

        return Unit.INSTANCE;
    }
}
