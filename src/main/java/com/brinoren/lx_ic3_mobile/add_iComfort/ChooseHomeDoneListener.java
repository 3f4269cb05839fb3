/*
 * Handles the DONE button of the choose-home step: it looks up the selected home's ID, asks the
 * home API to add the iComfort to that home, subscribes an ExistingHomeCallback for the CHOOSE
 * step, and shows a fresh loading dialog over the given activity.
 */
package com.brinoren.lx_ic3_mobile.add_iComfort;

import android.view.View;

import com.brinoren.AppLog;
import com.brinoren.lx_ic3_mobile.LMFragmentActivity;
import com.brinoren.lx_ic3_mobile.reusable_ui.LoginLoadingDialog;
import com.cynebex.ic3.mobile.framework.LXFrameworkApplication;

final class ChooseHomeDoneListener
    implements View.OnClickListener
{

    @Override
    public void onClick(View view)
    {
        // the selector's position is one-based
        String homeId = LXFrameworkApplication.getInstance().getHomeApi().getHomes().get(homeSelector.selectedPosition - 1).getHomeId();
        AppLog.info(AddiComfortDialogs.TAG, (new StringBuilder("DONE button pressed, calling addToExistingHome with Home ID: ")).append(homeId).toString());
        // Sends the request, then subscribes to the CHOOSE events. The shared progress dialog is
        // replaced before any reply arrives.
        LXFrameworkApplication.getInstance().getHomeApi().addToExistingHome(homeId);
        new HomeEventSubscriber(new ExistingHomeCallback(this), AddHomeStep.CHOOSE);
        AddiComfortDialogs.progressDialog = new LoginLoadingDialog();
        AddiComfortDialogs.progressDialog.showLoadingDialog(activity, "adding iComfort");
    }

    /**
     * Supplies the selected position, so position 1 maps to the first home in getHomes().
     */
    final HomeSelectionAdapter homeSelector;
    /**
     * The activity the loading dialog is shown over.
     */
    final LMFragmentActivity activity;

    ChooseHomeDoneListener(HomeSelectionAdapter selectionAdapter, LMFragmentActivity fragmentActivity)
    {
        homeSelector = selectionAdapter;
        activity = fragmentActivity;
    }
}
