/*
 * Builds the setpoint settings list from the equipment nodes in the model and rebuilds it whenever
 * a retrieve event arrives on the main thread. Cell listeners call applySettingToggle or
 * applySetPoints, which send the change through framework and raise the commissioning and publish
 * flags. Every flag setter ends in updateWaitDialog, so the dialog follows the combined flags.
 * System events clear those flags. A 180-second timer, or destroying the fragment, exits
 * commissioning and closes the dialog through TimeoutPostRunnable.
 */
package com.brinoren.lx_ic3_mobile.system_settings.listeners;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brinoren.AppLog;
import com.brinoren.lx_ic3_mobile.DeviceProfile;
import com.brinoren.lx_ic3_mobile.reusable_ui.LoginLoadingDialog;
import com.brinoren.lx_ic3_mobile.system_settings.SettingsBaseFragment;
import com.brinoren.lx_ic3_mobile.system_settings.SettingsStrings;
import com.cynebex.ic3.mobile.droid.R;
import com.cynebex.ic3.mobile.framework.LXFrameworkApplication;
import com.cynebex.ic3.mobile.framework.common.LXEventType;
import com.cynebex.ic3.mobile.framework.common.LXResponse;
import com.cynebex.ic3.mobile.framework.model.LXModelManager;
import com.cynebex.ic3.mobile.model.LXRoot;
import com.cynebex.ic3.mobile.model.LXRsbusEquipments;
import com.cynebex.ic3.mobile.model.LXSystemConfig;
import com.cynebex.ic3.mobile.model.LXSystemStatus;
import com.cynebex.ic3.mobile.model.LXZones;
import com.daltatix.commoncode.java.help.DisplayText;
import com.daltatix.commoncode.java.help.Feature;
import com.daltatix.commoncode.java.help.FeatureAvailability;
import com.daltatix.commoncode.java.help.MessageId;
import com.daltatix.commoncode.java.deviceparam.AddressInfo;
import com.daltatix.commoncode.java.deviceparam.DeviceData;
import com.daltatix.commoncode.java.deviceparam.DeviceParamInfo;
import com.daltatix.commoncode.java.thermostat.SetpointMode;
import com.daltatix.commoncode.java.thermostat.ThermostatUtil;
import com.daltatix.commoncode.java.schedule.ZoneHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Settings screen for setpoint options. It builds a list of cells from the equipment nodes and
 * sends changes through framework. A wait dialog stays up while any of five pending flags is
 * set.
 */
public class SetPointSettingsFragment extends SettingsBaseFragment {
    private static final String TAG = SetPointSettingsFragment.class.getSimpleName();
    private final int defaultIndex;
    private final int maxAttempts;
    private Timer refreshTimer;
    /**
     * Last left and right balance points read from the device, as truncated whole numbers;
     * applySetPoints sends only the sides whose slider value differs from these.
     */
    private float auxLeftSetPoint;
    private float auxRightSetPoint;
    /**
     * Last left (freezing alert) and right (heat alert) values read for the safety slider, kept
     * with decimals and compared the same way in applySetPoints.
     */
    private float safetyLeftSetPoint;
    private float safetyRightSetPoint;
    /**
     * Index in menuCells of the checked heat pump mode cell; set only when the heat pump section
     * is built.
     */
    int heatPumpSectionStart;
    /**
     * Maps each actionable cell type to its position in menuCells; rebuilt from empty on every
     * rebuildItems call.
     */
    Map<SetPointType, Integer> itemIndexByType;
    private boolean rsbusModeChanged;
    private boolean auxBusy;
    private boolean safetyBusy;
    boolean publishPending;
    /**
     * True from showWaitDialog until the dialog is hidden; it stops updateWaitDialog from opening
     * a second dialog.
     */
    boolean waitDialogShown;
    private boolean commissioningActive;
    private LoginLoadingDialog waitDialog;
    /**
     * Timeout timer for the open dialog; non-null only while a wait is running, which onDestroy
     * uses as its test.
     */
    private Timer dialogTimer;

    public SetPointSettingsFragment()
    {
        this.defaultIndex = 0;
        this.maxAttempts = 5;
        this.refreshTimer = null;
    }

    /**
     * Refills menuCells in display order from the equipment nodes. Each section appears only when
     * its ThermostatUtil check returns true, and a null answer counts as false. Each
     * itemIndexByType entry is stored just before its cell is added, so it equals that cell's
     * index. For example, on a tablet with both switches shown, the blank spacer takes 0,
     * PERFECT_TEMP lands at 1 and WIDER_SET_POINT_RANGE at 2. The slider sections can set the aux
     * and safety busy flags, which may open the wait dialog during a rebuild.
     */
    private void rebuildItems(ArrayList<LXRsbusEquipments> rsBusStatusNodes)
    {
        this.menuCells.clear();
        this.itemIndexByType = new HashMap<SetPointType, Integer>();

        if (DeviceProfile.isTablet())
            this.menuCells.add(new SetPointCell(this, SetPointType.NULL, ""));

        LXSystemConfig.LXTemperatureUnit m =  DeviceProfile.getTemperatureUnit(systemId);
        if (FeatureAvailability.supports(this.displayConfig, Feature.SINGLE_SETPOINT))
        {
            Boolean val2 = ThermostatUtil.getSingleSetpointMode(rsBusStatusNodes);
            if (val2 != null && val2)
            {
                this.itemIndexByType.put(SetPointType.PERFECT_TEMP, this.menuCells.size());
                // The switch image follows the stored singleSetpointMode node; a missing node
                // shows the switch off.
                Boolean checkSingleSPM = (Boolean) LXModelManager.getInstance().getNodeWithSysId(systemId, "/system/status/singleSetpointMode");
                if (checkSingleSPM == null) {
                    checkSingleSPM = Boolean.valueOf(false);
                }
                int resId = checkSingleSPM ? R.drawable.settings_switch_on : R.drawable.settings_switch_off;
                this.menuCells.add(new SetPointCell(this, SetPointType.PERFECT_TEMP,
                        SettingsStrings.PERFECT_TEMP_TITLE, DisplayText.getText(MessageId.MSG_ID_1711, this.language),
                        resId));
            }
        }

        Boolean isSetPointModeSupported = ThermostatUtil.isSetpointModeSupported(rsBusStatusNodes);
        if (isSetPointModeSupported != null && isSetPointModeSupported)
        {
            this.itemIndexByType.put(SetPointType.WIDER_SET_POINT_RANGE, this.menuCells.size());
            Boolean checkWSPR = (Boolean) LXModelManager.getInstance().getNodeWithSysId(systemId, "/system/status/wideSetpointRange");
            if (checkWSPR == null )
                checkWSPR = false;
            int resourceId = checkWSPR ? R.drawable.settings_switch_on : R.drawable.settings_switch_off;
            // The range hint text is built from the zone config at index 0 and the current
            // temperature unit.
            String detailString = DeviceParamInfo.getRangeHint(rsBusStatusNodes,
                    ZoneHelper.getZoneConfig(0, (LXZones.LXZonesWrapper) LXModelManager.getInstance().getNodeWithSysId(systemId, "zones")),
                    m, this.language);
            this.menuCells.add(new SetPointCell(this, SetPointType.WIDER_SET_POINT_RANGE,
                    SettingsStrings.WIDER_TITLE, detailString, resourceId));
        }

        Boolean isHeatPumpHeating = ThermostatUtil.getHeatPumpHeatingMode(rsBusStatusNodes);
        if (isHeatPumpHeating != null && isHeatPumpHeating)
        {
            this.menuCells.add(new SetPointCell(this, SetPointType.NULL, SettingsStrings.HEAT_PUMP_HEADER));
            SetpointMode m2 = ThermostatUtil.getHeatPumpHeatingLevel(rsBusStatusNodes, this.language, m);
            // Any level other than NORMAL checks COMFORT, so exactly one of the two cells is
            // checked.
            boolean normalOn = m2 == SetpointMode.NORMAL;
            // Set after the header is added, so it points at the checked cell, NORMAL or COMFORT.
            this.heatPumpSectionStart = this.menuCells.size() + (normalOn ? 0 : 1);
            // E.g. with the header at index 3, NORMAL goes to 4 and COMFORT to 5, and
            // heatPumpSectionStart is 4 when NORMAL is on and 5 otherwise.
            this.itemIndexByType.put(SetPointType.HEAT_PUMP_MODE_NORMAL, this.menuCells.size());
            this.menuCells.add(new SetPointCell(this, SetPointType.HEAT_PUMP_MODE_NORMAL,
                    SettingsStrings.HEAT_PUMP_NORMAL_TITLE, SettingsStrings.HEAT_PUMP_NORMAL_DETAIL, normalOn));
            this.itemIndexByType.put(SetPointType.HEAT_PUMP_MODE_COMFORT, this.menuCells.size());
            this.menuCells.add(new SetPointCell(this, SetPointType.HEAT_PUMP_MODE_COMFORT,
                    SettingsStrings.HEAT_PUMP_COMFORT_TITLE, SettingsStrings.HEAT_PUMP_COMFORT_DETAIL, !normalOn));
        }

        Boolean isBalancePointControlOn = ThermostatUtil.isBalancePointControlOn(rsBusStatusNodes);
        if (isBalancePointControlOn != null && isBalancePointControlOn)
        {
            // Blank spacer row ahead of the slider section; the sliderValues map is filled by
            // putHeatSliderRange before the cell keeps it.
            this.menuCells.add(new SetPointCell(this, SetPointType.NULL, ""));
            Map<String, Object> sliderValues = new HashMap<String, Object>();
            this.itemIndexByType.put(SetPointType.AUXILIARY_HEAT, this.menuCells.size());
            Boolean checkLowBR =  ThermostatUtil.isBalancePointControlEnabled(rsBusStatusNodes, this.language, m);
            boolean settingOn = (checkLowBR != null && checkLowBR);
            int resourceIdBP = settingOn ? R.drawable.settings_switch_on : R.drawable.settings_switch_off;
            this.putHeatSliderRange(rsBusStatusNodes, sliderValues, settingOn);
            String detail1 = "Adjust the balance point to control when the auxiliary heat and heat pump operate. ";
            String detail2 = "If outdoor temperature is above the high balance point, only the heat pump will operate (Default 50°F high). If outdoor temperature is below the low balance point, " +
                    "only auxiliary heating will operate (Default 25°F low). If outdoor temperature is in-between the high and low balance point, both the heat pump and auxiliary " +
                    "heat sources can operate.";
            // The long explanation is appended only while balance point control is on.
            String detailString2 = settingOn ?  detail1 + detail2: detail1;
            this.menuCells.add(new SetPointCell(this, SetPointType.AUXILIARY_HEAT,
                    SettingsStrings.AUXILIARY_HEAT_TITLE, detailString2, resourceIdBP, sliderValues));
        }

        Boolean isSevereWeatherProtectionEnabled = ThermostatUtil.isSevereWeatherProtectionEnabled(rsBusStatusNodes);
        if (isSevereWeatherProtectionEnabled != null && isSevereWeatherProtectionEnabled)
        {
            this.menuCells.add(new SetPointCell(this, SetPointType.NULL, ""));
            Map<String, Object> sliderValues = new HashMap<String, Object>();
            this.itemIndexByType.put(SetPointType.SAFETY_PROTECTION, this.menuCells.size());
            // The one-argument check decides whether the section appears; this overload decides
            // whether its switch shows on.
            Boolean val3_safety = ThermostatUtil.isSevereWeatherProtectionEnabled(rsBusStatusNodes, this.language, m);
            boolean settingOn = (val3_safety != null && val3_safety);
            int resourceId = settingOn ? R.drawable.settings_switch_on : R.drawable.settings_switch_off;
            this.putSafetySliderRange(rsBusStatusNodes, sliderValues, settingOn);
            this.menuCells.add(new SetPointCell(this, SetPointType.SAFETY_PROTECTION,
                    SettingsStrings.SAFETY_PROTECTION_TITLE, SettingsStrings.SAFETY_PROTECTION_DETAIL, resourceId, sliderValues));
        }

        // With no adapter yet the list is only filled; once an adapter exists, every rebuild
        // refreshes it.
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }
    }

    /**
     * Reads the low (left) and high (right) balance points into sliderValues and the aux fields.
     * Each value comes from a DeviceData: the address city and street give the min and max, and
     * the version, when non-null, overrides the model as the current value. A side's three keys
     * are written only when its min, max and current are all non-null, and each is truncated to a
     * whole number, e.g. 42.7 becomes 42.0.
     */
    private void putHeatSliderRange(ArrayList<LXRsbusEquipments> rsBusStatusNodes, Map<String, Object> sliderValues, boolean switchState)
    {
        LXSystemConfig.LXTemperatureUnit m = DeviceProfile.getTemperatureUnit(systemId);
        Double rmax = null;
        Double lmax = null;
        Double rmin = null;
        Double rTemp = null;
        Double lTemp = null;
        Double lmin = null;
        boolean rightSide = ThermostatUtil.isHighBalancePointEnabled(rsBusStatusNodes);
        boolean leftSide = ThermostatUtil.isLowBalancePointEnabled(rsBusStatusNodes);
        // With the switch on but neither balance point enabled, auxBusy keeps the wait dialog up
        // until a rebuild sees one enabled; any other case clears it.
        if (switchState && !rightSide && !leftSide) {
            this.setAuxBusy(true);
        } else {
            this.setAuxBusy(false);
        }
        if (rightSide || leftSide)
        {
            if (leftSide)
            {
                DeviceData tmpTemp = ThermostatUtil.getLowBalancePointValue(rsBusStatusNodes, this.language, m);
                if (tmpTemp != null)
                {
                    AddressInfo addrInfo = tmpTemp.getAddress();
                    lTemp = tmpTemp.getModel() != null ? Double.valueOf(tmpTemp.getModel()) : lTemp;
                    lTemp = tmpTemp.getVersion() != null ? Double.valueOf(tmpTemp.getVersion()) : lTemp;
                    if (addrInfo != null && addrInfo.getCity() != null && addrInfo.getStreet() != null)
                    {
                        lmin = Double.valueOf(addrInfo.getCity());
                        lmax = Double.valueOf(addrInfo.getStreet());
                    }
                    else
                        lmin = lmax = null;
                } else
                    lmin = lmax = lTemp = null;
            }
            if (rightSide)
            {
                DeviceData tmpTempRight = ThermostatUtil.getHighBalancePointValue(rsBusStatusNodes, this.language, m);
                if (tmpTempRight != null)
                {
                    AddressInfo addrInfo = tmpTempRight.getAddress();
                    rTemp = tmpTempRight.getModel() != null ? Double.valueOf(tmpTempRight.getModel()) : rTemp;
                    rTemp = tmpTempRight.getVersion() != null ? Double.valueOf(tmpTempRight.getVersion()) : rTemp;
                    if (addrInfo != null && addrInfo.getCity() != null && addrInfo.getStreet() != null)
                    {
                        rmin = Double.valueOf(addrInfo.getCity());
                        rmax = Double.valueOf(addrInfo.getStreet());
                    }
                    else
                        rmin = rmax = null;
                } else
                    rmin = rmax = rTemp = null;
            }
            if (rightSide && rmin != null && rmax != null && rTemp != null)
            {
                sliderValues.put("RIGHT_MIN", (float)rmin.intValue());
                sliderValues.put("RIGHT_MAX", (float)rmax.intValue());
                sliderValues.put("RIGHT_CURRENT", (float)rTemp.intValue());
                this.auxRightSetPoint = rTemp.intValue();
            }
            if (leftSide && lmin != null && lmax != null && lTemp != null)
            {
                sliderValues.put("LEFT_MIN", (float)lmin.intValue());
                sliderValues.put("LEFT_MAX", (float)lmax.intValue());
                sliderValues.put("LEFT_CURRENT", (float)lTemp.intValue());
                this.auxLeftSetPoint = lTemp.intValue();
            }
        }
    }

    /**
     * In applySetPoints and applySettingToggle this runs after publishPending is set, so a command
     * not yet confirmed triggers an equipment refresh here; the refresh is requested whether the
     * flag becomes true or false.
     */
    private void setCommissioningActive(boolean flag) {
        this.commissioningActive = flag;
        if (this.publishPending) {
            LXFrameworkApplication.getInstance().getSystemApi().requestEquipments(systemId);
        }
        this.updateWaitDialog();
    }

    /**
     * Same shape as putHeatSliderRange but for the safety slider, with two differences. Values
     * keep their decimals through floatValue. The freezing-alert value always fills the LEFT_ keys
     * and the heat-alert value the RIGHT_ keys, and both are read whenever either alert is
     * enabled. Here the min and max are taken before the current value, and the version again
     * overrides the model.
     */
    private void putSafetySliderRange(ArrayList<LXRsbusEquipments> _rsBus, Map<String, Object> sliderValues, boolean switchState)
    {
        Double rmax = null;
        Double lmax = null;
        Double rmin = null;
        Double rTemp = null;
        Double lTemp = null;
        Double lmin = null;
        LXSystemConfig.LXTemperatureUnit m = DeviceProfile.getTemperatureUnit(systemId);
        boolean rightSide = ThermostatUtil.isFreezingAlertEnabled(_rsBus);
        boolean leftSide = ThermostatUtil.isHeatAlertEnabled(_rsBus);
        // As with auxBusy, an on switch with neither alert enabled holds the wait dialog open.
        if (switchState && !rightSide && !leftSide) {
            this.setSafetyBusy(true);
        } else {
            this.setSafetyBusy(false);
        }
        if (rightSide || leftSide)
        {
            DeviceData tmpTemp = ThermostatUtil.getFreezingAlertValue(_rsBus, this.language, m);
            if (tmpTemp != null)
            {
                AddressInfo addrInfo = tmpTemp.getAddress();

                if (addrInfo != null && addrInfo.getCity() != null && addrInfo.getStreet() != null)
                {
                    lmin = Double.valueOf(addrInfo.getCity());
                    lmax = Double.valueOf(addrInfo.getStreet());
                }
                else
                    lmin = lmax = null;
                lTemp = tmpTemp.getModel() != null ? Double.valueOf(tmpTemp.getModel()) : lTemp;
                lTemp = tmpTemp.getVersion() != null ? Double.valueOf(tmpTemp.getVersion()) : lTemp;
            } else
                lmin = lmax = lTemp = null;

            DeviceData tmpTempRight = ThermostatUtil.getHeatAlertValue(_rsBus, this.language, m);
            if (tmpTempRight != null)
            {
                AddressInfo addrInfo = tmpTempRight.getAddress();
                if (addrInfo != null && addrInfo.getCity() != null && addrInfo.getStreet() != null)
                {
                    rmin = Double.valueOf(addrInfo.getCity());
                    rmax = Double.valueOf(addrInfo.getStreet());
                }
                else
                    rmin = rmax = null;
                rTemp = tmpTempRight.getModel() != null ? Double.valueOf(tmpTempRight.getModel()) : rTemp;
                rTemp = tmpTempRight.getVersion() != null ? Double.valueOf(tmpTempRight.getVersion()) : rTemp;
            } else
                rmin = rmax = null;

            if (rmin != null && rmax != null && rTemp != null)
            {
                sliderValues.put("RIGHT_MIN", rmin.floatValue());
                sliderValues.put("RIGHT_MAX", rmax.floatValue());
                sliderValues.put("RIGHT_CURRENT", rTemp.floatValue());
                this.safetyRightSetPoint = rTemp.floatValue();
            }
            if (lmin != null && lmax != null && lTemp != null)
            {
                sliderValues.put("LEFT_MIN", lmin.floatValue());
                sliderValues.put("LEFT_MAX", lmax.floatValue());
                sliderValues.put("LEFT_CURRENT", lTemp.floatValue());
                this.safetyLeftSetPoint = lTemp.floatValue();
            }
        }
    }

    private void setRsbusModeChanged(boolean flag) {
        this.rsbusModeChanged = flag;
        this.updateWaitDialog();
    }

    private void setPublishPending(boolean flag) {
        this.publishPending = flag;
        this.updateWaitDialog();
    }

    private void setSafetyBusy(boolean flag) {
        this.safetyBusy = flag;
        this.updateWaitDialog();
    }

    private void setAuxBusy(boolean flag) {
        this.auxBusy = flag;
        this.updateWaitDialog();
    }

    // Shows the wait dialog while any operation is pending and hides it once all are done.
    private void updateWaitDialog() {
        if ((this.commissioningActive) || (this.rsbusModeChanged) || (this.auxBusy) || (this.safetyBusy) || (this.publishPending))
        {
            // Under the mock API the dialog is never opened, so flags can be set without a dialog.
            if (!this.waitDialogShown && (!(LXFrameworkApplication.getInstance().isMockApi()))) {
                this.showWaitDialog();
            }
        } else if (this.waitDialogShown && this.waitDialog != null) {
            this.hideWaitDialog();
        }
    }

    /**
     * Opens the dialog and starts a fresh Timer whose DialogTimeoutTask fires after 180000 ms,
     * i.e. 3 minutes, unless hideWaitDialog cancels it first.
     */
    private void showWaitDialog() {
        AppLog.log(TAG, "Show waiting dialog");
        this.waitDialog.showLoadingDialog(this.getActivity(), "In progress...");
        this.waitDialogShown = true;
        this.dialogTimer = new Timer();
        this.dialogTimer.schedule(new DialogTimeoutTask(this), 180000L);
    }

    /**
     * Cancels and drops the timeout before closing, so the timeout does not fire for a dialog
     * already closed; it resets waitDialogShown but none of the pending flags.
     */
    final void hideWaitDialog() {
        AppLog.log(TAG, "Hide waiting dialog");
        if (this.dialogTimer != null) {
            this.dialogTimer.cancel();
            this.dialogTimer = null;
        }
        this.waitDialog.completeLogin();
        this.waitDialogShown = false;
    }

    /**
     * Sends the slider's left and right values, passing null for any side equal to the stored set
     * point, so only the sides that moved change. E.g. stored values 25 and 50 with slider values
     * 25 and 48 send left null and right 48.0. temp2 carries the left value and temp1 the right.
     * If the framework call returns false, no flag changes and no dialog appears.
     */
    void applySetPoints(SetPointType parameter, float leftval, float rightval) {
        if (parameter == SetPointType.AUXILIARY_HEAT)
        {
            AppLog.log(TAG, "UI called setAuxiliaryHeatSetPoints");
            Double temp1 = null;
            Double temp2 = null;
            if (leftval != this.auxLeftSetPoint)
                temp2 = Double.valueOf(leftval);
            if (rightval != this.auxRightSetPoint)
                temp1 = Double.valueOf(rightval);
            if (framework.setAuxiliaryHeatSetpoints(systemId, temp2, temp1))
            {
                // An unconfirmed command waits for the publish confirmation event; setting
                // publishPending first lets setCommissioningActive request an equipment refresh.
                if (!framework.isLastCommandConfirmed())
                    this.setPublishPending(true);
                this.setCommissioningActive(true);
            }
        } else if (parameter == SetPointType.SAFETY_PROTECTION)
        {
            AppLog.log(TAG, "UI called setSafetyProtectionSetPoints");
            Double temp1 = null, temp2 = null;
            if (leftval != this.safetyLeftSetPoint)
                temp2 = Double.valueOf(leftval);
            if (rightval != this.safetyRightSetPoint)
                temp1 = Double.valueOf(rightval);

            if (framework.setSafetyProtectionSetpoints(systemId, temp2, temp1))
            {
                if (!framework.isLastCommandConfirmed())
                    this.setPublishPending(true);
                this.setCommissioningActive(true);
            }
        }
    }

    /**
     * Sends one switch or mode change through framework. Every handled type except
     * WIDER_SET_POINT_RANGE raises commissioningActive and so opens the wait dialog. Only the
     * auxiliary heat and safety cases also check confirmation and may set publishPending. NULL, or
     * any unmatched type, sends nothing.
     */
    void applySettingToggle(SetPointType parameter, boolean state) {
        if (parameter == SetPointType.PERFECT_TEMP)
        {
            AppLog.log(TAG, "UI called setPerfectTemp");
            framework.setPerfectTemp(systemId, state);
            this.setCommissioningActive(true);
        } else if (parameter == SetPointType.WIDER_SET_POINT_RANGE)
        {
            AppLog.log(TAG, "UI called setWiderSetPoint");
            framework.setWiderSetpoint(systemId, state);
        } else if (parameter == SetPointType.HEAT_PUMP_MODE_NORMAL)
        {
            AppLog.log(TAG, "UI called setPumpMode HEAT_PUMP_MODE_NORMAL");
            framework.setHeatPumpMode(systemId, SetpointMode.NORMAL);
            this.setCommissioningActive(true);
        } else if (parameter == SetPointType.HEAT_PUMP_MODE_COMFORT)
        {
            AppLog.log(TAG, "UI called setPumpMode HEAT_PUMP_MODE_COMFORT");
            framework.setHeatPumpMode(systemId, SetpointMode.COMFORT);
            this.setCommissioningActive(true);
        } else if (parameter == SetPointType.AUXILIARY_HEAT)
        {
            AppLog.log(TAG, "UI called setAuxiliaryHeat");

            framework.setAuxiliaryHeat(systemId, state);
            if (!framework.isLastCommandConfirmed())
                this.setPublishPending(true);
            this.setCommissioningActive(true);
        } else if (parameter == SetPointType.SAFETY_PROTECTION)
        {
            AppLog.log(TAG, "UI called setSafetyProtection");

            framework.setSafetyProtection(systemId, state);
            if (!framework.isLastCommandConfirmed())
                this.setPublishPending(true);
            this.setCommissioningActive(true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater _inflator, ViewGroup container, Bundle savedInstance) {
        View information = _inflator.inflate(R.layout.system_settings_fragment, container, false);
        this.screenTitle = (String) SettingsStrings.stringMap.get("NAVI_TITLE");
        this.menuCells = new ArrayList<>();
        // The dialog and cell list must exist before rebuildItems, since a rebuild can set the
        // busy flags and open the dialog at once.
        this.waitDialog = new LoginLoadingDialog();
        // The first build reads the equipment nodes from the local model; later updates arrive
        // through events.
        this.rebuildItems((ArrayList<LXRsbusEquipments>)LXModelManager.getInstance().getNodeWithSysId(systemId, "equipments/equipments"));
        this.setupView(information);
        return information;
    }

    @Override
    public void onDestroy() {
        // A wait still pending ends with the screen: the timeout's work runs now.
        if (this.dialogTimer != null) {
            // Runs synchronously on the main thread rather than being posted, and its
            // hideWaitDialog call also cancels the pending timer.
            new TimeoutPostRunnable(new DialogTimeoutTask(this)).run();
        }
        super.onDestroy();
    }

    /**
     * Delivered on the main thread by EventBus, so rebuilding the list and touching the dialog
     * happen on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LXResponse.LXRetrieveEvent event)
    {
        LXEventType eventType = event.getType();
        AppLog.log(TAG, "EventBus Received " + eventType + " with status " + event.getStatus());
        ArrayList<LXRsbusEquipments> _rsBus = (ArrayList<LXRsbusEquipments>)LXModelManager.getInstance().getNodeWithSysId(systemId, "equipments/equipments");
        // Each listed retrieve type rebuilds the list from the equipment nodes; other types are
        // ignored.
        switch (eventType)
        {
            case RETRIEVE_EQUIPMENTS:
                this.rebuildItems(_rsBus);
                break;
            case RETRIEVE_DEVICES:
                this.rebuildItems(_rsBus);
                break;
            case RETRIEVE_SYSTEM:
                // Only a server response updates rsbusModeChanged: any mode other than
                // RSBUSMODENORMAL keeps the wait dialog up, and the equipment list is then taken
                // from the server root instead of the local model.
                if (event.isServerResponse()) {
                    LXRoot root = LXModelManager.getInstance().getServerRoot(systemId);
                    if (root != null) {
                        this.setRsbusModeChanged(root.getSystem().getStatus().getRsbusMode() != LXSystemStatus.LXRsbusMode.RSBUSMODENORMAL);
                        _rsBus = root.getEquipments().getEquipments();
                    }
                }
                this.rebuildItems(_rsBus);
                break;
            case RETRIEVE_ZONE:
                this.rebuildItems(_rsBus);
                break;
            default:
                break;
        }
    }

    /**
     * SYSTEM_EXIT_COMMISSIONING clears commissioningActive and returns; the publish confirmation
     * clears publishPending. The dialog closes only once both of these and the other three flags
     * are clear.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LXResponse.LXSystemEvent event) {
        LXEventType eventType = event.getType();
        AppLog.log(TAG, "EventBus Received " + eventType + " with status " + event.getStatus());
        if (eventType == LXEventType.SYSTEM_EXIT_COMMISSIONING)
        {
            this.setCommissioningActive(false);
            return;
        }
        if (eventType == LXEventType.SYSTEM_PARAMETER_PUBLISH_CONFIRMATION_EVENT) {
            this.setPublishPending(false);
        }
    }

}
