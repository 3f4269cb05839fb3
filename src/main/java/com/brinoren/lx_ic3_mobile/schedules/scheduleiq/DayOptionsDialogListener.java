/*
 * Applies a newly chosen day grouping: it saves the grouping through the schedule API, copies it
 * into the fragment, redraws the labels and reloads the period editor. The day index is picked to
 * match the selected day: weekend days give 1 in weekday/weekend mode, and other modes give 0.
 */
package com.brinoren.lx_ic3_mobile.schedules.scheduleiq;

import com.brinoren.lx_ic3_mobile.schedules.dialogs.ScheduleOptionsListener;
import com.cynebex.ic3.mobile.model.LXPeriod;
import com.daltatix.commoncode.java.schedule.ScheduleDayMode;
import com.daltatix.commoncode.java.schedule.Weekday;

class DayOptionsDialogListener implements ScheduleOptionsListener {

    final DayOptionsClickListener owner;

    DayOptionsDialogListener(DayOptionsClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onOptionsSelected(ScheduleDayMode selectedDayMode, LXPeriod.LXSystemMode mode) {
        int dayOfWeekId = 0; // default monday

        switch (selectedDayMode) {
            case INDIVIDUAL_DAYS:
                // Individual mode keeps selectedDay unchanged and takes its ordinal minus one,
                // wrapping 0 to 6. This is the same index NextDayListener derives: ordinal 4 gives
                // 3, and ordinal 0 gives 6.
                int prevDayIdx = owner.owner.selectedDay.ordinal() - 1;
                if (prevDayIdx < 0) {
                    //go to last day
                    prevDayIdx = 6;
                }
                dayOfWeekId = prevDayIdx;
                break;
            case WEEKDAY_WEEKEND:
                if (owner.owner.selectedDay == Weekday.Sa || owner.owner.selectedDay == Weekday.S) {
                    dayOfWeekId = 1;
                }
                break;
            default:
                break;
        }
        owner.owner.scheduleManager.setSelectedDays(owner.owner.systemId, owner.owner.scheduleId, selectedDayMode);
        // dayMode must be updated before selectDay, because selectDay stores its ordinal alongside
        // the day index.
        owner.owner.dayMode = selectedDayMode;
        owner.owner.updateLabels();
        owner.owner.selectDay(dayOfWeekId);
    }
}
