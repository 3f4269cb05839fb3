/*
 * Click handler that brings up the my-homes activity through the home activity's
 * startActivityReorderToFront helper, the same call that MyHomesButtonListener makes.
 */
package com.brinoren.lx_ic3_mobile.home;

import android.view.View;

import com.brinoren.lx_ic3_mobile.my_homes.LMMyHomesActivity;

class MyHomesMenuListener implements View.OnClickListener {
    final LMHomeActivity activity;

    MyHomesMenuListener(LMHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivityReorderToFront(LMMyHomesActivity.class);
    }
}
