/*
 * Handles clicks that open LMSystemSettingsActivity with the boolean extra "from_PureAirS" set to
 * true, using the activity's startActivityWithExtra helper.
 */
package com.brinoren.lx_ic3_mobile.home;

import android.view.View;

import com.brinoren.lx_ic3_mobile.DeviceProfile;
import com.brinoren.lx_ic3_mobile.system_settings.LMSystemSettingsActivity;

class SystemSettingsClickListener implements View.OnClickListener {

    final LMPureAirSPerformanceActivity activity;

    SystemSettingsClickListener(LMPureAirSPerformanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivityWithExtra(
                LMSystemSettingsActivity.class, "from_PureAirS", true);
        // On tablets the current screen is finished as well as left.
        if (DeviceProfile.isTablet()) {
            activity.finish();
        }
    }
}
