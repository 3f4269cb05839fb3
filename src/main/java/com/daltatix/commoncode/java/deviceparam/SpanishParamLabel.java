/*
 * Gives each system parameter listed here a fixed Spanish display label. Each constant pairs a
 * SystemParameterId with its text. getParameterId turns that id into its numeric form through
 * getValue, and getLabel returns the text, so a caller matches on the number and shows the label.
 */
package com.daltatix.commoncode.java.deviceparam;

/**
 * The Spanish counterpart of ParamLabel: the same SystemParameterId entries, each with a fixed
 * Spanish display label. DeviceParamInfo reads it when the system language is Spanish.
 */
public enum SpanishParamLabel
{
    /**
     * The label strings are shown as written, abbreviations such as "config." included, and the
     * accented ones need the source compiled as UTF-8.
     */
    lx_device_param_txt_sp_system_configuration_status(
        SystemParameterId.lx_parameter_id_system_configuration_status, "Estado de config. del sistema"),
    lx_device_param_txt_sp_Screen_Locked(
        SystemParameterId.lx_parameter_id_screen_locked, "Pantalla bloqueada"),
    lx_device_param_txt_sp_display_outdoor_weather(
        SystemParameterId.lx_parameter_id_display_outdoor_weather, "Mostrar el clima exterior"),
    lx_device_param_txt_sp_display_air_quality(
        SystemParameterId.lx_parameter_id_display_air_quality, "Mostrar la calidad del aire"),
    lx_device_param_txt_sp_outdoor_temperature_source(
        SystemParameterId.lx_parameter_id_outdoor_temperature_source, "Fuente de temperatura exterior"),
    lx_device_param_txt_sp_display_indoor_humidity(
        SystemParameterId.lx_parameter_id_display_indoor_humidity, "Mostrar la humedad interior"),
    lx_device_param_txt_sp_screen_saver(
        SystemParameterId.lx_parameter_id_screen_saver, "Protector de pantalla"),
    lx_device_param_txt_sp_auto_brightness(
        SystemParameterId.lx_parameter_id_auto_brightness, "Brillo automático"),
    lx_device_param_txt_sp_brightness_value(
        SystemParameterId.lx_parameter_id_brightness_value, "Valor de brillo"),
    lx_device_param_txt_sp_proximity_control(
        SystemParameterId.lx_parameter_id_proximity_control, "Control de proximidad"),
    lx_device_param_txt_sp_wide_setpoint(
        SystemParameterId.lx_parameter_id_wide_setpoint, "Punto de ajuste amplio"),
    lx_device_param_txt_sp_tstat_power_state(
        SystemParameterId.lx_parameter_id_tstat_power_state, "Estado de encendido del termostato"),
    lx_device_param_txt_sp_actual_brightness(
        SystemParameterId.lx_parameter_id_actual_brightness, "Valor de brillo real"),
    lx_device_param_txt_sp_animations_state(
        SystemParameterId.lx_parameter_id_animations_state, "Estado de las animaciones"),
    lx_device_param_txt_sp_display_pure_air(
        SystemParameterId.lx_parameter_id_display_pure_air, "Mostrar PureAir");


    /**
     * Both fields are set only in the constructor, so each constant's pair stays fixed for the
     * life of the program.
     */
    private String          label;
    private SystemParameterId parameterId;

    /**
     * The id comes first and the label second, the reverse of the order in which the fields are
     * declared; the assignments do not depend on each other.
     */
    private SpanishParamLabel(SystemParameterId parameterId, String label)
    {
        this.label = label;
        this.parameterId = parameterId;
    }

    public String getLabel()
    {
        return label;
    }

    /**
     * Returns the numeric pid, as ParamLabel.getParameterId does.
     */
    public Integer getParameterId()
    {
        // The number comes from SystemParameterId.getValue, not from a value stored here, so it
        // follows that enum's numbering.
        return parameterId.getValue();
    }
}
