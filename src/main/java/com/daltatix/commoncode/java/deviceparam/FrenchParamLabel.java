/*
 * Pairs each system parameter id with a fixed French display string. A constant's numeric pid
 * comes from its SystemParameterId, so a lookup matches a number against getParameterId and then
 * reads getLabel. The constructor is the only writer of the two fields and no method changes them,
 * so each pair stays fixed once the enum is loaded.
 */
package com.daltatix.commoncode.java.deviceparam;

/**
 * The French counterpart of ParamLabel: the same SystemParameterId entries, each with a fixed
 * French display label. DeviceParamInfo reads it when the system language is French.
 */
public enum FrenchParamLabel
{
    /**
     * The first argument supplies the pid that a caller matches on, and the second is the text it
     * gets back. Nothing derives a label otherwise, so a new system parameter needs its own
     * constant here with its SystemParameterId.
     */
    lx_device_param_txt_fr_system_configuration_status(
        SystemParameterId.lx_parameter_id_system_configuration_status, "État de config. du système"),
    lx_device_param_txt_fr_Screen_Locked(
        SystemParameterId.lx_parameter_id_screen_locked, "Écran verrouillé"),
    lx_device_param_txt_fr_display_outdoor_weather(
        SystemParameterId.lx_parameter_id_display_outdoor_weather, "Afficher la météo extérieure"),
    lx_device_param_txt_fr_display_air_quality(
        SystemParameterId.lx_parameter_id_display_air_quality, "Afficher la qualité de l'air"),
    lx_device_param_txt_fr_outdoor_temperature_source(
        SystemParameterId.lx_parameter_id_outdoor_temperature_source, "Source de température extérieure"),
    lx_device_param_txt_fr_display_indoor_humidity(
        SystemParameterId.lx_parameter_id_display_indoor_humidity, "Afficher l'humidité intérieure"),
    lx_device_param_txt_fr_screen_saver(
        SystemParameterId.lx_parameter_id_screen_saver, "Économiseur d'écran"),
    lx_device_param_txt_fr_auto_brightness(
        SystemParameterId.lx_parameter_id_auto_brightness, "Luminosité automatique"),
    lx_device_param_txt_fr_brightness_value(
        SystemParameterId.lx_parameter_id_brightness_value, "Valeur de luminosité"),
    lx_device_param_txt_fr_proximity_control(
        SystemParameterId.lx_parameter_id_proximity_control, "Contrôle de proximité"),
    lx_device_param_txt_fr_wide_setpoint(
        SystemParameterId.lx_parameter_id_wide_setpoint, "Point de consigne étendu"),
    lx_device_param_txt_fr_tstat_power_state(
        SystemParameterId.lx_parameter_id_tstat_power_state, "État d'alimentation du thermostat"),
    lx_device_param_txt_fr_actual_brightness(
        SystemParameterId.lx_parameter_id_actual_brightness, "Valeur de luminosité réelle"),
    lx_device_param_txt_fr_animations_state(
        SystemParameterId.lx_parameter_id_animations_state, "État des animations"),
    lx_device_param_txt_fr_display_pure_air(
        SystemParameterId.lx_parameter_id_display_pure_air, "Afficher PureAir");


    /**
     * Not final, but only the constructor assigns it and no setter exists.
     */
    private String          label;
    private SystemParameterId parameterId;

    private FrenchParamLabel(SystemParameterId parameterId, String label)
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
        // Delegates to SystemParameterId.getValue and boxes the result. Compare it with equals
        // rather than ==, because == on Integers outside the small cached range compares
        // references.
        return parameterId.getValue();
    }
}
