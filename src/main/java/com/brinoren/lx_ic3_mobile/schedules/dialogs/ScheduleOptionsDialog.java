/*
 * Shows three option views that act as one choice, either a schedule day mode or a system mode. If
 * a day mode is passed, the day choice is shown; otherwise the system mode is shown and must not
 * be null. The constructor inflates the given layout and wires the options and buttons, marking
 * the view that matches the current value. The shared option and confirm listeners read and
 * replace selectedOption. OK reports the tags of the selected view.
 */
package com.brinoren.lx_ic3_mobile.schedules.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.brinoren.lx_ic3_mobile.DeviceProfile;
import com.brinoren.lx_ic3_mobile.automation.AutomationUtil;
import com.brinoren.lx_ic3_mobile.system_settings.SettingsStrings;
import com.cynebex.ic3.mobile.droid.R;
import com.cynebex.ic3.mobile.model.LXPeriod;
import com.daltatix.commoncode.java.schedule.ScheduleDayMode;

public class ScheduleOptionsDialog extends Dialog {
	private ScheduleDayMode days;
	private LXPeriod.LXSystemMode systemMode;
	/**
	 * Shared with the click listeners. It always points at one of the three option views once
	 * setupOptions has run.
	 */
	View selectedOption;
	ScheduleOptionsListener listener;

	public ScheduleOptionsDialog(Activity activity, int layout, ScheduleDayMode days, LXPeriod.LXSystemMode systemMode) {
		super(activity);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(layout);
		this.days = days;
		this.systemMode = systemMode;
		setupOptions();
	}
	
	public void setupOptions(){
		OptionClickListener clickListener = new OptionClickListener(this);
		View option1 = findViewById(R.id.schedules_options_1);		
		option1.setOnClickListener(clickListener);
		View option2 = findViewById(R.id.schedules_options_2);
		option2.setOnClickListener(clickListener);
		View option3 = findViewById(R.id.schedules_options_3);
		option3.setOnClickListener(clickListener);
		

		// Each option carries one day mode and one system mode. The confirm listener reads both
		// whichever kind of choice is displayed, so each pair must stay aligned with the option's
		// position.
		option1.setTag(R.id.selected_days_object, ScheduleDayMode.INDIVIDUAL_DAYS);
		option1.setTag(R.id.system_mode_object, LXPeriod.LXSystemMode.SYSTEMMODEHEATANDCOOL);
		option2.setTag(R.id.selected_days_object, ScheduleDayMode.WEEKDAY_WEEKEND);
		option2.setTag(R.id.system_mode_object, LXPeriod.LXSystemMode.SYSTEMMODEHEAT);
		option3.setTag(R.id.selected_days_object, ScheduleDayMode.ALL_SEVEN_DAYS);
		option3.setTag(R.id.system_mode_object, LXPeriod.LXSystemMode.SYSTEMMODECOOL);

		Button cancelB = (Button) findViewById(R.id.button_cancel);
		Button okB = (Button) findViewById(R.id.button_yes);

		TextView titleText = (TextView) findViewById(R.id.title_label);
		String title = "";
		// The day branch casts the options to Button, while the system-mode branch looks for label
		// views inside them. The layout passed to the constructor must match the branch taken.
		if (days != null){
			((Button)option1).setText(SettingsStrings.individualDaysText);
			((Button)option2).setText(SettingsStrings.weekdayWeekendText);
			((Button)option3).setText(SettingsStrings.allSevenDaysText);

			titleText.setText(SettingsStrings.scheduleDaysTitle);
			if (DeviceProfile.isNotificationsEnabled){
				title = SettingsStrings.scheduleDaysTitle;
			}

			// Any day mode other than the two listed selects the first option, individual days.
			switch (days) {
				case WEEKDAY_WEEKEND:
					selectedOption = option2;
					break;
				case ALL_SEVEN_DAYS:
					selectedOption = option3;
					break;
				case INDIVIDUAL_DAYS:
				default:
					selectedOption = option1;
					break;
			}
		}
		else {
			((TextView)option1.findViewById(R.id.schedules_options_1_label)).setText(SettingsStrings.heatAndCoolText);
			((TextView)option2.findViewById(R.id.schedules_options_2_label)).setText(SettingsStrings.heatText);
			((TextView)option3.findViewById(R.id.schedules_options_3_label)).setText(SettingsStrings.coolText);

			titleText.setText(SettingsStrings.systemModeTitle);
			if (DeviceProfile.isNotificationsEnabled) {
				title = SettingsStrings.systemModeTitle;
			}

			// Reached only when days is null; a null system mode would fail in this switch.
			switch (systemMode) {
				case SYSTEMMODECOOL:
					selectedOption = option3;
					break;
				case SYSTEMMODEHEAT:
					selectedOption = option2;
					break;
				case SYSTEMMODEHEATANDCOOL:
				default:
					selectedOption = option1;
			}
		}

		// Marks the starting choice so it shows as selected before any tap.
		selectedOption.setSelected(true);

		cancelB.setOnClickListener(new DismissClickListener(this));
		okB.setOnClickListener(new ConfirmClickListener(this));

		if(DeviceProfile.isNotificationsEnabled){
			AutomationUtil.setAutomationLabels(titleText.getRootView(), title);
		}
	}
	
	public void setListener(ScheduleOptionsListener listener){
		this.listener = listener;
	}
}
