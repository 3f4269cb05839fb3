package com.cynebex.ic3.mobile.framework;

import com.cynebex.ic3.mobile.model.LXAddress;
import com.cynebex.ic3.mobile.model.LXAddress.LXCountry;
import com.cynebex.ic3.mobile.model.LXHomes;
import com.cynebex.ic3.mobile.model.LXHomes.LXDealerPermissionToUpdate;
import com.cynebex.ic3.mobile.model.LXHomes.LXType;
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
	void setCurrentHome(String systemId);

	void selectHome(String systemId);

	List<LXHomes> getHomes();

	LXHomes getHome(String systemId);

	/**
	 * Takes a home id, while the other methods here take a system id.
	 */
	void removeHome(String homeId);

	void setHomeTimezone(String systemId, String timeZoneNew);

	void setCountry(LXAddress.LXCountry country, String systemId);

	void setHomeState(String state, String systemId);

	/**
	 * Next link of the chain LXFrameworkApplication walks: account, home, system, then zone,
	 * schedule and period.
	 */
	SystemApi getSystemApi();

	LXWeather getWeather(String systemId);

	void setWeather(String model, String systemId);

	Map<String, LXPresence.LXStatus> getPresenceMap();

	LXPresence.LXStatus getPresence(String systemId);

	void setHomeName(String systemId, String nameOfHome);

	void setHomeField(String systemId, String fieldString);

	void setHomeEnabled(String systemId, boolean enabled);

	void addHome(LXAddress address, LXHomes.LXType type,
				 LXHomes.LXDealerPermissionToUpdate dealerPermissionToUpdate, String name);

	/**
	 * Folds the energy modes of all zones into one HomeAwayState value.
	 */
	HomeAwayState getHomeAwayState(String systemId);

	void setHomeAwayState(String systemId, String state);

}
