/*
 * Pairs each EquipFeatureId constant with a fixed English display string, so that a numeric
 * feature id can be turned into readable text by searching the constants. Each constant keeps its
 * id enum and its text in two fields that only the constructor assigns. getId unwraps the number
 * through EquipFeatureId.getFeatureId, and getName returns the text unchanged. The constants are
 * built once, when the enum class is first initialized, so no call order matters and nothing is
 * shared between them. The list matches FrenchFeatureName constant for constant, in the same
 * order, so the two languages cover the same ids.
 */
package com.daltatix.commoncode.java.deviceparam;

/**
 * English display names of equipment and device features, one constant per EquipFeatureId
 * except the two RSBUS constants, whose ids 1 and 2 belong to the stage counts.
 * FeatureParser and DeviceFeatureParser scan values() for a feature's fid and fall back to the
 * name the device sends when no constant matches.
 */
public enum EnglishFeatureName
{
    /**
     * values() returns constants in declaration order, so a scan meets these entries top to
     * bottom. Keep each EquipFeatureId here at most once, or a lookup by id would find two
     * candidates and its result would depend on how the scan treats repeats. To add a feature, add
     * a constant here and one at the same position in FrenchFeatureName, because the two lists now
     * line up one for one.
     */
    lx_feature_txt_eng_Number_of_Heating_Stages(EquipFeatureId.lx_equip_feature_id_Number_of_Heating_Stages, "Number of Heating Stages"),
    lx_feature_txt_eng_Number_of_Cooling_Stages(EquipFeatureId.lx_equip_feature_id_Number_of_Cooling_Stages, "Number of Cooling Stages"),
    lx_feature_txt_eng_Heating_Capacity_by_Stage(EquipFeatureId.lx_equip_feature_id_Heating_Capacity_by_Stage, "Heating Capacity by Stage"),
    lx_feature_txt_eng_Cooling_Capacity_by_Stage(EquipFeatureId.lx_equip_feature_id_Cooling_Capacity_by_Stage, "Cooling Capacity by Stage"),
    lx_feature_txt_eng_Unit_Nominal_Capacity(EquipFeatureId.lx_equip_feature_id_Unit_Nominal_Capacity, "Unit Nominal Capacity"),
    lx_feature_txt_eng_Unit_Model_Number(EquipFeatureId.lx_equip_feature_id_Unit_Model_Number, "Unit Model Number"),
    lx_feature_txt_eng_Unit_Serial_Number(EquipFeatureId.lx_equip_feature_id_Unit_Serial_Number, "Unit Serial Number"),
    lx_feature_txt_eng_Control_Model_Number(EquipFeatureId.lx_equip_feature_id_Control_Model_Number, "Control Model Number"),
    lx_feature_txt_eng_Control_Serial_Number(EquipFeatureId.lx_equip_feature_id_Control_Serial_Number, "Control Serial Number"),
    lx_feature_txt_eng_Control_Hardware_Revision(EquipFeatureId.lx_equip_feature_id_Control_Hardware_Revision, "Control Hardware Revision"),
    lx_feature_txt_eng_Control_Software_Revision(EquipFeatureId.lx_equip_feature_id_Control_Software_Revision, "Control Software Revision"),
    lx_feature_txt_eng_Protocol_Revision_Number(EquipFeatureId.lx_equip_feature_id_Protocol_Revision_Number, "Protocol Revision Number"),
    lx_feature_txt_eng_Device_Product_Level(EquipFeatureId.lx_equip_feature_id_Device_Product_Level, "Device Product Level"),
    lx_feature_txt_eng_Language_Support(EquipFeatureId.lx_equip_feature_id_Language_Support, "Language Support"),
    lx_feature_txt_eng_Equipment_Type_Name(EquipFeatureId.lx_equip_feature_id_Equipment_Type_Name, "Equipment Type Name"),
    lx_feature_txt_eng_24VAC_Peak_Power_Consumption(EquipFeatureId.lx_equip_feature_id_24VAC_Peak_Power_Consumption, "24VAC Peak Power Consumption"),
    lx_feature_txt_eng_24VAC_Average_Power_Consumption(EquipFeatureId.lx_equip_feature_id_24VAC_Average_Power_Consumption, "24VAC Average Power Consumption"),
    lx_feature_txt_eng_Line_Voltage_Peak_Power_Consumption(EquipFeatureId.lx_equip_feature_id_Line_Voltage_Peak_Power_Consumption, "Line Voltage Peak Power Consumption"),
    lx_feature_txt_eng_Line_Voltage_Avg_Power_Consumption(EquipFeatureId.lx_equip_feature_id_Line_Voltage_Avg_Power_Consumption, "Line Voltage Avg Power Consumption"),
    lx_feature_txt_eng_Comfort_Sensor_ID(EquipFeatureId.lx_equip_feature_id_Comfort_Sensor_ID, "Comfort Sensor ID"),
    /**
     * The display text is not built from the constant name. Here the name's underscore becomes a
     * hyphen in "Pre-Coil", so renaming a constant never changes what is shown, and editing the
     * text never renames the constant.
     */
    lx_feature_txt_eng_Pre_Coil_Discharge_Air_Temp_Sensor(EquipFeatureId.lx_equip_feature_id_Pre_Coil_Discharge_Air_Temp_Sensor, "Pre-Coil Discharge Air Temp Sensor"),
    lx_feature_txt_eng_Indoor_Blower_CFM_Speeds(EquipFeatureId.lx_equip_feature_id_Indoor_Blower_CFM_Speeds, "Indoor Blower CFM Speeds"),
    lx_feature_txt_eng_Indoor_Blower_CFM_Range(EquipFeatureId.lx_equip_feature_id_Indoor_Blower_CFM_Range, "Indoor Blower CFM Range"),
    lx_feature_txt_eng_Discharge_Air_Temp_Sensor(EquipFeatureId.lx_equip_feature_id_Discharge_Air_Temp_Sensor, "Discharge Air Temp Sensor"),
    lx_feature_txt_eng_Outdoor_Air_Temp_Sensor(EquipFeatureId.lx_equip_feature_id_Outdoor_Air_Temp_Sensor, "Outdoor Air Temp Sensor"),
    lx_feature_txt_eng_Factory_Installed_Transformer(EquipFeatureId.lx_equip_feature_id_Factory_Installed_Transformer, "Factory Installed Transformer"),
    lx_feature_txt_eng_Cynebex_Server_URL(EquipFeatureId.lx_equip_feature_id_Cynebex_Server_URL, "Cynebex Server URL"),
    lx_feature_txt_eng_Cynebex_System_Account_Number(EquipFeatureId.lx_equip_feature_id_Cynebex_System_Account_Number, "Cynebex System Account Number"),
    lx_feature_txt_eng_Adhoc_Connection_Default_SSID(EquipFeatureId.lx_equip_feature_id_Adhoc_Connection_Default_SSID, "Adhoc Connection Default SSID"),
    lx_feature_txt_eng_Required_Protocol_Revision(EquipFeatureId.lx_equip_feature_id_Required_Protocol_Revision, "Required Protocol Revision"),
    lx_feature_txt_eng_RSSI(EquipFeatureId.lx_equip_feature_id_RSSI, "RSSI"),
    /**
     * The text capitalizes "Profile" although the constant name ends in lowercase "profile". Only
     * the string literal reaches the display.
     */
    lx_feature_txt_eng_Outdoor_Fan_RPM_profile(EquipFeatureId.lx_equip_feature_id_Outdoor_Fan_RPM_profile, "Outdoor Fan RPM Profile"),
    lx_feature_txt_eng_OD_Inverter_FW_Revision(EquipFeatureId.lx_equip_feature_id_OD_Inverter_FW_Revision, "OD Inverter FW Revision"),
    lx_feature_txt_eng_OD_Inverter_Model_Number(EquipFeatureId.lx_equip_feature_id_OD_Inverter_Model_Number, "OD Inverter Model Number"),
    lx_feature_txt_eng_Max_Number_of_Zones(EquipFeatureId.lx_equip_feature_id_Max_Number_of_Zones, "Max Number of Zones"),
    lx_feature_txt_eng_Supported_Damper_Types(EquipFeatureId.lx_equip_feature_id_Supported_Damper_Types, "Supported Damper Types"),
    lx_feature_txt_eng_Number_of_Damper_Positions(EquipFeatureId.lx_equip_feature_id_Number_of_Damper_Positions, "Number of Damper Positions"),
    /**
     * For the eight zone sensors, the text moves the zone number into the middle:
     * Zone_Temp_Sensor_1 shows as "Zone 1 Temp Sensor", while the constant keeps the number at the
     * end. Each text's number matches the number in its constant name.
     */
    lx_feature_txt_eng_Zone_Temp_Sensor_1(EquipFeatureId.lx_equip_feature_id_Zone_Temp_Sensor_1, "Zone 1 Temp Sensor"),
    lx_feature_txt_eng_Zone_Temp_Sensor_2(EquipFeatureId.lx_equip_feature_id_Zone_Temp_Sensor_2, "Zone 2 Temp Sensor"),
    lx_feature_txt_eng_Zone_Temp_Sensor_3(EquipFeatureId.lx_equip_feature_id_Zone_Temp_Sensor_3, "Zone 3 Temp Sensor"),
    lx_feature_txt_eng_Zone_Temp_Sensor_4(EquipFeatureId.lx_equip_feature_id_Zone_Temp_Sensor_4, "Zone 4 Temp Sensor"),
    lx_feature_txt_eng_Zone_Temp_Sensor_5(EquipFeatureId.lx_equip_feature_id_Zone_Temp_Sensor_5, "Zone 5 Temp Sensor"),
    lx_feature_txt_eng_Zone_Temp_Sensor_6(EquipFeatureId.lx_equip_feature_id_Zone_Temp_Sensor_6, "Zone 6 Temp Sensor"),
    lx_feature_txt_eng_Zone_Temp_Sensor_7(EquipFeatureId.lx_equip_feature_id_Zone_Temp_Sensor_7, "Zone 7 Temp Sensor"),
    lx_feature_txt_eng_Zone_Temp_Sensor_8(EquipFeatureId.lx_equip_feature_id_Zone_Temp_Sensor_8, "Zone 8 Temp Sensor"),
    lx_feature_txt_eng_Operating_Temperature_Limits(EquipFeatureId.lx_equip_feature_id_Operating_Temperature_Limits, "Operating Temperature Limits"),
    /**
     * The thirty diagnostic fields run from 1 to 30 in order, and each text ends in the same
     * number as its constant name. A swapped pair here would label a field's id with the wrong
     * number.
     */
    lx_feature_txt_eng_Diagnostic_Field_1(EquipFeatureId.lx_equip_feature_id_Diagnostic_Field_1, "Diagnostic Field 1"),
    lx_feature_txt_eng_Diagnostic_Field_2(EquipFeatureId.lx_equip_feature_id_Diagnostic_Field_2, "Diagnostic Field 2"),
    lx_feature_txt_eng_Diagnostic_Field_3(EquipFeatureId.lx_equip_feature_id_Diagnostic_Field_3, "Diagnostic Field 3"),
    lx_feature_txt_eng_Diagnostic_Field_4(EquipFeatureId.lx_equip_feature_id_Diagnostic_Field_4, "Diagnostic Field 4"),
    lx_feature_txt_eng_Diagnostic_Field_5(EquipFeatureId.lx_equip_feature_id_Diagnostic_Field_5, "Diagnostic Field 5"),
    lx_feature_txt_eng_Diagnostic_Field_6(EquipFeatureId.lx_equip_feature_id_Diagnostic_Field_6, "Diagnostic Field 6"),
    lx_feature_txt_eng_Diagnostic_Field_7(EquipFeatureId.lx_equip_feature_id_Diagnostic_Field_7, "Diagnostic Field 7"),
    lx_feature_txt_eng_Diagnostic_Field_8(EquipFeatureId.lx_equip_feature_id_Diagnostic_Field_8, "Diagnostic Field 8"),
    lx_feature_txt_eng_Diagnostic_Field_9(EquipFeatureId.lx_equip_feature_id_Diagnostic_Field_9, "Diagnostic Field 9"),
    lx_feature_txt_eng_Diagnostic_Field_10(EquipFeatureId.lx_equip_feature_id_Diagnostic_Field_10, "Diagnostic Field 10"),
    lx_feature_txt_eng_Diagnostic_Field_11(EquipFeatureId.lx_equip_feature_id_Diagnostic_Field_11, "Diagnostic Field 11"),
    lx_feature_txt_eng_Diagnostic_Field_12(EquipFeatureId.lx_equip_feature_id_Diagnostic_Field_12, "Diagnostic Field 12"),
    lx_feature_txt_eng_Diagnostic_Field_13(EquipFeatureId.lx_equip_feature_id_Diagnostic_Field_13, "Diagnostic Field 13"),
    lx_feature_txt_eng_Diagnostic_Field_14(EquipFeatureId.lx_equip_feature_id_Diagnostic_Field_14, "Diagnostic Field 14"),
    lx_feature_txt_eng_Diagnostic_Field_15(EquipFeatureId.lx_equip_feature_id_Diagnostic_Field_15, "Diagnostic Field 15"),
    lx_feature_txt_eng_Diagnostic_Field_16(EquipFeatureId.lx_equip_feature_id_Diagnostic_Field_16, "Diagnostic Field 16"),
    lx_feature_txt_eng_Diagnostic_Field_17(EquipFeatureId.lx_equip_feature_id_Diagnostic_Field_17, "Diagnostic Field 17"),
    lx_feature_txt_eng_Diagnostic_Field_18(EquipFeatureId.lx_equip_feature_id_Diagnostic_Field_18, "Diagnostic Field 18"),
    lx_feature_txt_eng_Diagnostic_Field_19(EquipFeatureId.lx_equip_feature_id_Diagnostic_Field_19, "Diagnostic Field 19"),
    lx_feature_txt_eng_Diagnostic_Field_20(EquipFeatureId.lx_equip_feature_id_Diagnostic_Field_20, "Diagnostic Field 20"),
    lx_feature_txt_eng_Diagnostic_Field_21(EquipFeatureId.lx_equip_feature_id_Diagnostic_Field_21, "Diagnostic Field 21"),
    lx_feature_txt_eng_Diagnostic_Field_22(EquipFeatureId.lx_equip_feature_id_Diagnostic_Field_22, "Diagnostic Field 22"),
    lx_feature_txt_eng_Diagnostic_Field_23(EquipFeatureId.lx_equip_feature_id_Diagnostic_Field_23, "Diagnostic Field 23"),
    lx_feature_txt_eng_Diagnostic_Field_24(EquipFeatureId.lx_equip_feature_id_Diagnostic_Field_24, "Diagnostic Field 24"),
    lx_feature_txt_eng_Diagnostic_Field_25(EquipFeatureId.lx_equip_feature_id_Diagnostic_Field_25, "Diagnostic Field 25"),
    lx_feature_txt_eng_Diagnostic_Field_26(EquipFeatureId.lx_equip_feature_id_Diagnostic_Field_26, "Diagnostic Field 26"),
    lx_feature_txt_eng_Diagnostic_Field_27(EquipFeatureId.lx_equip_feature_id_Diagnostic_Field_27, "Diagnostic Field 27"),
    lx_feature_txt_eng_Diagnostic_Field_28(EquipFeatureId.lx_equip_feature_id_Diagnostic_Field_28, "Diagnostic Field 28"),
    lx_feature_txt_eng_Diagnostic_Field_29(EquipFeatureId.lx_equip_feature_id_Diagnostic_Field_29, "Diagnostic Field 29"),
    lx_feature_txt_eng_Diagnostic_Field_30(EquipFeatureId.lx_equip_feature_id_Diagnostic_Field_30, "Diagnostic Field 30"),
    lx_feature_txt_eng_Unit_Code(EquipFeatureId.lx_equip_feature_id_Unit_Code, "Unit Code"),
    lx_feature_txt_eng_HSI_Calibration(EquipFeatureId.lx_equip_feature_id_HSI_Calibration, "HSI Calibration"),
    lx_feature_txt_eng_Subnet_Controller_Algorithms(EquipFeatureId.lx_equip_feature_id_Subnet_Controller_Algorithms, "Subnet Controller Algorithms"),
    lx_feature_txt_eng_Vcc_Calibration(EquipFeatureId.lx_equip_feature_id_Vcc_Calibration, "Vcc Calibration"),
    lx_feature_txt_eng_Software_Revision(EquipFeatureId.lx_equip_feature_id_Software_Revision, "Software Revision"),
    lx_feature_txt_eng_Product_Type(EquipFeatureId.lx_equip_feature_id_Product_Type, "Product Type"),
    /**
     * The shown text is "OS Version" and drops the word "Number" that the constant name carries.
     * Text and name are allowed to differ.
     */
    lx_feature_txt_eng_OS_Version_Number(EquipFeatureId.lx_equip_feature_id_OS_Version_Number, "OS Version"),
    lx_feature_txt_eng_Subnet_Controller_Algorithm_Exceptions(EquipFeatureId.lx_equip_feature_id_Subnet_Controller_Algorithm_Exceptions, "Subnet Controller Algorithm Exceptions"),
    lx_feature_txt_eng_Zoning_Setup_Parameter_List(EquipFeatureId.lx_equip_feature_id_Zoning_Setup_Parameter_List, "Zoning Setup Parameter List"),
    lx_feature_txt_eng_Status_and_Diagnostic_Message_IDs(EquipFeatureId.lx_equip_feature_id_Status_and_Diagnostic_Message_IDs, "Status and Diagnostic Message IDs"),
    lx_feature_txt_eng_Manifest_Variable_Numbers(EquipFeatureId.lx_equip_feature_id_Manifest_Variable_Numbers, "Manifest Variable Numbers"),
    lx_feature_txt_eng_User_Parameter_Numbers(EquipFeatureId.lx_equip_feature_id_User_Parameter_Numbers, "User Parameter Numbers"),
    /**
     * The hyphen in "Non-Communicating" exists only in the text. The constant name writes the word
     * without it.
     */
    lx_feature_txt_eng_NonCommunicating_Parameter_Numbers(EquipFeatureId.lx_equip_feature_id_NonCommunicating_Parameter_Numbers, "Non-Communicating Parameter Numbers"),
    lx_feature_txt_eng_Manifest_Parameter_Numbers(EquipFeatureId.lx_equip_feature_id_Manifest_Parameter_Numbers, "Manifest Parameter Numbers"),
    lx_feature_txt_eng_All_Parameter_Numbers(EquipFeatureId.lx_equip_feature_id_All_Parameter_Numbers, "All Parameter Numbers"),
    lx_feature_txt_eng_OEM_Feature_Numbers(EquipFeatureId.lx_equip_feature_id_OEM_Feature_Numbers, "OEM Feature Numbers"),
    lx_feature_txt_eng_Replacement_Feature_Numbers(EquipFeatureId.lx_equip_feature_id_Replacement_Feature_Numbers, "Replacement Feature Numbers"),
    lx_feature_txt_eng_Manifest_Feature_Numbers(EquipFeatureId.lx_equip_feature_id_Manifest_Feature_Numbers, "Manifest Feature Numbers"),
    lx_feature_txt_eng_All_Feature_Numbers(EquipFeatureId.lx_equip_feature_id_All_Feature_Numbers, "All Feature Numbers"),
    lx_feature_txt_eng_Microcontroller_Part_Number(EquipFeatureId.lx_equip_feature_id_Microcontroller_Part_Number, "Microcontroller Part Number"),
    lx_feature_txt_eng_Application_Code_Memory_Size(EquipFeatureId.lx_equip_feature_id_Application_Code_Memory_Size, "Application Code Memory Size"),
    lx_feature_txt_eng_Compatible_Devices_List(EquipFeatureId.lx_equip_feature_id_Compatible_Devices_List, "Compatible Devices List"),
    /**
     * The semicolon after this last constant ends the constant list. An enum body needs that list
     * before its fields, constructor and methods, so new constants go above this line.
     */
    lx_feature_txt_eng_Suppress_Device_Parameter_List(EquipFeatureId.lx_equip_feature_id_Suppress_Device_Parameter_List, "Suppress Device Parameter List");

    /**
     * Assigned once in the constructor and read only by getId. The enum never hands out the
     * EquipFeatureId itself, only its number.
     */
    private EquipFeatureId featureId;
    /**
     * The display string exactly as written in the constant list. getName returns it without any
     * change.
     */
    private String         name;

    /**
     * An enum constructor can run only from the constant list above. Each id/name pair is
     * therefore fixed when the class initializes, and no other code can create a new pair.
     */
    private EnglishFeatureName(EquipFeatureId featureId, String name)
    {
        this.featureId = featureId;
        this.name = name;
    }

    /**
     * Returns the numeric feature id, the form a feature's fid takes.
     */
    public Integer getId()
    {
        // Delegates to EquipFeatureId.getFeatureId, so the number that a fid is compared against
        // is defined only in EquipFeatureId. Changing a number there changes which fid matches
        // this constant without any edit here. The result is an Integer, so compare it with
        // equals: == compares references, and that gives false for equal values outside the small
        // cached range of -128 to 127.
        return featureId.getFeatureId();
    }

    public String getName()
    {
        // Returns the literal from the constant list. Every constant passes a string literal, so
        // the result is never null and never empty.
        return name;
    }
}
