/*
 * Runs on the Timer's background thread at each tick. It posts a MinusClickRunnable to the main
 * looper because views may only be touched on the UI thread.
 */
package com.brinoren.lx_ic3_mobile.home;

import android.os.Handler;
import android.os.Looper;

import java.util.TimerTask;

class MinusRepeatTask extends TimerTask {

    final MinusLongClickListener listener;

    MinusRepeatTask(MinusLongClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        new Handler(Looper.getMainLooper()).post(new MinusClickRunnable(this));
    }
}
