/*
 * Gives each named equipment feature a fixed integer id, which the constructor stores and only
 * getFeatureId reads back. The constants fall into groups: 0x0001 to 0x0037 with gaps, thirty
 * diagnostic fields at 0xC100 to 0xC11D, 0x8000 to 0x8006, and 0xFFF0 to 0xFFFF. Declaration order
 * is not numeric order, so values() and ordinal() do not follow the ids.
 */
package com.daltatix.commoncode.java.deviceparam;

public enum EquipFeatureId {
	/**
	 * The literals 01 and 02 are octal, equal to 1 and 2. These two constants therefore carry the
	 * same ids as Number_of_Heating_Stages and Number_of_Cooling_Stages below, so an id of 1 or 2
	 * matches two constants.
	 */
	lx_equip_feature_id_RSBUS1(01),
	lx_equip_feature_id_RSBUS2(02),
	lx_equip_feature_id_Number_of_Heating_Stages(0x0001),
	lx_equip_feature_id_Number_of_Cooling_Stages(0x0002),
	lx_equip_feature_id_Heating_Capacity_by_Stage(0x0003),
	lx_equip_feature_id_Cooling_Capacity_by_Stage(0x0004),
	lx_equip_feature_id_Unit_Nominal_Capacity(0x0005),
	lx_equip_feature_id_Unit_Model_Number(0x0006),
	lx_equip_feature_id_Unit_Serial_Number(0x0007),
	lx_equip_feature_id_Control_Model_Number(0x0008),
	lx_equip_feature_id_Control_Serial_Number(0x0009),
	lx_equip_feature_id_Control_Hardware_Revision(0x000A),
	lx_equip_feature_id_Control_Software_Revision(0x000B),
	lx_equip_feature_id_Protocol_Revision_Number(0x000C),
	lx_equip_feature_id_Device_Product_Level(0x000D),
	lx_equip_feature_id_Language_Support(0x000E),
	lx_equip_feature_id_Equipment_Type_Name(0x000F),
	lx_equip_feature_id_24VAC_Peak_Power_Consumption(0x0010),
	lx_equip_feature_id_24VAC_Average_Power_Consumption(0x0011),
	lx_equip_feature_id_Line_Voltage_Peak_Power_Consumption(0x0012),
	lx_equip_feature_id_Line_Voltage_Avg_Power_Consumption(0x0013),
	lx_equip_feature_id_Comfort_Sensor_ID(0x0014),
	lx_equip_feature_id_Pre_Coil_Discharge_Air_Temp_Sensor(0x0015),
	lx_equip_feature_id_Indoor_Blower_CFM_Speeds(0x0016),
	lx_equip_feature_id_Indoor_Blower_CFM_Range(0x0018),
	/**
	 * No constant has id 0x0017 or any id from 0x0019 to 0x0020, so ordinal and id drift apart:
	 * this constant is ordinal 25 but has id 0x21, which is 33.
	 */
	lx_equip_feature_id_Discharge_Air_Temp_Sensor(0x0021),
	lx_equip_feature_id_Outdoor_Air_Temp_Sensor(0x0022),
	lx_equip_feature_id_Factory_Installed_Transformer(0x0023),
	lx_equip_feature_id_Cynebex_Server_URL(0x0024),
	lx_equip_feature_id_Cynebex_System_Account_Number(0x0025),
	lx_equip_feature_id_Adhoc_Connection_Default_SSID(0x0026),
	lx_equip_feature_id_Required_Protocol_Revision(0x0027),
	lx_equip_feature_id_RSSI(0x0028),
	lx_equip_feature_id_Outdoor_Fan_RPM_profile(0x0029),
	lx_equip_feature_id_OD_Inverter_FW_Revision(0x002A),
	lx_equip_feature_id_OD_Inverter_Model_Number(0x002B),
	lx_equip_feature_id_Max_Number_of_Zones(0x002C),
	lx_equip_feature_id_Supported_Damper_Types(0x002D),
	lx_equip_feature_id_Number_of_Damper_Positions(0x002E),
	/**
	 * Zone_Temp_Sensor_n has id 0x002E + n, so sensor 8 is 0x002E + 8 = 0x0036.
	 */
	lx_equip_feature_id_Zone_Temp_Sensor_1(0x002F),
	lx_equip_feature_id_Zone_Temp_Sensor_2(0x0030),
	lx_equip_feature_id_Zone_Temp_Sensor_3(0x0031),
	lx_equip_feature_id_Zone_Temp_Sensor_4(0x0032),
	lx_equip_feature_id_Zone_Temp_Sensor_5(0x0033),
	lx_equip_feature_id_Zone_Temp_Sensor_6(0x0034),
	lx_equip_feature_id_Zone_Temp_Sensor_7(0x0035),
	lx_equip_feature_id_Zone_Temp_Sensor_8(0x0036),
	lx_equip_feature_id_Operating_Temperature_Limits(0x0037),
	
	/**
	 * Diagnostic_Field_n has id 0xC0FF + n, so field 30 is 0xC0FF + 30 = 0xC11D. This group is
	 * declared before the lower 0x8000 group, so iterating values() reaches these ids first.
	 */
	lx_equip_feature_id_Diagnostic_Field_1(0xC100),
	lx_equip_feature_id_Diagnostic_Field_2(0xC101),
	lx_equip_feature_id_Diagnostic_Field_3(0xC102),
	lx_equip_feature_id_Diagnostic_Field_4(0xC103),
	lx_equip_feature_id_Diagnostic_Field_5(0xC104),
	lx_equip_feature_id_Diagnostic_Field_6(0xC105),
	lx_equip_feature_id_Diagnostic_Field_7(0xC106),
	lx_equip_feature_id_Diagnostic_Field_8(0xC107),
	lx_equip_feature_id_Diagnostic_Field_9(0xC108),
	lx_equip_feature_id_Diagnostic_Field_10(0xC109),
	lx_equip_feature_id_Diagnostic_Field_11(0xC10A),
	lx_equip_feature_id_Diagnostic_Field_12(0xC10B),
	lx_equip_feature_id_Diagnostic_Field_13(0xC10C),
	lx_equip_feature_id_Diagnostic_Field_14(0xC10D),
	lx_equip_feature_id_Diagnostic_Field_15(0xC10E),
	lx_equip_feature_id_Diagnostic_Field_16(0xC10F),
	lx_equip_feature_id_Diagnostic_Field_17(0xC110),
	lx_equip_feature_id_Diagnostic_Field_18(0xC111),
	lx_equip_feature_id_Diagnostic_Field_19(0xC112),
	lx_equip_feature_id_Diagnostic_Field_20(0xC113),
	lx_equip_feature_id_Diagnostic_Field_21(0xC114),
	lx_equip_feature_id_Diagnostic_Field_22(0xC115),
	lx_equip_feature_id_Diagnostic_Field_23(0xC116),
	lx_equip_feature_id_Diagnostic_Field_24(0xC117),
	lx_equip_feature_id_Diagnostic_Field_25(0xC118),
	lx_equip_feature_id_Diagnostic_Field_26(0xC119),
	lx_equip_feature_id_Diagnostic_Field_27(0xC11A),
	lx_equip_feature_id_Diagnostic_Field_28(0xC11B),
	lx_equip_feature_id_Diagnostic_Field_29(0xC11C),
	lx_equip_feature_id_Diagnostic_Field_30(0xC11D),
	
	/**
	 * Ids here run from 0x8000 to 0x8006 in steps of one, with no gaps.
	 */
	lx_equip_feature_id_Unit_Code(0x8000),
	lx_equip_feature_id_HSI_Calibration(0x8001),
	lx_equip_feature_id_Subnet_Controller_Algorithms(0x8002),
	lx_equip_feature_id_Vcc_Calibration(0x8003),
	lx_equip_feature_id_Software_Revision(0x8004),
	lx_equip_feature_id_Product_Type(0x8005),
	/**
	 * Device (not RSBus equipment) feature, asked for only in the dealer list of
	 * DeviceFeatureParser. No other code gives its id; 0x8006, the next free id after Product_Type,
	 * is assumed.
	 */
	lx_equip_feature_id_OS_Version_Number(0x8006),
	/**
	 * This group fills every id from 0xFFF0 to 0xFFFF. 0xFFFF is 65535, the largest unsigned
	 * 16-bit value, and the int field holds it as a positive number.
	 */
	lx_equip_feature_id_Subnet_Controller_Algorithm_Exceptions(0xFFF0),
	lx_equip_feature_id_Zoning_Setup_Parameter_List(0xFFF1),
	lx_equip_feature_id_Status_and_Diagnostic_Message_IDs(0xFFF2),
	lx_equip_feature_id_Manifest_Variable_Numbers(0xFFF3),
	lx_equip_feature_id_User_Parameter_Numbers(0xFFF4),
	lx_equip_feature_id_NonCommunicating_Parameter_Numbers(0xFFF5),
	lx_equip_feature_id_Manifest_Parameter_Numbers(0xFFF6),
	lx_equip_feature_id_All_Parameter_Numbers(0xFFF7),
	lx_equip_feature_id_OEM_Feature_Numbers(0xFFF8),
	lx_equip_feature_id_Replacement_Feature_Numbers(0xFFF9),
	lx_equip_feature_id_Manifest_Feature_Numbers(0xFFFA),
	lx_equip_feature_id_All_Feature_Numbers(0xFFFB),
	lx_equip_feature_id_Microcontroller_Part_Number(0xFFFC),
	lx_equip_feature_id_Application_Code_Memory_Size(0xFFFD),
	lx_equip_feature_id_Compatible_Devices_List(0xFFFE),
	lx_equip_feature_id_Suppress_Device_Parameter_List(0xFFFF);
	
	/**
	 * Only the constructor assigns this field, and the enum has no setter, so each constant keeps
	 * the id it was declared with.
	 */
	private int featureId;

	/**
	 * Enum constructors are implicitly private. This one runs once per constant, with the value in
	 * that constant's parentheses, when the enum class initialises.
	 */
	EquipFeatureId(int featureId) {
		this.featureId = featureId;
	}

	/**
	 * Returns the declared id, not ordinal(), and returns 1 for both RSBUS1 and
	 * Number_of_Heating_Stages.
	 */
	public int getFeatureId() {
		return featureId;
	}
}
