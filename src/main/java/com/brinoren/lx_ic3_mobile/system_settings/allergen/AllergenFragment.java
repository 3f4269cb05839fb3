/*
 * Builds and shows the allergen settings list from the current system's model nodes: an Allergen
 * Defender switch row, only when the display config supports that feature, and a circulate-time
 * slider row. rebuildItems replaces every cell in menuCells and notifies the adapter. It runs when
 * the view is created, on resume, and when certain retrieve events arrive on the main thread. User
 * changes come back through the cells' listeners, which call setAllergenEnabled or the framework's
 * circulate-time setter with systemId.
 */
package com.brinoren.lx_ic3_mobile.system_settings.allergen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brinoren.AppLog;
import com.brinoren.lx_ic3_mobile.DeviceProfile;
import com.brinoren.lx_ic3_mobile.system_settings.SettingsBaseFragment;
import com.cynebex.ic3.mobile.droid.R;
import com.cynebex.ic3.mobile.framework.common.LXEventType;
import com.cynebex.ic3.mobile.framework.common.LXResponse;
import com.cynebex.ic3.mobile.framework.model.LXModelManager;
import com.cynebex.ic3.mobile.model.LXSystem;
import com.daltatix.commoncode.java.help.CirculateTimeUtils;
import com.daltatix.commoncode.java.help.DisplayText;
import com.daltatix.commoncode.java.help.Feature;
import com.daltatix.commoncode.java.help.FeatureAvailability;
import com.daltatix.commoncode.java.help.MessageId;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shows the Allergen Defender switch and the circulate air time slider
 */
public class AllergenFragment extends SettingsBaseFragment {
    private static final String TAG = AllergenFragment.class.getSimpleName();

    /**
     * Maps a switch drawable id to the on/off setting: only settings_switch_off disables, so any
     * other id, including 0, enables.
     */
    void setAllergenEnabled(int resId) {
        // change value of allergen defender
        if (resId == R.drawable.settings_switch_off) {
            framework.setAllergenDefender(systemId, false);
        } else {
            framework.setAllergenDefender(systemId, true);
        }
    }

    private void rebuildItems() {
        // Clearing first keeps repeated rebuilds from duplicating rows, which is why menuCells
        // must already exist before the first call.
        menuCells.clear();
        if (DeviceProfile.isTablet()) {
            menuCells.add(new AllergenCell(this, R.layout.system_settings_cell_header, "", null, 0)); //add some space on top on tablet
        }

        //Check if the Allergen Defender switch should be visible
        if (FeatureAvailability.supports(displayConfig, Feature.ALLERGEN_DEFENDER)) {
            //Add the allergen defender switch and text
            String allergenTitle = DisplayText.getText(MessageId.MSG_ID_1747, language);
            String onOffDescription = DisplayText.getText(MessageId.MSG_ID_2046, language);
            menuCells.add(new AllergenCell(this, R.layout.system_settings_cell, allergenTitle,
                    onOffDescription,
                    getAllergenSwitchDrawable()));
        }

        //Add the Circulate Air Time
        String circulateTitle = DisplayText.getText(MessageId.MSG_ID_2045, language);
        // Section header for the slider; the null subtitle and 0 select the switch constructor
        // with switch id 0, so the row gets no switch listener.
        menuCells.add(new AllergenCell(this, R.layout.system_settings_cell_header, circulateTitle, null, 0));


        String showTitle = DisplayText.getText(MessageId.MSG_ID_1154, language);
        String showSubTitle = DisplayText.getText(MessageId.MSG_ID_1770, language);
        LXSystem system = (LXSystem) LXModelManager.getInstance().getNodeWithSysId(systemId, "system");

        float minCT = CirculateTimeUtils.getMinCirculateTime(system).floatValue();
        float maxCT = CirculateTimeUtils.getMaxCirculateTime(system).floatValue();
        // Only the current value is null-checked; a missing current time puts the slider at 0
        // instead of failing.
        float currentCT = (CirculateTimeUtils.getCirculateTime(system) == null) ? 0 : CirculateTimeUtils.getCirculateTime(system).floatValue();

        // This map becomes the slider row's data and is passed to LMSeekBar.setRangeData when that
        // row is bound.
        Map<String, Object> data = new HashMap<String, Object>();
        data.put("LEFT_MIN", minCT);
        data.put("LEFT_MAX", maxCT);
        data.put("LEFT_CURRENT", currentCT);
        menuCells.add(new AllergenCell(this, R.layout.system_settings_slider_cell, showTitle, showSubTitle, data));

        // rebuildItems also runs from onCreateView before setupView, when there may be no adapter
        // yet to notify.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private int getAllergenSwitchDrawable() {
        // The node is read as a Boolean; a missing node (null) is treated the same as false and
        // shows the off switch.
        Boolean allergenDefender = (Boolean) LXModelManager.getInstance().getNodeWithSysId(systemId, "/system/config/allergenDefender");
        int retResource;
        if(allergenDefender != null && allergenDefender){
            retResource = R.drawable.settings_switch_on;
        } else {
            retResource = R.drawable.settings_switch_off;
        }
        return retResource;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.system_settings_fragment, container, false);
        screenTitle = DisplayText.getText(MessageId.MSG_ID_1056, language);

        // Assigned before rebuildItems, whose first step is clear() on this list.
        menuCells = new ArrayList<>();
        rebuildItems();

        setupView(root);

        return root;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LXResponse.LXRetrieveEvent event) {
        LXEventType eventType = event.getType();
        AppLog.log(TAG, "EventBus Received " + eventType + " with status " + event.getStatus());
        // Only these retrieve types refresh the rows, so the switch and slider pick up new node
        // values; other events are logged and ignored.
        switch (eventType) {
            case RETRIEVE_SYSTEM:
            case RETRIEVE_DEVICES:
            case RETRIEVE_EQUIPMENTS:
            case RETRIEVE_SCHEDULES:
            case RETRIEVE_ZONE:
                //call rebuild which will update the menu with the current nodes
                rebuildItems();
                break;
            default:
                break;
        }

    }

    @Override
    public void onResume() {
        // Rebuilding on resume re-reads the model, so values changed while the screen was hidden
        // show again.
        super.onResume();

        //Rebuild the menu items so it reflects the latest node values
        rebuildItems();
    }

}
