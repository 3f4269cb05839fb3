/*
 * Cancels the schedule hold for the status panel's system and zone when the hold-time row's button
 * is clicked.
 */
package com.brinoren.lx_ic3_mobile.home;

import android.view.View;

class HoldTimeClickListener implements View.OnClickListener {
    final RightStatusAdapter parent;

    HoldTimeClickListener(RightStatusAdapter parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        // No lazy fetch here, so the panel's frameworkRegistry must already be set.
        this.parent.parent.frameworkRegistry.cancelScheduleHold(this.parent.parent.systemId,
                this.parent.parent.zoneIndex2);
    }
}
