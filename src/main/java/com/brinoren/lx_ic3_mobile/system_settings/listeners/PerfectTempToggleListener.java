/*
 * Asks the owner's parent to flip the PERFECT_TEMP setting, treating any switch drawable other
 * than settings_switch_on as off, whatever the cell's own type.
 */
package com.brinoren.lx_ic3_mobile.system_settings.listeners;

import android.view.View;

import com.cynebex.ic3.mobile.droid.R;

class PerfectTempToggleListener implements View.OnClickListener
{
    final SetPointCell owner;

    PerfectTempToggleListener(final SetPointCell owner)
    {
        this.owner = owner;
    }

    @Override
    public void onClick(View v)
    {
        boolean doToggleOn = owner.getSwitchResId() != R.drawable.settings_switch_on;

        owner.parent.applySettingToggle(SetPointType.PERFECT_TEMP, doToggleOn);
    }
}
