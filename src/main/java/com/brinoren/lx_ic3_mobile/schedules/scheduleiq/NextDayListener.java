/*
 * Advances the fragment's selected day when the right arrow is tapped, then redraws the labels and
 * reloads the period editor at the matching day index.
 */
package com.brinoren.lx_ic3_mobile.schedules.scheduleiq;

import android.view.View;

import com.daltatix.commoncode.java.schedule.ScheduleDayMode;
import com.daltatix.commoncode.java.schedule.Weekday;

class NextDayListener implements View.OnClickListener {
    final ScheduleOptionsFragment owner;

    NextDayListener(ScheduleOptionsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {

        int dayOfWeekId;

        if (owner.dayMode == ScheduleDayMode.INDIVIDUAL_DAYS) {
            // Steps through the seven ordinals, wrapping past 6 to Weekday.S. The index passed on
            // is the new ordinal minus one, so ordinal 3 gives 2 and ordinal 0 gives 6.
            int nextDayIdx = owner.selectedDay.ordinal() + 1;
            if (nextDayIdx > 6) {
                //go to first day
                nextDayIdx = Weekday.S.ordinal();
            }
            owner.selectedDay = Weekday.values()[nextDayIdx];

            //convert to Monday = 0
            dayOfWeekId = nextDayIdx - 1;
            if (dayOfWeekId < 0) {
                //but if we're at Sunday, convert to Sunday = 6
                dayOfWeekId = 6;
            }
        } else {
            // Grouped modes toggle between M with index 0 and Sa with index 1. Any day other than
            // M, including S, moves to M.
            if (owner.selectedDay == Weekday.M) {
                owner.selectedDay = Weekday.Sa;
                dayOfWeekId = 1;
            } else {
                owner.selectedDay = Weekday.M;
                dayOfWeekId = 0;
            }
        }
        //update labels before changing selected day
        owner.updateLabels();

        owner.selectDay(dayOfWeekId);
    }
}
