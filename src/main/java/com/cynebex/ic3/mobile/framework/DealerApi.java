package com.cynebex.ic3.mobile.framework;

import com.cynebex.ic3.mobile.model.LXDealers;
import com.cynebex.ic3.mobile.model.LXHomes;
import com.cynebex.ic3.mobile.model.LXHomes.LXDealerPermissionToUpdate;
import com.daltatix.commoncode.java.model.ListItem;

import java.util.List;

/**
 * Reached through SystemApi.getDealerApi. Dealer values are keyed by brand code, home updates by
 * system id.
 */
public interface DealerApi
{
	LXDealers getDealer(String brandcode);

	void setDealerValue(String brandcode, int dealerValue);

	void setDealerName(String brandcode, String dealerName);

	List<ListItem> reorder(List<ListItem> models, int first);

	// dealers and hoems methods
	void updateHomes(String brandcode, LXHomes home,
					 LXHomes.LXDealerPermissionToUpdate dealerPermissionToUpdate);

	void updateHome(String systemId, LXHomes homeModel,
					boolean isPermissionChanged);

	void setHomeFlag(String systemId, LXHomes homeModel,
					 boolean isPermissionChanged);

}
