package com.brinoren.lx_ic3_mobile.system_settings.reminders;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.brinoren.AppLog;
import com.brinoren.lx_ic3_mobile.system_settings.MenuListHelper;
import com.cynebex.ic3.mobile.droid.R;
import com.daltatix.commoncode.java.reminder.ReminderSetting;
import com.daltatix.commoncode.java.reminder.ReminderTime;
import com.daltatix.commoncode.java.reminder.ReminderTimeStamp;

/**
 * Click listener for the reminder menu
 *
 */
class PureAirOptionClickListener implements AdapterView.OnItemClickListener {

    final PureAirSettingsFragment screen;
    
    /**
     * Constructor
     * @param view
     */
    PureAirOptionClickListener(PureAirSettingsFragment view) {
        screen = view;
    }
    
	/**
	 * Responds to a click on a cell
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Every entry in menuCells is cast to PureAirOptionCell, so the list must hold only
		// PureAirOptionCell instances.
		PureAirOptionCell cell = (PureAirOptionCell)(screen.menuCells.get(position));
		// The extra flags hold a 1-based section number. Zero (for example a header) makes the tap
		// do nothing.
		int sectionId = cell.getExtraFlags();

		// Opening the picker changes no setting. The value is sent only when its Set button is
		// pressed.
		if(cell.getLayoutId() == R.layout.system_settings_date_picker_cell) { //Custom date cell was tapped
		    view.findViewById(R.id.settings_date_picker_panel).setVisibility(View.VISIBLE);
        } else if(sectionId > 0) { //regular cell was tapped
			View datePicker = parent.findViewById(R.id.settings_date_picker_panel);
			if(datePicker != null) datePicker.setVisibility(View.GONE);
			// Section numbers start at 1, so section 1 uses selectedIndexes[0].
			screen.selectedIndexes[sectionId - 1] =
					MenuListHelper.selectItem((ListView)parent, view, position, screen.menuCells, screen.selectedIndexes[sectionId - 1]);
			AppLog.log(PureAirSettingsFragment.TAG, "User clicked on " + cell.getOption());
			
			switch(cell.getOption()) {
				case LX_REMINDER_TIME_3MONTHS: //Reminder time option was selected?
				case LX_REMINDER_TIME_6MONTHS:
				case LX_REMINDER_TIME_12MONTHS:
				case LX_REMINDER_TIME_24MONTHS:
					screen.selectedTime = cell.getOption().getReminderTime();
					// Clearing the text blanks the custom cell, since bindView shows expiryText
					// only while that cell is selected.
					screen.expiryText = "";
					break;

				case LX_REMINDER_TIME_CUSTOM: //Custom time option was selected?
					screen.selectedTime = ReminderTime.LX_REMINDER_TIME_CUSTOM;
					break;
					
				// This compares against the previous setting type, before the fall-through below
				// overwrites it. Switching into calendar or run time resets the period to 3
				// months.
				case LX_PUREAIR_REMINDER_SETTING_CALENDAR:
				case LX_PUREAIR_REMINDER_SETTING_RUN_TIME:
					if(screen.settingType != cell.getOption().getPureAirSetting())
						screen.selectedTime = ReminderTime.LX_REMINDER_TIME_3MONTHS;
				case LX_PUREAIR_REMINDER_SETTING_SENSOR_BASED:
				case LX_PUREAIR_REMINDER_SETTING_DISABLED:
					screen.settingType = cell.getOption().getPureAirSetting();
					break;
			}

			// A custom time is sent later by ReminderDateSetClickListener, once a date is picked, and
			// calendar tapped again on a picked date keeps that date, so nothing is sent.
			if(cell.getOption() != ReminderOption.LX_REMINDER_TIME_CUSTOM && !(screen.settingType == ReminderSetting.LX_PUREAIR_REMINDER_SETTING_CALENDAR && screen.selectedTime == ReminderTime.LX_REMINDER_TIME_CUSTOM)) { //User didn't choose custom time?
			    // Stays 0 for sensor-based or disabled, which carry no period.
			    Integer seconds = 0; 
				if(screen.settingType == ReminderSetting.LX_PUREAIR_REMINDER_SETTING_RUN_TIME ||
						screen.settingType == ReminderSetting.LX_PUREAIR_REMINDER_SETTING_CALENDAR)
					seconds = ReminderTimeStamp.findByTime(screen.selectedTime).getSeconds().intValue();
				screen.settingsController.setPureAirReminder(PureAirSettingsFragment.systemId, screen.settingType, seconds);
				screen.onConfirm();
			}
		}
	}

}
