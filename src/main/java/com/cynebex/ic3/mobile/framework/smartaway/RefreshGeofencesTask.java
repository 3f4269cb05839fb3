/*
 * Runnable that calls refreshGeofences on the given manager, so the manager can post a delayed
 * retry through a Handler.
 */
package com.cynebex.ic3.mobile.framework.smartaway;

class RefreshGeofencesTask implements Runnable {
    final SmartAwayGeofenceManager manager;

    RefreshGeofencesTask(SmartAwayGeofenceManager poGeofenceManager) {
        this.manager = poGeofenceManager;
    }

    @Override
    public void run() {
        manager.refreshGeofences();
    }
}
