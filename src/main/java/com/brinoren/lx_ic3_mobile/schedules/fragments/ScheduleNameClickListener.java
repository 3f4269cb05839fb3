/*
 * Forwards a click on the rename button to its ScheduleDetailFragment, whose showNameDialog opens
 * the rename dialog.
 */
package com.brinoren.lx_ic3_mobile.schedules.fragments;

import android.view.View;

/**
 * Click listener for rename button.
 *
 */
class ScheduleNameClickListener implements View.OnClickListener {

    /*
     * VARIABLES
     */
    final ScheduleDetailFragment fragment;

    /*
     * BUILDER LIFECYCLE
     */
    ScheduleNameClickListener(ScheduleDetailFragment ctx) {
        this.fragment = ctx;
    }

    /*
     * OVERRIDES
     */
    @Override
    public void onClick(View v) {
        fragment.showNameDialog();
    }
}
