/*
 * Click handler that leaves the sign-up screen through the activity's backWithTransition, as the
 * EULA screen's back listener does.
 */
package com.brinoren.lx_ic3_mobile.login;

import android.view.View;

class SignUpBackListener implements View.OnClickListener {
    final LMSignUpActivity activity;

    SignUpBackListener(LMSignUpActivity activity) {
        super();
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.backWithTransition();
    }
}
