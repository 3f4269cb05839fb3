package com.brinoren.lx_ic3_mobile.home;

import android.os.Handler;
import android.os.Looper;

import java.util.TimerTask;

/*
 * Timer task that posts a repeated click to the main thread.
 */
class EditMinusRepeatTask extends TimerTask {
    final EditMinusLongClickListener owner;

    /**
     * Constructs new instance of the timer task
     * @param listener the parent
     */
    EditMinusRepeatTask(EditMinusLongClickListener listener) {
        super();
        this.owner = listener;
    }

    @Override
    public void run() {
        // Timer threads must not touch views, so each tick posts to the main looper.
        new Handler(Looper.getMainLooper()).post(new EditMinusRepeatRunnable(this));
    }
}
