package com.brinoren.lx_ic3_mobile.weather;

import android.view.animation.Animation;

import com.brinoren.lx_ic3_mobile.DeviceProfile;

/**
 * Finishes a collapse: CollapseForecastAnimation skips its last frame, so the collapsed height and
 * the hidden hourly icons are set here, as onResume sets them for a screen that starts collapsed.
 */
class CollapseAnimationListener implements Animation.AnimationListener {

    final LMWeatherForecastFragment forecastFragment;

    CollapseAnimationListener(LMWeatherForecastFragment forecastFragment) {
        this.forecastFragment = forecastFragment;
    }

    @Override
    public void onAnimationStart(Animation animation) {}

    @Override
    public void onAnimationEnd(Animation animation) {
        forecastFragment.collapseView.getLayoutParams().height = (int) DeviceProfile.toPixels(forecastFragment.collapsedHeight);
        forecastFragment.collapseView.requestLayout();
        forecastFragment.setHourlyIconsAlpha(0, 0.0f);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {}
}
