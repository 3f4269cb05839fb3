/*
 * Callbacks that the set-point fragment forwards taps to: increment, decrement and select.
 */
package com.brinoren.lx_ic3_mobile.home;

public interface SetPointListener {
    void onIncrement();
    void onDecrement();
    void onSelected();
}
