/*
 * Shows the outdoor temperature source choices and marks the one the thermostat reports. Internet
 * is always offered; sensor is offered when the equipment supports setpoint mode. onConfirm
 * rebuilds the rows on creation and on retrieve events, setting sourceIndex to the marked row.
 * Taps go through SourceItemClickListener, which moves the mark and calls setSource to send the
 * choice to the framework.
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
import com.cynebex.ic3.mobile.model.LXRsbusEquipments;
import com.daltatix.commoncode.java.deviceparam.DeviceData;
import com.daltatix.commoncode.java.deviceparam.DeviceParamInfo;
import com.daltatix.commoncode.java.deviceparam.DeviceType;
import com.daltatix.commoncode.java.deviceparam.OutdoorTempSource;
import com.daltatix.commoncode.java.deviceparam.SystemParameterId;
import com.daltatix.commoncode.java.thermostat.ThermostatUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SourceSettingsFragment extends SettingsBaseFragment {

    public static final String TAG = SourceSettingsFragment.class.getSimpleName();
    /**
     * Index in menuCells of the marked source row; it keeps its last value when no source is read.
     */
    int sourceIndex;
    /**
     * Row index per cell type. It is recreated on each rebuild and checked before use, because the
     * sensor row may be absent.
     */
    Map<CellType, Integer> positions ;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.system_settings_fragment, container, false);

        // The title comes from NAVI_TITLE, which OutdoorItemClickListener stores before opening
        // this screen.
        screenTitle = (String) SettingsStrings.navigationParams.get("NAVI_TITLE");
        showBack = true;
        menuCells = new ArrayList<MenuCell>();

        onConfirm();

        setupView(v);

        listView.setOnItemClickListener(new SourceItemClickListener(this));

        return v;
    }

    private void onConfirm() {
        menuCells.clear();
        positions = new HashMap<CellType, Integer>();

        // The tablet header shifts every source row down by one; for example, on a tablet internet
        // is index 1 and sensor is index 2.
        if (DeviceProfile.isTablet()) {
            menuCells.add(new CellItem(this, CellType.HEADER));
        }

        menuCells.add(new CellItem(this, CellType.INTERNET,
                DeviceParamInfo.getConnectionText(OutdoorTempSource.INTERNET.getCode(), language), false));

        // Sensor is offered only when ThermostatUtil reports setpoint mode support for this
        // system's equipment.
        ArrayList<LXRsbusEquipments> modes = (ArrayList<LXRsbusEquipments>) LXModelManager.getInstance().getNodeWithSysId(AppSession.getInstance().getSystemId(), "equipments/equipments");
        if (ThermostatUtil.isSetpointModeSupported(modes)) {
            menuCells.add(new CellItem(this, CellType.SENSOR,
                    DeviceParamInfo.getConnectionText(OutdoorTempSource.SENSOR.getCode(), language), false));
        }

        ArrayList list = (ArrayList) LXModelManager.getInstance().getNodeWithSysId(systemId, "devices/devices");
        if (list != null) {
            DeviceData data = DeviceParamInfo.getDeviceParamInfo(list, SystemParameterId.lx_parameter_id_outdoor_temperature_source.getValue(),
                    DeviceType.THERMOSTAT, language);
            if (data != null) {
                // The current source code is kept in the parameter's version text; a non-numeric
                // value throws NumberFormatException.
                int source = Integer.parseInt(data.getVersion());
                // A source code that matches neither internet nor sensor leaves every row
                // unmarked.
                if (source == OutdoorTempSource.INTERNET.getCode()) {
                    if (positions.containsKey(CellType.INTERNET)) {
                        sourceIndex = positions.get(CellType.INTERNET);
                        menuCells.get(sourceIndex).setSelected(true);
                    }
                } else if (source == OutdoorTempSource.SENSOR.getCode()) {
                    // If the thermostat reports the sensor source but no sensor row exists, the
                    // internet source is sent as the new source, and the internet row is marked.
                    if (positions.containsKey(CellType.SENSOR)) {
                        sourceIndex = positions.get(CellType.SENSOR);
                        menuCells.get(sourceIndex).setSelected(true);
                    } else if (positions.containsKey(CellType.INTERNET)) {
                        sourceIndex = positions.get(CellType.INTERNET);
                        // This makes a framework call during the rebuild, and the call repeats on
                        // every rebuild while the thermostat keeps reporting the sensor.
                        setSource(CellType.INTERNET);
                        menuCells.get(sourceIndex).setSelected(true);
                    }
                }
            }
        }

        // The adapter may not exist on the first call, which is made before setupView.
        if(adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    // button click handler ///////////////////////////////////////////////////////////////////////

    void setSource(final CellType type) {
        // call framework
        if (type == CellType.INTERNET) {
            framework.setOutdoorTempSource(systemId, OutdoorTempSource.INTERNET);

        } else if (type == CellType.SENSOR) {
            // Any other type, such as HEADER, sends nothing.
            framework.setOutdoorTempSource(systemId, OutdoorTempSource.SENSOR);

        }
    }

    // handle response ////////////////////////////////////////////////////////////////////////////

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LXResponse.LXRetrieveEvent response) {
        LXEventType event = response.getType();
        AppLog.info(TAG, "EventBus Received " + event + " with status " + response.getStatus());
        // These retrieve events rebuild the rows and the mark from the model; other event types
        // are only logged.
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
}
