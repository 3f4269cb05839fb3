package com.brinoren.lx_ic3_mobile.home;

import android.view.animation.Animation;

/*
 * Marks the right status list as expanded when its animation ends at the expanded width; the
 * left one is PanelAnimationListener.
 */
class AnimationFlagListener implements Animation.AnimationListener {
    final LMHomeActivity activity;
    final int targetWidth;

    /**
     * Constructs a new instance of the panel animation listener
     * @param activity the outer reference
     * @param targetWidth the animator objects target width
     */
    AnimationFlagListener(LMHomeActivity activity, int targetWidth) {
        this.activity = activity;
        this.targetWidth = targetWidth;
    }

    @Override
    public void onAnimationStart(Animation animation) {}

    @Override
    public void onAnimationEnd(Animation animation) {
        // ToggleItemClickListener reads rightStatusEnabled to choose between expanding and
        // resetting.
        activity.rightStatusEnabled = targetWidth == 230;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {}
}
