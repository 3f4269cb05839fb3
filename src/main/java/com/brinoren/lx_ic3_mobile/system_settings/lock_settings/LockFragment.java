/*
 * Lists the screen lock options and checks the one the thermostat currently reports.
 * populateLockOptions rebuilds the rows, then reads the thermostat's screen-lock parameter from
 * the model's device list and maps its code to a row through rowIndexByState. It runs on creation
 * and on matching retrieve events. LockClickListener later moves lockState and sends the choice to
 * the framework.
 */
package com.brinoren.lx_ic3_mobile.system_settings.lock_settings;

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
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LockFragment extends SettingsBaseFragment {

    private final static String TAG = LockFragment.class.getSimpleName();

    /**
     * Filled by LockCell constructors during each rebuild; maps each option to its row index.
     */
    Map<LockState, Integer> rowIndexByState;
    /**
     * Row index of the checked option, shared with LockClickListener; not reset by a rebuild.
     */
    int lockState;

    private void populateLockOptions() {
        menuCells.clear();

        // Recreated before any option cell is built, since those constructors write into it.
        rowIndexByState = new HashMap<>();
        if (DeviceProfile.isTablet()) {
            menuCells.add(new LockCell(this, LockState.HEADER));
        }
        String text = DeviceParamInfo.getLockStateText(ScreenLockState.UNLOCKED.getCode(), language);
        menuCells.add(new LockCell(this, LockState.UNLOCKED, SettingsStrings.unlockedLabel, text, false, ScreenLockState.UNLOCKED));
        text = DeviceParamInfo.getLockStateText(ScreenLockState.PARTIALLY.getCode(), language);
        menuCells.add(new LockCell(this, LockState.PARTIALLY, SettingsStrings.partiallyLockedLabel, text, false, ScreenLockState.PARTIALLY));
        text = DeviceParamInfo.getLockStateText(ScreenLockState.LOCKED.getCode(), language);
        menuCells.add(new LockCell(this, LockState.LOCKED, SettingsStrings.lockedLabel, text, false, ScreenLockState.LOCKED));

        ArrayList devices = (ArrayList) LXModelManager.getInstance().getNodeWithSysId(systemId, "devices/devices");
        final DeviceData deviceData = DeviceParamInfo.getDeviceParamInfo(devices, SystemParameterId.lx_parameter_id_screen_locked.getValue(), DeviceType.THERMOSTAT, language);

        // Without device data, or with a code matching no option, lockState keeps its earlier
        // value, which is 0 before any other is set; on a tablet row 0 is the header.
        if (deviceData != null) {

            // The lock code is carried in the version field; a non-numeric value throws
            // NumberFormatException here.
            int screenLockState = Integer.parseInt(deviceData.getVersion());

            // Example on a tablet: header 0, UNLOCKED 1, PARTIALLY 2, LOCKED 3, so a reported
            // PARTIALLY code sets lockState to 2; on a phone it would be 1.
            if (screenLockState == ScreenLockState.UNLOCKED.getCode()) {
                lockState = rowIndexByState.get(LockState.UNLOCKED);
            } else if (screenLockState == ScreenLockState.PARTIALLY.getCode()) {
                lockState = rowIndexByState.get(LockState.PARTIALLY);
            } else if (screenLockState == ScreenLockState.LOCKED.getCode()) {
                lockState = rowIndexByState.get(LockState.LOCKED);
            }

        }

        // All option cells start unselected, so only this row is checked after a rebuild.
        LockCell lockCell = (LockCell) menuCells.get(lockState);
        lockCell.setSelected(true);

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.system_settings_fragment, container, false);

        screenTitle = SettingsStrings.screenLockTitle;
        showBack = true;
        // Must exist before populateLockOptions clears and fills it.
        menuCells = new ArrayList<>();
        populateLockOptions();
        setupView(v);
        listView.setOnItemClickListener(new LockClickListener(this));

        return v;
    }


/* ************************************************************************** *
 *  EventBus callbacks
 * ************************************************************************** */

    /**
     * listen to model updating from server; reload view if model updated
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LXResponse.LXRetrieveEvent event) {
        LXEventType eventType = event.getType();
        AppLog.log(TAG, "EventBus Received " + eventType + " with status " + event.getStatus());
        // Unlike the dealer screen, RETRIEVE_DEALERS does not trigger a rebuild here; the event
        // status is only logged.
        switch (eventType) {
            case RETRIEVE_SYSTEM:
            case RETRIEVE_SCHEDULES:
            case RETRIEVE_ZONE:
                populateLockOptions();
                break;
            default:
                break;
        }
    }
}
