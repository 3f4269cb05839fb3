/*
 * Maps each named alarm to the integer code carried on an alert. Each constant passes its code to
 * the constructor, which stores it in the private code field, and getCode hands it back. The enum
 * offers no lookup from an integer to a constant, so a caller holding only a received number has
 * to compare it with getCode of each constant in values(). Codes run from 10 up to 0x10009,
 * declared in ascending order.
 */
package com.daltatix.commoncode.java.alarm;

/**
 * Alarm codes as reported on an alert, one constant per code. The codes are sparse and listed in
 * ascending order, so ordinal() and the position in values() never match the code. Compare against
 * getCode() instead. Each code must stay unique, because callers match on the integer alone.
 */
public enum AlarmCode {

     /**
      * Names ending in DEVICE2 are identifiers only. buildAlertInfo swaps the literal DEVICE2 in
      * the looked-up message text, never in these names, so renaming a constant changes no
      * displayed text.
      */
     lx_alarm_id_Unknown_Device_Detected_DEVICE2 (10),
     lx_alarm_id_Missing_DEVICE2 (11),
     /**
      * Codes 10 through 15 are consecutive, so 12 here sits between 11 and 13 with no missing
      * value around it.
      */
     lx_alarm_id_Incomplete_System (12),
     lx_alarm_id_Duplicate_Comfort_Sensor_ID (13),
     lx_alarm_id_Too_Many_Devices_of_the_Same_Type (14),
     lx_alarm_id_Parameter_Missmatch_Detected_for_DEVICE2 (15),
     /**
      * Code 18 follows 15, so a received 16 or 17 matches no constant.
      */
     lx_alarm_id_Low_Ambient_HP_Heat_Lockout (18),
     lx_alarm_id_High_Ambient_Auxiliary_Heat_Lockout (19),
     lx_alarm_id_Protocol_Upgrade_Required_DEVICE2 (20),
     lx_alarm_id_Incompatible_Equipment_Detected (21),
     /**
      * Code 29 follows 21, leaving 22 through 28 without a constant.
      */
     lx_alarm_id_Over_Temperature_Protection (29),
     lx_alarm_id_Low_Temperature_Protection (30),
     lx_alarm_id_Lost_Communication_with_DEVICE2 (31),
     lx_alarm_id_Asynchronous_Reset_DEVICE2 (32),
     /**
      * Code 34 follows 32, so 33 is not declared.
      */
     lx_alarm_id_Must_Program_Unit_Capacity_for_DEVICE2 (34),
     lx_alarm_id_Incorrect_Operation_of_DEVICE2 (35),
     lx_alarm_id_Heating_when_Not_Requested_DEVICE2 (36),
     lx_alarm_id_Cooling_when_Not_Requested_DEVICE2 (37),
     lx_alarm_id_Not_Heating_when_Requested_DEVICE2 (38),
     lx_alarm_id_Not_Cooling_when_Requested_DEVICE2 (39),
     lx_alarm_id_HP_Heating_Lockout (40),
     lx_alarm_id_DEVICE2_Control_Board_Replaced (41),
     /**
      * From here codes jump into the hundreds. Gaps such as 42 to 104 have no constant, so a
      * received code in a gap matches nothing here.
      */
     lx_alarm_id_Communication_Problem (105),
     /**
      * Codes 110 through 117 are consecutive, after a jump from 105; 106 to 109 match nothing.
      */
     lx_alarm_id_Low_AC_Line_Voltage (110),
     lx_alarm_id_Line_Polarity_Reversed (111),
     lx_alarm_id_No_Ground_Connection (112),
     lx_alarm_id_High_AC_Line_Voltage (113),
     lx_alarm_id_AC_Line_Frequency_Distortion_Prob (114),
     lx_alarm_id_Low_Secondary_24VAC_Voltage (115),
     lx_alarm_id_High_Secondary_24VAC_Voltage (116),
     lx_alarm_id_Poor_Ground (117),
     /**
      * Code 120 follows 117, so 118 and 119 match nothing, and 121 to 123 are skipped before 124.
      */
     lx_alarm_id_Unresponsive_DEVICE2 (120),
     lx_alarm_id_Active_Subnet_Controller_Missing (124),
     lx_alarm_id_Control_Hardware_Problem (125),
     lx_alarm_id_Control_Internal_Communication_Prob (126),
     lx_alarm_id_Configuration_Jumper_Missing (130),
     lx_alarm_id_Corrupted_Control_Parameters (131),
     lx_alarm_id_Failed_Flash_CRC_Check (132),
     lx_alarm_id_Busy_DEVICE2 (133),
     /**
      * Code 134 closes the run that starts at 130. The next code is 180, so 135 through 179 have
      * no constant.
      */
     lx_alarm_id_reset (134),
     lx_alarm_id_Outdoor_Temperature_Sensor_Problem (180),
     /**
      * Codes 200 through 207 are consecutive, and the list then jumps to 223, leaving 208 to 222
      * undeclared.
      */
     lx_alarm_id_Rollout_Limit_Switch_Open (200),
     lx_alarm_id_Indoor_Blower_Motor_Problem (201),
     lx_alarm_id_ID_Blower_Motor_Unit_Size_Mismatch (202),
     lx_alarm_id_Invalid_Unit_Code (203),
     lx_alarm_id_Gas_Valve_Problem (204),
     lx_alarm_id_Gas_Valve_Relay_Contact_Closed (205),
     lx_alarm_id_Gas_Valve_2nd_Stage_Relay_Failure (206),
     lx_alarm_id_HSI_Sensed_Open (207),
     lx_alarm_id_Low_Pressure_Switch_Open (223),
     lx_alarm_id_Low_Pressure_Switch_Stuck_Closed (224),
     lx_alarm_id_High_Press_Switch_Failed_to_Close (225),
     lx_alarm_id_High_Pressure_Switch_Stuck_Closed (226),
     lx_alarm_id_Lo_Pressure_Switch_Open_in_Run_Mode (227),
     lx_alarm_id_Inducer_Press_Switch_Calib_Failure (228),
     lx_alarm_id_Ignition_on_High_Fire (229),
     /**
      * Codes 240 and 241 are followed by 250 and then 252, so 242 to 249 and 251 match nothing.
      */
     lx_alarm_id_Low_Flame_Current_Run_Mode (240),
     lx_alarm_id_Flame_Out_of_Sequence_Still_Present (241),
     lx_alarm_id_Primary_Limit_Switch_Open (250),
     lx_alarm_id_Discharge_Air_Temperature_High (252),
     /**
      * Codes 270 through 276 form an unbroken run of seven.
      */
     lx_alarm_id_Watchguard_Flame_Failure_on_Ignite (270),
     lx_alarm_id_Watchguard_Low_Press_Switch_Open (271),
     lx_alarm_id_Watchguard_LoPressSwitchOpenRunMode (272),
     lx_alarm_id_Watchguard_Flame_Fail_in_Run_Mode (273),
     lx_alarm_id_Watchguard_Primary_LimitSwitch_Open (274),
     lx_alarm_id_Watchguard_Flame_OutofSeq_NoFlame (275),
     lx_alarm_id_Watchguard_Calibration_Failure (276),
     /**
      * Codes 290 to 292 and 294 to 295 are declared, with 293 missing between them.
      */
     lx_alarm_id_Ignition_Circuit_Problem (290),
     lx_alarm_id_Heat_Airflow_Restricted_Below_Min (291),
     lx_alarm_id_Indoor_Blower_Motor_Start_Problem (292),
     lx_alarm_id_Inducer_Motor_Overcurrent (294),
     lx_alarm_id_Indoor_Blower_Over_Temperature (295),
     lx_alarm_id_Discharge_Air_Temp_Sensor_Problem (310),
     lx_alarm_id_Heat_Rate_Reduced_to_Match_Airflow (311),
     lx_alarm_id_ReducedAirflow_IndoorBlower_Cutback (312),
     lx_alarm_id_Indoor_OutdoorUnit_CapacityMismatch (313),
     lx_alarm_id_Link_Relay_Problem (330),
     lx_alarm_id_RSBus_Communication_Link_Problem (331),
     /**
      * From 344 through 358 every code is declared, running straight on from this constant to
      * lx_alarm_id_Control_Error_Check_Jumper_O_to_R at 358.
      */
     lx_alarm_id_Relay_Y1_Stuck (344),
     lx_alarm_id_Relay_O_Failure (345),
     lx_alarm_id_HP_Jumper_not_Removed (346),
     lx_alarm_id_Relay_Y1_Failure (347),
     lx_alarm_id_Relay_Y2_Failure (348),
     lx_alarm_id_IFC_Error_Check_Jumper_O_to_R (349),
     lx_alarm_id_Electric_Heat_not_Configured (350),
     lx_alarm_id_Electric_Heat_Stage_1_Problem (351),
     lx_alarm_id_Electric_Heat_Stage_2_Problem (352),
     lx_alarm_id_Electric_Heat_Stage_3_Problem (353),
     lx_alarm_id_Electric_Heat_Stage_4_Problem (354),
     lx_alarm_id_Electric_Heat_Stage_5_Problem (355),
     lx_alarm_id_Sequencer_Failed_to_Close (356),
     lx_alarm_id_Sequencer_Stuck_Closed (357),
     lx_alarm_id_Control_Error_Check_Jumper_O_to_R (358),
     /**
      * Code 370 begins a short group of 370, 371, 380, 381 and 382, with 372 to 379 undeclared.
      */
     lx_alarm_id_Interlock_Switch_Open (370),
     lx_alarm_id_Float_Switch_Sensed_Open (371),
     lx_alarm_id_Interlock_Relay_Failure (380),
     lx_alarm_id_Interlock_Relay_Stuck (381),
     lx_alarm_id_Relay_W1_Failure (382),
     /**
      * Codes 400 through 443 are all declared, one per constant with no gap, so within this run
      * the code rises by exactly one per line.
      */
     lx_alarm_id_LSOM_Comp_Internal_Overload_Tripped (400),
     lx_alarm_id_Compressor_Long_Run_Cycle (401),
     lx_alarm_id_Outdoor_Unit_System_Pressure_Trip (402),
     lx_alarm_id_Compressor_Short_Cycling (403),
     lx_alarm_id_Compressor_Rotor_Locked (404),
     lx_alarm_id_Compressor_Open_Circuit (405),
     lx_alarm_id_Compressor_Open_Start_Circuit (406),
     lx_alarm_id_Compressor_Open_Run_Circuit (407),
     lx_alarm_id_Compressor_Contactor_Welded (408),
     lx_alarm_id_Compressor_Voltage_Low (409),
     lx_alarm_id_Open_Low_Pressure_Switch (410),
     lx_alarm_id_Low_Pressure_Switch_Strikes_Lockout (411),
     lx_alarm_id_Open_High_Pressure_Switch (412),
     lx_alarm_id_Hi_Pressure_Switch_Strikes_Lockout (413),
     lx_alarm_id_High_Discharge_Line_Temperature (414),
     lx_alarm_id_Hi_Disch_Line_Temp_Strikes_Lockout (415),
     lx_alarm_id_Outdoor_Coil_Sensor_Faulty (416),
     lx_alarm_id_Discharge_Sensor_Faulty (417),
     lx_alarm_id_W_Output_Hardware_Fault (418),
     lx_alarm_id_W_Output_Hardware_Fault_Lockout (419),
     lx_alarm_id_Defrost_Out_of_Control (420),
     lx_alarm_id_W_External_Miswire_Fault (421),
     lx_alarm_id_Compressor_Top_Cap_Switch_Open (422),
     lx_alarm_id_OD_Inverter_CT_Circuit_Problem (423),
     lx_alarm_id_OD_Liquid_Line_Sensor_Faulty (424),
     /**
      * Code 425 sits in the middle of the unbroken 400 to 443 run, so inserting a constant here
      * would need a code outside that run to avoid a clash.
      */
     lx_alarm_id_Compressor_speed_limited_by_OD_temperature (425),
     lx_alarm_id_Excessive_Inverter_Alarms (426),
     lx_alarm_id_OD_Inverter_DC_Peak_Fault (427),
     lx_alarm_id_OD_Inverter_High_Main_Input_Current (428),
     lx_alarm_id_OD_Inverter_DC_Link_Low_Voltage (429),
     lx_alarm_id_OD_Inverter_Compressr_Startup_fail (430),
     lx_alarm_id_OD_Inverter_PFC_Fault (431),
     lx_alarm_id_OD_Inverter_DC_Link_High_Voltage (432),
     lx_alarm_id_OD_Inverter_Compressor_Overcurrent (433),
     lx_alarm_id_OD_Inverter_Comm_Error_to_Main_Control (434),
     lx_alarm_id_OD_Inverter_EEPROM_Checksum_Fault (435),
     lx_alarm_id_OD_Inverter_High_Heat_Sink_Temperature (436),
     lx_alarm_id_OD_Inverter_Heat_Sink_Temp_Sensor_Fault (437),
     lx_alarm_id_OD_Inverter_PFC_Input_Overcurrent (438),
     lx_alarm_id_OD_Inverter_Compressor_Slowdown_High_Input_Current (439),
     lx_alarm_id_OD_Inverter_Compressor_Slowdown_High_Heat_Sink_Temperature  (440),
     lx_alarm_id_OD_Inverter_Compressor_Slowdown_High_Compressor_Current (441),
     lx_alarm_id_Compressor_Top_Cap_Switch_Strikes_Lockout (442),
     /**
      * Code 443 ends the 400 run; the next code is 500, so 444 to 499 match nothing.
      */
     lx_alarm_id_MUC_Unit_Code_to_Inverter_Model_Mismatch (443),
     /**
      * Codes 500 through 507 form a contiguous block that AlertConverter.isPureAirAlert treats as
      * one group. A new code in that range is not added to the group unless isPureAirAlert lists
      * it.
      */
     lx_alarm_id_PureAir_Pressure_Sensor_Fault (500),
     lx_alarm_id_PureAir_UV_Sensor_Fault (501),
     lx_alarm_id_PureAir_UV_Lamp_Off (502),
     lx_alarm_id_PureAir_Filter_Life_10 (503),
     lx_alarm_id_PureAir_Filter_Life_0 (504),
     lx_alarm_id_PureAir_Model_Selection_Changed (505),
     lx_alarm_id_PureAir_UV_Lamp_Life_0 (506),
     lx_alarm_id_Filter_Calibration_Fail (507),
     /**
      * Code 530 is followed by 532, so 531 has no constant.
      */
     lx_alarm_id_Low_Damper_24VAC_Voltage (530),
     lx_alarm_id_Zoning_Pressure_Switch_Opened_high_pressure (532),
     /**
      * The eight zone constants use 542 to 549, so zone n carries 541 plus n; for example zone 8
      * is 541 + 8 = 549.
      */
     lx_alarm_id_Zone_1_Temp_Sensor_Problem (542),
     lx_alarm_id_Zone_2_Temp_Sensor_Problem (543),
     lx_alarm_id_Zone_3_Temp_Sensor_Problem (544),
     lx_alarm_id_Zone_4_Temp_Sensor_Problem (545),
     lx_alarm_id_Zone_5_Temp_Sensor_Problem (546),
     lx_alarm_id_Zone_6_Temp_Sensor_Problem (547),
     lx_alarm_id_Zone_7_Temp_Sensor_Problem (548),
     lx_alarm_id_Zone_8_Temp_Sensor_Problem (549),
     /**
      * Code 594 stands alone between 549 and 600.
      */
     lx_alarm_id_Pre_Coil_Air_Temp_Sensor_Problem (594),
     /**
      * Codes 600 to 604 are consecutive, then 610 and 611 follow, leaving 605 to 609 undeclared.
      */
     lx_alarm_id_Load_Shed_Event (600),
     lx_alarm_id_OD_Unit_Low_Ambient_Operational_Lockout (601),
     lx_alarm_id_OD_Unit_High_Ambient_Operational_Lockout (602),
     lx_alarm_id_Service_Alert (603),
     lx_alarm_id_Cooling_Capacity_Degradation (604),
     lx_alarm_id_Low_Room_Temperature_Detected (610),
     lx_alarm_id_High_Room_Temperature_Detected (611),
     /**
      * Codes 700 through 705 form an unbroken run of six.
      */
     lx_alarm_id_Comfort_Sensor_Temp_Sensor_Problem  (700),
     lx_alarm_id_TSTAT_Temp_Above_Limit (701),
     lx_alarm_id_TSTAT_Temp_Below_Limit (702),
     lx_alarm_id_Comfort_Sensor_Humid_Sensor_Problem (703),
     lx_alarm_id_TSAT_Indoor_Humidity_Above_Limit (704),
     lx_alarm_id_TSAT_Indoor_Humidity_Below_Limit (705),
     /**
      * Codes 801 and 802 are the only ones declared between 705 and 900.
      */
     lx_alarm_id_Lost_Communication_with_Server (801),
     lx_alarm_id_Lost_Wireless_Connection_with_WAP (802),
     /**
      * Code 900 is followed by 901 and then 999, so 902 to 998 match nothing.
      */
     lx_alarm_id_Temperature_Control_Problem (900),
     /**
      * AlertConverter matches this code (901) to choose extra detail text.
      */
     lx_alarm_id_Smart (901),
     /**
      * Code 999 is the largest code written in decimal; every constant after it is written in hex
      * and is larger.
      */
     lx_alarm_id_Ohm_Check (999),
     /**
      * These hex codes are above 0xFFFF. For example, 0x10001 is 65537 and 0x10009 is 65545, so
      * any field carrying them needs more than 16 bits.
      */
     lx_alarm_id_Missing_Base (0x10001),
     /**
      * 0x10003 is 65539, so 0x10002 (65538) and 0x10004 to 0x10006 (65540 to 65542) have no
      * constant before 0x10007.
      */
     lx_alarm_id_Missing_TSTAT (0x10003),
     lx_alarm_id_Firmware_Updated (0x10007),
     lx_alarm_id_Too_Many_Siblings (0x10008),
     /**
      * AlertConverter matches this code (0x10009, i.e. 65545) to choose extra detail text.
      */
     lx_alarm_id_Cooling_Prognostics_Alert (0x10009);



    /**
     * Only the constant declarations above call this, so each constant's code is fixed at class
     * load.
     */
    AlarmCode(int c) {
        // Enum constructors are private under Java rules, so only the constant list can create a
        // code. The value is stored as given, with no check of its range or of whether another
        // constant already uses it.
        this.code = c;
    }

    /**
     * Returns the code stored by the constructor, not the position. For example,
     * lx_alarm_id_Service_Alert returns 603 even though its ordinal is a much smaller number.
     */
    public int getCode() {
        return code;
    }

    /**
     * Assigned only in the constructor and never changed by the code shown.
     */
    private int code;

}
