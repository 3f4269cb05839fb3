package com.brinoren.lx_ic3_mobile.weather;

import android.view.animation.Animation;

/**
 * Expand needs no end step: the last frame of ExpandForecastAnimation already sets the expanded
 * height and shows the hourly icons fully.
 */
class ExpandAnimationListener implements Animation.AnimationListener {

    final LMWeatherForecastFragment forecastFragment;

    ExpandAnimationListener(LMWeatherForecastFragment forecastFragment) {
        this.forecastFragment = forecastFragment;
    }

    @Override
    public void onAnimationStart(Animation animation) {}

    @Override
    public void onAnimationEnd(Animation animation) {}

    @Override
    public void onAnimationRepeat(Animation animation) {}
}
