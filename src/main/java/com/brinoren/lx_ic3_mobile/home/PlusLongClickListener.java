/*
 * Handles a long press that starts auto-repeat for the plus button. It first cancels any timer
 * already held in the fragment's shared repeatTimer field.
 */
package com.brinoren.lx_ic3_mobile.home;

import android.view.View;

import java.util.Timer;

class PlusLongClickListener implements View.OnLongClickListener {
    final SetPointFragment fragment;

    PlusLongClickListener(SetPointFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onLongClick(View v) {

        if (fragment.repeatTimer != null) {
            fragment.repeatTimer.cancel();
            fragment.repeatTimer.purge();
        }

        fragment.repeatTimer = new Timer();
        PlusRepeatTask repeatTask = new PlusRepeatTask(PlusLongClickListener.this);
        // The first tick comes after 100 ms and then every 100 ms, about 10 increments a second,
        // which is half the minus button's rate.
        fragment.repeatTimer.scheduleAtFixedRate(repeatTask, 100, 100);

        return false;
    }
}
