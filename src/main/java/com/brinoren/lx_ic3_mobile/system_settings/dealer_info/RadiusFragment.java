/*
 * Shows the three search radius choices with the current one checked. The radius is copied from
 * DealerFinderFragment.searchRadius at creation, onConfirm builds the rows and marks the matching
 * one, and RadiusClickListener updates selectedIndex and radius as the user picks.
 */
package com.brinoren.lx_ic3_mobile.system_settings.dealer_info;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brinoren.lx_ic3_mobile.automation.AutomationUtil;
import com.brinoren.lx_ic3_mobile.DeviceProfile;
import com.brinoren.lx_ic3_mobile.system_settings.SettingsBaseFragment;
import com.brinoren.lx_ic3_mobile.system_settings.SettingsStrings;
import com.cynebex.ic3.mobile.droid.R;

import java.util.ArrayList;

public class RadiusFragment extends SettingsBaseFragment {

    public final static String TAG = RadiusFragment.class.getSimpleName();

    public Integer radius;
    /**
     * Row index of the checked option in menuCells, shared with RadiusClickListener.
     */
    int selectedIndex;

    private void onConfirm() {
        menuCells.clear();

        selectedIndex = 0;
        if (DeviceProfile.isTablet()) {
            menuCells.add(new RadiusCell());
            // The header on tablets pushes the first option to row 1.
            selectedIndex++;
        }
        menuCells.add(new RadiusCell("5 " + SettingsStrings.radiusUnit, false));
        menuCells.add(new RadiusCell("10 " + SettingsStrings.radiusUnit, false));
        menuCells.add(new RadiusCell("25 " + SettingsStrings.radiusUnit, false));

        // radius must be non-null here since switch unboxes it; values other than 10 and 25 keep
        // the first option. Example: on a tablet with radius 25, selectedIndex is 1 + 2 = 3, the
        // 25 row.
        switch(radius) {
            case 5:
                break;
            case 10:
                selectedIndex += 1;
                break;
            case 25:
                selectedIndex += 2;
                break;
        }

        menuCells.get(selectedIndex).setSelected(true);

        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.system_settings_fragment, container, false);

        // Read before onConfirm, which switches on it.
        radius = DealerFinderFragment.searchRadius;
        screenTitle = "select radius";
        showBack = true;
        menuCells = new ArrayList<>();
        onConfirm();

        setupView(v);

        if (DeviceProfile.isNotificationsEnabled) {
            AutomationUtil.setAutomationLabels(v, "radius");
        }
        listView.setOnItemClickListener(new RadiusClickListener(this));

        return v;
    }
}
