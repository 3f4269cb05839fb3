package com.brinoren.lx_ic3_mobile.home;

/**
 * HomeHorseShoeListener calls onCenterEdit, then registerBus, when a duration is accepted.
 */
public interface HomeEditModeCallbacks {
    void registerBus();

    void unregisterBus();

    void onCenterEdit();

}
