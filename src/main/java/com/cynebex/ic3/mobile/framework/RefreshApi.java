package com.cynebex.ic3.mobile.framework;

/**
 * getRefresher supplies it only when the demo path built deviceApi.
 */
public interface RefreshApi
{
	void refresh();

	boolean isRefreshing();
}
