/*
 * Starts auto-repeat on a long press of the minus button. MinusRepeatTask fires every 400 ms after
 * a 400 ms delay, until RepeatTouchListener cancels the fragment's shared repeatTimer on release.
 */
package com.brinoren.lx_ic3_mobile.system_settings.smartaway;

import android.view.View;
import android.widget.Button;

import java.util.Timer;

class MinusLongPressListener implements View.OnLongClickListener {
    final SmartAwayFragment fragment;
    final Button button;

    MinusLongPressListener(SmartAwayFragment fragment, Button button)
    {
        this.fragment = fragment;
        this.button = button;
    }

    @Override
    public boolean onLongClick(View v)
    {
        if (fragment.repeatTimer != null)
        {
            fragment.repeatTimer.cancel();
            fragment.repeatTimer.purge();
        }

        // A cancelled Timer cannot schedule again, so each long press needs a new one.
        fragment.repeatTimer = new Timer();
        MinusRepeatTask repeatTask = new MinusRepeatTask(this);
        fragment.repeatTimer.scheduleAtFixedRate(repeatTask, 400, 400);
        return false;
    }
}
