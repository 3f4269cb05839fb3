/*
 * A row for SourceSettingsFragment: either a blank header row or a selectable title row, marked by
 * extraFlags 1, that shows a checkmark when selected. The selectable constructor records the
 * cell's future position under its type in the owner's positions map. bindView shows or hides the
 * accessory image and, with notifications enabled, rewrites its content description.
 */
package com.brinoren.lx_ic3_mobile.system_settings.temperature;

import android.view.View;

import com.brinoren.lx_ic3_mobile.DeviceProfile;
import com.brinoren.lx_ic3_mobile.system_settings.MenuCell;
import com.cynebex.ic3.mobile.droid.R;

class CellItem extends MenuCell {
    final SourceSettingsFragment owner;
    private CellType type;

    /**
     * Header type cell
     */
    public CellItem(SourceSettingsFragment owner, CellType type) {
        super(R.layout.system_settings_cell_header, 0, null, null, null, 0, 0);
        this.owner = owner;
        this.type = type;
    }

    public CellItem(SourceSettingsFragment owner, CellType type, String title, boolean isSelected) {
        super(0, title, null, null, 0, R.drawable.checkmark);
        this.selected = isSelected;
        this.extraFlags = 1; //marks this as a selectable cell
        this.owner = owner;
        this.type = type;
        // The stored index is the list size before insertion, which matches this cell only if it
        // is appended to menuCells right after construction.
        owner.positions.put(type, owner.menuCells.size());
    }

    @Override
    public void bindView(View view) {
        super.bindView(view);
        if (extraFlags > 0) {
            if (selected) {
                //Here we place the checkmark.
                view.findViewById(R.id.settings_menu_accessory_arrow)
                        .setVisibility(View.VISIBLE);
                // The part of the description from "fwd_arr" onward is replaced, so "row_fwd_arr"
                // becomes "row_chkbox#on"; a null or non-matching description is left as it is.
                if (DeviceProfile.isNotificationsEnabled) {
                    String compoundDesc = "";
                    CharSequence contentDesc = view.findViewById(R.id.settings_menu_accessory_arrow).getContentDescription();
                    if (contentDesc != null)
                        compoundDesc = contentDesc.toString();
                    int typeIndex = compoundDesc.indexOf("fwd_arr");
                    if (typeIndex >= 0) {
                        String prefix = compoundDesc.substring(0, typeIndex);
                        String suffix = "chkbox#on";
                        compoundDesc = prefix + suffix;
                        view.findViewById(R.id.settings_menu_accessory_arrow).setContentDescription(compoundDesc);
                    }
                }
            } else {
                view.findViewById(R.id.settings_menu_accessory_arrow)
                        .setVisibility(View.GONE);
            }
        }
    }

    public CellType getType() {
        return type;
    }
}
