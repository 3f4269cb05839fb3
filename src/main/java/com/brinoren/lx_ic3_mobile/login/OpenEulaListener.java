/*
 * Click handler on the sign-up screen that opens LMEulaActivity through the activity's
 * startActivityWithSystemId helper.
 */
package com.brinoren.lx_ic3_mobile.login;

import android.view.View;

class OpenEulaListener implements View.OnClickListener {
    final LMSignUpActivity activity;

    OpenEulaListener(LMSignUpActivity activity) {
        super();
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.startActivityWithSystemId(LMEulaActivity.class);
    }
}
