/*
 * Handles the create-home address form's buttons: back reshows the preceding dialog, close
 * dismisses the form and clears pinDialogShowing, submit and skip open the pick-one dialog, and
 * done sends a create-home request. Back, close, submit and skip dismiss formDialog; done leaves
 * it open while the loading dialog runs, and a CreateHomeCallback then receives the outcome.
 */
package com.brinoren.lx_ic3_mobile.add_iComfort;

import android.app.Dialog;

import com.brinoren.lx_ic3_mobile.LMFragmentActivity;
import com.brinoren.lx_ic3_mobile.reusable_ui.LoginLoadingDialog;
import com.brinoren.lx_ic3_mobile.reusable_ui.MessageDialogs;
import com.cynebex.ic3.mobile.framework.LXFrameworkApplication;
import com.cynebex.ic3.mobile.model.LXAddress;
import com.cynebex.ic3.mobile.model.LXHomes;

/**
 * Listener for the address form; its previousDialog is the dialog shown before the form (the
 * choose-home dialog), a plain Dialog separate from AddiComfortDialogs.progressDialog.
 */
final class CreateHomeFormCallback
    implements AddressFormListener
{

    @Override
    public void onBack()
    {
        previousDialog.show();
        formDialog.dismiss();
    }

    @Override
    public void onClose()
    {
        formDialog.dismiss();
        AddiComfortDialogs.pinDialogShowing = false;
    }

    @Override
    public void onDone()
    {
        // A true result from validate is treated as missing input: an error dialog asks for the
        // marked fields and no request is sent.
        if(form.validate())
        {
            (new MessageDialogs()).show(activity, "Error", "Please enter marked fields.", null);
            return;
        } else
        {
        	LXAddress address = new LXAddress();
            address.setCountry(form.getCountry());
            address.setStreetAddress1(form.getAddress1());
            address.setStreetAddress2(form.getAddress2());
            address.setCity(form.getCity());
            address.setState(form.getState());
            address.setZip(form.getZip());
            // Dealer permission defaults to none and becomes always only when the form reports the
            // agreement as accepted.
            LXHomes.LXDealerPermissionToUpdate dealerPermission = LXHomes.LXDealerPermissionToUpdate.DEALERPERMISSIONTOUPDATENONE;
            if(form.isAgreed())
            	dealerPermission = LXHomes.LXDealerPermissionToUpdate.DEALERPERMISSIONTOUPDATEALWAYS;
            // The new loading dialog is stored in the shared static before the request, because
            // HomeEventSubscriber and CreateHomeCallback later update and expand whatever
            // AddiComfortDialogs.progressDialog holds.
            AddiComfortDialogs.progressDialog = new LoginLoadingDialog();
            AddiComfortDialogs.progressDialog.showLoadingDialog(activity, "creating your home");
            LXFrameworkApplication.getInstance().getHomeApi().createHome(address, LXHomes.LXType.TYPEPRIMARY, dealerPermission, form.getHomeName());
            // The subscriber registers itself with EventBus in its constructor and EventBus holds
            // the reference, so no local variable is kept.
            new HomeEventSubscriber(new CreateHomeCallback(this), AddHomeStep.CREATE);
            return;
       }
    }

    @Override
    public void onSubmit()
    {
        AddiComfortDialogs.showPickOne(activity, previousDialog, form, true);
        formDialog.dismiss();
    }

    @Override
    public void onSkip()
    {
        AddiComfortDialogs.showPickOne(activity, previousDialog, form, false);
        formDialog.dismiss();
    }

    final Dialog previousDialog;
    final Dialog formDialog;
    final AddressFormView form;
    final LMFragmentActivity activity;

    CreateHomeFormCallback(Dialog previousDialog, Dialog createHomeDialog, AddressFormView addressForm, LMFragmentActivity fragmentActivity)
    {
        this.previousDialog = previousDialog;
        formDialog = createHomeDialog;
        form = addressForm;
        activity = fragmentActivity;
    }
}
