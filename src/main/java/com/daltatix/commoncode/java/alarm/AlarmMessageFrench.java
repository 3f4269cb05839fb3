/*
 * Holds one fixed French display text for each alarm, one enum constant per alarm, with each
 * constant built from an AlarmCode reference and a string literal. The constructor stores that
 * pair in two private fields, and nothing here changes them afterwards. getText hands back the
 * stored string, while getId asks the stored AlarmCode for its number through getCode on every
 * call. The enum offers no map or lookup method, so turning an id into its text means scanning
 * values() and comparing getId results. No call order is required.
 */
package com.daltatix.commoncode.java.alarm;

/***
 * Enumeration for alarm messages.
 */
public enum AlarmMessageFrench  {

	/**
	 * Each entry pairs one AlarmCode with the French text shown for it. The constant name is what
	 * name() and valueOf() use, and Java serializes enum values by name, so renaming an entry
	 * breaks lookups and stored values that use the old name even though getId() stays the same.
	 * Nothing here checks that each AlarmCode appears in only one entry.
	 */
	lx_alarm_txt_fr_Unknown_Device_Detected_DEVICE2(AlarmCode.lx_alarm_id_Unknown_Device_Detected_DEVICE2, "Dispositif inconnu détecté - DISPOSITIF2"),
	/**
	 * The id name says DEVICE2, but the French text carries DISPOSITIF2 in that place. A caller
	 * that swaps in a real device name must search these texts for DISPOSITIF2, not for the token
	 * used in the id name.
	 */
	lx_alarm_txt_fr_Missing_DEVICE2(AlarmCode.lx_alarm_id_Missing_DEVICE2, "DISPOSITIF2 non détecté"),
	/**
	 * Here the constant name and the id name share the same tail after their prefixes,
	 * lx_alarm_txt_fr_ and lx_alarm_id_. The exceptions noted further down show that this pattern
	 * does not hold for the whole list.
	 */
	lx_alarm_txt_fr_Incomplete_System(AlarmCode.lx_alarm_id_Incomplete_System, "Système incomplet"),
	lx_alarm_txt_fr_Duplicate_Comfort_Sensor_ID(AlarmCode.lx_alarm_id_Duplicate_Comfort_Sensor_ID, "ID Comfort Sensor en double"),
	lx_alarm_txt_fr_Too_Many_Devices_of_the_Same_Type(AlarmCode.lx_alarm_id_Too_Many_Devices_of_the_Same_Type, "Trop de dispositifs du même type"),
	/**
	 * The id name keeps the spelling Missmatch, and this constant copies it. valueOf must be given
	 * that exact spelling; asking for the name with Mismatch throws IllegalArgumentException.
	 */
	lx_alarm_txt_fr_Parameter_Missmatch_Detected_for_DEVICE2(AlarmCode.lx_alarm_id_Parameter_Missmatch_Detected_for_DEVICE2, "Non concordance des paramètres détectée pour DISPOSITIF2"),
	/**
	 * This text and the next one both begin with Verrouillage chauffage TP and differ only at the
	 * end, faible versus élevée. If a display cuts texts short, the two can look the same.
	 */
	lx_alarm_txt_fr_Low_Ambient_HP_Heat_Lockout(AlarmCode.lx_alarm_id_Low_Ambient_HP_Heat_Lockout, "Verrouillage chauffage TP faible temp. ambiante"),
	lx_alarm_txt_fr_High_Ambient_Auxiliary_Heat_Lockout(AlarmCode.lx_alarm_id_High_Ambient_Auxiliary_Heat_Lockout, "Verrouillage chauffage TP temp. ambiante élevée"),
	lx_alarm_txt_fr_Protocol_Upgrade_Required_DEVICE2(AlarmCode.lx_alarm_id_Protocol_Upgrade_Required_DEVICE2, "Mise à jour protocole nécessaire DISPOSITIF2"),
	/**
	 * The space before the opening parenthesis is whitespace only, so Java parses this entry like
	 * the others. Several later entries do the same.
	 */
	lx_alarm_txt_fr_Incompatible_Equipment_Detected (AlarmCode.lx_alarm_id_Incompatible_Equipment_Detected, "Équipement incompatible détecté"),
	
	/**
	 * A blank line inside the constant list changes nothing. Entries are still separated only by
	 * commas and keep their declared order in values().
	 */
	lx_alarm_txt_fr_Over_Temperature_Protection(AlarmCode.lx_alarm_id_Over_Temperature_Protection, "Protection haute température"),
	lx_alarm_txt_fr_Low_Temperature_Protection(AlarmCode.lx_alarm_id_Low_Temperature_Protection, "Protection basse température"),
	/**
	 * The server entry further down has its own id, and its text differs from this one only in the
	 * last words, serveur instead of DISPOSITIF2.
	 */
	lx_alarm_txt_fr_Lost_Communication_with_DEVICE2(AlarmCode.lx_alarm_id_Lost_Communication_with_DEVICE2, "Perte de communication avec DISPOSITIF2"), 
	lx_alarm_txt_fr_Asynchronous_Reset_DEVICE2(AlarmCode.lx_alarm_id_Asynchronous_Reset_DEVICE2, "Réinitialisation asynchrone DISPOSITIF2"),
	lx_alarm_txt_fr_Must_Program_Unit_Capacity_for_DEVICE2(AlarmCode.lx_alarm_id_Must_Program_Unit_Capacity_for_DEVICE2, "Programmation obligatoire de la capacité du DISPOSITIF2"),
	lx_alarm_txt_fr_Incorrect_Operation_of_DEVICE2(AlarmCode.lx_alarm_id_Incorrect_Operation_of_DEVICE2, "Fonctionnement incorrect de DISPOSITIF2"),
	/**
	 * These four entries form two pairs: heating or cooling, and running when not requested or not
	 * running when requested. Each has its own id, so a check for one condition must name the
	 * exact constant rather than match a shared word.
	 */
	lx_alarm_txt_fr_Heating_when_Not_Requested_DEVICE2(AlarmCode.lx_alarm_id_Heating_when_Not_Requested_DEVICE2, "Chauffage sans demande DISPOSITIF2"),
	lx_alarm_txt_fr_Cooling_when_Not_Requested_DEVICE2(AlarmCode.lx_alarm_id_Cooling_when_Not_Requested_DEVICE2, "Refroidissement sans demande DISPOSITIF2"),
	lx_alarm_txt_fr_Not_Heating_when_Requested_DEVICE2(AlarmCode.lx_alarm_id_Not_Heating_when_Requested_DEVICE2, "Pas de chauffage sur demande DISPOSITIF2"),
	lx_alarm_txt_fr_Not_Cooling_when_Requested_DEVICE2(AlarmCode.lx_alarm_id_Not_Cooling_when_Requested_DEVICE2, "Pas de refroidissement sur demande DISPOSITIF2"),
	/**
	 * This text repeats the opening words of the two lockout entries near the top but has its own
	 * id. Equal prefixes in the texts say nothing about equal ids.
	 */
	lx_alarm_txt_fr_HP_Heating_Lockout(AlarmCode.lx_alarm_id_HP_Heating_Lockout, "Verrouillage chauffage TP"),
	/**
	 * The message name and the id name differ here. The id is
	 * lx_alarm_id_DEVICE2_Control_Board_Replaced, not lx_alarm_id_Control_Board_Replaced, so the
	 * id name cannot be built from the message name by swapping the prefix.
	 */
	lx_alarm_txt_fr_Control_Board_Replaced(AlarmCode.lx_alarm_id_DEVICE2_Control_Board_Replaced, "Contrôleur remplacé"),
	/**
	 * This general communication text stands apart from the per-device and server ones. It has no
	 * DISPOSITIF2 token, so a pass that replaces that token leaves this text unchanged.
	 */
	lx_alarm_txt_fr_Communication_Problem(AlarmCode.lx_alarm_id_Communication_Problem, "Problème de communication"),
	lx_alarm_txt_fr_Low_AC_Line_Voltage(AlarmCode.lx_alarm_id_Low_AC_Line_Voltage, "Faible tension de ligne (CA)"),
	lx_alarm_txt_fr_Line_Polarity_Reversed(AlarmCode.lx_alarm_id_Line_Polarity_Reversed, "Polarité de ligne inversée"),
	lx_alarm_txt_fr_No_Ground_Connection(AlarmCode.lx_alarm_id_No_Ground_Connection, "Pas de connexion à la terre"),
	lx_alarm_txt_fr_High_AC_Line_Voltage(AlarmCode.lx_alarm_id_High_AC_Line_Voltage, "Tension de ligne élevée (CA)"),
	/**
	 * Prob. is abbreviated in this text. Texts in this enum range from two words to full
	 * sentences, so a fixed-width display has to handle both lengths.
	 */
	lx_alarm_txt_fr_AC_Line_Frequency_Distortion_Prob(AlarmCode.lx_alarm_id_AC_Line_Frequency_Distortion_Prob, "Prob. distorsion/fréquence ligne CA"),
	/**
	 * The (24 VCA) marker sits at the end of this text but in the middle of the next one. Code
	 * that strips or matches the marker by position sees the two differently.
	 */
	lx_alarm_txt_fr_Low_Secondary_24VAC_Voltage(AlarmCode.lx_alarm_id_Low_Secondary_24VAC_Voltage, "Faible tension secondaire (24 VCA)"),
	lx_alarm_txt_fr_High_Secondary_24VAC_Voltage(AlarmCode.lx_alarm_id_High_Secondary_24VAC_Voltage, "Tension secondaire (24 VCA) élevée"),
	lx_alarm_txt_fr_Poor_Ground(AlarmCode.lx_alarm_id_Poor_Ground, "Mauvaise terre"),
	lx_alarm_txt_fr_Unresponsive_DEVICE2(AlarmCode.lx_alarm_id_Unresponsive_DEVICE2, "DISPOSITIF2 ne répond pas"),
	lx_alarm_txt_fr_Active_Subnet_Controller_Missing(AlarmCode.lx_alarm_id_Active_Subnet_Controller_Missing, "Contrôleur Subnet actif non détecté"),
	lx_alarm_txt_fr_Control_Hardware_Problem(AlarmCode.lx_alarm_id_Control_Hardware_Problem, "Problème matériel de contrôle"),
	lx_alarm_txt_fr_Control_Internal_Communication_Prob(AlarmCode.lx_alarm_id_Control_Internal_Communication_Prob, "Problème communication interne contrôleur"),
	lx_alarm_txt_fr_Configuration_Jumper_Missing(AlarmCode.lx_alarm_id_Configuration_Jumper_Missing, "Cavalier de configuration absent"),
	lx_alarm_txt_fr_Corrupted_Control_Parameters(AlarmCode.lx_alarm_id_Corrupted_Control_Parameters, "Paramètres de contrôle corrompus"),
	/**
	 * The text mentions only CRC and drops the word Flash that the id name carries. A search of
	 * the French texts for flash will not find this entry.
	 */
	lx_alarm_txt_fr_Failed_Flash_CRC_Check(AlarmCode.lx_alarm_id_Failed_Flash_CRC_Check, "Erreur vérification CRC"),
	lx_alarm_txt_fr_Busy_DEVICE2(AlarmCode.lx_alarm_id_Busy_DEVICE2, "DISPOSITIF2 occupé"),
	/**
	 * The id constant is lx_alarm_id_reset in lower case, while the message constant ends in
	 * Reset. Any pairing by name has to follow this reference, not the spelling.
	 */
	lx_alarm_txt_fr_Reset(AlarmCode.lx_alarm_id_reset, "Réinitialiser"),
	lx_alarm_txt_fr_Outdoor_Temperature_Sensor_Problem(AlarmCode.lx_alarm_id_Outdoor_Temperature_Sensor_Problem, "Problème capteur de température extérieure"),
	lx_alarm_txt_fr_Rollout_Limit_Switch_Open(AlarmCode.lx_alarm_id_Rollout_Limit_Switch_Open, "Contact anti-déflagration ouvert"),
	lx_alarm_txt_fr_Indoor_Blower_Motor_Problem(AlarmCode.lx_alarm_id_Indoor_Blower_Motor_Problem, "Problème moteur de ventilateur intérieur"),
	/**
	 * This name spells Mismatch with one s, unlike the parameter entry near the top. A name search
	 * for either spelling finds only some of the mismatch alarms.
	 */
	lx_alarm_txt_fr_ID_Blower_Motor_Unit_Size_Mismatch(AlarmCode.lx_alarm_id_ID_Blower_Motor_Unit_Size_Mismatch, "Non concordance ID moteur ventilateur/dimension unité"),
	/**
	 * This text uses the typographic apostrophe ’, while some entries use the ASCII apostrophe and
	 * some dashes are en dashes rather than hyphens. Matching text by string equality must use the
	 * exact character. The accented letters also rely on the source being compiled with the
	 * encoding it was saved in, or they come out garbled.
	 */
	lx_alarm_txt_fr_Invalid_Unit_Code(AlarmCode.lx_alarm_id_Invalid_Unit_Code, "Code d’unité invalide"),
	lx_alarm_txt_fr_Gas_Valve_Problem(AlarmCode.lx_alarm_id_Gas_Valve_Problem, "Problème vanne de gaz"),
	lx_alarm_txt_fr_Gas_Valve_Relay_Contact_Closed(AlarmCode.lx_alarm_id_Gas_Valve_Relay_Contact_Closed, "Contact relais vanne de gaz fermé"),
	/**
	 * The text writes the stage as 2e. The electric heat stage entries further down use the same
	 * form, 1e to 5e.
	 */
	lx_alarm_txt_fr_Gas_Valve_2nd_Stage_Relay_Failure(AlarmCode.lx_alarm_id_Gas_Valve_2nd_Stage_Relay_Failure, "Défaillance relais 2e étape vanne de gaz"),
	lx_alarm_txt_fr_HSI_Sensed_Open(AlarmCode.lx_alarm_id_HSI_Sensed_Open, "HSI détecté ouvert"),
	/**
	 * For the same switch, open and stuck closed are separate alarms with separate ids. The high
	 * pressure switch entries just below repeat that split.
	 */
	lx_alarm_txt_fr_Low_Pressure_Switch_Open(AlarmCode.lx_alarm_id_Low_Pressure_Switch_Open, "Manocontact basse pression ouvert"),
	lx_alarm_txt_fr_Low_Pressure_Switch_Stuck_Closed(AlarmCode.lx_alarm_id_Low_Pressure_Switch_Stuck_Closed, "Manocontact basse pression fermé"),
	lx_alarm_txt_fr_High_Press_Switch_Failed_to_Close(AlarmCode.lx_alarm_id_High_Press_Switch_Failed_to_Close, "Erreur fermeture manocontact haute pression"),
	lx_alarm_txt_fr_High_Pressure_Switch_Stuck_Closed(AlarmCode.lx_alarm_id_High_Pressure_Switch_Stuck_Closed, "Manocontact haute pression coincé fermé"),
	/**
	 * The id name shortens Low to Lo, and the constant keeps that. A name search for
	 * Low_Pressure_Switch matches the two entries above but misses this one.
	 */
	lx_alarm_txt_fr_Lo_Pressure_Switch_Open_in_Run_Mode(AlarmCode.lx_alarm_id_Lo_Pressure_Switch_Open_in_Run_Mode, "Mano. basse press. ouvert en mode Fonctionnement"),
	lx_alarm_txt_fr_Inducer_Press_Switch_Calib_Failure(AlarmCode.lx_alarm_id_Inducer_Press_Switch_Calib_Failure, "Erreur étalonnage manocontact/inducteur"),
	lx_alarm_txt_fr_Ignition_on_High_Fire(AlarmCode.lx_alarm_id_Ignition_on_High_Fire, "Allumage sur Puissance maxi"),
	lx_alarm_txt_fr_Low_Flame_Current_Run_Mode(AlarmCode.lx_alarm_id_Low_Flame_Current_Run_Mode, "Faible courant de flamme - mode Fonctionnement"),
	/**
	 * The text joins séquence and encore with a hyphen and no spaces. Code that splits texts on a
	 * spaced dash will not split this one.
	 */
	lx_alarm_txt_fr_Flame_Out_of_Sequence_Still_Present(AlarmCode.lx_alarm_id_Flame_Out_of_Sequence_Still_Present, "Flamme hors séquence-encore présente"),
	lx_alarm_txt_fr_Primary_Limit_Switch_Open(AlarmCode.lx_alarm_id_Primary_Limit_Switch_Open, "Limiteur primaire ouvert"),
	lx_alarm_txt_fr_Discharge_Air_Temperature_High(AlarmCode.lx_alarm_id_Discharge_Air_Temperature_High, "Haute température air de refoulement"),
	/**
	 * This entry and the next share the same leading word, but one follows it with a hyphen and
	 * the other with an en dash. A prefix match on that word plus a spaced hyphen catches only
	 * this one.
	 */
	lx_alarm_txt_fr_Watchguard_Flame_Failure_on_Ignite(AlarmCode.lx_alarm_id_Watchguard_Flame_Failure_on_Ignite, "Watchguard - Pas de flamme à l’allumage"),
	lx_alarm_txt_fr_Watchguard_Low_Press_Switch_Open(AlarmCode.lx_alarm_id_Watchguard_Low_Press_Switch_Open, "Watchguard – Mano. basse pression ouvert"),
	/**
	 * Both the name and the text are run together here: the name as LoPressSwitchOpenRunMode and
	 * the text as ManoBassePressOuvertModeFonct. The similar run mode entry above uses the spaced
	 * form.
	 */
	lx_alarm_txt_fr_Watchguard_LoPressSwitchOpenRunMode(AlarmCode.lx_alarm_id_Watchguard_LoPressSwitchOpenRunMode, "Watchguard - ManoBassePressOuvertModeFonct."),
	/**
	 * The space before the comma in the argument list is whitespace only and does not change the
	 * call. The same holds for the next three entries.
	 */
	lx_alarm_txt_fr_Watchguard_Flame_Fail_in_Run_Mode(AlarmCode.lx_alarm_id_Watchguard_Flame_Fail_in_Run_Mode , "Watchguard - Pas de flamme en mode Fonctionnement"),
	lx_alarm_txt_fr_Watchguard_Primary_LimitSwitch_Open(AlarmCode.lx_alarm_id_Watchguard_Primary_LimitSwitch_Open , "Watchguard - Limiteur primaire ouvert"),
	lx_alarm_txt_fr_Watchguard_Flame_OutofSeq_NoFlame(AlarmCode.lx_alarm_id_Watchguard_Flame_OutofSeq_NoFlame , "Watchguard - Flamme hors séquence Pas de flamme"),
	/**
	 * This text uses an en dash after the leading word and an ASCII apostrophe in d'étalonnage.
	 * The ignition circuit text just below uses the typographic apostrophe instead.
	 */
	lx_alarm_txt_fr_Watchguard_Calibration_Failure(AlarmCode.lx_alarm_id_Watchguard_Calibration_Failure , "Watchguard – Erreur d'étalonnage"),
	lx_alarm_txt_fr_Ignition_Circuit_Problem(AlarmCode.lx_alarm_id_Ignition_Circuit_Problem, "Problème circuit d’allumage"),
	lx_alarm_txt_fr_Heat_Airflow_Restricted_Below_Min(AlarmCode.lx_alarm_id_Heat_Airflow_Restricted_Below_Min, "Débit air chauff. inférieur au mini."),
	lx_alarm_txt_fr_Indoor_Blower_Motor_Start_Problem(AlarmCode.lx_alarm_id_Indoor_Blower_Motor_Start_Problem, "Problème démarrage moteur ventil. intérieur"),
	lx_alarm_txt_fr_Inducer_Motor_Overcurrent(AlarmCode.lx_alarm_id_Inducer_Motor_Overcurrent, "Courant excessif moteur inducteur"),
	lx_alarm_txt_fr_Indoor_Blower_Over_Temperature (AlarmCode.lx_alarm_id_Indoor_Blower_Over_Temperature, "Haute température ventil. intérieur"),
	lx_alarm_txt_fr_Discharge_Air_Temp_Sensor_Problem (AlarmCode.lx_alarm_id_Discharge_Air_Temp_Sensor_Problem, "Problème capteur temp. air de refoulement"),
	/**
	 * The ASCII apostrophe appears in d'air here and in the next entry. Text matching for these
	 * two must use that character, not the typographic one.
	 */
	lx_alarm_txt_fr_Heat_Rate_Reduced_to_Match_Airflow (AlarmCode.lx_alarm_id_Heat_Rate_Reduced_to_Match_Airflow, "Puissance chauff. réduite pour faible débit d'air"),
	lx_alarm_txt_fr_ReducedAirflow_IndoorBlower_Cutback (AlarmCode.lx_alarm_id_ReducedAirflow_IndoorBlower_Cutback, "Débit d'air réduit-Réduction vent. intérieur"),
	lx_alarm_txt_fr_Indoor_OutdoorUnit_CapacityMismatch (AlarmCode.lx_alarm_id_Indoor_OutdoorUnit_CapacityMismatch, "Non concordance capacités unités intérieure/extérieure"),
	lx_alarm_txt_fr_Link_Relay_Problem (AlarmCode.lx_alarm_id_Link_Relay_Problem, "Problème relais connexion"),
	lx_alarm_txt_fr_RSBus_Communication_Link_Problem (AlarmCode.lx_alarm_id_RSBus_Communication_Link_Problem, "Problème connexion communication RSBus"),
	/**
	 * A stuck Y1 relay and a failed Y1 relay are two alarms with two ids. The failure entry comes
	 * later, after the O relay and jumper entries.
	 */
	lx_alarm_txt_fr_Relay_Y1_Stuck (AlarmCode.lx_alarm_id_Relay_Y1_Stuck, "Relais Y1 coincé"),
	lx_alarm_txt_fr_Relay_O_Failure (AlarmCode.lx_alarm_id_Relay_O_Failure, "Défaillance relais O"),
	lx_alarm_txt_fr_HP_Jumper_not_Removed (AlarmCode.lx_alarm_id_HP_Jumper_not_Removed, "Cavalier TP non retiré"),
	lx_alarm_txt_fr_Relay_Y1_Failure (AlarmCode.lx_alarm_id_Relay_Y1_Failure, "Défaillance relais Y1"),
	lx_alarm_txt_fr_Relay_Y2_Failure (AlarmCode.lx_alarm_id_Relay_Y2_Failure, "Défaillance relais Y2"),
	/**
	 * This text and the controller text further down both end with Vérifier cavalier O-R but carry
	 * different ids, so the shared ending does not identify one alarm.
	 */
	lx_alarm_txt_fr_IFC_Error_Check_Jumper_O_to_R (AlarmCode.lx_alarm_id_IFC_Error_Check_Jumper_O_to_R, "Erreur IFC Vérifier cavalier O-R"),
	lx_alarm_txt_fr_Electric_Heat_not_Configured (AlarmCode.lx_alarm_id_Electric_Heat_not_Configured, "Chauffage électrique non configuré"),
	/**
	 * Stages 1 to 5 each have a fixed entry and id, with the stage number written into both the
	 * name and the text. A sixth stage needs a new AlarmCode constant and a new entry.
	 */
	lx_alarm_txt_fr_Electric_Heat_Stage_1_Problem (AlarmCode.lx_alarm_id_Electric_Heat_Stage_1_Problem, "Problème 1e étape chauffage électrique"),
	lx_alarm_txt_fr_Electric_Heat_Stage_2_Problem (AlarmCode.lx_alarm_id_Electric_Heat_Stage_2_Problem, "Problème 2e étape chauffage électrique"),
	lx_alarm_txt_fr_Electric_Heat_Stage_3_Problem (AlarmCode.lx_alarm_id_Electric_Heat_Stage_3_Problem, "Problème 3e étape chauffage électrique"),
	lx_alarm_txt_fr_Electric_Heat_Stage_4_Problem (AlarmCode.lx_alarm_id_Electric_Heat_Stage_4_Problem, "Problème 4e étape chauffage électrique"),
	lx_alarm_txt_fr_Electric_Heat_Stage_5_Problem (AlarmCode.lx_alarm_id_Electric_Heat_Stage_5_Problem, "Problème 5e étape chauffage électrique"),
	/**
	 * Of the two sequencer texts, only this one is phrased as a sentence, and it uses the
	 * typographic apostrophe in s’est.
	 */
	lx_alarm_txt_fr_Sequencer_Failed_to_Close (AlarmCode.lx_alarm_id_Sequencer_Failed_to_Close, "Le séquenceur ne s’est pas fermé"),
	lx_alarm_txt_fr_Sequencer_Stuck_Closed (AlarmCode.lx_alarm_id_Sequencer_Stuck_Closed, "Séquenceur coincé fermé"),
	lx_alarm_txt_fr_Control_Error_Check_Jumper_O_to_R(AlarmCode.lx_alarm_id_Control_Error_Check_Jumper_O_to_R, "Erreur contrôleur - Vérifier cavalier O-R"),
	lx_alarm_txt_fr_Interlock_Switch_Open(AlarmCode.lx_alarm_id_Interlock_Switch_Open, "Interrupteur de verrouillage ouvert"),
	lx_alarm_txt_fr_Float_Switch_Sensed_Open(AlarmCode.lx_alarm_id_Float_Switch_Sensed_Open, "Contacteur de niveau ouvert"),
	lx_alarm_txt_fr_Interlock_Relay_Failure(AlarmCode.lx_alarm_id_Interlock_Relay_Failure, "Défaillance relais interverrouillage"),
	lx_alarm_txt_fr_Interlock_Relay_Stuck(AlarmCode.lx_alarm_id_Interlock_Relay_Stuck, "Relais interverrouillage coincé"),
	lx_alarm_txt_fr_Relay_W1_Failure(AlarmCode.lx_alarm_id_Relay_W1_Failure, "Défaillance relais W1"),
	lx_alarm_txt_fr_LSOM_Comp_Internal_Overload_Tripped(AlarmCode.lx_alarm_id_LSOM_Comp_Internal_Overload_Tripped, "Comp. LSOM Prot. surcharge interne déclenchée"),
	lx_alarm_txt_fr_Compressor_Long_Run_Cycle(AlarmCode.lx_alarm_id_Compressor_Long_Run_Cycle, "Long cycle de fonct. compresseur"),
	lx_alarm_txt_fr_Outdoor_Unit_System_Pressure_Trip(AlarmCode.lx_alarm_id_Outdoor_Unit_System_Pressure_Trip, "Déclench. pression unité extérieure"),
	lx_alarm_txt_fr_Compressor_Short_Cycling(AlarmCode.lx_alarm_id_Compressor_Short_Cycling, "Cycle court compresseur"),
	lx_alarm_txt_fr_Compressor_Rotor_Locked(AlarmCode.lx_alarm_id_Compressor_Rotor_Locked, "Rotor compresseur bloqué"),
	lx_alarm_txt_fr_Compressor_Open_Circuit(AlarmCode.lx_alarm_id_Compressor_Open_Circuit, "Circuit du compresseur ouvert"),
	lx_alarm_txt_fr_Compressor_Open_Start_Circuit(AlarmCode.lx_alarm_id_Compressor_Open_Start_Circuit, "Circuit démarrage compresseur ouvert"),
	lx_alarm_txt_fr_Compressor_Open_Run_Circuit(AlarmCode.lx_alarm_id_Compressor_Open_Run_Circuit, "Circuit fonctionnement compresseur ouver"),
	lx_alarm_txt_fr_Compressor_Contactor_Welded(AlarmCode.lx_alarm_id_Compressor_Contactor_Welded, "Contacteur compresseur soudé"),
	lx_alarm_txt_fr_Compressor_Voltage_Low(AlarmCode.lx_alarm_id_Compressor_Voltage_Low, "Basse tension compresseur"),
	lx_alarm_txt_fr_Open_Low_Pressure_Switch(AlarmCode.lx_alarm_id_Open_Low_Pressure_Switch, "Mano. basse pression ouvert"),
	/**
	 * The strikes lockout entries for low pressure, high pressure, discharge line temperature and
	 * the top cap switch each have their own id. Each is separate from the plain open or high
	 * temperature entry for the same condition.
	 */
	lx_alarm_txt_fr_Low_Pressure_Switch_Strikes_Lockout(AlarmCode.lx_alarm_id_Low_Pressure_Switch_Strikes_Lockout, "Verrouillage erreurs maxi mano. basse pression"),
	lx_alarm_txt_fr_Open_High_Pressure_Switch(AlarmCode.lx_alarm_id_Open_High_Pressure_Switch, "Mano. haute pression ouvert"),
	/**
	 * The id name spells Hi here and again as Hi_Disch two entries later, while the open switch
	 * entries spell High. Each constant copies the spelling of its id.
	 */
	lx_alarm_txt_fr_Hi_Pressure_Switch_Strikes_Lockout(AlarmCode.lx_alarm_id_Hi_Pressure_Switch_Strikes_Lockout, "Verrouillage erreurs maxi mano. haute pression"),
	lx_alarm_txt_fr_High_Discharge_Line_Temperature(AlarmCode.lx_alarm_id_High_Discharge_Line_Temperature, "Haute température conduite de refoulement"),
	lx_alarm_txt_fr_Hi_Disch_Line_Temp_Strikes_Lockout(AlarmCode.lx_alarm_id_Hi_Disch_Line_Temp_Strikes_Lockout, "Verrouillage erreurs maxi haute temp. cond. refoul."),
	lx_alarm_txt_fr_Outdoor_Coil_Sensor_Faulty(AlarmCode.lx_alarm_id_Outdoor_Coil_Sensor_Faulty, "Défaillance capteur de serpentin extérieur"),
	lx_alarm_txt_fr_Discharge_Sensor_Faulty(AlarmCode.lx_alarm_id_Discharge_Sensor_Faulty, "Défaillance capteur cond. de refoulement"),
	lx_alarm_txt_fr_W_Output_Hardware_Fault(AlarmCode.lx_alarm_id_W_Output_Hardware_Fault, "Défaillance matériel sortie W"),
	/**
	 * The fault and its lockout are two ids. The lockout text puts Verrouillage at the front of
	 * the fault wording.
	 */
	lx_alarm_txt_fr_W_Output_Hardware_Fault_Lockout(AlarmCode.lx_alarm_id_W_Output_Hardware_Fault_Lockout, "Verrouillage défaillance matériel sortie W"),
	lx_alarm_txt_fr_Defrost_Out_of_Control(AlarmCode.lx_alarm_id_Defrost_Out_of_Control, "Perte de contrôle du dégivrage"),
	lx_alarm_txt_fr_W_External_Miswire_Fault(AlarmCode.lx_alarm_id_W_External_Miswire_Fault, "Erreur mauvais câblage ext. W"),
	lx_alarm_txt_fr_Compressor_Top_Cap_Switch_Open(AlarmCode.lx_alarm_id_Compressor_Top_Cap_Switch_Open, "Inter. cap. sup. compresseur ouvert"),
	lx_alarm_txt_fr_OD_Inverter_CT_Circuit_Problem(AlarmCode.lx_alarm_id_OD_Inverter_CT_Circuit_Problem, "Problème circuit CT onduleur OD"),
	lx_alarm_txt_fr_OD_Liquid_Line_Sensor_Faulty(AlarmCode.lx_alarm_id_OD_Liquid_Line_Sensor_Faulty, "Défaillance capteur cond. liquide OD"),
	lx_alarm_txt_fr_Compressor_speed_limited_by_OD_temperature(AlarmCode.lx_alarm_id_Compressor_speed_limited_by_OD_temperature, "Vitesse compresseur limitée par température OD"),
	lx_alarm_txt_fr_Excessive_Inverter_Alarms(AlarmCode.lx_alarm_id_Excessive_Inverter_Alarms, "Alarmes onduleur excessives"),
	lx_alarm_txt_fr_OD_Inverter_DC_Peak_Fault(AlarmCode.lx_alarm_id_OD_Inverter_DC_Peak_Fault, "Erreur pic CC onduleur OD"),
	lx_alarm_txt_fr_OD_Inverter_High_Main_Input_Current(AlarmCode.lx_alarm_id_OD_Inverter_High_Main_Input_Current, "Fort courant alim. princ. onduleur OD"),
	lx_alarm_txt_fr_OD_Inverter_DC_Link_Low_Voltage(AlarmCode.lx_alarm_id_OD_Inverter_DC_Link_Low_Voltage, "Basse tension lien CC onduleur OD"),
	/**
	 * Compressr in this name follows the id's own spelling, so valueOf needs that exact form.
	 */
	lx_alarm_txt_fr_OD_Inverter_Compressr_Startup_fail(AlarmCode.lx_alarm_id_OD_Inverter_Compressr_Startup_fail, "Erreur démarrage compress. onduleur OD"),
	lx_alarm_txt_fr_OD_Inverter_PFC_Fault(AlarmCode.lx_alarm_id_OD_Inverter_PFC_Fault, "Erreur PFC onduleur OD"),
	lx_alarm_txt_fr_OD_Inverter_DC_Link_High_Voltage(AlarmCode.lx_alarm_id_OD_Inverter_DC_Link_High_Voltage, "Haute tension lien CC onduleur OD"),
	lx_alarm_txt_fr_OD_Inverter_Compressor_Overcurrent(AlarmCode.lx_alarm_id_OD_Inverter_Compressor_Overcurrent, "Surtension compresseur onduleur OD"),
	lx_alarm_txt_fr_OD_Inverter_Comm_Error_to_Main_Control(AlarmCode.lx_alarm_id_OD_Inverter_Comm_Error_to_Main_Control, "Erreur comm. onduleur OD à contrôleur princ."),
	lx_alarm_txt_fr_OD_Inverter_EEPROM_Checksum_Fault(AlarmCode.lx_alarm_id_OD_Inverter_EEPROM_Checksum_Fault, "Erreur Checksum EEPROM onduleur OD"),
	lx_alarm_txt_fr_OD_Inverter_High_Heat_Sink_Temperature(AlarmCode.lx_alarm_id_OD_Inverter_High_Heat_Sink_Temperature, "Haute température puits thermique onduleur OD"),
	lx_alarm_txt_fr_OD_Inverter_Heat_Sink_Temp_Sensor_Fault(AlarmCode.lx_alarm_id_OD_Inverter_Heat_Sink_Temp_Sensor_Fault, "Défaillance capteur temp. puits thermique onduleur OD"),
	lx_alarm_txt_fr_OD_Inverter_PFC_Input_Overcurrent(AlarmCode.lx_alarm_id_OD_Inverter_PFC_Input_Overcurrent, "Surtension alim. PFC onduleur OD"),
	/**
	 * These three slowdown entries build their texts as a common prefix, a spaced hyphen, then the
	 * cause. Only the cause tells them apart.
	 */
	lx_alarm_txt_fr_OD_Inverter_Compressor_Slowdown_High_Input_Current(AlarmCode.lx_alarm_id_OD_Inverter_Compressor_Slowdown_High_Input_Current, "Ralentissement compresseur onduleur OD - Courant alim. élevé"),
	lx_alarm_txt_fr_OD_Inverter_Compressor_Slowdown_High_Heat_Sink_Temperature(AlarmCode.lx_alarm_id_OD_Inverter_Compressor_Slowdown_High_Heat_Sink_Temperature, "Ralentissement compresseur onduleur OD - Haute température puits thermique"),
	lx_alarm_txt_fr_OD_Inverter_Compressor_Slowdown_High_Compressor_Current(AlarmCode.lx_alarm_id_OD_Inverter_Compressor_Slowdown_High_Compressor_Current, "Ralentissement compresseur onduleur OD - Courant comp. élevé"),
	lx_alarm_txt_fr_Compressor_Top_Cap_Switch_Strikes_Lockout(AlarmCode.lx_alarm_id_Compressor_Top_Cap_Switch_Strikes_Lockout, "Verrouillage erreurs maxi inter. cap. sup. compresseur"),
	lx_alarm_txt_fr_MUC_Unit_Code_to_Inverter_Model_Mismatch(AlarmCode.lx_alarm_id_MUC_Unit_Code_to_Inverter_Model_Mismatch, "Code unité MUC - modèle onduleur incompatibles"),
	lx_alarm_txt_fr_PureAir_Pressure_Sensor_Fault(AlarmCode.lx_alarm_id_PureAir_Pressure_Sensor_Fault, "Erreur Capteur de pression différentielle"),
	/**
	 * The text names neither UV nor a sensor, so those words appear only in the id name.
	 */
	lx_alarm_txt_fr_PureAir_UV_Sensor_Fault(AlarmCode.lx_alarm_id_PureAir_UV_Sensor_Fault, "Erreur Purificateur"),
	lx_alarm_txt_fr_PureAir_UV_Lamp_Off(AlarmCode.lx_alarm_id_PureAir_UV_Lamp_Off, "Purificateur arrêté"),
	/**
	 * The 10% and 0% levels are separate entries with their own ids and fixed text, not one text
	 * with a number filled in.
	 */
	lx_alarm_txt_fr_PureAir_Filter_Life_10(AlarmCode.lx_alarm_id_PureAir_Filter_Life_10, "Durée de vie du filtre = 10%"),
	/**
	 * Both filter life texts write the level after an equals sign with no space before %. getId
	 * already gives each level its own id, so no number has to be parsed from the text.
	 */
	lx_alarm_txt_fr_PureAir_Filter_Life_0(AlarmCode.lx_alarm_id_PureAir_Filter_Life_0, "Durée de vie du filtre = 0%"),
	lx_alarm_txt_fr_PureAir_Model_Selection_Changed(AlarmCode.lx_alarm_id_PureAir_Model_Selection_Changed, "Le modèle du PureAir a changé"),
	/**
	 * This 0% entry is a separate id from the filter's 0% entry, even though both texts start with
	 * Durée de vie du.
	 */
	lx_alarm_txt_fr_PureAir_UV_Lamp_Life_0(AlarmCode.lx_alarm_id_PureAir_UV_Lamp_Life_0, "Durée de vie du purificateur = 0%"),
	/**
	 * The message name says PureAir_Filter_Calibration_Failure, but the id is
	 * lx_alarm_id_Filter_Calibration_Fail. The pairing is set only by this argument.
	 */
	lx_alarm_txt_fr_PureAir_Filter_Calibration_Failure(AlarmCode.lx_alarm_id_Filter_Calibration_Fail, "Échec de l'Étalonnage du Filtre"),
	lx_alarm_txt_fr_Low_Damper_24VAC_Voltage(AlarmCode.lx_alarm_id_Low_Damper_24VAC_Voltage, "Faible tension 24 VCA registre"),
	lx_alarm_txt_fr_Zoning_Pressure_Switch_Opened_high_pressure(AlarmCode.lx_alarm_id_Zoning_Pressure_Switch_Opened_high_pressure, "Inter. pression zonage ouvert (haute pression)"),
	/**
	 * Zones 1 to 8 each have their own entry and id. A ninth zone needs a new AlarmCode constant
	 * and a new entry here.
	 */
	lx_alarm_txt_fr_Zone_1_Temp_Sensor_Problem(AlarmCode.lx_alarm_id_Zone_1_Temp_Sensor_Problem, "Problème capteur temp. Zone 1"),
	lx_alarm_txt_fr_Zone_2_Temp_Sensor_Problem(AlarmCode.lx_alarm_id_Zone_2_Temp_Sensor_Problem, "Problème capteur temp. Zone 2"),
	lx_alarm_txt_fr_Zone_3_Temp_Sensor_Problem(AlarmCode.lx_alarm_id_Zone_3_Temp_Sensor_Problem, "Problème capteur temp. Zone 3"),
	lx_alarm_txt_fr_Zone_4_Temp_Sensor_Problem(AlarmCode.lx_alarm_id_Zone_4_Temp_Sensor_Problem, "Problème capteur temp. Zone 4"),
	lx_alarm_txt_fr_Zone_5_Temp_Sensor_Problem(AlarmCode.lx_alarm_id_Zone_5_Temp_Sensor_Problem, "Problème capteur temp. Zone 5"),
	lx_alarm_txt_fr_Zone_6_Temp_Sensor_Problem(AlarmCode.lx_alarm_id_Zone_6_Temp_Sensor_Problem, "Problème capteur temp. Zone 6"),
	lx_alarm_txt_fr_Zone_7_Temp_Sensor_Problem(AlarmCode.lx_alarm_id_Zone_7_Temp_Sensor_Problem, "Problème capteur temp. Zone 7"),
	lx_alarm_txt_fr_Zone_8_Temp_Sensor_Problem(AlarmCode.lx_alarm_id_Zone_8_Temp_Sensor_Problem, "Problème capteur temp. Zone 8"),
	lx_alarm_txt_fr_Pre_Coil_Air_Temp_Sensor_Problem(AlarmCode.lx_alarm_id_Pre_Coil_Air_Temp_Sensor_Problem, "Problème capteur temp. air d'admission"),
	/**
	 * Évènement is spelled with a grave accent, so a search for Événement with an acute accent
	 * does not find it.
	 */
	lx_alarm_txt_fr_Load_Shed_Event(AlarmCode.lx_alarm_id_Load_Shed_Event, "Évènement délestage"),
	/**
	 * The outdoor unit's low and high ambient lockouts have ids separate from the two heat
	 * lockouts near the top, although all four texts begin with Verrouillage.
	 */
	lx_alarm_txt_fr_OD_Unit_Low_Ambient_Operational_Lockout(AlarmCode.lx_alarm_id_OD_Unit_Low_Ambient_Operational_Lockout, "Verrouillage basse temp. ambiante unité OD"),
	lx_alarm_txt_fr_OD_Unit_High_Ambient_Operational_Lockout(AlarmCode.lx_alarm_id_OD_Unit_High_Ambient_Operational_Lockout, "Verrouillage haute temp. ambiante unité OD"),
	lx_alarm_txt_fr_Service_Alert(AlarmCode.lx_alarm_id_Service_Alert, "Alerte de service"),
	lx_alarm_txt_fr_Cooling_Capacity_Degradation(AlarmCode.lx_alarm_id_Cooling_Capacity_Degradation, "Dégradation de la capacité de refroidissement"),
	/**
	 * These two room temperature entries and the thermostat limit entries just below are four
	 * separate ids, each paired with its own text.
	 */
	lx_alarm_txt_fr_Low_Room_Temperature_Detected(AlarmCode.lx_alarm_id_Low_Room_Temperature_Detected, "Faible température int. détectée"),
	lx_alarm_txt_fr_High_Room_Temperature_Detected(AlarmCode.lx_alarm_id_High_Room_Temperature_Detected, "Haute température int. détectée"),
	lx_alarm_txt_fr_Comfort_Sensor_Temp_Sensor_Problem(AlarmCode.lx_alarm_id_Comfort_Sensor_Temp_Sensor_Problem, "Problème capteur temp. Comfort Sensor"),
	/**
	 * This text is a full sentence of 84 characters, counting spaces and accented letters one
	 * each. A short display field must wrap it or cut it.
	 */
	lx_alarm_txt_fr_TSTAT_Temp_Above_Limit(AlarmCode.lx_alarm_id_TSTAT_Temp_Above_Limit, "Le thermostat lit des températures intérieures supérieures à la limite préprogrammée"),
	lx_alarm_txt_fr_TSTAT_Temp_Below_Limit(AlarmCode.lx_alarm_id_TSTAT_Temp_Below_Limit, "Le thermostat lit des températures intérieures inférieures à la limite préprogrammée"),
	lx_alarm_txt_fr_Comfort_Sensor_Humid_Sensor_Problem(AlarmCode.lx_alarm_id_Comfort_Sensor_Humid_Sensor_Problem, "Problème capteur humidité Comfort Sensor"),
	/**
	 * Here the id names spell TSAT, where the two temperature entries above spell TSTAT. Each
	 * constant keeps its id's spelling, so a name search on one form misses the other.
	 */
	lx_alarm_txt_fr_TSAT_Indoor_Humidity_Above_Limit(AlarmCode.lx_alarm_id_TSAT_Indoor_Humidity_Above_Limit, "Le thermostat lit des niveaux d’humidité intérieure supérieurs à la limite préprogrammée"),
	lx_alarm_txt_fr_TSAT_Indoor_Humidity_Below_Limit(AlarmCode.lx_alarm_id_TSAT_Indoor_Humidity_Below_Limit, "Le thermostat lit des niveaux d’humidité intérieure inférieurs à la limite préprogrammée"),
	/**
	 * The server and WAP losses each have their own id, apart from the per-device entry near the
	 * top that uses DISPOSITIF2.
	 */
	lx_alarm_txt_fr_Lost_Communication_with_Server(AlarmCode.lx_alarm_id_Lost_Communication_with_Server, "Perte de communication avec serveur"),
	lx_alarm_txt_fr_Lost_Wireless_Connection_with_WAP(AlarmCode.lx_alarm_id_Lost_Wireless_Connection_with_WAP, "Perte de connexion sans fil avec WAP"),
	
	lx_alarm_txt_fr_Temperature_Control_Problem(AlarmCode.lx_alarm_id_Temperature_Control_Problem, "Problème de contrôle de température"),
	
	/**
	 * The text lists both modes after a colon. It is one fixed string, and no part of it changes
	 * with the mode in effect.
	 */
	lx_alarm_txt_fr_Smart(AlarmCode.lx_alarm_id_Smart, "Alerte intelligente - Modes: Chauffage ou Climatisation"),
	
	/**
	 * This text joins its two clauses with an en dash. At 87 characters, it is close in length to
	 * the thermostat sentences above.
	 */
	lx_alarm_txt_fr_Ohm_Check(AlarmCode.lx_alarm_id_Ohm_Check, "Vérification de la résistance – La résistance du système est trop élevée ou trop faible"),
	lx_alarm_txt_fr_Missing_Base(AlarmCode.lx_alarm_id_Missing_Base, "Pas de base"),
	/**
	 * TSTAT stays untranslated inside the French text, the same as in the id name.
	 */
	lx_alarm_txt_fr_Missing_TSTAT(AlarmCode.lx_alarm_id_Missing_TSTAT, "Pas d'affichage TSTAT"),
	lx_alarm_txt_fr_Firmware_Updated(AlarmCode.lx_alarm_id_Firmware_Updated, "Firmware mis à jour"),
	/**
	 * This text holds DEVICE2 as its token, while other entries use DISPOSITIF2, so code that
	 * looks for one spelling does not see the other.
	 */
	lx_alarm_txt_fr_Too_Many_Siblings(AlarmCode.lx_alarm_id_Too_Many_Siblings, "Trop de dispositifs DEVICE2"),
	/**
	 * The semicolon ends the constant list. New entries go above it, each followed by a comma, and
	 * the fields and constructor must stay after it.
	 */
	lx_alarm_txt_fr_Cooling_Prognostics_Alert(AlarmCode.lx_alarm_id_Cooling_Prognostics_Alert, "Alerte capacité de climatisation");
	
	/**
	 * Both fields are private and assigned only in the constructor, so each entry keeps the pair
	 * it was declared with.
	 */
	private String text;
	/**
	 * Holds the AlarmCode that was passed in, not a number. getId reads the number from it on each
	 * call, so the result always follows what AlarmCode reports.
	 */
	private AlarmCode alarmId;
	
	/**
	 * Enum constructors are private by rule, so only the entries above create instances. Arguments
	 * come id first, text second.
	 */
	private AlarmMessageFrench(AlarmCode alarmId, String text) {
		// The two assignments are independent, so their order does not matter. Neither argument is
		// checked, so a null passed by an entry is stored as it is.
		this.text = text;
		this.alarmId = alarmId;
	}
	
	/**
	 * Returns the French text exactly as declared. A device token such as DISPOSITIF2 stays in the
	 * string, and nothing in this enum fills it in.
	 */
	public String getText() {
		// Returns the stored reference itself, so repeated calls on one entry give the same
		// object. Strings cannot be changed, so handing it out does not let a caller alter the
		// entry.
		return text;
	}

	/**
	 * The number comes from the paired AlarmCode through getCode, never from ordinal(). Moving
	 * entries in the list keeps every id, but it does change values() order and ordinal(). Because
	 * the result is an Integer, comparing two ids with == matches reliably only for the small
	 * values Java caches (-128 to 127), so compare with equals or unbox first.
	 */
	public Integer getId() {
		// Each call goes through getCode on the paired AlarmCode instead of reading a number saved
		// at construction. Turning a number back into an entry means scanning values(). If two
		// entries shared an AlarmCode, a scan that stops at the first match would return the one
		// declared earlier.
		return alarmId.getCode();
	}
}
