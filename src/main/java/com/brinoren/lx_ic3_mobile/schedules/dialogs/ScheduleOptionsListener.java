/*
 * Callback carrying the day mode and system mode stored on the option the user confirmed.
 */
package com.brinoren.lx_ic3_mobile.schedules.dialogs;

import com.cynebex.ic3.mobile.model.LXPeriod;
import com.daltatix.commoncode.java.schedule.ScheduleDayMode;

public interface ScheduleOptionsListener {
    public void onOptionsSelected(ScheduleDayMode days, LXPeriod.LXSystemMode mode);
}
