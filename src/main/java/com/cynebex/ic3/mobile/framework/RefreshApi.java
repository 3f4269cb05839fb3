package com.cynebex.ic3.mobile.framework;

/**
 * getRefresher supplies it only when the dealer path built deviceApi.
 */
public interface RefreshApi
{
	void disconnect();

	boolean isConnected();
}
