/*
 * Handles the recover-password button on LMTroubleActivity. A blank email field shows a prompt in
 * red in the system language. Otherwise a loading dialog opens and the account manager is asked to
 * send a password reset for the trimmed email.
 */
package com.brinoren.lx_ic3_mobile.login;

import android.view.View;

import com.brinoren.lx_ic3_mobile.AppSession;
import com.brinoren.lx_ic3_mobile.DeviceProfile;
import com.brinoren.lx_ic3_mobile.reusable_ui.LoginLoadingDialog;
import com.cynebex.ic3.mobile.droid.R;
import com.cynebex.ic3.mobile.model.LXSystemConfig;
import com.daltatix.commoncode.java.help.DisplayText;
import com.daltatix.commoncode.java.help.MessageId;

class RecoverPasswordClickListener implements View.OnClickListener{
	final LMTroubleActivity activity;

	RecoverPasswordClickListener(LMTroubleActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		// The email is trimmed first, so input made only of spaces counts as empty and the request
		// is never sent.
		if(activity.emailField.getText().toString().trim().equals("")){
			LXSystemConfig.LXLanguage sysLanguage = DeviceProfile.getSystemLanguage(AppSession.getInstance().getSystemId());
			activity.messageLabel.setText(DisplayText.getText(MessageId.MSG_ID_1583, sysLanguage));
			activity.messageLabel.setTextColor(
					activity.getResources()
					.getColor(R.color.light_red)
					);
		}else{
			// A new dialog replaces any earlier one stored on the activity, so the activity always
			// holds the most recent dialog.
			activity.loadingDialog = new LoginLoadingDialog();
			activity.loadingDialog.showLoadingDialog(activity, "recovering password");
			activity.accountManager.forgotPassword(
					activity.emailField.getText().toString().trim()
					);
		}
	}
}
