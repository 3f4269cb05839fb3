/*
 * Handles taps on the temperature list: only rows with extraFlags above 0 react. For those,
 * MenuListHelper.selectItem updates the selection and returns the new selectedIndex, which is
 * stored on the fragment before the chosen unit is applied.
 */
package com.brinoren.lx_ic3_mobile.system_settings.temperature;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.brinoren.lx_ic3_mobile.system_settings.MenuListHelper;

class ItemClickHandler implements ListView.OnItemClickListener {
    final TemperatureFragment fragment;

    ItemClickHandler(TemperatureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View root, int pos, long id) {
        TemperatureItem item = (TemperatureItem) fragment.menuCells.get(pos);
        if (item.getExtraFlags() > 0) {
            fragment.selectedIndex = MenuListHelper.selectItem((ListView) adapterView, root, pos, fragment.menuCells, fragment.selectedIndex);
            fragment.applyUnit(item.getOption());
        }
    }
}
