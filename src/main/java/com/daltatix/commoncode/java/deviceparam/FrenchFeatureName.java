/*
 * Pairs each EquipFeatureId constant with a fixed French display string, the French side of the
 * name lookup that EnglishFeatureName provides in English. The constants list the same ids in the
 * same order as EnglishFeatureName. The texts are free translations, not derived from the constant
 * names. Each constant stores its id enum and its text in fields set only by the constructor.
 * getId unwraps the number through EquipFeatureId.getFeatureId, and getName returns the text. The
 * accented literals are read in the compiler's source encoding, so the file must be compiled as
 * UTF-8 for the letters to come out as written.
 */
package com.daltatix.commoncode.java.deviceparam;

/**
 * French display names of equipment and device features, one constant per EquipFeatureId
 * except the two RSBUS constants, whose ids 1 and 2 belong to the stage counts.
 * FeatureParser and DeviceFeatureParser scan values() for a feature's fid and fall back to the
 * name the device sends when no constant matches.
 */
public enum FrenchFeatureName
{
    /**
     * Keep this list in step with EnglishFeatureName: same ids, same order, at most one constant
     * per id. Then a feature covered in one language is covered in the other, and a scan of
     * values() finds a single match. The apostrophes inside these literals need no escaping,
     * because only double quotes and backslashes do in a Java string.
     */
    lx_feature_txt_fr_Number_of_Heating_Stages(EquipFeatureId.lx_equip_feature_id_Number_of_Heating_Stages, "Nombre d'étapes de chauffage"),
    lx_feature_txt_fr_Number_of_Cooling_Stages(EquipFeatureId.lx_equip_feature_id_Number_of_Cooling_Stages, "Nombre d'étapes de climatisation"),
    lx_feature_txt_fr_Heating_Capacity_by_Stage(EquipFeatureId.lx_equip_feature_id_Heating_Capacity_by_Stage, "Capacité de chauffage par étape"),
    lx_feature_txt_fr_Cooling_Capacity_by_Stage(EquipFeatureId.lx_equip_feature_id_Cooling_Capacity_by_Stage, "Capacité de climatisation par étape"),
    lx_feature_txt_fr_Unit_Nominal_Capacity(EquipFeatureId.lx_equip_feature_id_Unit_Nominal_Capacity, "Capacité nominale de l'unité"),
    lx_feature_txt_fr_Unit_Model_Number(EquipFeatureId.lx_equip_feature_id_Unit_Model_Number, "Numéro de modèle de l'unité"),
    lx_feature_txt_fr_Unit_Serial_Number(EquipFeatureId.lx_equip_feature_id_Unit_Serial_Number, "Numéro de série de l'unité"),
    lx_feature_txt_fr_Control_Model_Number(EquipFeatureId.lx_equip_feature_id_Control_Model_Number, "Numéro de modèle de la commande"),
    lx_feature_txt_fr_Control_Serial_Number(EquipFeatureId.lx_equip_feature_id_Control_Serial_Number, "Numéro de série de la commande"),
    lx_feature_txt_fr_Control_Hardware_Revision(EquipFeatureId.lx_equip_feature_id_Control_Hardware_Revision, "Révision matérielle de la commande"),
    lx_feature_txt_fr_Control_Software_Revision(EquipFeatureId.lx_equip_feature_id_Control_Software_Revision, "Révision logicielle de la commande"),
    lx_feature_txt_fr_Protocol_Revision_Number(EquipFeatureId.lx_equip_feature_id_Protocol_Revision_Number, "Numéro de révision du protocole"),
    lx_feature_txt_fr_Device_Product_Level(EquipFeatureId.lx_equip_feature_id_Device_Product_Level, "Niveau de produit de l'appareil"),
    lx_feature_txt_fr_Language_Support(EquipFeatureId.lx_equip_feature_id_Language_Support, "Langues prises en charge"),
    lx_feature_txt_fr_Equipment_Type_Name(EquipFeatureId.lx_equip_feature_id_Equipment_Type_Name, "Nom du type d'équipement"),
    /**
     * The French texts use their own spacing and unit abbreviation, as in "24 VCA" here. The
     * string for an id therefore differs between languages in more than wording, and only the id
     * links the two entries.
     */
    lx_feature_txt_fr_24VAC_Peak_Power_Consumption(EquipFeatureId.lx_equip_feature_id_24VAC_Peak_Power_Consumption, "Consommation de pointe 24 VCA"),
    lx_feature_txt_fr_24VAC_Average_Power_Consumption(EquipFeatureId.lx_equip_feature_id_24VAC_Average_Power_Consumption, "Consommation moyenne 24 VCA"),
    lx_feature_txt_fr_Line_Voltage_Peak_Power_Consumption(EquipFeatureId.lx_equip_feature_id_Line_Voltage_Peak_Power_Consumption, "Consommation de pointe à la tension secteur"),
    lx_feature_txt_fr_Line_Voltage_Avg_Power_Consumption(EquipFeatureId.lx_equip_feature_id_Line_Voltage_Avg_Power_Consumption, "Consommation moyenne à la tension secteur"),
    /**
     * Some texts keep English words from the feature name, as "Comfort Sensor" does here. The
     * literal is shown exactly as written, with no further translation step.
     */
    lx_feature_txt_fr_Comfort_Sensor_ID(EquipFeatureId.lx_equip_feature_id_Comfort_Sensor_ID, "ID Comfort Sensor"),
    lx_feature_txt_fr_Pre_Coil_Discharge_Air_Temp_Sensor(EquipFeatureId.lx_equip_feature_id_Pre_Coil_Discharge_Air_Temp_Sensor, "Capteur temp. air de refoulement pré-serpentin"),
    lx_feature_txt_fr_Indoor_Blower_CFM_Speeds(EquipFeatureId.lx_equip_feature_id_Indoor_Blower_CFM_Speeds, "Vitesses CFM du ventilateur intérieur"),
    lx_feature_txt_fr_Indoor_Blower_CFM_Range(EquipFeatureId.lx_equip_feature_id_Indoor_Blower_CFM_Range, "Plage CFM du ventilateur intérieur"),
    lx_feature_txt_fr_Discharge_Air_Temp_Sensor(EquipFeatureId.lx_equip_feature_id_Discharge_Air_Temp_Sensor, "Capteur temp. air de refoulement"),
    lx_feature_txt_fr_Outdoor_Air_Temp_Sensor(EquipFeatureId.lx_equip_feature_id_Outdoor_Air_Temp_Sensor, "Capteur temp. air extérieur"),
    lx_feature_txt_fr_Factory_Installed_Transformer(EquipFeatureId.lx_equip_feature_id_Factory_Installed_Transformer, "Transformateur installé en usine"),
    lx_feature_txt_fr_Cynebex_Server_URL(EquipFeatureId.lx_equip_feature_id_Cynebex_Server_URL, "URL du serveur Cynebex"),
    lx_feature_txt_fr_Cynebex_System_Account_Number(EquipFeatureId.lx_equip_feature_id_Cynebex_System_Account_Number, "Numéro de compte système Cynebex"),
    lx_feature_txt_fr_Adhoc_Connection_Default_SSID(EquipFeatureId.lx_equip_feature_id_Adhoc_Connection_Default_SSID, "SSID par défaut de la connexion ad hoc"),
    lx_feature_txt_fr_Required_Protocol_Revision(EquipFeatureId.lx_equip_feature_id_Required_Protocol_Revision, "Révision de protocole requise"),
    /**
     * The text is the same as the English one, "RSSI". The two enums still hold separate literals,
     * so changing one leaves the other as it is.
     */
    lx_feature_txt_fr_RSSI(EquipFeatureId.lx_equip_feature_id_RSSI, "RSSI"),
    lx_feature_txt_fr_Outdoor_Fan_RPM_profile(EquipFeatureId.lx_equip_feature_id_Outdoor_Fan_RPM_profile, "Profil tr/min du ventilateur extérieur"),
    lx_feature_txt_fr_OD_Inverter_FW_Revision(EquipFeatureId.lx_equip_feature_id_OD_Inverter_FW_Revision, "Révision micrologiciel onduleur OD"),
    lx_feature_txt_fr_OD_Inverter_Model_Number(EquipFeatureId.lx_equip_feature_id_OD_Inverter_Model_Number, "Numéro de modèle onduleur OD"),
    lx_feature_txt_fr_Max_Number_of_Zones(EquipFeatureId.lx_equip_feature_id_Max_Number_of_Zones, "Nombre max. de zones"),
    lx_feature_txt_fr_Supported_Damper_Types(EquipFeatureId.lx_equip_feature_id_Supported_Damper_Types, "Types de registres pris en charge"),
    lx_feature_txt_fr_Number_of_Damper_Positions(EquipFeatureId.lx_equip_feature_id_Number_of_Damper_Positions, "Nombre de positions de registre"),
    /**
     * The French text for each zone sensor puts the zone number at the end, unlike the English
     * text. Both carry the same number as the constant name, 1 to 8 in order.
     */
    lx_feature_txt_fr_Zone_Temp_Sensor_1(EquipFeatureId.lx_equip_feature_id_Zone_Temp_Sensor_1, "Capteur temp. Zone 1"),
    lx_feature_txt_fr_Zone_Temp_Sensor_2(EquipFeatureId.lx_equip_feature_id_Zone_Temp_Sensor_2, "Capteur temp. Zone 2"),
    lx_feature_txt_fr_Zone_Temp_Sensor_3(EquipFeatureId.lx_equip_feature_id_Zone_Temp_Sensor_3, "Capteur temp. Zone 3"),
    lx_feature_txt_fr_Zone_Temp_Sensor_4(EquipFeatureId.lx_equip_feature_id_Zone_Temp_Sensor_4, "Capteur temp. Zone 4"),
    lx_feature_txt_fr_Zone_Temp_Sensor_5(EquipFeatureId.lx_equip_feature_id_Zone_Temp_Sensor_5, "Capteur temp. Zone 5"),
    lx_feature_txt_fr_Zone_Temp_Sensor_6(EquipFeatureId.lx_equip_feature_id_Zone_Temp_Sensor_6, "Capteur temp. Zone 6"),
    lx_feature_txt_fr_Zone_Temp_Sensor_7(EquipFeatureId.lx_equip_feature_id_Zone_Temp_Sensor_7, "Capteur temp. Zone 7"),
    lx_feature_txt_fr_Zone_Temp_Sensor_8(EquipFeatureId.lx_equip_feature_id_Zone_Temp_Sensor_8, "Capteur temp. Zone 8"),
    lx_feature_txt_fr_Operating_Temperature_Limits(EquipFeatureId.lx_equip_feature_id_Operating_Temperature_Limits, "Limites de température de fonctionnement"),
    /**
     * The thirty diagnostic fields run from 1 to 30 in order, as in EnglishFeatureName, and each
     * text ends in the number of its constant name.
     */
    lx_feature_txt_fr_Diagnostic_Field_1(EquipFeatureId.lx_equip_feature_id_Diagnostic_Field_1, "Champ de diagnostic 1"),
    lx_feature_txt_fr_Diagnostic_Field_2(EquipFeatureId.lx_equip_feature_id_Diagnostic_Field_2, "Champ de diagnostic 2"),
    lx_feature_txt_fr_Diagnostic_Field_3(EquipFeatureId.lx_equip_feature_id_Diagnostic_Field_3, "Champ de diagnostic 3"),
    lx_feature_txt_fr_Diagnostic_Field_4(EquipFeatureId.lx_equip_feature_id_Diagnostic_Field_4, "Champ de diagnostic 4"),
    lx_feature_txt_fr_Diagnostic_Field_5(EquipFeatureId.lx_equip_feature_id_Diagnostic_Field_5, "Champ de diagnostic 5"),
    lx_feature_txt_fr_Diagnostic_Field_6(EquipFeatureId.lx_equip_feature_id_Diagnostic_Field_6, "Champ de diagnostic 6"),
    lx_feature_txt_fr_Diagnostic_Field_7(EquipFeatureId.lx_equip_feature_id_Diagnostic_Field_7, "Champ de diagnostic 7"),
    lx_feature_txt_fr_Diagnostic_Field_8(EquipFeatureId.lx_equip_feature_id_Diagnostic_Field_8, "Champ de diagnostic 8"),
    lx_feature_txt_fr_Diagnostic_Field_9(EquipFeatureId.lx_equip_feature_id_Diagnostic_Field_9, "Champ de diagnostic 9"),
    lx_feature_txt_fr_Diagnostic_Field_10(EquipFeatureId.lx_equip_feature_id_Diagnostic_Field_10, "Champ de diagnostic 10"),
    lx_feature_txt_fr_Diagnostic_Field_11(EquipFeatureId.lx_equip_feature_id_Diagnostic_Field_11, "Champ de diagnostic 11"),
    lx_feature_txt_fr_Diagnostic_Field_12(EquipFeatureId.lx_equip_feature_id_Diagnostic_Field_12, "Champ de diagnostic 12"),
    lx_feature_txt_fr_Diagnostic_Field_13(EquipFeatureId.lx_equip_feature_id_Diagnostic_Field_13, "Champ de diagnostic 13"),
    lx_feature_txt_fr_Diagnostic_Field_14(EquipFeatureId.lx_equip_feature_id_Diagnostic_Field_14, "Champ de diagnostic 14"),
    lx_feature_txt_fr_Diagnostic_Field_15(EquipFeatureId.lx_equip_feature_id_Diagnostic_Field_15, "Champ de diagnostic 15"),
    lx_feature_txt_fr_Diagnostic_Field_16(EquipFeatureId.lx_equip_feature_id_Diagnostic_Field_16, "Champ de diagnostic 16"),
    lx_feature_txt_fr_Diagnostic_Field_17(EquipFeatureId.lx_equip_feature_id_Diagnostic_Field_17, "Champ de diagnostic 17"),
    lx_feature_txt_fr_Diagnostic_Field_18(EquipFeatureId.lx_equip_feature_id_Diagnostic_Field_18, "Champ de diagnostic 18"),
    lx_feature_txt_fr_Diagnostic_Field_19(EquipFeatureId.lx_equip_feature_id_Diagnostic_Field_19, "Champ de diagnostic 19"),
    lx_feature_txt_fr_Diagnostic_Field_20(EquipFeatureId.lx_equip_feature_id_Diagnostic_Field_20, "Champ de diagnostic 20"),
    lx_feature_txt_fr_Diagnostic_Field_21(EquipFeatureId.lx_equip_feature_id_Diagnostic_Field_21, "Champ de diagnostic 21"),
    lx_feature_txt_fr_Diagnostic_Field_22(EquipFeatureId.lx_equip_feature_id_Diagnostic_Field_22, "Champ de diagnostic 22"),
    lx_feature_txt_fr_Diagnostic_Field_23(EquipFeatureId.lx_equip_feature_id_Diagnostic_Field_23, "Champ de diagnostic 23"),
    lx_feature_txt_fr_Diagnostic_Field_24(EquipFeatureId.lx_equip_feature_id_Diagnostic_Field_24, "Champ de diagnostic 24"),
    lx_feature_txt_fr_Diagnostic_Field_25(EquipFeatureId.lx_equip_feature_id_Diagnostic_Field_25, "Champ de diagnostic 25"),
    lx_feature_txt_fr_Diagnostic_Field_26(EquipFeatureId.lx_equip_feature_id_Diagnostic_Field_26, "Champ de diagnostic 26"),
    lx_feature_txt_fr_Diagnostic_Field_27(EquipFeatureId.lx_equip_feature_id_Diagnostic_Field_27, "Champ de diagnostic 27"),
    lx_feature_txt_fr_Diagnostic_Field_28(EquipFeatureId.lx_equip_feature_id_Diagnostic_Field_28, "Champ de diagnostic 28"),
    lx_feature_txt_fr_Diagnostic_Field_29(EquipFeatureId.lx_equip_feature_id_Diagnostic_Field_29, "Champ de diagnostic 29"),
    lx_feature_txt_fr_Diagnostic_Field_30(EquipFeatureId.lx_equip_feature_id_Diagnostic_Field_30, "Champ de diagnostic 30"),
    lx_feature_txt_fr_Unit_Code(EquipFeatureId.lx_equip_feature_id_Unit_Code, "Code de l'unité"),
    /**
     * This text starts with an accented capital letter. Any tool that reads this file with another
     * encoding would change the compiled string, while the constant and its id would stay the
     * same.
     */
    lx_feature_txt_fr_HSI_Calibration(EquipFeatureId.lx_equip_feature_id_HSI_Calibration, "Étalonnage HSI"),
    lx_feature_txt_fr_Subnet_Controller_Algorithms(EquipFeatureId.lx_equip_feature_id_Subnet_Controller_Algorithms, "Algorithmes du contrôleur de sous-réseau"),
    lx_feature_txt_fr_Vcc_Calibration(EquipFeatureId.lx_equip_feature_id_Vcc_Calibration, "Étalonnage Vcc"),
    lx_feature_txt_fr_Software_Revision(EquipFeatureId.lx_equip_feature_id_Software_Revision, "Révision logicielle"),
    lx_feature_txt_fr_Product_Type(EquipFeatureId.lx_equip_feature_id_Product_Type, "Type de produit"),
    /**
     * The French text names the operating system in full, while the English side shows "OS
     * Version". Neither language's text follows the constant name, so translations can be edited
     * freely without touching ids.
     */
    lx_feature_txt_fr_OS_Version_Number(EquipFeatureId.lx_equip_feature_id_OS_Version_Number, "Version du système d'exploitation"),
    lx_feature_txt_fr_Subnet_Controller_Algorithm_Exceptions(EquipFeatureId.lx_equip_feature_id_Subnet_Controller_Algorithm_Exceptions, "Exceptions d'algorithme du contrôleur de sous-réseau"),
    lx_feature_txt_fr_Zoning_Setup_Parameter_List(EquipFeatureId.lx_equip_feature_id_Zoning_Setup_Parameter_List, "Liste des paramètres de configuration du zonage"),
    lx_feature_txt_fr_Status_and_Diagnostic_Message_IDs(EquipFeatureId.lx_equip_feature_id_Status_and_Diagnostic_Message_IDs, "ID des messages d'état et de diagnostic"),
    lx_feature_txt_fr_Manifest_Variable_Numbers(EquipFeatureId.lx_equip_feature_id_Manifest_Variable_Numbers, "Numéros des variables du manifeste"),
    lx_feature_txt_fr_User_Parameter_Numbers(EquipFeatureId.lx_equip_feature_id_User_Parameter_Numbers, "Numéros des paramètres utilisateur"),
    lx_feature_txt_fr_NonCommunicating_Parameter_Numbers(EquipFeatureId.lx_equip_feature_id_NonCommunicating_Parameter_Numbers, "Numéros des paramètres non communicants"),
    lx_feature_txt_fr_Manifest_Parameter_Numbers(EquipFeatureId.lx_equip_feature_id_Manifest_Parameter_Numbers, "Numéros des paramètres du manifeste"),
    lx_feature_txt_fr_All_Parameter_Numbers(EquipFeatureId.lx_equip_feature_id_All_Parameter_Numbers, "Numéros de tous les paramètres"),
    lx_feature_txt_fr_OEM_Feature_Numbers(EquipFeatureId.lx_equip_feature_id_OEM_Feature_Numbers, "Numéros des fonctions OEM"),
    lx_feature_txt_fr_Replacement_Feature_Numbers(EquipFeatureId.lx_equip_feature_id_Replacement_Feature_Numbers, "Numéros des fonctions de remplacement"),
    lx_feature_txt_fr_Manifest_Feature_Numbers(EquipFeatureId.lx_equip_feature_id_Manifest_Feature_Numbers, "Numéros des fonctions du manifeste"),
    lx_feature_txt_fr_All_Feature_Numbers(EquipFeatureId.lx_equip_feature_id_All_Feature_Numbers, "Numéros de toutes les fonctions"),
    lx_feature_txt_fr_Microcontroller_Part_Number(EquipFeatureId.lx_equip_feature_id_Microcontroller_Part_Number, "Numéro de pièce du microcontrôleur"),
    lx_feature_txt_fr_Application_Code_Memory_Size(EquipFeatureId.lx_equip_feature_id_Application_Code_Memory_Size, "Taille mémoire du code d'application"),
    lx_feature_txt_fr_Compatible_Devices_List(EquipFeatureId.lx_equip_feature_id_Compatible_Devices_List, "Liste des appareils compatibles"),
    /**
     * The last constant and the semicolon that closes the list. New constants go above it, at the
     * same position as in EnglishFeatureName.
     */
    lx_feature_txt_fr_Suppress_Device_Parameter_List(EquipFeatureId.lx_equip_feature_id_Suppress_Device_Parameter_List, "Liste des paramètres d'appareil masqués");

    /**
     * Assigned once by the constructor and read only by getId. The enum never exposes the
     * EquipFeatureId itself.
     */
    private EquipFeatureId featureId;
    /**
     * The French display string as written in the constant list. getName returns it unchanged.
     */
    private String         name;

    /**
     * Runs once for each listed constant, during class initialization. An enum constructor cannot
     * be called from anywhere else, so the pairs are fixed.
     */
    private FrenchFeatureName(EquipFeatureId featureId, String name)
    {
        this.featureId = featureId;
        this.name = name;
    }

    /**
     * Returns the numeric feature id, the form a feature's fid takes.
     */
    public Integer getId()
    {
        // Delegates to EquipFeatureId.getFeatureId, the same source EnglishFeatureName uses, so
        // the English and French constants for one feature always report the same number. Compare
        // the Integer result with equals rather than ==.
        return featureId.getFeatureId();
    }

    public String getName()
    {
        // Returns the French literal for this constant. It is never null, because each constant
        // passes a string literal.
        return name;
    }
}
