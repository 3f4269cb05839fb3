/*
 * Closes the remove-home confirmation dialog when its cancel button is tapped, leaving the home in
 * place.
 */
package com.brinoren.lx_ic3_mobile.system_settings.home_info;

import android.app.Dialog;
import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final HomeInfoFragment fragment;
    final Dialog dialog ;

    CancelClickListener(HomeInfoFragment paramHomeInfoFragment, Dialog paramDialog) {
        this.fragment = paramHomeInfoFragment;
        this.dialog = paramDialog;
    }

    @Override
    public void onClick(View v) {
        // The dialog is built non-cancelable, so this button and the yes button are the only ways
        // it closes.
        this.dialog.cancel();
        this.dialog.dismiss();
    }
}
