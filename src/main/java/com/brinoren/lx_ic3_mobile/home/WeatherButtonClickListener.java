package com.brinoren.lx_ic3_mobile.home;

import android.view.View;

import com.brinoren.lx_ic3_mobile.DeviceProfile;
import com.brinoren.lx_ic3_mobile.weather.LMWeatherActivity;

/*
 * Opens the weather screen from the home screen.
 */
class WeatherButtonClickListener implements View.OnClickListener {
    final LMHomeActivity activity;

    /**
     * Constructs a new instance of the weather button click listener
     * @param activity the outer reference
     */
    WeatherButtonClickListener(LMHomeActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        // Tablets open the weather screen directly and phones use the slide-down transition. Both
        // pass the extra from with value home.
        if (DeviceProfile.isTablet()) {
            activity.startActivityWithExtra(LMWeatherActivity.class, "from", "home");
        } else {
            activity.startActivityWithExtraSlideDown(LMWeatherActivity.class, "from", "home");
        }
    }
}
