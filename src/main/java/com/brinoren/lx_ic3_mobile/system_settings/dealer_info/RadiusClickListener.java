/*
 * Handles taps on radius option rows: moves the selection, turns the row title back into a number
 * and publishes it to DealerFinderFragment.searchRadius.
 */
package com.brinoren.lx_ic3_mobile.system_settings.dealer_info;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.brinoren.lx_ic3_mobile.system_settings.MenuCell;
import com.brinoren.lx_ic3_mobile.system_settings.MenuListHelper;
import com.brinoren.lx_ic3_mobile.system_settings.SettingsStrings;

class RadiusClickListener implements AdapterView.OnItemClickListener {

    final RadiusFragment fragment;

    RadiusClickListener(RadiusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MenuCell cell = fragment.menuCells.get(position);

        // call method only for cell that is selectable
        if (cell.getExtraFlags() > 0) {
            // The returned index replaces selectedIndex, so the next tap is handled against this
            // one.
            fragment.selectedIndex = MenuListHelper.selectItem((ListView) parent, view, position, fragment.menuCells, fragment.selectedIndex);
            String title = cell.getTitle();
            // Titles are matched against the strings RadiusFragment builds; a title matching none
            // leaves radius unchanged, and it is still written to searchRadius.
            if (title.equals("5 " + SettingsStrings.radiusUnit))
                fragment.radius = 5;
            else if (title.equals("10 " + SettingsStrings.radiusUnit))
                fragment.radius = 10;
            else if (title.equals("25 " + SettingsStrings.radiusUnit))
                fragment.radius = 25;
            DealerFinderFragment.searchRadius = fragment.radius;
        }
    }
}
