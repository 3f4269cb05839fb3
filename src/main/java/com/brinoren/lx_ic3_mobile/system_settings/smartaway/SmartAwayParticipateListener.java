/*
 * Handles the participate switch on the smart away settings row. Turning it off takes effect at
 * once: the switch shows off, the framework is told with a zero radius, and an analytics event is
 * logged. Turning it on must pass three checks in order: GPS, then Wi-Fi, then Play services. The
 * switch only flips when the framework reports the checked participate call as done.
 */
package com.brinoren.lx_ic3_mobile.system_settings.smartaway;

import android.view.View;
import android.widget.ImageView;

import com.brinoren.lx_ic3_mobile.DeviceProfile;
import com.brinoren.lx_ic3_mobile.LMApplication;
import com.brinoren.AppLog;
import com.brinoren.lx_ic3_mobile.AppSession;
import com.brinoren.lx_ic3_mobile.reusable_ui.MessageDialogs;
import com.cynebex.ic3.mobile.droid.R;
import com.cynebex.ic3.utilities.DeviceUtils;
import com.daltatix.commoncode.java.help.DisplayText;
import com.daltatix.commoncode.java.help.MessageId;

class SmartAwayParticipateListener implements View.OnClickListener {
    final SmartAwayCell cell;
    final ImageView switchView;

    SmartAwayParticipateListener(SmartAwayCell cell, ImageView switchView) {
        this.cell = cell;
        this.switchView = switchView;
    }

    @Override
    public void onClick(View view) {
        AppLog.info(SmartAwayFragment.TAG, "User clicked smart away participate on/off from settings screen");

        if (cell.getSwitchResId() == R.drawable.settings_switch_on) {
            cell.setSwitchResId(R.drawable.settings_switch_off);
            switchView.setImageResource(R.drawable.settings_switch_off);
            cell.fragment.framework.setSmartAwayParticipate(cell.fragment.systemId, false, 0.0F);
            // getString needs the fragment attached to an activity, so the analytics event is
            // skipped when it is not.
            if (cell.fragment.isAdded()) {
                LMApplication.getInstance().trackEvent(
                        cell.fragment.getString(R.string.c_smart_away),
                        cell.fragment.getString(R.string.a1_stopped_participating),
                        cell.fragment.getString(R.string.l1_stopped_participating_in_smart_away)
                );
            }
        } else {
            // Both texts are fetched in the system's language before any check, because the GPS
            // and Wi-Fi dialogs share the title.
            String locationTitle = DisplayText.getText(MessageId.MSG_ID_2500,
                    DeviceProfile.getSystemLanguage(cell.fragment.systemId));
            String locationServicesMessage = DisplayText.getText(MessageId.MSG_ID_2363,
                    DeviceProfile.getSystemLanguage(cell.fragment.systemId));
            if (!DeviceUtils.isGpsEnabled()) {
                // GPS is checked first; when it is off, only this dialog shows and the switch
                // stays off.
                new MessageDialogs().show(cell.fragment.getActivity(), locationTitle, locationServicesMessage, null);
            } else if (cell.fragment.isWifiOn()) {
                // If Play services fail the check, nothing else happens here and the switch stays
                // off.
                if (cell.fragment.checkPlayServices()) {
                    // The saved radius is copied into stepperValue and sent as a float together
                    // with the session's home id.
                    cell.fragment.stepperValue = cell.fragment.framework.getSmartAwayRadius(cell.fragment.systemId);
                    boolean isDone = cell.fragment.framework.setSmartAwayParticipateChecked(cell.fragment.systemId,
                            AppSession.getInstance().getHomeId(), true, (float) cell.fragment.stepperValue);
                    // A false result leaves the cell and switch showing off, and this method shows
                    // no message.
                    if (isDone) {
                        cell.setSwitchResId(R.drawable.settings_switch_on);
                        switchView.setImageResource(R.drawable.settings_switch_on);
                        if (cell.fragment.isAdded()) {
                            LMApplication.getInstance().trackEvent(
                                    cell.fragment.getString(R.string.c_smart_away),
                                    cell.fragment.getString(R.string.a2_started_participating),
                                    cell.fragment.getString(R.string.l2_started_participating_in_smart_away)
                            );
                        }
                    }
                }
            } else {
                new MessageDialogs().show(
                        cell.fragment.getActivity(),
                        locationTitle,
                        "Enable Wi-Fi before turning on participate.",
                        null);
            }
        }
    }
}
