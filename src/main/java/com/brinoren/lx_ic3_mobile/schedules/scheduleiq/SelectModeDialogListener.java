/*
 * Saves the chosen system mode through the schedule API and copies it into the fragment's
 * systemMode, so the next select-mode dialog opens with it. The day-mode argument is ignored, and
 * no labels or periods are refreshed.
 */
package com.brinoren.lx_ic3_mobile.schedules.scheduleiq;

import com.brinoren.lx_ic3_mobile.schedules.dialogs.ScheduleOptionsListener;
import com.cynebex.ic3.mobile.model.LXPeriod;
import com.daltatix.commoncode.java.schedule.ScheduleDayMode;

class SelectModeDialogListener implements ScheduleOptionsListener {

    final SelectModeClickListener owner;

    SelectModeDialogListener(SelectModeClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onOptionsSelected(ScheduleDayMode dayMode, LXPeriod.LXSystemMode mode) {
        owner.owner.scheduleManager.setSystemMode(owner.owner.systemId, owner.owner.scheduleId, mode);
        owner.owner.systemMode = mode;
    }
}
