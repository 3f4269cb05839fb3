package com.brinoren.lx_ic3_mobile.home;

/**
 * Clicks the plus button of the activity
 */
class MinusRepeatRunnable implements Runnable {
    final MinusRepeatTask2 task;

    /**
     * Constructs a new instance of the minus repeat runnable
     * @param task the parent
     */
    MinusRepeatRunnable(MinusRepeatTask2 task) {
        this.task = task;
    }

    @Override
    public void run() {
        // Runs on the main thread and goes through the button's click listener.
        task.owner.activity.plusButton.callOnClick();
    }
}
