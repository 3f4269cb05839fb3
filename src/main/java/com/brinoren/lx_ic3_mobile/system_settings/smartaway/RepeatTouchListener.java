/*
 * Stops the stepper auto-repeat when a touch on the add or minus button ends. Up, cancel and
 * outside events cancel the fragment's shared repeatTimer.
 */
package com.brinoren.lx_ic3_mobile.system_settings.smartaway;

import android.view.MotionEvent;
import android.view.View;

class RepeatTouchListener implements View.OnTouchListener
{
    final SmartAwayFragment fragment;

    RepeatTouchListener(SmartAwayFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent)
    {
        int action = motionEvent.getAction();
        switch (action)
        {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
            {
                if (fragment.repeatTimer != null)
                {
                    fragment.repeatTimer.purge();
                    fragment.repeatTimer.cancel();
                }
                break;
            }
            default:
            {
                break;
            }
        }
        // Returning false lets the button keep its own click and long-click handling, and the
        // repeat depends on that handling.
        return false;
    }
}
