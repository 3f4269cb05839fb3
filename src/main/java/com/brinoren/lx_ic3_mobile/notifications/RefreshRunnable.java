/*
 * Reloads the activity's notification list with its current filters; the activity posts it after a
 * successful retrieve event.
 */
package com.brinoren.lx_ic3_mobile.notifications;

class RefreshRunnable implements Runnable {
    final LMNotificationsActivity activity;
    RefreshRunnable(LMNotificationsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.requestStoragePermission();
    }
}
