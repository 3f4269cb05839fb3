/*
 * Builds the general settings menu as a list of header cells: a blank spacer on tablets, About,
 * Dealer info, and Screen lock with the current lock state as its detail text. The list is rebuilt
 * in onCreateView, on every onResume, and on system, schedule and zone retrieve events, and the
 * adapter is told each time one exists. Taps are routed by MenuItemClickListener, which matches
 * the tapped row's title text against the same SettingsStrings titles used here.
 */
package com.brinoren.lx_ic3_mobile.system_settings.menu;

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
import com.cynebex.ic3.mobile.framework.model.LXModelManager;
import com.daltatix.commoncode.java.deviceparam.DeviceData;
import com.daltatix.commoncode.java.deviceparam.DeviceParamInfo;
import com.daltatix.commoncode.java.deviceparam.DeviceType;
import com.daltatix.commoncode.java.deviceparam.ScreenLockState;
import com.daltatix.commoncode.java.deviceparam.SystemParameterId;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *
 * SettingsFragment Menu
 * To handle all the top menu navigation
 */
public class MenuFragment extends SettingsBaseFragment {

    private static final String TAG = MenuFragment.class.getSimpleName();

    /**
     * Load Cells - Menu
     */
    private void loadMenuCells() {
        // Clearing first lets the method run again and again without adding duplicate rows.
        menuCells.clear();

        // Space
        if (DeviceProfile.isTablet()) {
            menuCells.add(new MenuHeaderCell());
        }

        menuCells.add(new MenuHeaderCell(SettingsStrings.aboutTitle, R.drawable.arrow_right));
        menuCells.add(new MenuHeaderCell(SettingsStrings.dealerInfoTitle, R.drawable.arrow_right));

        // ScreenLock state
        String lockState;
        // Looks up the thermostat's screen-locked parameter in the model's device list for this
        // system.
        DeviceData data = DeviceParamInfo.getDeviceParamInfo((ArrayList) LXModelManager.getInstance().getNodeWithSysId(systemId, "devices/devices"),
                SystemParameterId.lx_parameter_id_screen_locked.getValue(), DeviceType.THERMOSTAT, language);

        if(data != null) {
            // The lock code is read from the version text with Integer.parseInt, so that text has
            // to be an integer.
            int screenLockState = Integer.parseInt(data.getVersion());
            if(screenLockState == ScreenLockState.UNLOCKED.getCode()) {
                lockState = SettingsStrings.screenLockUnlocked;
            }
            else if(screenLockState == ScreenLockState.PARTIALLY.getCode()) {
                lockState = SettingsStrings.screenLockPartial;
            }
            else if(screenLockState == ScreenLockState.LOCKED.getCode()){
                lockState = SettingsStrings.screenLockLocked;
            }
            else {
                // An unknown code gives an empty detail, the same as when there is no data.
                lockState = "";
            }
        }
        else {
            lockState = "";
        }
        menuCells.add(new MenuHeaderCell(SettingsStrings.screenLockTitle, lockState, R.drawable.arrow_right));

        // The first call, from onCreateView, comes before setupView, so no adapter is notified
        // then.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * On Create View
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Load Menu Layout
        View view = inflater.inflate(R.layout.system_settings_fragment, container, false);

        // Assign Common Variables
        screenTitle = SettingsStrings.generalTitle;
        // The list must exist before loadMenuCells runs, because that method clears it first.
        menuCells = new ArrayList<>();

        // Load Cells
        loadMenuCells();

        // The click listener is attached after this call, and only from here does this fragment
        // use listView.
        setupView(view);

        // Add Click
        listView.setOnItemClickListener(new MenuItemClickListener(this));

        return view;
    }

    /**
     *
     * Handle Event Bus
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LXResponse.LXRetrieveEvent event) {
        LXEventType type = event.getType();
        AppLog.debug(TAG, "EventBus Received " + type + " with status " + event.getStatus());
        // Other retrieve types leave the menu as it is.
        switch (type) {

            case RETRIEVE_SYSTEM:
            case RETRIEVE_SCHEDULES:
            case RETRIEVE_ZONE:
                loadMenuCells();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilding on resume shows a lock state that may have changed while another screen was
        // open.
        loadMenuCells();

    }
}
