/*
 * Receives the result of the date picker that bindSpinner opens for a custom remind-later time on
 * one notification. Cancelling puts the spinner back on UNSELECTED. Picking a date snoozes the
 * entry until that date and removes its row from the activity's list.
 */
package com.brinoren.lx_ic3_mobile.notifications;

import android.widget.Spinner;

import com.cynebex.ic3.mobile.framework.ReminderApi;
import com.brinoren.lx_ic3_mobile.RemindLaterOption;
import com.brinoren.lx_ic3_mobile.reusable_ui.DatePickerListener;
import com.daltatix.commoncode.java.selection.ReminderSelection;
import com.daltatix.commoncode.java.reminder.RemindLaterTime;

import java.util.Calendar;

class RemindLaterCallback implements DatePickerListener {
    final LMNotificationsActivity activity;
    final Spinner spinner;
    final ReminderApi session;
    final ReminderSelection notification;

    RemindLaterCallback(LMNotificationsActivity activity, Spinner spinner, ReminderApi session, ReminderSelection notification) {
        this.activity = activity;
        this.spinner = spinner;
        this.session = session;
        this.notification = notification;
    }

    @Override
    public void onCancel() {
        if (spinner != null) {
            // RemindSpinnerListener ignores UNSELECTED, so this reset does not trigger another
            // snooze.
            spinner.setSelection(RemindLaterOption.UNSELECTED.ordinal());
        }
    }

    @Override
    public void onDateSet(Calendar date) {
        long nowSeconds = System.currentTimeMillis();
        // The difference in milliseconds is turned into whole seconds. For example, a date 2 days
        // ahead gives 172800, and a date in the past gives a negative number.
        int remindTime = (int)((date.getTimeInMillis() - nowSeconds) / 1000);

        session.snoozeEntry(notification, RemindLaterTime.LX_REMIND_LATER_TIME_CUSTOM, remindTime);
        activity.notificationAdapter.remove(notification);
        activity.notificationAdapter.notifyDataSetChanged();

    }
}
