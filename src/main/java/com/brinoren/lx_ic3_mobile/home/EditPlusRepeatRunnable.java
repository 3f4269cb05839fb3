package com.brinoren.lx_ic3_mobile.home;

/**
 * Clicks the plus button of the activity
 */
class EditPlusRepeatRunnable implements Runnable {
    final EditPlusRepeatTask task;

    /**
     * Constructs a new instance of the plus repeat runnable
     * @param task the parent
     */
    EditPlusRepeatRunnable(EditPlusRepeatTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        // Runs on the main thread and goes through the button's click listener.
        task.owner.activity.plusButton.callOnClick();
    }
}
