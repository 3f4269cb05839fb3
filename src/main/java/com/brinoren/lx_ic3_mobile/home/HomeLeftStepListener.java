/*
 * Steps the current horse shoe's left set point by one increment, starting from the value the left
 * set point fragment shows. It then copies the horse shoe's left and right values back into both
 * fragments. Selecting it switches the activity to left edit mode.
 */
package com.brinoren.lx_ic3_mobile.home;

/*
 * Steps the left set point of the current horse shoe.
 */
class HomeLeftStepListener implements SetPointListener {
    final LMHomeActivity activity;

    /**
     * Constructs a new instance of the set point listener
     * @param activity the outer reference
     */
    HomeLeftStepListener(LMHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onIncrement() {
        // With no current horse shoe, nothing is changed.
        if (activity.getCurrentHorseShoe() != null) {
            double currentSetpoint = activity.leftSetPointFragment.getValue();
            // The step starts from the displayed value, not the horse shoe's. For example, a
            // fragment at 70 with an increment of 1 gives 71.
            double setPoint = currentSetpoint + activity.getCurrentHorseShoe().getIncrement();
            activity.getCurrentHorseShoe().updateLeftProgress(setPoint);
            // Both fragments are read back from the horse shoe rather than set from setPoint, so
            // they show whatever values the update actually stored.
            activity.leftSetPointFragment.setValue(activity.getCurrentHorseShoe().getLeftProgress());
            activity.rightSetPointFragment.setValue(activity.getCurrentHorseShoe().getRightProgress());
        }
    }

    @Override
    public void onDecrement() {
        if (activity.getCurrentHorseShoe() != null) {
            double currentSetpoint = activity.leftSetPointFragment.getValue();
            double setPoint = currentSetpoint - activity.getCurrentHorseShoe().getIncrement();
            activity.getCurrentHorseShoe().updateLeftProgress(setPoint);
            activity.leftSetPointFragment.setValue(activity.getCurrentHorseShoe().getLeftProgress());
            activity.rightSetPointFragment.setValue(activity.getCurrentHorseShoe().getRightProgress());
        }
    }

    @Override
    public void onSelected() {
        activity.applyEditMode(CellMode.EDIT_LEFT);
    }
}
