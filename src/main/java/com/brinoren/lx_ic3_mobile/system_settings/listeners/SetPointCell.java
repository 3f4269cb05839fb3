/*
 * Menu row for the setpoint screen that wires each row's controls back to its
 * SetPointSettingsFragment. The constructor overload chosen sets the row's shape: header, switch
 * row, checkmark row or slider row. The SetPointType then decides in bindView which listener each
 * control gets. Listeners receive the cell itself, so they reach the fragment through the parent
 * field and the row kind through type.
 */
package com.brinoren.lx_ic3_mobile.system_settings.listeners;

import android.view.View;
import android.widget.ImageView;

import com.brinoren.lx_ic3_mobile.DeviceProfile;
import com.brinoren.lx_ic3_mobile.reusable_ui.LMSeekBar;
import com.brinoren.lx_ic3_mobile.system_settings.MenuCell;
import com.cynebex.ic3.mobile.droid.R;
import com.cynebex.ic3.mobile.model.LXSystemConfig;

import java.util.Map;

class SetPointCell extends MenuCell {
    final SetPointSettingsFragment parent;
    SetPointType type;

    /**
     * Range map built by the fragment with LEFT_ and RIGHT_ MIN, MAX and CURRENT keys; only the
     * slider constructor sets it.
     */
    private Map<String, Object> sliderValues;

    public SetPointCell(SetPointSettingsFragment parent, SetPointType type, String title)
    {
        super(R.layout.system_settings_cell_header, 0, title, null, null, 0, 0);
        this.parent = parent;
        this.type = type;
    }
    public SetPointCell(SetPointSettingsFragment parent, SetPointType type, String title, String desc, int resourceId)
    {
        super(0, title, null, desc,  resourceId, 0);
        this.parent = parent;
        this.type = type;
    }
    /**
     * Checkmark row: extraFlags = 1 is what bindView uses to treat the row as a selectable choice,
     * and checked becomes the initial selection.
     */
    public SetPointCell(SetPointSettingsFragment parent, SetPointType type, String title, String desc, boolean checked)
    {
        super(0, title, null, desc, 0, R.drawable.checkmark);
        this.parent = parent;
        this.selected = checked;
        this.extraFlags = 1;
        this.type = type;
    }

    public SetPointCell(SetPointSettingsFragment parent, SetPointType type, String title, String desc, int resourceId, Map values)
    {
        super(R.layout.system_settings_slider_cell, 0, title, null, desc, resourceId, 0);
        this.parent = parent;
        this.sliderValues = values;
        this.type = type;
    }

    @Override
    public void bindView(View container) {
        super.bindView(container);
        // The type tests come before the extraFlags test, so a PERFECT_TEMP or
        // WIDER_SET_POINT_RANGE row is never handled as a checkmark row, and a row with extraFlags
        // set never reaches the slider branch.
        if (type == SetPointType.PERFECT_TEMP)
        {
            ImageView switchView = (ImageView) container.findViewById(R.id.settings_menu_accessory_switch);
            switchView.setOnClickListener(new PerfectTempToggleListener(this));
        }
        else if (type == SetPointType.WIDER_SET_POINT_RANGE)
        {
            ImageView switchView = (ImageView) container.findViewById(R.id.settings_menu_accessory_switch);
            switchView.setOnClickListener(new WiderRangeClickListener(this));
        }
        else if (this.extraFlags > 0)
        {
            View arrow = container.findViewById(R.id.settings_menu_accessory_arrow);
            if (this.selected)
            {
                arrow.setVisibility(View.VISIBLE);
                if (DeviceProfile.isNotificationsEnabled)
                {
                    // For the accessibility text, everything from fwd_arr onward is replaced, e.g.
                    // "Normal fwd_arr" becomes "Normal chkbox#on"; text without fwd_arr is left as
                    // is.
                    String contentDesc = (arrow.getContentDescription() != null) ? arrow.getContentDescription().toString() : "";
                    int index = contentDesc.indexOf("fwd_arr");
                    if (index >= 0)
                    {
                        arrow.setContentDescription(contentDesc.substring(0, index) + "chkbox#on");
                    }
                }
            } else
                arrow.setVisibility(View.INVISIBLE);
            // The whole row, not just the arrow, takes the click, and the listener is given this
            // row's view.
            container.setOnClickListener(new SetPointSelectListener(this, container));
        } else if (type == SetPointType.AUXILIARY_HEAT || type == SetPointType.SAFETY_PROTECTION)
        {
            LMSeekBar slider = (LMSeekBar) container.findViewById(R.id.settings_menu_slider_id);
            slider.setLabelEnabled(true);
            LXSystemConfig.LXTemperatureUnit m = DeviceProfile.getTemperatureUnit(SetPointSettingsFragment.systemId);
            // Any unit other than Celsius is labelled Fahrenheit.
            String unit = m == LXSystemConfig.LXTemperatureUnit.TEMPERATUREUNITC ? (" \u00b0" + "C") : (" \u00b0" + "F");
            slider.setRangeData(this.sliderValues, unit, true);
            slider.setShowDecimals(false);
            slider.setDeadBand(5.0F);
            slider.setShowMinMaxLabel(true);
            // Hidden by default and shown only when the row's switch drawable is the on image, so
            // a switch that is off leaves the slider out of the layout.
            slider.setVisibility(View.GONE);
            if (this.getSwitchResId() == R.drawable.settings_switch_on)
                slider.setVisibility(View.VISIBLE);
            ImageView switchView = (ImageView) container.findViewById(R.id.settings_menu_accessory_switch);
            switchView.setOnClickListener(new SwitchToggleListener(this));
            slider.setValueChangeListener(new SetPointRangeListener(this));
        }
    }

}
