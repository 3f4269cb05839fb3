/*
 * Click handler that leaves the EULA screen by delegating to the activity's backWithTransition.
 */
package com.brinoren.lx_ic3_mobile.login;

import android.view.View;

class EulaBackListener implements View.OnClickListener {
    final LMEulaActivity activity;

    EulaBackListener(LMEulaActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.backWithTransition();
    }
}
