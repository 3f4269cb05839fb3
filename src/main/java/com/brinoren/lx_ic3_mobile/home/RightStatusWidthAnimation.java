package com.brinoren.lx_ic3_mobile.home;

import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/*
 * Animates the width of the right status list; LeftStatusWidthAnimation does the left one.
 */
class RightStatusWidthAnimation extends Animation {
    final LMHomeActivity activity;
    final int widthDelta;
    final int startWidth;

    /**
     * Constructs a new animation object for width delta
     * @param activity the outer reference
     * @param widthDelta the width change over the whole animation
     * @param startWidth the view's starting width
     */
    RightStatusWidthAnimation(LMHomeActivity activity, int widthDelta, int startWidth) {
        this.activity = activity;
        this.widthDelta = widthDelta;
        this.startWidth = startWidth;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        ViewGroup.LayoutParams params = activity.rightStatusList.getLayoutParams();
        params.width = (int) (widthDelta * interpolatedTime) + startWidth;
        activity.rightStatusList.setLayoutParams(params);
    }
}
