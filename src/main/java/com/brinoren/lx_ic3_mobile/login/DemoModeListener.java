/*
 * Click handler that switches the app into demo mode. It reinitializes the framework with the demo
 * flag, lets the login activity finish its completion step, then records an analytics event built
 * from three localized strings.
 */
package com.brinoren.lx_ic3_mobile.login;

import android.view.View;

import com.brinoren.lx_ic3_mobile.LMApplication;
import com.cynebex.ic3.mobile.droid.R;
import com.cynebex.ic3.mobile.framework.LXFrameworkApplication;

class DemoModeListener implements View.OnClickListener {
    final LMLoginActivity activity;

    DemoModeListener(LMLoginActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        // Re-initialize in demo mode
        LXFrameworkApplication.getInstance().reinitialize(true);
        
        // Called only after the framework has been reinitialized in demo mode.
        activity.onComplete();

        // Log App Demo Mode Activated
        LMApplication.getInstance().trackEvent( activity.getString(R.string.c_demo_mode), activity.getString(R.string.a1_open), activity.getString(R.string.l1_entered_demo_mode));
    }
}
