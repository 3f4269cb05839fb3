/*
 * Handles clicks that close the dialog given at construction by calling dismiss and then cancel on
 * it.
 */
package com.brinoren.lx_ic3_mobile.home;

import android.app.Dialog;
import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {

    final Dialog dialog;
    final LMPureAirSPerformanceActivity activity;

    DismissDialogClickListener(LMPureAirSPerformanceActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        dialog.cancel();
    }
}
