/*
 * Fires every 10 seconds on the monitor's Timer thread while a disconnect is being tracked.
 */
package com.cynebex.ic3.mobile.framework.connection;

import android.os.Handler;
import android.os.Looper;

import java.util.TimerTask;

class NoConnectionTimerTask extends TimerTask {

	final ConnectionMonitor monitor;

	NoConnectionTimerTask(ConnectionMonitor monitor) {
		this.monitor = monitor;
	}

	@Override
	public void run() {
		// Run the check on the main thread
		Handler h = new Handler(Looper.getMainLooper());
		// The Timer uses its own thread, so the check is handed to the main looper, where
		// broadcasts and the 2-second recheck also run.
		h.post(new ConnectionCheckTask(this));
	}


}
