/*
 * Ends zone edit mode on the home activity when clicked, but only if a current horseshoe exists
 * and reports that it is editing.
 */
package com.brinoren.lx_ic3_mobile.home;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
    final LMHomeActivity activity;

    ConfirmClickListener(LMHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The null check comes first so that isEditing is never called on a missing horseshoe.
        if ((activity.getCurrentHorseShoe() != null)
            && activity.getCurrentHorseShoe().isEditing()) {
            activity.exitZoneEditMode();
        }
    }
}
