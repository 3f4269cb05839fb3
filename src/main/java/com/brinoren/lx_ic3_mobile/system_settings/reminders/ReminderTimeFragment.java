/*
 * Lets the user pick how long until a reminder expires, from fixed periods or a custom date.
 * onConfirm takes the reminder that ReminderItemClickListener put under "REMINDER_INFO", builds
 * its display item, and adds one ReminderTimeCell per ReminderTime value. It checks the row
 * matching the current time and stores that row's position in selectedIndex.
 * ReminderTimeItemClickListener and DatePickerSetListener change the selection through
 * MenuListHelper.selectItem and send the new time through reminderController. setupDatePicker,
 * called from ReminderTimeCell.bindView, styles the picker and limits it to dates from tomorrow
 * onward.
 */
package com.brinoren.lx_ic3_mobile.system_settings.reminders;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.brinoren.AppLog;
import com.brinoren.lx_ic3_mobile.DeviceProfile;
import com.brinoren.lx_ic3_mobile.system_settings.MenuCell;
import com.brinoren.lx_ic3_mobile.system_settings.SettingsBaseFragment;
import com.brinoren.lx_ic3_mobile.system_settings.SettingsStrings;
import com.cynebex.ic3.mobile.droid.R;
import com.cynebex.ic3.mobile.framework.ReminderApi;
import com.cynebex.ic3.mobile.framework.model.LXModelManager;
import com.cynebex.ic3.mobile.model.LXReminders;
import com.cynebex.ic3.mobile.model.LXRemindersConfig;
import com.cynebex.ic3.mobile.model.LXRoot;
import com.cynebex.ic3.utilities.LccTimeUtils;
import com.daltatix.commoncode.java.reminder.ReminderDisplayItem;
import com.daltatix.commoncode.java.reminder.ReminderDisplays;
import com.daltatix.commoncode.java.reminder.ReminderTime;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

public class ReminderTimeFragment extends SettingsBaseFragment {

	public static final String TAG = ReminderTimeFragment.class.getSimpleName();
	private ReminderTime selectedTime;
    private Calendar calendar;
    ReminderApi reminderController;
    private String selectedTimeText;
    /**
     * Read by ReminderTimeCell.bindView for the custom row's expiry text, so it must be set before
     * any row is bound.
     */
    ReminderDisplayItem reminderInfo;
    LXRemindersConfig.LXKind reminderKind;
    private LXReminders reminder;
    /**
     * A position in menuCells, which includes the blank header row on tablets.
     */
    int selectedIndex;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
		// Inflate the layout for this fragment.
		View view = inflater.inflate(R.layout.system_settings_fragment, parent, false);
        reminderController = framework.getScheduleManager();
        showBack = true;
        menuCells = new ArrayList<MenuCell>();
        // Cells are built before setupView creates the list and adapter.
        onConfirm();
		setupView(view);

        // -1 is LayoutParams.MATCH_PARENT.
        listView.getLayoutParams().height=-1;
		listView.setOnItemClickListener(new ReminderTimeItemClickListener(this));
		return view;
	}

	protected static void setupDatePicker(DatePicker picker) {
		try {
			// Finds the platform's month, day and year NumberPickers by resource name; an id that
			// is not found gives a null picker, which setPickerColor skips.
			int divid = Resources.getSystem().getIdentifier("month", "id", "android");
			NumberPicker currentMonth = (NumberPicker) picker.findViewById(divid);
			setPickerColor(currentMonth, Color.WHITE);

			divid = Resources.getSystem().getIdentifier("day", "id", "android");
			NumberPicker currentDay = (NumberPicker) picker.findViewById(divid);
			setPickerColor(currentDay, Color.WHITE);

			divid = Resources.getSystem().getIdentifier("year", "id", "android");
			NumberPicker currentYear = (NumberPicker) picker.findViewById(divid);
			setPickerColor(currentYear, Color.WHITE);

			LXRoot lxRoot = LXModelManager.getInstance().getLxRoot(systemId);
			long oneDay = 86400000L; // one day in milliseconds
			// Minimum date is the controller's current time plus 86,400,000 ms, i.e. this time
			// tomorrow.
			long startDate = LccTimeUtils.getLccCalendar(lxRoot).getTimeInMillis() + oneDay; // tomorrow
			// 1000L makes the product a long: 2,147,483,647 × 1000 = 2,147,483,647,000 ms, so the
			// maximum is the largest whole-second epoch time an int can hold.
			picker.setMaxDate(Integer.MAX_VALUE * 1000L);
			picker.setMinDate(startDate);
			picker.getCalendarView().setDate(startDate);
		}
		catch (Exception ex) {
			// Any failure is only logged, and the picker keeps whatever range and colours it
			// already had.
			AppLog.logError(TAG, "Exception in custom date picker: " + Arrays.toString(ex.getStackTrace()));
		}
	}

	/**
	 * Sets the wheel paint and the text colour of the first EditText child, using reflection on
	 * NumberPicker's private "mSelectorWheelPaint" field. Returns true once that succeeds. Returns
	 * false for a null picker, for no EditText child, or when every attempt throws; exceptions are
	 * caught and the loop moves to the next child.
	 */
	protected static boolean setPickerColor(NumberPicker picker, int color) {
		if (picker == null)
			return false;
		int count = picker.getChildCount();
		for (int i = 0; i < count; i++) {
			View child = picker.getChildAt(i);
			if (child instanceof EditText) {
				try {
					Field selectorWheelPaintField = picker.getClass().getDeclaredField("mSelectorWheelPaint");
					selectorWheelPaintField.setAccessible(true);
					((Paint)selectorWheelPaintField.get(picker)).setColor(color);
					((EditText)child).setTextColor(color);
					picker.invalidate();
					return true;
				}
				catch(Exception e) {}
			}
		}

		return false;
	}

	public void onConfirm() {

		menuCells.clear();
		// On tablets this header moves every option row down by one position.
		if (DeviceProfile.isTablet())
			menuCells.add(new ReminderTimeCell(this));  // blank header on tablet

        LXRoot lxRoot = LXModelManager.getInstance().getLxRoot(systemId);
        // Expects a reminder with a config to be stored under "REMINDER_INFO"; if it is null,
        // these calls throw.
        reminder = (LXReminders) SettingsStrings.sharedValues.get("REMINDER_INFO");
        reminderKind = reminder.getConfig().getKind();

        reminderInfo = ReminderDisplays.buildReminder(reminder, language, lxRoot.getSystem());

        screenTitle = reminderInfo.getTitle();
        selectedTime = reminderInfo.getReminderTime();

        selectedTimeText = reminderInfo.getExpiresText();

		// Created once and kept across rebuilds.
		if (calendar == null)
			calendar = LccTimeUtils.getLccCalendar(lxRoot);

		ArrayList<ReminderTime> temp_array = new ArrayList<ReminderTime>();
        for(int i=0; i<ReminderTime.values().length; i++){
            temp_array.add(ReminderTime.values()[i]);
        }


		for (ReminderTime time : temp_array) {
			String name = ReminderDisplays.getReminderTimeText(time, language);
			// build date picker cell
			if (time == ReminderTime.LX_REMINDER_TIME_CUSTOM) {
                final ReminderTimeCell timepick = new ReminderTimeCell(this, time, R.layout.system_settings_date_picker_cell, name, false);
				menuCells.add(timepick);
			}
			else {
				ReminderTimeCell cell = new ReminderTimeCell(this, time, name, false);
				menuCells.add(cell);
			}

            // All rows are built unchecked, then the matching one is checked. On a tablet, a match
            // on the second time value gives index 2. With no match, selectedIndex keeps its
            // previous value.
            if (time == selectedTime) {
                selectedIndex = menuCells.size() - 1;
                menuCells.get(selectedIndex)
                        .setSelected(true);
            }
		}
	}



}
