package com.cynebex.ic3.mobile.framework;

import com.cynebex.ic3.mobile.model.LXRsbusEquipments;
import com.cynebex.ic3.mobile.model.LXRsbusEquipments.LXRsbusEquipmentsWrapper;

/**
 * Reached via SystemApi.getCommissioningController; the application exposes it as getSystemModeApi.
 */
public interface RsbusApi
{
	public void publishParameters(LXRsbusEquipments.LXRsbusEquipmentsWrapper equipments);

	void publishSystem(String systemSerialNumber);
}
