package com.brinoren.lx_ic3_mobile.home;

import android.view.View;

import com.brinoren.AppLog;

/*
 * Raises the set point that is being edited on the current horse shoe by one increment.
 */
class EditPlusClickListener implements View.OnClickListener {
    final LMHomeActivity activity;

    /**
     * Constructs a new instance of the plus button click listener
     * @param activity the outer reference
     */
    EditPlusClickListener(LMHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppLog.log(LMHomeActivity.TAG, "Edit Mode Plus Press");
        LMHorseShoe horseShoe = activity.getCurrentHorseShoe();

        // Without a current horse shoe, the click does nothing.
        if (horseShoe != null) {
            double increment = horseShoe.getIncrement();

            // Only the side named by the draw mode changes; for example, EDIT_LEFT at 70 with
            // increment 1 becomes 71. Any other draw mode does nothing.
            switch (horseShoe.getDrawMode()) {
                case EDIT_LEFT:
                    // Here the value comes from the horse shoe itself, not from a fragment
                    // display.
                    double leftValue = activity.getCurrentHorseShoe().getLeftProgress() + increment;
                    activity.getCurrentHorseShoe().updateLeftProgress(leftValue);
                    break;

                case EDIT_RIGHT:
                    double rightValue = activity.getCurrentHorseShoe().getRightProgress() + increment;
                    activity.getCurrentHorseShoe().updateRightProgress(rightValue);
                    break;

                case EDIT_CENTER:
                    double centerValue = activity.getCurrentHorseShoe().getCenterProgress() + increment;
                    activity.getCurrentHorseShoe().updateCenterProgress(centerValue);
                    break;
                default:
                    break;
            }
        }
    }
}
