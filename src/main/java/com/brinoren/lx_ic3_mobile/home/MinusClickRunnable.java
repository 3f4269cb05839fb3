/*
 * Runs on the main thread and performs one minus-button click, reaching the button through task,
 * listener and fragment.
 */
package com.brinoren.lx_ic3_mobile.home;

class MinusClickRunnable implements Runnable {

    final MinusRepeatTask task;

    MinusClickRunnable(MinusRepeatTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.listener.fragment.minusButton.callOnClick();
    }
}
