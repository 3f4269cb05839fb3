/*
 * Maps ParameterId constants to fixed English parameter names, so that a numeric pid can be shown
 * as text. Each constant holds its ParameterId and its text, both set by the private constructor.
 * getId unwraps the pid through ParameterId.getPid, and getText returns the literal. No state is
 * shared beyond these per-constant fields, and nothing depends on call order.
 */
package com.daltatix.commoncode.java.deviceparam;

/**
 * English names of the RSBus equipment parameters, one constant per ParameterId.
 * ParamInfoParser.getLocalizedText scans values() for a parameter's pid; a pid with no constant
 * keeps the name the equipment sends.
 */
public enum EnglishTexts
{
    /**
     * Several constant names end in a number, such as 35 here, that the text leaves out, so this
     * one shows as plain "Outdoor Unit Capacity". Constants come back from values() in this
     * declaration order, and each ParameterId should appear only once, so that a pid matches a
     * single text.
     */
    lx_param_txt_eng_Outdoor_Unit_Capacity_35(ParameterId.lx_parameter_id_Outdoor_Unit_Capacity_35, "Outdoor Unit Capacity"),
    lx_param_txt_eng_Outdoor_Unit_1st_Stage_Capacity_36(ParameterId.lx_parameter_id_Outdoor_Unit_1st_Stage_Capacity_36, "Outdoor Unit 1st Stage Capacity"),
    lx_param_txt_eng_Max_Heat_Setpoint(ParameterId.lx_parameter_id_Max_Heat_Setpoint, "Max Heat Setpoint"),
    lx_param_txt_eng_Min_Cool_Setpoint(ParameterId.lx_parameter_id_Min_Cool_Setpoint, "Min Cool Setpoint"),
    lx_param_txt_eng_Humidification_Control_Mode_108(ParameterId.lx_parameter_id_Humidification_Control_Mode_108, "Humidification Control Mode"),
    lx_param_txt_eng_Temperature_Control_Mode(ParameterId.lx_parameter_id_Temperature_Control_Mode, "Temperature Control Mode"),
    lx_param_txt_eng_High_Balance_Point(ParameterId.lx_parameter_id_High_Balance_Point, "High Balance Point"),
    lx_param_txt_eng_Low_Balance_Point(ParameterId.lx_parameter_id_Low_Balance_Point, "Low Balance Point"),
    lx_param_txt_eng_Balance_Point_Control(ParameterId.lx_parameter_id_Balance_Point_Control, "Balance Point Control"),
    lx_param_txt_eng_Dew_Point_Adjustment(ParameterId.lx_parameter_id_Dew_Point_Adjustment, "Dew Point Adjustment"),
    lx_param_txt_eng_Severe_Weather_Protection(ParameterId.lx_parameter_id_Severe_Weather_Protection, "Severe Weather Protection"),
    lx_param_txt_eng_Heat_Alert_Temperature(ParameterId.lx_parameter_id_Heat_Alert_Temperature, "Heat Alert Temperature"),
    lx_param_txt_eng_Freezing_Alert_Temperature(ParameterId.lx_parameter_id_Freezing_Alert_Temperature, "Freezing Alert Temperature"),
    lx_param_txt_eng_Wide_Setpoint_Range(ParameterId.lx_parameter_id_Wide_Setpoint_Range, "Wide Setpoint Range"),
    lx_param_txt_eng_HP_Heating_Mode(ParameterId.lx_parameter_id_HP_Heating_Mode, "HP Heating Mode"),
    /**
     * The continuous blower, cooling and heating CFM groups each run from zone 1 to zone 8 in
     * order. The zone number in each text matches the zone number in the constant name, and the
     * text leaves out the trailing number that the name carries.
     */
    lx_param_txt_eng_Zone_1_Continuous_Blower_CFM_256(ParameterId.lx_parameter_id_Zone_1_Continuous_Blower_CFM_256, "Zone 1 Continuous Blower CFM"),
    lx_param_txt_eng_Zone_2_Continuous_Blower_CFM_257(ParameterId.lx_parameter_id_Zone_2_Continuous_Blower_CFM_257, "Zone 2 Continuous Blower CFM"),
    lx_param_txt_eng_Zone_3_Continuous_Blower_CFM_258(ParameterId.lx_parameter_id_Zone_3_Continuous_Blower_CFM_258, "Zone 3 Continuous Blower CFM"),
    lx_param_txt_eng_Zone_4_Continuous_Blower_CFM_259(ParameterId.lx_parameter_id_Zone_4_Continuous_Blower_CFM_259, "Zone 4 Continuous Blower CFM"),
    lx_param_txt_eng_Zone_5_Continuous_Blower_CFM_260(ParameterId.lx_parameter_id_Zone_5_Continuous_Blower_CFM_260, "Zone 5 Continuous Blower CFM"),
    lx_param_txt_eng_Zone_6_Continuous_Blower_CFM_261(ParameterId.lx_parameter_id_Zone_6_Continuous_Blower_CFM_261, "Zone 6 Continuous Blower CFM"),
    lx_param_txt_eng_Zone_7_Continuous_Blower_CFM_262(ParameterId.lx_parameter_id_Zone_7_Continuous_Blower_CFM_262, "Zone 7 Continuous Blower CFM"),
    lx_param_txt_eng_Zone_8_Continuous_Blower_CFM_263(ParameterId.lx_parameter_id_Zone_8_Continuous_Blower_CFM_263, "Zone 8 Continuous Blower CFM"),
    lx_param_txt_eng_Zone_1_Cooling_CFM_264(ParameterId.lx_parameter_id_Zone_1_Cooling_CFM_264, "Zone 1 Cooling CFM"),
    lx_param_txt_eng_Zone_2_Cooling_CFM_265(ParameterId.lx_parameter_id_Zone_2_Cooling_CFM_265, "Zone 2 Cooling CFM"),
    lx_param_txt_eng_Zone_3_Cooling_CFM_266(ParameterId.lx_parameter_id_Zone_3_Cooling_CFM_266, "Zone 3 Cooling CFM"),
    lx_param_txt_eng_Zone_4_Cooling_CFM_267(ParameterId.lx_parameter_id_Zone_4_Cooling_CFM_267, "Zone 4 Cooling CFM"),
    lx_param_txt_eng_Zone_5_Cooling_CFM_268(ParameterId.lx_parameter_id_Zone_5_Cooling_CFM_268, "Zone 5 Cooling CFM"),
    lx_param_txt_eng_Zone_6_Cooling_CFM_269(ParameterId.lx_parameter_id_Zone_6_Cooling_CFM_269, "Zone 6 Cooling CFM"),
    lx_param_txt_eng_Zone_7_Cooling_CFM_270(ParameterId.lx_parameter_id_Zone_7_Cooling_CFM_270, "Zone 7 Cooling CFM"),
    lx_param_txt_eng_Zone_8_Cooling_CFM_271(ParameterId.lx_parameter_id_Zone_8_Cooling_CFM_271, "Zone 8 Cooling CFM"),
    lx_param_txt_eng_Zone_1_Heating_CFM_272(ParameterId.lx_parameter_id_Zone_1_Heating_CFM_272, "Zone 1 Heating CFM"),
    lx_param_txt_eng_Zone_2_Heating_CFM_273(ParameterId.lx_parameter_id_Zone_2_Heating_CFM_273, "Zone 2 Heating CFM"),
    lx_param_txt_eng_Zone_3_Heating_CFM_274(ParameterId.lx_parameter_id_Zone_3_Heating_CFM_274, "Zone 3 Heating CFM"),
    lx_param_txt_eng_Zone_4_Heating_CFM_275(ParameterId.lx_parameter_id_Zone_4_Heating_CFM_275, "Zone 4 Heating CFM"),
    lx_param_txt_eng_Zone_5_Heating_CFM_276(ParameterId.lx_parameter_id_Zone_5_Heating_CFM_276, "Zone 5 Heating CFM"),
    lx_param_txt_eng_Zone_6_Heating_CFM_277(ParameterId.lx_parameter_id_Zone_6_Heating_CFM_277, "Zone 6 Heating CFM"),
    lx_param_txt_eng_Zone_7_Heating_CFM_278(ParameterId.lx_parameter_id_Zone_7_Heating_CFM_278, "Zone 7 Heating CFM"),
    lx_param_txt_eng_Zone_8_Heating_CFM_279(ParameterId.lx_parameter_id_Zone_8_Heating_CFM_279, "Zone 8 Heating CFM"),
    lx_param_txt_eng_Single_Setpoint_Mode(ParameterId.lx_parameter_id_Single_Setpoint_Mode, "Single Setpoint Mode"),
    /**
     * This last constant is followed by the semicolon that closes the list. A new parameter goes
     * before it, with its ParameterId and its text.
     */
    lx_param_txt_eng_HVAC_System_Name(ParameterId.lx_parameter_id_HVAC_System_Name, "HVAC System Name");

    /**
     * Assigned only by the constructor and read only through getId. The enum never exposes the
     * ParameterId itself.
     */
    private ParameterId parameterId;
    /**
     * The English name exactly as written in the constant list, returned as is by getText.
     */
    private String      text;

    /**
     * Runs only for the constants listed above, once each, while the class initializes. No other
     * code can build a new pid/text pair.
     */
    private EnglishTexts(ParameterId parameterId, String text)
    {
        this.parameterId = parameterId;
        this.text = text;
    }

    /**
     * Returns the numeric pid, the form a parameter's getPid takes.
     */
    public Integer getId()
    {
        // Goes through ParameterId.getPid, so the number that selects this text is defined only in
        // ParameterId. The boxed Integer result should be compared with equals, because == on
        // Integer values outside -128 to 127 compares references.
        return parameterId.getPid();
    }

    public String getText()
    {
        // Returns the literal from the constant list. It is never null, because each constant
        // passes a string literal.
        return text;
    }
}
