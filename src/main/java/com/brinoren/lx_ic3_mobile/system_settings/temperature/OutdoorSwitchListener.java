/*
 * Toggles an outdoor settings switch, using the cell's switch drawable id as its state, and
 * forwards the new value to the fragment's setSetting under the cell's key.
 */
package com.brinoren.lx_ic3_mobile.system_settings.temperature;

import android.view.View;
import android.widget.ImageView;

import com.cynebex.ic3.mobile.droid.R;

class OutdoorSwitchListener implements android.view.View.OnClickListener {

    final OutdoorSettingCell cell;
    final ImageView switchView;

    OutdoorSwitchListener(final OutdoorSettingCell cell, final ImageView switchView) {
        this.cell = cell;
        this.switchView = switchView;
    }

    @Override
    public void onClick(android.view.View view) {
        if (cell.getSwitchResId() == R.drawable.settings_switch_on) {
            cell.setSwitchResId(R.drawable.settings_switch_off);
            // The cell id and the ImageView change together, so a rebind shows what was tapped;
            // setSetting sends nothing for keys without a framework call.
            switchView.setImageResource(R.drawable.settings_switch_off);
            cell.fragment.setSetting(cell.settingKey, false);

        } else {
            cell.setSwitchResId(R.drawable.settings_switch_on);
            switchView.setImageResource(R.drawable.settings_switch_on);
            cell.fragment.setSetting(cell.settingKey, true);

        }
    }
}
