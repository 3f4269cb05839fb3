/*
 * Reads the five PIN digit fields of the PIN screen. When all five are filled, it joins them into
 * one PIN, asks the home manager to add a thermostat with it and shows a loading dialog. Otherwise
 * it shows a message asking for the full PIN.
 */
package com.brinoren.lx_ic3_mobile.add_iComfort;

import android.annotation.SuppressLint;
import android.view.View;

import com.brinoren.lx_ic3_mobile.reusable_ui.LoginLoadingDialog;

 class PinSubmitListener implements View.OnClickListener {

    final LMComfortPinActivity activity;

    PinSubmitListener(LMComfortPinActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("SetTextI18n") @Override public void onClick(View view) {

        String pin1 = activity.pinField1.getText().toString();
        String pin2 = activity.pinField2.getText().toString();
        String pin3 = activity.pinField3.getText().toString();
        String pin4 = activity.pinField4.getText().toString();
        String pin5 = activity.pinField5.getText().toString();

        // Any single empty field blocks the submit; the message label is only made visible and is
        // not hidden again here.
        if (pin1.equals("") || pin2.equals("") || pin3.equals("") || pin4.equals("") || pin5.equals("")) {
            activity.messageLabel.setText("Please enter full pin number as displayed on your thermostat.");
            activity.messageLabel.setVisibility(View.VISIBLE);
        } else {
            // Fields are joined in order with no separator; for example, 1, 2, 3, 4 and 5 give
            // 12345.
            activity.homeManager.addThermostat(pin1 + pin2 + pin3 + pin4 + pin5);
            activity.progress = new LoginLoadingDialog();
            activity.progress.showLoadingDialog(activity,"adding thermostat");
        }

    }

}
