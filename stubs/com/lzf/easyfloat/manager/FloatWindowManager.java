// Stand-in for EasyFloat's window manager: float windows by tag. A CURRENT_ACTIVITY window is a
// container added to the activity's decor view, placed by gravity and offset, draggable, and
// snapped to the nearer side after a drag when the side pattern is RESULT_HORIZONTAL.
package com.lzf.easyfloat.manager;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lzf.easyfloat.data.FloatConfig;
import com.lzf.easyfloat.enums.SidePattern;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class FloatWindowManager {
    private static final String DEFAULT_TAG = "default";
    private static final Map<String, FloatWindow> WINDOWS = new ConcurrentHashMap<>();

    private FloatWindowManager() {
    }

    private static final class FloatWindow {
        final FloatContainer container;
        final View layoutView;

        FloatWindow(FloatContainer container, View layoutView) {
            this.container = container;
            this.layoutView = layoutView;
        }
    }

    /** Creates and shows the window; one with the same tag is replaced. Must run on the main thread. */
    public static void create(Activity activity, FloatConfig config) {
        String tag = config.getFloatTag() != null ? config.getFloatTag() : DEFAULT_TAG;
        // A window already under this tag is removed and replaced; EasyFloat itself refuses a
        // repeated tag and reports an error instead.
        dismiss(tag);
        View view = config.getLayoutView();
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(config.getLayoutId(), null, false);
        }
        FloatContainer container = new FloatContainer(activity, config);
        container.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(container, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, config.getGravity()));
        container.setTranslationX(((Number) config.getOffsetPair().getFirst()).floatValue());
        container.setTranslationY(((Number) config.getOffsetPair().getSecond()).floatValue());
        FloatWindow window = new FloatWindow(container, view);
        WINDOWS.put(tag, window);
        // The window goes with its activity: once the container leaves the window, the tag is free.
        container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                WINDOWS.remove(tag, window);
            }
        });
        if (config.getInvokeView() != null) {
            config.getInvokeView().onNotify();
        }
    }

    /** Shows or hides the window with that tag; the window stays in place. */
    public static void setVisible(String tag, boolean visible) {
        FloatWindow window = WINDOWS.get(tag != null ? tag : DEFAULT_TAG);
        if (window != null) {
            window.container.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /** The layout view of the window with that tag, or null. */
    public static View getFloatView(String tag) {
        FloatWindow window = WINDOWS.get(tag != null ? tag : DEFAULT_TAG);
        return window != null ? window.layoutView : null;
    }

    /** True if a window with that tag exists and is visible. */
    public static boolean isShow(String tag) {
        FloatWindow window = WINDOWS.get(tag != null ? tag : DEFAULT_TAG);
        return window != null && window.container.getVisibility() == View.VISIBLE;
    }

    private static void dismiss(String tag) {
        FloatWindow window = WINDOWS.remove(tag);
        if (window != null && window.container.getParent() instanceof ViewGroup) {
            ((ViewGroup) window.container.getParent()).removeView(window.container);
        }
    }

    /** The window's root: takes over a touch once it moves past the touch slop and drags the window. */
    private static final class FloatContainer extends FrameLayout {
        private final FloatConfig config;
        private final int touchSlop;
        private float downX;
        private float downY;
        private float startX;
        private float startY;
        private boolean dragging;

        FloatContainer(Context context, FloatConfig config) {
            super(context);
            this.config = config;
            this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent event) {
            if (!this.config.getDragEnable()) {
                return false;
            }
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                this.downX = event.getRawX();
                this.downY = event.getRawY();
                this.startX = getTranslationX();
                this.startY = getTranslationY();
                this.dragging = false;
            } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                this.dragging = Math.hypot(event.getRawX() - this.downX, event.getRawY() - this.downY) > this.touchSlop;
            }
            return this.dragging;
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (!this.config.getDragEnable()) {
                return super.onTouchEvent(event);
            }
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    this.downX = event.getRawX();
                    this.downY = event.getRawY();
                    this.startX = getTranslationX();
                    this.startY = getTranslationY();
                    return true;
                case MotionEvent.ACTION_MOVE:
                    setTranslationX(this.startX + event.getRawX() - this.downX);
                    setTranslationY(this.startY + event.getRawY() - this.downY);
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    this.dragging = false;
                    if (this.config.getSidePattern() == SidePattern.RESULT_HORIZONTAL && getParent() instanceof View) {
                        int parentWidth = ((View) getParent()).getWidth();
                        float center = getLeft() + getTranslationX() + getWidth() / 2f;
                        // The window jumps to the side at once, where EasyFloat moves it there
                        // with an animation.
                        setTranslationX(center < parentWidth / 2f ? -getLeft() : parentWidth - getRight());
                    }
                    return true;
                default:
                    return super.onTouchEvent(event);
            }
        }
    }
}
