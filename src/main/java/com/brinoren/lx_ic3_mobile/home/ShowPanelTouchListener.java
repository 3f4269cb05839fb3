package com.brinoren.lx_ic3_mobile.home;

import android.view.MotionEvent;
import android.view.View;

/*
 * On touch down, animates the status lists back and hides the transparent layer.
 */
class ShowPanelTouchListener implements View.OnTouchListener {
    final LMHomeActivity activity;

    /**
     * Constructs a new instance of the show panel touch listener
     * @param activity the outer reference
     */
    ShowPanelTouchListener(LMHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Only ACTION_DOWN collapses. Both lists become clickable again and both open flags
            // are cleared, so the controller matches the screen.
            activity.animateStatusLists(50, 80, 300, false);
            activity.transparentLayer.setVisibility(View.INVISIBLE);
            activity.leftStatusList.setClickable(true);
            activity.rightStatusList.setClickable(true);
            activity.statusController.zoneIndex = false;
            activity.statusController.hasRightItems = false;
        }
        // Returning false lets the touch reach other handlers.
        return false;
    }
}
