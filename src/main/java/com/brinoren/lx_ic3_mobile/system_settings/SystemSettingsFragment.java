/*
 * Top-level system settings screen, which lists the settings menu for one system. rebuildMenu
 * reads the system's name, feels-like state, heat/cool mode, humidity options and equipment from
 * the model and rebuilds menuCells from scratch. Some rows appear only when the data allows them.
 * rebuildMenu runs when the view is created, on every resume and on each main-thread
 * data-retrieval event of the listed types. Row taps go to MenuItemClickListener, which reads
 * heatCoolTitle and selectedIndex and updates selectedIndex.
 */
package com.brinoren.lx_ic3_mobile.system_settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brinoren.lx_ic3_mobile.DeviceProfile;
import com.cynebex.ic3.mobile.droid.R;
import com.cynebex.ic3.mobile.framework.common.LXEventType;
import com.cynebex.ic3.mobile.framework.common.LXResponse.LXRetrieveEvent;
import com.cynebex.ic3.mobile.framework.model.LXModelManager;
import com.cynebex.ic3.mobile.model.LXRoot;
import com.cynebex.ic3.mobile.model.LXRsbusEquipments;
import com.cynebex.ic3.mobile.model.LXZones;
import com.brinoren.AppLog;
import com.brinoren.lx_ic3_mobile.system_settings.lookup.SystemLookup;
import com.daltatix.commoncode.java.deviceparam.EquipmentMapper;
import com.daltatix.commoncode.java.help.DisplayText;
import com.daltatix.commoncode.java.help.MessageId;
import com.daltatix.commoncode.java.humidity.DehumidificationHelper;
import com.daltatix.commoncode.java.thermostat.HeatCoolMode;
import com.daltatix.commoncode.java.thermostat.ThermostatUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SystemSettingsFragment extends SettingsBaseFragment {
	private static final String TAG = SystemSettingsFragment.class.getSimpleName();
	
	private TextView titleView;
	/**
	 * Because menuCells is cleared first, these always come out as 0 and 2, bracketing the rename
	 * and away rows.
	 */
	private int sectionStart;
	private int sectionEnd;
	private int heatCoolIcon;
	String heatCoolTitle;
	/**
	 * A position in menuCells, not a row identity. If a row before it appears or disappears, the
	 * highlight lands on whatever row then holds that position.
	 */
	int selectedIndex;
	
	/**
	 * A missing node reads as off. Otherwise the stored Boolean chooses the on or off label.
	 */
	private String getFeelsLikeText() {
		Object obj = LXModelManager.getInstance().getNodeWithSysId(systemId, "/system/status/feelsLikeMode");
		if (obj == null) return SettingsStrings.feelsLikeOff;
		return ((Boolean)obj).booleanValue() ? SettingsStrings.feelsLikeOn : SettingsStrings.feelsLikeOff;
	}
	
	/**
	 * Returns false as soon as the root, the equipment wrapper or the list is missing. Otherwise
	 * zoning availability decides whether the iHarmony row is shown.
	 */
	private boolean hasEquipments(String sysId) {

		LXRoot lxRoot = LXModelManager.getInstance().getLxRoot(sysId);
		if (lxRoot == null) return false;
		LXRsbusEquipments.LXRsbusEquipmentsWrapper lxEquipmentsWrapper = lxRoot.getEquipments();
		if (lxEquipmentsWrapper == null) return false;
		ArrayList<LXRsbusEquipments> equipments = lxEquipmentsWrapper.getEquipments();
		if (equipments == null) return false;
		return EquipmentMapper.isZoningAvailable(equipments);
		
	}
	
	/**
	 * Sets the title and icon as a pair. Any mode other than COOL or HEAT, including an unknown
	 * one, falls through to the combined heat/cool label and icon.
	 */
	private void updateHeatCoolSetting() {
		LXZones.LXZonesWrapper zones = (LXZones.LXZonesWrapper)LXModelManager.getInstance().getNodeWithSysId(systemId, "zones");
        HeatCoolMode mode = ThermostatUtil.getSystemMode(zones, system);
		if (mode == HeatCoolMode.COOL) {
			heatCoolTitle = DisplayText.getText(MessageId.MSG_ID_1555, language);
			heatCoolIcon = R.drawable.settings_icon_cool;
		} else if (mode == HeatCoolMode.HEAT) {
			heatCoolTitle = DisplayText.getText(MessageId.MSG_ID_1556, language);
			heatCoolIcon = R.drawable.settings_icon_heat;
		} else {
			heatCoolTitle = DisplayText.getText(MessageId.MSG_ID_1548, language);
			heatCoolIcon = R.drawable.settings_icon_heatcool;
		}
	}
	
	private boolean hasHumiditySettings(){
		boolean isHumidity = DehumidificationHelper.getHumidificationOption(SystemLookup.getZoneConfig(systemId));
		boolean isDehumidify = DehumidificationHelper.getDehumidificationOption(SystemLookup.getZoneConfig(systemId));
		boolean isEnhancedDehumidificationActive = DehumidificationHelper.isEnhancedDehumidificationActive(SystemLookup.getSystemOptions(systemId));
		
		if(isHumidity || isDehumidify || isEnhancedDehumidificationActive){
			return true;
		}else{
			return false;
		}
	}
	
	/**
	 * Reloads the language first, so titles and row labels follow the system's language setting on
	 * each rebuild.
	 */
	private void rebuildMenu() {
		
		language = DeviceProfile.getSystemLanguage(systemId);
		SettingsStrings.loadLanguage(language);
		screenTitle = SettingsStrings.title;
		titleView.setText(screenTitle);

		menuCells.clear();
		String systemName = (String)LXModelManager.getInstance().getNodeWithSysId(systemId, "/system/config/name");
    	
    	sectionStart = menuCells.size();
    	menuCells.add(new SettingsMenuItem(this, R.drawable.settings_icon_name, SettingsStrings.renameSystem, systemName, R.drawable.arrow_right));
    	menuCells.add(new SettingsMenuItem(this, R.drawable.settings_icon_away, SettingsStrings.away, "", R.drawable.arrow_right));
    	sectionEnd = menuCells.size();
    	String feelsLikeText = getFeelsLikeText();
    	menuCells.add(new SettingsMenuItem(this, R.drawable.settings_icon_feelslike, SettingsStrings.feelsLike, feelsLikeText, R.drawable.arrow_right));
    	menuCells.add(new SettingsMenuItem(this, R.drawable.settings_icon_fan, SettingsStrings.fan, "", R.drawable.arrow_right));
    	updateHeatCoolSetting();
    	menuCells.add(new SettingsMenuItem(this, heatCoolIcon, heatCoolTitle, "", R.drawable.arrow_right));
    	
    	/** 
    	 * Humidity settings are shown only when humidification, dehumidification
    	 * or enhanced dehumidification is available.
    	 * */
    	if(hasHumiditySettings()){
    	menuCells.add(new SettingsMenuItem(this, R.drawable.settings_icon_humidity, SettingsStrings.humidity, "", R.drawable.arrow_right));
    	}
    	
    	if (hasEquipments(systemId)) {
    		menuCells.add(new SettingsMenuItem(this, R.drawable.settings_icon_iharmony, SettingsStrings.iHarmony, "", R.drawable.arrow_right));
    	}

    	menuCells.add(new SettingsMenuItem(this, R.drawable.settings_icon_notifications, SettingsStrings.notifications, "", R.drawable.arrow_right));
    	
    	// A row with no icon, no title and no arrow serves as a blank spacer.
    	// MenuItemClickListener matches no label on it, so tapping it opens nothing.
    	menuCells.add(new SettingsMenuItem(this, 0, "", "", 0));
    	
    	menuCells.add(new SettingsMenuItem(this, R.drawable.settings_icon_general, SettingsStrings.general, "", R.drawable.arrow_right));
    	menuCells.add(new SettingsMenuItem(this, R.drawable.settings_icon_display, SettingsStrings.display, "", R.drawable.arrow_right));
    	
    	menuCells.add(new SettingsMenuItem(this, 0, "", "", 0));
    	
    	menuCells.add(new SettingsMenuItem(this, R.drawable.settings_icon_homeinfo, SettingsStrings.homeInfo, "", R.drawable.arrow_right));
    	
    	// The bounds check covers a saved index that is now out of range, which can happen when
    	// optional rows drop out. Such an index is left without a highlight.
    	if (selectedIndex >= 0 && selectedIndex < menuCells.size()) {
    		((SettingsMenuItem) menuCells.get(selectedIndex)).setHighlighted(true);
    	}
    	
    	// On the first call from onCreateView, adapter may still be null, so only later rebuilds
    	// notify the list.
    	if(adapter!=null){
    		adapter.notifyDataSetChanged();
    	}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		loadSettingsState();
		
		View view = inflater.inflate(R.layout.system_settings_fragment, container, false);

		// Must be found before rebuildMenu runs, because rebuildMenu writes the screen title into
		// it.
		titleView = (TextView) view.findViewById(R.id.system_settings_navigation_title);
		
		// Created before rebuildMenu because rebuildMenu starts by clearing this list.
		menuCells = new ArrayList<MenuCell>();
		rebuildMenu();
	   	setupView(view);

		ImageView backButton = (ImageView)view.findViewById(R.id.system_settings_navigation_back_arrow);
        backButton.setImageResource(R.drawable.icomfort_home_icon);
        
        backButton.setOnClickListener(new BackButtonListener(this));
    	
		((SettingsMenuItem) menuCells.get(0)).setHighlighted(true);
		
		// When the fragment is opened with this argument set, it goes straight to the
		// notifications screen.
		if(getArguments().getBoolean("from_PureAirS", false)){
			openScreen("SettingsNotifications");
		}
		
		listView.setOnItemClickListener(new MenuItemClickListener(this));
	
		return view;
	}

	
	/**
	 * Runs on the main thread, so rebuildMenu can change views here. Six retrieve types each
	 * trigger a full rebuild, and every other type is ignored.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(LXRetrieveEvent resp) {
		LXEventType type = resp.getType();
		AppLog.log(TAG, "EventBus Received " + type + " with status " + resp.getStatus());
		switch (type) {
		case RETRIEVE_DEVICES:
			rebuildMenu();
			break;
		case RETRIEVE_SYSTEM:
			rebuildMenu();
			break;

		case RETRIEVE_EQUIPMENTS:
			rebuildMenu();
			break;
			
		case RETRIEVE_ZONE:
			rebuildMenu();
			break;
    	case RETRIEVE_REMINDERS:
    		rebuildMenu();
    		break;
    	case RETRIEVE_OCCUPANCY:
    		rebuildMenu();
    		break;
    	default:
    		break;
		}
	}

	
	@Override
	public void onResume() {
		super.onResume();
		// Rebuilds on every resume, so labels and values reflect changes made on sub-screens or in
		// the language.
		rebuildMenu();
	}

}
