/*
 * Handles taps on the remote settings list. Only selectable rows, which are the two remote control
 * choices, move the checkmark and save the chosen control setting; switch rows are handled by
 * their own listeners.
 */
package com.brinoren.lx_ic3_mobile.system_settings.dealer_info;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.brinoren.lx_ic3_mobile.system_settings.MenuListHelper;

class RemoteSettingsItemClickListener implements AdapterView.OnItemClickListener {

    final RemoteSettingsFragment fragment;

    RemoteSettingsItemClickListener(RemoteSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

        // The cast holds because onConfirm adds only RemoteSettingsCell rows.
        RemoteSettingsCell cell = (RemoteSettingsCell) fragment.menuCells.get(i);
        if (cell.getExtraFlags() > 0) {
            fragment.selectedIndex = MenuListHelper.selectItem((ListView) adapterView, view, i, fragment.menuCells, fragment.selectedIndex);
            fragment.applyRemoteSetting(cell.getType(), true);
        }
    }
}
