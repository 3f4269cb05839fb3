/*
 * Zone settings list: an optional tablet header, a zones-enabled switch, and one row per zone when
 * zoning is on. onCreateView fixes zoneOffset and reads the initial zoning mode before the first
 * rebuild. Switch taps go through SwitchClickListener, which updates zonesEnabled, saves it with
 * ZoneSettingsRefreshTask on a new thread and rebuilds the list. Retrieve events on the event bus
 * rebuild the list with the cached mode.
 */
package com.brinoren.lx_ic3_mobile.system_settings.zone_settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brinoren.AppLog;
import com.brinoren.lx_ic3_mobile.DeviceProfile;
import com.brinoren.lx_ic3_mobile.system_settings.SettingsBaseFragment;
import com.brinoren.lx_ic3_mobile.system_settings.SettingsStrings;
import com.cynebex.ic3.mobile.droid.R;
import com.cynebex.ic3.mobile.framework.common.LXEventType;
import com.cynebex.ic3.mobile.framework.common.LXResponse;
import com.cynebex.ic3.mobile.framework.model.LXModelManager;
import com.cynebex.ic3.mobile.model.LXZones;
import com.daltatix.commoncode.java.schedule.ZoneHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public
class ZoneSettingsFragment extends SettingsBaseFragment {
	private final static String TAG = ZoneSettingsFragment.class
		.getSimpleName();

	/**
	 * Index of the first zone row: 3 on tablets, 2 on phones. ZoneItemClickListener uses it to map
	 * rows back to zones.
	 */
	int zoneOffset;

	/**
	 * Cached zoning mode. It is only read from the system in onCreateView, and afterwards changed
	 * only by the switch.
	 */
	boolean zonesEnabled;

	final
	void rebuildItems() {
		// Starts from an empty list, so repeated rebuilds never duplicate rows.
		menuCells.clear();
		if (DeviceProfile.isTablet()) {
			menuCells
				.add(new HeaderCell(this));
		}

		if (zonesEnabled) {
			menuCells.add(new HeaderCell(this, SettingsStrings.zonesEnabledLabel,
				R.drawable.settings_switch_on));
		} else {
			menuCells.add(new HeaderCell(this, SettingsStrings.zonesEnabledLabel,
				R.drawable.settings_switch_off));
		}

		addZoneItems();

		// The adapter is null on the first build from onCreateView, before setupView, so no notify
		// happens then.
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * Inserts a spacer and then the zone rows by index. On a phone, the list holds only the switch
	 * row, so the spacer goes to index 1 and zones fill indexes 2, 3 and on. On a tablet, the
	 * header and switch come first, the spacer goes to index 2 and zones start at 3.
	 */
	private
	void addZoneItems() {
		LXZones.LXZonesWrapper zonesWrapper =
			(LXZones.LXZonesWrapper) LXModelManager.getInstance()
				.getNodeWithSysId(systemId, "zones");
		List<String> names =
			ZoneHelper.getZoneNames(zonesWrapper, system);
		if (names != null && zonesEnabled) {
			menuCells.add(zoneOffset - 1, new HeaderCell(this));

			for (int x = 0; x < names.size(); ++x) {
				String title = names.get(x);

				// The first zone's title also carries the zone label. The others are just numbered
				// from 2 upward.
				if (x == 0) {
					menuCells.add(zoneOffset, new HeaderCell(this,
						"zone 1 (" + SettingsStrings.zoneLabel + ")", title,
						R.drawable.arrow_right));
				} else {
					int position = zoneOffset + x;
					menuCells.add(position, new HeaderCell(this,
						"zone " + (x + 1), title,
						R.drawable.arrow_right));
				}
			}
		}
	}

	final
	void saveZoneModeAsync() {
		// Each call starts a new thread, so rapid toggles can run several saves at once.
		Thread updateThread =
			new Thread(new ZoneSettingsRefreshTask(this));
		updateThread.start();
	}

	@Override
	public
	View onCreateView (LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View root = inflater
			.inflate(R.layout.system_settings_fragment, container,
				false);

		screenTitle = SettingsStrings.zoneSettingsTitle;
		menuCells = new ArrayList<>();

		// Index at which the zone rows start in the menu list.
		if(DeviceProfile.isTablet()) {
			zoneOffset = 3;
		} else {
			zoneOffset = 2;
		}

		// Cache zonesEnabled setting into boolean primitive.
		zonesEnabled = !ZoneHelper.isCentralZoning(system);

		rebuildItems();

		setupView(root);
		// Attached after setupView, which is where listView is expected to be ready.
		listView.setOnItemClickListener(new ZoneItemClickListener(this));
		return root;
	}

	@Subscribe (threadMode = ThreadMode.MAIN)
	public
	void onEvent(LXResponse.LXRetrieveEvent event){
		LXEventType eventType = event.getType();
		AppLog.debug(TAG,
			"EventBus Received " + eventType + " with status " + event.getStatus());
		// These five retrieve types rebuild on the main thread with the cached zonesEnabled. Other
		// event types are only logged.
		switch(eventType) {
			case RETRIEVE_SYSTEM:
			case RETRIEVE_ZONE:
			case RETRIEVE_OCCUPANCY:
			case RETRIEVE_SCHEDULE:
			case RETRIEVE_EQUIPMENTS:
				rebuildItems();
				break;
			default:
				break;
		}
	}
}
