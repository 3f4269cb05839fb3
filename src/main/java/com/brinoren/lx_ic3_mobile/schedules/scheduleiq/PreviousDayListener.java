/*
 * Moves the fragment's selected day back when the left arrow is tapped, then redraws the labels
 * and reloads the period editor at the matching day index.
 */
package com.brinoren.lx_ic3_mobile.schedules.scheduleiq;

import android.view.View;

import com.daltatix.commoncode.java.schedule.ScheduleDayMode;
import com.daltatix.commoncode.java.schedule.Weekday;

class PreviousDayListener implements View.OnClickListener {

    final ScheduleOptionsFragment owner;

    PreviousDayListener(ScheduleOptionsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {

        int dayId;

        if (owner.dayMode == ScheduleDayMode.INDIVIDUAL_DAYS) {
            // Wraps from ordinal 0 to Weekday.Sa's ordinal. The index passed on is the new ordinal
            // minus one, with 0 mapped to 6, so moving from ordinal 2 to 1 passes 0.
            int prevDayIdx = owner.selectedDay.ordinal() - 1;
            if (prevDayIdx < 0) {
                //go to last day
                prevDayIdx = Weekday.Sa.ordinal();
            }
            owner.selectedDay = Weekday.values()[prevDayIdx];

            //convert to Monday = 0
            dayId = prevDayIdx - 1;
            if (dayId < 0) {
                //but if we're at Sunday, convert to Sunday = 6
                dayId = 6;
            }
        } else {
            // Grouped modes treat S and Sa alike: from either it moves to M with index 0, and from
            // any other day it moves to Sa with index 1.
            if (owner.selectedDay == Weekday.Sa || owner.selectedDay == Weekday.S) {
                owner.selectedDay = Weekday.M;
                dayId = 0;
            } else {
                owner.selectedDay = Weekday.Sa;
                dayId = 1;
            }
        }
        //update labels before changing selected day
        owner.updateLabels();
        owner.selectDay(dayId);
    }
}
