/*
 * Maps a fixed set of alarm conditions to Spanish display texts, one enum constant per alarm. Each
 * constant is built by the constructor from an AlarmCode member and a literal string, and stores
 * both. getMessage hands back the literal unchanged, and getAlarmId asks the stored AlarmCode for
 * its number through getCode. All values are set when the enum class initializes, so no call order
 * or shared state is involved. Finding the text for a given number means scanning values() and
 * comparing getAlarmId, because the enum keeps no index from number to constant.
 */
package com.daltatix.commoncode.java.alarm;

/**
 * Spanish alarm texts, each tied to its alarm id.
 */
public enum AlarmMessageSpanish {
/**
 * Declaration order fixes ordinal() and the order of values(), so inserting or moving a constant
 * shifts both. The number from getAlarmId comes from the paired alarm id and never from the
 * position. Texts holding the token DISPOSITIVO2 are stored with it, and nothing in this enum
 * replaces it.
 */
lx_alarm_txt_sp_Unknown_Device_Detected_DEVICE2(AlarmCode.lx_alarm_id_Unknown_Device_Detected_DEVICE2, "Dispositivo desconocido detectado – DISPOSITIVO2"),
/**
 * Ordinal 1, right after the first constant. The token sits at the very end after the article el,
 * so replacing DISPOSITIVO2 with a device name yields "Falta el" followed by that name.
 */
lx_alarm_txt_sp_Missing_DEVICE2(AlarmCode.lx_alarm_id_Missing_DEVICE2, "Falta el DISPOSITIVO2"),
/**
 * Carries no token, so its text can be shown exactly as getMessage returns it. As the third
 * declared constant its ordinal() is 2, which tells nothing about the number getAlarmId returns.
 */
lx_alarm_txt_sp_Incomplete_System(AlarmCode.lx_alarm_id_Incomplete_System, "Sistema incompleto"),
/**
 * The words Confort Sensor stay inside the Spanish sentence. The same wording recurs in the two
 * Comfort_Sensor problem texts further down, so a search for Confort Sensor finds all three.
 */
lx_alarm_txt_sp_Duplicate_Comfort_Sensor_ID(AlarmCode.lx_alarm_id_Duplicate_Comfort_Sensor_ID, "ID del Confort Sensor duplicada"),
lx_alarm_txt_sp_Too_Many_Devices_of_the_Same_Type(AlarmCode.lx_alarm_id_Too_Many_Devices_of_the_Same_Type, "Demasiados dispositivos del mismo tipo"),
/**
 * The constant name and its paired id are spelled identically. The token closes the text right
 * after para, so a substitution reads "...detectada para" followed by the device name.
 */
lx_alarm_txt_sp_Parameter_Missmatch_Detected_for_DEVICE2(AlarmCode.lx_alarm_id_Parameter_Missmatch_Detected_for_DEVICE2, "Falta de coincidencia de parámetros detectada para DISPOSITIVO2"),
/**
 * This low ambient lockout and the high ambient one after it name different subjects, bomba de
 * calor here and calor auxiliar there. Both shorten temperature to temp. with a period.
 */
lx_alarm_txt_sp_Low_Ambient_HP_Heat_Lockout(AlarmCode.lx_alarm_id_Low_Ambient_HP_Heat_Lockout, "Bloqueo de la bomba de calor por baja temp. ambiente"),
lx_alarm_txt_sp_High_Ambient_Auxiliary_Heat_Lockout(AlarmCode.lx_alarm_id_High_Ambient_Auxiliary_Heat_Lockout, "Bloqueo de calor auxiliar por alta temp. ambiente"),
/**
 * The token follows an en dash with spaces around it. Several texts use this en dash, while some
 * Watchguard and slowdown texts use a plain hyphen. Code that splits a text on its separator must
 * accept both characters.
 */
lx_alarm_txt_sp_Protocol_Upgrade_Required_DEVICE2(AlarmCode.lx_alarm_id_Protocol_Upgrade_Required_DEVICE2, "Actualización de protocolo requerida – DISPOSITIVO2"),
lx_alarm_txt_sp_Incompatible_Equipment_Detected(AlarmCode.lx_alarm_id_Incompatible_Equipment_Detected, "Equipo incompatible detectado"),
/**
 * Abbreviated to sobretemp with no trailing period, unlike the temp. form used in most other
 * texts. The next constant's baja temp has the same form.
 */
lx_alarm_txt_sp_Over_Temperature_Protection(AlarmCode.lx_alarm_id_Over_Temperature_Protection, "Protección de sobretemp"),
lx_alarm_txt_sp_Low_Temperature_Protection(AlarmCode.lx_alarm_id_Low_Temperature_Protection, "Protección de baja temp"),
/**
 * Puts el before the token, so the substituted name follows an article here.
 */
lx_alarm_txt_sp_Lost_Communication_with_DEVICE2(AlarmCode.lx_alarm_id_Lost_Communication_with_DEVICE2, "Se perdió la comunicación con el DISPOSITIVO2"),
/**
 * The token again follows an en dash, matching the protocol upgrade and unknown device texts.
 */
lx_alarm_txt_sp_Asynchronous_Reset_DEVICE2(AlarmCode.lx_alarm_id_Asynchronous_Reset_DEVICE2, "Reposición asíncrona – DISPOSITIVO2"),
lx_alarm_txt_sp_Must_Program_Unit_Capacity_for_DEVICE2(AlarmCode.lx_alarm_id_Must_Program_Unit_Capacity_for_DEVICE2, "Se debe programar la capacidad de la unidad para el DISPOSITIVO2"),
lx_alarm_txt_sp_Incorrect_Operation_of_DEVICE2(AlarmCode.lx_alarm_id_Incorrect_Operation_of_DEVICE2, "Funcionamiento incorrecto del DISPOSITIVO2"),
/**
 * The four requested and not requested texts each end in the bare token with no article, unlike
 * the lost communication text above, which writes el DISPOSITIVO2.
 */
lx_alarm_txt_sp_Heating_when_Not_Requested_DEVICE2(AlarmCode.lx_alarm_id_Heating_when_Not_Requested_DEVICE2, "Calefacción cuando no se solicita DISPOSITIVO2"),
lx_alarm_txt_sp_Cooling_when_Not_Requested_DEVICE2(AlarmCode.lx_alarm_id_Cooling_when_Not_Requested_DEVICE2, "Enfriamiento cuando no se solicita DISPOSITIVO2"),
lx_alarm_txt_sp_Not_Heating_when_Requested_DEVICE2(AlarmCode.lx_alarm_id_Not_Heating_when_Requested_DEVICE2, "No hay calefacción cuando se solicita DISPOSITIVO2"),
lx_alarm_txt_sp_Not_Cooling_when_Requested_DEVICE2(AlarmCode.lx_alarm_id_Not_Cooling_when_Requested_DEVICE2, "No hay enfriamiento cuando se solicita DISPOSITIVO2"),
/**
 * No token here, although several neighbouring heat pump and device texts carry one. The text
 * refers to the heat pump directly.
 */
lx_alarm_txt_sp_HP_Heating_Lockout(AlarmCode.lx_alarm_id_HP_Heating_Lockout, "Bloqueo de la calefacción con la bomba de calor"),
/**
 * The id here is lx_alarm_id_DEVICE2_Control_Board_Replaced, while the constant name drops
 * DEVICE2. The pairing comes only from this constructor argument, so an id cannot be found by
 * rewriting a constant name.
 */
lx_alarm_txt_sp_Control_Board_Replaced(AlarmCode.lx_alarm_id_DEVICE2_Control_Board_Replaced, "Placa de control reemplazada"),
/**
 * A substring search for "Problema de comunicación" matches this text and the
 * Control_Internal_Communication text further down, since that one begins with the same words.
 */
lx_alarm_txt_sp_Communication_Problem(AlarmCode.lx_alarm_id_Communication_Problem, "Problema de comunicación"),
/**
 * The low and high line voltage texts differ only in their first word, Baja versus Alta.
 */
lx_alarm_txt_sp_Low_AC_Line_Voltage(AlarmCode.lx_alarm_id_Low_AC_Line_Voltage, "Baja tensión de línea CA"),
lx_alarm_txt_sp_Line_Polarity_Reversed(AlarmCode.lx_alarm_id_Line_Polarity_Reversed, "Polaridad de línea invertida"),
lx_alarm_txt_sp_No_Ground_Connection(AlarmCode.lx_alarm_id_No_Ground_Connection, "No hay conexión a tierra"),
lx_alarm_txt_sp_High_AC_Line_Voltage(AlarmCode.lx_alarm_id_High_AC_Line_Voltage, "Alta tensión de línea CA"),
/**
 * Abbreviates problem to Probl. and joins frequency and distortion with a slash, so the text
 * mirrors the shortened Prob in the constant name.
 */
lx_alarm_txt_sp_AC_Line_Frequency_Distortion_Prob(AlarmCode.lx_alarm_id_AC_Line_Frequency_Distortion_Prob, "Probl. de frecuencia/distorsión de línea CA"),
/**
 * Same text as lx_alarm_txt_sp_Low_Damper_24VAC_Voltage further down. Looking up by text alone
 * cannot tell these two alarms apart.
 */
lx_alarm_txt_sp_Low_Secondary_24VAC_Voltage(AlarmCode.lx_alarm_id_Low_Secondary_24VAC_Voltage, "Tensión secundaria baja (24 VCA)"),
/**
 * Its wording differs from the two low 24VAC texts only in alta. Those two share one identical
 * string, while this one stays distinct.
 */
lx_alarm_txt_sp_High_Secondary_24VAC_Voltage(AlarmCode.lx_alarm_id_High_Secondary_24VAC_Voltage, "Tensión secundaria alta (24 VCA)"),
lx_alarm_txt_sp_Poor_Ground(AlarmCode.lx_alarm_id_Poor_Ground, "Conexión a tierra deficiente"),
/**
 * Unlike most token texts, this one starts with DISPOSITIVO2. Substitution code must not assume
 * the token sits at the end.
 */
lx_alarm_txt_sp_Unresponsive_DEVICE2(AlarmCode.lx_alarm_id_Unresponsive_DEVICE2, "DISPOSITIVO2 no responde"),
/**
 * No token. The missing item is named in the text itself, not left as a placeholder.
 */
lx_alarm_txt_sp_Active_Subnet_Controller_Missing(AlarmCode.lx_alarm_id_Active_Subnet_Controller_Missing, "Falta el controlador de la subred activa"),
lx_alarm_txt_sp_Control_Hardware_Problem(AlarmCode.lx_alarm_id_Control_Hardware_Problem, "Problema de hardware de control"),
/**
 * Shortens the last word of its constant name to Prob, while the text spells out problema in full.
 */
lx_alarm_txt_sp_Control_Internal_Communication_Prob(AlarmCode.lx_alarm_id_Control_Internal_Communication_Prob, "Problema de comunicación interna del control"),
lx_alarm_txt_sp_Configuration_Jumper_Missing(AlarmCode.lx_alarm_id_Configuration_Jumper_Missing, "Falta puente de configuración"),
lx_alarm_txt_sp_Corrupted_Control_Parameters(AlarmCode.lx_alarm_id_Corrupted_Control_Parameters, "Parámetros de control corruptos"),
/**
 * The word Flash in the constant name has no counterpart in the text, which reads only as a CRC
 * check error.
 */
lx_alarm_txt_sp_Failed_Flash_CRC_Check(AlarmCode.lx_alarm_id_Failed_Flash_CRC_Check, "Error de verificación CRC"),
/**
 * The token comes first, and the following word keeps a capital O. getMessage returns that casing
 * unchanged.
 */
lx_alarm_txt_sp_Busy_DEVICE2(AlarmCode.lx_alarm_id_Busy_DEVICE2, "DISPOSITIVO2 Ocupado"),
/**
 * The paired id is spelled lx_alarm_id_reset, in lower case, unlike the constant name.
 */
lx_alarm_txt_sp_Reset(AlarmCode.lx_alarm_id_reset, "Restablecer"),
/**
 * Shortens temperature to temp. with a period, as several other sensor texts do.
 */
lx_alarm_txt_sp_Outdoor_Temperature_Sensor_Problem(AlarmCode.lx_alarm_id_Outdoor_Temperature_Sensor_Problem, "Problema con el sensor de temp. exterior"),
lx_alarm_txt_sp_Rollout_Limit_Switch_Open(AlarmCode.lx_alarm_id_Rollout_Limit_Switch_Open, "Interruptor de límite corredizo abierto"),
lx_alarm_txt_sp_Indoor_Blower_Motor_Problem(AlarmCode.lx_alarm_id_Indoor_Blower_Motor_Problem, "Problema con el motor de inyección interior"),
lx_alarm_txt_sp_ID_Blower_Motor_Unit_Size_Mismatch(AlarmCode.lx_alarm_id_ID_Blower_Motor_Unit_Size_Mismatch, "Falta de coincidencia ID motor de inyección y tamaño de la unidad"),
lx_alarm_txt_sp_Invalid_Unit_Code(AlarmCode.lx_alarm_id_Invalid_Unit_Code, "Código de unidad inválido"),
lx_alarm_txt_sp_Gas_Valve_Problem(AlarmCode.lx_alarm_id_Gas_Valve_Problem, "Problema de la válvula de gas"),
lx_alarm_txt_sp_Gas_Valve_Relay_Contact_Closed(AlarmCode.lx_alarm_id_Gas_Valve_Relay_Contact_Closed, "Contacto del relé de la válvula de gas cerrado"),
lx_alarm_txt_sp_Gas_Valve_2nd_Stage_Relay_Failure(AlarmCode.lx_alarm_id_Gas_Valve_2nd_Stage_Relay_Failure, "Falla del relé de 2da etapa de la válvula de gas"),
/**
 * HSI stays an untranslated abbreviation inside the text.
 */
lx_alarm_txt_sp_HSI_Sensed_Open(AlarmCode.lx_alarm_id_HSI_Sensed_Open, "HSI detectado abierto"),
/**
 * Same text as lx_alarm_txt_sp_Open_Low_Pressure_Switch, so the Spanish text is not a unique key.
 */
lx_alarm_txt_sp_Low_Pressure_Switch_Open(AlarmCode.lx_alarm_id_Low_Pressure_Switch_Open, "Interruptor de baja presión abierto"),
/**
 * The text omits atascado, so it differs from the Low_Pressure_Switch_Open text only in its last
 * word, cerrado versus abierto. The high pressure stuck text spells out atascado en posición
 * cerrada.
 */
lx_alarm_txt_sp_Low_Pressure_Switch_Stuck_Closed(AlarmCode.lx_alarm_id_Low_Pressure_Switch_Stuck_Closed, "Interruptor de baja presión cerrado"),
lx_alarm_txt_sp_High_Press_Switch_Failed_to_Close(AlarmCode.lx_alarm_id_High_Press_Switch_Failed_to_Close, "Interruptor de alta presión no se cerró"),
lx_alarm_txt_sp_High_Pressure_Switch_Stuck_Closed(AlarmCode.lx_alarm_id_High_Pressure_Switch_Stuck_Closed, "Interruptor de alta presión atascado en posición cerrada"),
/**
 * Begins with the same phrase as both identical low pressure open texts. A contains search for
 * "Interruptor de baja presión abierto" therefore matches four constants: the two identical ones,
 * this run mode one and the Watchguard low pressure one.
 */
lx_alarm_txt_sp_Lo_Pressure_Switch_Open_in_Run_Mode(AlarmCode.lx_alarm_id_Lo_Pressure_Switch_Open_in_Run_Mode, "Interruptor de baja presión abierto en modo de operación"),
lx_alarm_txt_sp_Inducer_Press_Switch_Calib_Failure(AlarmCode.lx_alarm_id_Inducer_Press_Switch_Calib_Failure, "Falla de calibración del inductor/interruptor de presión"),
lx_alarm_txt_sp_Ignition_on_High_Fire(AlarmCode.lx_alarm_id_Ignition_on_High_Fire, "Encendido de alta temperatura"),
lx_alarm_txt_sp_Low_Flame_Current_Run_Mode(AlarmCode.lx_alarm_id_Low_Flame_Current_Run_Mode, "Corriente de llama baja – modo de operación"),
lx_alarm_txt_sp_Flame_Out_of_Sequence_Still_Present(AlarmCode.lx_alarm_id_Flame_Out_of_Sequence_Still_Present, "Llama fuera de secuencia – todavía presente"),
lx_alarm_txt_sp_Primary_Limit_Switch_Open(AlarmCode.lx_alarm_id_Primary_Limit_Switch_Open, "Interruptor de límite primario abierto"),
lx_alarm_txt_sp_Discharge_Air_Temperature_High(AlarmCode.lx_alarm_id_Discharge_Air_Temperature_High, "Alta temperatura del aire de descarga"),
/**
 * Opens the Watchguard group. Each text in it begins with Vigilancia followed by a dash, so the
 * group can be picked out by that prefix.
 */
lx_alarm_txt_sp_Watchguard_Flame_Failure_on_Ignite(AlarmCode.lx_alarm_id_Watchguard_Flame_Failure_on_Ignite, "Vigilancia – Falla de llama al encender"),
lx_alarm_txt_sp_Watchguard_Low_Press_Switch_Open(AlarmCode.lx_alarm_id_Watchguard_Low_Press_Switch_Open, "Vigilancia – Interruptor de baja presión abierto"),
/**
 * Uses a plain hyphen and run-together words with no spaces. A split on the spaced en dash leaves
 * this text whole, unlike its neighbours.
 */
lx_alarm_txt_sp_Watchguard_LoPressSwitchOpenRunMode(AlarmCode.lx_alarm_id_Watchguard_LoPressSwitchOpenRunMode, "Vigilancia - InterrBajaPresiónAbiertoModoOperación"),
lx_alarm_txt_sp_Watchguard_Flame_Fail_in_Run_Mode(AlarmCode.lx_alarm_id_Watchguard_Flame_Fail_in_Run_Mode, "Vigilancia – Falla de llama en modo de operación"),
lx_alarm_txt_sp_Watchguard_Primary_LimitSwitch_Open(AlarmCode.lx_alarm_id_Watchguard_Primary_LimitSwitch_Open, "Vigilancia – Interruptor de límite primario abierto"),
/**
 * Also separated by a plain hyphen, with LlamaFueraDeSec. written as one abbreviated word.
 */
lx_alarm_txt_sp_Watchguard_Flame_OutofSeq_NoFlame(AlarmCode.lx_alarm_id_Watchguard_Flame_OutofSeq_NoFlame, "Vigilancia - LlamaFueraDeSec. No hay llama"),
lx_alarm_txt_sp_Watchguard_Calibration_Failure(AlarmCode.lx_alarm_id_Watchguard_Calibration_Failure, "Vigilancia – Falla de calibración"),
lx_alarm_txt_sp_Ignition_Circuit_Problem(AlarmCode.lx_alarm_id_Ignition_Circuit_Problem, "Problema con el circuito de encendido"),
lx_alarm_txt_sp_Heat_Airflow_Restricted_Below_Min(AlarmCode.lx_alarm_id_Heat_Airflow_Restricted_Below_Min, "Flujo de aire de calefacción restringido por debajo del mín."),
lx_alarm_txt_sp_Indoor_Blower_Motor_Start_Problem(AlarmCode.lx_alarm_id_Indoor_Blower_Motor_Start_Problem, "Problema de arranque del motor de inyección interior"),
lx_alarm_txt_sp_Inducer_Motor_Overcurrent(AlarmCode.lx_alarm_id_Inducer_Motor_Overcurrent, "Sobrecorriente del motor del inductor"),
lx_alarm_txt_sp_Indoor_Blower_Over_Temperature(AlarmCode.lx_alarm_id_Indoor_Blower_Over_Temperature, "Temp. excesiva de la turbina interior"),
lx_alarm_txt_sp_Discharge_Air_Temp_Sensor_Problem(AlarmCode.lx_alarm_id_Discharge_Air_Temp_Sensor_Problem, "Problema del sensor de temp. del aire de descarga"),
lx_alarm_txt_sp_Heat_Rate_Reduced_to_Match_Airflow(AlarmCode.lx_alarm_id_Heat_Rate_Reduced_to_Match_Airflow, "Tasa de calor reducida para coincidir con el flujo de aire"),
/**
 * Written with joined words and one hyphen, with no spaces inside the two halves.
 */
lx_alarm_txt_sp_ReducedAirflow_IndoorBlower_Cutback(AlarmCode.lx_alarm_id_ReducedAirflow_IndoorBlower_Cutback, "FlujoAireReducido-Reducción TurbinaInterior"),
lx_alarm_txt_sp_Indoor_OutdoorUnit_CapacityMismatch(AlarmCode.lx_alarm_id_Indoor_OutdoorUnit_CapacityMismatch, "Falta de coincidencia de capacidad, unidad interior/exterior"),
lx_alarm_txt_sp_Link_Relay_Problem(AlarmCode.lx_alarm_id_Link_Relay_Problem, "Problema del relé de enlace"),
lx_alarm_txt_sp_RSBus_Communication_Link_Problem(AlarmCode.lx_alarm_id_RSBus_Communication_Link_Problem, "Problema de enlace de comunicación de RSBus"),
/**
 * Relay names Y1, O, Y2 and W1 stay untranslated in these texts, so they appear in the output just
 * as in the constant names.
 */
lx_alarm_txt_sp_Relay_Y1_Stuck(AlarmCode.lx_alarm_id_Relay_Y1_Stuck, "Relé Y1 atascado"),
lx_alarm_txt_sp_Relay_O_Failure(AlarmCode.lx_alarm_id_Relay_O_Failure, "Falla del relé O"),
lx_alarm_txt_sp_HP_Jumper_not_Removed(AlarmCode.lx_alarm_id_HP_Jumper_not_Removed, "No se quitó el puente de la bomba de calor"),
lx_alarm_txt_sp_Relay_Y1_Failure(AlarmCode.lx_alarm_id_Relay_Y1_Failure, "Falla del relé Y1"),
lx_alarm_txt_sp_Relay_Y2_Failure(AlarmCode.lx_alarm_id_Relay_Y2_Failure, "Falla del relé Y2"),
/**
 * Ends with the same "Revisar puente O a R" clause as the Control_Error constant further down. The
 * parenthesised IFC and the longer opening set the two texts apart.
 */
lx_alarm_txt_sp_IFC_Error_Check_Jumper_O_to_R(AlarmCode.lx_alarm_id_IFC_Error_Check_Jumper_O_to_R, "Error en el control de encendido del calefactor (IFC) – Revisar puente O a R"),
lx_alarm_txt_sp_Electric_Heat_not_Configured(AlarmCode.lx_alarm_id_Electric_Heat_not_Configured, "Calefacción eléctrica no configurada"),
/**
 * The five electric heat stage texts differ only in their last digit, 1 to 5. For example, stage 3
 * yields "...etapa 3", and no other constant shares that ending.
 */
lx_alarm_txt_sp_Electric_Heat_Stage_1_Problem(AlarmCode.lx_alarm_id_Electric_Heat_Stage_1_Problem, "Problema con la calefacción eléctrica, etapa 1"),
lx_alarm_txt_sp_Electric_Heat_Stage_2_Problem(AlarmCode.lx_alarm_id_Electric_Heat_Stage_2_Problem, "Problema con la calefacción eléctrica, etapa 2"),
lx_alarm_txt_sp_Electric_Heat_Stage_3_Problem(AlarmCode.lx_alarm_id_Electric_Heat_Stage_3_Problem, "Problema con la calefacción eléctrica, etapa 3"),
lx_alarm_txt_sp_Electric_Heat_Stage_4_Problem(AlarmCode.lx_alarm_id_Electric_Heat_Stage_4_Problem, "Problema con la calefacción eléctrica, etapa 4"),
lx_alarm_txt_sp_Electric_Heat_Stage_5_Problem(AlarmCode.lx_alarm_id_Electric_Heat_Stage_5_Problem, "Problema con la calefacción eléctrica, etapa 5"),
/**
 * The sequencer pair follows the same pattern as the high pressure pair: "no se cerró" for failing
 * to close, "atascado en posición cerrada" for stuck closed.
 */
lx_alarm_txt_sp_Sequencer_Failed_to_Close(AlarmCode.lx_alarm_id_Sequencer_Failed_to_Close, "Secuenciador no se cerró"),
lx_alarm_txt_sp_Sequencer_Stuck_Closed(AlarmCode.lx_alarm_id_Sequencer_Stuck_Closed, "Secuenciador atascado en posición cerrada"),
lx_alarm_txt_sp_Control_Error_Check_Jumper_O_to_R(AlarmCode.lx_alarm_id_Control_Error_Check_Jumper_O_to_R, "Error de control – Revisar puente O a R"),
lx_alarm_txt_sp_Interlock_Switch_Open(AlarmCode.lx_alarm_id_Interlock_Switch_Open, "Interruptor de enclavamiento abierto"),
lx_alarm_txt_sp_Float_Switch_Sensed_Open(AlarmCode.lx_alarm_id_Float_Switch_Sensed_Open, "Se detectó que el interruptor de flotador está abierto"),
lx_alarm_txt_sp_Interlock_Relay_Failure(AlarmCode.lx_alarm_id_Interlock_Relay_Failure, "Falla del relé de enclavamiento"),
lx_alarm_txt_sp_Interlock_Relay_Stuck(AlarmCode.lx_alarm_id_Interlock_Relay_Stuck, "Relé de enclavamiento está atascado"),
lx_alarm_txt_sp_Relay_W1_Failure(AlarmCode.lx_alarm_id_Relay_W1_Failure, "Falla del relé W1"),
/**
 * LSOM stays untranslated, and compressor is cut to comp. with a period.
 */
lx_alarm_txt_sp_LSOM_Comp_Internal_Overload_Tripped(AlarmCode.lx_alarm_id_LSOM_Comp_Internal_Overload_Tripped, "Disparo por sobrecarga interna comp. LSOM"),
lx_alarm_txt_sp_Compressor_Long_Run_Cycle(AlarmCode.lx_alarm_id_Compressor_Long_Run_Cycle, "Ciclo de operación prolongada del compresor"),
lx_alarm_txt_sp_Outdoor_Unit_System_Pressure_Trip(AlarmCode.lx_alarm_id_Outdoor_Unit_System_Pressure_Trip, "Disparo por presión del sistema de la unidad exterior"),
/**
 * Short_Cycling becomes "Ciclo reducido", so the English constant name and the Spanish text do not
 * share a searchable word.
 */
lx_alarm_txt_sp_Compressor_Short_Cycling(AlarmCode.lx_alarm_id_Compressor_Short_Cycling, "Ciclo reducido del compresor"),
lx_alarm_txt_sp_Compressor_Rotor_Locked(AlarmCode.lx_alarm_id_Compressor_Rotor_Locked, "Rotor del compresor bloqueado"),
lx_alarm_txt_sp_Compressor_Open_Circuit(AlarmCode.lx_alarm_id_Compressor_Open_Circuit, "Circuito abierto del compresor"),
lx_alarm_txt_sp_Compressor_Open_Start_Circuit(AlarmCode.lx_alarm_id_Compressor_Open_Start_Circuit, "Circuito de arranque abierto del compresor"),
lx_alarm_txt_sp_Compressor_Open_Run_Circuit(AlarmCode.lx_alarm_id_Compressor_Open_Run_Circuit, "Circuito de funcionamiento abierto del compresor"),
/**
 * No token. The contactor is named in the text, not left as a placeholder.
 */
lx_alarm_txt_sp_Compressor_Contactor_Welded(AlarmCode.lx_alarm_id_Compressor_Contactor_Welded, "Contactor del compresor soldado"),
lx_alarm_txt_sp_Compressor_Voltage_Low(AlarmCode.lx_alarm_id_Compressor_Voltage_Low, "Baja tensión del compresor"),
/**
 * Same text as lx_alarm_txt_sp_Low_Pressure_Switch_Open; only the enum constant or its id
 * separates the two.
 */
lx_alarm_txt_sp_Open_Low_Pressure_Switch(AlarmCode.lx_alarm_id_Open_Low_Pressure_Switch, "Interruptor de baja presión abierto"),
/**
 * All four Strikes_Lockout constants in this enum end their text with "llega al punto de bloqueo".
 * These are the low pressure, high pressure, discharge line temperature and compressor top cap
 * ones, so that suffix groups them.
 */
lx_alarm_txt_sp_Low_Pressure_Switch_Strikes_Lockout(AlarmCode.lx_alarm_id_Low_Pressure_Switch_Strikes_Lockout, "Interruptor de baja presión llega al punto de bloqueo"),
/**
 * Matches the high pressure strikes text that follows up to "alta presión", after which one says
 * abierto and the other names the lockout point.
 */
lx_alarm_txt_sp_Open_High_Pressure_Switch(AlarmCode.lx_alarm_id_Open_High_Pressure_Switch, "Interruptor de alta presión abierto"),
lx_alarm_txt_sp_Hi_Pressure_Switch_Strikes_Lockout(AlarmCode.lx_alarm_id_Hi_Pressure_Switch_Strikes_Lockout, "Interruptor de alta presión llega al punto de bloqueo"),
lx_alarm_txt_sp_High_Discharge_Line_Temperature(AlarmCode.lx_alarm_id_High_Discharge_Line_Temperature, "Alta temperatura de la línea de descarga"),
lx_alarm_txt_sp_Hi_Disch_Line_Temp_Strikes_Lockout(AlarmCode.lx_alarm_id_Hi_Disch_Line_Temp_Strikes_Lockout, "Alta temp. de la línea de descarga llega al punto de bloqueo"),
lx_alarm_txt_sp_Outdoor_Coil_Sensor_Faulty(AlarmCode.lx_alarm_id_Outdoor_Coil_Sensor_Faulty, "Sensor de la bobina exterior defectuoso"),
lx_alarm_txt_sp_Discharge_Sensor_Faulty(AlarmCode.lx_alarm_id_Discharge_Sensor_Faulty, "Sensor de descarga defectuoso"),
lx_alarm_txt_sp_W_Output_Hardware_Fault(AlarmCode.lx_alarm_id_W_Output_Hardware_Fault, "Falla de hardware de salida W"),
/**
 * The lockout variant puts "Bloqueo de" in front of the plain fault text of the constant just
 * before it.
 */
lx_alarm_txt_sp_W_Output_Hardware_Fault_Lockout(AlarmCode.lx_alarm_id_W_Output_Hardware_Fault_Lockout, "Bloqueo de falla de hardware de salida W"),
lx_alarm_txt_sp_Defrost_Out_of_Control(AlarmCode.lx_alarm_id_Defrost_Out_of_Control, "Descongelación fuera de control"),
/**
 * Miswire is rendered as "conexión externa W errónea", keeping the letter W untranslated.
 */
lx_alarm_txt_sp_W_External_Miswire_Fault(AlarmCode.lx_alarm_id_W_External_Miswire_Fault, "Falla por conexión externa W errónea"),
lx_alarm_txt_sp_Compressor_Top_Cap_Switch_Open(AlarmCode.lx_alarm_id_Compressor_Top_Cap_Switch_Open, "Interruptor de la tapa superior del compresor abierto"),
/**
 * Starts the outdoor inverter texts. Many end with the abbreviation ext., but the DC peak text
 * spells exterior in full and the communication error text ends with control principal. A suffix
 * match on ext. misses both.
 */
lx_alarm_txt_sp_OD_Inverter_CT_Circuit_Problem(AlarmCode.lx_alarm_id_OD_Inverter_CT_Circuit_Problem, "Problema circuito de CT en inversor ext."),
lx_alarm_txt_sp_OD_Liquid_Line_Sensor_Faulty(AlarmCode.lx_alarm_id_OD_Liquid_Line_Sensor_Faulty, "Falla sensor en línea de líquido ext."),
lx_alarm_txt_sp_Compressor_speed_limited_by_OD_temperature(AlarmCode.lx_alarm_id_Compressor_speed_limited_by_OD_temperature, "Velocidad compresor limitada por la temperatura ext."),
/**
 * Names the inverter without the ext. qualifier that most neighbouring inverter texts carry.
 */
lx_alarm_txt_sp_Excessive_Inverter_Alarms(AlarmCode.lx_alarm_id_Excessive_Inverter_Alarms, "Excesivas alarmas del inversor"),
lx_alarm_txt_sp_OD_Inverter_DC_Peak_Fault(AlarmCode.lx_alarm_id_OD_Inverter_DC_Peak_Fault, "Error pico CC inversor exterior"),
lx_alarm_txt_sp_OD_Inverter_High_Main_Input_Current(AlarmCode.lx_alarm_id_OD_Inverter_High_Main_Input_Current, "Alta corriente entrada principal en inversor ext."),
lx_alarm_txt_sp_OD_Inverter_DC_Link_Low_Voltage(AlarmCode.lx_alarm_id_OD_Inverter_DC_Link_Low_Voltage, "Baja tensión CC de enlace en inversor ext."),
lx_alarm_txt_sp_OD_Inverter_Compressr_Startup_fail(AlarmCode.lx_alarm_id_OD_Inverter_Compressr_Startup_fail, "Falla de arranque compresor inversor ext."),
/**
 * PFC stays untranslated, as it does in the PFC input overcurrent text further down.
 */
lx_alarm_txt_sp_OD_Inverter_PFC_Fault(AlarmCode.lx_alarm_id_OD_Inverter_PFC_Fault, "Falla de PFC en inversor ext."),
lx_alarm_txt_sp_OD_Inverter_DC_Link_High_Voltage(AlarmCode.lx_alarm_id_OD_Inverter_DC_Link_High_Voltage, "Alta tensión CC de enlace en inversor ext."),
lx_alarm_txt_sp_OD_Inverter_Compressor_Overcurrent(AlarmCode.lx_alarm_id_OD_Inverter_Compressor_Overcurrent, "Sobrecorriente en compresor inversor ext."),
lx_alarm_txt_sp_OD_Inverter_Comm_Error_to_Main_Control(AlarmCode.lx_alarm_id_OD_Inverter_Comm_Error_to_Main_Control, "Error comun. de compresor ext. al control principal"),
/**
 * EEPROM stays untranslated, while checksum becomes suma verificación.
 */
lx_alarm_txt_sp_OD_Inverter_EEPROM_Checksum_Fault(AlarmCode.lx_alarm_id_OD_Inverter_EEPROM_Checksum_Fault, "Falla suma verificación EEPROM del inversor ext."),
lx_alarm_txt_sp_OD_Inverter_High_Heat_Sink_Temperature(AlarmCode.lx_alarm_id_OD_Inverter_High_Heat_Sink_Temperature, "Alta temp. en disipador de calor del inversor ext."),
lx_alarm_txt_sp_OD_Inverter_Heat_Sink_Temp_Sensor_Fault(AlarmCode.lx_alarm_id_OD_Inverter_Heat_Sink_Temp_Sensor_Fault, "Falla sensor temp. en disipador de calor del inversor ext."),
lx_alarm_txt_sp_OD_Inverter_PFC_Input_Overcurrent(AlarmCode.lx_alarm_id_OD_Inverter_PFC_Input_Overcurrent, "Sobrecorriente en entrada PFC inversor ext."),
/**
 * The whole text, including any surrounding whitespace, is what getMessage returns; nothing trims
 * it.
 */
lx_alarm_txt_sp_OD_Inverter_Compressor_Slowdown_High_Input_Current(AlarmCode.lx_alarm_id_OD_Inverter_Compressor_Slowdown_High_Input_Current, "Desaceleración compresor inversor ext. - Alta corr. de entrada "),
/**
 * Shares the prefix "Desaceleración compresor inversor ext. - " with the other two slowdown texts.
 * Unlike the input current text just above, this one has no trailing space.
 */
lx_alarm_txt_sp_OD_Inverter_Compressor_Slowdown_High_Heat_Sink_Temperature(AlarmCode.lx_alarm_id_OD_Inverter_Compressor_Slowdown_High_Heat_Sink_Temperature, "Desaceleración compresor inversor ext. - Alta temp. disipador calor"),
/**
 * Same prefix as its two slowdown neighbours. Only the part after the hyphen tells heat sink,
 * input current and compressor current apart.
 */
lx_alarm_txt_sp_OD_Inverter_Compressor_Slowdown_High_Compressor_Current(AlarmCode.lx_alarm_id_OD_Inverter_Compressor_Slowdown_High_Compressor_Current, "Desaceleración compresor inversor ext. - Alta corr. en compresor"),
lx_alarm_txt_sp_Compressor_Top_Cap_Switch_Strikes_Lockout(AlarmCode.lx_alarm_id_Compressor_Top_Cap_Switch_Strikes_Lockout, "Interruptor tapa sup. del compresor llega al punto de bloqueo"),
/**
 * MUC stays untranslated, and the text names both the unit code and the inverter model.
 */
lx_alarm_txt_sp_MUC_Unit_Code_to_Inverter_Model_Mismatch(AlarmCode.lx_alarm_id_MUC_Unit_Code_to_Inverter_Model_Mismatch, "Falta de coincidencia entre código MUC de la unidad y modelo del inversor"),
/**
 * Of the PureAir constants, only the model selection text names PureAir. The others describe the
 * part, such as the purifier or the filter.
 */
lx_alarm_txt_sp_PureAir_Pressure_Sensor_Fault(AlarmCode.lx_alarm_id_PureAir_Pressure_Sensor_Fault, "Falla del sensor de presión diferencial"),
lx_alarm_txt_sp_PureAir_UV_Sensor_Fault(AlarmCode.lx_alarm_id_PureAir_UV_Sensor_Fault, "Falla del purificador"),
lx_alarm_txt_sp_PureAir_UV_Lamp_Off(AlarmCode.lx_alarm_id_PureAir_UV_Lamp_Off, "Purificador apagado"),
/**
 * The text ends with a literal percent sign after 10, and getMessage returns it as is. Nothing in
 * this enum escapes it.
 */
lx_alarm_txt_sp_PureAir_Filter_Life_10(AlarmCode.lx_alarm_id_PureAir_Filter_Life_10, "Vida útil del filtro en 10%"),
/**
 * Differs from the 10 percent filter text only in the number, 0 instead of 10.
 */
lx_alarm_txt_sp_PureAir_Filter_Life_0(AlarmCode.lx_alarm_id_PureAir_Filter_Life_0, "Vida útil del filtro en 0%"),
lx_alarm_txt_sp_PureAir_Model_Selection_Changed(AlarmCode.lx_alarm_id_PureAir_Model_Selection_Changed, "La selección del modelo de PureAir cambió"),
/**
 * Uses the same "Vida útil ... en 0%" form as the filter text, with purificador in place of
 * filtro.
 */
lx_alarm_txt_sp_PureAir_UV_Lamp_Life_0(AlarmCode.lx_alarm_id_PureAir_UV_Lamp_Life_0, "Vida útil del purificador en 0%"),
/**
 * The id name ends in Filter_Calibration_Fail and has no PureAir part, so it does not mirror this
 * constant name.
 */
lx_alarm_txt_sp_PureAir_Filter_Calibration_Failure(AlarmCode.lx_alarm_id_Filter_Calibration_Fail, "Fracaso de Calibración del Filtro"),
/**
 * Same text as lx_alarm_txt_sp_Low_Secondary_24VAC_Voltage. A damper reading and a secondary
 * reading show identical wording.
 */
lx_alarm_txt_sp_Low_Damper_24VAC_Voltage(AlarmCode.lx_alarm_id_Low_Damper_24VAC_Voltage, "Tensión secundaria baja (24 VCA)"),
/**
 * Ends with a parenthesised "presión alta" that carries the high_pressure part of the constant
 * name.
 */
lx_alarm_txt_sp_Zoning_Pressure_Switch_Opened_high_pressure(AlarmCode.lx_alarm_id_Zoning_Pressure_Switch_Opened_high_pressure, "Interruptor de zonificación de presión abierto (presión alta)"),
/**
 * The eight zone texts differ only in their final digit, 1 to 8. For example, zone 4 yields
 * "Problema con sensor temp. zona 4".
 */
lx_alarm_txt_sp_Zone_1_Temp_Sensor_Problem(AlarmCode.lx_alarm_id_Zone_1_Temp_Sensor_Problem, "Problema con sensor temp. zona 1"),
lx_alarm_txt_sp_Zone_2_Temp_Sensor_Problem(AlarmCode.lx_alarm_id_Zone_2_Temp_Sensor_Problem, "Problema con sensor temp. zona 2"),
lx_alarm_txt_sp_Zone_3_Temp_Sensor_Problem(AlarmCode.lx_alarm_id_Zone_3_Temp_Sensor_Problem, "Problema con sensor temp. zona 3"),
lx_alarm_txt_sp_Zone_4_Temp_Sensor_Problem(AlarmCode.lx_alarm_id_Zone_4_Temp_Sensor_Problem, "Problema con sensor temp. zona 4"),
lx_alarm_txt_sp_Zone_5_Temp_Sensor_Problem(AlarmCode.lx_alarm_id_Zone_5_Temp_Sensor_Problem, "Problema con sensor temp. zona 5"),
lx_alarm_txt_sp_Zone_6_Temp_Sensor_Problem(AlarmCode.lx_alarm_id_Zone_6_Temp_Sensor_Problem, "Problema con sensor temp. zona 6"),
lx_alarm_txt_sp_Zone_7_Temp_Sensor_Problem(AlarmCode.lx_alarm_id_Zone_7_Temp_Sensor_Problem, "Problema con sensor temp. zona 7"),
lx_alarm_txt_sp_Zone_8_Temp_Sensor_Problem(AlarmCode.lx_alarm_id_Zone_8_Temp_Sensor_Problem, "Problema con sensor temp. zona 8"),
/**
 * Pre_Coil becomes pre-serpentín, keeping the hyphen from the constant name.
 */
lx_alarm_txt_sp_Pre_Coil_Air_Temp_Sensor_Problem(AlarmCode.lx_alarm_id_Pre_Coil_Air_Temp_Sensor_Problem, "Problema con sensor temp. aire pre-serpentín"),
lx_alarm_txt_sp_Load_Shed_Event(AlarmCode.lx_alarm_id_Load_Shed_Event, "Evento de reducción de carga"),
/**
 * Although named OD_Unit, the text speaks of inversor ext. like the OD_Inverter texts. The low and
 * high versions differ only in baja versus alta.
 */
lx_alarm_txt_sp_OD_Unit_Low_Ambient_Operational_Lockout(AlarmCode.lx_alarm_id_OD_Unit_Low_Ambient_Operational_Lockout, "Bloqueo operativo por baja temp. ambiental de inversor ext."),
lx_alarm_txt_sp_OD_Unit_High_Ambient_Operational_Lockout(AlarmCode.lx_alarm_id_OD_Unit_High_Ambient_Operational_Lockout, "Bloqueo operativo por alta temp. ambiental de inversor ext."),
/**
 * No token. The text is a two-word label, not a sentence.
 */
lx_alarm_txt_sp_Service_Alert(AlarmCode.lx_alarm_id_Service_Alert, "Alerta de servicio"),
lx_alarm_txt_sp_Cooling_Capacity_Degradation(AlarmCode.lx_alarm_id_Cooling_Capacity_Degradation, "Degradación de la capacidad de enfriamiento"),
/**
 * The low and high room temperature texts differ only in baja versus alta.
 */
lx_alarm_txt_sp_Low_Room_Temperature_Detected(AlarmCode.lx_alarm_id_Low_Room_Temperature_Detected, "Temperatura ambiente baja detectada"),
lx_alarm_txt_sp_High_Room_Temperature_Detected(AlarmCode.lx_alarm_id_High_Room_Temperature_Detected, "Temperatura ambiente alta detectada"),
lx_alarm_txt_sp_Comfort_Sensor_Temp_Sensor_Problem(AlarmCode.lx_alarm_id_Comfort_Sensor_Temp_Sensor_Problem, "Problema del sensor de temp. del Confort Sensor"),
/**
 * These thermostat limit texts are full sentences, not short labels. Above and below versions
 * differ only in superiores versus inferiores.
 */
lx_alarm_txt_sp_TSTAT_Temp_Above_Limit(AlarmCode.lx_alarm_id_TSTAT_Temp_Above_Limit, "El termostato está indicando temperaturas interiores superiores al límite preprogramado"),
lx_alarm_txt_sp_TSTAT_Temp_Below_Limit(AlarmCode.lx_alarm_id_TSTAT_Temp_Below_Limit, "El termostato está indicando temperaturas interiores inferiores al límite preprogramado"),
lx_alarm_txt_sp_Comfort_Sensor_Humid_Sensor_Problem(AlarmCode.lx_alarm_id_Comfort_Sensor_Humid_Sensor_Problem, "Problema del sensor de humedad del Confort Sensor"),
/**
 * The constant and its id are both spelled with TSAT. A search for the TSTAT prefix of the
 * temperature limit constants skips these two humidity constants.
 */
lx_alarm_txt_sp_TSAT_Indoor_Humidity_Above_Limit(AlarmCode.lx_alarm_id_TSAT_Indoor_Humidity_Above_Limit, "El termostato está indicando niveles de humedad interior superiores al límite preprogramado"),
lx_alarm_txt_sp_TSAT_Indoor_Humidity_Below_Limit(AlarmCode.lx_alarm_id_TSAT_Indoor_Humidity_Below_Limit, "El termostato está indicando niveles de humedad interior inferiores al límite preprogramado"),
lx_alarm_txt_sp_Lost_Communication_with_Server(AlarmCode.lx_alarm_id_Lost_Communication_with_Server, "Se perdió la comunicación con el servidor"),
/**
 * WAP stays untranslated inside the text.
 */
lx_alarm_txt_sp_Lost_Wireless_Connection_with_WAP(AlarmCode.lx_alarm_id_Lost_Wireless_Connection_with_WAP, "Se perdió la conexión inalámbrica con WAP"),
lx_alarm_txt_sp_Temperature_Control_Problem(AlarmCode.lx_alarm_id_Temperature_Control_Problem, "Problema con control de temperatura"),
/**
 * Besides the alert name, the text lists the two modes after a colon, so the stored string carries
 * more than a title.
 */
lx_alarm_txt_sp_Smart(AlarmCode.lx_alarm_id_Smart, "Alerta inteligente - Modos: Calefacción o enfriamiento"),
/**
 * Puts an en dash between a short title and a full explanatory sentence, so the text has two parts
 * joined by that dash.
 */
lx_alarm_txt_sp_Ohm_Check(AlarmCode.lx_alarm_id_Ohm_Check, "Verificación de resistencia – La lectura en ohmios en el sistema es demasiado alta o demasiado baja"),
lx_alarm_txt_sp_Missing_Base(AlarmCode.lx_alarm_id_Missing_Base, "Base faltante"),
/**
 * Missing_TSTAT becomes "Despliegue del termostato faltante", which shares no word with
 * Missing_Base's "Base faltante" except faltante.
 */
lx_alarm_txt_sp_Missing_TSTAT(AlarmCode.lx_alarm_id_Missing_TSTAT, "Despliegue del termostato faltante"),
/**
 * No token. The text reports an event, not a fault.
 */
lx_alarm_txt_sp_Firmware_Updated(AlarmCode.lx_alarm_id_Firmware_Updated, "Firmware actualizado"),
/**
 * This text carries the token DEVICE2 rather than DISPOSITIVO2, which the other Spanish texts use.
 */
lx_alarm_txt_sp_Too_Many_Siblings(AlarmCode.lx_alarm_id_Too_Many_Siblings, "Demasiados dispositivos DEVICE2"),
/**
 * The semicolon after this last constant ends the constant list before the fields start. Adding a
 * constant after it means moving the semicolon, and the new constant's ordinal() would follow on
 * from this one's.
 */
lx_alarm_txt_sp_Cooling_Prognostics_Alert(AlarmCode.lx_alarm_id_Cooling_Prognostics_Alert, "Alerta de capacidad de enfriamiento");

	/**
	 * Assigned only in the constructor, so each constant's text stays fixed once the enum is
	 * loaded.
	 */
	private String message;

	/**
	 * Every constant holds exactly one alarm id. getAlarmId reads through this reference on each
	 * call instead of keeping its own copy of the number.
	 */
	private AlarmCode alarmId;

	/**
	 * The id comes first and the text second, the reverse of the field order above. Neither
	 * argument is checked, so a null id would surface only when getAlarmId is called.
	 */
	AlarmMessageSpanish(AlarmCode alarmId, String message) {
		// Stores the text reference exactly as passed. The two assignments touch separate fields,
		// so their order does not matter.
		this.message = message;
		// Each constant gets its own id reference here. If two constants were given the same
		// AlarmCode member, both would return its number, and nothing in this enum checks for
		// that.
		this.alarmId = alarmId;
	}

	/**
	 * Return a human-readable message describing this alarm.
	 */
	public String getMessage() {
		// Returns the stored text as is, with any token still in place, and the same instance on
		// every call.
		return message;
	}

	/**
	 * Return the numeric id of the alarm this message belongs to.
	 */
	public Integer getAlarmId() {
		// Asks the paired id for its number on each call, so the result tracks whatever getCode
		// returns. If the id reference were null, this throws NullPointerException.
		return alarmId.getCode();
	}
}
