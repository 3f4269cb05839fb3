/*
 * Forwards every position change of the away setpoint slider to the framework as the new away heat
 * and cool setpoints for the fragment's system.
 */
package com.brinoren.lx_ic3_mobile.system_settings.smartaway;

import com.brinoren.lx_ic3_mobile.reusable_ui.PositionListener;

class SetPointListener implements PositionListener {
    final SmartAwayFragment fragment;

    SetPointListener(SmartAwayFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onPositionChanged(float heatSetpoint, float coolSetpoint)
    {
        fragment.framework.setAwaySetpoints(fragment.systemId, heatSetpoint, coolSetpoint);
    }
}
