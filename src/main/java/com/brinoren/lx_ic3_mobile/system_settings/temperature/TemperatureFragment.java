/*
 * Builds a two-choice temperature unit list, plus a header row on tablets, and marks the unit
 * currently configured for the system. onConfirm rebuilds menuCells and indexByOption together,
 * since each TemperatureItem registers its own position while being built. ItemClickHandler then
 * uses selectedIndex and calls applyUnit when a row is tapped. The list is rebuilt whenever
 * certain retrieve events arrive on the main thread.
 */
package com.brinoren.lx_ic3_mobile.system_settings.temperature;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brinoren.AppLog;
import com.brinoren.lx_ic3_mobile.DeviceProfile;
import com.brinoren.lx_ic3_mobile.system_settings.SettingsBaseFragment;
import com.brinoren.lx_ic3_mobile.system_settings.SettingsStrings;
import com.cynebex.ic3.mobile.droid.R;
import com.cynebex.ic3.mobile.framework.common.LXEventType;
import com.cynebex.ic3.mobile.framework.common.LXResponse;
import com.cynebex.ic3.mobile.model.LXSystemConfig;
import com.daltatix.commoncode.java.region.RegionHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Lets the user choose Fahrenheit or Celsius as the temperature unit
 */
public class TemperatureFragment extends SettingsBaseFragment {

    public static final String TAG = TemperatureFragment.class.getSimpleName();
    int selectedIndex;
    Map<TemperatureOption, Integer> indexByOption;

    private void onConfirm() {
        menuCells.clear();
        // Must be a fresh map before any item is created, because each selectable TemperatureItem
        // constructor writes its index into it; with a tablet header, Fahrenheit gets 1 and
        // Celsius 2, otherwise 0 and 1.
        indexByOption = new HashMap<TemperatureOption, Integer>();
        if (DeviceProfile.isTablet()) {
            menuCells.add(new TemperatureItem(this, TemperatureOption.HEADER));
        }
        String TempF = RegionHelper.getTemperatureUnitCode(LXSystemConfig.LXTemperatureUnit.TEMPERATUREUNITF, language);
        menuCells.add(new TemperatureItem(this, TemperatureOption.FAHRENHEIT, TempF, false));
        String TempC = RegionHelper.getTemperatureUnitCode(LXSystemConfig.LXTemperatureUnit.TEMPERATUREUNITC, language);
        menuCells.add(new TemperatureItem(this, TemperatureOption.CELSIUS, TempC, false));
        // Any unit other than Fahrenheit, including a null result, selects the Celsius row.
        if (DeviceProfile.getTemperatureUnit(systemId) == LXSystemConfig.LXTemperatureUnit.TEMPERATUREUNITF) {
            selectedIndex = indexByOption.get(TemperatureOption.FAHRENHEIT);
            menuCells.get(selectedIndex).setSelected(true);
        } else {
            selectedIndex = indexByOption.get(TemperatureOption.CELSIUS);
            menuCells.get(selectedIndex).setSelected(true);
        }
        // onConfirm first runs from onCreateView before setupView, when there may be no adapter
        // yet.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    void applyUnit(TemperatureOption option) {
        // HEADER, or any other option, sends nothing.
        if (option == TemperatureOption.FAHRENHEIT) {
            framework.setTemperatureScale(systemId, LXSystemConfig.LXTemperatureUnit.TEMPERATUREUNITF);
        } else if (option == TemperatureOption.CELSIUS) {
            framework.setTemperatureScale(systemId, LXSystemConfig.LXTemperatureUnit.TEMPERATUREUNITC);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.system_settings_fragment, container, false);
        screenTitle = (String) SettingsStrings.values.get("NAVI_TITLE");
        showBack = true;
        menuCells = new ArrayList<>();
        onConfirm();
        setupView(root);
        // The click handler goes on only after setupView(root), and menuCells must already hold
        // the rows it looks up by position.
        listView.setOnItemClickListener(new ItemClickHandler(this));
        return root;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LXResponse.LXRetrieveEvent event) {
        LXEventType eventType = event.getType();

        AppLog.log(TAG, "EventBus Received " + eventType + " with status " + event.getStatus());
        // Only these retrieve types rebuild the rows so the checkmark follows the system's current
        // unit; other events are only logged.
        switch (eventType) {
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
