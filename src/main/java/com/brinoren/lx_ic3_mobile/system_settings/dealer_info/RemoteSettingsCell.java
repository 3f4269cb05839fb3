/*
 * Models one row of the remote settings list, tagged with a RemoteItemType. Its constructors build
 * a header, a switch row or a selectable row with a checkmark. bindView reads the fragment's
 * permission flags: switch rows get the matching image and a click listener that toggles it, and
 * the two remote control rows show the checkmark only when their flag is set. The cell stores the
 * switch id and selected state so that the listeners and the click handler see the state that is
 * shown.
 */
package com.brinoren.lx_ic3_mobile.system_settings.dealer_info;

import android.view.View;
import android.widget.ImageView;

import com.brinoren.lx_ic3_mobile.DeviceProfile;
import com.brinoren.lx_ic3_mobile.system_settings.MenuCell;
import com.cynebex.ic3.mobile.droid.R;

class RemoteSettingsCell extends MenuCell {

    RemoteItemType itemType;
    final RemoteSettingsFragment fragment;

    public RemoteSettingsCell(RemoteSettingsFragment fragment, RemoteItemType type, String title) {
        super(R.layout.system_settings_cell_header, 0, title, null, null, 0, 0);
        this.fragment = fragment;
        this.itemType = type;
    }

    /**
     * switchResId is only the starting image; bindView replaces it from the fragment's flags.
     */
    public RemoteSettingsCell(RemoteSettingsFragment fragment, RemoteItemType type, String title, int switchResId, String detail) {
        super(R.layout.system_settings_cell, 0, title, null, detail, switchResId, 0);
        this.fragment = fragment;
        this.itemType = type;
    }

    /**
     * extraFlags 1 marks the row as selectable, which RemoteSettingsItemClickListener checks
     * before acting.
     */
    public RemoteSettingsCell(RemoteSettingsFragment fragment, RemoteItemType type, String title, boolean selected, String detail) {
        super(R.layout.system_settings_cell, 0, title, null, detail, 0, R.drawable.checkmark);
        this.fragment = fragment;
        this.selected = selected;
        this.extraFlags = 1;
        this.itemType = type;
    }

    @Override
    public void bindView(View view) {
        super.bindView(view);

        // Each bind attaches a new listener tied to this cell and the current switch view.
        if (itemType == RemoteItemType.REMOTE_VIEW) {
            ImageView switchView = (ImageView) view.findViewById(R.id.settings_menu_accessory_switch);
            if (fragment.remoteViewEnabled) {
                // The stored id must match the image, since the switch listener decides the next
                // state from it.
                this.setSwitchResId(R.drawable.settings_switch_on);
                switchView.setImageResource(R.drawable.settings_switch_on);
            } else {
                this.setSwitchResId(R.drawable.settings_switch_off);
                switchView.setImageResource(R.drawable.settings_switch_off);
            }
            switchView.setOnClickListener(new RemoteViewSwitchListener(this, switchView));
        } else if (itemType == RemoteItemType.REMOTE_CONTROL_OFF) {
            final View arrowView = view.findViewById(R.id.settings_menu_accessory_arrow);
            if (fragment.remoteControlOffAllowed) {
                // selected is refreshed from the fragment on each bind rather than kept from the
                // constructor.
                this.selected = true;
                arrowView.setVisibility(View.VISIBLE);
                if (DeviceProfile.isNotificationsEnabled) {
                    String description = "";
                    if (arrowView.getContentDescription() != null) {
                        description = arrowView.getContentDescription().toString();
                    }
                    // When labels are on, the part from "fwd_arr" onward is replaced, so
                    // "row:fwd_arr" becomes "row:chkbox#on"; a description without that text is
                    // left as is.
                    int fwdArr = description.indexOf("fwd_arr");
                    if (fwdArr >= 0) {
                        arrowView.setContentDescription(description.substring(0, fwdArr) + "chkbox#on");
                    }
                }
            } else {
                this.selected = false;
                arrowView.setVisibility(View.INVISIBLE);
            }
        } else if (itemType == RemoteItemType.REMOTE_CONTROL_ON) {
            // Same as the REMOTE_CONTROL_OFF branch, but driven by remoteControlOnAllowed.
            final View arrowView = view.findViewById(R.id.settings_menu_accessory_arrow);
            if (fragment.remoteControlOnAllowed) {
                this.selected = true;
                arrowView.setVisibility(View.VISIBLE);
                if (DeviceProfile.isNotificationsEnabled) {
                    String description = "";
                    if (arrowView.getContentDescription() != null) {
                        description = arrowView.getContentDescription().toString();
                    }
                    int fwdArr = description.indexOf("fwd_arr");
                    if (fwdArr >= 0) {
                        arrowView.setContentDescription(description.substring(0, fwdArr) + "chkbox#on");
                    }
                }
            } else {
                this.selected = false;
                arrowView.setVisibility(View.INVISIBLE);
            }
        } else if (itemType == RemoteItemType.ALERTS_AND_REMINDERS) {
            ImageView switchView = (ImageView) view.findViewById(R.id.settings_menu_accessory_switch);
            if (fragment.notifyAlertsToDealer) {
                this.setSwitchResId(R.drawable.settings_switch_on);
                switchView.setImageResource(R.drawable.settings_switch_on);
            } else {
                this.setSwitchResId(R.drawable.settings_switch_off);
                switchView.setImageResource(R.drawable.settings_switch_off);
            }
            switchView.setOnClickListener(new AlertsSwitchListener(this, switchView));
        }
    }

    /**
     * Read by the item click listener to pick which setting to apply.
     */
    public RemoteItemType getType() {return itemType;}
}
