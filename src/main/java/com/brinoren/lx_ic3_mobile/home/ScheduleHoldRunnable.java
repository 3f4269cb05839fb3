/*
 * Shows the hold-schedule dialog for a zone fragment's system when run. If the hosting activity is
 * already finishing, it only logs instead of showing the dialog.
 */
package com.brinoren.lx_ic3_mobile.home;

import com.brinoren.AppLog;
import com.brinoren.lx_ic3_mobile.reusable_ui.HoldScheduleDialog;

class ScheduleHoldRunnable implements Runnable {
    final ZoneFragment outer;

    ScheduleHoldRunnable(ZoneFragment f) {
        outer = f;
    }

    @Override
    public void run() {
        if (!outer.getActivity().isFinishing()) {
            // The fragment's systemId and systemApi are read when the runnable runs, not when it
            // was created.
            HoldScheduleDialog.showHoldScheduleDialog(outer.getActivity(), new HomeHorseShoeListener(this), outer.systemId, outer.systemApi);
        } else {
            AppLog.log(ZoneFragment.logTag, "Activity is finishing so we are not displaying schedule hold dialog.");
        }
    }
}
