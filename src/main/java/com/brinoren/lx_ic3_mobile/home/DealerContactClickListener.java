/*
 * Handles clicks that show a dealer-contact info dialog. It logs the click and looks up a
 * localized title. It builds the message from the framework component's dealer for the session's
 * current system. It then stores the new dialog in the activity's infoDialog before showing it.
 */
package com.brinoren.lx_ic3_mobile.home;

import android.view.View;

import com.brinoren.AppLog;
import com.brinoren.lx_ic3_mobile.AppSession;
import com.brinoren.lx_ic3_mobile.DeviceProfile;
import com.daltatix.commoncode.java.deviceparam.DealerInfoBuilder;
import com.daltatix.commoncode.java.help.DisplayText;
import com.daltatix.commoncode.java.help.MessageId;

class DealerContactClickListener implements View.OnClickListener {

    final LMPureAirSPerformanceActivity activity;

    DealerContactClickListener(LMPureAirSPerformanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppLog.log(LMPureAirSPerformanceActivity.logTag, "Display Dealer Contact button clicked");

        String title = DisplayText.getText(MessageId.MSG_ID_2418, DeviceProfile.getSystemLanguage(AppSession.getInstance().getSystemId()));
        String msg = "";

        // The message stays empty when there is no system id or no dealer for it, so the dialog
        // still opens with the title alone.
        if (AppSession.getInstance().getSystemId() != null && activity.frameworkComponent.getDealer(AppSession.getInstance().getSystemId()) != null) {
            msg = DealerInfoBuilder.buildDealerInfoText(activity.frameworkComponent.getDealer(AppSession.getInstance().getSystemId()), DeviceProfile.getSystemLanguage(AppSession.getInstance().getSystemId()));
        }

        activity.infoDialog  = activity.createInfoDialog(
                title, msg,
                DisplayText.getText(MessageId.MSG_ID_1197, DeviceProfile.getSystemLanguage(AppSession.getInstance().getSystemId())),
                true);

        // createInfoDialog may return null; then nothing is shown, though infoDialog has already
        // been overwritten.
        if (activity.infoDialog != null) {
            activity.infoDialog.show();
        }
    }
}
