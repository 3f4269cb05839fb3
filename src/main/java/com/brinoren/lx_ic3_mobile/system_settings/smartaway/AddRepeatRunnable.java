/*
 * Clicks the long-pressed add button once, on the main thread, for each timer tick.
 */
package com.brinoren.lx_ic3_mobile.system_settings.smartaway;

class AddRepeatRunnable implements Runnable {
    final AddRepeatTask task;

    AddRepeatRunnable(AddRepeatTask t)
    {
        task = t;
    }

    public void run()
    {
        task.owner.button.callOnClick();
    }
}
