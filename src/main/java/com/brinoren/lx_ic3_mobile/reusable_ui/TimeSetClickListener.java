package com.brinoren.lx_ic3_mobile.reusable_ui;

import android.app.Dialog;
import android.view.View;

/**
 * View.OnClickListener used by the done button in {@link TimePickerDialogs}.
 */
final class TimeSetClickListener implements View.OnClickListener {

    // The listener which will receive the done button click events
    final TimeSetListener listener;

    // The {@link LMIncTimePicker} whose time we're interested in
    final LMIncTimePicker picker;

    // The dialog that this listener is attached to
    final Dialog dialog;

    /**
     * Create a new TimeSetClickListener using the listener provided.
     * @param timeSetListener The listener that will receive the done button click events.
     * @param timePicker The timepicker of which we'll get the current time.
     * @param timeDialog The Dialog that this button is part of.
     */
    TimeSetClickListener(TimeSetListener timeSetListener, LMIncTimePicker timePicker, Dialog timeDialog) {
        listener = timeSetListener;
        picker = timePicker;
        dialog = timeDialog;
    }

    @Override
    public void onClick(View v) {
        // The listener gets the picked hour and minute first. cancel() then closes the dialog and
        // fires any cancel listener, the same as the cancel button.
        listener.onTimeSet(picker.getCurrentHour(), picker.getCurrentMinute());
        dialog.cancel();
    }

}
