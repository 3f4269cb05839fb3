package com.brinoren.lx_ic3_mobile.reusable_ui;

import android.content.DialogInterface;

/**
 * {@link DialogInterface.OnCancelListener} implementation that dismisses the HoldScheduleDialog
 * and notifies the listener when the cancel event occurs.
 */
final class DismissCancelListener implements DialogInterface.OnCancelListener {

    // Listener that will be notified by this listener
    final DurationPickerListener listener;

    /**
     * Create a new DismissCancelListener for the given listener.
     * @param durationListener The listener to notify when the cancel event occurs.
     */
    DismissCancelListener(DurationPickerListener durationListener) {
        listener = durationListener;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onCancel(DialogInterface dialogInterface) {
        HoldScheduleDialog.dialog.dismiss();
        // A cancel reports onAccept, not onReject. This matches the DurationPickerListener
        // contract, where cancelling counts as acceptance.
        this.listener.onAccept();
    }

}
