/*
 * Handles touches on both step buttons and stops auto-repeat when the finger lifts, the gesture is
 * cancelled, or an outside touch is reported.
 */
package com.brinoren.lx_ic3_mobile.home;

import android.view.MotionEvent;
import android.view.View;

class StopRepeatTouchListener implements View.OnTouchListener {

    final SetPointFragment fragment;

    StopRepeatTouchListener(SetPointFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        switch (event.getAction()) {

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
            case MotionEvent.ACTION_UP:
                if (fragment.repeatTimer != null) {
                    fragment.repeatTimer.purge();
                    fragment.repeatTimer.cancel();
                }
                break;
        }

        // Returning false leaves the event unconsumed, so the button still handles its own press,
        // click and long press.
        return false;
    }
}
