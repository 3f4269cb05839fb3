/*
 * Opens the mode dialog with the select-mode layout, no day mode and the fragment's current
 * systemMode, the reverse of DayOptionsClickListener, which supplies only the day mode. The choice
 * goes to a SelectModeDialogListener.
 */
package com.brinoren.lx_ic3_mobile.schedules.scheduleiq;

import android.view.View;

import com.brinoren.lx_ic3_mobile.schedules.dialogs.ScheduleOptionsDialog;
import com.cynebex.ic3.mobile.droid.R;

class SelectModeClickListener implements View.OnClickListener {

    final ScheduleOptionsFragment owner;

    SelectModeClickListener(ScheduleOptionsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(final View v) {
        ScheduleOptionsDialog modeDialog = new ScheduleOptionsDialog(owner.getActivity(),
                R.layout.schedules_select_mode_dialog,
                null,
                owner.systemMode);

        modeDialog.setListener(new SelectModeDialogListener(SelectModeClickListener.this));
        modeDialog.show();
    }
}
