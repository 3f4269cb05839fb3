package com.brinoren.lx_ic3_mobile.my_homes;

import android.view.View;

/**
 * Closes the demo mode dialog; its continue button is the only way out of it.
 */
class DismissDialogClickListener implements View.OnClickListener {

    final LMMyHomesActivity activity;

    DismissDialogClickListener(LMMyHomesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.demoDialog.dismiss();
    }
}
