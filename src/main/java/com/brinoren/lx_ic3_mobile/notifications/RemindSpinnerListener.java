/*
 * Reacts to a choice in a row's remind-later spinner. It reads the notification and the option
 * from the tags of the selected option view and passes them to the adapter listener's bindSpinner.
 * That method either snoozes the entry or opens a date picker. Fixed-time options remove the row
 * at once; for CUSTOM, RemindLaterCallback removes the row once a date is set.
 */
package com.brinoren.lx_ic3_mobile.notifications;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.brinoren.lx_ic3_mobile.RemindLaterOption;
import com.cynebex.ic3.mobile.droid.R;
import com.daltatix.commoncode.java.selection.ReminderSelection;

class RemindSpinnerListener implements android.widget.AdapterView.OnItemSelectedListener {
    final NotificationAdapter adapter;

    RemindSpinnerListener(NotificationAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Returns early when no listener is set or when the UNSELECTED placeholder is chosen,
        // which bindCell and RemindLaterCallback.onCancel both select.
        if (adapter.listener == null || position == RemindLaterOption.UNSELECTED.ordinal()) {
            return;
        }

        ReminderSelection item = (ReminderSelection) view.getTag(R.id.notification_object);
        RemindLaterOption option = (RemindLaterOption) view.getTag(R.id.period_object);

        if (item != null && option != null) {
            Spinner spinner = (Spinner) parent;
            adapter.listener.bindSpinner(spinner, item, option);

            // custom option still shows picker
            if (option != RemindLaterOption.CUSTOM) {
                adapter.remove(item);
                adapter.notifyDataSetInvalidated();
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        if (adapter.listener == null) {
            return;
        }

        Spinner spinner = (Spinner) parent;
        RemindLaterOption option = (RemindLaterOption) spinner.getSelectedItem();
        // Acts only on a CUSTOM selection whose selected view carries a notification tag. Here the
        // picker opens and the row is removed at once.
        if (option == RemindLaterOption.CUSTOM && spinner.getSelectedView() != null &&
                spinner.getSelectedView().getTag(R.id.notification_object) != null) {
            ReminderSelection reminder = (ReminderSelection) spinner.getSelectedView().getTag(R.id.notification_object);
            adapter.listener.bindSpinner(spinner, reminder, option);
            adapter.remove(reminder);
            adapter.notifyDataSetInvalidated();
        }
    }
}
