/*
 * Animates a view's height from startHeight to endHeight on every frame, the last included, while
 * raising the fragment's hourly icon alpha from 0 to 1 in step with time.
 */
package com.brinoren.lx_ic3_mobile.weather;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

class ExpandForecastAnimation extends Animation {

    final LMWeatherForecastFragment forecastFragment;
    final View view;
    final int startHeight;
    final int endHeight;

    ExpandForecastAnimation(LMWeatherForecastFragment forecastFragment, View view, int startHeight, int endHeight) {
        this.forecastFragment = forecastFragment;
        this.view = view;
        this.startHeight = startHeight;
        this.endHeight = endHeight;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // For start 0, end 400 and time 0.5 the height is 0 + (int)(400 * 0.5) = 200 pixels,
        // applied by the following requestLayout.
        view.getLayoutParams().height = startHeight + (int) ((endHeight - startHeight) * interpolatedTime);
        view.requestLayout();
        forecastFragment.setHourlyIconsAlpha(0, interpolatedTime);
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
