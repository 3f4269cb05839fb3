package com.brinoren.lx_ic3_mobile.home;

/**
 * Clicks the minus button of the activity
 */
class PlusRepeatRunnable implements Runnable {
    final PlusRepeatTask2 task;

    /**
     * Constructs a new instance of the plus repeat runnable
     * @param task owner
     */
    PlusRepeatRunnable(PlusRepeatTask2 task) {
        this.task = task;
    }

    @Override
    public void run() {
        // Runs on the main thread and goes through the button's click listener.
        task.owner.activity.minusButton.callOnClick();
    }
}
