/*
 * Reacts to a choice in the hold dialog's duration spinner. A preset duration is added to the
 * system's current time and passed to the callback. The custom entry opens a time picker seeded
 * with the thermostat's clock, and CustomTimeSetListener handles its result. The fields are
 * package-visible because that listener reads the source, system id and callback from here. Both
 * paths end by dismissing HoldScheduleDialog.dialog.
 */
package com.brinoren.lx_ic3_mobile.reusable_ui;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import com.brinoren.AppLog;
import com.cynebex.ic3.mobile.framework.LXFrameworkApplication;
import com.cynebex.ic3.mobile.framework.SystemApi;
import com.daltatix.commoncode.java.help.DateTime;
import com.daltatix.commoncode.java.help.DateTimeUtils;

import java.util.Calendar;

/**
 * Sets up a click listener for Duration Spinners, as in those used by the hold schedule dialog
 */
final class DurationSelectedListener implements AdapterView.OnItemSelectedListener {
    
    final int cancelPosition;
    /**
     * Starts true so that the first selection event, raised when the spinner applies its
     * preselected item, is skipped. It is cleared at the end of every call.
     */
    boolean ignoreNext;
    final SystemApi scheduleSource;
    final String systemId;
    final DurationPickerListener callback;
    final Activity activity;
    
    DurationSelectedListener(int cancelPosition, SystemApi scheduleSource, String systemId, DurationPickerListener callback, Activity activity) {
        this.cancelPosition = cancelPosition;
        this.scheduleSource = scheduleSource;
        this.systemId = systemId;
        this.callback = callback;
        this.activity = activity;
        this.ignoreNext = true;
    }
    
    
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        AppLog.debug(HoldScheduleDialog.TAG, "onItemSelected: " + position);

        // Positions are used as indexes into OverrideDuration.values(), so the spinner labels must
        // follow that enum's order, with the cancel item only at cancelPosition.
        if (ignoreNext || position == cancelPosition) {
            // ignore
        } else {
            // Set the hold mode to the selected duration.
            OverrideDuration overrideDuration = OverrideDuration.values()[position];
            if (overrideDuration != OverrideDuration.CUSTOM) {
                int duration = overrideDuration.getSeconds();
                Long endTime = DateTimeUtils.addToCurrentTime(scheduleSource.getSystem(systemId), duration);
                if (endTime != null) {
                    callback.onDurationSet(endTime, false);

                }
                HoldScheduleDialog.dialog.dismiss();
            } else {
                // open the time picker.
                final Calendar timeSelected = Calendar.getInstance();

                // Init the time on the calendar from the existing thermostat data
                DateTime systemTime = LXFrameworkApplication.getInstance().getSystemApi().getSystemTime(systemId);
                if(systemTime != null) {
                    // DateTime months are one-based while Calendar months are zero-based, so month
                    // 3 becomes Calendar index 2.
                    timeSelected.set(Calendar.MONTH, systemTime.month - 1);
                    timeSelected.set(Calendar.DAY_OF_MONTH, systemTime.day);
                    timeSelected.set(Calendar.HOUR_OF_DAY, systemTime.hour);
                    timeSelected.set(Calendar.MINUTE, systemTime.minute);
                    timeSelected.set(Calendar.SECOND, systemTime.second);
                    timeSelected.set(Calendar.YEAR, systemTime.year);
                }

                // The last argument, 15, goes to TimePickerDialogs unchanged. The picked time then
                // flows to CustomTimeSetListener, which uses the same timeSelected as its start
                // time.
                TimePickerDialogs.showTimePicker(activity, timeSelected, new CustomTimeSetListener(this, timeSelected), 15);
            }

        }

        ignoreNext = false;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        AppLog.info(HoldScheduleDialog.TAG, "onNothingSelected");
    }
}
