/*
 * Timer task scheduled by showWaitDialog. It runs on the Timer's thread, so its only work is to
 * post a FeelsLikeTimeoutRunnable to the main looper.
 */
package com.brinoren.lx_ic3_mobile.system_settings.feelslike;

import android.os.Handler;
import android.os.Looper;

import java.util.TimerTask;

class FeelsLikeTimeoutTask extends TimerTask {
    final FeelsLikeFragment fragment;

    FeelsLikeTimeoutTask(FeelsLikeFragment fragment) {
        this.fragment = fragment;
    }

    public void run() {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new FeelsLikeTimeoutRunnable(this));
    }
}
