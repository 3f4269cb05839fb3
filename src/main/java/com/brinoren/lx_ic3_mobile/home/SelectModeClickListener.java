/*
 * Opens mode selection in a form chosen by device type: a SelectModeDialog fragment on tablets, or
 * LMSelectModeActivity started with a slide-up transition otherwise.
 */
package com.brinoren.lx_ic3_mobile.home;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.brinoren.lx_ic3_mobile.DeviceProfile;
import com.brinoren.lx_ic3_mobile.select_mode.LMSelectModeActivity;
import com.brinoren.lx_ic3_mobile.select_mode.SelectModeDialog;

class SelectModeClickListener implements View.OnClickListener {
    final LMHomeActivity activity;

    SelectModeClickListener(LMHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (DeviceProfile.isTablet()) {
            final FragmentTransaction fragmentManager = activity.getSupportFragmentManager().beginTransaction();
            // DialogFragment.show adds the dialog to this transaction under the tag "dialog" and
            // commits it; despite its name, the local variable holds a transaction.
            new SelectModeDialog().show(fragmentManager, "dialog");
        } else {
            activity.startActivitySlideUp(LMSelectModeActivity.class);
        }
    }
}
