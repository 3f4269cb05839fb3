/*
 * Forwards slider moves to the framework as the system's fan circulate time, using only the left
 * value truncated to long, so 300.7 sends 300.
 */
package com.brinoren.lx_ic3_mobile.system_settings.allergen;

import com.brinoren.lx_ic3_mobile.reusable_ui.PositionListener;

class SliderValueListener implements PositionListener {
    final AllergenCell cell;

    SliderValueListener(AllergenCell cell) {
        this.cell = cell;
    }

    @Override
    public void onPositionChanged(float leftValue, float rightValue) {
        cell.owner.framework.setFanCirculateTime(cell.owner.systemId, (long) leftValue);
    }
}
