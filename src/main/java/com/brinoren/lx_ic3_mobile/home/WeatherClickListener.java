/*
 * Click handler that opens the weather activity through the home activity's slide-down helper,
 * passing an extra with key "from" and value "home".
 */
package com.brinoren.lx_ic3_mobile.home;

import android.view.View;

import com.brinoren.lx_ic3_mobile.weather.LMWeatherActivity;

class WeatherClickListener implements View.OnClickListener {
    final LMHomeActivity activity;

    WeatherClickListener(LMHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivityWithExtraSlideDown(LMWeatherActivity.class, "from", "home");
    }
}
