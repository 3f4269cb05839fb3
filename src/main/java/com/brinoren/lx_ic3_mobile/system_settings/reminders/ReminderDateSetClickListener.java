/*
 * Applies a date chosen in the custom-date cell. It builds the expiry label, marks the last menu
 * cell as selected, hides the picker and sends the reminder as the seconds between the chosen date
 * and the system's current time. The fragment fields it writes (expiryText, selectedIndexes,
 * timeoutMillis) are what PureAirOptionCell.bindView reads when the list redraws, so the label is
 * shown again after rebinding.
 */
package com.brinoren.lx_ic3_mobile.system_settings.reminders;

import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.brinoren.AppLog;
import com.brinoren.lx_ic3_mobile.system_settings.MenuListHelper;
import com.cynebex.ic3.mobile.droid.R;
import com.cynebex.ic3.mobile.framework.model.LXModelManager;
import com.cynebex.ic3.utilities.LccTimeUtils;
import com.daltatix.commoncode.java.help.DateTimeUtils;
import com.daltatix.commoncode.java.help.MessageId;

/**
 * Updates the settings with a custom timeout
 *
 */
class ReminderDateSetClickListener implements android.view.View.OnClickListener {

    final PureAirOptionCell cell;
    final View panel;
    final TextView dateText;
    
    ReminderDateSetClickListener(PureAirOptionCell aCell, View aPanel, TextView aDateText) {
        cell = aCell;
        panel = aPanel;
        dateText = aDateText;
    }

    /**
     * Updates the setting and hides the datepicker popup
     * @param view
     */
    @Override
    public void onClick(View view) {
        DatePicker datePicker = (DatePicker)panel.findViewById(R.id.settings_date_picker_id);
        // The CalendarView date is in milliseconds since the epoch; month, day and year are read
        // separately only to build the label.
        long newTimeMillis = datePicker.getCalendarView().getDate(); //Selected time in millis
        String dateString = DateTimeUtils.formatDate(datePicker.getMonth(), datePicker.getDayOfMonth(), datePicker.getYear(), 
        		PureAirSettingsFragment.language); //String with the date
        cell.screen.expiryText = PureAirSettingsFragment.framework.getLocalizedString(PureAirSettingsFragment.systemId, MessageId.MSG_ID_1529) + " " + dateString;
        dateText.setText(cell.screen.expiryText);
        AppLog.log(PureAirSettingsFragment.TAG, "User selected custom date " + dateString);
        // Index 1 is the slot used for cells whose extra flag is 2 in PureAirOptionClickListener;
        // the last entry of menuCells is taken as the custom-date cell.
        cell.screen.selectedIndexes[1] = MenuListHelper.selectItem(cell.screen.listView, panel, cell.screen.menuCells.size() - 1, 
        		cell.screen.menuCells, cell.screen.selectedIndexes[1]);
        panel.findViewById(R.id.settings_date_picker_panel).setVisibility(View.GONE);
        // now comes from the calendar built from this system's model root, so the gap is measured
        // against that clock.
        long now = LccTimeUtils.getLccCalendar(LXModelManager.getInstance().getLxRoot(PureAirSettingsFragment.systemId)).getTimeInMillis();
        // Example: a date 30 days ahead gives 2,592,000,000 ms, stored as 2,592,000 seconds; a
        // past date gives a negative value.
        cell.screen.timeoutMillis = (newTimeMillis - now) / 1000; //Converting millis to seconds
        // intValue narrows the long to int, which holds up to 2,147,483,647 seconds, about 68
        // years.
        cell.screen.settingsController.setPureAirReminder (PureAirSettingsFragment.systemId, cell.screen.settingType, 
        		cell.screen.timeoutMillis.intValue()); //Updating setting
        // Refreshing makes bindView redraw the selected custom cell with the new expiryText.
        if(cell.screen.adapter != null) cell.screen.adapter.notifyDataSetChanged();
        cell.screen.onConfirm();
    }
}
