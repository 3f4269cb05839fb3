/*
 * Enumerates the seventeen product features that FeatureAvailability groups into per-model lists;
 * each constant stores an integer code equal to its declaration position, 0 through 16.
 */
package com.daltatix.commoncode.java.help;

public enum  Feature {
    PERFORMANCE_REPORT(0),
    ALLERGEN_DEFENDER(1),
    PURE_AIR_INTEGRATION(2),
    MODULATING_EQUIPMENT_COMPATIBLE(3),
    AUTO_SETUP(4),
    INSTALLATION_REPORT(5),
    HOME_AUTOMATION(6),
    REMOTE_IN(7),
    DEALER_CONTROL_CENTER(8),
    ENHANCED_DEHUMIDIFICATION(9),
    DEALER_COMMISSIONING_APP(10),
    ZONING(11),
    FEELS_LIKE(12),
    SINGLE_SETPOINT(13),
    WIDE_SETPOINT(14),
    WEATHER(15),
    DIAGNOSTICS(16);

    // Private constructor for enum feature
    private Feature(int code) {
        this.code = code;
    }

    private int code;
}
