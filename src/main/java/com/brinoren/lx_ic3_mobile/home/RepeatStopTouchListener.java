package com.brinoren.lx_ic3_mobile.home;

import android.view.MotionEvent;
import android.view.View;

/**
 * Stops the repeat timer when a touch ends, is cancelled or moves outside.
 */
class RepeatStopTouchListener implements View.OnTouchListener {
    final LMHomeActivity activity;

    /**
     * Constructs a new instance of the repeat cancel and purge listener
     * @param activity the outer reference
     */
    RepeatStopTouchListener(LMHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            // Any of these ends the repeat. The stopped timer stays in refreshTimer until the next
            // long click replaces it.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                if (activity.refreshTimer != null) {
                    activity.refreshTimer.purge();
                    activity.refreshTimer.cancel();
                }
                break;
        }
        // Returning false lets the click and long-click listeners still see the touch.
        return false;
    }
}
