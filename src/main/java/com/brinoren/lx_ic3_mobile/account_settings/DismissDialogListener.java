/*
 * Click handler built with an LMAccountSettingsRootActivity and a dialog. When clicked, it
 * dismisses that dialog.
 */
package com.brinoren.lx_ic3_mobile.account_settings;

import android.app.Dialog;
import android.view.View;

class DismissDialogListener implements View.OnClickListener{
    final LMAccountSettingsRootActivity activity;
    final Dialog dialog;

    DismissDialogListener(LMAccountSettingsRootActivity activity, Dialog dialog){
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
