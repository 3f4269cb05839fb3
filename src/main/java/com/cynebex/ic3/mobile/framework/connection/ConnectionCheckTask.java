/*
 * Posted to the main thread by NoConnectionTimerTask, it asks the monitor whether the connection
 * is still missing.
 */
package com.cynebex.ic3.mobile.framework.connection;

class ConnectionCheckTask implements Runnable {

	final NoConnectionTimerTask timerTask;

	ConnectionCheckTask(NoConnectionTimerTask timerTask) {
		this.timerTask = timerTask;
	}

	@Override
	public void run() {
		timerTask.monitor.checkConnectionNotReturned();
	}
}
