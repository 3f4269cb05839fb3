package com.brinoren.lx_ic3_mobile.home;

import android.view.View;

/*
 *  Resets the status layout of the home screen on click.
 */
class HomeCloseClickListener implements View.OnClickListener {
    final LMHomeActivity activity;

    /**
     * Constructs new instance of the close click listener
     * @param activity the outer reference
     */
    HomeCloseClickListener(LMHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // This is the same reset the status item listeners use when a list is already expanded.
        activity.resetStatusLayout();
    }
}
