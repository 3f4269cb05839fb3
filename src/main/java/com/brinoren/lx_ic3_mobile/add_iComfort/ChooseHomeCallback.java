/*
 * Hooks the home selection list calls on its screen, one for a tap on the add-home row and one for
 * a tap on a home row.
 */
package com.brinoren.lx_ic3_mobile.add_iComfort;

public interface ChooseHomeCallback {
    void onCreateHomeRequested();
    void onHomesLoaded();
}
