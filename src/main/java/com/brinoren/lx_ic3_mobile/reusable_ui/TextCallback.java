package com.brinoren.lx_ic3_mobile.reusable_ui;

/**
 * Listener interface for listening to text update events on custom views.
 */
public interface TextCallback {

    /**
     * Callback executed with the text of a tracking widget.
     * @param text The current text of the tracking widget.
     */
    void onText(String text);

}
