/*
 * Row that shows a period's heat and cool setpoints as colored HTML text and edits them on a
 * two-knob slider. bind reads the single-setpoint flag, the wide-range flag and the zone limits
 * from the model, then sets the slider bounds, knobs and values. bind must run before any slider
 * move, because onPositionChanged and getDescription read the single-setpoint flag it sets. Slider
 * moves come back through onPositionChanged, which reports one setpoint or a range to the listener
 * depending on that flag, the row position and the system heat/cool mode.
 */
package com.brinoren.lx_ic3_mobile.schedules.rows;

import android.view.View;

import com.brinoren.lx_ic3_mobile.AppSession;
import com.brinoren.lx_ic3_mobile.reusable_ui.ArrowVisibility;
import com.brinoren.lx_ic3_mobile.reusable_ui.LMSeekBar;
import com.brinoren.lx_ic3_mobile.reusable_ui.PositionListener;
import com.brinoren.lx_ic3_mobile.schedules.adapters.rows.RowType;
import com.brinoren.lx_ic3_mobile.schedules.periodedit.PeriodEditHolder;
import com.brinoren.lx_ic3_mobile.system_settings.lookup.SystemLookup;
import com.cynebex.ic3.mobile.droid.R;
import com.cynebex.ic3.mobile.framework.LXFrameworkApplication;
import com.cynebex.ic3.mobile.framework.model.LXModelManager;
import com.cynebex.ic3.mobile.model.LXPeriod;
import com.cynebex.ic3.mobile.model.LXPeriod.LXSystemMode;
import com.cynebex.ic3.mobile.model.LXPeriods;
import com.cynebex.ic3.mobile.model.LXSystemConfig;
import com.cynebex.ic3.mobile.model.LXZoneConfig;
import com.cynebex.ic3.mobile.model.LXZones;
import com.cynebex.ic3.utilities.DeviceUtils;
import com.daltatix.commoncode.java.schedule.ScheduleUtils;
import com.daltatix.commoncode.java.schedule.ZoneHelper;
import com.daltatix.commoncode.java.thermostat.HeatCoolMode;
import com.daltatix.commoncode.java.thermostat.ThermostatUtil;

import java.util.HashMap;
import java.util.Map;

public class TemperatureSliderRow extends DescriptionRow<LXPeriods> implements PositionListener {
	
	private LMSeekBar slider;
	/**
	 * Boxed; null until the first bind, which sets it to the model value or to false.
	 */
	private Boolean singleSetpointMode;
    private TemperatureChangeListener listener;
    
    /**
     * Starts from the period's setpoint map and tags it with the row position as a string;
     * position 2 adds BROADCASTID "2".
     */
    private Map<String, Object> buildParams(LXPeriod period, int position) {
        Map<String, Object> parameters = new HashMap<String, Object>();
        LXSystemMode systemMode = period.getSystemMode();
        parameters = PeriodEditHolder.buildSetpointValues(period, systemMode);
        parameters.put("BROADCASTID", Integer.toString(position));
        return parameters;
    }
	
	public TemperatureSliderRow(TemperatureChangeListener listener, View view) {
		super(view);
        this.listener = listener;
	}
	
	@Override
	public void onPositionChanged(float lPos, float rPos) {
        String locationId = AppSession.getInstance().getSystemId();
        LXZones.LXZonesWrapper zones = (LXZones.LXZonesWrapper) LXModelManager.getInstance().getNodeWithSysId(locationId,"zones");
        // The system mode is looked up on every move, so it reflects the current zones rather than
        // the period's stored mode.
        HeatCoolMode heatCooll = ThermostatUtil.getSystemMode(zones,LXFrameworkApplication.getInstance().getSystemApi().getSystem(locationId));
		if (listener != null) {
			// Dual-setpoint systems always report the pair. In single-setpoint mode, only the away
			// row in heat-and-cool mode reports the pair; other rows report just the left
			// position.
			if (!singleSetpointMode) {
				listener.onTemperatureRangeChanged(getPeriodPosition(), getItem().getId(), lPos, rPos);
			} else {
				if (getPeriodPosition() == RowType.TEMP_AWAY_ROW.ordinal()
						&& heatCooll == HeatCoolMode.HEAT_AND_COOL) {
					listener.onTemperatureRangeChanged(getPeriodPosition(), getItem().getId(), lPos, rPos);
				} else {
					listener.onTemperatureChanged(getPeriodPosition(), getItem().getId(), lPos);
				}
			}
		}
	}
	
	@Override
	protected void bindViews(View view) {
		super.bindViews(view);
		valueTextView.applyCustomFont("Apple Symbols.ttc");
		slider = (LMSeekBar) view.findViewById(R.id.schedules_slider);
		// This runs from the inherited constructor, so the slider and its listener exist before
		// any bind or position callback.
		slider.setValueChangeListener(this);
	}
	
	@Override
	public void bind(LXPeriods item, boolean selected) {
		LXSystemConfig.LXTemperatureUnit unit = DeviceUtils.getTemperatureUnit(AppSession.getInstance().getSystemId());
		// Set before super.bind because super.bind calls getDescription, which reads this flag.
		singleSetpointMode = (Boolean) LXModelManager.getInstance().getNodeWithSysId(AppSession.getInstance().getSystemId(), "/system/status/singleSetpointMode");
        if (singleSetpointMode == null) {
        	singleSetpointMode = false;
        }
		super.bind(item, selected);
        //Slider
        slider.setRangeData(buildParams(item.getPeriod(), getLayoutPosition()), "°", false);
        
        LXZoneConfig zoneConfig = SystemLookup.getZoneConfig(AppSession.getInstance().getSystemId());
		Boolean wideSetpointRange = (Boolean) LXModelManager.getInstance().getNodeWithSysId(AppSession.getInstance().getSystemId(),"/system/status/wideSetpointRange");
		if (wideSetpointRange == null) {
			wideSetpointRange = false;
		}
        		        
        double minHeat = ZoneHelper.getMinHeatSetpoint(zoneConfig, unit, wideSetpointRange, singleSetpointMode);
        double maxHeat = ZoneHelper.getMaxHeatSetpoint(zoneConfig, unit, wideSetpointRange, singleSetpointMode);
        double minCool = ZoneHelper.getMinCoolSetpoint(zoneConfig, unit, wideSetpointRange, singleSetpointMode);
        double maxCool = ZoneHelper.getMaxCoolSetpoint(zoneConfig, unit, wideSetpointRange, singleSetpointMode);
        double db = ZoneHelper.getTemperatureDeadband(zoneConfig, unit);
        
        slider.setDeadBand((float)db);

        // Keeps the cool range at least one deadband above the heat range at both ends. With
        // minHeat 40, db 3 and minCool 42, minCool becomes 43; with maxCool 90 and maxHeat 90,
        // maxHeat becomes 87.
        if (minCool < minHeat + db) {
        	minCool = minHeat + db;
        }        
        if (maxHeat > maxCool - db) {
        	maxHeat = maxCool - db;
        }
        
        // The int casts truncate, so a bound of 43.5 becomes 43.
        slider.setLeftMin((int) minHeat);
        slider.setLeftMax((int) maxHeat);
        slider.setRightMin((int) minCool);
        slider.setRightMax((int) maxCool);
		slider.setAppendUnit("°");
		slider.switchToTemperatureKnobs();

		double hsp = ScheduleUtils.getHspForUnit(item, unit);
        double csp = ScheduleUtils.getCspForUnit(item, unit);
        double sp= ScheduleUtils.getSpForUnit(item,unit);
		LXSystemMode systemMode = item.getPeriod().getSystemMode();
		// Dual-setpoint systems and the away row pick knobs from the period's mode; other rows in
		// single-setpoint mode use one left knob.
		if (!singleSetpointMode || getPeriodPosition() == RowType.TEMP_AWAY_ROW.ordinal()) {
        switch (systemMode) {
    		// Every branch sets sp to the cool setpoint, so the right knob shows csp.
    		case SYSTEMMODEHEATANDCOOL:
    			slider.setKnobNum(ArrowVisibility.BOTH);
    			sp = csp;
    			break;
    		case SYSTEMMODEHEAT:
    			slider.setKnobNum(ArrowVisibility.LEFT_ONLY);
    			sp = csp;
    			break;
    		case SYSTEMMODECOOL:
    			slider.setKnobNum(ArrowVisibility.RIGHT_ONLY);
    			sp = csp;
    			break;
    		// Other modes leave the knob count as the slider already had it.
    		default:
    			sp = csp;
    			break;
        }
		} else {
			slider.setKnobNum(ArrowVisibility.LEFT_ONLY);
			slider.setSingleSetMode(systemMode);
			// The left knob shows the single setpoint, and the right value below also gets sp.
			hsp = sp;
		}
        slider.setLeftValue((float)hsp);
        slider.setRightValue((float)sp);
	}

	@Override
	public String getDescription() {
		
		boolean usesFahrenheit = (DeviceUtils.getTemperatureUnit(AppSession.getInstance().getSystemId()) == LXSystemConfig.LXTemperatureUnit.TEMPERATUREUNITF);
		String htmlRed = null;
		
		//Description
        LXPeriod period = getItem().getPeriod();
        String descText;
        if (singleSetpointMode && getPeriodPosition() != RowType.TEMP_AWAY_ROW.ordinal()) {
            // Masking drops the alpha byte so the color prints as RGB hex; 0xFFAA00CC becomes
            // "aa00cc".
            int colorPurpleText = LXFrameworkApplication.getInstance().getResources().getColor(R.color.purple_text) & 0x00FFFFFF;
            htmlRed = Integer.toHexString(colorPurpleText);
            // Fahrenheit reads sp with the plain format string; Celsius reads spC with the decimal
            // variant.
            float sp = usesFahrenheit ? period.getSp().floatValue() : period.getSpC().floatValue();
            descText = String.format(usesFahrenheit ? LXFrameworkApplication.getInstance().getString(R.string.schedules_temp_single) : LXFrameworkApplication.getInstance().getString(R.string.schedules_temp_single_decimal), htmlRed, sp);
        } else {
            // The dual-setpoint path, also taken by the away row in single-setpoint mode.
            int colorLightRed = LXFrameworkApplication.getInstance().getResources().getColor(R.color.light_red) & 0x00FFFFFF;
            int colorLightBlue = LXFrameworkApplication.getInstance().getResources().getColor(R.color.light_blue) & 0x00FFFFFF;
            htmlRed = Integer.toHexString(colorLightRed);
            String htmlBlue = Integer.toHexString(colorLightBlue);
            float hspVal = usesFahrenheit ? period.getHsp().floatValue() : period.getHspC().floatValue();
            float cspVal = usesFahrenheit ? period.getCsp().floatValue() : period.getCspC().floatValue();

            String locationId = AppSession.getInstance().getSystemId();
            LXZones.LXZonesWrapper zones = (LXZones.LXZonesWrapper) LXModelManager.getInstance().getNodeWithSysId(locationId,"zones");
            HeatCoolMode heatCooll = ThermostatUtil.getSystemMode(zones,LXFrameworkApplication.getInstance().getSystemApi().getSystem(locationId));
            // As in onPositionChanged, the text follows the live system mode: both values for
            // heat-and-cool, otherwise one value.
            if (heatCooll == HeatCoolMode.HEAT_AND_COOL) {
                descText = String.format(usesFahrenheit ? LXFrameworkApplication.getInstance().getString(R.string.schedules_temp_cool_heat) : LXFrameworkApplication.getInstance().getString(R.string.schedules_temp_cool_heat_decimal), htmlRed, hspVal, htmlBlue, cspVal);
            } else {
                //Single mode
                double tmp_t = (heatCooll == HeatCoolMode.HEAT) ? hspVal : cspVal;
                // Heat mode shows the heat setpoint in red; every other mode shows the cool
                // setpoint in blue.
                String formatText = (heatCooll == HeatCoolMode.HEAT) ? (usesFahrenheit ? LXFrameworkApplication.getInstance().getString(R.string.schedules_temp_heat) : LXFrameworkApplication.getInstance().getString(R.string.schedules_temp_heat_decimal)) : (usesFahrenheit ? LXFrameworkApplication.getInstance().getString(R.string.schedules_temp_cool) : LXFrameworkApplication.getInstance().getString(R.string.schedules_temp_cool_decimal));
                if(heatCooll != HeatCoolMode.HEAT)  htmlRed = htmlBlue;
                descText = String.format(formatText, htmlRed, tmp_t);
            }
        }
        // DescriptionRow.bind renders this string through Html.fromHtml.
        return descText;
	}

}
