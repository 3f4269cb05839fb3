/*
 * Row that shows a period's start time as text and edits it with a time picker. Picker changes are
 * debounced: each change replaces a pending one-second timer, and the change that survives reaches
 * the listener on the UI thread through TimeChangeTask. bind resets the last-seen time, so picker
 * updates that bind causes itself are not reported.
 */
package com.brinoren.lx_ic3_mobile.schedules.rows;

import android.view.View;
import android.widget.TimePicker;

import com.brinoren.lx_ic3_mobile.AppSession;
import com.brinoren.lx_ic3_mobile.reusable_ui.LMIncTimePicker;
import com.cynebex.ic3.mobile.droid.R;
import com.cynebex.ic3.mobile.framework.model.LXModelManager;
import com.cynebex.ic3.mobile.model.LXPeriods;
import com.cynebex.ic3.utilities.LccTimeUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

public class TimeRow extends DescriptionRow<LXPeriods> implements TimePicker.OnTimeChangedListener {

	private Timer timer;
	private LMIncTimePicker timePicker;
	/**
	 * -1 marks "not bound yet"; onTimeChanged ignores changes while either field is -1.
	 */
	private int lastHour = -1;
	private int lastMinute = -1;
	TimeChangeListener listener;
	/**
	 * Set in bindViews; TimeChangeTask takes its Activity context from here.
	 */
	View view;
	
	public TimeRow(TimeChangeListener listener, View view) {
	    super(view);
		this.listener = listener;
	}
	
	private Calendar calendarAt(long unixTime) {
		Calendar cal = LccTimeUtils.getLccCalendar(LXModelManager.getInstance().getLxRoot(AppSession.getInstance().getSystemId()));
		cal.setTimeZone(TimeZone.getTimeZone("UTC"));
		// Adds four days in seconds before converting to milliseconds. Whole days leave the hour
		// and minute unchanged, so 3600 reads as 01:00 UTC.
		long calInSeconds = ((unixTime+(3600*24*4)));
		cal.setTimeInMillis(calInSeconds * 1000);
		return cal;
	}
	
	private String formatTime(long unixTime) {
		Calendar cal = calendarAt(unixTime);

		SimpleDateFormat sdf = new SimpleDateFormat("h:mm a");
		sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
		String dateStr = sdf.format(cal.getTime());
		// A start of 3600 gives "1:00 am" with an English locale.
		dateStr = dateStr.toLowerCase();
		return dateStr;
	}
	
	private void scheduleTimeChange(int newStartTime) {
		if (listener != null) {
			// Cancelling the earlier timer drops a change that is still waiting, so edits less
			// than a second apart collapse into the last one.
			if (timer != null) {
				timer.cancel();
				timer.purge();
			}
			final Timer ownTimer = new Timer();
			final TimerTask changeTask = new TimeChangeTask(this, newStartTime);
			timer = ownTimer;
			// The wrapper cancels its own timer after running, so that timer's thread ends.
			timer.schedule(new TimerTask() {
				@Override
				public void run() {
					try {
						changeTask.run();
					} finally {
						ownTimer.cancel();
					}
				}
			}, 1000 /* 1s */);
		}
	}
    
	@Override
	protected void bindViews(View view) {
		super.bindViews(view);
        timePicker = (LMIncTimePicker) view.findViewById(R.id.schedules_time_picker);
        timePicker.setIncrement(1);
        timePicker.setOnTimeChangedListener(this);
        this.view = view;
	}
	
	@Override
	public void bind(LXPeriods item, boolean selected) {
		super.bind(item, selected);
        Calendar cal = calendarAt(getItem().getPeriod().getStartTime());
		// Cleared first so that callbacks from the two setters below are ignored.
		lastHour = -1;
		timePicker.setCurrentHour(cal.get(Calendar.HOUR_OF_DAY));
		timePicker.setCurrentMinute(cal.get(Calendar.MINUTE));

		//Keep always the last times to avoid sending the time change events twice
		lastHour = cal.get(Calendar.HOUR_OF_DAY);
		lastMinute = cal.get(Calendar.MINUTE);
	}

	@Override
	public String getDescription() {
		return formatTime(getItem().getPeriod().getStartTime());
	}

	@Override
	public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
		//Avoid sending the current time twice
		if (lastHour != -1 && lastMinute != -1 && (hourOfDay != lastHour || minute != lastMinute)) {
			lastHour = hourOfDay;
			lastMinute = minute;
			// Sends seconds built from the hour and the picker's current minute.
			scheduleTimeChange(LccTimeUtils.hoursMinutesToSeconds(hourOfDay, timePicker.getCurrentMinute()));
		}
	}
	
}
