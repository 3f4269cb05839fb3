package com.brinoren.lx_ic3_mobile.reusable_ui;

import android.app.Dialog;
import android.view.View;

/**
 * This class listens for cancel click events when using some of the apps dialog implementations,
 * such as {@link TimePickerDialogs}.
 */
final class DialogCancelClickListener implements View.OnClickListener {

    // The dialog that this listener is attached to
    final Dialog dialog;

    /**
     * Create a new DialogCancelClickListener for the given dialog.
     * @param dialogToCancel The dialog which we'll call {@link Dialog#cancel()} on.
     */
    DialogCancelClickListener(Dialog dialogToCancel) {
        dialog = dialogToCancel;
    }

    @Override
    public void onClick(View v) {
        // cancel() rather than dismiss(), so any OnCancelListener on the dialog runs before it
        // closes.
        dialog.cancel();
    }

}
