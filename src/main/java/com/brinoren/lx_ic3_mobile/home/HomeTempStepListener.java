/*
 * Steps the current horse shoe's set point that matches the zone's system mode, starting from the
 * value the center set point fragment shows. The mode is looked up from the session's system zones
 * node and the session zone id. Heat and emergency heat map to the left progress, cool to the
 * right, and heat and cool to the center. onSelected uses the same mapping to choose the edit
 * mode.
 */
package com.brinoren.lx_ic3_mobile.home;

import com.brinoren.lx_ic3_mobile.AppSession;
import com.cynebex.ic3.mobile.framework.model.LXModelManager;
import com.cynebex.ic3.mobile.model.LXPeriod;
import com.cynebex.ic3.mobile.model.LXZones;
import com.daltatix.commoncode.java.schedule.ZoneHelper;

/*
 * Steps the center set point of the current horse shoe according to the system mode.
 */
class HomeTempStepListener implements SetPointListener {
    final LMHomeActivity activity;

    /**
     * Constructs a new instance of the home set point listener
     * @param activity the outer reference
     */
    HomeTempStepListener(LMHomeActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onIncrement() {
        // With no current horse shoe, nothing is changed and no mode lookup is made.
        if (activity.getCurrentHorseShoe() == null) {
            return;
        }
        double currentSetpoint = activity.centerSetPointFragment.getValue();
        // For example, a center fragment at 72 with an increment of 0.5 gives 72.5.
        double setPoint = currentSetpoint + activity.getCurrentHorseShoe().getIncrement();
        // The mode is fetched anew on every press, so a mode change takes effect on the next step.
        LXZones.LXZonesWrapper zoneWrapper = (LXZones.LXZonesWrapper) LXModelManager.getInstance().getNodeWithSysId(AppSession.getInstance().getSystemId(), "zones");
        LXPeriod.LXSystemMode mode = ZoneHelper.getSystemMode(AppSession.getInstance().getZoneId(), zoneWrapper);

        // Only the four modes listed below are handled. Any other mode leaves both the horse shoe
        // and the center fragment unchanged.
        switch (mode) {
            case SYSTEMMODEHEAT:
            case SYSTEMMODEEMERGENCYHEAT:
                // In heat modes the center fragment shows the left progress read back from the
                // horse shoe, not the computed setPoint.
                activity.getCurrentHorseShoe().updateLeftProgress(setPoint);
                activity.centerSetPointFragment.setValue(activity.getCurrentHorseShoe().getLeftProgress());
                break;

            case SYSTEMMODECOOL:
                activity.getCurrentHorseShoe().updateRightProgress(setPoint);
                activity.centerSetPointFragment.setValue(activity.getCurrentHorseShoe().getRightProgress());
                break;

            case SYSTEMMODEHEATANDCOOL:
                activity.getCurrentHorseShoe().updateCenterProgress(setPoint);
                activity.centerSetPointFragment.setValue(activity.getCurrentHorseShoe().getCenterProgress());
                break;
        }
    }

    @Override
    public void onDecrement() {
        if (activity.getCurrentHorseShoe() == null) {
            return;
        }
        double currentSetpoint = activity.centerSetPointFragment.getValue();
        // Decrement mirrors onIncrement with the increment subtracted. For example, 72 minus 0.5
        // gives 71.5.
        double setPoint = currentSetpoint - activity.getCurrentHorseShoe().getIncrement();
        LXZones.LXZonesWrapper zoneWrapper = (LXZones.LXZonesWrapper) LXModelManager.getInstance().getNodeWithSysId(AppSession.getInstance().getSystemId(), "zones");
        LXPeriod.LXSystemMode mode = ZoneHelper.getSystemMode(AppSession.getInstance().getZoneId(), zoneWrapper);

        switch (mode) {
            case SYSTEMMODEHEAT:
            case SYSTEMMODEEMERGENCYHEAT:
                activity.getCurrentHorseShoe().updateLeftProgress(setPoint);
                activity.centerSetPointFragment.setValue(activity.getCurrentHorseShoe().getLeftProgress());
                break;

            case SYSTEMMODECOOL:
                activity.getCurrentHorseShoe().updateRightProgress(setPoint);
                activity.centerSetPointFragment.setValue(activity.getCurrentHorseShoe().getRightProgress());
                break;

            case SYSTEMMODEHEATANDCOOL:
                activity.getCurrentHorseShoe().updateCenterProgress(setPoint);
                activity.centerSetPointFragment.setValue(activity.getCurrentHorseShoe().getCenterProgress());
                break;
        }
    }

    @Override
    public void onSelected() {
        LXZones.LXZonesWrapper zoneWrapper = (LXZones.LXZonesWrapper) LXModelManager.getInstance().getNodeWithSysId(AppSession.getInstance().getSystemId(), "zones");
        LXPeriod.LXSystemMode mode = ZoneHelper.getSystemMode(AppSession.getInstance().getZoneId(), zoneWrapper);

        // This picks the same left, right or center side that onIncrement and onDecrement change
        // for each mode. Other modes leave the edit mode as it was.
        switch (mode) {
            case SYSTEMMODEHEAT:
            case SYSTEMMODEEMERGENCYHEAT:
                activity.applyEditMode(CellMode.EDIT_LEFT);
                break;

            case SYSTEMMODECOOL:
                activity.applyEditMode(CellMode.EDIT_RIGHT);
                break;

            case SYSTEMMODEHEATANDCOOL:
                activity.applyEditMode(CellMode.EDIT_CENTER);
                break;
        }
    }
}
