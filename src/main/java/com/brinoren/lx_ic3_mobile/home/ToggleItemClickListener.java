package com.brinoren.lx_ic3_mobile.home;

import android.view.View;
import android.widget.AdapterView;

/**
 * Expands or resets the right status list when one of its items is clicked.
 */
class ToggleItemClickListener implements AdapterView.OnItemClickListener {
    final LMHomeActivity activity;

    /**
     * Constructs a new instance of the toggle listener
     * @param activity the holder
     */
    ToggleItemClickListener(LMHomeActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // Every click toggles, unlike the left list, which asks the status controller first.
        if (activity.rightStatusEnabled) {
            activity.resetStatusLayout();
        } else {
            activity.expandRightStatus();
        }
    }
}
