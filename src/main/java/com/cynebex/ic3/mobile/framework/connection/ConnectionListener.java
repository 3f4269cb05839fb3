package com.cynebex.ic3.mobile.framework.connection;

/**
 * Interface is used to define methods for notifying other classes when something occurs
 */
public interface ConnectionListener {
	/** Called when the internet connection comes back again */
	void internetConnectionCameBack(long time);
	/** Called when the internet connection is lost */
	boolean internetConnectionLost();
	/** Called when the internet connection has not returned yet */
	boolean internetConnectionHasNotReturned(long timePast);
}
