/*
 * Carries out the end of a wait on the main thread: it exits commissioning for the static
 * FeelsLikeFragment.systemId, hides the dialog, and clears the pending and shown flags.
 */
package com.brinoren.lx_ic3_mobile.system_settings.feelslike;

import com.cynebex.ic3.mobile.framework.LXFrameworkApplication;
import com.cynebex.ic3.mobile.framework.directconnect.SystemApiImpl;

class FeelsLikeTimeoutRunnable implements Runnable {
    final FeelsLikeTimeoutTask timerTask;

    FeelsLikeTimeoutRunnable(FeelsLikeTimeoutTask timerTask) {
        this.timerTask = timerTask;
    }

    @Override
    public void run() {
        ((SystemApiImpl)LXFrameworkApplication.getInstance().getSystemApi()).exitCommissioning(FeelsLikeFragment.systemId);
        timerTask.fragment.hideWaitDialog();
        // Writing the field directly skips updateWaitDialog, so the dialog is not reopened here
        // even if RS bus mode is still active.
        timerTask.fragment.apiCallPending = false;
        timerTask.fragment.waitDialogShown = false;
    }
}
