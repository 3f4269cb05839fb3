/*
 * Toggles the forecast's collapsible section, using the clicked view's selected state as the
 * expanded flag: a selected view is cleared, shows the closed icon and collapses, otherwise it is
 * selected, shows the open icon and expands.
 */
package com.brinoren.lx_ic3_mobile.weather;

import android.view.View;

import com.cynebex.ic3.mobile.droid.R;

class ForecastToggleListener implements View.OnClickListener {

    final LMWeatherForecastFragment forecastFragment;

    ForecastToggleListener(LMWeatherForecastFragment forecastFragment) {
        this.forecastFragment = forecastFragment;
    }

    @Override
    public void onClick(View v) {
        if (v.isSelected()) {
            v.setSelected(false);
            forecastFragment.collapseButton.setImageResource(R.drawable.weahter_collapse_closed);
            forecastFragment.collapseView(forecastFragment.collapseView);
        } else {
            v.setSelected(true);
            forecastFragment.collapseButton.setImageResource(R.drawable.weahter_collapse_open);
            forecastFragment.expandView(forecastFragment.collapseView);
        }
    }
}
