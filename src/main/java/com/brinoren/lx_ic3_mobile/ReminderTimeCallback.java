/*
 * Date picker callback for a custom reminder time. Cancel just dismisses the popup, while a chosen
 * date snoozes the entry for the seconds from now until that date and then dismisses it.
 */
package com.brinoren.lx_ic3_mobile;

import com.brinoren.lx_ic3_mobile.reusable_ui.DatePickerListener;
import com.daltatix.commoncode.java.selection.ReminderSelection;
import com.daltatix.commoncode.java.reminder.RemindLaterTime;

import java.util.Calendar;

class ReminderTimeCallback implements DatePickerListener {

    final AlertRepository owner;
    final ReminderSelection alert;

    ReminderTimeCallback(AlertRepository owner, ReminderSelection alert) {
        this.owner = owner;
        this.alert = alert;
    }

    @Override
    public void onCancel() {
        owner.dismissPopup(true);
    }

    @Override
    public void onDateSet(Calendar date) {
        long supportTime = System.currentTimeMillis();
        long userTime = date.getTimeInMillis();

        // Gets the difference in seconds between the 2 times
        long timeDifferenceInMillis = userTime - supportTime;
        // Counts whole seconds, truncated toward zero. For example, a date 90,500 ms ahead gives
        // 90, and a past date gives a negative count.
        int timeDifferenceInSeconds = (int) (timeDifferenceInMillis / 1000);

        owner.framework.snoozeEntry(alert, RemindLaterTime.LX_REMIND_LATER_TIME_CUSTOM, timeDifferenceInSeconds);

        owner.dismissPopup(true);
    }
}
