package com.brinoren.lx_ic3_mobile.home;

import android.view.View;
import android.widget.AdapterView;

/*
 * Expands or resets the left status list when one of its items is clicked.
 */
class ModeItemClickListener implements AdapterView.OnItemClickListener {
    final LMHomeActivity activity;
    ModeItemClickListener(LMHomeActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // Only clicks the status controller accepts toggle the panel; leftStatusEnabled, set when
        // the width animation ends, picks reset or expand.
        if (activity.statusController.isNotPureAirSAt(position)) {
            if (activity.leftStatusEnabled) {
                activity.resetStatusLayout();
            } else {
                activity.expandLeftStatus();
            }
        }
    }
}
