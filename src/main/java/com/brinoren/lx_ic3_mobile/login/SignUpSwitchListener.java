package com.brinoren.lx_ic3_mobile.login;

import android.view.View;

import com.brinoren.lx_ic3_mobile.DeviceProfile;

/**
 * This is the listener implementation for the switch button
 * in LMSignUpActivity.
 */
class SignUpSwitchListener implements View.OnClickListener {

    final LMSignUpActivity activity;

    SignUpSwitchListener(LMSignUpActivity activity) {
        this.activity = activity;
    }


    /**
     * Flips the selected state of the switch and, if isNotificationsEnabled
     * is on, sets the #on or #off tag in its content description to match.
     */
    @Override
    public void onClick(View v) {
        // Only the tag depends on isNotificationsEnabled; the selected state below flips on every
        // click.
        if (DeviceProfile.isNotificationsEnabled) {
            String cd = "";
            if (activity.eulaToggle.getContentDescription() != null) {
                cd = activity.eulaToggle.getContentDescription().toString();
            }
            // The state is read before the flip at the end, so the tag names the state the switch
            // is about to take. A selected switch becomes unselected and gets "#off".
            if (activity.eulaToggle.isSelected()) {
                if (cd.contains("#on")) {
                    cd = cd.replace("#on", "#off");
                } else if (!cd.contains("#off")) {
                    cd += "#off";
                }
            } else {
                if (cd.contains("#off")) {
                    cd = cd.replace("#off", "#on");
                } else if (!cd.contains("#on")) {
                    cd += "#on";
                }
            }

            activity.eulaToggle.setContentDescription(cd);
        }

        // This must stay after the tag update, or the tag would describe the old state.
        activity.eulaToggle.setSelected(!activity.eulaToggle.isSelected());
    }

}
