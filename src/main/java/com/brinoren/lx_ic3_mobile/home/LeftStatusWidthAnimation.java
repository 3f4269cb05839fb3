package com.brinoren.lx_ic3_mobile.home;

import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/*
 * Animates the width of the left status list.
 */
class LeftStatusWidthAnimation extends Animation {
    final LMHomeActivity activity;
    final int widthDelta;
    final int startWidth;

    /**
     * Constructs a new animation object for width delta
     * @param activity the outer reference
     * @param widthDelta the width change over the whole animation
     * @param startWidth the view's starting width
     */
    LeftStatusWidthAnimation(LMHomeActivity activity, int widthDelta, int startWidth) {
        this.activity = activity;
        this.widthDelta = widthDelta;
        this.startWidth = startWidth;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // Always resizes leftStatusList, whatever view the animation runs on.
        ViewGroup.LayoutParams params = activity.leftStatusList.getLayoutParams();
        // Width changes linearly; for example, startWidth 80 and widthDelta 150 at time 0.5 give
        // 155. A negative delta shrinks the view.
        params.width = (int) (widthDelta * interpolatedTime) + startWidth ;
        activity.leftStatusList.setLayoutParams(params);
    }
}
