/*
 * Restarts a loading bubble's grow animation when its shrink animation ends, closing the pulse
 * loop begun by GrowAnimationListener.
 */
package com.brinoren.lx_ic3_mobile.reusable_ui;

import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.RelativeLayout;

class ShrinkAnimationListener implements Animation.AnimationListener {

    final LoginLoadingDialog owner;
    
    final ScaleAnimation growAnimation;
    final RelativeLayout bubble;
    
    ShrinkAnimationListener(LoginLoadingDialog owner, ScaleAnimation growAnimation, RelativeLayout bubble) {
        this.owner = owner;
        this.growAnimation = growAnimation;
        this.bubble = bubble;
    }
    
    
    @Override
    public void onAnimationEnd(Animation arg0) {
        // The first grow is delayed by the bubble's position times 200 ms to stagger the bubbles.
        // Zeroing the offset keeps later cycles from waiting again.
        this.growAnimation.setStartOffset(0);
        this.bubble.setAnimation(this.growAnimation);
        this.growAnimation.start();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

}
