/*
 * Opens a rename dialog prefilled with the schedule's current name. The name is fetched fresh from
 * the schedule API using the session's system id and the fragment's schedule id.
 */
package com.brinoren.lx_ic3_mobile.schedules.scheduleiq;

import android.view.View;

import com.brinoren.lx_ic3_mobile.AppSession;
import com.brinoren.lx_ic3_mobile.schedules.dialogs.RenameDialog;
import com.cynebex.ic3.mobile.framework.LXFrameworkApplication;
import com.cynebex.ic3.mobile.framework.ScheduleApi;
import com.cynebex.ic3.mobile.model.LXSchedule;

class RenameClickListener implements View.OnClickListener {

    final ScheduleOptionsFragment owner;

    RenameClickListener(ScheduleOptionsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(final View v) {
        final RenameDialog renameDialog = new RenameDialog();
        String systemId = AppSession.getInstance().getSystemId();

        ScheduleApi scheduleManager = LXFrameworkApplication.getInstance().getScheduleApi();

        LXSchedule schedule = scheduleManager.findSchedule(systemId, owner.scheduleId).getSchedule();
        String scheduleName = schedule.getName();

        renameDialog.setScheduleName(scheduleName);

        // The dialog is handed to its listener so the listener can dismiss it. It is shown through
        // the activity's FragmentManager and tagged with the dialog class's simple name.
        renameDialog.setListener(new RenameDialogListener(RenameClickListener.this, renameDialog));
        renameDialog.show(owner.getActivity().getFragmentManager(),
                                           RenameDialog.class.getSimpleName());
    }
}
