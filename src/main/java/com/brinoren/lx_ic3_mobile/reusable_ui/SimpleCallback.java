package com.brinoren.lx_ic3_mobile.reusable_ui;

/**
 * Listener interface for listening to basic notifications of some event.
 */
public interface SimpleCallback {

    /**
     * Callback executed when the main event is completed.
     */
    void onComplete();

}
