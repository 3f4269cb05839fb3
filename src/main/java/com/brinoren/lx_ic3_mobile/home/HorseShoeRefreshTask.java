/*
 * Timer task that, when its timer fires on the timer's thread, asks the horseshoe to cancel its
 * timer and post.
 */
package com.brinoren.lx_ic3_mobile.home;

import java.util.TimerTask;

class HorseShoeRefreshTask extends TimerTask {
    final LMHorseShoe horseShoe;

    HorseShoeRefreshTask(LMHorseShoe horseShoe) {
        super();
        this.horseShoe = horseShoe;
    }

    @Override
    public void run() {
        this.horseShoe.cancelTimerAndPost();
    }
}
