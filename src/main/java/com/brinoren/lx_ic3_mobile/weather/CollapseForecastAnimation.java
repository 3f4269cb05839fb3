/*
 * Animates a view's height from startHeight to endHeight while fading the fragment's hourly icons
 * out, with alpha running from 1 toward 0 as time advances.
 */
package com.brinoren.lx_ic3_mobile.weather;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

class CollapseForecastAnimation extends Animation {

    final LMWeatherForecastFragment forecastFragment;
    final View view;
    final int startHeight;
    final int endHeight;

    CollapseForecastAnimation(LMWeatherForecastFragment forecastFragment, View view, int startHeight, int endHeight) {
        this.forecastFragment = forecastFragment;
        this.view = view;
        this.startHeight = startHeight;
        this.endHeight = endHeight;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        if (interpolatedTime == 1) {}
        else {
            // Linear interpolation: start 300, end 0 at time 0.25 gives 300 + (int)(-300 * 0.25) =
            // 225; requestLayout makes the new height take effect on this frame.
            view.getLayoutParams().height = startHeight + (int) ((endHeight - startHeight) * interpolatedTime);
            view.requestLayout();
            forecastFragment.setHourlyIconsAlpha(0, 1 - interpolatedTime);
        }
    }

    /**
     * Reports to the animation framework that this animation changes the view's bounds.
     */
    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
