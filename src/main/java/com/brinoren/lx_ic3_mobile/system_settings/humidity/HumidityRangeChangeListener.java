/*
 * Writes moves of the humidity range slider back to the framework. The knob layout fixed when the
 * listener is created decides which set-points change.
 */
package com.brinoren.lx_ic3_mobile.system_settings.humidity;

import com.brinoren.lx_ic3_mobile.reusable_ui.ArrowVisibility;
import com.brinoren.lx_ic3_mobile.reusable_ui.PositionListener;

class HumidityRangeChangeListener implements PositionListener {
    private final HumidityControlFragment fragment;
    final ArrowVisibility knobType;

    HumidityRangeChangeListener(HumidityControlFragment fragment, ArrowVisibility knobType) {
        this.fragment = fragment;
        this.knobType = knobType;
    }

    @Override
    public void onPositionChanged(float leftValue, float rightValue) {
        // The left knob is the humidification set-point and the right knob the dehumidification
        // one. With BOTH, every move sends both values, even if only one knob moved. Any other
        // knob type sends nothing.
        if (knobType == ArrowVisibility.LEFT_ONLY) { // Humidify Only
            fragment.framework.setHumidificationSetpoint(fragment.systemId, leftValue);
        } else if (knobType == ArrowVisibility.RIGHT_ONLY) { // Dehumidify Only
            fragment.framework.setDehumidificationSetpoint(fragment.systemId, rightValue);
        } else if (knobType == ArrowVisibility.BOTH) { // Both Humidify & Dehumidify
            fragment.framework.setHumidificationSetpoint(fragment.systemId, leftValue);
            fragment.framework.setDehumidificationSetpoint(fragment.systemId, rightValue);
        }
    }
}
