/*
 * Click listener that sends any tap on its view to the activity's onBackPressed, giving the view
 * the back key's behaviour.
 */
package com.brinoren.lx_ic3_mobile.weather;

import android.view.View;

class BackPressTapListener implements View.OnClickListener {

    final LMWeatherActivity activity;

    BackPressTapListener(LMWeatherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
