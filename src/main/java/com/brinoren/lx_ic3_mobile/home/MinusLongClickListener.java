/*
 * Handles a long press that starts auto-repeat for the minus button by replacing the fragment's
 * shared repeat timer.
 */
package com.brinoren.lx_ic3_mobile.home;

import android.view.View;

import java.util.Timer;

class MinusLongClickListener implements View.OnLongClickListener {
    final SetPointFragment fragment;

    MinusLongClickListener(SetPointFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onLongClick(View v) {

        // Cancelling any earlier timer first means only one repeat runs at a time, whichever
        // button started it.
        if (fragment.repeatTimer != null) {
            fragment.repeatTimer.cancel();
            fragment.repeatTimer.purge();
        }

        fragment.repeatTimer = new Timer();
        MinusRepeatTask repeatTask = new MinusRepeatTask(MinusLongClickListener.this);
        // The first tick comes after 50 ms and then every 50 ms, about 20 decrements a second,
        // until a touch end cancels the timer.
        fragment.repeatTimer.scheduleAtFixedRate(repeatTask, 50, 50);

        return false;
    }
}
