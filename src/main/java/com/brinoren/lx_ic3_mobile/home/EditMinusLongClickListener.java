package com.brinoren.lx_ic3_mobile.home;

import android.view.View;

import java.util.Timer;

/**
 * On a long click, restarts the activity's timer to repeat minus button clicks every 50 ms.
 */
class EditMinusLongClickListener implements View.OnLongClickListener {
    final LMHomeActivity activity;

    /**
     * Constructs a new instance of the minus button repeat long click listener
     * @param activity outer object
     */
    EditMinusLongClickListener(LMHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        // Any earlier timer is cancelled first, so only one repeat runs at a time.
        if (activity.refreshTimer != null) {
            activity.refreshTimer.cancel();
            activity.refreshTimer.purge();
        }

        activity.refreshTimer = new Timer();
        EditMinusRepeatTask statRepeatTask = new EditMinusRepeatTask(this);
        // The first tick comes after 50 ms, then every 50 ms until the timer is cancelled.
        activity.refreshTimer.scheduleAtFixedRate(statRepeatTask, 50, 50);
        // Returning false leaves the long click unconsumed.
        return false;
    }
}
