/*
 * Flips the setting for the cell's type: a switch showing settings_switch_on asks the parent to
 * turn it off, and any other drawable counts as off, so the tap turns it on.
 */
package com.brinoren.lx_ic3_mobile.system_settings.listeners;

import android.view.View;

import com.cynebex.ic3.mobile.droid.R;

class SwitchToggleListener implements View.OnClickListener
{
    final SetPointCell owner;

    SwitchToggleListener(final SetPointCell owner)
    {
        this.owner = owner;
    }

    @Override
    public void onClick(View v)
    {
        if(owner.getSwitchResId() == R.drawable.settings_switch_on)
        {
            owner.parent.applySettingToggle(owner.type, false);
        }
        else
        {
            owner.parent.applySettingToggle(owner.type, true);
        }
    }
}
