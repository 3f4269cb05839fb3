package com.cynebex.ic3.mobile.framework;

/**
 * Carries true on entering foreground, false on entering background.
 */
public class LXFrameworkApplication.LXForegroundEvent
{
	private final boolean foreground;

	public LXFrameworkApplication.LXForegroundEvent(boolean foreground)
	{
		this.foreground = foreground;
	}
}
