package com.brinoren.lx_ic3_mobile.reusable_ui;

/**
 * Listener interface for MessageDialogs dialogs that also have a cancel button.
 *
 */

public interface CancellableMessageCallback extends MessageCallback {

    /**
     * Callback executed when the user clicked the cancel button on the MessageDialogs dialog.
     */
    void onCancel();
}
