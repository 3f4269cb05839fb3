package com.brinoren.lx_ic3_mobile.home;

import android.os.Handler;
import android.os.Looper;

import java.util.TimerTask;

/*
 * Timer task that posts a repeated click to the main thread.
 */
class EditPlusRepeatTask extends TimerTask {
    final EditPlusLongClickListener owner;

    /**
     * Constructs a new instance of the ongoing loop listener for plus button
     * @param listener the parent
     */
    EditPlusRepeatTask(EditPlusLongClickListener listener) {
        super();
        this.owner = listener;
    }

    @Override
    public void run() {
        // Timer threads must not touch views, so each tick posts to the main looper.
        new Handler(Looper.getMainLooper()).post(new EditPlusRepeatRunnable(this));
    }
}
