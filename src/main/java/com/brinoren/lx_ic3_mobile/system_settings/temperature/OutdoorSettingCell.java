/*
 * Row of the outdoor settings list, tagged with a SettingKey. The switch and content constructors
 * record the row's future index in the fragment's positions map. bindView attaches an
 * OutdoorSwitchListener for the switch-type keys.
 */
package com.brinoren.lx_ic3_mobile.system_settings.temperature;

import android.view.View;
import android.widget.ImageView;

import com.brinoren.lx_ic3_mobile.system_settings.MenuCell;
import com.cynebex.ic3.mobile.droid.R;

class OutdoorSettingCell extends MenuCell {

    final OutdoorSettingsFragment fragment;
    SettingKey settingKey;

    public OutdoorSettingCell(OutdoorSettingsFragment fragment, SettingKey settingKey, String title) {
        // Header rows use the header layout and get no positions entry.
        super(R.layout.system_settings_cell_header, 0, title, null, null, 0, 0);
        this.fragment = fragment;
        this.settingKey = settingKey;
    }

    public OutdoorSettingCell(OutdoorSettingsFragment fragment, SettingKey settingKey, String heading, int switchResId) {
        super(0, heading, null, null, switchResId, 0);
        this.fragment = fragment;
        this.settingKey = settingKey;
        // Records menuCells.size() before the cell is added, so the entry is only right when the
        // caller appends this cell at once, as onConfirm does; with 2 rows already present, the
        // entry is 2.
        this.fragment.positions.put(settingKey, this.fragment.menuCells.size());
    }

    public OutdoorSettingCell(OutdoorSettingsFragment fragment, SettingKey settingKey, String heading, String content,
                              int accItmId) {
        // accItmId takes a drawable id; onConfirm passes the right arrow for rows that open a
        // sub-screen.
        super(0, heading, content, null, 0, accItmId);
        this.fragment = fragment;
        this.settingKey = settingKey;
        this.fragment.positions.put(settingKey, this.fragment.menuCells.size());
    }

    @Override
    public void bindView(View v) {
        super.bindView(v);

        if(settingKey == SettingKey.OUTDOOR_WEATHER || settingKey == SettingKey.OUTDOOR_AIR_QUALITY ||
                settingKey == SettingKey.INDOOR_HUMIDITY || settingKey == SettingKey.PURE_AIR) {
            ImageView sw = (ImageView) v.findViewById(R.id.settings_menu_accessory_switch);
            sw.setOnClickListener(new OutdoorSwitchListener(this, sw));
        }
    }

    public SettingKey getSettingKey() {
        return settingKey;
    }
}
