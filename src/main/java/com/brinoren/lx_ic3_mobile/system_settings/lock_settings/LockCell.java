/*
 * A row of the screen lock list: either a header, or a lock option tied to a ScreenLockState with
 * a checkmark accessory shown only while selected. Option rows record their future index in
 * LockFragment.rowIndexByState as they are built. The fragment uses that map to turn a reported
 * lock code into the row to select.
 */
package com.brinoren.lx_ic3_mobile.system_settings.lock_settings;

import android.view.View;

import com.brinoren.lx_ic3_mobile.DeviceProfile;
import com.brinoren.lx_ic3_mobile.system_settings.MenuCell;
import com.cynebex.ic3.mobile.droid.R;
import com.daltatix.commoncode.java.deviceparam.ScreenLockState;

class LockCell extends MenuCell {

    final LockFragment fragment;

    private LockState state;
    /**
     * Left null for header rows, which lets LockClickListener ignore taps on them.
     */
    ScreenLockState lockValue;

    public LockCell(LockFragment fragment, LockState state) {
        super(R.layout.system_settings_cell_header, 0, null, null, null, 0, 0);
        this.fragment = fragment;
        this.state = state;
    }

    public LockCell(LockFragment fragment, LockState state, String title, String content, boolean selected, ScreenLockState lockValue) {
        super(0, title, null, content, 0, R.drawable.checkmark);
        this.fragment = fragment;
        setSelected(selected);
        extraFlags = 1;
        this.state = state;
        // Correct only because populateLockOptions adds each cell right after building it.
        this.fragment.rowIndexByState.put(state, fragment.menuCells.size());
        this.lockValue = lockValue;
    }

    @Override
    public void bindView(View view) {
        super.bindView(view);

        View arrow = view.findViewById(R.id.settings_menu_accessory_arrow);

        // for header, do nothing
        if (state == LockState.HEADER) {
            return;
        }

        if (isSelected()) {
            arrow.setVisibility(View.VISIBLE);

            if (DeviceProfile.isNotificationsEnabled) {
                String contentDesc = "";
                if (arrow.getContentDescription() != null)
                    contentDesc = arrow.getContentDescription().toString();
                // Replaces the text from "fwd_arr" onward with "chkbox#on", as RadiusCell does.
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
