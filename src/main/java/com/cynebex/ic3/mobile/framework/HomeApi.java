/*
 * Declares home-level operations: adding a thermostat by pin or joining a home by code, creating,
 * naming and removing homes, editing address fields, away mode and its aggregate state, weather
 * and presence. Each address setter takes the new value first and the home id last.
 * getAwayModeController returns the SystemApi that LXFrameworkApplication.getSystemApi reads.
 */
package com.cynebex.ic3.mobile.framework;

import com.cynebex.ic3.mobile.model.LXAddress;
import com.cynebex.ic3.mobile.model.LXAddress.LXCountry;
import com.cynebex.ic3.mobile.model.LXHomes;
import com.cynebex.ic3.mobile.model.LXHomes.LXDealerPermissionToUpdate;
import com.cynebex.ic3.mobile.model.LXHomes.LXType;
import com.cynebex.ic3.mobile.model.LXPresence;
import com.cynebex.ic3.mobile.model.LXPresence.LXStatus;
import com.cynebex.ic3.mobile.model.LXWeather;

import java.util.List;
import java.util.Map;

/**
 * The HomeApi interface defines all methods for managing homes.
 * 
 */
public interface HomeApi
{
	// requests
	void addThermostat(String pin);

	void addToExistingHome(String homeCode);

	List<LXHomes> getHomes();

	LXHomes findHomeById(String homeId);

	/**
	 * Takes a home id, sent as the raw request body.
	 */
	void removeHome(String homeId);

	void updateStreetAddress1(String newStreet, String homeId);

	void setHomeCountry(LXAddress.LXCountry newCountry, String homeId);

	void setStateForHome(String state, String homeId);

	SystemApi getAwayModeController();

	LXWeather getWeather(String homeId);

	void updateStreetAddress2(String newStreet, String homeId);

	Map<String, LXPresence.LXStatus> getAllPresenceStatuses();

	/**
	 * Keyed by system id, whereas the weather and away queries take a home id.
	 */
	LXPresence.LXStatus getPresenceStatus(String systemId);

	void createNamedHome(String name, String homeId);

	void updateCity(String newCity, String homeId);

	/**
	 * Unlike the address setters, the home id comes first here. SystemApi.setAwayMode is the
	 * per-system counterpart.
	 */
	void setAwayMode(String homeId, boolean shouldBeAway);

	/**
	 * Takes no home id; the new home is described only by address, type, dealer update permission
	 * and name.
	 */
	void createHome(LXAddress address, LXHomes.LXType type,
				 LXHomes.LXDealerPermissionToUpdate dealerPermissionToUpdate, String name);

	/**
	 * Summarizes the home's zones as one of the three HomeAwayState values, so callers need not
	 * check each zone.
	 */
	HomeAwayState getAwayState(String homeId);

	void updateZip(String newZip, String homeId);

}
