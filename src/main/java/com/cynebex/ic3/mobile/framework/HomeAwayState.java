package com.cynebex.ic3.mobile.framework;

/**
 * Returned by HomeApi.getHomeAwayState for one system id.
 */
public enum HomeAwayState
{
	/**
	 * When all zones' energy mode is "Away"
	 */
	HOME_ALL_AWAY,

	/**
	 * When all zones' energy mode is not "Away"
	 */
	HOME_ALL_NOT_AWAY,

	/**
	 * When some zone's energy mode is set to "Away"
	 */
	HOME_MIXED_AWAY
}
