/*
 * Forwards a click on the navigation back arrow to the owning notifications activity's
 * onNavigationBackPressed, passing the clicked view.
 */
package com.brinoren.lx_ic3_mobile.notifications;

import android.view.View;

class BackButtonListener implements View.OnClickListener {
    final LMNotificationsActivity activity;

    BackButtonListener(LMNotificationsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onNavigationBackPressed(v);
    }
}
