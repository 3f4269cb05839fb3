package com.cynebex.ic3.mobile.framework;

import com.cynebex.ic3.mobile.model.LXRsbusEquipments.LXRsbusEquipmentsWrapper;

/**
 * Reached via SystemApi.getRsbusApi; the application exposes it as getSystemModeApi.
 */
public interface RsbusApi
{
	public void setEquipments(LXRsbusEquipments.LXRsbusEquipmentsWrapper equipmentModel);

	void removeEquipment(String model);
}
