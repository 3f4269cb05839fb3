/*
 * Builds and refreshes the outdoor and temperature display settings list. onConfirm rebuilds
 * menuCells from the system's device parameters and records each keyed row's index in positions,
 * so the row's switch or content can be set right after it is added. The rebuild runs on view
 * creation, on resume, and on each retrieve event for the system, equipment, devices or zone.
 * Switch taps come back through setSetting, which forwards the value to the framework; taps on the
 * source and scale rows open their own screens.
 */
package com.brinoren.lx_ic3_mobile.system_settings.temperature;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brinoren.AppLog;
import com.brinoren.lx_ic3_mobile.AppSession;
import com.brinoren.lx_ic3_mobile.DeviceProfile;
import com.brinoren.lx_ic3_mobile.system_settings.MenuCell;
import com.brinoren.lx_ic3_mobile.system_settings.SettingsBaseFragment;
import com.brinoren.lx_ic3_mobile.system_settings.SettingsStrings;
import com.cynebex.ic3.mobile.droid.R;
import com.cynebex.ic3.mobile.framework.common.LXEventType;
import com.cynebex.ic3.mobile.framework.common.LXResponse;
import com.cynebex.ic3.mobile.framework.model.LXModelManager;
import com.cynebex.ic3.mobile.model.LXSystemConfig;
import com.daltatix.commoncode.java.deviceparam.DeviceData;
import com.daltatix.commoncode.java.deviceparam.DeviceParamInfo;
import com.daltatix.commoncode.java.deviceparam.DeviceType;
import com.daltatix.commoncode.java.deviceparam.SystemParameterId;
import com.daltatix.commoncode.java.help.SwitchState;
import com.daltatix.commoncode.java.reminder.PureAirReminders;
import com.daltatix.commoncode.java.region.RegionHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OutdoorSettingsFragment extends SettingsBaseFragment {

    public static final String TAG = OutdoorSettingsFragment.class.getSimpleName();
    /**
     * Last state read from the devices list; onConfirm does not clear these when a parameter is
     * missing.
     */
    private SwitchState outdoorWeather;
    private SwitchState indoorHumidity;
    private SwitchState pureAir;
    /**
     * Row index per key, refilled on each rebuild by the cell constructors.
     */
    Map<SettingKey, Integer> positions;
    private int switchIndex;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.system_settings_fragment, container, false);

        screenTitle = SettingsStrings.kw;
        menuCells = new ArrayList<MenuCell>();

        // onConfirm always adds at least four rows, so the get at switchIndex below finds a row.
        onConfirm();

        setupView(v);

        // On tablets, index 1 is the outdoor weather switch row; on phones, index 0 is the first
        // header.
        switchIndex = DeviceProfile.isTablet() ? 1 : 0;
        ((OutdoorSettingCell) menuCells.get(switchIndex)).setSelected(true);

        listView.setOnItemClickListener(new OutdoorItemClickListener(this));

        return v;
    }

    private void onConfirm() {
        // Rows are rebuilt from scratch each time, so selection set on earlier cell objects does
        // not carry over.
        menuCells.clear();
        // positions is replaced before any keyed cell is constructed, because those constructors
        // write into it.
        positions = new HashMap<SettingKey, Integer>();

        menuCells.add(new OutdoorSettingCell(this, SettingKey.HEADER, SettingsStrings.kv));

        // Added as off first; the real state is set below once the device parameter is read, and
        // the row stays off when the parameter is missing.
        menuCells.add(new OutdoorSettingCell(this, SettingKey.OUTDOOR_WEATHER, SettingsStrings.lI, R.drawable.settings_switch_off));

        // A null devices list skips every parameter-driven row, leaving only the two headers, the
        // weather switch and the scale row.
        ArrayList list = (ArrayList) LXModelManager.getInstance().getNodeWithSysId(systemId, "devices/devices");
        if (list != null) {
            DeviceData data = DeviceParamInfo.getDeviceParamInfo(list, SystemParameterId.lx_parameter_id_display_outdoor_weather.getValue(),
                    DeviceType.THERMOSTAT, language);
            if (data != null) {
                outdoorWeather = data.getInfo();
                if (outdoorWeather != null) {
                    int position = positions.get(SettingKey.OUTDOOR_WEATHER);
                    int switchRecId = outdoorWeather.isOn() ? R.drawable.settings_switch_on : R.drawable.settings_switch_off;
                    menuCells.get(position).setSwitchResId(switchRecId);

                    // show Temp Source
                    if (outdoorWeather.isOn()) {
                        // The source row only appears while outdoor weather is on. For example,
                        // with no pure air equipment the rows are header 0, weather 1, source 2,
                        // humidity 3, blank header 4 and scale 5.
                        menuCells.add(new OutdoorSettingCell(this, SettingKey.OUTDOOR_TEMP_DISPLAY, SettingsStrings.gw, SettingsStrings.ky ,R.drawable.arrow_right));

                        data = DeviceParamInfo.getDeviceParamInfo(list, SystemParameterId.lx_parameter_id_outdoor_temperature_source.getValue(),
                                DeviceType.THERMOSTAT, language);
                        if (data != null) {
                            // The source code is kept in the parameter's version text; a
                            // non-numeric value throws NumberFormatException.
                            String text = DeviceParamInfo.getConnectionText(Integer.parseInt(data.getVersion()), language);
                            position = positions.get(SettingKey.OUTDOOR_TEMP_DISPLAY);
                            menuCells.get(position).setContent(text);
                        }
                    }
                }
            }

            // The humidity row is added whenever the devices list exists, even when the weather
            // parameter was not found.
            menuCells.add(new OutdoorSettingCell(this, SettingKey.INDOOR_HUMIDITY, SettingsStrings.kr, R.drawable.settings_switch_off));

            data = DeviceParamInfo.getDeviceParamInfo(list, SystemParameterId.lx_parameter_id_display_indoor_humidity.getValue(),
                    DeviceType.THERMOSTAT, language);
            if (data != null) {
                indoorHumidity = data.getInfo();
                if (indoorHumidity != null) {
                    int position = positions.get(SettingKey.INDOOR_HUMIDITY);
                    int switchRecId = indoorHumidity.isOn() ? R.drawable.settings_switch_on : R.drawable.settings_switch_off;
                    menuCells.get(position).setSwitchResId(switchRecId);
                }
            }

            // This local hides the systemId field inside the block, so the pure air equipment
            // check uses the session's system while the parameter lookups use the fragment's.
            String systemId = AppSession.getInstance().getSystemId();
            if (PureAirReminders.hasRsbusEquipments(LXModelManager.getInstance().getLxRoot(systemId).getEquipments())) {
                menuCells.add(new OutdoorSettingCell(this, SettingKey.PURE_AIR, SettingsStrings.qV, R.drawable.settings_switch_off));

                data = DeviceParamInfo.getDeviceParamInfo(list, SystemParameterId.lx_parameter_id_display_pure_air.getValue(),
                        DeviceType.THERMOSTAT, language);
                if (data != null) {
                    pureAir = data.getInfo();
                    if (pureAir != null) {
                        int position = positions.get(SettingKey.PURE_AIR);
                        int switchRecId = pureAir.isOn() ? R.drawable.settings_switch_on : R.drawable.settings_switch_off;
                        menuCells.get(position).setSwitchResId(switchRecId);
                    }
                }
            }
        } else {
            AppLog.error(TAG, "Devices or Language was null");
        }

        // Empty-titled header that separates the display switches from the scale row.
        menuCells.add(new OutdoorSettingCell(this, SettingKey.HEADER, ""));

        LXSystemConfig.LXTemperatureUnit temp = DeviceProfile.getTemperatureUnit(systemId);
        // The scale text comes from the system's configured unit, not from the devices list, so it
        // shows even when that list is null.
        String scale = RegionHelper.getTemperatureUnitCode(temp, language);
        menuCells.add(new OutdoorSettingCell(this, SettingKey.TEMPERATURE_SCALE, SettingsStrings.jW, scale, R.drawable.arrow_right));

        // On the first call, made before setupView, there may be no adapter yet.
        if(adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    // button click handler ///////////////////////////////////////////////////////////////////////

    void setSetting(SettingKey key, boolean enable) {
        // Only the switch keys with framework calls send anything; OUTDOOR_TEMP_DISPLAY,
        // TEMPERATURE_SCALE and HEADER do nothing here.
        if (key == SettingKey.OUTDOOR_WEATHER) {
            framework.setOutdoorWeather(systemId, enable);

        } else if (key == SettingKey.OUTDOOR_TEMP_DISPLAY) {

        } else if (key == SettingKey.OUTDOOR_AIR_QUALITY) {
            framework.setOutdoorAirQuality(systemId, enable);

        } else if (key == SettingKey.INDOOR_HUMIDITY) {
            framework.setIndoorHumidity(systemId, enable);
        } else if (key == SettingKey.PURE_AIR) {
            framework.setPureAirDisplay(systemId, enable);
        } else if (key == SettingKey.TEMPERATURE_SCALE) {

        }
    }

    // handle response ////////////////////////////////////////////////////////////////////////////

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LXResponse.LXRetrieveEvent response) {
        LXEventType event = response.getType();
        AppLog.info(TAG, "EventBus Received " + event + " with status " + response.getStatus());
        // Any of these retrieve events rebuilds the list from the model; other event types are
        // only logged.
        switch (event) {
            case RETRIEVE_SYSTEM:
            case RETRIEVE_EQUIPMENTS:
            case RETRIEVE_DEVICES:
            case RETRIEVE_ZONE:
                onConfirm();
                break;

            default:
                break;
        }
    }

    // others /////////////////////////////////////////////////////////////////////////////////////

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds on every resume, so the rows reflect the model as it stands when the screen
        // returns.
        onConfirm();
    }
}
