package com.brinoren.lx_ic3_mobile.home;

import com.brinoren.lx_ic3_mobile.reusable_ui.DurationPickerListener;
import com.cynebex.ic3.mobile.model.LXScheduleException;

/*
 * Duration picker listener that applies the horse shoe set points with the chosen expiration mode.
 */
class HomeHorseShoeListener implements DurationPickerListener {
    /**
     * Every call below reaches the screen state through owner.outer, so it must be set before any
     * picker callback fires.
     */
    final ScheduleHoldRunnable owner;

    /**
     * Constructs a new instance of the horse shoe listener
     * @param owner the outer object
     */
    HomeHorseShoeListener(ScheduleHoldRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onAccept() {
        // onCenterEdit and unregisterBus (leave the edit UI) run only when listener is set.
        if (owner.outer.listener != null)
            owner.outer.listener.onCenterEdit();

        if (owner.outer.listener != null)
            owner.outer.listener.unregisterBus();
    }

    @Override
    public void onDurationSet(long duration, boolean bIsNaturalEnd) {
        // All three progress values are applied as a timed hold for the chosen duration, with
        // bIsNaturalEnd passed through.
        owner.outer.zoneApi.enableScheduleHold(owner.outer.systemId, owner.outer.zoneId,
                owner.outer.horseShoe.getLeftProgress(),
                owner.outer.horseShoe.getRightProgress(),
                owner.outer.horseShoe.getCenterProgress(),
                LXScheduleException.LXExpirationMode.EXPIRATIONMODETIMED,
                duration, bIsNaturalEnd);
    }

    @Override
    public void onReject() {
        // Rejecting still applies the hold, but until the next period; 0 and false fill the
        // duration arguments.
        owner.outer.zoneApi.enableScheduleHold(owner.outer.systemId, owner.outer.zoneId,
                owner.outer.horseShoe.getLeftProgress(),
                owner.outer.horseShoe.getRightProgress(),
                owner.outer.horseShoe.getCenterProgress(),
                LXScheduleException.LXExpirationMode.EXPIRATIONMODENEXTPERIOD,
                0, false);
    }
}
