package com.brinoren.lx_ic3_mobile.reusable_ui;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.analytics.HitBuilders;
import com.brinoren.AppLog;
import com.brinoren.lx_ic3_mobile.LMApplication;

import java.util.TimerTask;

/**
 * Scheduled by restartTimer; fires on the Timer thread once 20 s pass without a new retrieve and
 * hands itself to the main thread, where the dialog is hidden and the callback notified.
 */
class LoginTimeoutTask extends TimerTask {

    final LoginLoadingDialog owner;
    
    LoginTimeoutTask(LoginLoadingDialog owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void run() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(this);
            return;
        }

        // Measured from loginStartTime, so it covers the whole login, not just the last 20 s wait.
        long loginTotalTime = System.currentTimeMillis() - this.owner.loginStartTime;

        AppLog.info(LoginLoadingDialog.TAG, "Login Process - Timed out. Total time: " + loginTotalTime + " ms, continuing without retrieves");

        LMApplication.getTracker().send(new HitBuilders.TimingBuilder()
                .setCategory("Login.Process.Timeout")
                .setValue(loginTotalTime)
                .setVariable("Login.Process.Timeout")
                .setLabel(this.owner.loginLabel)
                .build());

        // Hides the dialog and unregisters before notifying, like the normal completion path.
        this.owner.completeLogin();

        this.owner.callback.onComplete();
    }

}
