/*
 * Maps RSBus equipment parameter ids to French display text. Each constant stores a ParameterId
 * and its translation; getId reduces that id to the numeric pid through ParameterId.getPid, and
 * getText returns the translation. A lookup works by comparing a parameter's pid with getId across
 * values(), so a match depends only on the numbers the ParameterId constants hold, never on the
 * constant names here. Nothing changes the two fields after construction.
 */
package com.daltatix.commoncode.java.deviceparam;

/**
 * French names of the RSBus equipment parameters, one constant per ParameterId.
 * ParamInfoParser.getLocalizedText scans values() for a parameter's pid; a pid with no constant
 * keeps the name the equipment sends.
 */
public enum FrenchTexts
{
    /**
     * Suffixes such as _35 and _36 are copied from the ParameterId constant names. The pid used
     * for matching still comes from getPid, not from the name.
     */
    lx_param_txt_fr_Outdoor_Unit_Capacity_35(ParameterId.lx_parameter_id_Outdoor_Unit_Capacity_35, "Capacité de l'unité extérieure"),
    lx_param_txt_fr_Outdoor_Unit_1st_Stage_Capacity_36(ParameterId.lx_parameter_id_Outdoor_Unit_1st_Stage_Capacity_36, "Capacité 1re étape de l'unité extérieure"),
    lx_param_txt_fr_Max_Heat_Setpoint(ParameterId.lx_parameter_id_Max_Heat_Setpoint, "Point de consigne de chauffage max."),
    lx_param_txt_fr_Min_Cool_Setpoint(ParameterId.lx_parameter_id_Min_Cool_Setpoint, "Point de consigne de climatisation min."),
    lx_param_txt_fr_Humidification_Control_Mode_108(ParameterId.lx_parameter_id_Humidification_Control_Mode_108, "Mode de contrôle de l'humidification"),
    lx_param_txt_fr_Temperature_Control_Mode(ParameterId.lx_parameter_id_Temperature_Control_Mode, "Mode de contrôle de la température"),
    lx_param_txt_fr_High_Balance_Point(ParameterId.lx_parameter_id_High_Balance_Point, "Point d'équilibre haut"),
    lx_param_txt_fr_Low_Balance_Point(ParameterId.lx_parameter_id_Low_Balance_Point, "Point d'équilibre bas"),
    lx_param_txt_fr_Balance_Point_Control(ParameterId.lx_parameter_id_Balance_Point_Control, "Contrôle du point d'équilibre"),
    lx_param_txt_fr_Dew_Point_Adjustment(ParameterId.lx_parameter_id_Dew_Point_Adjustment, "Réglage du point de rosée"),
    lx_param_txt_fr_Severe_Weather_Protection(ParameterId.lx_parameter_id_Severe_Weather_Protection, "Protection contre les intempéries"),
    lx_param_txt_fr_Heat_Alert_Temperature(ParameterId.lx_parameter_id_Heat_Alert_Temperature, "Température d'alerte de chaleur"),
    lx_param_txt_fr_Freezing_Alert_Temperature(ParameterId.lx_parameter_id_Freezing_Alert_Temperature, "Température d'alerte de gel"),
    lx_param_txt_fr_Wide_Setpoint_Range(ParameterId.lx_parameter_id_Wide_Setpoint_Range, "Plage de points de consigne étendue"),
    lx_param_txt_fr_HP_Heating_Mode(ParameterId.lx_parameter_id_HP_Heating_Mode, "Mode de chauffage TP"),
    /**
     * The zone rows form three blocks of eight: continuous blower, cooling and heating. The zone
     * number in each text is written into the literal, not computed from the pid. Adding a zone
     * therefore means adding a constant to each block, with its own ParameterId and number.
     */
    lx_param_txt_fr_Zone_1_Continuous_Blower_CFM_256(ParameterId.lx_parameter_id_Zone_1_Continuous_Blower_CFM_256, "Zone 1 - CFM ventilateur continu"),
    lx_param_txt_fr_Zone_2_Continuous_Blower_CFM_257(ParameterId.lx_parameter_id_Zone_2_Continuous_Blower_CFM_257, "Zone 2 - CFM ventilateur continu"),
    lx_param_txt_fr_Zone_3_Continuous_Blower_CFM_258(ParameterId.lx_parameter_id_Zone_3_Continuous_Blower_CFM_258, "Zone 3 - CFM ventilateur continu"),
    lx_param_txt_fr_Zone_4_Continuous_Blower_CFM_259(ParameterId.lx_parameter_id_Zone_4_Continuous_Blower_CFM_259, "Zone 4 - CFM ventilateur continu"),
    lx_param_txt_fr_Zone_5_Continuous_Blower_CFM_260(ParameterId.lx_parameter_id_Zone_5_Continuous_Blower_CFM_260, "Zone 5 - CFM ventilateur continu"),
    lx_param_txt_fr_Zone_6_Continuous_Blower_CFM_261(ParameterId.lx_parameter_id_Zone_6_Continuous_Blower_CFM_261, "Zone 6 - CFM ventilateur continu"),
    lx_param_txt_fr_Zone_7_Continuous_Blower_CFM_262(ParameterId.lx_parameter_id_Zone_7_Continuous_Blower_CFM_262, "Zone 7 - CFM ventilateur continu"),
    lx_param_txt_fr_Zone_8_Continuous_Blower_CFM_263(ParameterId.lx_parameter_id_Zone_8_Continuous_Blower_CFM_263, "Zone 8 - CFM ventilateur continu"),
    lx_param_txt_fr_Zone_1_Cooling_CFM_264(ParameterId.lx_parameter_id_Zone_1_Cooling_CFM_264, "Zone 1 - CFM climatisation"),
    lx_param_txt_fr_Zone_2_Cooling_CFM_265(ParameterId.lx_parameter_id_Zone_2_Cooling_CFM_265, "Zone 2 - CFM climatisation"),
    lx_param_txt_fr_Zone_3_Cooling_CFM_266(ParameterId.lx_parameter_id_Zone_3_Cooling_CFM_266, "Zone 3 - CFM climatisation"),
    lx_param_txt_fr_Zone_4_Cooling_CFM_267(ParameterId.lx_parameter_id_Zone_4_Cooling_CFM_267, "Zone 4 - CFM climatisation"),
    lx_param_txt_fr_Zone_5_Cooling_CFM_268(ParameterId.lx_parameter_id_Zone_5_Cooling_CFM_268, "Zone 5 - CFM climatisation"),
    lx_param_txt_fr_Zone_6_Cooling_CFM_269(ParameterId.lx_parameter_id_Zone_6_Cooling_CFM_269, "Zone 6 - CFM climatisation"),
    lx_param_txt_fr_Zone_7_Cooling_CFM_270(ParameterId.lx_parameter_id_Zone_7_Cooling_CFM_270, "Zone 7 - CFM climatisation"),
    lx_param_txt_fr_Zone_8_Cooling_CFM_271(ParameterId.lx_parameter_id_Zone_8_Cooling_CFM_271, "Zone 8 - CFM climatisation"),
    lx_param_txt_fr_Zone_1_Heating_CFM_272(ParameterId.lx_parameter_id_Zone_1_Heating_CFM_272, "Zone 1 - CFM chauffage"),
    lx_param_txt_fr_Zone_2_Heating_CFM_273(ParameterId.lx_parameter_id_Zone_2_Heating_CFM_273, "Zone 2 - CFM chauffage"),
    lx_param_txt_fr_Zone_3_Heating_CFM_274(ParameterId.lx_parameter_id_Zone_3_Heating_CFM_274, "Zone 3 - CFM chauffage"),
    lx_param_txt_fr_Zone_4_Heating_CFM_275(ParameterId.lx_parameter_id_Zone_4_Heating_CFM_275, "Zone 4 - CFM chauffage"),
    lx_param_txt_fr_Zone_5_Heating_CFM_276(ParameterId.lx_parameter_id_Zone_5_Heating_CFM_276, "Zone 5 - CFM chauffage"),
    lx_param_txt_fr_Zone_6_Heating_CFM_277(ParameterId.lx_parameter_id_Zone_6_Heating_CFM_277, "Zone 6 - CFM chauffage"),
    lx_param_txt_fr_Zone_7_Heating_CFM_278(ParameterId.lx_parameter_id_Zone_7_Heating_CFM_278, "Zone 7 - CFM chauffage"),
    lx_param_txt_fr_Zone_8_Heating_CFM_279(ParameterId.lx_parameter_id_Zone_8_Heating_CFM_279, "Zone 8 - CFM chauffage"),
    /**
     * Declaration order sets the order of values(). If two constants ever held the same
     * ParameterId, which text a scan returns would depend on that order and on how the scan stops.
     */
    lx_param_txt_fr_Single_Setpoint_Mode(ParameterId.lx_parameter_id_Single_Setpoint_Mode, "Mode point de consigne unique"),
    lx_param_txt_fr_HVAC_System_Name(ParameterId.lx_parameter_id_HVAC_System_Name, "Nom du système CVC");

    /**
     * Not final, but only the constructor writes these fields and there is no setter.
     */
    private ParameterId parameterId;
    private String      text;

    /**
     * Stores the pair without checks. A null ParameterId would fail only later, when getId
     * dereferences it.
     */
    private FrenchTexts(ParameterId parameterId, String text)
    {
        this.parameterId = parameterId;
        this.text = text;
    }

    /**
     * Returns the numeric pid, the form a parameter's getPid takes.
     */
    public Integer getId()
    {
        // The result of getPid is boxed into Integer. Match it against another pid with equals,
        // because == compares references outside the small cached range.
        return parameterId.getPid();
    }

    public String getText()
    {
        // Returns the stored literal. Every constant above passes a non-null string, so the result
        // is never null.
        return text;
    }
}
