/*
 * Toggles the Allergen Defender switch row on click, deciding the new state from the cell's stored
 * switch drawable id rather than from the image. It updates the cell, then the visible image, then
 * asks the owning fragment to send the setting, and finally records an analytics event.
 */
package com.brinoren.lx_ic3_mobile.system_settings.allergen;

import android.view.View;
import android.widget.ImageView;

import com.brinoren.lx_ic3_mobile.LMApplication;
import com.cynebex.ic3.mobile.droid.R;

class SwitchClickListener implements View.OnClickListener {
    final AllergenCell cell;
    final ImageView switchView;

    SwitchClickListener(AllergenCell cell, ImageView switchView) {
        this.cell = cell;
        this.switchView = switchView;
    }

    @Override
    public void onClick(View v) {
        //Check if the switch is currently on
        if (cell.getSwitchResId() == R.drawable.settings_switch_on) {
            //Change the switch resource to the "Off" switch
            cell.setSwitchResId(R.drawable.settings_switch_off);
            // The cell is updated as well as the image so a later rebind of this row shows the new
            // state.
            switchView.setImageResource(R.drawable.settings_switch_off);
            cell.owner.setAllergenEnabled(R.drawable.settings_switch_off);
            //record the switch change
            if (cell.owner.isAdded()) {
                // getString needs the fragment to be attached, so tracking is skipped when
                // isAdded() is false; the setting itself has already been sent by then.
                LMApplication.getInstance().trackEvent(cell.owner.getString(R.string.c_allergen_defender), cell.owner.getString(R.string.a1_off), cell.owner.getString(R.string.l1_allergenDefender_off));
            }
        } else {
            //Change the switch resource to the "on" switch
            cell.setSwitchResId(R.drawable.settings_switch_on);
            switchView.setImageResource(R.drawable.settings_switch_on);
            cell.owner.setAllergenEnabled(R.drawable.settings_switch_on);
            //record the switch change
            if (cell.owner.isAdded()) {
                LMApplication.getInstance().trackEvent(cell.owner.getString(R.string.c_allergen_defender), cell.owner.getString(R.string.a2_on), cell.owner.getString(R.string.l2_allergenDefender_on));
            }
        }

    }
}
