/*
 * Builds the system information list. It holds a thermostat section with the equipment name and
 * serial number and a control section of thermostat features. On displays other than M30 it adds a
 * serial protocol version row and a system section of smart hub features. Feature rows come from
 * FeatureParser over the system's equipment and device nodes. While building, the static counters
 * record where the thermostat and smart hub rows start and how many there are. A RETRIEVE_SYSTEM
 * event rebuilds the list in place.
 */
package com.brinoren.lx_ic3_mobile.system_settings.menu.about;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brinoren.AppLog;
import com.brinoren.lx_ic3_mobile.AppSession;
import com.brinoren.lx_ic3_mobile.DeviceProfile;
import com.brinoren.lx_ic3_mobile.system_settings.MenuCell;
import com.brinoren.lx_ic3_mobile.system_settings.SettingsBaseFragment;
import com.brinoren.lx_ic3_mobile.system_settings.SettingsStrings;
import com.cynebex.ic3.mobile.droid.R;
import com.cynebex.ic3.mobile.framework.common.LXEventType;
import com.cynebex.ic3.mobile.framework.common.LXResponse.LXRetrieveEvent;
import com.cynebex.ic3.mobile.framework.model.LXModelManager;
import com.cynebex.ic3.mobile.model.LXDevice;
import com.cynebex.ic3.mobile.model.LXDeviceFeatures;
import com.cynebex.ic3.mobile.model.LXDevices;
import com.cynebex.ic3.mobile.model.LXRoot;
import com.daltatix.commoncode.java.deviceparam.AccountType;
import com.daltatix.commoncode.java.deviceparam.DeviceFeatureInfo;
import com.daltatix.commoncode.java.deviceparam.DeviceType;
import com.daltatix.commoncode.java.deviceparam.EquipmentMapper;
import com.daltatix.commoncode.java.deviceparam.EquipFeatureId;
import com.daltatix.commoncode.java.deviceparam.FeatureParser;
import com.daltatix.commoncode.java.deviceparam.ModelCode;
import com.daltatix.commoncode.java.help.DisplayText;
import com.daltatix.commoncode.java.help.MessageId;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SystemInfoFragment extends SettingsBaseFragment {
	private static final String TAG = SystemInfoFragment.class.getSimpleName();
	/**
	 * Static, so every instance shares them and SoftwareRevisionCell reads them. Each start is the
	 * list size when its section begins, so it is at least 1 once set; 0 means never set, which
	 * SoftwareRevisionCell treats as no range.
	 */
	static int thermostatStart = 0, thermostatCount = 0, smartHubStart = 0, smartHubCount = 0, smartHubEnd = 0;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.system_settings_fragment, container, false);
		screenTitle = SettingsStrings.systemInfoTitle;
		showBack = true;
		menuCells = new ArrayList<MenuCell>();

		onConfirm();
		setupView(rootView);

		listView.setOnItemClickListener(new SystemInfoItemClickListener(this));

		return rootView;
	}

	/**
	 * Appends all rows to menuCells in display order; it only adds, so callers supply a new or
	 * cleared list first.
	 */
	private void onConfirm() {
		String text = "";
		ArrayList equipments = (ArrayList) LXModelManager.getInstance().getNodeWithSysId(systemId, "equipments/equipments");
		ArrayList deviceList = (ArrayList) LXModelManager.getInstance().getNodeWithSysId(systemId, "devices/devices");

		// Thermostat features; when this is null, the feature rows and the serial protocol row are
		// both skipped.
		ArrayList<DeviceFeatureInfo> dfInfo = FeatureParser.getGuiFeatures(equipments, deviceList, DeviceType.THERMOSTAT, language, AccountType.HOMEOWNER);

		// thermostat
		menuCells.add(new SoftwareRevisionCell(this, SettingsStrings.thermostatHeader));

		if (dfInfo != null) {
			// Finds the first feature whose id is the control serial number and keeps its first
			// value; text stays empty if none matches.
			for (int i = 0; i < dfInfo.size(); i++) {
                if (dfInfo.get(i) != null
                        && dfInfo.get(i).getFid() == EquipFeatureId.lx_equip_feature_id_Control_Serial_Number
                        .getFeatureId()) {
					text = dfInfo.get(i).getValues()[0];
					break;
				}
			}
		}

		String eid = EquipmentMapper.getDisplayName(equipments);
		menuCells.add(new SoftwareRevisionCell(this,
				DisplayText.getText(MessageId.MSG_ID_1944, language), eid));

		// Control Serial Number, not on M30
		if (displayConfig != ModelCode.M30) {
			menuCells.add(new SoftwareRevisionCell(this, DisplayText.getText(MessageId.MSG_ID_1957, language), text));
		}

		// Control
		menuCells.add(new SoftwareRevisionCell(this, SettingsStrings.controlHeader));
		// The thermostat range starts after the control header, so it covers only the feature rows
		// and the serial protocol row.
		if (DeviceProfile.isNotificationsEnabled)
			thermostatStart = menuCells.size();

		if (dfInfo != null) {
			for (int i = 0; i < dfInfo.size(); i++) {

				DeviceFeatureInfo df = dfInfo.get(i);
				// Rows with feature id 11 get a revision type and an arrow, which makes them open
				// the detail screen when tapped; other features become plain rows.
				if (df.getFid() == 11) {
					menuCells.add(new SoftwareRevisionCell(this, SoftwareRevisionType.THERMOSTAT_SOFTWARE_REVISION, df.getName(), df.getValues()[0], R.drawable.arrow_right));
				} else {
					menuCells.add(new SoftwareRevisionCell(this, df.getName(), df.getValues()[0]));
				}
			}

			// Serial Protocol Version, not on M30
			if (displayConfig != ModelCode.M30)
				menuCells.add(new SoftwareRevisionCell(this, "Serial Protocol Version", unregisterEventBus()));

			if (DeviceProfile.isNotificationsEnabled)
				thermostatCount = menuCells.size() - thermostatStart;
		}

		// System
		if (displayConfig != ModelCode.M30) {
			menuCells.add(new SoftwareRevisionCell(this, SettingsStrings.systemHeader));

			if (DeviceProfile.isNotificationsEnabled)
				smartHubStart = menuCells.size();

			dfInfo = FeatureParser.getGuiFeatures(equipments, deviceList, DeviceType.SYSTEM, language, AccountType.HOMEOWNER);
			if (dfInfo != null) {
				for (int i = 0; i < dfInfo.size(); i++) {

					DeviceFeatureInfo df = dfInfo.get(i);
					if (df.getFid() == 11) {
						menuCells.add(new SoftwareRevisionCell(this, SoftwareRevisionType.SMARTHUB_SOFTWARE_REVISION, df.getName(), df.getValues()[0], R.drawable.arrow_right));
					} else {
						menuCells.add(new SoftwareRevisionCell(this, df.getName(), df.getValues()[0]));
					}
				}
			}

		}

		// The smart hub range runs from its start to the end of the list.
		if (DeviceProfile.isNotificationsEnabled) {
			smartHubCount = menuCells.size() - smartHubStart;
			smartHubEnd = menuCells.size();
		}
	}

	/*
	 * Builds the serial protocol version from the device of type 500:
	 * "(" + OS Version + ")" + Protocol Revision Number, followed by
	 * "/AppMan: " + control software revision when a device of type 502
	 * is present. Returns null when there is no device of type 500.
	 */
	private String unregisterEventBus() {
		LXRoot root = LXModelManager.getInstance().getLxRoot(AppSession.getInstance().getSystemId());
		// Both lookups scan the same device list; if several devices share a type, the last one
		// wins.
		LXDevice thermostatDevice = findDeviceByType(root.getDevices().getDevices(), 500);
		LXDevice sensorDevice = findDeviceByType(root.getDevices().getDevices(), 502);

		if (thermostatDevice == null) {
			return null;
		}

		// If a type 500 device exists but none of the three features is found, the result is an
		// empty string rather than null. Example: OS Version 3.1, Protocol Revision Number 7 and
		// control software revision 2.0 give "(3.1)7/AppMan: 2.0".
		StringBuilder stringBuilder = new StringBuilder();
		String osVersion = findOsVersion(thermostatDevice.getFeatures().getFeatures());
		String protocolRevision = findProtocolRevision(thermostatDevice.getFeatures().getFeatures());
		if (osVersion != null) {
			stringBuilder.append(osVersion);
		}
		if (protocolRevision != null) {
			stringBuilder.append(protocolRevision);
		}
		String controlRevision = sensorDevice == null ? null : findControlSoftwareRevision(sensorDevice.getFeatures().getFeatures());
		if (controlRevision != null) {
			stringBuilder.append(controlRevision);
		}
		return stringBuilder.toString();
	}

    /**
     * Runs on the main thread for each retrieve event this fragment receives. Only RETRIEVE_SYSTEM
     * is handled, by rebuilding menuCells from fresh model data and telling the adapter to redraw;
     * other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LXRetrieveEvent lxRetrieveEvent) {
        LXEventType type = lxRetrieveEvent.getType();
        switch (type) {
            case RETRIEVE_SYSTEM:
                AppLog.log(TAG, "EventBus Received " + type + " with status " + lxRetrieveEvent.getStatus());
                // Clearing first matters because onConfirm only appends; without it, every event
                // would duplicate the rows.
                menuCells.clear();
                onConfirm();
                adapter.notifyDataSetChanged();
				break;
        }
    }

	/**
	 * Scans every feature and keeps the last one named OS Version, ignoring case, with its first
	 * value wrapped in parentheses; returns null when none matches or the list is null.
	 */
	private String findOsVersion(ArrayList<LXDeviceFeatures> features) {
		String text = null;

		if (features != null) {
			for (LXDeviceFeatures feature : features) {
				if (feature != null && feature.getFeature() != null && feature.getFeature().getName().equalsIgnoreCase("OS Version")) {
					if (feature.getFeature().getValues() != null) {
						text = "(" + feature.getFeature().getValues().get(0).getValue() + ")";
					}
				}
			}
		}

		return text;
	}

	/**
	 * Same scan as findOsVersion for Protocol Revision Number, returning the first value
	 * unwrapped.
	 */
	private String findProtocolRevision(ArrayList<LXDeviceFeatures> features) {
		String text = null;

		if (features != null) {
			for (LXDeviceFeatures feature : features) {
				if (feature != null && feature.getFeature() != null && feature.getFeature().getName().equalsIgnoreCase("Protocol Revision Number")) {
					if (feature.getFeature().getValues() != null) {
						text = feature.getFeature().getValues().get(0).getValue();
					}
				}
			}
		}

		return text;
	}

	/**
	 * Same scan for control software revision, prefixing the value with "/AppMan: " so it can be
	 * appended straight after the protocol part.
	 */
	private String findControlSoftwareRevision(ArrayList<LXDeviceFeatures> features) {
		String text = null;

		if (features != null) {
			for (LXDeviceFeatures feature : features) {
				if (feature != null && feature.getFeature() != null && feature.getFeature().getName().equalsIgnoreCase("control software revision")) {
					if (feature.getFeature().getValues() != null) {
						text = "/AppMan: " + feature.getFeature().getValues().get(0).getValue();
					}
				}
			}
		}

		return text;
	}

	/**
	 * Returns the last device whose type number equals type, skipping entries with no device;
	 * returns null when none match or the list is null.
	 */
	private LXDevice findDeviceByType(ArrayList<LXDevices> devicesList, int type) {
		LXDevice deviceRequested = null;

		if (devicesList != null) {
			for (LXDevices currentDevice : devicesList) {
				if (currentDevice.getDevice() != null) {
					if (currentDevice.getDevice().getDeviceType().intValue() == type) {
						deviceRequested = currentDevice.getDevice();
					}
				}
			}
		}

		return deviceRequested;
	}
}
