package com.brinoren.lx_ic3_mobile.select_mode;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.brinoren.AppLog;
import com.brinoren.lx_ic3_mobile.AppSession;
import com.brinoren.lx_ic3_mobile.DeviceProfile;
import com.brinoren.lx_ic3_mobile.reusable_ui.CancellableMessageCallback;
import com.brinoren.lx_ic3_mobile.reusable_ui.MessageDialogs;
import com.cynebex.ic3.mobile.droid.R;
import com.cynebex.ic3.mobile.framework.LXFrameworkApplication;
import com.cynebex.ic3.mobile.framework.SystemApi;
import com.cynebex.ic3.mobile.framework.ZoneApi;
import com.cynebex.ic3.mobile.framework.common.LXEventType;
import com.cynebex.ic3.mobile.framework.common.LXResponse;
import com.cynebex.ic3.mobile.framework.model.LXModelManager;
import com.cynebex.ic3.mobile.model.LXPeriod;
import com.cynebex.ic3.mobile.model.LXSchedules;
import com.cynebex.ic3.mobile.model.LXSystem;
import com.cynebex.ic3.mobile.model.LXSystemConfig;
import com.cynebex.ic3.mobile.model.LXZones;
import com.daltatix.commoncode.java.help.MessageId;
import com.daltatix.commoncode.java.help.DisplayText;
import com.daltatix.commoncode.java.schedule.ModeLabels;
import com.daltatix.commoncode.java.schedule.ScheduleUtils;
import com.daltatix.commoncode.java.schedule.ZoneHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shows one list: system modes, then schedules, then fan modes. It also receives confirm and
 * cancel from the Smart Away dialog.
 */
public class SelectModeFragment extends Fragment implements CancellableMessageCallback
{
	public static final String TAG = SelectModeFragment.class.getSimpleName();

	// Event Bus support
	private void registerEventBus() {
		// EventBus throws if the same subscriber registers twice. This guard makes repeated
		// onCreateView calls harmless.
		if(!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
	}
	private void unregisterEventBus() {
		if(EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}
	}

	private SystemApi dataManager;
	
	// Zone ID and System ID for the API, these values needs to be changed depending on the current zone.
	String systemId;
	int zoneId;

	// Control the current selected mode within the listview group
	int selectedGroup;
	/**
	 * Indexed by ModeItem.group. [0] is the checked position among system modes and schedules, [1]
	 * among fan modes.
	 */
	int selectedIndices[] = {0,0};

	// Generic reference used to uncheck the previous checkbox when selecting a new mode.
	ImageView currentCheckmark;

	// Generic list of all the modes
	List<ModeItem> modes;

	// List of available system modes for this zone when the view is loaded, used to determine which cell is checked/unchecked.
	LXPeriod.LXSystemMode[] systemModes;

	// List of available fan modes for this zone, they don't come on the API in a list so this is a known list that will be used.
	LXPeriod.LXFanMode[] fanModes;

	// Number of system mode cells, the schedule cells start at this index.
	int systemModeCount;

	// List view adapter holding the mode cells.
	ModeCellAdapter adapter;

	// Key is to hold the start of my fan modes on my items list, this will be used for logging and deciphering between system modes and fan modes without asking for isChecked
	int fanModeStart;

	// Dialog asking the user to turn on Smart Away, null while it is not shown.
	MessageDialogs confirmDialog;
	
	// Dependency to perform changes in the zone.
	ZoneApi modeController;
	
	// getModeIcon is always the same any place that is showing current modes, icons and color associations with mode isn't expected to change.
	private int getModeIcon(LXPeriod.LXSystemMode systemMode) {
		// Any mode not listed below returns -1, which is not a drawable id.
		int resourceId = -1;
		switch (systemMode)	{
		case SYSTEMMODEOFF:
			resourceId = R.drawable.home_current_mode_off;			
			break;
		case SYSTEMMODEHEAT:
			resourceId = R.drawable.home_current_mode_heat;			
			break;
		case SYSTEMMODECOOL:
			resourceId = R.drawable.home_current_mode_cool;			
			break;
		case SYSTEMMODEEMERGENCYHEAT:
			resourceId = R.drawable.home_current_mode_emergencyheat;			
			break;
		case SYSTEMMODEHEATANDCOOL:
			resourceId = R.drawable.home_current_mode_heatcool;			
			break;
		}

		return resourceId;
	}

	// refreshList will be used by event listeners to update the current system/fan modes list after an API update is done.
	private void refreshList(ModeCellAdapter adapter)
	{
		// Clean current items from the list, repopulate and notify adapter changes.
		loadModes();
		adapter.notifyDataSetChanged();
	}

	/**
	 * Rebuilds modes in place, so the adapter keeps its list. Layout: [0, systemModeCount) system
	 * modes, [systemModeCount, fanModeStart) schedules, then three fan cells. For example, 3 modes
	 * and 2 schedules give systemModeCount 3, fanModeStart 5 and fan cells 5 to 7.
	 */
	private void loadModes() {


			systemId = AppSession.getInstance().getSystemId();
			zoneId = AppSession.getInstance().getZoneId();
			
			dataManager = LXFrameworkApplication.getInstance().getSystemApi();
			modeController = LXFrameworkApplication.getInstance().getZoneApi();					
		
		// Language of the system, used for the mode labels.
		LXSystemConfig.LXLanguage language = DeviceProfile.getSystemLanguage(systemId);

		// Clear current items from the list
		modes.clear();

		String modeText;
		int value;


		LXSystem system = dataManager.getSystem(systemId);
		
		LXModelManager modelManager = LXModelManager.getInstance();
		LXZones.LXZonesWrapper zones = (LXZones.LXZonesWrapper) modelManager.getNodeWithSysId(systemId, "zones");
		
		// May be null; the loop count then stays 0 and no system mode cells are built.
		systemModes = ZoneHelper.getAvailableSystemModes(zoneId, zones, system);

		int modeCount = 0;
		if (systemModes != null)
			modeCount = systemModes.length;
		
		// Lets get the current zone mode, from the current zone status.
		LXPeriod.LXSystemMode zoneMode = ZoneHelper.getSystemMode(zoneId, zones);
		
		
		// Construct system mode cells, one for each available system mode.
		for (int i = 0; i < modeCount; i++)	
		{
			// Icon code is fixed, same icon depending on the zone.SystemMode
			value = getModeIcon(systemModes[i]);
			
			// Mode label in the system language.
			modeText = ModeLabels.getModeLabel(systemModes[i], language);

			// System modes, first group, when a matching mode is found we set that cell to created with checked status.
			// Also the selectedIndices[0] holds the selected System.SystemMode.
			if (zoneMode == systemModes[i])
			{				
				modes.add(new ModeItem(value, modeText, 0, true));
				// If no mode matches zoneMode, selectedIndices[0] keeps its previous value (0 on
				// first load).
				selectedIndices[0] = i;
				
			}
			else
			{
				modes.add(new ModeItem(value, modeText, 0, false));
			}
		}
		
		LXSchedules.LXSchedulesWrapper schedules = (LXSchedules.LXSchedulesWrapper) modelManager.getNodeWithSysId(systemId, "schedules");
		String[] scheduleList = ScheduleUtils.getScheduleNames(schedules);
		
		Integer scheduleIndex = ZoneHelper.getScheduleId(zoneId, zones);
		String schedule = null;
		if (scheduleIndex != null)
			schedule = ScheduleUtils.getScheduleName(schedules, scheduleIndex);
		
		// Captured before schedules are added, so schedule i sits at position systemModeCount + i.
		systemModeCount = modes.size();
		
		modeCount = 0;
		if (scheduleList != null)
			modeCount = scheduleList.length;
		
		// Schedule cells belong to the same group as the system modes.
		for (int i = 0; i < modeCount; i++) {
			
			// When scheduleIndex is null, schedule is null and equals returns false, so no
			// schedule cell is checked.
			if (scheduleList[i].equals(schedule))
			{
				// An active schedule takes the check from the system mode cell chosen in the first
				// loop.
				if (selectedIndices[0] < modes.size())
					modes.get(selectedIndices[0]).checked = false;
				modes.add(new ModeItem(0, schedule, 0, true));
				selectedIndices[0] = systemModeCount + i;
			}
			else
			{
				modes.add(new ModeItem(0, scheduleList[i], 0, false));
			}
		}
		
		// Only the first schedule cell gets the schedule icon; the other schedule cells keep icon
		// 0.
		if (modeCount > 0)
			modes.get(systemModeCount).setIconRes(R.drawable.home_current_mode_schedule);
		
		// Fan modes start after the system modes and schedules.
		fanModeStart = modes.size();

		// Fan mode FAN ON
		modeText = DisplayText.getText(MessageId.MSG_ID_1114, language);
		modes.add(new ModeItem(R.drawable.mode_fan_on, modeText, 1, false));

		// Fan mode FAN AUTO
		modeText =  DisplayText.getText(MessageId.MSG_ID_1153, language);
		modes.add(new ModeItem(R.drawable.mode_fan_auto, modeText, 1, false));

		// Fan mode FAN CIRCULATE
		modeText =  DisplayText.getText(MessageId.MSG_ID_1154, language);
		modes.add(new ModeItem(R.drawable.mode_fan_circulate, modeText, 1, false));

		// We create a fanModes array and it will be accessed when the user taps a new fan mode.
		fanModes = new LXPeriod.LXFanMode[4];
		fanModes[0] = LXPeriod.LXFanMode.FANMODEON;
		fanModes[1] = LXPeriod.LXFanMode.FANMODEAUTO;
		fanModes[2] = LXPeriod.LXFanMode.FANMODECIRCULATE;
		fanModes[3] = LXPeriod.LXFanMode.FANMODEAUTOCIRCULATE;

		// The selected fan mode is stored in selectedIndices[1]; auto circulate shares the circulate cell.
		LXPeriod.LXFanMode fanMode = ZoneHelper.getFanMode(zoneId, zones);
				
		// The position of the default label does not matter. It still only matches fan modes
		// without their own case.
		switch( fanMode )
		{
			case FANMODEON:
				selectedIndices[1] = fanModeStart;
				modes.get(fanModeStart).checked = true;
				break;
			
			// Auto and any other fan mode
			default:
				selectedIndices[1] = fanModeStart + 1;
				modes.get(fanModeStart + 1).checked = true;
				break;
			
			case FANMODECIRCULATE:
				selectedIndices[1] = fanModeStart + 2;
				modes.get(fanModeStart + 2).checked = true;
				break;
			
			case FANMODEAUTOCIRCULATE:
				selectedIndices[1] = fanModeStart + 2;
				modes.get(fanModeStart + 2).checked = true;
				break;
		}
	}

	/**
	 * getItemView returns a reference to the view of an row cell from a list view, they retrieve the actual cell, and also cells
	 * that might not be visible.
	 *
	 * @param index : index of the cell that needs to be found.
	 * @param listView : Reference to the list view that will be searched.
	 * @return the visible cell view, or a newly created one from the adapter.
	 */
	public View getItemView(int index, ListView listView) {
	    // Positions outside the visible range get a newly built view that is not attached to the
	    // list. Changes to that view do not appear on screen.
	    final int firstListItemPosition = listView.getFirstVisiblePosition();
	    final int lastListItemPosition = firstListItemPosition + listView.getChildCount() - 1;

	    if (index < firstListItemPosition || index > lastListItemPosition ) {
	        return listView.getAdapter().getView(index, null, listView);
	    } else {
	        final int childIndex = index - firstListItemPosition;
	        return listView.getChildAt(childIndex);
	    }
	}

	@Override
	public void onConfirm() {
		// Schedule index 0 is the first schedule cell, at position systemModeCount. That is the
		// cell gated by Smart Away.
		confirmDialog = null;
		// Once we confirm the enable smart away mode we turn on a SCHEDULE mode.
		modeController.setSelectedSchedule(systemId, zoneId, 0);
	}
	
	@Override
	public void onCancel() {
		// currentCheckmark and selectedGroup were set by the tap that opened the dialog, so they
		// point at the previous selection.
		confirmDialog = null;
		
		// Once we close the dialog we must restore the previous mode selection.
		currentCheckmark.setVisibility(View.VISIBLE);
		modes.get(selectedIndices[selectedGroup]).checked = true;		
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View rootView = inflater.inflate(R.layout.select_mode_fragment, container, false);

		// Create items and attach to listview of modes..
		modes = new ArrayList<ModeItem>();

		// modes must exist before this call because loadModes clears it. It must also be filled
		// before the adapter wraps it.
		loadModes();

		// Events are delivered on the main thread, as this method is, so none arrives before
		// adapter is assigned below.
		registerEventBus();

		adapter = new ModeCellAdapter(this, getActivity(),R.layout.mode_cell, modes);

		ListView modeListView = (ListView) rootView.findViewById(R.id.select_mode_list_view);
		modeListView.setAdapter(adapter);

		modeListView.setOnItemClickListener(new ModeItemClickListener(this));
		return rootView;
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// Pairs with the registration in onCreateView; the guard makes repeat calls harmless.
		unregisterEventBus();
	}

	/**
	 * Delivered on the main thread because refreshList touches the adapter.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(LXResponse.LXRetrieveEvent response) {
		LXEventType eventType = response.getType();

		AppLog.info(TAG, "EventBus Received " + eventType + " with status " + response.getStatus());

		switch(eventType) {
			// Model data changed, refresh the list.
			case RETRIEVE_SYSTEM:
			case RETRIEVE_DEVICES:
			case RETRIEVE_EQUIPMENTS:
			case RETRIEVE_SCHEDULES:
			case RETRIEVE_ZONE:
				// Rebuilds every cell from the model, replacing checked states that earlier taps
				// set locally.
				this.refreshList(adapter);
				break;
			default:
				break;
		}
	}

}
