/*
 * Flips the fragment's stepperVisible flag on each tap and redraws the stepper on the row view
 * stored at construction, so every fence row shares one visibility state.
 */
package com.brinoren.lx_ic3_mobile.system_settings.smartaway;

import android.view.View;

class FenceToggleListener implements View.OnClickListener {
    final SmartAwayCell cell;
    /**
     * This is the row view handed to updateStepper; the onClick argument is ignored.
     */
    final View view;

    FenceToggleListener(final SmartAwayCell cell, final View view) {
        this.cell = cell;
        this.view = view;
    }

    @Override
    public void onClick(View view) {
        if (cell.fragment.stepperVisible) {
            cell.fragment.stepperVisible = false;
            cell.fragment.updateStepper(this.view);

        } else {
            cell.fragment.stepperVisible = true;
            cell.fragment.updateStepper(this.view);
        }
    }
}
