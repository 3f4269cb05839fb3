/*
 * Close-button handler for the PIN screen that returns to a screen chosen by the activity's
 * homeCount.
 */
package com.brinoren.lx_ic3_mobile.add_iComfort;

import android.view.View;

import com.brinoren.lx_ic3_mobile.home.LMHomeActivity;
import com.brinoren.lx_ic3_mobile.my_homes.LMMyHomesActivity;

 class ComfortPinNavListener implements View.OnClickListener {

    final LMComfortPinActivity activity;

    ComfortPinNavListener(LMComfortPinActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(View view) {

        // A count of 0 goes to the add-iComfort screen, 1 to the single home screen and more than
        // 1 to the homes list; a negative count starts nothing.
        if (activity.homeCount == 0) activity.startActivityReorderToFront(LMAddiComfortActivity.class);
        else if (activity.homeCount == 1) activity.startActivityReorderToFront(LMHomeActivity.class);
        else if (activity.homeCount > 1) activity.startActivityReorderToFront(LMMyHomesActivity.class);

    }

}
