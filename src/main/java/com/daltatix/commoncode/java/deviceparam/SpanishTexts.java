/*
 * Pairs each RSBus equipment parameter listed here with its Spanish name. Each constant holds a
 * ParameterId and a text: getId gives that parameter's numeric pid through ParameterId.getPid, and
 * getText gives the name. Because values() returns the constants in the order they are declared, a
 * scan meets them in this order; as long as each pid appears only once, reordering changes nothing
 * that callers see. A parameter that needs a Spanish name needs both a ParameterId constant and a
 * constant here.
 */
package com.daltatix.commoncode.java.deviceparam;

/**
 * Spanish names of the RSBus equipment parameters, one constant per ParameterId.
 * ParamInfoParser.getLocalizedText scans values() for a parameter's pid; a pid with no constant
 * keeps the name the equipment sends.
 */
public enum SpanishTexts
{
    /**
     * The names of the constants copy their ParameterId counterparts with the prefix changed, so
     * the pair can be found by name when adding to or checking the table.
     */
    lx_param_txt_sp_Outdoor_Unit_Capacity_35(ParameterId.lx_parameter_id_Outdoor_Unit_Capacity_35, "Capacidad de la unidad exterior"),
    lx_param_txt_sp_Outdoor_Unit_1st_Stage_Capacity_36(ParameterId.lx_parameter_id_Outdoor_Unit_1st_Stage_Capacity_36, "Capacidad de la 1.ª etapa de la unidad exterior"),
    /**
     * Several texts shorten words ("máx.", "mín.", "1.ª"); these non-ASCII literals rely on the
     * source being compiled as UTF-8.
     */
    lx_param_txt_sp_Max_Heat_Setpoint(ParameterId.lx_parameter_id_Max_Heat_Setpoint, "Punto de ajuste máx. de calefacción"),
    lx_param_txt_sp_Min_Cool_Setpoint(ParameterId.lx_parameter_id_Min_Cool_Setpoint, "Punto de ajuste mín. de enfriamiento"),
    lx_param_txt_sp_Humidification_Control_Mode_108(ParameterId.lx_parameter_id_Humidification_Control_Mode_108, "Modo de control de humidificación"),
    lx_param_txt_sp_Temperature_Control_Mode(ParameterId.lx_parameter_id_Temperature_Control_Mode, "Modo de control de temperatura"),
    lx_param_txt_sp_High_Balance_Point(ParameterId.lx_parameter_id_High_Balance_Point, "Punto de equilibrio alto"),
    lx_param_txt_sp_Low_Balance_Point(ParameterId.lx_parameter_id_Low_Balance_Point, "Punto de equilibrio bajo"),
    lx_param_txt_sp_Balance_Point_Control(ParameterId.lx_parameter_id_Balance_Point_Control, "Control del punto de equilibrio"),
    lx_param_txt_sp_Dew_Point_Adjustment(ParameterId.lx_parameter_id_Dew_Point_Adjustment, "Ajuste del punto de rocío"),
    lx_param_txt_sp_Severe_Weather_Protection(ParameterId.lx_parameter_id_Severe_Weather_Protection, "Protección contra clima extremo"),
    lx_param_txt_sp_Heat_Alert_Temperature(ParameterId.lx_parameter_id_Heat_Alert_Temperature, "Temperatura de alerta de calor"),
    lx_param_txt_sp_Freezing_Alert_Temperature(ParameterId.lx_parameter_id_Freezing_Alert_Temperature, "Temperatura de alerta de congelamiento"),
    /**
     * This is a ParameterId entry, separate from SystemParameterId's wide setpoint in
     * SpanishParamLabel; the two tables are kept apart and word their labels differently.
     */
    lx_param_txt_sp_Wide_Setpoint_Range(ParameterId.lx_parameter_id_Wide_Setpoint_Range, "Rango amplio de puntos de ajuste"),
    lx_param_txt_sp_HP_Heating_Mode(ParameterId.lx_parameter_id_HP_Heating_Mode, "Modo de calefacción de la bomba de calor"),
    /**
     * The zone entries come in three runs of eight, one constant per zone from 1 to 8: continuous
     * blower, then cooling, then heating. The texts within a run differ only in the zone number.
     */
    lx_param_txt_sp_Zone_1_Continuous_Blower_CFM_256(ParameterId.lx_parameter_id_Zone_1_Continuous_Blower_CFM_256, "Zona 1: CFM del ventilador continuo"),
    lx_param_txt_sp_Zone_2_Continuous_Blower_CFM_257(ParameterId.lx_parameter_id_Zone_2_Continuous_Blower_CFM_257, "Zona 2: CFM del ventilador continuo"),
    lx_param_txt_sp_Zone_3_Continuous_Blower_CFM_258(ParameterId.lx_parameter_id_Zone_3_Continuous_Blower_CFM_258, "Zona 3: CFM del ventilador continuo"),
    lx_param_txt_sp_Zone_4_Continuous_Blower_CFM_259(ParameterId.lx_parameter_id_Zone_4_Continuous_Blower_CFM_259, "Zona 4: CFM del ventilador continuo"),
    lx_param_txt_sp_Zone_5_Continuous_Blower_CFM_260(ParameterId.lx_parameter_id_Zone_5_Continuous_Blower_CFM_260, "Zona 5: CFM del ventilador continuo"),
    lx_param_txt_sp_Zone_6_Continuous_Blower_CFM_261(ParameterId.lx_parameter_id_Zone_6_Continuous_Blower_CFM_261, "Zona 6: CFM del ventilador continuo"),
    lx_param_txt_sp_Zone_7_Continuous_Blower_CFM_262(ParameterId.lx_parameter_id_Zone_7_Continuous_Blower_CFM_262, "Zona 7: CFM del ventilador continuo"),
    lx_param_txt_sp_Zone_8_Continuous_Blower_CFM_263(ParameterId.lx_parameter_id_Zone_8_Continuous_Blower_CFM_263, "Zona 8: CFM del ventilador continuo"),
    /**
     * Cooling run, same zone order as the blower run above.
     */
    lx_param_txt_sp_Zone_1_Cooling_CFM_264(ParameterId.lx_parameter_id_Zone_1_Cooling_CFM_264, "Zona 1: CFM de enfriamiento"),
    lx_param_txt_sp_Zone_2_Cooling_CFM_265(ParameterId.lx_parameter_id_Zone_2_Cooling_CFM_265, "Zona 2: CFM de enfriamiento"),
    lx_param_txt_sp_Zone_3_Cooling_CFM_266(ParameterId.lx_parameter_id_Zone_3_Cooling_CFM_266, "Zona 3: CFM de enfriamiento"),
    lx_param_txt_sp_Zone_4_Cooling_CFM_267(ParameterId.lx_parameter_id_Zone_4_Cooling_CFM_267, "Zona 4: CFM de enfriamiento"),
    lx_param_txt_sp_Zone_5_Cooling_CFM_268(ParameterId.lx_parameter_id_Zone_5_Cooling_CFM_268, "Zona 5: CFM de enfriamiento"),
    lx_param_txt_sp_Zone_6_Cooling_CFM_269(ParameterId.lx_parameter_id_Zone_6_Cooling_CFM_269, "Zona 6: CFM de enfriamiento"),
    lx_param_txt_sp_Zone_7_Cooling_CFM_270(ParameterId.lx_parameter_id_Zone_7_Cooling_CFM_270, "Zona 7: CFM de enfriamiento"),
    lx_param_txt_sp_Zone_8_Cooling_CFM_271(ParameterId.lx_parameter_id_Zone_8_Cooling_CFM_271, "Zona 8: CFM de enfriamiento"),
    /**
     * Heating run, same zone order again; it closes the zone entries.
     */
    lx_param_txt_sp_Zone_1_Heating_CFM_272(ParameterId.lx_parameter_id_Zone_1_Heating_CFM_272, "Zona 1: CFM de calefacción"),
    lx_param_txt_sp_Zone_2_Heating_CFM_273(ParameterId.lx_parameter_id_Zone_2_Heating_CFM_273, "Zona 2: CFM de calefacción"),
    lx_param_txt_sp_Zone_3_Heating_CFM_274(ParameterId.lx_parameter_id_Zone_3_Heating_CFM_274, "Zona 3: CFM de calefacción"),
    lx_param_txt_sp_Zone_4_Heating_CFM_275(ParameterId.lx_parameter_id_Zone_4_Heating_CFM_275, "Zona 4: CFM de calefacción"),
    lx_param_txt_sp_Zone_5_Heating_CFM_276(ParameterId.lx_parameter_id_Zone_5_Heating_CFM_276, "Zona 5: CFM de calefacción"),
    lx_param_txt_sp_Zone_6_Heating_CFM_277(ParameterId.lx_parameter_id_Zone_6_Heating_CFM_277, "Zona 6: CFM de calefacción"),
    lx_param_txt_sp_Zone_7_Heating_CFM_278(ParameterId.lx_parameter_id_Zone_7_Heating_CFM_278, "Zona 7: CFM de calefacción"),
    lx_param_txt_sp_Zone_8_Heating_CFM_279(ParameterId.lx_parameter_id_Zone_8_Heating_CFM_279, "Zona 8: CFM de calefacción"),
    lx_param_txt_sp_Single_Setpoint_Mode(ParameterId.lx_parameter_id_Single_Setpoint_Mode, "Modo de punto de ajuste único"),
    /**
     * The semicolon after this constant ends the list, so a new constant goes before it, separated
     * by a comma.
     */
    lx_param_txt_sp_HVAC_System_Name(ParameterId.lx_parameter_id_HVAC_System_Name, "Nombre del sistema HVAC");

    /**
     * Both fields are set only in the constructor and never change afterwards.
     */
    private ParameterId parameterId;
    private String      text;

    /**
     * Takes the ParameterId first and the text second, the same order as every constant above.
     */
    private SpanishTexts(ParameterId parameterId, String text)
    {
        this.parameterId = parameterId;
        this.text = text;
    }

    /**
     * Returns the numeric pid, the form a parameter's getPid takes.
     */
    public Integer getId()
    {
        // Uses getPid, while SpanishParamLabel and SpanishLabel use getValue on their own id
        // types; the pid is the form a parameter's getPid gives, so the two can be compared
        // directly.
        return parameterId.getPid();
    }

    public String getText()
    {
        // Returns the Spanish text as stored, with no fallback; keeping the equipment's own name
        // when no constant matches is up to the caller.
        return text;
    }
}
