package com.brinoren.lx_ic3_mobile.reusable_ui;

/**
 * Simple listener used to report a position.
 */
public interface PositionListener {
    /**
     * Callback executed when the position changes.
     * @param x The left position.
     * @param y The top position.
     */
    void onPositionChanged(float x, float y);
}
