package com.brinoren.lx_ic3_mobile.reusable_ui;

import android.view.View;

/**
 * Custom OnClickListener that dismisses the HoldScheduleDialog and notifies the listener of the acceptance.
 */
final class ConfirmClickListener implements View.OnClickListener {

    // Listener that will be notified by this listener
    final DurationPickerListener listener;

    /**
     * Create a new ConfirmClickListener for the provided listener.
     * @param durationListener The listener to notify when onClick is executed.
     */
    ConfirmClickListener(DurationPickerListener durationListener) {
        listener = durationListener;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onClick(View view) {
        // Closes whatever dialog HoldScheduleDialog.dialog holds at click time. onAccept runs only
        // after that dismissal.
        HoldScheduleDialog.dialog.dismiss();
        listener.onAccept();
    }

}
