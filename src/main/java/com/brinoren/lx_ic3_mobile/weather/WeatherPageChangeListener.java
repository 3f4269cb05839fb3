/*
 * Keeps the activity's two page dots in step with the ViewPager: the dot for the selected page is
 * drawn full and the other empty. Only selection changes matter, and the scroll callbacks do
 * nothing.
 */
package com.brinoren.lx_ic3_mobile.weather;

import android.support.v4.view.ViewPager;

import com.brinoren.AppLog;
import com.cynebex.ic3.mobile.droid.R;

class WeatherPageChangeListener implements ViewPager.OnPageChangeListener {

    final LMWeatherActivity activity;

    WeatherPageChangeListener(LMWeatherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        AppLog.log("LMWeatherActivity", "onPageSelected " + position);
        // Any position other than 0 fills the second dot; the adapter reports only two pages.
        if (position == 0) {
            activity.pagerIndicatorOne.setImageResource(R.drawable.zone_circle_full);
            activity.pagerIndicatorTwo.setImageResource(R.drawable.zone_circle_empty);
            return;
        }

        activity.pagerIndicatorOne.setImageResource(R.drawable.zone_circle_empty);
        activity.pagerIndicatorTwo.setImageResource(R.drawable.zone_circle_full);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
