/*
 * Click handler that dismisses the SelectModeDialog it was built with; the dialog's close button
 * uses it.
 */
package com.brinoren.lx_ic3_mobile.select_mode;

import android.view.View;

class DialogCloseListener implements View.OnClickListener {

    final SelectModeDialog dialog;

    DialogCloseListener(SelectModeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
