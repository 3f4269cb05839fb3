package com.cynebex.ic3.mobile.framework;

/**
 * Takes the system id whose zone test is turned off.
 */
public interface ZoneListener
{
	void disableZoneTest(String systemId);
}
