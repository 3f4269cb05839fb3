/*
 * Toggles the wider set-point range setting and guards only the switch to off. When the switch
 * shows on, it loads the zones and schedules nodes for SetPointSettingsFragment.systemId and asks
 * ThermostatUtil whether the system's set points fit the limits. If they do not, it shows an alert
 * and leaves the setting on. Turning the setting on is never checked.
 */
package com.brinoren.lx_ic3_mobile.system_settings.listeners;

import android.view.View;

import com.brinoren.lx_ic3_mobile.reusable_ui.MessageDialogs;
import com.brinoren.lx_ic3_mobile.system_settings.SettingsStrings;
import com.cynebex.ic3.mobile.droid.R;
import com.cynebex.ic3.mobile.framework.LXFrameworkApplication;
import com.cynebex.ic3.mobile.framework.model.LXModelManager;
import com.cynebex.ic3.mobile.model.LXSchedules;
import com.cynebex.ic3.mobile.model.LXZones;

class WiderRangeClickListener implements View.OnClickListener
{
    final SetPointCell owner;

    WiderRangeClickListener(final SetPointCell owner)
    {
        this.owner = owner;
    }

    @Override
    public void onClick(View v)
    {
        // if on
        if ( owner.getSwitchResId() == R.drawable.settings_switch_on )
        {
            // These casts throw ClassCastException if the model returns another node type under
            // the "zones" or "schedules" key.
            LXZones.LXZonesWrapper lxZones = (LXZones.LXZonesWrapper) LXModelManager.getInstance().getNodeWithSysId( SetPointSettingsFragment.systemId, "zones" );
            LXSchedules.LXSchedulesWrapper lxSchedules = (LXSchedules.LXSchedulesWrapper) LXModelManager.getInstance().getNodeWithSysId( SetPointSettingsFragment.systemId, "schedules" );

            boolean bWithinMinMaxes = com.daltatix.commoncode.java.thermostat.ThermostatUtil.isWithinSetpointLimits( LXFrameworkApplication.getInstance().getSystemApi().getSystem( SetPointSettingsFragment.systemId ), lxZones, lxSchedules );

            // outside of min or max
            if ( !bWithinMinMaxes )
            {
                MessageDialogs dialog = new MessageDialogs();
                dialog.show( owner.parent.getActivity(), SettingsStrings.alertTitle, SettingsStrings.setpointLimitsMessage, null );

                // Returning here skips applySettingToggle, so the switch stays on after this tap.
                return;
            }

            // if inside min and max, then proceed to toggle the switch off
            owner.parent.applySettingToggle(SetPointType.WIDER_SET_POINT_RANGE, false);
        }
        // if off, then toggle it on
        else
        {
            owner.parent.applySettingToggle(SetPointType.WIDER_SET_POINT_RANGE, true);
        }
    }
}
