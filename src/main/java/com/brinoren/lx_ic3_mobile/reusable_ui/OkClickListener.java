package com.brinoren.lx_ic3_mobile.reusable_ui;

import android.view.View;

/**
 * View.OnClickListener used by the ok button in the {@link MessageDialogs} class
 */
class OkClickListener implements View.OnClickListener {

    // The message dialogs object that shows the dialog
    final MessageDialogs dialogs;

    // The callback that will receive the events
    final MessageCallback callback;

    /**
     * Create a new OkClickListener for the MessageDialogs and MessageCallback provided.
     * @param messageDialogs The MessageDialogs whose dialog will be dismissed on click.
     * @param messageCallback The callback which will receive the confirmation event.
     */
    OkClickListener(MessageDialogs messageDialogs, MessageCallback messageCallback) {
        dialogs = messageDialogs;
        callback = messageCallback;
    }

    @Override
    public void onClick(View view) {
        // Dismissed before the callback runs, so a dialog shown from inside it stays on screen.
        dialogs.dismiss();
        if (callback != null) {
            callback.onConfirm();
        }
    }

}
