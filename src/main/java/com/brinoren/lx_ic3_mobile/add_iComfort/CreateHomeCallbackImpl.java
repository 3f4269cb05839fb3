/*
 * Receives the address form's button events for the create-home screen. Back and close navigate
 * away, and the two picker buttons open the pick-one screen for country or state. Done builds an
 * address from the form fields and starts the create request. The result comes back through the
 * activity's event bus handler, which updates or closes the progress dialog created here.
 */
package com.brinoren.lx_ic3_mobile.add_iComfort;

import android.content.Intent;

import com.brinoren.lx_ic3_mobile.home.LMHomeActivity;
import com.brinoren.lx_ic3_mobile.my_homes.LMMyHomesActivity;
import com.brinoren.lx_ic3_mobile.reusable_ui.LoginLoadingDialog;
import com.brinoren.lx_ic3_mobile.reusable_ui.MessageDialogs;
import com.cynebex.ic3.mobile.droid.R;
import com.cynebex.ic3.mobile.model.LXAddress;
import com.cynebex.ic3.mobile.model.LXHomes;

 class CreateHomeCallbackImpl implements AddressFormListener {

    final LMCreateHomeActivity activity;

    CreateHomeCallbackImpl(LMCreateHomeActivity activity) {
        this.activity = activity;
    }

    @Override public void onBack() {
        activity.backWithTransition();
    }

    /**
     * Uses the same rule as the other close handlers: 0, 1 or more homes with systems decides the
     * target screen, and a negative count starts nothing.
     */
    @Override public void onClose() {
        if (activity.homeCount == 0) activity.startActivityReorderToFront(LMAddiComfortActivity.class);
        else if (activity.homeCount == 1) activity.startActivityReorderToFront(LMHomeActivity.class);
        else if (activity.homeCount > 1) activity.startActivityReorderToFront(LMMyHomesActivity.class);
    }

    @Override public void onDone() {
        // A true result from validate() shows the marked-fields error and sends nothing; only a
        // false result builds and submits the home.
        if (activity.formPresenter.validate()) {
            activity.errorDialog = new MessageDialogs();
            activity.errorDialog.show(activity, "Error", "Please enter marked fields.", null);
        } else {

            // Every address part comes from the form as it stands, including an empty second
            // street line.
            LXAddress address = new LXAddress();
            address.setCountry(activity.formPresenter.getCountry());
            address.setStreetAddress1(activity.formPresenter.getAddress1());
            address.setStreetAddress2(activity.formPresenter.getAddress2());
            address.setCity(activity.formPresenter.getCity());
            address.setState(activity.formPresenter.getState());
            address.setZip(activity.formPresenter.getZip());

            // Dealer permission starts at none and becomes always only when the form reports the
            // agreement as accepted.
            LXHomes.LXDealerPermissionToUpdate action = LXHomes.LXDealerPermissionToUpdate.DEALERPERMISSIONTOUPDATENONE;
            if (activity.formPresenter.isAgreed()) action = LXHomes.LXDealerPermissionToUpdate.DEALERPERMISSIONTOUPDATEALWAYS;

            // The dialog is stored on the activity before createHome runs, so the activity's event
            // handler can change its message or close it when the create and fetch results arrive.
            activity.progressDialog = new LoginLoadingDialog();
            activity.progressDialog.showLoadingDialog(activity, "creating your home");
            // The home is always created as the primary type, named with the form's home name.
            activity.homeService.createHome(address, LXHomes.LXType.TYPEPRIMARY, action, activity.formPresenter.getHomeName());
        }
    }

    @Override public void onSubmit() {// country selection
        Intent intent = new Intent(activity.getApplicationContext(), LMPickOneActivity.class);
        // Passes the current country index and country list so the picker opens with that entry
        // marked. The state picker uses the same request code 1, so the activity tells the two
        // apart by the form's saveRequested flag.
        intent.putExtra(IntentExtraKey.SELECTION.getKey(), activity.formPresenter.countryIndex);
        intent.putExtra(IntentExtraKey.OPTIONS.getKey(), activity.formPresenter.countries);
        intent.putExtra(IntentExtraKey.TITLE.getKey(), "select a country/region");
        activity.startActivityForResult(intent, 1);
        activity.overridePendingTransition(R.anim.activity_transition_slide_in_right, R.anim.activity_transition_slide_out_left);
    }

    @Override public void onSkip() {// state selection
        Intent intent = new Intent(activity.getApplicationContext(), LMPickOneActivity.class);
        // Passes the current state index and state list so the picker opens with that state
        // marked.
        intent.putExtra(IntentExtraKey.SELECTION.getKey(), activity.formPresenter.stateIndex);
        intent.putExtra(IntentExtraKey.OPTIONS.getKey(), activity.formPresenter.states);
        intent.putExtra(IntentExtraKey.TITLE.getKey(), "select a state");
        activity.startActivityForResult(intent, 1);
        activity.overridePendingTransition(R.anim.activity_transition_slide_in_right, R.anim.activity_transition_slide_out_left);
    }

}
