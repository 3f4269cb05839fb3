package com.brinoren.lx_ic3_mobile.home;

import android.view.animation.Animation;

/*
 * Marks the left status list as expanded when its animation ends at the expanded width.
 */
class PanelAnimationListener implements Animation.AnimationListener {
    final LMHomeActivity activity;
    final int targetWidth;

    /**
     * Constructs a new instance of the panel animation listener
     * @param activity the outer reference
     * @param targetWidth the animator objects target width
     */
    PanelAnimationListener(LMHomeActivity activity, int targetWidth) {
        this.activity = activity;
        this.targetWidth = targetWidth;
    }

    @Override
    public void onAnimationStart(Animation animation){}
    @Override
    public void onAnimationEnd(Animation animation) {
        // Only a target of exactly 230 counts as expanded. ModeItemClickListener reads
        // leftStatusEnabled to choose between expanding and resetting.
        if (targetWidth == 230) {
            activity.leftStatusEnabled = true;
        } else {
            activity.leftStatusEnabled = false;
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {}
}
