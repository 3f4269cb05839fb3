/*
 * Handles a click on a time-period button. It moves the selected state from the previous period
 * button to this one, stores the button's Period tag as the active filter and reloads the list.
 */
package com.brinoren.lx_ic3_mobile.notifications;

import android.view.View;

import com.brinoren.lx_ic3_mobile.Period;

class PeriodFilterListener implements View.OnClickListener {
    final LMNotificationsActivity activity;

    PeriodFilterListener(LMNotificationsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.allPeriodButton != null) {
            activity.allPeriodButton.setSelected(false);
        }
        activity.allPeriodButton = v;
        activity.allPeriodButton.setSelected(true);
        activity.selectedPeriod = (Period) v.getTag();
        activity.requestStoragePermission();
    }
}
