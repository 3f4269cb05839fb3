/*
 * Supplies the weather ViewPager's two pages, creating a new fragment each time the pager asks:
 * the forecast at position 0 and the meter page otherwise.
 */
package com.brinoren.lx_ic3_mobile.weather;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

class WeatherPagerAdapter extends FragmentStatePagerAdapter {

    public WeatherPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0)
            return new LMWeatherForecastFragment();
        // Created without arguments, so its pageIndex stays 1 and it builds the meter layout.
        return new LMWeatherPageFragment();
    }

    @Override
    public int getCount() {
        return 2;
    }
}
