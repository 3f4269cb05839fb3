/*
 * Posted 2000 ms after a broadcast finds no connection, it rechecks connectivity as a non-resume
 * change.
 */
package com.cynebex.ic3.mobile.framework.connection;

class ConnectivityRecheckTask implements Runnable {

	final ConnectionMonitor monitor;

	ConnectivityRecheckTask(ConnectionMonitor monitor) {
		this.monitor = monitor;
	}

	@Override
	public void run() {
		monitor.handleConnectivityChange(false);
	}
}
