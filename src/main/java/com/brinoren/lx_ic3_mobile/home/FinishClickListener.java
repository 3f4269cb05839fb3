/*
 * Handles clicks that finish the LMPureAirSPerformanceActivity it holds, closing that screen.
 */
package com.brinoren.lx_ic3_mobile.home;

import android.view.View;

class FinishClickListener implements View.OnClickListener {

    final LMPureAirSPerformanceActivity activity;

    FinishClickListener(LMPureAirSPerformanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
