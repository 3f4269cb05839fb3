/*
 * On each tap, raises the smart-away radius by one step and then refreshes the fragment's miles
 * label.
 */
package com.brinoren.lx_ic3_mobile.schedules.scheduleiq;

import android.view.View;

class TempUpClickListener implements View.OnClickListener {
    final ScheduleIqFragment fragment;
    final boolean smartAway;

    TempUpClickListener(ScheduleIqFragment fragment, boolean smartAway) {
        this.fragment = fragment;
        this.smartAway = smartAway;
    }

    @Override
    public void onClick(View view) {
        // With the flag false, the raw radius rises by 0.25, so 2.0 becomes 2.25. Otherwise the
        // radius is converted to display units, increased by 0.5 and converted back before it is
        // saved.
        if (!smartAway)
            fragment.changeAwayRadius(fragment.awayRadius + .25);
        else
            fragment.changeAwayRadius(fragment.thermostatManager.toSmartAwayRadius(fragment.thermostatManager.adjustSmartAwayRadius(fragment.systemId, (float) (fragment.awayRadius)) + .5f));
        fragment.updateMilesLabel();
    }
}
