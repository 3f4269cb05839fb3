/*
 * Receives the hour and minute picked for one home night period and sends them to the fragment as
 * that period's new start time in seconds.
 */
package com.brinoren.lx_ic3_mobile.schedules.scheduleiq;

import com.brinoren.lx_ic3_mobile.schedules.dialogs.TimePickerListener;
import com.cynebex.ic3.mobile.model.LXPeriods;
import com.cynebex.ic3.utilities.LccTimeUtils;

class HomeNightTimeListener implements TimePickerListener {
    final HomeNightClickListener parent;
    final LXPeriods periods;

    HomeNightTimeListener(HomeNightClickListener parent, LXPeriods periods) {
        this.parent = parent;
        this.periods = periods;
    }

    @Override
    public void onTimeSet(int hour, int minute) {
        int seconds = LccTimeUtils.hoursMinutesToSeconds(hour, minute);
        parent.fragment.changePeriodTime(periods.getId(), seconds);
    }

    /**
     * The delete callback is ignored, so the period keeps its time.
     */
    @Override
    public void onDelete() {
    }
}
