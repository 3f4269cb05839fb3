/*
 * Sign-in button handler for the login screen. It rejects blank credentials with an inline
 * localized message; otherwise it shows a loading dialog and starts the login.
 */
package com.brinoren.lx_ic3_mobile.login;

import android.view.View;

import com.brinoren.AppLog;
import com.brinoren.lx_ic3_mobile.AppSession;
import com.brinoren.lx_ic3_mobile.DeviceProfile;
import com.brinoren.lx_ic3_mobile.reusable_ui.LoginLoadingDialog;
import com.daltatix.commoncode.java.help.DisplayText;
import com.daltatix.commoncode.java.help.MessageId;

class SignInClickListener implements View.OnClickListener
{
    final LMLoginActivity activity;
    SignInClickListener(LMLoginActivity activity)
    {
        super();
        this.activity = activity;
    }
    @Override
    public void onClick(View view)
    {
        AppLog.info(LMLoginActivity.TAG, "User clicked sign-in button");

        // Both values are trimmed, so whitespace-only input counts as empty. For example, a
        // password of "  " shows the message and no login is attempted.
        if(activity.emailField.getText().toString().trim().equals("") || activity.passwordField.getText().toString().trim().equals("")) {
            String errorMessage = DisplayText.getText(MessageId.MSG_ID_1578, DeviceProfile.getSystemLanguage(AppSession.getInstance().getSystemId()));
            activity.messageLabel.setText(errorMessage);
            activity.messageLabel.setVisibility(View.VISIBLE);
        }
        else {
            AppLog.info(LMLoginActivity.TAG, "Show the 'signing in' loading dialog");

            // A new dialog is created for each attempt and stored on the activity, replacing any
            // earlier one.
            activity.loadingDialog = new LoginLoadingDialog();

            activity.loadingDialog.startLoginProcess();
            activity.loadingDialog.showLoadingDialog(activity, DisplayText.getText(MessageId.MSG_ID_2016, DeviceProfile.getSystemLanguage(AppSession.getInstance().getSystemId())));
            // The login is requested only after the dialog is shown, and it sends the same trimmed
            // values checked above.
            activity.authManager.login(activity.emailField.getText().toString().trim(), activity.passwordField.getText().toString().trim());
        }
    }
}
