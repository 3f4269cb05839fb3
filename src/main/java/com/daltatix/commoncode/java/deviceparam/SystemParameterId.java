/*
 * Maps each system parameter name to a fixed integer id, read through getValue; ids run from 5000
 * to 5014, plus 8000 for the last entry.
 */
package com.daltatix.commoncode.java.deviceparam;

public enum SystemParameterId {
    lx_parameter_id_system_configuration_status(5000),
    lx_parameter_id_screen_locked(5001),
    lx_parameter_id_display_outdoor_weather(5002),
    lx_parameter_id_display_air_quality(5003),
    lx_parameter_id_outdoor_temperature_source(5004),
    lx_parameter_id_display_indoor_humidity(5005),
    lx_parameter_id_screen_saver(5006),
    lx_parameter_id_auto_brightness(5007),
    lx_parameter_id_brightness_value(5008),
    lx_parameter_id_proximity_control(5009),
    lx_parameter_id_wide_setpoint(5010),
    lx_parameter_id_tstat_power_state(5011),
    lx_parameter_id_actual_brightness(5012),
    lx_parameter_id_animations_state(5013),
    lx_parameter_id_display_pure_air(5014),
    lx_parameter_id_homekit_fw_pending_state(8000);

    /**
     * Boxed Integer, so compare getValue results with equals rather than ==, since boxed values
     * above 127 are not guaranteed to be cached.
     */
    private Integer value;

    private SystemParameterId(Integer value) {
        this.value = value;
    }

    public Integer getValue() {
        return this.value;
    }
}
