/*
 * Click handler on the login screen that opens LMSignUpActivity through the activity's
 * startActivityWithSystemId helper.
 */
package com.brinoren.lx_ic3_mobile.login;

import android.view.View;

class OpenSignUpListener implements View.OnClickListener {
    final LMLoginActivity activity;

    OpenSignUpListener(LMLoginActivity activity)
    {
        super();
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.startActivityWithSystemId(LMSignUpActivity.class);
    }
}
