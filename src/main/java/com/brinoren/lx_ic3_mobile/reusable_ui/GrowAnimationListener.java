/*
 * Chains the grow step of a login loading bubble into its shrink step. When the grow animation
 * ends, the stored shrink animation is attached to the same bubble and started.
 */
package com.brinoren.lx_ic3_mobile.reusable_ui;

import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.RelativeLayout;

/**
 * Handles the Grow Animation to show each bubble inside the login icons
 */
class GrowAnimationListener implements Animation.AnimationListener {

    final LoginLoadingDialog owner;
    
    final RelativeLayout bubble;
    final ScaleAnimation shrinkAnimation;
    
    GrowAnimationListener(LoginLoadingDialog owner, RelativeLayout bubble, ScaleAnimation shrinkAnimation) {
        this.owner = owner;
        this.bubble = bubble;
        this.shrinkAnimation = shrinkAnimation;
    }
    
    
    /**
     * Paired with ShrinkAnimationListener, which restarts the grow step, so each bubble keeps
     * pulsing in a loop.
     */
    @Override
    public void onAnimationEnd(Animation arg0) {
        this.bubble.setAnimation(this.shrinkAnimation);
        this.shrinkAnimation.start();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

}
