/*
 * Fires on the Timer's background thread when the wait dialog times out, and posts a
 * TimeoutPostRunnable for the same fragment to the main thread.
 */
package com.brinoren.lx_ic3_mobile.system_settings.listeners;

import android.os.Handler;
import android.os.Looper;

import java.util.TimerTask;

class DialogTimeoutTask extends TimerTask {
    final SetPointSettingsFragment fragment;

    DialogTimeoutTask(SetPointSettingsFragment input) {
        super();
        this.fragment = input;
    }

    @Override
    public void run()
    {
        new Handler(Looper.getMainLooper()).post(new TimeoutPostRunnable(this));
    }
}
