/*
 * A row of the search radius picker: either a header, or a selectable radius option whose
 * checkmark accessory shows only while selected.
 */
package com.brinoren.lx_ic3_mobile.system_settings.dealer_info;

import android.view.View;

import com.brinoren.lx_ic3_mobile.DeviceProfile;
import com.brinoren.lx_ic3_mobile.system_settings.MenuCell;
import com.cynebex.ic3.mobile.droid.R;

class RadiusCell extends MenuCell {

    public RadiusCell() {
        super(R.layout.system_settings_cell_header,0, null, null, null, 0, 0);
    }

    public RadiusCell(String title, boolean selected) {
        super(0, title, null, null, 0, R.drawable.checkmark);
        this.selected = selected;
        // Marks option rows; RadiusClickListener and bindView act only on cells whose extraFlags
        // is above zero.
        extraFlags = 1;
    }

    @Override
    public void bindView(View view) {
        super.bindView(view);

        if (extraFlags > 0) {
            View arrow = view.findViewById(R.id.settings_menu_accessory_arrow);

            if (selected) {
                arrow.setVisibility(View.VISIBLE);

                if (DeviceProfile.isNotificationsEnabled) {
                    String contentDesc = "";
                    if (arrow.getContentDescription() != null)
                        contentDesc = arrow.getContentDescription().toString();
                    // When DeviceProfile.isNotificationsEnabled is set, the text from "fwd_arr"
                    // onward is replaced, so "Radius fwd_arr" becomes "Radius chkbox#on"; a
                    // description without that marker stays as is.
                    int n = contentDesc.indexOf("fwd_arr");
                    if (n >= 0) {
                        // strip everything from index n, including.
                        contentDesc = contentDesc.substring(0, n);

                        // add a label that indicates checkbox is checked or on
                        contentDesc += "chkbox#on";
                        arrow.setContentDescription(contentDesc);
                    }
                }
            }
            else
                arrow.setVisibility(View.INVISIBLE);
        }
    }
}
