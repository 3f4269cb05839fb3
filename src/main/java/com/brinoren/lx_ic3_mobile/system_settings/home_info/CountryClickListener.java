/*
 * Opens the shared pick-one screen in country mode when the country cell is tapped.
 */
package com.brinoren.lx_ic3_mobile.system_settings.home_info;

import android.view.View;

import com.brinoren.lx_ic3_mobile.system_settings.SettingsStrings;

class CountryClickListener implements View.OnClickListener {
    final HomeInfoFragment fragment;
    final View view;

    CountryClickListener(HomeInfoFragment paramHomeInfoFragment, View paramView) {
        this.fragment = paramHomeInfoFragment;
        this.view = paramView;
    }

    @Override
    public void onClick(View v) {
        // this.view is the fragment's root view, so the whole root is marked pressed, not only the
        // tapped cell.
        this.view.setPressed(true);
        // The picker screen reads the screen type and the current country from the shared settings
        // map.
        SettingsStrings.sharedData.put("ScreenType", RegionSelectType.COUNTRYSELECT);
        SettingsStrings.sharedData.put("selectedCountry", this.fragment.selectedCountry);
        this.fragment.openScreen("SettingsPickOne");
        // Turning off the reload makes onResume apply the picked country from the shared map
        // instead of reloading the home from the repository.
        this.fragment.reloadHomeOnResume = false;
    }
}
