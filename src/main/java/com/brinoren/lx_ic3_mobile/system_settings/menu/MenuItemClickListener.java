/*
 * Routes a menu tap by reading the tapped row's settings_menu_title text and comparing it with the
 * three SettingsStrings titles, then opening the matching screen by name. Position and id are
 * ignored, so reordering the rows, for example by adding the tablet spacer, does not affect
 * routing. A row whose text matches none of the three titles does nothing.
 */
package com.brinoren.lx_ic3_mobile.system_settings.menu;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.brinoren.lx_ic3_mobile.system_settings.SettingsStrings;
import com.cynebex.ic3.mobile.droid.R;

class MenuItemClickListener implements AdapterView.OnItemClickListener {
    final MenuFragment fragment;

    MenuItemClickListener(MenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        TextView title = (TextView) view.findViewById(R.id.settings_menu_title);
        // These titles must stay identical to the ones loadMenuCells puts in each cell, or the tap
        // opens nothing.
        if (title.getText().equals(SettingsStrings.aboutTitle)) {
            fragment.openScreen("SettingsGeneralAbout");
        } else if (title.getText().equals(SettingsStrings.dealerInfoTitle)) {
            fragment.openScreen("SettingsGeneralDealerInfo");
        } else if (title.getText().equals(SettingsStrings.screenLockTitle)) {
            fragment.openScreen("SettingsGeneralScreenLock");
        }
    }
}
