/*
 * Main-thread work run when the wait dialog times out or its fragment is destroyed: it asks the
 * system API to exit commissioning, then clears the fragment's dialog state.
 */
package com.brinoren.lx_ic3_mobile.system_settings.listeners;

import com.cynebex.ic3.mobile.framework.LXFrameworkApplication;
import com.cynebex.ic3.mobile.framework.directconnect.SystemApiImpl;

class TimeoutPostRunnable implements Runnable {
    final DialogTimeoutTask timerTask ;
    TimeoutPostRunnable(DialogTimeoutTask input)
    {
        super();
        this.timerTask = input;
    }

    @Override
    public void run() {
        // Waiting timed out: leave commissioning and close the dialog.
        ((SystemApiImpl) LXFrameworkApplication.getInstance().getSystemApi()).exitCommissioning(SetPointSettingsFragment.systemId);
        this.timerTask.fragment.hideWaitDialog();
        // Cleared here directly because hideWaitDialog does not touch the pending flags.
        this.timerTask.fragment.publishPending = false;
        this.timerTask.fragment.waitDialogShown = false;
    }
}
