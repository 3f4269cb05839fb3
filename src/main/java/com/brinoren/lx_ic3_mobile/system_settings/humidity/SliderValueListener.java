/*
 * Sends overcooling slider moves to the system: each change writes the value into the config that
 * filled the slider, then sends a new LXSystemConfig for the screen's systemId that holds only
 * that value.
 */
package com.brinoren.lx_ic3_mobile.system_settings.humidity;

import com.brinoren.lx_ic3_mobile.reusable_ui.PositionListener;
import com.cynebex.ic3.mobile.framework.LXFrameworkApplication;
import com.cynebex.ic3.mobile.model.LXSystemConfig;
import com.daltatix.commoncode.java.humidity.DehumidificationHelper;

class SliderValueListener implements PositionListener {
    final HumidityCell cell;
    final LXSystemConfig config;
    final LXSystemConfig.LXTemperatureUnit unit;

    SliderValueListener(HumidityCell cell, LXSystemConfig lxSystemConfig, LXSystemConfig.LXTemperatureUnit temperatureUnit) {
        super();
        this.cell = cell;
        this.config = lxSystemConfig;
        this.unit = temperatureUnit;
    }

    @Override
    public void onPositionChanged(float leftValue, float rightValue) {
        // Only leftValue is used because the overcooling slider has one knob.
        DehumidificationHelper.setEnhancedDehumidificationOvercooling(this.config, (double) leftValue, this.unit);
        // A fresh config is sent so the request carries the overcooling value set here rather than
        // the whole cached config.
        LXSystemConfig lxSystemConfig = new LXSystemConfig();
        DehumidificationHelper.setEnhancedDehumidificationOvercooling(lxSystemConfig, (double) leftValue, this.unit);

        // With no system API, the change stays only in the local config.
        if (LXFrameworkApplication.getInstance().getSystemApi() != null) {
            LXFrameworkApplication.getInstance().getSystemApi()
                    .setSystemConfig(this.cell.settingsScreen.systemId, lxSystemConfig);
        }
    }
}
