/*
 * Clicks the long-pressed minus button once, on the main thread, for each timer tick.
 */
package com.brinoren.lx_ic3_mobile.system_settings.smartaway;

class MinusRepeatRunnable implements Runnable
{
    final MinusRepeatTask task;

    MinusRepeatRunnable(MinusRepeatTask t)
    {
        task = t;
    }

    public void run()
    {
        task.owner.button.callOnClick();
    }
}
