/*
 * Pairs each system parameter id with an English display label, so a caller holding one constant
 * can read both the label text and the numeric id. Each constant keeps its SystemParameterId and
 * returns that id's integer value on request, not the enum itself.
 */
package com.daltatix.commoncode.java.deviceparam;

public enum ParamLabel
{
    lx_device_param_txt_eng_system_configuration_status(
        SystemParameterId.lx_parameter_id_system_configuration_status,
        "System Config Status"),
    lx_device_param_txt_eng_Screen_Locked(
        SystemParameterId.lx_parameter_id_screen_locked, "Screen Locked"),
    lx_device_param_txt_eng_display_outdoor_weather(
        SystemParameterId.lx_parameter_id_display_outdoor_weather,
        "Display Outdoor Weather"),
    lx_device_param_txt_eng_display_air_quality(
        SystemParameterId.lx_parameter_id_display_air_quality,
        "Display Air Quality"),
    lx_device_param_txt_eng_outdoor_temperature_source(
        SystemParameterId.lx_parameter_id_outdoor_temperature_source,
        "Outdoor Temperature Source"),
    lx_device_param_txt_eng_display_indoor_humidity(
        SystemParameterId.lx_parameter_id_display_indoor_humidity,
        "Display Indoor Humidity"),
    lx_device_param_txt_eng_screen_saver(
        SystemParameterId.lx_parameter_id_screen_saver, "Screen Saver"),
    lx_device_param_txt_eng_auto_brightness(
        SystemParameterId.lx_parameter_id_auto_brightness, "Auto Brightness"),
    lx_device_param_txt_eng_brightness_value(
        SystemParameterId.lx_parameter_id_brightness_value, "Brightness Value"),
    lx_device_param_txt_eng_proximity_control(
        SystemParameterId.lx_parameter_id_proximity_control,
        "Proximity Control"),
    lx_device_param_txt_eng_wide_setpoint(
        SystemParameterId.lx_parameter_id_wide_setpoint, "Wide Setpoint"),
    lx_device_param_txt_eng_tstat_power_state(
        SystemParameterId.lx_parameter_id_tstat_power_state, "Tstat Power State"),
    lx_device_param_txt_eng_actual_brightness(
        SystemParameterId.lx_parameter_id_actual_brightness,
        "Actual Brightness Value"),
    lx_device_param_txt_eng_animations_state(
        SystemParameterId.lx_parameter_id_animations_state, "Animations State"),
    lx_device_param_txt_eng_display_pure_air(
        SystemParameterId.lx_parameter_id_display_pure_air, "Display Pure Air");


    /**
     * Fixed per constant; this label is separate from the name that ParameterRegistry stores on
     * each LXDeviceParameter.
     */
    private String          label;
    private SystemParameterId parameterId;

    /**
     * Both arguments come from the constant list above and no null check is made, so every
     * constant must supply a parameter id or getParameterId would throw.
     */
    private ParamLabel(SystemParameterId parameterId, String label)
    {
        this.label = label;
        this.parameterId = parameterId;
    }

    public String getLabel()
    {
        return label;
    }

    /**
     * Unwraps the stored id to its number, boxed as Integer, which matches the key type
     * ParameterRegistry uses for its parameterSets map and its getParameters argument.
     */
    public Integer getParameterId()
    {
        return parameterId.getValue();
    }
}
