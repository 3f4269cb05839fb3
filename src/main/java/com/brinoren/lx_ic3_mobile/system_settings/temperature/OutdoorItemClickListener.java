/*
 * Opens the sub-screen for a tapped outdoor temperature display row or temperature scale row.
 * Before opening it, the row title is stored under NAVI_TITLE in the shared navigation params,
 * which SourceSettingsFragment reads as its screen title.
 */
package com.brinoren.lx_ic3_mobile.system_settings.temperature;

import android.view.View;
import android.widget.AdapterView;

import com.brinoren.lx_ic3_mobile.system_settings.SettingsStrings;

class OutdoorItemClickListener implements android.widget.AdapterView.OnItemClickListener {

    final OutdoorSettingsFragment fragment;

    OutdoorItemClickListener(final OutdoorSettingsFragment fragment) { this.fragment = fragment; }

    @Override
    public void onItemClick(AdapterView<?> parent, android.view.View view, int position, long id) {
        // The position indexes menuCells directly; taps on switch rows or headers match neither
        // key and do nothing.
        OutdoorSettingCell cell = (OutdoorSettingCell) fragment.menuCells.get(position);
        if (cell.getSettingKey() == SettingKey.OUTDOOR_TEMP_DISPLAY) {
            SettingsStrings.navigationParams.put(
                    "NAVI_TITLE", cell.getTitle());
            fragment.openScreen("SettingsDisplayOutdoorTemp");
        } else if (cell.getSettingKey() == SettingKey.TEMPERATURE_SCALE) {
            SettingsStrings.navigationParams.put("NAVI_TITLE", cell.getTitle());
            fragment.openScreen("SettingsDisplayTempScale");
        }
    }
}
