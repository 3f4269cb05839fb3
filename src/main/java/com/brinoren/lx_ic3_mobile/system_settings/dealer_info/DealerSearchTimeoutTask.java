/*
 * Runs once when the 15 second search timer expires without being cancelled, and closes the
 * loading dialog if one was created.
 */
package com.brinoren.lx_ic3_mobile.system_settings.dealer_info;

import java.util.TimerTask;

class DealerSearchTimeoutTask extends TimerTask {
    final DealerFinderFragment dealerFinder;

    DealerSearchTimeoutTask(DealerFinderFragment dealerFinder) {
        super();
        this.dealerFinder = dealerFinder;
    }

    @Override
    public void run() {
        if (dealerFinder.progressHelper != null) {dealerFinder.progressHelper.completeLogin();}
    }
}
