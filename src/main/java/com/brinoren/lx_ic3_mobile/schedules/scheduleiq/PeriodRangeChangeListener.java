/*
 * Forwards range bar movements for one home period to the period API. It sends either a two-value
 * setpoint pair or a single setpoint.
 */
package com.brinoren.lx_ic3_mobile.schedules.scheduleiq;

import com.brinoren.lx_ic3_mobile.reusable_ui.PositionListener;
import com.cynebex.ic3.mobile.framework.LXFrameworkApplication;
import com.cynebex.ic3.mobile.model.LXPeriods;
import com.daltatix.commoncode.java.schedule.ScheduleIdOffset;
import com.brinoren.lx_ic3_mobile.AppSession;

class PeriodRangeChangeListener implements PositionListener {
    final ScheduleIqFragment fragment;
    final LXPeriods periods;

    PeriodRangeChangeListener(ScheduleIqFragment fragment, LXPeriods periods) {
        this.fragment = fragment;
        this.periods = periods;
    }

    @Override
    public void onPositionChanged(float left, float right) {
        // singleSetpointMode is the fragment field last written by configureSeekBar. That method
        // runs before this listener is attached, so the field is non-null here. In single mode
        // only the left value is sent and the right value is dropped.
        if (!fragment.singleSetpointMode)
            LXFrameworkApplication.getInstance().getPeriodApi().setCoolAndHeatSetPoints(AppSession.getInstance().getSystemId(), ScheduleIdOffset.LX_SCHEDULE_ID_OFFSET_SMART.getOffset(), periods.getId(), left, right, null);
        else
            LXFrameworkApplication.getInstance().getPeriodApi().setSingleSetPoint(AppSession.getInstance().getSystemId(), ScheduleIdOffset.LX_SCHEDULE_ID_OFFSET_SMART.getOffset(), periods.getId(), left, null);
    }
}
