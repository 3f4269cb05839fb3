/*
 * Settings list row for the smart away screen. After the base MenuCell binding, its mode decides
 * what bindView wires up: a switch listener for enable and participate rows, a slider or stepper
 * refresh with phone-only expand/collapse handling for set point and fence rows, and automation
 * labels on the header text row. Each listener keeps this cell and reaches shared state through
 * its fragment field, so toggling the expanded or stepper flag affects every row bound afterward.
 */
package com.brinoren.lx_ic3_mobile.system_settings.smartaway;

import android.view.View;
import android.widget.ImageView;

import com.brinoren.lx_ic3_mobile.DeviceProfile;
import com.brinoren.lx_ic3_mobile.automation.AutomationUtil;
import com.brinoren.lx_ic3_mobile.system_settings.MenuCell;
import com.cynebex.ic3.mobile.droid.R;

import java.util.Map;

class SmartAwayCell extends MenuCell {

    final SmartAwayFragment fragment;
    /**
     * Defaults to NULL for the plain header row, so bindView adds nothing beyond the base binding.
     */
    private SettingsCellType mode;

    public SmartAwayCell(SmartAwayFragment fragment) {
        super(R.layout.system_settings_cell_header, 0, null, null, null, 0, 0);
        this.fragment = fragment;
        this.mode = SettingsCellType.NULL;
    }

    public SmartAwayCell(SmartAwayFragment fragment, int layout, String title, SettingsCellType type) {
        super(layout, 0, title, " ", " ", 0,0);
        this.fragment = fragment;
        this.mode = type;
    }

    public SmartAwayCell(SmartAwayFragment fragment, int layout, String title, String content, Map params, SettingsCellType type) {
        super(layout, 0, title, content, null, 0, 0);
        this.fragment = fragment;
        this.mode = type;
    }

    public SmartAwayCell(SmartAwayFragment fragment, String title, String content, String method, int switchResId, SettingsCellType type) {
        super(0, title, content, method, switchResId, 0);
        this.fragment = fragment;
        this.mode = type;
    }

    @Override
    public void bindView(View v) {
        // Base binding runs first; the branches below only add listeners and visibility on top of
        // it.
        super.bindView(v);
        if(this.mode == SettingsCellType.SMART_AWAY){
            ImageView sw = (ImageView) v.findViewById(R.id.settings_menu_accessory_switch);
            // A new listener is made on every bind, so a recycled view acts on the cell bound to
            // it last.
            sw.setOnClickListener(new SmartAwayEnableListener(this, sw));
        } else if (this.mode == SettingsCellType.PARTICIPATE) {
            ImageView sw = (ImageView) v.findViewById(R.id.settings_menu_accessory_switch);
            sw.setOnClickListener(new SmartAwayParticipateListener(this, sw));
        } else if (this.mode == SettingsCellType.AWAY_SET_POINTS) {
            fragment.updateSliderView(v);
            // On tablets the slider stays as updateSliderView set it, and no expand/collapse
            // control is wired.
            if(!DeviceProfile.isTablet()) {
                if(fragment.expanded) {
                    v.findViewById(R.id.settings_menu_slider_id).setVisibility(View.VISIBLE);
                } else {
                    v.findViewById(R.id.settings_menu_slider_id).setVisibility(View.GONE);
                }
                v.findViewById(R.id.expand_collapse_item).setVisibility(View.VISIBLE);
                v.findViewById(R.id.expand_collapse_item).setOnClickListener(new ExpandCollapseListener(this, v));
            }
        } else if (this.mode == SettingsCellType.AWAY_FENCE) {
            fragment.updateStepper(v);
            if(!DeviceProfile.isTablet()) {
                // Phones only; bindButtons below still runs on both device types.
                v.findViewById(R.id.expand_collapse_item).setOnClickListener(new FenceToggleListener(this, v));
            }
            fragment.bindButtons(v);
        } else if (mode == SettingsCellType.HEADER_TEXT) {
            if (DeviceProfile.isNotificationsEnabled) {
                AutomationUtil.setAutomationLabels(v, "away");
            }
        }

    }
}
