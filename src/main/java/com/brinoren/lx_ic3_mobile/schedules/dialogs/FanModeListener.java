/*
 * Callback for a fan mode the user confirmed that differs from the starting one.
 */
package com.brinoren.lx_ic3_mobile.schedules.dialogs;

import com.cynebex.ic3.mobile.model.LXPeriod;

public interface FanModeListener {
	public void onModeSelected(LXPeriod.LXFanMode mode);
}
