/*
 * Shows the firmware version and last update time for one device type, chosen by the DEVICE_TYPE
 * and VERSION_INFO entries that SystemInfoItemClickListener stores in SettingsStrings.sharedArgs
 * before it opens this screen. onCreateView fills the two rows in onConfirm before it calls
 * setupView. It then attaches the click handler and, when automation labels are on, tags the root
 * view by device type.
 */
package com.brinoren.lx_ic3_mobile.system_settings.menu.about;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brinoren.lx_ic3_mobile.DeviceProfile;
import com.brinoren.lx_ic3_mobile.automation.AutomationUtil;
import com.brinoren.lx_ic3_mobile.system_settings.MenuCell;
import com.brinoren.lx_ic3_mobile.system_settings.SettingsBaseFragment;
import com.brinoren.lx_ic3_mobile.system_settings.SettingsStrings;
import com.cynebex.ic3.mobile.droid.R;
import com.cynebex.ic3.mobile.framework.LXFrameworkApplication;
import com.cynebex.ic3.mobile.framework.model.LXModelManager;
import com.cynebex.ic3.mobile.model.LXFwm;
import com.cynebex.ic3.mobile.model.LXFwmversiondetails.LXDeviceType;
import com.daltatix.commoncode.java.region.FirmwareInfo;

import java.util.ArrayList;

public class  SoftwareRevisionFragment extends SettingsBaseFragment {
	/**
	 * Keys into the shared argument map; the listener that writes them and this screen that reads
	 * them must use the same strings.
	 */
	public static String deviceTypeKey = "DEVICE_TYPE";
	public static String versionInfoKey = "VERSION_INFO";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.system_settings_fragment, container, false);
		screenTitle = SettingsStrings.softwareRevisionTitle;
		showBack = true;
		menuCells = new ArrayList<MenuCell>();

		onConfirm();
		setupView(rootView);

		listView.setOnItemClickListener(new SoftwareRevisionClickListener(this));

		String deviceType = (String) SettingsStrings.sharedArgs.get(deviceTypeKey);
		if (DeviceProfile.isNotificationsEnabled) {
			// Any device type other than the thermostat one is labelled as the smart hub.
			if (deviceType.equals(LXDeviceType.DEVICETYPETSTAT.toString()))
				AutomationUtil.setAutomationLabels(rootView,
						"thermostat Control Software Revision");
			else
				AutomationUtil.setAutomationLabels(rootView,
						"Smart Hub Control Software Revision");
		}
		return rootView;
	}

	private void onConfirm() {
		String deviceType = (String) SettingsStrings.sharedArgs.get(deviceTypeKey);

		LXFwm fwm = LXModelManager.getInstance().getLxRoot(systemId).getFwm();
		LXDeviceType lxDeviceType = LXDeviceType.fromString(deviceType);
		// Both values come from the firmware model of the current system for the requested device
		// type.
		String lastUpdated = FirmwareInfo.getFirmwareUpdateTime(fwm, lxDeviceType, LXFrameworkApplication.getInstance().getSystemApi().getSystem(systemId), language);
		String firmwareVersion = FirmwareInfo.getFirmwareVersion(fwm, lxDeviceType);

		// An empty version from the firmware model falls back to the string that the tapped row
		// showed.
		if (firmwareVersion.isEmpty())
			firmwareVersion = (String) SettingsStrings.sharedArgs.get(versionInfoKey);

		menuCells.add(new KeyValueCell(SettingsStrings.firmwareVersionLabel, firmwareVersion));
		menuCells.add(new KeyValueCell(SettingsStrings.lastUpdatedLabel, lastUpdated));
	}
}
