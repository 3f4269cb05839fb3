package com.brinoren;

import android.app.Activity;

/**
 * Analytics entry point used by the debug paths of the UI. Nothing is collected or sent: the
 * tracker's send() and prepareLogs only write a log line.
 */
public final class Analytics {

    private static final String TAG = Analytics.class.getSimpleName();
    private static final Analytics INSTANCE = new Analytics();

    private Analytics() {
    }

    public static Analytics getInstance() {
        return INSTANCE;
    }

    public static Analytics getTracker() {
        return INSTANCE;
    }

    public void send() {
        AppLog.debug(TAG, "send() called, analytics are not sent");
    }

    public void prepareLogs(Activity activity) {
        AppLog.debug(TAG, "prepareLogs() called, no logs are collected");
    }
}
