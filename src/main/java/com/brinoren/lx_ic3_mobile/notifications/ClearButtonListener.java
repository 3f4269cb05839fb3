/*
 * Handles a click on a notification row's clear button. It reads the ReminderSelection stored on
 * the button, records it as cleared in AlertRepository and drops it from the adapter. It then
 * passes it to the adapter listener's setSettings, which in the notifications activity clears it
 * through the reminder API.
 */
package com.brinoren.lx_ic3_mobile.notifications;

import android.view.View;

import com.brinoren.lx_ic3_mobile.AlertRepository;
import com.cynebex.ic3.mobile.droid.R;
import com.cynebex.ic3.mobile.framework.LXFrameworkApplication;
import com.cynebex.ic3.mobile.framework.ReminderApi;
import com.daltatix.commoncode.java.reminder.ReminderSettings;
import com.daltatix.commoncode.java.selection.ReminderSelection;

class ClearButtonListener implements View.OnClickListener {
    final NotificationAdapter adapter;

    ClearButtonListener(NotificationAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        ReminderSelection selection = (ReminderSelection) v
                .getTag(R.id.notification_object);
        // NotificationAdapter sets this tag only when the clear button is visible, so a button
        // without a selection does nothing.
        if (selection != null) {
            ReminderApi api =LXFrameworkApplication.getInstance().getSystemStatusApi();
            ReminderSettings reminder = api.getEntryDetails(selection);
            AlertRepository.getInstance().markCleared(selection, reminder, true);
            adapter.remove(selection);
            adapter.notifyDataSetInvalidated();
            if(adapter.listener != null){
            	adapter.listener.setSettings(selection);
            }
        }
    }
}
