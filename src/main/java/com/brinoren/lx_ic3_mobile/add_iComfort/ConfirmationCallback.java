/*
 * Handles choose-home notices: a create-home request opens the create-home form for the held
 * activity, handing it the choose-home dialog before dismissing that dialog, and a homes-loaded
 * notice makes the done button visible.
 */
package com.brinoren.lx_ic3_mobile.add_iComfort;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;

import com.brinoren.lx_ic3_mobile.LMFragmentActivity;

final class ConfirmationCallback
    implements ChooseHomeCallback
{

    @Override
    public void onCreateHomeRequested()
    {
        AddiComfortDialogs.showCreateHome(activity, dialog, null);
        dialog.dismiss();
    }

    @Override
    public void onHomesLoaded()
    {
        button.setVisibility(View.VISIBLE);
    }

    final LMFragmentActivity activity;
    final Dialog dialog;
    final Button button;

    ConfirmationCallback(LMFragmentActivity fragmentActivity, Dialog chooseHomeDialog, Button doneButton)
    {
        activity = fragmentActivity;
        dialog = chooseHomeDialog;
        button = doneButton;
    }
}
