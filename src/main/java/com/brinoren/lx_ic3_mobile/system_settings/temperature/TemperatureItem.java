/*
 * A temperature list row: either a blank header row or a selectable unit row, marked by extraFlags
 * 1, that keeps its TemperatureOption for the click handler. The selectable constructor records
 * its future list position under its option in the owner's indexByOption, which
 * TemperatureFragment reads to pick the selected row. bindView then shows the checkmark image only
 * on the selected row.
 */
package com.brinoren.lx_ic3_mobile.system_settings.temperature;

import android.view.View;

import com.brinoren.lx_ic3_mobile.DeviceProfile;
import com.brinoren.lx_ic3_mobile.system_settings.MenuCell;
import com.cynebex.ic3.mobile.droid.R;

class TemperatureItem extends MenuCell {
    final TemperatureFragment owner;
    private TemperatureOption option;

    /**
     * Header type cell
     */
    public TemperatureItem(TemperatureFragment owner, TemperatureOption option) {
        super(R.layout.system_settings_cell_header, 0, null, null, null, 0, 0);
        this.owner = owner;
        this.option = option;
    }

    public TemperatureItem(TemperatureFragment owner, TemperatureOption option, String title, boolean isSelected) {
        super(0, title, null, null, 0, R.drawable.checkmark);
        this.selected = isSelected;
        this.extraFlags = 1; //marks this as a selectable cell
        this.owner = owner;
        this.option = option;
        // Records menuCells.size() before the item is added, so the index is right only when the
        // item is appended immediately after construction, as onConfirm does.
        owner.indexByOption.put(option, owner.menuCells.size());
    }

    @Override
    public void bindView(View view) {
        super.bindView(view);
        if (extraFlags > 0) {
            if (selected) {
                //Here we place the checkmark.
                view.findViewById(R.id.settings_menu_accessory_arrow)
                        .setVisibility(View.VISIBLE);
                if (DeviceProfile.isNotificationsEnabled) {
                    if (view.findViewById(R.id.settings_menu_accessory_arrow).getContentDescription() != null) {
                        String compoundDesc = view.findViewById(R.id.settings_menu_accessory_arrow).getContentDescription().toString();
                        // With notifications enabled, the description from "fwd_arr" on becomes
                        // "chkbox#on", so "unit_fwd_arr" turns into "unit_chkbox#on"; a
                        // description without "fwd_arr" stays unchanged.
                        int imgType = compoundDesc.indexOf("fwd_arr");
                        if (imgType >= 0) {
                            String prefix = compoundDesc.substring(0, imgType);
                            String suffix = "chkbox#on";
                            compoundDesc = prefix + suffix;
                            view.findViewById(R.id.settings_menu_accessory_arrow).setContentDescription(compoundDesc);
                        }
                    }
                }
            } else {
                view.findViewById(R.id.settings_menu_accessory_arrow)
                        .setVisibility(View.GONE);
            }
        }
    }

    public TemperatureOption getOption() {
        return option;
    }
}
