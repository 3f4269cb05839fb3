package com.brinoren.lx_ic3_mobile.reusable_ui;

/**
 * Custom listener interface used to notify components that a time was chosen in the time picker dialog.
 */
public interface TimeSetListener {

    /**
     * Notification raised when the user chose a time. The dialog is cancelled afterwards.
     * @param hour The hour chosen by the user.
     * @param minute The minute chosen by the user.
     */
    void onTimeSet(int hour, int minute);

}
