/*
 * Builds and drives the humidity settings list for one system. buildItems assembles the menu cells
 * from the zone, system and schedule configuration, and selectCurrentMode places the check-marks
 * through selectItem. The active mode is held in humidityMode. ItemClickListener changes it and
 * then calls buildItems again, and onEvent reloads it from the schedule period when zone, schedule
 * or system data arrives. selectedPositions keeps one current selection per radio group and is
 * reset on every rebuild. The two slider setup methods configure LMSeekBar cells and attach
 * listeners that write set-points and the dew point offset back through framework.
 */
package com.brinoren.lx_ic3_mobile.system_settings.humidity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brinoren.AppLog;
import com.brinoren.lx_ic3_mobile.AppSession;
import com.brinoren.lx_ic3_mobile.DeviceProfile;
import com.brinoren.lx_ic3_mobile.reusable_ui.ArrowVisibility;
import com.brinoren.lx_ic3_mobile.reusable_ui.LMSeekBar;
import com.brinoren.lx_ic3_mobile.system_settings.MenuCell;
import com.brinoren.lx_ic3_mobile.system_settings.MenuListHelper;
import com.brinoren.lx_ic3_mobile.system_settings.SettingsBaseFragment;
import com.brinoren.lx_ic3_mobile.system_settings.SettingsStrings;
import com.brinoren.lx_ic3_mobile.system_settings.lookup.SystemLookup;
import com.cynebex.ic3.mobile.droid.R;
import com.cynebex.ic3.mobile.framework.LXFrameworkApplication;
import com.cynebex.ic3.mobile.framework.common.LXEventType;
import com.cynebex.ic3.mobile.framework.common.LXResponse;
import com.cynebex.ic3.mobile.framework.model.LXModelManager;
import com.cynebex.ic3.mobile.model.LXPeriod;
import com.cynebex.ic3.mobile.model.LXSystemConfig;
import com.cynebex.ic3.mobile.model.LXSystemConfig.LXDehumidificationMode;
import com.cynebex.ic3.mobile.model.LXSystemConfig.LXHumidificationMode;
import com.cynebex.ic3.mobile.model.LXZoneConfig;
import com.daltatix.commoncode.java.deviceparam.DeviceType;
import com.daltatix.commoncode.java.deviceparam.DeviceData;
import com.daltatix.commoncode.java.deviceparam.ParamInfoParser;
import com.daltatix.commoncode.java.deviceparam.ParameterId;
import com.daltatix.commoncode.java.help.DehumidifierSupport;
import com.daltatix.commoncode.java.help.DisplayText;
import com.daltatix.commoncode.java.help.MessageId;
import com.daltatix.commoncode.java.humidity.DehumidificationHelper;
import com.daltatix.commoncode.java.schedule.ZoneHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HumidityControlFragment extends SettingsBaseFragment {
    public static final String TAG = HumidityControlFragment.class.getSimpleName();
    /**
     * Stays null until the first buildItems loads it from the schedule period. After that it is
     * kept across rebuilds, so a mode chosen in ItemClickListener survives the rebuild that
     * follows it.
     */
    LXPeriod.LXHumidityMode humidityMode;
    /**
     * Looked up by cell type to find list positions for check-marks. buildItems replaces it with a
     * fresh empty map on each build. A missing entry falls back to position 0 in
     * selectCurrentMode, or ends in the logged catch in the two select-mode methods.
     */
    Map<HumidityCellType, Integer> itemPositions;
    private boolean canHumidify;
    private boolean canDehumidify;
    /**
     * Reassigned only when the dew point toggle is built. It decides whether humidifying modes
     * also get the set-point slider.
     */
    private boolean dewPointEnabled;
    /**
     * Holds one entry per radio group, indexed by a cell's getExtraFlags() minus one. Each entry
     * is that group's selected list position, or -1 when nothing is selected.
     */
    int[] selectedPositions;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.system_settings_fragment, container, false);

        screenTitle = SettingsStrings.humidityTitle;
        menuCells = new ArrayList<>();

        // buildItems must run before refreshSelection, because it loads humidityMode, which
        // selectCurrentMode switches on and which would otherwise still be null.
        buildItems();
        setupView(view);
        // buildItems refreshes the selection itself only when adapter is non-null, so this call
        // covers the build that ran without one.
        refreshSelection();

        listView.setOnItemClickListener(new ItemClickListener(this));

        return view;
    }

    /**
     * Build the list of menu cells from systemId and humidityMode
     * <p/>
     * Control ......................................................... always
     * Title
     * Off radio button
     * Humidify radio button ........................................ only if humidification is supported
     * Dehumidify radio button ...................................... only if dehumidification is supported
     * Humidify &amp; dehumidify radio button ...................... only if both are supported
     * <p/>
     * Humidification .................................................. only if supported AND humidifying
     * HEADER
     * Normal button
     * Max button
     * <p/>
     * Dehumidification ................................................ only if supported AND dehumidifying
     * HEADER
     * Note
     * Normal button
     * Max button
     * Climate IQ button
     * Overcooling Header
     * Seekbar
     * <p/>
     * Dew Point Toggle
     * Set Point Header
     * Set Point Slider
     */
    final void buildItems() {
        // Every build starts from an empty list and clears all three groups to -1. Positions from
        // the previous list could point at cells that have moved or no longer exist.
        menuCells.clear();
        itemPositions = new HashMap<>();
        selectedPositions = new int[3];
        for (int i = 0; i < selectedPositions.length; i++) selectedPositions[i] = -1;

        // Both flags come from the zone config and decide which mode radio buttons exist. The
        // combined button is added only when both are true.
        LXZoneConfig config = SystemLookup.getZoneConfig(systemId);
        canHumidify = DehumidificationHelper.getHumidificationOption(config);
        canDehumidify = DehumidificationHelper.getDehumidificationOption(config);

        menuCells.add(new HumidityCell(this, HumidityCellType.NULL, SettingsStrings.humidityControlHeader));
        menuCells.add(new HumidityCell(this, HumidityCellType.CONTROL_OFF, SettingsStrings.offLabel, null, false, 1));
        if (canHumidify) {
            menuCells.add(new HumidityCell(this, HumidityCellType.CONTROL_HUMIDIFY, SettingsStrings.humidifyLabel, null, false, 1));
        }
        if (canDehumidify) {
            menuCells.add(new HumidityCell(this, HumidityCellType.CONTROL_DEHUMIDIFY, SettingsStrings.dehumidifyLabel, null, false, 1));
        }
        if (canHumidify && canDehumidify) {
            menuCells.add(new HumidityCell(this, HumidityCellType.CONTROL_HUMIDIFY_DEHUMIDIFY, SettingsStrings.humidifyDehumidifyLabel, null, false, 1));
        }

        // The mode is read from the schedule period only while it is unset. Otherwise the mode
        // last chosen or received is kept.
        if (humidityMode == null) {
            LXPeriod period = SystemLookup.getSchedulePeriod(systemId);
            humidityMode = DehumidificationHelper.getPeriodHumidityMode(period);
        }

        // levels is the trailing argument given to the dehumidification choices. It is 3 when the
        // humidification choices were added with 2, and 2 otherwise. For example, mode BOTH with
        // humidification supported gives humidification 2 and dehumidification 3.
        int levels = 2;
        // Add Humidifier Choices
        boolean humidifyOn = humidityMode == LXPeriod.LXHumidityMode.HUMIDITYMODEHUMIDIFY ||
                humidityMode == LXPeriod.LXHumidityMode.HUMIDITYMODEBOTH;
        // Humidification choices need support in the zone config and a mode that includes
        // humidifying; HUMIDIFY or BOTH qualifies.
        if (canHumidify && humidifyOn) {
            levels = 3;
            menuCells.add(new HumidityCell(this, HumidityCellType.HUMIDIFICATION_HEADER, SettingsStrings.humidificationHeader));
            menuCells.add(new HumidityCell(this, HumidityCellType.HUMIDIFICATION_NORMAL, SettingsStrings.normalLabel, SettingsStrings.humidificationNormalDetail, false, 2));
            menuCells.add(new HumidityCell(this, HumidityCellType.HUMIDIFICATION_MAX, SettingsStrings.maxLabel, SettingsStrings.humidificationMaxDetail, false, 2));
        }
        // Add Dehumidifier Choices
        boolean dehumidifyOn = humidityMode == LXPeriod.LXHumidityMode.HUMIDITYMODEDEHUMIDIFY ||
                humidityMode == LXPeriod.LXHumidityMode.HUMIDITYMODEBOTH;

        LXSystemConfig systemConfig = SystemLookup.getSystemConfig(systemId);
        // A system whose options report an enhanced dehumidifier gets no dehumidification section,
        // even when the mode includes dehumidifying. A null system config counts as not
        // commercial.
        boolean isCommercialSystem = systemConfig != null && DehumidificationHelper.hasEnhancedDehumidifier(systemConfig.getOptions());
        if (canDehumidify && dehumidifyOn && !isCommercialSystem) {
            menuCells.add(new HumidityCell(this, HumidityCellType.DEHUMIDIFICATION_HEADER, SettingsStrings.dehumidificationHeader));

            // Only show this message if the system does not contain a central zone
            boolean hasCentralZone = false;
            // Central zoning can be checked only when the zone API exists. Without it,
            // hasCentralZone stays false and the note is shown.
            boolean isSystemPaired = !(LXFrameworkApplication.getInstance().getZoneApi() == null);
            if (isSystemPaired) {
                hasCentralZone = ZoneHelper.isCentralZoning(
                        framework.getSystem(systemId));
            }
            if (!hasCentralZone) {
                menuCells.add(new HumidityCell(this, HumidityCellType.DEHUMIDIFICATION_NOTE, SettingsStrings.dehumidificationNote));
            }

            // Normal requires enhanced dehumidification to be inactive, and Climate IQ requires it
            // to be active. The Max choice, if any, is added between them.
            if (DehumidificationHelper.isEnhancedDehumidificationInactive(SystemLookup.getSystemOptions(systemId))) {
                menuCells.add(new HumidityCell(this, HumidityCellType.DEHUMIDIFICATION_NORMAL, SettingsStrings.normalLabel, SettingsStrings.dehumidificationNormalDetail, false, levels));
            }
            addEnhancedDehumidificationItem(levels);
            if (DehumidificationHelper.isEnhancedDehumidificationActive(SystemLookup.getSystemOptions(systemId))) {
                menuCells.add(new HumidityCell(this, HumidityCellType.DEHUMIDIFICATION_CLIMATE_IQ, SettingsStrings.climateIqLabel, SettingsStrings.climateIqDetail, false, levels));
            }
            // Overcooling items are added only from here, so they appear only inside the
            // dehumidification section.
            addOvercoolingItems();
        }

        // DEW-POINT TOGGLE
        boolean showDewPoint = (humidityMode == LXPeriod.LXHumidityMode.HUMIDITYMODEHUMIDIFY ||
                humidityMode == LXPeriod.LXHumidityMode.HUMIDITYMODEBOTH) &&
                DehumidificationHelper.isSystemSupported(framework.getSystem(AppSession.getInstance().getSystemId()));
        // The toggle needs a humidifying mode and support reported for the system whose id
        // AppSession holds.
        if (showDewPoint) {
            // An empty cell of type NULL sits before the toggle as a spacer.
            menuCells.add(new HumidityCell(this, HumidityCellType.NULL, ""));
            LXSystemConfig.LXHumidificationMode mode = (LXSystemConfig.LXHumidificationMode)
                    LXModelManager.getInstance().getNodeWithSysId(systemId, "/system/config/humidificationMode");
            // Both the plain and the precision dew point humidification modes count as enabled,
            // and either one gives the switch-on drawable.
            dewPointEnabled =
                    mode == LXSystemConfig.LXHumidificationMode.HUMIDIFICATIONMODEDEWPOINT ||
                            mode == LXSystemConfig.LXHumidificationMode.HUMIDIFICATIONMODEPRECISIONDEWPOINT;
            menuCells.add(new HumidityCell(this, HumidityCellType.DEW_POINT, SettingsStrings.dewPointLabel, SettingsStrings.dewPointDetail,
                    dewPointEnabled ? R.drawable.settings_switch_on : R.drawable.settings_switch_off));
        }
        // SLIDERS
        if ((humidityMode == LXPeriod.LXHumidityMode.HUMIDITYMODEDEHUMIDIFY) ||
                (humidifyOn && !dewPointEnabled)) {
            // The set-point slider appears for dehumidify-only, and for humidify or both only
            // while dew point is not enabled. For example, BOTH with HUMIDIFICATIONMODEDEWPOINT
            // gets the toggle but no slider, and OFF gets neither.
            menuCells.add(new HumidityCell(this, HumidityCellType.SET_POINT_HEADER, SettingsStrings.setPointHeader));
            menuCells.add(new HumidityCell(this, HumidityCellType.SET_POINT_SLIDER, null, null, 0));
        }

        // Notify system of new data
        if (adapter != null) {
            // Once an adapter exists it must be told the list changed. Check-marks are reapplied
            // because selectedPositions was reset at the top of this method.
            adapter.notifyDataSetChanged();
            // Add check-marks
            refreshSelection();
        }
    }

    /**
     * Adds the overcooling header and slider unless the configured dehumidification mode, or the
     * helper's default, is MEDIUM. Even then the helper must report overcooling for the system's
     * temperature unit.
     */
    private void addOvercoolingItems() {
        LXSystemConfig config = SystemLookup.getSystemConfig(systemId);
        LXDehumidificationMode dehumidificationMode = DehumidificationHelper.getDehumidificationModeOrDefault(config);
        if (dehumidificationMode != LXDehumidificationMode.DEHUMIDIFICATIONMODEMEDIUM) {
            if (DehumidificationHelper.hasEnhancedDehumidificationOvercooling(config, DeviceProfile.getTemperatureUnit(systemId))) {
                String header = DisplayText.getText(MessageId.MSG_ID_2314, language);
                menuCells.add(new HumidityCell(this, HumidityCellType.OVERCOOLING_HEADER, header));
                menuCells.add(new HumidityCell(this, HumidityCellType.OVERCOOLING_SLIDER, null, null, 0));
            }
        }
    }

    /**
     * Reapplies every check-mark from humidityMode and the stored humidification and
     * dehumidification modes.
     */
    private void refreshSelection() {
        selectCurrentMode();
    }

    /**
     * Selects the current Humidity mode
     * selected item is: Off, Humidify, Dehumidify,or Humidify|Dehumidify
     */
    private void selectCurrentMode() {
        // A null humidityMode makes this switch throw, so buildItems must have loaded it first. A
        // mode radio without a recorded position falls back to position 0, the header cell added
        // first. HUMIDIFY also marks the humidification choice, DEHUMIDIFY the dehumidification
        // choice, and BOTH marks both.
        switch (humidityMode) {
            case HUMIDITYMODEOFF:
                selectItem(itemPositions.get(HumidityCellType.CONTROL_OFF) != null ?
                        itemPositions.get(HumidityCellType.CONTROL_OFF) : 0);
                break;
            case HUMIDITYMODEHUMIDIFY:
                selectItem(itemPositions.get(HumidityCellType.CONTROL_HUMIDIFY) != null ?
                        itemPositions.get(HumidityCellType.CONTROL_HUMIDIFY) : 0);
                selectHumidificationMode(null);
                break;
            case HUMIDITYMODEDEHUMIDIFY:
                selectItem(itemPositions.get(HumidityCellType.CONTROL_DEHUMIDIFY) != null ?
                        itemPositions.get(HumidityCellType.CONTROL_DEHUMIDIFY) : 0);
                selectDehumidificationMode(null);
                break;
            case HUMIDITYMODEBOTH:
                selectItem(itemPositions.get(HumidityCellType.CONTROL_HUMIDIFY_DEHUMIDIFY) != null ?
                        itemPositions.get(HumidityCellType.CONTROL_HUMIDIFY_DEHUMIDIFY) : 0);
                selectHumidificationMode(null);
                selectDehumidificationMode(null);
                break;
        }
    }

    /**
     * Adds at most one Max choice, labelled by support level. ENHANCED_DEHUM_SUPPORTED gets the
     * message-id wording, MAX_SUPPORTED gets the plain Max label, and any other level adds
     * nothing. In that last case a stored HIGH mode has no cell to mark.
     */
    private void addEnhancedDehumidificationItem(int levels) {
        DehumidifierSupport support = DehumidificationHelper.getDehumidSupportLevel(
                SystemLookup.getSystemOptions(systemId), SystemLookup.getSystemStatus(systemId));
        if (support == DehumidifierSupport.ENHANCED_DEHUM_SUPPORTED) {
            String text = DisplayText.getText(MessageId.MSG_ID_2312, language);
            String detail = DisplayText.getText(MessageId.MSG_ID_2313, language);
            menuCells.add(new HumidityCell(this, HumidityCellType.DEHUMIDIFICATION_MAX, text, detail, false, levels));
        } else if (support == DehumidifierSupport.MAX_SUPPORTED) {
            menuCells.add(new HumidityCell(this, HumidityCellType.DEHUMIDIFICATION_MAX, SettingsStrings.maxLabel, SettingsStrings.dehumidificationMaxDetail, false, levels));
        }
    }

    /**
     * The offset comes from the Dew_Point_Adjustment parameter in the system's equipment list. It
     * is parsed from the version string and truncated toward zero, so "4.8" gives 4 and "-2.5"
     * gives -2. A missing parameter leaves 0, and an unparsable string is logged and also leaves
     * 0.
     */
    void setupDewPointSlider(LMSeekBar seekBar) {
        ArrayList equipments = (ArrayList)
                LXModelManager.getInstance().getNodeWithSysId(systemId, "equipments/equipments");

        DeviceData deviceParam = ParamInfoParser.getEquipParamInfo(equipments,
                ParameterId.lx_parameter_id_Dew_Point_Adjustment.getPid(), DeviceType.SYSTEM,
                language, DeviceProfile.getTemperatureUnit(systemId));
        int dewPointOffset = 0;
        if (deviceParam != null) {
            String dataVer = deviceParam.getVersion();
            try {
                dewPointOffset = Double.valueOf(Double.parseDouble(dataVer)).intValue();
            } catch (NumberFormatException nfe) {
                AppLog.error(TAG, "Wrong param for dew point", nfe);
            }
        }
        // Uses one left knob from -15 to 15 with a percent suffix. Moves go to
        // DewPointChangeListener, which sends them as whole numbers.
        seekBar.setKnobNum(ArrowVisibility.LEFT_ONLY);
        seekBar.setLeftMin(-15.0F);
        seekBar.setLeftMax(15.0F);
        seekBar.setLeftValue(dewPointOffset);
        seekBar.setAppendUnit("%");
        seekBar.setShowButtonNum(true);
        seekBar.setValueChangeListener(new DewPointChangeListener(this));
    }

    /**
     * A null mode is read from the system config, falling back to the helper's default. If the
     * matching cell has no recorded position, unboxing null for selectItem throws, and the catch
     * only logs it. This lets the method run when the dehumidification section is hidden.
     */
    private void selectDehumidificationMode(LXDehumidificationMode mode) {
        if (mode == null) {
            LXSystemConfig config = SystemLookup.getSystemConfig(systemId);
            mode = DehumidificationHelper.getDehumidificationModeOrDefault(config);
        }
        try {
            switch (mode) {
                case DEHUMIDIFICATIONMODEMEDIUM:
                    selectItem(itemPositions.get(HumidityCellType.DEHUMIDIFICATION_NORMAL));
                    break;
                case DEHUMIDIFICATIONMODEHIGH:
                    selectItem(itemPositions.get(HumidityCellType.DEHUMIDIFICATION_MAX));
                    break;
                case DEHUMIDIFICATIONMODEAUTO:
                    selectItem(itemPositions.get(HumidityCellType.DEHUMIDIFICATION_CLIMATE_IQ));
                    break;
            }
        } catch (Exception e) {
            AppLog.debug(TAG, "== Dehumidity Control Panel is Missing.");
        }
    }

    /**
     * Dew point modes share rows with their base modes: BASIC and DEWPOINT mark Normal, and
     * PRECISION and PRECISIONDEWPOINT mark Max. Missing rows end in the logged catch, as in
     * selectDehumidificationMode.
     */
    private void selectHumidificationMode(LXHumidificationMode mode) {
        if (mode == null) {
            LXSystemConfig config = SystemLookup.getSystemConfig(systemId);
            mode = DehumidificationHelper.getHumidificationModeOrDefault(config);
        }
        try {
            switch (mode) {
                case HUMIDIFICATIONMODEBASIC:
                    selectItem(itemPositions.get(HumidityCellType.HUMIDIFICATION_NORMAL));
                    break;
                case HUMIDIFICATIONMODEPRECISION:
                    selectItem(itemPositions.get(HumidityCellType.HUMIDIFICATION_MAX));
                    break;
                case HUMIDIFICATIONMODEDEWPOINT:
                    selectItem(itemPositions.get(HumidityCellType.HUMIDIFICATION_NORMAL));
                    break;
                case HUMIDIFICATIONMODEPRECISIONDEWPOINT:
                    selectItem(itemPositions.get(HumidityCellType.HUMIDIFICATION_MAX));
                    break;
            }
        } catch (Exception e) {
            AppLog.debug(TAG, "== Humidity Control Panel is Missing.");
        }
    }

    /**
     * Cells whose getExtraFlags() is 0 or less belong to no group and are ignored. For the others,
     * MenuListHelper receives the group's previous selection, and its return value is stored as
     * the group's new selection.
     */
    private void selectItem(int position) {
        MenuCell cell = menuCells.get(position);
        int selectionLevels = cell.getExtraFlags();
        if (selectionLevels > 0) {
            selectedPositions[selectionLevels - 1] =
                    MenuListHelper.selectItem(listView, null, position, menuCells, selectedPositions[selectionLevels - 1]);
        }
    }

    /**
     * Set up seek bar for the humidity range or setpoint
     *
     * @param humidityRange slider
     */
    void setupHumidityRangeSlider(LMSeekBar humidityRange) {
        // The knob choice follows humidityMode. BOTH uses two knobs, HUMIDIFY the left one, and
        // anything else, OFF included, the right one.
        ArrowVisibility knobType;
        if (humidityMode == LXPeriod.LXHumidityMode.HUMIDITYMODEBOTH) {
            knobType = ArrowVisibility.BOTH;
        } else if (humidityMode == LXPeriod.LXHumidityMode.HUMIDITYMODEHUMIDIFY) {
            knobType = ArrowVisibility.LEFT_ONLY;
        } else {
            knobType = ArrowVisibility.RIGHT_ONLY;
        }
        // The left knob's range comes from the humidification limits and the right knob's from the
        // dehumidification limits, all truncated to int. Both current values come from the
        // schedule period.
        int minValue = DehumidificationHelper.getMinHumiditySetpoint(SystemLookup.getZoneConfig(systemId)).intValue();
        int maxValue = DehumidificationHelper.getMaxHumiditySetpoint(SystemLookup.getZoneConfig(systemId)).intValue();
        int minValue2 = DehumidificationHelper.getMinDehumiditySetpoint(SystemLookup.getZoneConfig(systemId)).intValue();
        int maxValue2 = DehumidificationHelper.getMaxDehumiditySetpoint(SystemLookup.getZoneConfig(systemId)).intValue();

        humidityRange.setKnobNum(knobType);
        humidityRange.setLeftMin(minValue);
        humidityRange.setLeftMax(maxValue);
        humidityRange.setLeftValue(DehumidificationHelper.getHumiditySetpointLow(SystemLookup.getSchedulePeriod(systemId)).floatValue());
        humidityRange.setRightMin(minValue2);
        humidityRange.setRightMax(maxValue2);
        humidityRange.setRightValue(DehumidificationHelper.getHumiditySetpointHigh(SystemLookup.getSchedulePeriod(systemId)).floatValue());
        humidityRange.setDeadBand(DehumidificationHelper.getHumidityDeadband(SystemLookup.getZoneConfig(systemId)).floatValue());

        humidityRange.setShowDecimals(false);
        humidityRange.setLabelEnabled(true);
        humidityRange.setAppendUnit("%");
        humidityRange.setShowButtonNum(true);
        if (knobType == ArrowVisibility.BOTH) {
            // Min and max labels are shown only in the two-knob layout.
            humidityRange.setShowMinMaxLabel(true);
        }
        // Set listener after setting the values
        humidityRange.setValueChangeListener(new HumidityRangeChangeListener(this, knobType));
        // Toggle the visibility to force the slider to redraw
        humidityRange.setVisibility(View.GONE);
        humidityRange.setVisibility(View.VISIBLE);
    }

    /**
     * EventBus delivers this on the main thread. Zone, schedule and system retrievals all reload
     * humidityMode from the schedule period and rebuild the list, which replaces a mode chosen
     * locally. Other event types are only logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LXResponse.LXRetrieveEvent event) {
        LXEventType type = event.getType();
        AppLog.debug(TAG, "EventBus Received " + type + " with status " + event.getStatus());
        switch (type) {
            case RETRIEVE_ZONE:
            case RETRIEVE_SCHEDULES:
            case RETRIEVE_SYSTEM:
                LXPeriod period = SystemLookup.getSchedulePeriod(systemId);
                humidityMode = DehumidificationHelper.getPeriodHumidityMode(period);
                buildItems();
                break;
            default:
                break;
        }
    }

    static String placeholder = "";
}
