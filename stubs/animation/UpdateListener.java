// Stand-in for EasyFloat's edge-animation update listener: moves the floating window along x
// (third = true) or y with each animated value; if the window can no longer be updated, the
// animation is cancelled.
package animation;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.WindowManager;

import kotlin.Triple;

public final class UpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final Triple<?, ?, ?> target;
    private final WindowManager.LayoutParams params;
    private final WindowManager windowManager;
    private final View view;
    private final ValueAnimator animator;

    public UpdateListener(Triple<?, ?, ?> target, WindowManager.LayoutParams params, WindowManager windowManager, View view, ValueAnimator animator) {
        this.target = target;
        this.params = params;
        this.windowManager = windowManager;
        this.view = view;
        this.animator = animator;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        try {
            int value = (Integer) animation.getAnimatedValue();
            if ((Boolean) target.getThird()) {
                params.x = value;
            } else {
                params.y = value;
            }
            windowManager.updateViewLayout(view, params);
        } catch (Exception e) {
            animator.cancel();
        }
    }
}
