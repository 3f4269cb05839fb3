/*
 * Task that, when run, has its AlertRepository dismiss the popup with false, as the dismiss task
 * does.
 */
package com.brinoren.lx_ic3_mobile;

class DelayedHideRunnable implements Runnable {

    final AlertRepository owner;

    DelayedHideRunnable(AlertRepository owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.dismissPopup(false);
    }
}
