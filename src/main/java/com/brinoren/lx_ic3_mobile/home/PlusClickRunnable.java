/*
 * Runs on the main thread and performs one plus-button click by calling callOnClick on the
 * fragment's plusButton.
 */
package com.brinoren.lx_ic3_mobile.home;

class PlusClickRunnable implements Runnable {

    final PlusRepeatTask task;

    PlusClickRunnable(PlusRepeatTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.listener.fragment.plusButton.callOnClick();
    }
}
