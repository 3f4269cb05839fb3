package com.brinoren.lx_ic3_mobile.home;

/**
 * HomeHorseShoeListener calls onCenterEdit, then unregisterBus, when the hold dialog is cancelled.
 */
public interface HomeEditModeCallbacks {
    void registerBus();

    void unregisterBus();

    void onCenterEdit();

}
