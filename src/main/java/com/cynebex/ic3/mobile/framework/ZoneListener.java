package com.cynebex.ic3.mobile.framework;

/**
 * Zone data arrives as a single String.
 */
public interface ZoneListener
{
	void onZonesUpdate(String data);
}
