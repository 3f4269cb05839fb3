package com.brinoren.lx_ic3_mobile.reusable_ui;

/**
 * Listener interface for listening to basic MessageDialogs dialog events.
 * This can be extended for more specialized functionality.
 */
public interface MessageCallback {

    /**
     * Callback executed when the user clicked the ok button on the MessageDialogs dialog.
     */
    void onConfirm();

}
