/*
 * Validates the sign-up form when it is submitted and, only if every check passes, shows a loading
 * dialog and asks the activity's account manager to create the account. Checks run in a fixed
 * order: first all seven fields must be non-blank, then the email must match its confirmation,
 * then the password must match its confirmation, then the EULA toggle must be selected. The first
 * failing check shows one localized error dialog and stops. The outcome arrives later as an
 * account event in LMSignUpActivity.
 */
package com.brinoren.lx_ic3_mobile.login;

import android.view.View;

import com.brinoren.lx_ic3_mobile.AppSession;
import com.brinoren.lx_ic3_mobile.DeviceProfile;
import com.brinoren.lx_ic3_mobile.reusable_ui.LoginLoadingDialog;
import com.brinoren.lx_ic3_mobile.reusable_ui.MessageDialogs;
import com.cynebex.ic3.mobile.droid.R;
import com.cynebex.ic3.mobile.model.LXSystemConfig;
import com.daltatix.commoncode.java.help.DisplayText;
import com.daltatix.commoncode.java.help.MessageId;

class SignUpSubmitListener implements View.OnClickListener {
    final LMSignUpActivity activity;

    SignUpSubmitListener(LMSignUpActivity activity) {
        super();
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        // Every blank field is checked, not just the first, so all of them get a red hint at once
        // before the single dialog appears.
        boolean validFields = true;

        if (activity.firstNameField.getText().toString().trim().equals("")) {
            activity.firstNameField.setHintTextColor(activity.getResources().getColor(R.color.light_red));
            validFields = false;
        }
        if (activity.lastNameField.getText().toString().trim().equals("")) {
            activity.lastNameField.setHintTextColor(activity.getResources().getColor(R.color.light_red));
            validFields = false;
        }
        if (activity.phoneField.getText().toString().trim().equals("")) {
            activity.phoneField.setHintTextColor(activity.getResources().getColor(R.color.light_red));
            validFields = false;
        }
        if (activity.emailField.getText().toString().trim().equals("")) {
            activity.emailField.setHintTextColor(activity.getResources().getColor(R.color.light_red));
            validFields = false;
        }
        if (activity.verifyEmailField.getText().toString().trim().equals("")) {
            activity.verifyEmailField.setHintTextColor(activity.getResources().getColor(R.color.light_red));
            validFields = false;
        }
        if (activity.passwordField.getText().toString().trim().equals("")) {
            activity.passwordField.setHintTextColor(activity.getResources().getColor(R.color.light_red));
            validFields = false;
        }
        if (activity.verifyPasswordField.getText().toString().trim().equals("")) {
            activity.verifyPasswordField.setHintTextColor(activity.getResources().getColor(R.color.light_red));
            validFields = false;
        }

        // Looked up once and shared by whichever dialog or loading message is shown below.
        LXSystemConfig.LXLanguage language = DeviceProfile.getSystemLanguage(AppSession.getInstance().getSystemId());

        if (!validFields) {
            activity.alertDialog = new MessageDialogs();

            String title = DisplayText.getText(MessageId.MSG_ID_1867, language);
            String message = DisplayText.getText(MessageId.MSG_ID_1578, language);
            activity.alertDialog.show(activity,  title, message, null);
        }
        else if (!activity.emailField.getText().toString().trim().equals(activity.verifyEmailField.getText().toString().trim())) {
            activity.alertDialog = new MessageDialogs();

            String title = DisplayText.getText(MessageId.MSG_ID_1867, language);
            String message = DisplayText.getText(MessageId.MSG_ID_1584, language);
            activity.alertDialog.show(activity,  title, message, null);
        }
        else if (!activity.passwordField.getText().toString().trim().equals(activity.verifyPasswordField.getText().toString().trim())) {
            activity.alertDialog = new MessageDialogs();

            String title = DisplayText.getText(MessageId.MSG_ID_1867, language);
            String message =
                    DisplayText.getText(MessageId.MSG_ID_1585, language);

            activity.alertDialog.show(activity,  title, message, null);
        }
        else if (!activity.eulaToggle.isSelected())
        {
            activity.alertDialog = new MessageDialogs();

            String title = DisplayText.getText(MessageId.MSG_ID_1867, language);
            String message =
                    DisplayText.getText(MessageId.MSG_ID_2013, language);

            activity.alertDialog.show(activity,  title, message, null);
        }
        else
        {
            // The dialog is stored on the activity, whose onEvent changes its message when the
            // account is created and closes it when the create or the following login fails or the
            // login succeeds.
            activity.loadingDialog = new LoginLoadingDialog();

            activity.loadingDialog.showLoadingDialog(activity, DisplayText.getText(MessageId.MSG_ID_2012, language));

            // Trimmed values are sent, and the email-updates flag is whether emailUpdatesToggle is
            // checked. LMSignUpActivity reads the email and password fields again to log in after
            // the create succeeds, so they must keep their values while the request is pending.
            activity.accountManager.createAccount(activity.firstNameField.getText().toString()
                            .trim(), activity.lastNameField.getText().toString().trim(),
                    activity.phoneField.getText().toString().trim(), activity.emailField.getText().toString()
                            .trim(), activity.passwordField.getText().toString().trim(), activity.emailUpdatesToggle.isChecked());
        }
    }
}
