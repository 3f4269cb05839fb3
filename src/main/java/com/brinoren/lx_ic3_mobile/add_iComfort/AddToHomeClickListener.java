/*
 * Handles the done tap on the choose-home screen. It asks the home manager to add to the selected
 * existing home, then shows a loading dialog while that request runs.
 */
package com.brinoren.lx_ic3_mobile.add_iComfort;

import android.view.View;

import com.brinoren.AppLog;
import com.brinoren.lx_ic3_mobile.LMFragmentActivity;
import com.brinoren.lx_ic3_mobile.reusable_ui.LoginLoadingDialog;

 class AddToHomeClickListener implements View.OnClickListener {

    final LMChooseHomeActivity activity;

    AddToHomeClickListener(LMChooseHomeActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(View view) {

        // The adapter's selectedPosition is a list position, and subtracting one turns it into an
        // index into the homes list, so list position 1 picks the first home.
        String id = activity.homeManager.getHomes().get(activity.homeAdapter.selectedPosition - 1).getHomeId();

        AppLog.debug(LMFragmentActivity.TAG, "DONE button pressed, calling addToExistingHome with Home ID: " + id);
        activity.homeManager.addToExistingHome(id);

        activity.progress = new LoginLoadingDialog();
        activity.progress.showLoadingDialog(activity, "adding iComfort");

    }

}
