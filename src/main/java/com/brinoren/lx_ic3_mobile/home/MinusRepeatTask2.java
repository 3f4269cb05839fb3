package com.brinoren.lx_ic3_mobile.home;

import android.os.Handler;
import android.os.Looper;

import java.util.TimerTask;

/*
 * Timer task that posts a repeated click to the main thread.
 */
class MinusRepeatTask2 extends TimerTask {
    final MinusRepeatLongClickListener owner;

    /**
     * Constructs a new instance of the ongoing loop listener for minus button
     * @param listener the parent
     */
    MinusRepeatTask2(MinusRepeatLongClickListener listener) {
        super();
        this.owner = listener;
    }

    @Override
    public void run() {
        // Timer threads must not touch views, so each tick posts to the main looper.
        new Handler(Looper.getMainLooper()).post(new MinusRepeatRunnable(this));
    }
}
