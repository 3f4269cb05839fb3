/*
 * Holds a fixed list of alarm entries, each pairing an AlarmCode object with an English display
 * string. Both values are set once, when each constant is created during class initialisation, and
 * nothing in the enum writes them afterwards. getText hands back the stored string unchanged.
 * getAlarmId delegates to the stored AlarmCode on each call, so the numeric code always comes from
 * AlarmCode and never from this enum. Callers get both values through a constant, reached by name,
 * by valueOf or by iterating values(); no other lookup exists here.
 */
package com.daltatix.commoncode.java.alarm;

/**
 * Each constant pairs one AlarmCode entry with the English text shown for it. The constant name,
 * the id and the text are three separate values. Most follow the same wording, but several do not,
 * so callers should use getAlarmId() and getText() rather than deriving one from another.
 * Declaration order fixes ordinal() and the order of values(). Adding new constants at the end
 * keeps the positions of existing ones, while inserting or reordering shifts every later ordinal.
 */
public enum AlarmMessage {

	/**
	 * First constant, ordinal 0. A display text cannot be rebuilt from the constant name by
	 * dropping the lx_alarm_txt_eng_ prefix and turning underscores into spaces. Here that gives
	 * "Unknown Device Detected DEVICE2", but the stored text has " - " before DEVICE2. For
	 * lx_alarm_txt_eng_Missing_DEVICE2 the same steps do give "Missing DEVICE2", so the rule works
	 * only some of the time.
	 */
	lx_alarm_txt_eng_Unknown_Device_Detected_DEVICE2(AlarmCode.lx_alarm_id_Unknown_Device_Detected_DEVICE2, "Unknown Device Detected - DEVICE2"),
	lx_alarm_txt_eng_Missing_DEVICE2(AlarmCode.lx_alarm_id_Missing_DEVICE2,"Missing DEVICE2"),
	lx_alarm_txt_eng_Incomplete_System(AlarmCode.lx_alarm_id_Incomplete_System,"Incomplete System"),
	lx_alarm_txt_eng_Duplicate_Comfort_Sensor_ID(AlarmCode.lx_alarm_id_Duplicate_Comfort_Sensor_ID,"Duplicate Comfort Sensor ID"),
	lx_alarm_txt_eng_Too_Many_Devices_of_the_Same_Type(AlarmCode.lx_alarm_id_Too_Many_Devices_of_the_Same_Type,"Too Many Devices of the Same Type"),
	/**
	 * The text keeps the spelling Missmatch used in the name.
	 * lx_alarm_txt_eng_ID_Blower_Motor_Unit_Size_Mismatch and
	 * lx_alarm_txt_eng_Indoor_OutdoorUnit_CapacityMismatch spell it Mismatch, so a text search for
	 * one spelling misses the others.
	 */
	lx_alarm_txt_eng_Parameter_Missmatch_Detected_for_DEVICE2(AlarmCode.lx_alarm_id_Parameter_Missmatch_Detected_for_DEVICE2,"Parameter Missmatch Detected for DEVICE2"),
	lx_alarm_txt_eng_Low_Ambient_HP_Heat_Lockout(AlarmCode.lx_alarm_id_Low_Ambient_HP_Heat_Lockout,"Low Ambient HP Heat Lockout"),
	lx_alarm_txt_eng_High_Ambient_Auxiliary_Heat_Lockout(AlarmCode.lx_alarm_id_High_Ambient_Auxiliary_Heat_Lockout,"High Ambient Auxiliary Heat Lockout"),
	lx_alarm_txt_eng_Protocol_Upgrade_Required_DEVICE2(AlarmCode.lx_alarm_id_Protocol_Upgrade_Required_DEVICE2,"Protocol Upgrade Required DEVICE2"),
	lx_alarm_txt_eng_Incompatible_Equipment_Detected(AlarmCode.lx_alarm_id_Incompatible_Equipment_Detected,"Incompatible Equipment Detected"),
	lx_alarm_txt_eng_Over_Temperature_Protection(AlarmCode.lx_alarm_id_Over_Temperature_Protection,"Over Temperature Protection"),
	lx_alarm_txt_eng_Low_Temperature_Protection(AlarmCode.lx_alarm_id_Low_Temperature_Protection,"Low Temperature Protection"),
	/**
	 * The text contains the literal word DEVICE2. Nothing in this enum replaces it, so getText
	 * returns the string with DEVICE2 exactly as written.
	 */
	lx_alarm_txt_eng_Lost_Communication_with_DEVICE2(AlarmCode.lx_alarm_id_Lost_Communication_with_DEVICE2,"Lost Communication with DEVICE2"),
	lx_alarm_txt_eng_Asynchronous_Reset_DEVICE2(AlarmCode.lx_alarm_id_Asynchronous_Reset_DEVICE2,"Asynchronous Reset DEVICE2"),
	lx_alarm_txt_eng_Must_Program_Unit_Capacity_for_DEVICE2(AlarmCode.lx_alarm_id_Must_Program_Unit_Capacity_for_DEVICE2,"Must Program Unit Capacity for DEVICE2"),
	lx_alarm_txt_eng_Incorrect_Operation_of_DEVICE2(AlarmCode.lx_alarm_id_Incorrect_Operation_of_DEVICE2,"Incorrect Operation of DEVICE2"),
	lx_alarm_txt_eng_Heating_when_Not_Requested_DEVICE2(AlarmCode.lx_alarm_id_Heating_when_Not_Requested_DEVICE2,"Heating when Not Requested DEVICE2"),
	lx_alarm_txt_eng_Cooling_when_Not_Requested_DEVICE2(AlarmCode.lx_alarm_id_Cooling_when_Not_Requested_DEVICE2,"Cooling when Not Requested DEVICE2"),
	lx_alarm_txt_eng_Not_Heating_when_Requested_DEVICE2(AlarmCode.lx_alarm_id_Not_Heating_when_Requested_DEVICE2,"Not Heating when Requested DEVICE2"),
	lx_alarm_txt_eng_Not_Cooling_when_Requested_DEVICE2(AlarmCode.lx_alarm_id_Not_Cooling_when_Requested_DEVICE2,"Not Cooling when Requested DEVICE2"),
	lx_alarm_txt_eng_HP_Heating_Lockout(AlarmCode.lx_alarm_id_HP_Heating_Lockout,"HP Heating Lockout"),
	/**
	 * The AlarmCode name carries a DEVICE2_ part that this constant's name lacks. Swapping the
	 * lx_alarm_txt_eng_ prefix for lx_alarm_id_ would therefore not find this id, so the pairing
	 * has to come from the constructor argument, not from the name.
	 */
	lx_alarm_txt_eng_Control_Board_Replaced(AlarmCode.lx_alarm_id_DEVICE2_Control_Board_Replaced,"Control Board Replaced"),
	lx_alarm_txt_eng_Communication_Problem(AlarmCode.lx_alarm_id_Communication_Problem,"Communication Problem"),
	lx_alarm_txt_eng_Low_AC_Line_Voltage(AlarmCode.lx_alarm_id_Low_AC_Line_Voltage,"Low AC Line Voltage"),
	lx_alarm_txt_eng_Line_Polarity_Reversed(AlarmCode.lx_alarm_id_Line_Polarity_Reversed,"Line Polarity Reversed"),
	lx_alarm_txt_eng_No_Ground_Connection(AlarmCode.lx_alarm_id_No_Ground_Connection,"No Ground Connection"),
	lx_alarm_txt_eng_High_AC_Line_Voltage(AlarmCode.lx_alarm_id_High_AC_Line_Voltage,"High AC Line Voltage"),
	/**
	 * The text holds a slash where the name has an underscore. Names can only use identifier
	 * characters, so punctuation in a text has no match in the name. The same applies to the
	 * parentheses in the 24VAC entries, the ampersand in the blower size entry and the periods in
	 * the pressure switch entries.
	 */
	lx_alarm_txt_eng_AC_Line_Frequency_Distortion_Prob(AlarmCode.lx_alarm_id_AC_Line_Frequency_Distortion_Prob,"AC Line Frequency/Distortion Prob"),
	lx_alarm_txt_eng_Low_Secondary_24VAC_Voltage(AlarmCode.lx_alarm_id_Low_Secondary_24VAC_Voltage,"Low Secondary (24VAC) Voltage"),
	lx_alarm_txt_eng_High_Secondary_24VAC_Voltage(AlarmCode.lx_alarm_id_High_Secondary_24VAC_Voltage,"High Secondary (24VAC) Voltage"),
	lx_alarm_txt_eng_Poor_Ground(AlarmCode.lx_alarm_id_Poor_Ground,"Poor Ground"),
	lx_alarm_txt_eng_Unresponsive_DEVICE2(AlarmCode.lx_alarm_id_Unresponsive_DEVICE2,"Unresponsive DEVICE2"),
	lx_alarm_txt_eng_Active_Subnet_Controller_Missing(AlarmCode.lx_alarm_id_Active_Subnet_Controller_Missing,"Active Subnet Controller Missing"),
	lx_alarm_txt_eng_Control_Hardware_Problem(AlarmCode.lx_alarm_id_Control_Hardware_Problem,"Control Hardware Problem"),
	lx_alarm_txt_eng_Control_Internal_Communication_Prob(AlarmCode.lx_alarm_id_Control_Internal_Communication_Prob,"Control Internal Communication Prob"),
	lx_alarm_txt_eng_Configuration_Jumper_Missing(AlarmCode.lx_alarm_id_Configuration_Jumper_Missing,"Configuration Jumper Missing"),
	lx_alarm_txt_eng_Corrupted_Control_Parameters(AlarmCode.lx_alarm_id_Corrupted_Control_Parameters,"Corrupted Control Parameters"),
	lx_alarm_txt_eng_Failed_Flash_CRC_Check(AlarmCode.lx_alarm_id_Failed_Flash_CRC_Check,"Failed Flash CRC Check"),
	lx_alarm_txt_eng_Busy_DEVICE2(AlarmCode.lx_alarm_id_Busy_DEVICE2,"Busy DEVICE2"),
	/**
	 * The AlarmCode name ends in lowercase reset, while this constant ends in Reset. valueOf works
	 * on constant names, not texts: valueOf("Reset") throws IllegalArgumentException, while
	 * valueOf("lx_alarm_txt_eng_Reset") returns this constant, whose getText is "Reset".
	 */
	lx_alarm_txt_eng_Reset(AlarmCode.lx_alarm_id_reset, "Reset"),
	lx_alarm_txt_eng_Outdoor_Temperature_Sensor_Problem(AlarmCode.lx_alarm_id_Outdoor_Temperature_Sensor_Problem,"Outdoor Temperature Sensor Problem"),
	lx_alarm_txt_eng_Rollout_Limit_Switch_Open(AlarmCode.lx_alarm_id_Rollout_Limit_Switch_Open,"Rollout Limit Switch Open"),
	lx_alarm_txt_eng_Indoor_Blower_Motor_Problem(AlarmCode.lx_alarm_id_Indoor_Blower_Motor_Problem,"Indoor Blower Motor Problem"),
	lx_alarm_txt_eng_ID_Blower_Motor_Unit_Size_Mismatch(AlarmCode.lx_alarm_id_ID_Blower_Motor_Unit_Size_Mismatch,"ID Blower Motor&Unit Size Mismatch"),
	lx_alarm_txt_eng_Invalid_Unit_Code(AlarmCode.lx_alarm_id_Invalid_Unit_Code,"Invalid Unit Code"),
	lx_alarm_txt_eng_Gas_Valve_Problem(AlarmCode.lx_alarm_id_Gas_Valve_Problem,"Gas Valve Problem"),
	lx_alarm_txt_eng_Gas_Valve_Relay_Contact_Closed(AlarmCode.lx_alarm_id_Gas_Valve_Relay_Contact_Closed,"Gas Valve Relay Contact Closed"),
	lx_alarm_txt_eng_Gas_Valve_2nd_Stage_Relay_Failure(AlarmCode.lx_alarm_id_Gas_Valve_2nd_Stage_Relay_Failure,"Gas Valve 2nd Stage Relay Failure"),
	lx_alarm_txt_eng_HSI_Sensed_Open(AlarmCode.lx_alarm_id_HSI_Sensed_Open,"HSI Sensed Open"),
	lx_alarm_txt_eng_Low_Pressure_Switch_Open(AlarmCode.lx_alarm_id_Low_Pressure_Switch_Open,"Low Pressure Switch Open"),
	lx_alarm_txt_eng_Low_Pressure_Switch_Stuck_Closed(AlarmCode.lx_alarm_id_Low_Pressure_Switch_Stuck_Closed,"Low Pressure Switch Stuck Closed"),
	lx_alarm_txt_eng_High_Press_Switch_Failed_to_Close(AlarmCode.lx_alarm_id_High_Press_Switch_Failed_to_Close,"High Press. Switch Failed to Close"),
	lx_alarm_txt_eng_High_Pressure_Switch_Stuck_Closed(AlarmCode.lx_alarm_id_High_Pressure_Switch_Stuck_Closed,"High Pressure Switch Stuck Closed"),
	lx_alarm_txt_eng_Lo_Pressure_Switch_Open_in_Run_Mode(AlarmCode.lx_alarm_id_Lo_Pressure_Switch_Open_in_Run_Mode,"Lo Pressure Switch Open in Run Mode"),
	lx_alarm_txt_eng_Inducer_Press_Switch_Calib_Failure(AlarmCode.lx_alarm_id_Inducer_Press_Switch_Calib_Failure,"Inducer/Press. Switch Calib.Failure"),
	lx_alarm_txt_eng_Ignition_on_High_Fire(AlarmCode.lx_alarm_id_Ignition_on_High_Fire,"Ignition on High Fire"),
	lx_alarm_txt_eng_Low_Flame_Current_Run_Mode(AlarmCode.lx_alarm_id_Low_Flame_Current_Run_Mode,"Low Flame Current - Run Mode"),
	lx_alarm_txt_eng_Flame_Out_of_Sequence_Still_Present(AlarmCode.lx_alarm_id_Flame_Out_of_Sequence_Still_Present,"Flame Out of Sequence-Still Present"),
	lx_alarm_txt_eng_Primary_Limit_Switch_Open(AlarmCode.lx_alarm_id_Primary_Limit_Switch_Open,"Primary Limit Switch Open"),
	lx_alarm_txt_eng_Discharge_Air_Temperature_High(AlarmCode.lx_alarm_id_Discharge_Air_Temperature_High,"Discharge Air Temperature High"),
	lx_alarm_txt_eng_Watchguard_Flame_Failure_on_Ignite(AlarmCode.lx_alarm_id_Watchguard_Flame_Failure_on_Ignite,"Watchguard-Flame Failure on Ignite"),
	lx_alarm_txt_eng_Watchguard_Low_Press_Switch_Open(AlarmCode.lx_alarm_id_Watchguard_Low_Press_Switch_Open,"Watchguard - Low Press Switch Open"),
	lx_alarm_txt_eng_Watchguard_LoPressSwitchOpenRunMode(AlarmCode.lx_alarm_id_Watchguard_LoPressSwitchOpenRunMode,"Watchguard-LoPressSwitchOpenRunMode"),
	lx_alarm_txt_eng_Watchguard_Flame_Fail_in_Run_Mode(AlarmCode.lx_alarm_id_Watchguard_Flame_Fail_in_Run_Mode,"Watchguard-Flame Fail in Run Mode"),
	lx_alarm_txt_eng_Watchguard_Primary_LimitSwitch_Open(AlarmCode.lx_alarm_id_Watchguard_Primary_LimitSwitch_Open,"Watchguard-Primary LimitSwitch Open"),
	lx_alarm_txt_eng_Watchguard_Flame_OutofSeq_NoFlame(AlarmCode.lx_alarm_id_Watchguard_Flame_OutofSeq_NoFlame,"Watchguard-Flame OutofSeq. NoFlame"),
	lx_alarm_txt_eng_Watchguard_Calibration_Failure(AlarmCode.lx_alarm_id_Watchguard_Calibration_Failure,"Watchguard - Calibration Failure"),
	lx_alarm_txt_eng_Ignition_Circuit_Problem(AlarmCode.lx_alarm_id_Ignition_Circuit_Problem,"Ignition Circuit Problem"),
	lx_alarm_txt_eng_Heat_Airflow_Restricted_Below_Min(AlarmCode.lx_alarm_id_Heat_Airflow_Restricted_Below_Min,"Heat Airflow Restricted Below Min"),
	lx_alarm_txt_eng_Indoor_Blower_Motor_Start_Problem(AlarmCode.lx_alarm_id_Indoor_Blower_Motor_Start_Problem,"Indoor Blower Motor Start Problem"),
	lx_alarm_txt_eng_Inducer_Motor_Overcurrent(AlarmCode.lx_alarm_id_Inducer_Motor_Overcurrent,"Inducer Motor Overcurrent"),
	lx_alarm_txt_eng_Indoor_Blower_Over_Temperature(AlarmCode.lx_alarm_id_Indoor_Blower_Over_Temperature,"Indoor Blower Over Temperature"),
	lx_alarm_txt_eng_Discharge_Air_Temp_Sensor_Problem(AlarmCode.lx_alarm_id_Discharge_Air_Temp_Sensor_Problem,"Discharge Air Temp Sensor Problem"),
	lx_alarm_txt_eng_Heat_Rate_Reduced_to_Match_Airflow(AlarmCode.lx_alarm_id_Heat_Rate_Reduced_to_Match_Airflow,"Heat Rate Reduced to Match Airflow"),
	lx_alarm_txt_eng_ReducedAirflow_IndoorBlower_Cutback(AlarmCode.lx_alarm_id_ReducedAirflow_IndoorBlower_Cutback,"ReducedAirflow-IndoorBlower Cutback"),
	lx_alarm_txt_eng_Indoor_OutdoorUnit_CapacityMismatch(AlarmCode.lx_alarm_id_Indoor_OutdoorUnit_CapacityMismatch,"Indoor/OutdoorUnit CapacityMismatch"),
	lx_alarm_txt_eng_Link_Relay_Problem(AlarmCode.lx_alarm_id_Link_Relay_Problem,"Link Relay Problem"),
	lx_alarm_txt_eng_RSBus_Communication_Link_Problem(AlarmCode.lx_alarm_id_RSBus_Communication_Link_Problem,"RSBus Communication Link Problem"),
	lx_alarm_txt_eng_Relay_Y1_Stuck(AlarmCode.lx_alarm_id_Relay_Y1_Stuck,"Relay Y1 Stuck"),
	lx_alarm_txt_eng_Relay_O_Failure(AlarmCode.lx_alarm_id_Relay_O_Failure,"Relay O Failure"),
	lx_alarm_txt_eng_HP_Jumper_not_Removed(AlarmCode.lx_alarm_id_HP_Jumper_not_Removed,"HP Jumper not Removed"),
	lx_alarm_txt_eng_Relay_Y1_Failure(AlarmCode.lx_alarm_id_Relay_Y1_Failure,"Relay Y1 Failure"),
	lx_alarm_txt_eng_Relay_Y2_Failure(AlarmCode.lx_alarm_id_Relay_Y2_Failure,"Relay Y2 Failure"),
	/**
	 * This constant and lx_alarm_txt_eng_Control_Error_Check_Jumper_O_to_R have similar wording
	 * but name different AlarmCode entries and have different texts. The other one has " - " after
	 * Error, so they are separate alarms, not duplicates.
	 */
	lx_alarm_txt_eng_IFC_Error_Check_Jumper_O_to_R(AlarmCode.lx_alarm_id_IFC_Error_Check_Jumper_O_to_R,"IFC Error Check Jumper O to R"),
	lx_alarm_txt_eng_Electric_Heat_not_Configured(AlarmCode.lx_alarm_id_Electric_Heat_not_Configured,"Electric Heat not Configured"),
	/**
	 * These five entries differ only in the stage digit, which appears the same in the name, the
	 * AlarmCode name and the text. For example, the Stage_3 name goes with "Electric Heat Stage 3
	 * Problem".
	 */
	lx_alarm_txt_eng_Electric_Heat_Stage_1_Problem(AlarmCode.lx_alarm_id_Electric_Heat_Stage_1_Problem,"Electric Heat Stage 1 Problem"),
	lx_alarm_txt_eng_Electric_Heat_Stage_2_Problem(AlarmCode.lx_alarm_id_Electric_Heat_Stage_2_Problem,"Electric Heat Stage 2 Problem"),
	lx_alarm_txt_eng_Electric_Heat_Stage_3_Problem(AlarmCode.lx_alarm_id_Electric_Heat_Stage_3_Problem,"Electric Heat Stage 3 Problem"),
	lx_alarm_txt_eng_Electric_Heat_Stage_4_Problem(AlarmCode.lx_alarm_id_Electric_Heat_Stage_4_Problem,"Electric Heat Stage 4 Problem"),
	lx_alarm_txt_eng_Electric_Heat_Stage_5_Problem(AlarmCode.lx_alarm_id_Electric_Heat_Stage_5_Problem,"Electric Heat Stage 5 Problem"),
	lx_alarm_txt_eng_Sequencer_Failed_to_Close(AlarmCode.lx_alarm_id_Sequencer_Failed_to_Close,"Sequencer Failed to Close"),
	lx_alarm_txt_eng_Sequencer_Stuck_Closed(AlarmCode.lx_alarm_id_Sequencer_Stuck_Closed,"Sequencer Stuck Closed"),
	lx_alarm_txt_eng_Control_Error_Check_Jumper_O_to_R(AlarmCode.lx_alarm_id_Control_Error_Check_Jumper_O_to_R,"Control Error - Check Jumper O to R"),
	lx_alarm_txt_eng_Interlock_Switch_Open(AlarmCode.lx_alarm_id_Interlock_Switch_Open,"Interlock Switch Open"),
	lx_alarm_txt_eng_Float_Switch_Sensed_Open(AlarmCode.lx_alarm_id_Float_Switch_Sensed_Open,"Float Switch Sensed Open"),
	lx_alarm_txt_eng_Interlock_Relay_Failure(AlarmCode.lx_alarm_id_Interlock_Relay_Failure,"Interlock Relay Failure"),
	lx_alarm_txt_eng_Interlock_Relay_Stuck(AlarmCode.lx_alarm_id_Interlock_Relay_Stuck,"Interlock Relay Stuck"),
	lx_alarm_txt_eng_Relay_W1_Failure(AlarmCode.lx_alarm_id_Relay_W1_Failure,"Relay W1 Failure"),
	lx_alarm_txt_eng_LSOM_Comp_Internal_Overload_Tripped(AlarmCode.lx_alarm_id_LSOM_Comp_Internal_Overload_Tripped,"LSOM Comp.Internal Overload Tripped"),
	lx_alarm_txt_eng_Compressor_Long_Run_Cycle(AlarmCode.lx_alarm_id_Compressor_Long_Run_Cycle,"Compressor Long Run Cycle"),
	lx_alarm_txt_eng_Outdoor_Unit_System_Pressure_Trip(AlarmCode.lx_alarm_id_Outdoor_Unit_System_Pressure_Trip,"Outdoor Unit System Pressure Trip"),
	lx_alarm_txt_eng_Compressor_Short_Cycling(AlarmCode.lx_alarm_id_Compressor_Short_Cycling,"Compressor Short-Cycling"),
	lx_alarm_txt_eng_Compressor_Rotor_Locked(AlarmCode.lx_alarm_id_Compressor_Rotor_Locked,"Compressor Rotor Locked"),
	lx_alarm_txt_eng_Compressor_Open_Circuit(AlarmCode.lx_alarm_id_Compressor_Open_Circuit,"Compressor Open Circuit"),
	lx_alarm_txt_eng_Compressor_Open_Start_Circuit(AlarmCode.lx_alarm_id_Compressor_Open_Start_Circuit,"Compressor Open Start Circuit"),
	lx_alarm_txt_eng_Compressor_Open_Run_Circuit(AlarmCode.lx_alarm_id_Compressor_Open_Run_Circuit,"Compressor Open Run Circuit"),
	lx_alarm_txt_eng_Compressor_Contactor_Welded(AlarmCode.lx_alarm_id_Compressor_Contactor_Welded,"Compressor Contactor Welded"),
	lx_alarm_txt_eng_Compressor_Voltage_Low(AlarmCode.lx_alarm_id_Compressor_Voltage_Low,"Compressor Voltage Low"),
	lx_alarm_txt_eng_Open_Low_Pressure_Switch(AlarmCode.lx_alarm_id_Open_Low_Pressure_Switch,"Open Low Pressure Switch"),
	lx_alarm_txt_eng_Low_Pressure_Switch_Strikes_Lockout(AlarmCode.lx_alarm_id_Low_Pressure_Switch_Strikes_Lockout,"Low Pressure Switch Strikes Lockout"),
	lx_alarm_txt_eng_Open_High_Pressure_Switch(AlarmCode.lx_alarm_id_Open_High_Pressure_Switch,"Open High Pressure Switch"),
	lx_alarm_txt_eng_Hi_Pressure_Switch_Strikes_Lockout(AlarmCode.lx_alarm_id_Hi_Pressure_Switch_Strikes_Lockout,"Hi Pressure Switch Strikes Lockout"),
	lx_alarm_txt_eng_High_Discharge_Line_Temperature(AlarmCode.lx_alarm_id_High_Discharge_Line_Temperature,"High Discharge Line Temperature"),
	lx_alarm_txt_eng_Hi_Disch_Line_Temp_Strikes_Lockout(AlarmCode.lx_alarm_id_Hi_Disch_Line_Temp_Strikes_Lockout,"Hi Disch. Line Temp Strikes Lockout"),
	lx_alarm_txt_eng_Outdoor_Coil_Sensor_Faulty(AlarmCode.lx_alarm_id_Outdoor_Coil_Sensor_Faulty,"Outdoor Coil Sensor Faulty"),
	lx_alarm_txt_eng_Discharge_Sensor_Faulty(AlarmCode.lx_alarm_id_Discharge_Sensor_Faulty,"Discharge Sensor Faulty"),
	lx_alarm_txt_eng_W_Output_Hardware_Fault(AlarmCode.lx_alarm_id_W_Output_Hardware_Fault,"W Output Hardware Fault"),
	lx_alarm_txt_eng_W_Output_Hardware_Fault_Lockout(AlarmCode.lx_alarm_id_W_Output_Hardware_Fault_Lockout,"W Output Hardware Fault Lockout"),
	lx_alarm_txt_eng_Defrost_Out_of_Control(AlarmCode.lx_alarm_id_Defrost_Out_of_Control,"Defrost Out of Control"),
	lx_alarm_txt_eng_W_External_Miswire_Fault(AlarmCode.lx_alarm_id_W_External_Miswire_Fault,"W External Miswire Fault"),
	lx_alarm_txt_eng_Compressor_Top_Cap_Switch_Open(AlarmCode.lx_alarm_id_Compressor_Top_Cap_Switch_Open,"Compressor Top Cap Switch Open"),
	lx_alarm_txt_eng_OD_Inverter_CT_Circuit_Problem(AlarmCode.lx_alarm_id_OD_Inverter_CT_Circuit_Problem,"OD Inverter CT Circuit Problem"),
	lx_alarm_txt_eng_OD_Liquid_Line_Sensor_Faulty(AlarmCode.lx_alarm_id_OD_Liquid_Line_Sensor_Faulty,"OD Liquid Line Sensor Faulty"),
	/**
	 * The text keeps lowercase words ("speed limited by"). String.equals is case sensitive, so a
	 * comparison against a title-cased version of this text returns false.
	 */
	lx_alarm_txt_eng_Compressor_speed_limited_by_OD_temperature(AlarmCode.lx_alarm_id_Compressor_speed_limited_by_OD_temperature,"Compressor speed limited by OD temperature"),
	lx_alarm_txt_eng_Excessive_Inverter_Alarms(AlarmCode.lx_alarm_id_Excessive_Inverter_Alarms,"Excessive Inverter Alarms"),
	lx_alarm_txt_eng_OD_Inverter_DC_Peak_Fault(AlarmCode.lx_alarm_id_OD_Inverter_DC_Peak_Fault,"OD Inverter DC Peak Fault"),
	lx_alarm_txt_eng_OD_Inverter_High_Main_Input_Current(AlarmCode.lx_alarm_id_OD_Inverter_High_Main_Input_Current,"OD Inverter High Main Input Current"),
	lx_alarm_txt_eng_OD_Inverter_DC_Link_Low_Voltage(AlarmCode.lx_alarm_id_OD_Inverter_DC_Link_Low_Voltage,"OD Inverter DC Link Low Voltage"),
	lx_alarm_txt_eng_OD_Inverter_Compressr_Startup_fail(AlarmCode.lx_alarm_id_OD_Inverter_Compressr_Startup_fail,"OD Inverter Compressr Startup fail"),
	lx_alarm_txt_eng_OD_Inverter_PFC_Fault(AlarmCode.lx_alarm_id_OD_Inverter_PFC_Fault,"OD Inverter PFC Fault"),
	lx_alarm_txt_eng_OD_Inverter_DC_Link_High_Voltage(AlarmCode.lx_alarm_id_OD_Inverter_DC_Link_High_Voltage,"OD Inverter DC Link High Voltage"),
	lx_alarm_txt_eng_OD_Inverter_Compressor_Overcurrent(AlarmCode.lx_alarm_id_OD_Inverter_Compressor_Overcurrent,"OD Inverter Compressor Overcurrent"),
	/**
	 * The text ends with a space character after "Control". getText returns it as stored, so
	 * equals() against the same words without the final space returns false, while the trimmed
	 * forms match.
	 */
	lx_alarm_txt_eng_OD_Inverter_Comm_Error_to_Main_Control(AlarmCode.lx_alarm_id_OD_Inverter_Comm_Error_to_Main_Control,"OD Inverter Comm Error to Main Control "),
	lx_alarm_txt_eng_OD_Inverter_EEPROM_Checksum_Fault(AlarmCode.lx_alarm_id_OD_Inverter_EEPROM_Checksum_Fault,"OD Inverter EEPROM Checksum Fault"),
	lx_alarm_txt_eng_OD_Inverter_High_Heat_Sink_Temperature(AlarmCode.lx_alarm_id_OD_Inverter_High_Heat_Sink_Temperature,"OD Inverter High Heat-Sink Temperature"),
	lx_alarm_txt_eng_OD_Inverter_Heat_Sink_Temp_Sensor_Fault(AlarmCode.lx_alarm_id_OD_Inverter_Heat_Sink_Temp_Sensor_Fault,"OD Inverter Heat-Sink Temp Sensor Fault"),
	lx_alarm_txt_eng_OD_Inverter_PFC_Input_Overcurrent(AlarmCode.lx_alarm_id_OD_Inverter_PFC_Input_Overcurrent,"OD Inverter PFC Input Overcurrent"),
	/**
	 * This entry and the two after it are the longest names in the list. Their texts use " - " and
	 * the hyphenated "Heat-Sink", neither of which the names can hold.
	 */
	lx_alarm_txt_eng_OD_Inverter_Compressor_Slowdown_High_Input_Current(AlarmCode.lx_alarm_id_OD_Inverter_Compressor_Slowdown_High_Input_Current,"OD Inverter Compressor Slowdown - High Input Current"),
	lx_alarm_txt_eng_OD_Inverter_Compressor_Slowdown_High_Heat_Sink_Temperature(AlarmCode.lx_alarm_id_OD_Inverter_Compressor_Slowdown_High_Heat_Sink_Temperature,"OD Inverter Compressor Slowdown - High Heat-Sink Temperature"),
	lx_alarm_txt_eng_OD_Inverter_Compressor_Slowdown_High_Compressor_Current(AlarmCode.lx_alarm_id_OD_Inverter_Compressor_Slowdown_High_Compressor_Current,"OD Inverter Compressor Slowdown - High Compressor Current"),
	lx_alarm_txt_eng_Compressor_Top_Cap_Switch_Strikes_Lockout(AlarmCode.lx_alarm_id_Compressor_Top_Cap_Switch_Strikes_Lockout,"Compressor Top Cap Switch Strikes Lockout"),
	lx_alarm_txt_eng_MUC_Unit_Code_to_Inverter_Model_Mismatch(AlarmCode.lx_alarm_id_MUC_Unit_Code_to_Inverter_Model_Mismatch,"MUC Unit Code to Inverter Model Mismatch"),
	/**
	 * From here the PureAir constant names no longer match their texts. This one reads
	 * "Differential Pressure Sensor Fault", and the next two and the UV lamp life entry read
	 * "Purifier ...". Only lx_alarm_txt_eng_PureAir_Model_Selection_Changed keeps the word PureAir
	 * in its text.
	 */
	lx_alarm_txt_eng_PureAir_Pressure_Sensor_Fault(AlarmCode.lx_alarm_id_PureAir_Pressure_Sensor_Fault,"Differential Pressure Sensor Fault"),
	lx_alarm_txt_eng_PureAir_UV_Sensor_Fault(AlarmCode.lx_alarm_id_PureAir_UV_Sensor_Fault,"Purifier Fault"),
	lx_alarm_txt_eng_PureAir_UV_Lamp_Off(AlarmCode.lx_alarm_id_PureAir_UV_Lamp_Off,"Purifier Off"),
	/**
	 * The trailing number in the name becomes a percentage in the text: _10 gives "Filter Life at
	 * 10%", and on the next constant _0 gives "Filter Life at 0%".
	 */
	lx_alarm_txt_eng_PureAir_Filter_Life_10(AlarmCode.lx_alarm_id_PureAir_Filter_Life_10,"Filter Life at 10%"),
	lx_alarm_txt_eng_PureAir_Filter_Life_0(AlarmCode.lx_alarm_id_PureAir_Filter_Life_0,"Filter Life at 0%"),
	lx_alarm_txt_eng_PureAir_Model_Selection_Changed(AlarmCode.lx_alarm_id_PureAir_Model_Selection_Changed,"PureAir Model Selection Changed"),
	lx_alarm_txt_eng_PureAir_UV_Lamp_Life_0(AlarmCode.lx_alarm_id_PureAir_UV_Lamp_Life_0,"Purifier Life at 0%"),
	/**
	 * The AlarmCode name here is lx_alarm_id_Filter_Calibration_Fail, which has no PureAir_ and
	 * ends in Fail, not Failure. As with the control board entry, the pairing exists only through
	 * this constructor argument.
	 */
	lx_alarm_txt_eng_PureAir_Filter_Calibration_Failure(AlarmCode.lx_alarm_id_Filter_Calibration_Fail,"Filter Calibration Failure"),
	lx_alarm_txt_eng_Low_Damper_24VAC_Voltage(AlarmCode.lx_alarm_id_Low_Damper_24VAC_Voltage,"Low Damper 24VAC Voltage"),
	lx_alarm_txt_eng_Zoning_Pressure_Switch_Opened_high_pressure(AlarmCode.lx_alarm_id_Zoning_Pressure_Switch_Opened_high_pressure,"Zoning Pressure Switch Opened (high pressure)"),
	/**
	 * The eight zone entries are declared one after another, so their ordinals are consecutive.
	 * Zone n sits n - 1 places after Zone 1; for example, Zone 3 is two places after it. Inserting
	 * a constant inside this run breaks that spacing.
	 */
	lx_alarm_txt_eng_Zone_1_Temp_Sensor_Problem(AlarmCode.lx_alarm_id_Zone_1_Temp_Sensor_Problem,"Zone 1 Temp Sensor Problem"),
	lx_alarm_txt_eng_Zone_2_Temp_Sensor_Problem(AlarmCode.lx_alarm_id_Zone_2_Temp_Sensor_Problem,"Zone 2 Temp Sensor Problem"),
	lx_alarm_txt_eng_Zone_3_Temp_Sensor_Problem(AlarmCode.lx_alarm_id_Zone_3_Temp_Sensor_Problem,"Zone 3 Temp Sensor Problem"),
	lx_alarm_txt_eng_Zone_4_Temp_Sensor_Problem(AlarmCode.lx_alarm_id_Zone_4_Temp_Sensor_Problem,"Zone 4 Temp Sensor Problem"),
	lx_alarm_txt_eng_Zone_5_Temp_Sensor_Problem(AlarmCode.lx_alarm_id_Zone_5_Temp_Sensor_Problem,"Zone 5 Temp Sensor Problem"),
	lx_alarm_txt_eng_Zone_6_Temp_Sensor_Problem(AlarmCode.lx_alarm_id_Zone_6_Temp_Sensor_Problem,"Zone 6 Temp Sensor Problem"),
	lx_alarm_txt_eng_Zone_7_Temp_Sensor_Problem(AlarmCode.lx_alarm_id_Zone_7_Temp_Sensor_Problem,"Zone 7 Temp Sensor Problem"),
	lx_alarm_txt_eng_Zone_8_Temp_Sensor_Problem(AlarmCode.lx_alarm_id_Zone_8_Temp_Sensor_Problem,"Zone 8 Temp Sensor Problem"),
	lx_alarm_txt_eng_Pre_Coil_Air_Temp_Sensor_Problem(AlarmCode.lx_alarm_id_Pre_Coil_Air_Temp_Sensor_Problem,"Pre-Coil Air Temp Sensor Problem"),
	lx_alarm_txt_eng_Load_Shed_Event(AlarmCode.lx_alarm_id_Load_Shed_Event,"Load Shed Event"),
	lx_alarm_txt_eng_OD_Unit_Low_Ambient_Operational_Lockout(AlarmCode.lx_alarm_id_OD_Unit_Low_Ambient_Operational_Lockout,"OD Unit Low Ambient Operational Lockout"),
	lx_alarm_txt_eng_OD_Unit_High_Ambient_Operational_Lockout(AlarmCode.lx_alarm_id_OD_Unit_High_Ambient_Operational_Lockout,"OD Unit High Ambient Operational Lockout"),
	lx_alarm_txt_eng_Service_Alert(AlarmCode.lx_alarm_id_Service_Alert,"Service Alert"),
	lx_alarm_txt_eng_Cooling_Capacity_Degradation(AlarmCode.lx_alarm_id_Cooling_Capacity_Degradation,"Cooling Capacity Degradation"),
	lx_alarm_txt_eng_Low_Room_Temperature_Detected(AlarmCode.lx_alarm_id_Low_Room_Temperature_Detected,"Low Room Temperature Detected"),
	lx_alarm_txt_eng_High_Room_Temperature_Detected(AlarmCode.lx_alarm_id_High_Room_Temperature_Detected,"High Room Temperature Detected"),
	lx_alarm_txt_eng_Comfort_Sensor_Temp_Sensor_Problem(AlarmCode.lx_alarm_id_Comfort_Sensor_Temp_Sensor_Problem,"Comfort Sensor Temp Sensor Problem"),
	/**
	 * This text and the next ones for temperature and humidity limits are full sentences, not
	 * short labels, so they are much longer than most entries. The humidity constants below use
	 * TSAT in their names where these use TSTAT, so a prefix search on one spelling does not find
	 * both groups.
	 */
	lx_alarm_txt_eng_TSTAT_Temp_Above_Limit(AlarmCode.lx_alarm_id_TSTAT_Temp_Above_Limit,"The thermostat is reading indoor temperatures above the pre-programmed limit"),
	lx_alarm_txt_eng_TSTAT_Temp_Below_Limit(AlarmCode.lx_alarm_id_TSTAT_Temp_Below_Limit,"The thermostat is reading indoor temperatures below the pre-programmed limit"),
	lx_alarm_txt_eng_Comfort_Sensor_Humid_Sensor_Problem(AlarmCode.lx_alarm_id_Comfort_Sensor_Humid_Sensor_Problem,"Comfort Sensor Humid Sensor Problem"),
	lx_alarm_txt_eng_TSAT_Indoor_Humidity_Above_Limit(AlarmCode.lx_alarm_id_TSAT_Indoor_Humidity_Above_Limit,"The thermostat is reading indoor humidity levels above the pre-programmed limit"),
	lx_alarm_txt_eng_TSAT_Indoor_Humidity_Below_Limit(AlarmCode.lx_alarm_id_TSAT_Indoor_Humidity_Below_Limit,"The thermostat is reading indoor humidity levels below the pre-programmed limit"),
	lx_alarm_txt_eng_Lost_Communication_with_Server(AlarmCode.lx_alarm_id_Lost_Communication_with_Server,"Lost Communication with Server"),
	lx_alarm_txt_eng_Lost_Wireless_Connection_with_WAP(AlarmCode.lx_alarm_id_Lost_Wireless_Connection_with_WAP,"Lost Wireless Connection with WAP"),
	lx_alarm_txt_eng_Temperature_Control_Problem(AlarmCode.lx_alarm_id_Temperature_Control_Problem,"Temperature Control Problem"),
	/**
	 * The name is only Smart, while the text adds the modes after a colon. The next entry,
	 * Ohm_Check, likewise has a text that explains the reading rather than restating its name.
	 */
	lx_alarm_txt_eng_Smart(AlarmCode.lx_alarm_id_Smart,"Smart Alert - Modes: Heating or Cooling"),
	lx_alarm_txt_eng_Ohm_Check(AlarmCode.lx_alarm_id_Ohm_Check,"Ohm check - The ohm reading in the system is either too high or too low"),
	lx_alarm_txt_eng_Missing_Base(AlarmCode.lx_alarm_id_Missing_Base,"Missing Base"),
	/**
	 * The text adds "Display", which neither the constant name nor, judging by its name, the
	 * AlarmCode entry carries.
	 */
	lx_alarm_txt_eng_Missing_TSTAT(AlarmCode.lx_alarm_id_Missing_TSTAT,"Missing TSTAT Display"),
	lx_alarm_txt_eng_Firmware_Updated(AlarmCode.lx_alarm_id_Firmware_Updated,"Firmware Updated"),
	/**
	 * Here the text adds DEVICE2 while the name has none, the reverse of the control board entry,
	 * where the AlarmCode name has DEVICE2 and the text does not.
	 */
	lx_alarm_txt_eng_Too_Many_Siblings(AlarmCode.lx_alarm_id_Too_Many_Siblings,"Too Many Siblings DEVICE2"),
	/**
	 * Last constant. The semicolon closes the constant list and must come before the fields and
	 * the constructor. Counting the declarations gives 184 constants, so values().length is 184
	 * and this one has ordinal 183.
	 */
	lx_alarm_txt_eng_Cooling_Prognostics_Alert(AlarmCode.lx_alarm_id_Cooling_Prognostics_Alert,"Cooling Capacity Alert");

	/**
	 * This is the display string. It is not final, but only the constructor assigns it. Each
	 * constant is a single shared instance, so any later write here would be seen by every caller
	 * holding that constant.
	 */
	private String text;
	/**
	 * This stores the AlarmCode reference, not a number. The numeric code is obtained from it on
	 * demand in getAlarmId.
	 */
	private AlarmCode alarmId;

	/**
	 * This runs once per constant when the enum is first initialised. Reading each AlarmCode
	 * argument initialises AlarmCode before any AlarmMessage constant is usable.
	 */
	private AlarmMessage(AlarmCode alarmId, String text) {
		// Neither argument is checked. A null text would be stored and later returned by getText
		// as null.
		this.text = text;
		// A null alarmId would be accepted here without error and would only fail later, with a
		// NullPointerException the first time getAlarmId calls getCode on it.
		this.alarmId = alarmId;
	}

	/**
	 * This returns the stored string exactly, including any DEVICE2 word or trailing space.
	 * toString is not overridden, so printing or concatenating a constant gives its name, not this
	 * text. For example, "" + lx_alarm_txt_eng_Reset yields "lx_alarm_txt_eng_Reset", while
	 * getText() yields "Reset".
	 */
	public String getText() {
		return text;
	}
	
	/**
	 * The code is read from the linked AlarmCode on every call rather than stored here, so it
	 * always reflects what that entry reports. The result is an Integer, so compare codes with
	 * equals() or unbox them first. With ==, two equal codes outside the cached range of -128 to
	 * 127 (e.g. 200 and 200) may compare as different objects. This enum offers no lookup from
	 * code back to constant, so finding the text for a code means scanning values().
	 */
	public Integer getAlarmId() {
		// If getCode returns null, this method returns null too. Assigning that result to an int
		// then throws a NullPointerException at the point of unboxing, not inside this method.
		return alarmId.getCode();
	}
}
