package com.cynebex.ic3.mobile.framework.connection;

/**
 * Callback used to notify about connection events
 */
public interface ConnectionCallback {
	/** Called when a connection event occurs */
	void onConnectionEvent();
}
