/*
 * Opens the shared time picker when the home day time label is tapped. The picker starts at the
 * period's current start time, and the chosen time goes to a HomeDayTimeListener.
 */
package com.brinoren.lx_ic3_mobile.schedules.scheduleiq;

import android.view.View;

import com.cynebex.ic3.mobile.model.LXPeriods;
import com.daltatix.commoncode.java.schedule.HomePeriod;

class HomeDayClickListener implements View.OnClickListener {
    final ScheduleIqFragment fragment;

    HomeDayClickListener(ScheduleIqFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The period is read from the fragment's current schedule at tap time, so a schedule
        // reloaded by a retrieve event is used. If that slot is null, the tap does nothing.
        final LXPeriods homeDayPeriod = fragment.schedule.getPeriods().getPeriods().get(HomePeriod.HOME_DAY.getSlotIndex());
        if (homeDayPeriod != null) {
            fragment.timePickerDialog.setFineStep(true);
            fragment.timePickerDialog.setTime(fragment.startCalendar(homeDayPeriod));
            fragment.timePickerDialog.setExisting(true);
            fragment.timePickerDialog.setListener(new HomeDayTimeListener(this, homeDayPeriod));
            fragment.timePickerDialog.show(fragment.getActivity().getFragmentManager(), null);
        }
    }
}
