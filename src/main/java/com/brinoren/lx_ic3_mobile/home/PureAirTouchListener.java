/*
 * Passes a touch-down on the view it is attached to on to the owning SystemStatusPanel, which
 * opens the PureAir S performance screen, and never consumes the event.
 */
package com.brinoren.lx_ic3_mobile.home;

import android.view.MotionEvent;
import android.view.View;

class PureAirTouchListener implements View.OnTouchListener {
    final SystemStatusPanel parent;

    PureAirTouchListener(SystemStatusPanel parent) {
        this.parent = parent;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        if(action == MotionEvent.ACTION_DOWN) {
            parent.openPureAirSPerformance();
        }
        return false;
    }
}
