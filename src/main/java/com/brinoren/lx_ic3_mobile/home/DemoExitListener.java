/*
 * Click handler that leaves demo mode. It logs the click, reinitializes the framework application
 * with false, then starts the login activity as the root of a fresh task.
 */
package com.brinoren.lx_ic3_mobile.home;

import android.content.Intent;
import android.view.View;

import com.brinoren.AppLog;
import com.brinoren.lx_ic3_mobile.LMFragmentActivity;
import com.brinoren.lx_ic3_mobile.login.LMLoginActivity;
import com.cynebex.ic3.mobile.framework.LXFrameworkApplication;

public class DemoExitListener implements View.OnClickListener {
    final LMFragmentActivity activity;

    public DemoExitListener(LMFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppLog.info(LMFragmentActivity.TAG, "User clicked to exit demo mode");
        // The framework is reinitialized before the login intent is sent.
        LXFrameworkApplication.getInstance().reinitialize(false);
        // Go back to login activity and clear activity stack.
        final Intent i = new Intent(activity, LMLoginActivity.class);
        // NEW_TASK together with CLEAR_TASK finishes every activity in the current task, so
        // pressing back from login cannot return to the demo screens.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(i);
    }
}
