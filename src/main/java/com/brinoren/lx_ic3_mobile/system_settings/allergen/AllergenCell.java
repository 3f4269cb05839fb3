/*
 * A settings row for the allergen screen, built by AllergenFragment either with a switch drawable
 * id or with a map of slider values. When bound, a row using the slider layout sets up its
 * LMSeekBar from that map and wires the label and value callbacks. Any other row with a nonzero
 * switch id gets a click listener that toggles the switch.
 */
package com.brinoren.lx_ic3_mobile.system_settings.allergen;

import android.view.View;
import android.widget.ImageView;

import com.brinoren.lx_ic3_mobile.reusable_ui.LMSeekBar;
import com.brinoren.lx_ic3_mobile.system_settings.MenuCell;
import com.cynebex.ic3.mobile.droid.R;

import java.util.Map;

class AllergenCell extends MenuCell {
    final AllergenFragment owner;
    private Map<String, Object> sliderValues;

    public AllergenCell(AllergenFragment owner, int layoutId, String title, String subtitle, int switchResId) {
        super(layoutId, 0, title, null, subtitle, switchResId, 0);
        this.owner = owner;
    }

    public AllergenCell(AllergenFragment owner, int layoutId, String title, String subtitle, Map data) {
        super(layoutId, 0, title, null, subtitle, 0, 0);
        this.owner = owner;
        // Only this constructor sets the map; rows built with the other constructor leave it null.
        sliderValues = data;
    }

    @Override
    public void bindView(View view) {
        super.bindView(view);
        //add slider
        if (this.getLayoutId() == R.layout.system_settings_slider_cell) {
            // Header and plain rows built with switch id 0 fall through both branches and get no
            // extra wiring.
            LMSeekBar slideControl = (LMSeekBar) view.findViewById(R.id.settings_menu_slider_id);
            slideControl.setRangeData(sliderValues, "", true);
            slideControl.invalidate();
            slideControl.setLabelEnabled(true);
            slideControl.setLabelHelper(new SliderLabelFormatter(this));
            slideControl.setValueChangeListener(new SliderValueListener(this));
        } else if (this.getSwitchResId() != 0) {
            //Here we can configure the accessory view as a switch
            ImageView switchImageView = (ImageView) view.findViewById(R.id.settings_menu_accessory_switch);
            switchImageView.setOnClickListener(new SwitchClickListener(this, switchImageView));
        }
    }
}
