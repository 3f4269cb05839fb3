/*
 * Sends the away cell's range bar values to the period API as setpoints for the away schedule each
 * time the knobs move.
 */
package com.brinoren.lx_ic3_mobile.schedules.scheduleiq;

import com.brinoren.lx_ic3_mobile.AppSession;
import com.brinoren.lx_ic3_mobile.reusable_ui.PositionListener;
import com.cynebex.ic3.mobile.framework.LXFrameworkApplication;
import com.daltatix.commoncode.java.schedule.ScheduleIdOffset;

class AwayRangeChangeListener implements PositionListener {
    final ScheduleIqFragment fragment;

    AwayRangeChangeListener(ScheduleIqFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPositionChanged(float left, float right) {
        // The left knob value and the right knob value are passed as the pair. Period id 0 is used
        // when the fragment finds no away period.
        LXFrameworkApplication.getInstance().getPeriodApi().setCoolAndHeatSetPoints(AppSession.getInstance().getSystemId(), ScheduleIdOffset.LX_SCHEDULE_ID_OFFSET_AWAY.getOffset(), (fragment.getAwayPeriod() != null ? fragment.getAwayPeriod().getId() : 0), left, right, null);
    }
}
