/*
 * Click handler that closes the dialog it was built with; it also keeps a reference to the
 * add-iComfort activity.
 */
package com.brinoren.lx_ic3_mobile.add_iComfort;

import android.app.Dialog;
import android.view.View;

 class DialogDismissListener implements View.OnClickListener { //ACTION TO DISMISS DIALOG

    final LMAddiComfortActivity activity;
    final Dialog dialog;

    DialogDismissListener(LMAddiComfortActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override public void onClick(View view) {
        dialog.dismiss();
    }

}
