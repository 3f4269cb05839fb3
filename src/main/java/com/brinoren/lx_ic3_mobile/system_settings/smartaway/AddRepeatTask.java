/*
 * Runs on the Timer thread and posts an AddRepeatRunnable to the main looper on each tick, because
 * the button click must run on the UI thread.
 */
package com.brinoren.lx_ic3_mobile.system_settings.smartaway;

import android.os.Handler;
import android.os.Looper;

import java.util.TimerTask;

class AddRepeatTask extends TimerTask {
    final AddLongPressListener owner;

    AddRepeatTask(AddLongPressListener owner)
    {
        this.owner = owner;
    }

    @Override
    public void run()
    {
        new Handler(Looper.getMainLooper()).post(new AddRepeatRunnable(this));
    }
}
