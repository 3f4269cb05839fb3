/*
 * Forwards mode-cell clicks to SchedulesTabletFragment, first highlighting the clicked cell, then
 * swapping in the detail fragment for that mode.
 */
package com.brinoren.lx_ic3_mobile.schedules.scheduleiq;

import android.view.View;

class ModeClickListener implements View.OnClickListener {
    final SchedulesTabletFragment fragment;

    ModeClickListener(SchedulesTabletFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.highlightMode(v);
        fragment.onModeClicked(v);
    }
}
