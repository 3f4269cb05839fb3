/*
 * Four callbacks for when panel editing starts, finishes, resets and updates.
 */
package com.brinoren.lx_ic3_mobile.home;

public interface PanelCallbacks {

    void onEditingStarted();
    void onEditingFinished();
    void onReset();
    void onUpdate();

}
