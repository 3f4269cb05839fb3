/*
 * Builds the Smart Away settings screen and keeps it current. rebuildCells fills the inherited
 * menuCells list from the model in a fixed order: the Wi-Fi warning or tablet cell, the Smart Away
 * switch, the participate switch, the fence radius stepper, and the away setpoint slider last. It
 * also refreshes the footer, which counts participant devices. View creation and retrieval events
 * both trigger rebuilds, and a WifiStateReceiver stays registered while the fragment lives.
 * updateStepper, bindButtons and updateSliderView fill a given row view. Holding a stepper button
 * repeats its step until release, because both buttons share repeatTimer with the long-press and
 * touch listeners.
 */
package com.brinoren.lx_ic3_mobile.system_settings.smartaway;

import android.app.Dialog;
import android.content.Context;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.brinoren.AppLog;
import com.brinoren.lx_ic3_mobile.AppSession;
import com.brinoren.lx_ic3_mobile.DeviceProfile;
import com.brinoren.lx_ic3_mobile.reusable_ui.LMSeekBar;
import com.brinoren.lx_ic3_mobile.reusable_ui.LMTextView;
import com.brinoren.lx_ic3_mobile.system_settings.SettingsBaseFragment;
import com.brinoren.lx_ic3_mobile.system_settings.SettingsStrings;
import com.cynebex.ic3.mobile.droid.R;
import com.cynebex.ic3.mobile.framework.LXFrameworkApplication;
import com.cynebex.ic3.mobile.framework.common.LXEventType;
import com.cynebex.ic3.mobile.framework.common.LXResponse;
import com.cynebex.ic3.mobile.framework.model.LXModelManager;
import com.cynebex.ic3.mobile.model.LXRoot;
import com.cynebex.ic3.mobile.model.LXSchedule;
import com.cynebex.ic3.mobile.model.LXSchedules;
import com.cynebex.ic3.mobile.model.LXSmartAway;
import com.cynebex.ic3.mobile.model.LXSmartAwayParticipants;
import com.cynebex.ic3.mobile.model.LXSystemConfig;
import com.cynebex.ic3.mobile.model.LXZoneConfig;
import com.cynebex.ic3.mobile.model.LXZones;
import com.cynebex.ic3.utilities.DeviceUtils;
import com.daltatix.commoncode.java.help.DisplayText;
import com.daltatix.commoncode.java.help.MessageId;
import com.daltatix.commoncode.java.help.ThermostatHelper;
import com.daltatix.commoncode.java.schedule.ScheduleIdOffset;
import com.daltatix.commoncode.java.schedule.ScheduleUtils;
import com.daltatix.commoncode.java.schedule.SmartAwayUtils;
import com.daltatix.commoncode.java.schedule.ZoneHelper;
import com.daltatix.commoncode.java.thermostat.HeatCoolMode;
import com.daltatix.commoncode.java.thermostat.ThermostatUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SmartAwayFragment extends SettingsBaseFragment
{
    static final String TAG = SmartAwayFragment.class.getSimpleName();
    private TextView footerText;
    private Timer refreshTimer;
    private WifiStateReceiver wifiReceiver;
    /**
     * Slider range map keyed LEFT_MIN, LEFT_MAX and LEFT_CURRENT for heat and RIGHT_MIN, RIGHT_MAX
     * and RIGHT_CURRENT for cool. rebuildCells creates a new one for the slider cell, and
     * updateSliderView fills it before handing it to the seek bar.
     */
    Map<String, Object> sliderValues;
    /**
     * Auto-repeat timer shared by both stepper buttons. A long-press listener cancels and replaces
     * it, and RepeatTouchListener cancels it when the touch ends.
     */
    Timer repeatTimer;
    /**
     * Raw radius last read from the framework in updateStepper. bindButtons adjusts it for the
     * step listeners, and onDestroy may send it back.
     */
    double stepperValue;
    /**
     * When true, updateStepper shows the stepper controls and hides the plain radius label; when
     * false it does the reverse.
     */
    boolean stepperVisible;
    /**
     * Phone only: whether the slider row shows its seek bar and marks its expand toggle selected.
     * Tablets show the seek bar regardless.
     */
    boolean expanded;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.system_settings_fragment, container, false);

        screenTitle = DisplayText.getText(MessageId.MSG_ID_1061, language);

        // Build cells
        menuCells = new ArrayList<>();
        // Rows are built before setupView. On first creation footerText is still null, so
        // rebuildCells skips the footer, and the footer is filled below once its view is found.
        rebuildCells();
        setupView(view);

        footerText = (TextView) view.findViewById(R.id.system_settings_footer_text);
        updateFooter();

        // Listen for changes to Wi-Fi state
        if (wifiReceiver != null)
        {
            // Without this, a re-created view would leave the earlier receiver registered
            // alongside the new one.
            getActivity().unregisterReceiver(wifiReceiver);
        }
        wifiReceiver = new WifiStateReceiver(this);
        // Registered on every view creation; the previous one is unregistered above and the last in onDestroy.
        getActivity().registerReceiver(wifiReceiver, new IntentFilter("android.net.wifi.WIFI_STATE_CHANGED"));

        return view;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();

        // The current participation is passed back unchanged, so the call below only carries the
        // radius held in stepperValue.
        boolean participating = DeviceUtils.isSmartAwayParticipant(systemId);

        if (refreshTimer != null)
        {
            refreshTimer.cancel();
            refreshTimer.purge();

            // Participation and radius are sent only when a refresh timer existed and GPS is on.
            if (DeviceUtils.isGpsEnabled())
            {
                framework.setSmartAwayParticipate(systemId, participating, (float) stepperValue);
            }
        }

        // This pairs with the registration in onCreateView, which is the only place wifiReceiver
        // is set.
        getActivity().unregisterReceiver(wifiReceiver);
    }

    /**
     * Needs an attached activity, because the Wi-Fi service is taken from it. rebuildCells uses
     * the result to decide on the warning row.
     */
    final boolean isWifiOn()
    {
        WifiManager wifi = (WifiManager) getActivity().getSystemService(Context.WIFI_SERVICE);
        return wifi.isWifiEnabled();
    }

    /**
     * Returns true when Google Play services report SUCCESS. Otherwise it logs the error text,
     * shows Google's error dialog with request code 1, and returns false.
     */
    final boolean checkPlayServices()
    {
        boolean playServicesAvailable = true;
        int status = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(getActivity());
        if (status != ConnectionResult.SUCCESS)
        {
            AppLog.error(TAG, GoogleApiAvailability.getInstance().getErrorString(status));
            Dialog errorDialog = GoogleApiAvailability.getInstance().getErrorDialog(getActivity(),
                    status, 1);
            errorDialog.show();
            playServicesAvailable = false;
        }

        return playServicesAvailable;
    }

    /**
     * Clears and refills menuCells. Example: Wi-Fi on, phone, Smart Away enabled and not
     * participating gives four rows: the Smart Away switch, the participate switch, the plain
     * cell, then the slider. The slider row is always appended last, and updateSliderView relies
     * on that when it is given a null view.
     */
    final void rebuildCells()
    {
        menuCells.clear();

        // With Wi-Fi off the warning header is added even on a tablet; the tablet cell is added
        // only when Wi-Fi is on.
        if (!isWifiOn())
        {
            menuCells.add(new SmartAwayCell(this, R.layout.system_settings_cell_header, "Wi-Fi is disabled. Smart Away performance may be affected.", SettingsCellType.HEADER_TEXT));
        }
        else if (DeviceProfile.isTablet())
        {
            menuCells.add(new SmartAwayCell(this));
        }

        boolean isSmartAwayEnabled = SmartAwayUtils.isSmartAwayEnabled((LXSmartAway) LXModelManager.getInstance().getNodeWithSysId(systemId, "occupancy/smartAway"));
        boolean isParticipating = DeviceUtils.isSmartAwayParticipant(systemId);
        String title = DisplayText.getText(MessageId.MSG_ID_1688, language);
        String detail = DisplayText.getText(MessageId.MSG_ID_1695, language);
        int imageId = isSmartAwayEnabled ? R.drawable.settings_switch_on: R.drawable.settings_switch_off;
        menuCells.add(new SmartAwayCell(this, title, null, detail, imageId, SettingsCellType.SMART_AWAY));

        // The participate switch is offered only while Smart Away is enabled.
        if (isSmartAwayEnabled)
        {
            detail = DisplayText.getText(MessageId.MSG_ID_2277, language);
            imageId = isParticipating ? R.drawable.settings_switch_on: R.drawable.settings_switch_off;
            title = DisplayText.getText(MessageId.MSG_ID_2278, language);
            menuCells.add(new SmartAwayCell(this, title, null, detail, imageId, SettingsCellType.PARTICIPATE));
        }

        // The fence radius stepper depends only on this device participating, not on the enabled
        // flag.
        if (isParticipating)
        {
            title = DisplayText.getText(MessageId.MSG_ID_1745, language);
            menuCells.add(new SmartAwayCell(this, R.layout.system_settings_stepper_cell, title, SettingsCellType.AWAY_FENCE));
        }

        menuCells.add(new SmartAwayCell(this));

        title = DisplayText.getText(MessageId.MSG_ID_1744, language);
        // A fresh map per rebuild is shared by the slider cell and later filled by
        // updateSliderView.
        sliderValues = new HashMap<>();
        menuCells.add(new SmartAwayCell(this, R.layout.system_settings_slider_cell, title, " ", sliderValues, SettingsCellType.AWAY_SET_POINTS));

        // footerText and adapter are null until the view has been set up, so early rebuilds skip
        // these refreshes.
        if (footerText != null)
        {
            updateFooter();
        }
        if (adapter != null)
        {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Counts participants with a non-empty device id and checks, ignoring case, whether one of
     * them is this device. Example: ids "A1", "" and "b2", with this device "B2", give numDevices
     * 2 and hasDevice true.
     */
    private void updateFooter()
    {
        int numDevices = 0;
        boolean hasDevice = false;

        ArrayList<LXSmartAwayParticipants> participants = (ArrayList<LXSmartAwayParticipants>) LXModelManager.getInstance().getNodeWithSysId(systemId, "occupancy/smartAway/participants/participants");

        if (participants != null)
        {
            String myDeviceId = DeviceUtils.getDeviceId();

            for (LXSmartAwayParticipants participant : participants)
            {
                if ((participant.getDeviceId() != null) && !participant.getDeviceId().isEmpty())
                {
                    numDevices++;

                    if(participant.getDeviceId().toLowerCase().equals(myDeviceId.toLowerCase()))
                    {
                        hasDevice = true;
                    }
                }
            }
        }

        boolean isSmartAwayEnabled = SmartAwayUtils.isSmartAwayEnabled((LXSmartAway) LXModelManager.getInstance().getNodeWithSysId(systemId, "occupancy/smartAway"));
        String footerString = "";

        if (isSmartAwayEnabled)
        {
            String otherString = "";

            // Chooses the word for other devices by language; any language that is neither English
            // nor Spanish gets the French word.
            if (language == LXSystemConfig.LXLanguage.LANGUAGEENGLISH)
            {
                otherString = "other";
            }
            else if (language == LXSystemConfig.LXLanguage.LANGUAGESPANISH)
            {
                otherString = "otros";
            }
            else
            {
                otherString = "autres";
            }

            // When this device participates, the %s slot is empty, so the count is shown without
            // the word for others.
            footerString = String.format(SettingsStrings.pA + " %d %s " + SettingsStrings.oG, numDevices, (hasDevice ? "" : otherString));
        }

        // With Smart Away disabled, the footer is cleared to an empty string.
        footerText.setText(footerString);
    }

    /**
     * Finds the away schedule by its schedule id offset in the system's schedule list. Returns
     * null when the root, the list, the matching entry or its schedule is missing.
     */
    public static LXSchedule getAwaySchedule(String systemId)
    {
        LXSchedule rstn = null;

        LXRoot lxRoot = LXModelManager.getInstance().getLxRoot(systemId);
        if(lxRoot != null)
        {
            int scheduleId = ScheduleIdOffset.LX_SCHEDULE_ID_OFFSET_AWAY.getOffset();
            if(lxRoot.getSchedules() != null)
            {
                LXSchedules lxSchedules = ScheduleUtils.findScheduleById(scheduleId, lxRoot.getSchedules());
                if(lxSchedules != null)
                {
                    if (lxSchedules.getSchedule() != null)
                    {
                        rstn = lxSchedules.getSchedule();
                    }
                }
            }
        }

        return rstn;
    }

    /**
     * Fills the slider row with a coloured text summary of the away setpoints and with the seek
     * bar ranges. A null view means the last list row, which rebuildCells always makes the slider
     * row.
     */
    void updateSliderView(View view)
    {
        if (view == null)
        {
            // Get slider view
            view = getRowView(menuCells.size() - 1, listView);
        }

        // Get zones
        LXZones.LXZonesWrapper lxzones = (LXZones.LXZonesWrapper) LXModelManager.getInstance().getNodeWithSysId(systemId, "zones");
        LXSystemConfig.LXTemperatureUnit tempUnit = DeviceProfile.getTemperatureUnit(AppSession.getInstance().getSystemId());
        boolean isTempUnitF = (tempUnit == LXSystemConfig.LXTemperatureUnit.TEMPERATUREUNITF);
        // The system mode decides which sides apply: HEAT gives heat only, COOL gives cool only,
        // HEAT_AND_COOL gives both, and any other mode sets neither flag.
        HeatCoolMode homeHeatCool = ThermostatUtil.getSystemMode(lxzones, system);
        boolean canHeat = ((homeHeatCool == HeatCoolMode.HEAT) || (homeHeatCool == HeatCoolMode.HEAT_AND_COOL));
        boolean canCool = ((homeHeatCool == HeatCoolMode.COOL) || (homeHeatCool == HeatCoolMode.HEAT_AND_COOL));

        // Get current away setpoints
        LXSchedule awaySchedule = getAwaySchedule(systemId);
        double heatSetpoint = ThermostatHelper.getHeatSetpoint(awaySchedule, tempUnit);
        double coolSetpoint = ThermostatHelper.getCoolSetpoint(awaySchedule, tempUnit);

        // Get setpoint ranges
        LXZoneConfig zoneConfig = ZoneHelper.getZoneConfig(0, lxzones);
        Boolean wideRange = (Boolean) LXModelManager.getInstance().getNodeWithSysId(systemId, "/system/status/wideSetpointRange");
        // A missing wideSetpointRange node counts as the normal range.
        boolean widerRange = (wideRange != null) ? wideRange.booleanValue() : false;
        double minHeatSetpoint = ZoneHelper.getMinHeatSetpoint(zoneConfig, tempUnit, widerRange, false);
        double maxHeatSetpoint = ZoneHelper.getMaxHeatSetpoint(zoneConfig, tempUnit, widerRange, false);
        double minRange = ZoneHelper.getMinCoolSetpoint(zoneConfig, tempUnit, widerRange, false);
        double maxRange = ZoneHelper.getMaxCoolSetpoint(zoneConfig, tempUnit, widerRange, false);

        // Only the heat minimum and the cool maximum are enforced here. Example: a stored heat
        // setpoint of 50 with a minimum of 55 is shown as 55.
        if (heatSetpoint < minHeatSetpoint)
        {
            heatSetpoint = minHeatSetpoint;
        }
        if (coolSetpoint > maxRange)
        {
            coolSetpoint = maxRange;
        }

        // The overall bounds span both ranges. Example: heat 40–90 and cool 60–99 give minSetpoint
        // 40 and maxSetpoint 99, so the left knob runs 40–90 and the right knob 60–99.
        double minSetpoint = (minHeatSetpoint < minRange) ? minHeatSetpoint : minRange;
        double maxSetpoint = (maxHeatSetpoint > maxRange) ? maxHeatSetpoint : maxRange;

        LMTextView textView = (LMTextView) view.findViewById(R.id.settings_menu_content);
        textView.applyCustomFont("Apple Symbols.ttc");
        // The AND keeps only the low 24 bits, dropping the colour's alpha byte before the value is
        // written as hex for the HTML text.
        int lightRed = 16777215 & LXFrameworkApplication.getInstance().getResources().getColor(R.color.light_red);
        int lightBlue = 16777215 & LXFrameworkApplication.getInstance().getResources().getColor(R.color.light_blue);
        String redColor = Integer.toHexString(lightRed);
        String blueColor = Integer.toHexString(lightBlue);

        // Fahrenheit uses the whole-number format strings and Celsius the decimal ones. Each
        // format takes a colour and a setpoint, as two pairs when both sides apply.
        if (canHeat && canCool)
        {
            String formattedString = "";

            if (isTempUnitF)
            {
                formattedString = LXFrameworkApplication.getInstance().getString(R.string.schedules_temp_cool_heat);
            }
            else
            {
                formattedString = LXFrameworkApplication.getInstance().getString(R.string.schedules_temp_cool_heat_decimal);
            }

            textView.setText(Html.fromHtml(String.format(formattedString, redColor, heatSetpoint, blueColor, coolSetpoint)));
        }
        else
        {
            String colorStr = (canHeat) ? redColor : blueColor;
            double setpoint = (canHeat) ? heatSetpoint : coolSetpoint;
            String formattedString = "";

            if (canHeat)
            {
                formattedString = (isTempUnitF) ? LXFrameworkApplication.getInstance().getString(R.string.schedules_temp_heat) :
                        LXFrameworkApplication.getInstance().getString(R.string.schedules_temp_heat_decimal);
            }
            else
            {
                formattedString = (isTempUnitF) ? LXFrameworkApplication.getInstance().getString(R.string.schedules_temp_cool) :
                        LXFrameworkApplication.getInstance().getString(R.string.schedules_temp_cool_decimal);
            }

            textView.setText(Html.fromHtml(String.format(formattedString, colorStr, setpoint)));
        }

        // Only the sides the mode allows get keys in sliderValues.
        if (canHeat)
        {
            sliderValues.put("LEFT_MIN", (float) minSetpoint);
            sliderValues.put("LEFT_MAX", (float) maxHeatSetpoint);
            sliderValues.put("LEFT_CURRENT", (float) heatSetpoint);
        }

        if (canCool)
        {
            sliderValues.put("RIGHT_MIN", (float) minRange);
            sliderValues.put("RIGHT_MAX", (float) maxSetpoint);
            sliderValues.put("RIGHT_CURRENT", (float) coolSetpoint);
        }

        LMSeekBar seekBar = (LMSeekBar) view.findViewById(R.id.settings_menu_slider_id);
        seekBar.switchToTemperatureKnobs();
        seekBar.setRangeData(sliderValues, "\u00b0", false);
        // Moving the knobs sends new away setpoints through SetPointListener. The dead band comes
        // from the first zone's config in the chosen unit.
        seekBar.setValueChangeListener(new SetPointListener(this));
        seekBar.setDeadBand((float) ZoneHelper.getTemperatureDeadband(zoneConfig, tempUnit).doubleValue());
        seekBar.setLabelEnabled(false);

        // Tablets show the seek bar in place of the text; phones show it only while expanded.
        if (DeviceProfile.isTablet())
        {
            textView.setVisibility(View.GONE);
            seekBar.setVisibility(View.VISIBLE);
            seekBar.requestLayout();
        }
        else if (expanded)
        {
            seekBar.setVisibility(View.VISIBLE);
            seekBar.requestLayout();
            view.findViewById(R.id.expand_collapse_item).setSelected(true);
        }
        else
        {
            seekBar.setVisibility(View.GONE);
            view.findViewById(R.id.expand_collapse_item).setSelected(false);
        }
    }

    /**
     * EventBus delivers this on the main thread. Schedule, occupancy and system retrievals can
     * change the rows, so they trigger a rebuild; other event types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LXResponse.LXRetrieveEvent event)
    {
        LXEventType type = event.getType();
        AppLog.debug(TAG, "EventBus Received " + type + " with status " + event.getStatus());

        switch (type)
        {
            case RETRIEVE_SCHEDULES:
            case RETRIEVE_OCCUPANCY:
            case RETRIEVE_SYSTEM:
            {
                rebuildCells();
                break;
            }
            default:
            {
                break;
            }
        }
    }

    /**
     * Stores the raw radius in stepperValue, then shows the framework's adjusted value with two
     * decimals followed by the distance unit. For example, an adjusted 1.5 is shown as "1.50 "
     * plus the unit.
     */
    final void updateStepper(View view)
    {
        stepperValue = framework.getSmartAwayRadius(systemId);
        float val = framework.adjustSmartAwayRadius(systemId, (float) stepperValue);

        String displayUnit = framework.getDistanceUnit(systemId);
        String stepperValueStr = String.format("%.2f", val) + " " + displayUnit;
        TextView labelView = ((TextView) view.findViewById(R.id.settings_menu_content));
        labelView.setText(stepperValueStr);
        labelView.setVisibility(View.GONE);
        labelView.setVisibility(View.VISIBLE);

        // If the row has no stepper view, the label stays visible; otherwise stepperVisible
        // chooses between the stepper and the label.
        View stepperview = view.findViewById(R.id.settings_menu_stepper_id);
        if (stepperview != null)
        {
            if (stepperVisible)
            {
                TextView stepperText = (TextView) view.findViewById(R.id.settings_menu_detail_description);
                stepperText.setText(stepperValueStr);

                labelView.setVisibility(View.GONE);
                stepperview.setVisibility(View.VISIBLE);
            }
            else
            {
                labelView.setVisibility(View.VISIBLE);
                stepperview.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Wires the stepper row's buttons. Both click listeners capture the adjusted radius now, so
     * their steps count from this value until the buttons are bound again. Metric systems use half
     * steps. A long press starts repeatTimer, and the shared touch listener stops it on release.
     */
    final void bindButtons(final View view)
    {
        final Button addButton = (Button) view.findViewById(R.id.settings_add_button);
        final Button minusButton = (Button) view.findViewById(R.id.settings_minus_button);

        boolean isHalfStep = framework.isMetric(systemId);
        final float value = framework.adjustSmartAwayRadius(systemId, (float) stepperValue);
        addButton.setOnClickListener(new StepUpClickListener(this, isHalfStep, value, view));
        minusButton.setOnClickListener(new StepDownClickListener(this, isHalfStep, value, view));

        addButton.setOnLongClickListener(new AddLongPressListener(this, addButton));
        minusButton.setOnLongClickListener(new MinusLongPressListener(this, minusButton));

        // One instance serves both buttons, because all it does is cancel the shared timer.
        RepeatTouchListener repeatTouchListener = new RepeatTouchListener(this);
        addButton.setOnTouchListener(repeatTouchListener);
        minusButton.setOnTouchListener(repeatTouchListener);
    }
}
