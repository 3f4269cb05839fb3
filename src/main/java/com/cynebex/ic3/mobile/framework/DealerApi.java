/*
 * Declares dealer lookup and assignment, distance filtering, and three dealer permissions stored
 * on a home: remote control, remote view, and alerts and reminders.
 */
package com.cynebex.ic3.mobile.framework;

import com.cynebex.ic3.mobile.model.LXDealers;
import com.cynebex.ic3.mobile.model.LXHomes;
import com.cynebex.ic3.mobile.model.LXHomes.LXDealerPermissionToUpdate;
import com.daltatix.commoncode.java.dealer.Dealer;

import java.util.List;

/**
 * Reached through SystemApi.getSystemParameterManager. Dealers and home updates are keyed by
 * system id.
 */
public interface DealerApi
{
	LXDealers getDealer(String systemId);

	void findDealer(String address, int maxDistance);

	void setDealer(String systemId, String nppid);

	/**
	 * Takes a dealer list and returns a list, where findDealer with the same distance argument
	 * returns nothing.
	 */
	List<Dealer> filterByDistance(List<Dealer> dealers, int maxDistance);

	// dealers and hoems methods
	void setRemoteControl(String systemId, LXHomes home,
					 LXHomes.LXDealerPermissionToUpdate dealerPermissionToUpdate);

	/**
	 * The three permission setters each take the system id and the home; remote view and alerts
	 * pass a boolean, while remote control passes an LXDealerPermissionToUpdate.
	 */
	void setRemoteView(String systemId, LXHomes home,
					boolean dealerPermissionToView);

	void setAlertsAndReminders(String systemId, LXHomes home,
					 boolean dealerAlertsAndReminders);

}
