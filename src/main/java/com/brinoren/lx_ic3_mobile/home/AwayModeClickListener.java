/*
 * Handles a tap on the home screen's away button. It reads the current system's occupancy node
 * from the model manager and puts the button into a disabled, text-only waiting state. It then
 * asks the activity's systems manager either to flip manual away or to cancel the other away
 * state. The listener holds only the activity and writes straight into that activity's button,
 * image, text and pending-text views, so those fields must be set before a click can arrive.
 * Entering or leaving manual away is also reported as an analytics event.
 */
package com.brinoren.lx_ic3_mobile.home;

import android.util.TypedValue;
import android.view.View;

import com.brinoren.AppLog;
import com.brinoren.lx_ic3_mobile.AppSession;
import com.brinoren.lx_ic3_mobile.DeviceProfile;
import com.brinoren.lx_ic3_mobile.LMApplication;
import com.brinoren.lx_ic3_mobile.LMFragmentActivity;
import com.cynebex.ic3.mobile.droid.R;
import com.cynebex.ic3.mobile.framework.model.LXModelManager;
import com.cynebex.ic3.mobile.model.LXOccupancy;
import com.daltatix.commoncode.java.help.DisplayText;
import com.daltatix.commoncode.java.help.MessageId;
import com.daltatix.commoncode.java.help.OccupancyMode;
import com.daltatix.commoncode.java.help.ThermostatHelper;
import com.daltatix.commoncode.java.schedule.ZoneHelper;

class AwayModeClickListener implements View.OnClickListener {
    final LMHomeActivity activity;

    AwayModeClickListener(LMHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        // The occupancy node is looked up by the session's current system ID. Both isAway and the
        // occupancy mode below come from this one read, so they describe the same state.
        LXOccupancy occupancy = (LXOccupancy) LXModelManager.getInstance().getNodeWithSysId(AppSession.getInstance().getSystemId(), "occupancy");
        boolean isAway = ZoneHelper.isAwayOccupancy(occupancy);

        // Disabling the button first stops a second tap from sending another request while this
        // one is in flight. Nothing in this listener enables the button again.
        activity.awayButton.setEnabled(false);
        activity.awayButtonImage.setVisibility(View.INVISIBLE);
        activity.awayButtonText.setText(DisplayText.getText(MessageId.MSG_ID_1859, DeviceProfile.getSystemLanguage(AppSession.getInstance().getSystemId())));

        // Tablets get a wider label with larger text: 110 dp at 13 dip, against 73 dp at 9 dip on
        // phones. The width goes through toPixels because layout params take pixels.
        if (DeviceProfile.isTablet()) {
            activity.awayButtonText.getLayoutParams().width = (int) DeviceProfile.toPixels(110);
            activity.awayButtonText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);

        } else {
            activity.awayButtonText.getLayoutParams().width = (int)DeviceProfile.toPixels(73);
            activity.awayButtonText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9);
        }
        // The final visibility shows the button and its label. The icon is set to GONE, not the
        // earlier INVISIBLE, so it takes no space, and the pending text is hidden.
        activity.awayButton.setVisibility(View.VISIBLE);
        activity.awayButtonImage.setVisibility(View.GONE);
        activity.awayButtonText.setVisibility(View.VISIBLE);
        activity.pendingText.setVisibility(View.GONE);


        OccupancyMode occupancyMode = ThermostatHelper.getOccupancyMode(occupancy);
        AppLog.log(LMFragmentActivity.TAG, "User clicked away button for system ID: " + AppSession.getInstance().getSystemId() + " with current away state " + occupancyMode);

        // Manual away or not away toggles manual away; any other away state is cancelled
        if (occupancyMode == OccupancyMode.LX_MANUAL_AWAY || !isAway) {
            // Passing !isAway makes this a toggle. A system that is not away gets true and enters
            // manual away; a system in manual away gets false and leaves it.
            activity.systemsManager.setAwayMode(AppSession.getInstance().getSystemId(), !isAway);
            // The action and label are chosen from the state before the tap. A system that was
            // away is logged as cancelled, and one that was not away is logged as entered.
            LMApplication.getInstance().trackEvent(
                    activity.getString(R.string.c_away_cancel_mode),
                    isAway ? activity.getString(R.string.a1_cancelled) : activity.getString(R.string.a2_entered),
                    isAway
                            ? activity.getString(R.string.l1_cancelled_away_mode)
                            : activity.getString(R.string.l2_entered_away_mode));
        } else {

            // Away states other than manual away are not toggled: the tap only sends a cancel
            // request for them, and no event is tracked.
            activity.systemsManager.cancelSmartAway(AppSession.getInstance().getSystemId());

        }
    }
}
