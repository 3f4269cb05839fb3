package com.brinoren.lx_ic3_mobile.home;

import android.view.View;

import java.util.Timer;

/*
 * On a long click, restarts the activity's timer to repeat plus button clicks every 100 ms.
 */
class EditPlusLongClickListener implements View.OnLongClickListener {
    final LMHomeActivity activity;

    /**
     * Constructs a new instance of the ongoing loop for plus button listener
     * @param activity the outer reference
     */
    EditPlusLongClickListener(LMHomeActivity activity) {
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
        EditPlusRepeatTask statRepeatTask = new EditPlusRepeatTask(this);
        // The first tick comes after 100 ms, then every 100 ms until the timer is cancelled.
        activity.refreshTimer.scheduleAtFixedRate(statRepeatTask, 100, 100);
        // Returning false leaves the long click unconsumed.
        return false;
    }
}
