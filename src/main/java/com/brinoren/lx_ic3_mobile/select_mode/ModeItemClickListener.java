package com.brinoren.lx_ic3_mobile.select_mode;

import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.brinoren.lx_ic3_mobile.DeviceProfile;
import com.brinoren.lx_ic3_mobile.LMApplication;
import com.brinoren.lx_ic3_mobile.reusable_ui.MessageDialogs;
import com.cynebex.ic3.mobile.droid.R;
import com.cynebex.ic3.mobile.framework.LXFrameworkApplication;
import com.cynebex.ic3.mobile.framework.ZoneApi;
import com.cynebex.ic3.mobile.framework.model.LXModelManager;
import com.cynebex.ic3.mobile.model.LXOccupancy;
import com.cynebex.ic3.mobile.model.LXPeriod;
import com.cynebex.ic3.mobile.model.LXScheduleException;
import com.cynebex.ic3.mobile.model.LXSmartAway;
import com.cynebex.ic3.mobile.model.LXSystemConfig;
import com.cynebex.ic3.mobile.model.LXZones;
import com.daltatix.commoncode.java.schedule.SmartAwayUtils;
import com.daltatix.commoncode.java.schedule.ZoneHelper;
import com.daltatix.commoncode.java.schedule.ZoneStatusChecks;

/**
 * On a tap, moves the checkmark, sends the change through ZoneApi and closes the screen, unless
 * the Smart Away dialog is open.
 */
class ModeItemClickListener implements AdapterView.OnItemClickListener {

	final SelectModeFragment fragment;

	ModeItemClickListener(SelectModeFragment fragment) {
		this.fragment = fragment;		
	}

	@Override
	public void onItemClick(AdapterView<?> parent, final View view, int position, long id) 
	{
		// Get the item of the cell that has been touched.
		ModeItem modeItem = fragment.modes.get(position);

		// The first schedule cell needs Smart Away, so it is not checked while Smart Away is disabled.
        boolean isSmartAwayEnabled = SmartAwayUtils.isSmartAwayEnabled((LXSmartAway) LXModelManager.getInstance()
                .getNodeWithSysId(fragment.systemId, "occupancy/smartAway"));

		// False only for the first schedule cell while Smart Away is disabled. That tap opens the
		// confirm dialog instead of moving the check.
		boolean setCheck = ( (isSmartAwayEnabled == true) || position != fragment.systemModeCount ); 


		if (setCheck) 
		{
			ImageView check = (ImageView) view.findViewById(R.id.mode_cell_checkmark);			
			check.setVisibility(View.VISIBLE);
			// This boolean is used when the adapter is creating views so we can keep the check on some cells.
			// It's also used to understand when a selected mode has been done after user action.
			modeItem.checked = true;
		}

		// Group 0 holds system modes and schedules; group 1 holds fan modes. The group picks the
		// selectedIndices slot.
		int group = modeItem.group;

		fragment.selectedGroup = group;

		// Tapping the cell that is already selected sends nothing and leaves the screen open.
		if (position != fragment.selectedIndices[group])
		{
			ListView list = (ListView) parent;
			// The previous cell may be off screen; it is then a detached view, and only its
			// ModeItem.checked affects the display.
			View checkedView = fragment.getItemView(fragment.selectedIndices[ group ], list);			
			
			fragment.currentCheckmark = (ImageView) checkedView.findViewById(R.id.mode_cell_checkmark);

			if (setCheck)
			{
				// Hide the checkmark of the previously selected cell in this group.
				fragment.currentCheckmark.setVisibility(View.INVISIBLE);

				fragment.modes.get(fragment.selectedIndices[group]).checked = false;

				fragment.selectedIndices[group] = position;
			}

			// Ranges: below systemModeCount is a system mode. Below fanModeStart is schedule index
			// position - systemModeCount, for example 4 - 3 = 1. From fanModeStart on is a fan
			// mode.
			if (position < fragment.systemModeCount)
			{
				LXPeriod.LXSystemMode systemMode = fragment.systemModes[position];
				
				fragment.modeController.setSystemMode(fragment.systemId, fragment.zoneId, systemMode);

				if(fragment.isAdded()) {
					LMApplication.getInstance().trackEvent(fragment.getString(R.string.c_system_mode), systemMode.toString(), fragment.getString(R.string.l1_changed_mode_settings));
				}

			}
			else {
				// First case for system modes group finished, next case is when the position is a schedule or a fan mode.
				if (position < fragment.fanModeStart) { // a schedule

        			// Check if the smart away function is disabled when a TRY TO SET A SCHEDULE MODE.
					if (position == fragment.systemModeCount && !isSmartAwayEnabled) { //this is a smart away
        				    				
        				// The fragment is the dialog's callback for confirm and cancel.
        				fragment.confirmDialog = new MessageDialogs();
        				// The fragment is the callback. A non-null confirmDialog also keeps the
        				// screen from closing below.
        				fragment.confirmDialog.showWithCancel(fragment.getActivity(), "enable smart away", "Please make sure to turn on Smart Away under settings > away and participate in order for the away fence to work.",  fragment, true);
        				
        			} else {    			
        				// Tap on the schedules, mode index must be using positions of the list.
						fragment.modeController.setSelectedSchedule(fragment.systemId, fragment.zoneId, position - fragment.systemModeCount);
        			}
				}
				else if (position >= fragment.fanModeStart)
				{
					// last case of the selection is when we select a fan mode not a system mode.
					LXModelManager modelManager = LXModelManager.getInstance();
					LXZones.LXZonesWrapper zones = (LXZones.LXZonesWrapper) modelManager.getNodeWithSysId(fragment.systemId, "zones");

					LXOccupancy occupancy = (LXOccupancy) modelManager.getNodeWithSysId(fragment.systemId, "occupancy");
					boolean isAwayMode = ZoneHelper.isAwayOccupancy(occupancy);
					
					LXSystemConfig.LXTemperatureUnit temperatureUnit = DeviceProfile.getTemperatureUnit(fragment.systemId);

					double currentHeatSetpoint = ZoneHelper.getHeatSetpoint(fragment.zoneId, zones, temperatureUnit);
					double currentCoolSetpoint = ZoneHelper.getCoolSetpoint(fragment.zoneId, zones, temperatureUnit);
					double currentSetpoint = ZoneHelper.getSetpoint(fragment.zoneId, zones, temperatureUnit);
					
					// Hold the current setpoints until the next period so that only the fan mode changes.
					if (ZoneHelper.hasSchedule(fragment.zoneId, zones) && !isAwayMode) {
						
						// No new hold when one is already set.
						if (!ZoneStatusChecks.isHoldNextPeriod(fragment.zoneId, zones) && !ZoneStatusChecks.isTimedHold(fragment.zoneId, zones)) {
							ZoneApi zoneApi = LXFrameworkApplication.getInstance().getZoneApi();

							// On a schedule, the current setpoints are held until the next period
							// first, so that the fan change does not alter temperatures.
							zoneApi.enableScheduleHold(fragment.systemId, fragment.zoneId, currentHeatSetpoint, currentCoolSetpoint, currentSetpoint, LXScheduleException.LXExpirationMode.EXPIRATIONMODENEXTPERIOD, 0L, false);
						}
					}
					
					// For example, fanModeStart 5 and position 7 give fanModes[2], circulate.
					LXPeriod.LXFanMode fanMode = fragment.fanModes[position - fragment.fanModeStart];

					fragment.modeController.setFanMode(fragment.systemId, fragment.zoneId, fanMode);

					if(fragment.isAdded()) {
						LMApplication.getInstance().trackEvent(fragment.getString(R.string.c_fan_settings), fanMode.toString(), fragment.getString(R.string.l1_changed_fan_settings));
					}
				}
			}

			// Closes only when no confirm dialog is pending. On tablets the screen is hosted in a
			// DialogFragment; on phones in LMSelectModeActivity.
			if (fragment.confirmDialog == null)
			{
				if (DeviceProfile.isTablet()) {
					((DialogFragment) fragment.getParentFragment()).dismiss();
				} else {
					((LMSelectModeActivity) fragment.getActivity()).onBackPressed();
				}

			}
		}
	}

}
