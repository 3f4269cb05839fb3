/*
 * Sends each move of the dew point slider to the framework for the fragment's system, cutting the
 * left knob's value to a whole number and ignoring the right one.
 */
package com.brinoren.lx_ic3_mobile.system_settings.humidity;

import com.brinoren.lx_ic3_mobile.reusable_ui.PositionListener;

class DewPointChangeListener implements PositionListener {
    private final HumidityControlFragment fragment;

    DewPointChangeListener(HumidityControlFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPositionChanged(float leftValue, float rightValue) {
        fragment.framework.setDewPoint(fragment.systemId, (int) leftValue);
    }
}
