/*
 * Handles clicks that show the account menu popup for an LMHomeActivity. It reads the activity's
 * accountButton field on every click, so that field must be set before the first click arrives.
 */
package com.brinoren.lx_ic3_mobile.home;

import android.view.View;

import com.brinoren.lx_ic3_mobile.account_settings.AccountMenuPopup;

class AccountSettingsClickListener implements View.OnClickListener {

    final LMHomeActivity activity;

    AccountSettingsClickListener(LMHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Builds a new popup on every click, anchored to activity.accountButton.
        AccountMenuPopup popupMenu = new AccountMenuPopup();
        popupMenu.show(activity, activity.accountButton, 1);
    }
}
