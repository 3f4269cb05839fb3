/*
 * Click handler on the login screen that opens LMTroubleActivity through the activity's
 * startActivityWithSystemId helper, like the sign-up link.
 */
package com.brinoren.lx_ic3_mobile.login;

import android.view.View;

/**
 * <p>Open Trouble Listener.</p>
 */
class OpenTroubleListener implements View.OnClickListener {
    final LMLoginActivity activity;

    OpenTroubleListener(LMLoginActivity activity)
    {
        super();
        this.activity = activity;

    }
    @Override
    public void onClick(View v) {
        activity.startActivityWithSystemId(LMTroubleActivity.class);
    }
}
