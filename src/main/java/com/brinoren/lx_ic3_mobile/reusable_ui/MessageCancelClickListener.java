package com.brinoren.lx_ic3_mobile.reusable_ui;

import android.view.View;

/**
 * OnClickListener used for handling cancellable dialog's cancellations
 */
class MessageCancelClickListener implements View.OnClickListener {

    // The message dialogs object that shows the dialog
    final MessageDialogs dialogs;

    // The callback that will receive the events, will cast this to cancellable
    final MessageCallback callback;

    /**
     * Create a new MessageCancelClickListener from the MessageDialogs and MessageCallback provided.
     * @param messageDialogs The MessageDialogs whose dialog will be dismissed on click.
     * @param messageCallback The callback which will receive the cancellation event.
     */
    MessageCancelClickListener(MessageDialogs messageDialogs, MessageCallback messageCallback) {
        dialogs = messageDialogs;
        callback = messageCallback;
    }

    @Override
    public void onClick(View view) {
        // The cast throws ClassCastException unless the callback is a CancellableMessageCallback.
        // showGeneric attaches this listener only in that case. As with OK, the dialog is
        // dismissed before the callback runs.
        dialogs.dismiss();
        if (callback != null) {
            // Will need to cast whatever the client has passed in.
            ((CancellableMessageCallback) callback).onCancel();
        }
    }

}
