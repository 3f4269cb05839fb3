/*
 * Builds a region-picker row with a name, a checkmark accessory and a selection flag. bindView
 * lets the base cell fill the row, then shows the accessory only when the row is selected. When
 * DeviceProfile.isNotificationsEnabled is set, it also swaps the part of the accessory's content
 * description from "fwd_arr" onward for "chkbox#on".
 */
package com.brinoren.lx_ic3_mobile.system_settings.home_info;

import android.view.View;

import com.brinoren.lx_ic3_mobile.DeviceProfile;
import com.brinoren.lx_ic3_mobile.system_settings.MenuCell;
import com.cynebex.ic3.mobile.droid.R;

/**
 * A selectable settings list item that shows a checkmark when selected
 */
class RegionItem extends MenuCell
{
    public RegionItem(String name, boolean selected)
    {
        super(0, name, null, null, 0, R.drawable.checkmark);

        this.setSelected(selected);
        // RegionItemClickListener checks for a positive extraFlags before it treats a tap on this
        // row as a selection.
        extraFlags = 1;
    }

    @Override
    public void bindView(View view)
    {
        super.bindView(view);

        View arrow = view.findViewById(R.id.settings_menu_accessory_arrow);
        if (isSelected())
        {
            arrow.setVisibility( View.VISIBLE );

            if ( DeviceProfile.isNotificationsEnabled )
            {
                String curCD = "";
                if (arrow.getContentDescription() != null)
                {
                    curCD = arrow.getContentDescription().toString();
                }

                int indexOfFwdArr = curCD.indexOf( "fwd_arr" );
                // A description without "fwd_arr" is left unchanged, and a null one is read as
                // empty, so it is left unchanged too.
                if (indexOfFwdArr >= 0)
                {
                    String baseCD = curCD.substring(0,indexOfFwdArr);
                    arrow.setContentDescription( baseCD + "chkbox#on" );
                }
            }
        }
        else
        {
            arrow.setVisibility(View.INVISIBLE);
        }

    }
}
