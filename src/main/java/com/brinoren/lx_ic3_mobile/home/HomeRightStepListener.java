/*
 * Steps the current horse shoe's right set point by one increment from the value the right set
 * point fragment shows. It logs each press, then refreshes both the right and left fragments from
 * the horse shoe. Selecting it switches the activity to right edit mode.
 */
package com.brinoren.lx_ic3_mobile.home;

import com.brinoren.AppLog;

/*
 * Steps the right set point of the current horse shoe.
 */
class HomeRightStepListener implements SetPointListener {
    final LMHomeActivity activity;

    /**
     * Constructs a new instance of the home temp step listener
     * @param activity the outer reference
     */
    HomeRightStepListener(LMHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onIncrement() {
        AppLog.log(LMHomeActivity.TAG, "Right Plus Press");
        // Returns early, before any fragment is read, when no horse shoe is current.
        if (activity.getCurrentHorseShoe() == null) {
            return;
        }
        double currentSetpoint = activity.rightSetPointFragment.getValue();
        // For example, a displayed 76 with an increment of 1 sends 77 to the horse shoe.
        double setPoint = currentSetpoint + activity.getCurrentHorseShoe().getIncrement();
        activity.getCurrentHorseShoe().updateRightProgress(setPoint);
        // Both fragments are refreshed from the horse shoe, so they show the stored values rather
        // than the raw sum.
        activity.rightSetPointFragment.setValue(activity.getCurrentHorseShoe().getRightProgress());
        activity.leftSetPointFragment.setValue(activity.getCurrentHorseShoe().getLeftProgress());
    }

    @Override
    public void onDecrement() {
        AppLog.log(LMHomeActivity.TAG, "Right Minus Press");
        if (activity.getCurrentHorseShoe() == null) {
            return;
        }
        double currentSetpoint = activity.rightSetPointFragment.getValue();
        double setPoint = currentSetpoint - activity.getCurrentHorseShoe().getIncrement();
        activity.getCurrentHorseShoe().updateRightProgress(setPoint);
        activity.rightSetPointFragment.setValue(activity.getCurrentHorseShoe().getRightProgress());
        activity.leftSetPointFragment.setValue(activity.getCurrentHorseShoe().getLeftProgress());
    }

    @Override
    public void onSelected() {
        AppLog.log(LMHomeActivity.TAG, "Right Set Point Pressed");
        activity.applyEditMode(CellMode.EDIT_RIGHT);
    }
}
