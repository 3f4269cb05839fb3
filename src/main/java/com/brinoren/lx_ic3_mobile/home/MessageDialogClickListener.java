/*
 * Handles clicks that replace the activity's infoDialog with a new info dialog and show it. The
 * title, message and button text are all looked up in the current system's language.
 */
package com.brinoren.lx_ic3_mobile.home;

import android.view.View;

import com.brinoren.lx_ic3_mobile.DeviceProfile;
import com.brinoren.lx_ic3_mobile.AppSession;
import com.daltatix.commoncode.java.help.DisplayText;
import com.daltatix.commoncode.java.help.MessageId;

class MessageDialogClickListener implements View.OnClickListener {

    final LMPureAirSPerformanceActivity activity;

    MessageDialogClickListener(LMPureAirSPerformanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Shows an info dialog with a localized title and message.
        String title = DisplayText.getText(MessageId.MSG_ID_2419, DeviceProfile.getSystemLanguage(AppSession.getInstance().getSystemId()));
        String msg = DisplayText.getText(MessageId.MSG_ID_2420, DeviceProfile.getSystemLanguage(AppSession.getInstance().getSystemId()));
        // The button text reuses the message id used by the dealer-contact handler, but false is
        // passed as the last argument here instead of true.
        activity.infoDialog  = activity.createInfoDialog(title, msg, DisplayText.getText(MessageId.MSG_ID_1197, DeviceProfile.getSystemLanguage(AppSession.getInstance().getSystemId())), false);

        // Show is skipped when createInfoDialog returns null.
        if (activity.infoDialog != null) {
            activity.infoDialog.show();
        }
    }
}
