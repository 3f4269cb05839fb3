/*
 * OK button handler for the popup from AccountSettingsRootFragment.showResultDialog. That popup is
 * non-cancelable, so dismissing it here is the only way to close it.
 */
package com.brinoren.lx_ic3_mobile.account_settings;

import android.app.Dialog;
import android.view.View;

class OkDialogClickListener implements View.OnClickListener{
    final AccountSettingsRootFragment fragment;
    final Dialog dialog;

    OkDialogClickListener(AccountSettingsRootFragment fragment, Dialog dialog){
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
