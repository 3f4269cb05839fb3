package com.brinoren.lx_ic3_mobile.login;

import android.view.View;

/**
 * This is the listener implementation for the toggle button
 * in LMSignUpActivity.
 */
class SignUpTagToggleListener implements View.OnClickListener {

    final LMSignUpActivity activity;

    SignUpTagToggleListener(LMSignUpActivity activity) {
        this.activity = activity;
    }

    /**
     * Sets the #on or #off tag in the toggle's content description
     * to match its checked state.
     */
    @Override
    public void onClick(View v) {
        // A null content description counts as empty, so the tag is simply appended.
        String cd = "";
        if (activity.emailUpdatesToggle.getContentDescription() != null) {
            cd = activity.emailUpdatesToggle.getContentDescription().toString();
        }
        // Unchecked gives "#off", checked gives "#on"; an existing tag is swapped in place, so
        // "Email#on" becomes "Email#off". With neither tag present, one is appended.
        if (!activity.emailUpdatesToggle.isChecked()) {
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
        activity.emailUpdatesToggle.setContentDescription(cd);
    }
}
