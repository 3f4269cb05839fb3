/*
 * Task that, when run, has its AlertRepository dismiss the popup, passing false.
 */
package com.brinoren.lx_ic3_mobile;

class DelayedDismissRunnable implements Runnable {

    final AlertRepository owner;

    DelayedDismissRunnable(AlertRepository owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.dismissPopup(false);
    }
}
