/*
 * Handles a click on an alert-type button. It moves the selected state from the previous type
 * button to this one, stores the button's AlertFilter tag as the active filter and reloads the
 * list.
 */
package com.brinoren.lx_ic3_mobile.notifications;

import android.view.View;

import com.brinoren.lx_ic3_mobile.AlertFilter;

class TypeFilterListener implements View.OnClickListener {
    final LMNotificationsActivity activity;

    TypeFilterListener(LMNotificationsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.allTypeButton != null) {
            activity.allTypeButton.setSelected(false);
        }
        activity.allTypeButton = v;
        activity.allTypeButton.setSelected(true);
        activity.selectedType = (AlertFilter) v.getTag();
        activity.requestStoragePermission();
    }
}
