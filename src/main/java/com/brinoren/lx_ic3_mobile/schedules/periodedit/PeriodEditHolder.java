/*
 * Row holder for editing one schedule period. bindPeriod fills the time label, setpoint slider and
 * fan icon from an LXPeriods entry, and caches that entry and its start time. User edits from the
 * slider, the TimePickerDialog and the FanModeDialog come back to this holder as their listener.
 * It forwards them with the period id to the ScheduleEditor given by setEditListener. bindPeriod
 * must run before any of these callbacks, since they all read periodData.
 */
package com.brinoren.lx_ic3_mobile.schedules.periodedit;

import android.app.Activity;
import android.app.FragmentManager;
import android.view.View;
import android.widget.ImageView;

import com.brinoren.lx_ic3_mobile.AppSession;
import com.brinoren.lx_ic3_mobile.DeviceProfile;
import com.brinoren.lx_ic3_mobile.reusable_ui.ArrowVisibility;
import com.brinoren.lx_ic3_mobile.reusable_ui.LMSeekBar;
import com.brinoren.lx_ic3_mobile.reusable_ui.LMTextView;
import com.brinoren.lx_ic3_mobile.reusable_ui.PositionListener;
import com.brinoren.lx_ic3_mobile.schedules.callbacks.ScheduleEditor;
import com.brinoren.lx_ic3_mobile.schedules.dialogs.FanModeDialog;
import com.brinoren.lx_ic3_mobile.schedules.dialogs.FanModeListener;
import com.brinoren.lx_ic3_mobile.schedules.dialogs.TimePickerDialog;
import com.brinoren.lx_ic3_mobile.schedules.dialogs.TimePickerListener;
import com.brinoren.lx_ic3_mobile.schedules.fragments.PeriodEditFragment;
import com.brinoren.lx_ic3_mobile.schedules.viewholders.PeriodHolder;
import com.brinoren.lx_ic3_mobile.system_settings.SettingsStrings;
import com.brinoren.lx_ic3_mobile.system_settings.lookup.SystemLookup;
import com.cynebex.ic3.mobile.droid.R;
import com.cynebex.ic3.mobile.framework.model.LXModelManager;
import com.cynebex.ic3.mobile.framework.model.LXRootResponse;
import com.cynebex.ic3.mobile.model.LXPeriod;
import com.cynebex.ic3.mobile.model.LXPeriod.LXFanMode;
import com.cynebex.ic3.mobile.model.LXPeriod.LXSystemMode;
import com.cynebex.ic3.mobile.model.LXPeriods;
import com.cynebex.ic3.mobile.model.LXSystemConfig.LXTemperatureUnit;
import com.cynebex.ic3.mobile.model.LXZoneConfig;
import com.cynebex.ic3.mobile.model.LXZones.LXZonesWrapper;
import com.cynebex.ic3.utilities.DeviceUtils;
import com.cynebex.ic3.utilities.LccTimeUtils;
import com.daltatix.commoncode.java.help.DisplayText;
import com.daltatix.commoncode.java.help.MessageId;
import com.daltatix.commoncode.java.schedule.ScheduleUtils;
import com.daltatix.commoncode.java.schedule.ZoneHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

public class PeriodEditHolder extends PeriodHolder implements PositionListener, FanModeListener, TimePickerListener
{
	@SuppressWarnings("unused")
	private static final String TAG = PeriodEditHolder.class.getSimpleName();

	private LMTextView timeText;
	private LMSeekBar tempSlider;
	private ImageView fanModeImage;
	private LMTextView fanModeLabel;

	private FanModeDialog fanModePickerDialog;
	private TimePickerDialog timePickerDialog;

	/**
	 * May be null; every callback checks it before forwarding, so edits then only touch local
	 * state.
	 */
	private ScheduleEditor editListener;

	private LXPeriods periodData;

	/**
	 * Stays null until an enabled period has been bound, and onPositionChanged ignores slider
	 * moves while it is null.
	 */
	private Boolean singleSetpointMode;

	/**
	 * Milliseconds, computed in bindPeriod as (period start seconds + 345600) * 1000 and read back
	 * as UTC by createStartCalendar.
	 */
	private long startTime;

	public PeriodEditHolder(View itemView)
	{
		super(itemView);
		// bindViews runs after the super constructor, which has already made the whole row
		// clickable.
		bindViews(itemView);
	}

	private void bindViews(View itemView)
	{
		timeText = (LMTextView)itemView.findViewById(R.id.time_textview);
		// onClick tells the time label apart from the fan container by view id.
		timeText.setOnClickListener(this);

		tempSlider = (LMSeekBar)itemView.findViewById(R.id.period_temp_slider);
		tempSlider.setValueChangeListener(this);

		fanModeImage = (ImageView)itemView.findViewById(R.id.fan_mode_image_view_button);
		fanModeLabel = (LMTextView)itemView.findViewById(R.id.fan_mode_label);
		// The listener goes on the container rather than the image, and the container's id is the
		// one onClick matches.
		itemView.findViewById(R.id.fan_mode_image_view_button_container).setOnClickListener(this);
	}

	private void showTimePicker()
	{
		// The dialog is created once and reused each time the picker opens.
		if (timePickerDialog == null)
		{
			timePickerDialog = new TimePickerDialog();
			timePickerDialog.setListener(this);
		}

		final FragmentManager fm = ((Activity)timeText.getContext()).getFragmentManager();
		final PeriodEditFragment f = (PeriodEditFragment)fm.findFragmentByTag(PeriodEditFragment.TAG);

		// Deleting is allowed when the editor fragment can't be found, and otherwise only when it
		// holds more than one period.
		final boolean deletable = f != null ? f.hasMultiplePeriods(): true;
		final Calendar time = createStartCalendar();

		timePickerDialog.setTime(time);
		timePickerDialog.setListener(this);
		timePickerDialog.setDeletable(deletable);
		// The dialog is told whether the period is already enabled or is being added.
		timePickerDialog.setExisting(periodData.getEnabled());
		timePickerDialog.show(fm, TimePickerDialog.class.getSimpleName());
	}

	private void showFanModePicker()
	{
		if (fanModePickerDialog == null)
			fanModePickerDialog = new FanModeDialog();

		fanModePickerDialog.setMode(periodData.getPeriod().getFanMode());
		fanModePickerDialog.setListener(this);

		final Activity activity = ((Activity)timeText.getContext());
		final FragmentManager fm = activity.getFragmentManager();
		fanModePickerDialog.show(fm, FanModeDialog.class.getSimpleName());
	}

	/**
	 * Reads the cached startTime in UTC so hour and minute carry no local offset. For example, a
	 * start of 3600 s caches 349200000 ms, which reads as hour 1, minute 0.
	 */
	private Calendar createStartCalendar()
	{
		final Calendar time = Calendar.getInstance();
		time.setTimeZone(TimeZone.getTimeZone("UTC"));
		time.setTimeInMillis(startTime);
		return time;
	}

	@Override
	public void onPositionChanged(float start, float stop)
	{
		// Slider moves are dropped until a listener is set and bindPeriod has resolved the
		// setpoint mode.
		if (editListener != null && singleSetpointMode != null)
		{
			// In range mode both knob positions go out as one range; in single setpoint mode only
			// the start value is sent.
			if (!singleSetpointMode)
				editListener.setSetpointRange(periodData.getId(), start, stop);
			else
				editListener.setCoolSetpoint(periodData.getId(), start);
		}
	}

	@Override
	public void onTimeSet(int hourOfDay, int minute)
	{
		// Nothing to do for an existing period whose time is unchanged.
		final Calendar time = createStartCalendar();
		final int oldHourOfDay = time.get(Calendar.HOUR_OF_DAY);
		final int oldMinute = time.get(Calendar.MINUTE);
		// The picked time is compared against the time cached by the last bind.
		final boolean timeHasntChanged = oldHourOfDay == hourOfDay && oldMinute == minute;
		final boolean existing = periodData.getEnabled();

		// An unchanged time still goes through for a disabled period, since picking any time is
		// what adds it.
		if (!timeHasntChanged || !existing)
		{
			startTime = time.getTimeInMillis();

			// This local shadows the startTime field and is the value sent to the editor.
			final int startTime = LccTimeUtils.hoursMinutesToSeconds(hourOfDay, minute);

			if (editListener != null)
			{
				// An existing period only gets its time changed; otherwise it is enabled.
				if (existing)
				{
					editListener.setPeriodTime(periodData.getId(), startTime);
				}
				else
				{
					// The period is marked enabled locally before the editor is told, so a later
					// bind shows it as enabled.
					periodData.setEnabled(true);
					editListener.setPeriodTemperature(periodData.getId(), startTime);
				}
			}
		}
	}

	public void setEditListener(ScheduleEditor editListener)
	{
		this.editListener = editListener;
	}

	@Override
	public void onModeSelected(LXPeriod.LXFanMode mode)
	{
		// The local model is updated even when no listener is set, so the next bind shows the new
		// mode.
		periodData.getPeriod().setFanMode(mode);

		if (editListener != null)
			editListener.setFanMode(periodData.getId(), mode);
	}

	public void bindPeriod(LXPeriods period)
	{
		this.periodData = period;

		// The root is used only to build the calendar for the time label.
		final LXRootResponse root = LXModelManager.getInstance().getLxRoot(
				AppSession.getInstance().getSystemId());

		final boolean enabled = period.getEnabled();

		// Start time is in seconds; shift it by 345600 seconds and convert to milliseconds.
		final int startTime = period.getPeriod().getStartTime();
		// The sum is int arithmetic, widened to long by the 1000L factor. For example, 21600 s
		// becomes 367200000 ms.
		final long adjusted = (startTime + 345600) * 1000L;
		this.startTime = adjusted;

		String text;

		if (enabled)
		{
			// Update the time.
			final Calendar cal = LccTimeUtils.getLccCalendar(root);
			// Both the calendar and the formatter use UTC so the label shows the stored hour. With
			// the example above, 21600 s reads as 6:00 AM and is lowercased to "6:00 am".
			cal.setTimeZone(TimeZone.getTimeZone("UTC"));
			cal.setTimeInMillis(adjusted);

			final SimpleDateFormat df = new SimpleDateFormat("h:mm a");
			df.setTimeZone(TimeZone.getTimeZone("UTC"));
			text = df.format(cal.getTime());
			text = text.toLowerCase();
		}
		else
		{
			// Disabled periods show an add prompt instead of a time, as localized text on tablets
			// and as fixed two-line text otherwise.
			if (DeviceProfile.isTablet())
				text = DisplayText.getText(MessageId.MSG_ID_1680,
						DeviceProfile.getSystemLanguage(AppSession.getInstance().getSystemId()));
			else
				text = "add\nperiod";
		}

		timeText.setText(text);
		// The period id is tagged on the label and on the fan image.
		timeText.setTag(period.getId());

		// Fan mode controls are hidden for disabled periods.
		final int visibility = enabled ? View.VISIBLE : View.INVISIBLE;

		if (enabled)
		{
			final LXSystemMode mode = periodData.getPeriod().getSystemMode();

			// Reload the range only while the slider isn't being edited.
			if (!tempSlider.isEditing())
			{
				final Map<String, Object> values = buildSetpointValues(period.getPeriod(), mode);
				// The values map supplies both knobs' limits and current setpoints, and the degree
				// sign is the unit suffix.
				tempSlider.setRangeData(values, "\u00b0", false);
				tempSlider.switchToTemperatureKnobs();
			}

			final LXZoneConfig zoneConfig = SystemLookup.getZoneConfig(AppSession.getInstance().getSystemId());
			final LXTemperatureUnit tempUnit =
					DeviceUtils.getTemperatureUnit(AppSession.getInstance().getSystemId());

			final double tempDeadband = ZoneHelper.getTemperatureDeadband(zoneConfig, tempUnit);
			// The deadband is given to the slider in the zone's current temperature unit.
			tempSlider.setDeadBand((float)tempDeadband);

			singleSetpointMode = (Boolean)LXModelManager.getInstance().getNodeWithSysId(
					AppSession.getInstance().getSystemId(),
					"/system/status/singleSetpointMode");
			// A missing status node is treated as range mode.
			if (singleSetpointMode == null)
				singleSetpointMode = false;

			if (singleSetpointMode)
			{
				// In single setpoint mode the left knob shows the period's one setpoint in the
				// current unit.
				double sp = ScheduleUtils.getSpForUnit(period, tempUnit);
				tempSlider.setLeftValue((float)sp);
				tempSlider.setSingleSetMode(mode);
			}
		}
		else
		{
			// A disabled period shows no knobs.
			tempSlider.setKnobNum(ArrowVisibility.NONE);
		}
		tempSlider.requestLayout();

		final LXFanMode mode = period.getPeriod().getFanMode();
		String mode_name;
		int image;

		// Any mode not listed falls through to the On icon and label.
		switch (mode)
		{
			case FANMODEAUTO:
				image = R.drawable.mode_fan_auto;
				mode_name = SettingsStrings.FAN_MODE_AUTO;
				break;

			case FANMODECIRCULATE:
				image = R.drawable.mode_fan_circulate;
				mode_name = SettingsStrings.FAN_MODE_CIRCULATE;
				break;

			case FANMODEAUTOCIRCULATE:
				image = R.drawable.mode_fan_allergen_defender;
				mode_name = SettingsStrings.FAN_MODE_ALLERGEN_DEFENDER;
				break;

			case FANMODEON:
			default:
				image = R.drawable.mode_fan_on;
				mode_name = SettingsStrings.FAN_MODE_ON;
				break;
		}

		fanModeImage.setImageResource(image);
		fanModeImage.setVisibility(visibility);
		fanModeImage.setEnabled(enabled);
		fanModeImage.setTag(period.getId());

		// The fan label may be absent from this row's layout, so it is updated only when found.
		if (fanModeLabel != null)
		{
			fanModeLabel.setText(mode_name);
			fanModeLabel.setVisibility(visibility);
		}
	}

	/**
	 * Builds the map that the slider's setRangeData reads. The limits for both knobs come from the
	 * current zone's config, the temperature unit, and the wide-range and single-setpoint flags.
	 * The current values come from the period and the mode. A Fahrenheit unit selects the F
	 * fields, and any other unit selects the Celsius fields.
	 */
	public static Map<String, Object> buildSetpointValues(LXPeriod period, LXSystemMode mode)
	{
		final Map<String, Object> result = new HashMap<String, Object>();
		final LXZonesWrapper zones = (LXZonesWrapper)LXModelManager.getInstance().getNodeWithSysId(
				AppSession.getInstance().getSystemId(),
				"zones");
		final LXZoneConfig zoneConfig = ZoneHelper.getZoneConfig(AppSession.getInstance().getZoneId(),
				zones);
		final LXTemperatureUnit unit =
				DeviceUtils.getTemperatureUnit(AppSession.getInstance().getSystemId());
		
		Boolean ssp = (Boolean)LXModelManager.getInstance().getNodeWithSysId(
				AppSession.getInstance().getSystemId(),
				"/system/status/singleSetpointMode");
		
		// Both status flags default to false when their node is missing.
		if (ssp == null)
			ssp = false;		
		
		Boolean wsp = (Boolean)LXModelManager.getInstance().getNodeWithSysId(
				AppSession.getInstance().getSystemId(),
				"/system/status/wideSetpointRange");
		
		if (wsp == null)
			wsp = false;

		final double left_min = ZoneHelper.getMinHeatSetpoint(zoneConfig, unit, wsp, ssp);
		final double left_max = ZoneHelper.getMaxHeatSetpoint(zoneConfig, unit, wsp, ssp);
		final double right_min = ZoneHelper.getMinCoolSetpoint(zoneConfig, unit, wsp, ssp);
		final double right_max = ZoneHelper.getMaxCoolSetpoint(zoneConfig, unit, wsp, ssp);

		result.put("LEFT_MIN", (float)left_min);
		result.put("LEFT_MAX", (float)left_max);
		result.put("RIGHT_MIN", (float)right_min);
		result.put("RIGHT_MAX", (float)right_max);

		// Single setpoint mode fills only LEFT_CURRENT. Otherwise heat fills LEFT_CURRENT, cool
		// fills RIGHT_CURRENT, and heat-and-cool fills both. Any other mode leaves both current
		// values unset.
		if (ssp)
		{
			final double sp = unit == LXTemperatureUnit.TEMPERATUREUNITF ? period.getSp() : period.getSpC();
			result.put("LEFT_CURRENT", (float)sp);
		}
		else
		{
			if (mode == LXSystemMode.SYSTEMMODEHEAT || mode == LXSystemMode.SYSTEMMODEHEATANDCOOL)
			{
				final double hsp = unit == LXTemperatureUnit.TEMPERATUREUNITF ? period.getHsp() : period.getHspC();
				result.put("LEFT_CURRENT", (float)hsp);
			}

			if (mode == LXSystemMode.SYSTEMMODECOOL ||
				mode == LXSystemMode.SYSTEMMODEHEATANDCOOL)
			{
				final double csp = unit == LXTemperatureUnit.TEMPERATUREUNITF ? period.getCsp() : period.getCspC();
				result.put("RIGHT_CURRENT", (float)csp);
			}
		}

		return result;
	}

	/**
	 * Delete in the time picker forwards this period's id through the editor's setZone.
	 */
	@Override
	public void onDelete()
	{
		if (editListener != null)
		{
			final int id = periodData.getId();
			editListener.setZone(id);
		}
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{

			case R.id.time_textview:
				showTimePicker();
				break;
			case R.id.fan_mode_image_view_button_container:
				showFanModePicker();
				break;
			// Any other clicked view, including the row itself, goes to PeriodHolder, which
			// reports the selection.
			default:
				super.onClick(v);
				break;
		}
	}
}
