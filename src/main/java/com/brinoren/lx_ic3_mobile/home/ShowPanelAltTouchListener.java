package com.brinoren.lx_ic3_mobile.home;

import android.view.MotionEvent;
import android.view.View;

/**
 * On touch down, animates the status lists back and hides the transparent layer.
 */
class ShowPanelAltTouchListener implements View.OnTouchListener {
    final LMHomeActivity activity;

    /**
     * Constructs a new instance of the alternate show panel touch listener
     * @param activity the linking holder object
     */
    ShowPanelAltTouchListener(LMHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Same steps as ShowPanelTouchListener; keep the two in step when changing the
            // collapse.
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
