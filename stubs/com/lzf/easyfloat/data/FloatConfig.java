// Stand-in for EasyFloat's FloatConfig: how a float window is built and placed.
package com.lzf.easyfloat.data;

import android.view.View;

import com.lzf.easyfloat.callbacks.NotifyListener;
import com.lzf.easyfloat.enums.ShowPattern;
import com.lzf.easyfloat.enums.SidePattern;

import kotlin.Pair;

public final class FloatConfig {
    /**
     * This stub has no setter for the layout id, so it stays null and a window needs a layout
     * view, whereas EasyFloat's config lets the layout id be set.
     */
    private Integer layoutId;
    private View layoutView;
    private NotifyListener invokeView;
    private ShowPattern showPattern = ShowPattern.CURRENT_ACTIVITY;
    /**
     * This is null until set in this stub, whereas EasyFloat starts with SidePattern.DEFAULT.
     */
    private SidePattern sidePattern;
    private int gravity;
    private Pair offsetPair = new Pair(0, 0);
    private boolean dragEnable = true;
    private String floatTag;

    public Integer getLayoutId() {
        return this.layoutId;
    }

    public View getLayoutView() {
        return this.layoutView;
    }

    public void setLayoutView(View layoutView) {
        this.layoutView = layoutView;
    }

    public NotifyListener getInvokeView() {
        return this.invokeView;
    }

    public void setInvokeView(NotifyListener invokeView) {
        this.invokeView = invokeView;
    }

    public ShowPattern getShowPattern() {
        return this.showPattern;
    }

    public void setShowPattern(ShowPattern showPattern) {
        this.showPattern = showPattern;
    }

    public SidePattern getSidePattern() {
        return this.sidePattern;
    }

    public void setSidePattern(SidePattern sidePattern) {
        this.sidePattern = sidePattern;
    }

    public int getGravity() {
        return this.gravity;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    /** (x, y) offset in pixels from the gravity position. */
    public Pair getOffsetPair() {
        return this.offsetPair;
    }

    public void setOffsetPair(Pair offsetPair) {
        this.offsetPair = offsetPair;
    }

    public boolean getDragEnable() {
        return this.dragEnable;
    }

    public void setDragEnable(boolean dragEnable) {
        this.dragEnable = dragEnable;
    }

    public String getFloatTag() {
        return this.floatTag;
    }

    public void setFloatTag(String floatTag) {
        this.floatTag = floatTag;
    }
}
