package com.brinoren.lx_ic3_mobile.reusable_ui;

/**
 * Generic listener interface used to alert components of the duration dialog events.
 */
public interface DurationPickerListener {

    /**
     * Alerts that the dialog was dismissed by the confirm button or by being cancelled.
     */
    void onAccept();

    /**
     * Alerts that the dialog was dismissed by the cancel button.
     */
    void onReject();

    /**
     * Notifies that a duration has been set.
     * @param seconds The number of seconds for the duration.
     * @param isIndefinite Whether the duration is indefinite.
     */
    void onDurationSet(long seconds, boolean isIndefinite);
}
