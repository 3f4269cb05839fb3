/*
 * Turns smart away on or off from the settings switch, using the cell's switch drawable id as the
 * current state.
 */
package com.brinoren.lx_ic3_mobile.system_settings.smartaway;

import android.view.View;
import android.widget.ImageView;

import com.brinoren.AppLog;
import com.cynebex.ic3.mobile.droid.R;

class SmartAwayEnableListener implements View.OnClickListener {

    final SmartAwayCell cell;
    final ImageView switchView;

    SmartAwayEnableListener(final SmartAwayCell cell, final ImageView switchView) {
        this.cell = cell;
        this.switchView = switchView;
    }

    @Override
    public void onClick(View view) {
        AppLog.info(SmartAwayFragment.TAG, "User clicked smart away enable/disable from settings screen");

        if (cell.getSwitchResId() == R.drawable.settings_switch_on) {
            // The cell's stored id changes along with the ImageView, so a later rebind shows the
            // same state. The framework call follows the UI change, and its result is not checked
            // here.
            cell.setSwitchResId(R.drawable.settings_switch_off);
            switchView.setImageResource(R.drawable.settings_switch_off);
            cell.fragment.framework.setSmartAwayEnabled(cell.fragment.systemId, false);

        } else {
            cell.setSwitchResId(R.drawable.settings_switch_on);
            switchView.setImageResource(R.drawable.settings_switch_on);
            cell.fragment.framework.setSmartAwayEnabled(cell.fragment.systemId, true);


        }
    }
}
