/*
 * Opens the shared pick-one screen in state mode when the state cell is tapped.
 */
package com.brinoren.lx_ic3_mobile.system_settings.home_info;

import android.view.View;

import com.brinoren.lx_ic3_mobile.system_settings.SettingsStrings;

class StateClickListener implements View.OnClickListener
{
  StateClickListener(HomeInfoFragment homeInfoFragment, View view)
  {
    fragment = homeInfoFragment;
    this.view = view;
  }
  
  final HomeInfoFragment fragment;
  final View view;
  
  @Override
  public void onClick(View view)
  {
    this.view.setPressed(true);
    SettingsStrings.sharedData.put("ScreenType", RegionSelectType.STATESELECT);
    // The picker receives the current state and country so it can list and mark the states for
    // that country.
    SettingsStrings.sharedData.put("selectedState", fragment.state);
    SettingsStrings.sharedData.put("selectedCountry", fragment.selectedCountry);
    fragment.openScreen("SettingsPickOne");
    // Turning off the reload makes onResume apply the picked state from the shared map instead of
    // reloading the home from the repository.
    fragment.reloadHomeOnResume = false;
  }
}
