/*
 * Task that, when run, has its AlertRepository show the next notification.
 */
package com.brinoren.lx_ic3_mobile;

class RefreshRunnable implements Runnable {

    final AlertRepository owner;

    RefreshRunnable(AlertRepository owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.showNextNotification();
    }
}
