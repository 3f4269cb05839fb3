package com.brinoren.lx_ic3_mobile.my_homes;

import android.view.View;

import com.brinoren.lx_ic3_mobile.account_settings.AccountMenuPopup;

/**
 * Opens the account popup menu under the account button.
 */
class OpenSettingsClickListener implements View.OnClickListener {

    final LMMyHomesActivity activity;

    OpenSettingsClickListener(LMMyHomesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A new popup on every click. Menu index 3 is this screen's place in the popup's offsets.
        new AccountMenuPopup().show(activity, activity.accountButton, 3);
    }
}
