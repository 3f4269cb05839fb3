/*
 * Click listener that forwards every click on its view to the activity's back-press handling, as
 * if back were pressed.
 */
package com.brinoren.lx_ic3_mobile.weather;

import android.view.View;

class BackPressClickListener implements View.OnClickListener {

    final LMWeatherActivity activity;

    BackPressClickListener(LMWeatherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }

}
