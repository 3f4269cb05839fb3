/*
 * Turns a time picked in the custom time picker into a hold end time, reports it to the spinner
 * listener's callback and closes the shared hold dialog.
 */
package com.brinoren.lx_ic3_mobile.reusable_ui;

import com.daltatix.commoncode.java.help.DateTimeUtils;

import java.util.Calendar;

class CustomTimeSetListener implements TimeSetListener {
    
    final DurationSelectedListener owner;
    final Calendar calendar;
    
    CustomTimeSetListener(DurationSelectedListener owner, Calendar calendar) {
        this.owner = owner;
        this.calendar = calendar;
    }
    
    
    @Override
    public void onTimeSet(int hour, int minute) {

        // Calculate the duration from start time to selected time.
        int overrideDuration = DateTimeUtils.secondsBetween(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), hour, minute);

        // Add the seconds to the current system's time.
        Long endTime = DateTimeUtils.addToCurrentTime(owner.scheduleSource.getSystem(owner.systemId), overrideDuration);
        // No end time means no callback, but the shared dialog is dismissed either way.
        if (endTime != null) {

            // true marks the end time as picked from the custom time picker, while preset
            // durations pass false.
            owner.callback.onDurationSet(endTime, true);
        }
        HoldScheduleDialog.dialog.dismiss();
    }

}
