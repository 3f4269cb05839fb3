package com.brinoren.lx_ic3_mobile.home;

/**
 * Clicks the minus button of the activity
 */
class EditMinusRepeatRunnable implements Runnable {
    final EditMinusRepeatTask task;

    /**
     * Constructs a new instance of the minus repeat runnable
     * @param task owner
     */
    EditMinusRepeatRunnable(EditMinusRepeatTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        // Runs on the main thread and goes through the button's click listener.
        task.owner.activity.minusButton.callOnClick();
    }
}
