/*
 * Coroutine body that turns a CameraView's preview on or off from a CameraConfig value. invoke
 * builds a fresh instance through create with the given completion, runs invokeSuspend on it
 * directly and returns Unit. The body never suspends, so the work is finished when invoke returns.
 */
package app.main.callbacks;

import com.dalronex.kiwiotbaselib.jsbridge.vo.CameraConfig;
import com.dalronex.usmartgo.widget.CameraView;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import coroutines.CoroutineUtils;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ApplyCameraConfigCoroutine extends ContinuationImpl implements Function2 {

    public final CameraView cameraView;
    public final CameraConfig config;

    public ApplyCameraConfigCoroutine(CameraView cameraView, CameraConfig config, Continuation continuation) {
        super(continuation);
        this.cameraView = cameraView;
        this.config = config;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ApplyCameraConfigCoroutine(this.cameraView, this.config, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        ApplyCameraConfigCoroutine coroutine = (ApplyCameraConfigCoroutine) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resumed result carries a failure, before any view is touched.
        CoroutineUtils.throwOnFailure(result);

        Boolean configValue = this.config.getValue();
        // A null config value counts as false, so a config without a value turns the preview off
        // instead of failing.
        boolean value = configValue != null ? configValue.booleanValue() : false;
        this.cameraView.setPreviewActive(value);
        return Unit.INSTANCE;
    }
}
