/*
 * Opens the day-grouping dialog preloaded with the fragment's current day mode and no system mode.
 * The user's choice goes to a DayOptionsDialogListener, which reaches the fragment through this
 * listener's owner field.
 */
package com.brinoren.lx_ic3_mobile.schedules.scheduleiq;

import android.view.View;

import com.brinoren.lx_ic3_mobile.schedules.dialogs.ScheduleOptionsDialog;
import com.cynebex.ic3.mobile.droid.R;

class DayOptionsClickListener implements View.OnClickListener {

    final ScheduleOptionsFragment owner;

    DayOptionsClickListener(final ScheduleOptionsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(final View v) {
        ScheduleOptionsDialog dayOptsDialog = new ScheduleOptionsDialog(owner.getActivity(), R.layout.schedules_day_options_dialog, owner.dayMode, null);

        dayOptsDialog.setListener(new DayOptionsDialogListener(DayOptionsClickListener.this));
        dayOptsDialog.show();
    }
}
