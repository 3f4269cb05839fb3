/*
 * Gives each equipment feature id its Spanish display name. A constant binds an EquipFeatureId to
 * a string; getId reduces that binding to the numeric fid through EquipFeatureId.getFeatureId, and
 * getName returns the string. A lookup compares a feature's fid with getId over values() and, on a
 * hit, uses getName in place of the device's own text. A feature whose id has no entry here keeps
 * its untranslated name. The pairs are fixed when the enum loads, since the constructor is the
 * only writer of the two fields.
 */
package com.daltatix.commoncode.java.deviceparam;

/**
 * Spanish display names of equipment and device features, one constant per EquipFeatureId
 * except the two RSBUS constants, whose ids 1 and 2 belong to the stage counts.
 * FeatureParser and DeviceFeatureParser scan values() for a feature's fid and fall back to the
 * name the device sends when no constant matches.
 */
public enum SpanishFeatureName
{
    /**
     * Matching uses only the fid from each EquipFeatureId. Entry order therefore affects the order
     * of values() but not which feature a name lands on, provided no two entries share an id.
     */
    lx_feature_txt_sp_Number_of_Heating_Stages(EquipFeatureId.lx_equip_feature_id_Number_of_Heating_Stages, "Número de etapas de calefacción"),
    lx_feature_txt_sp_Number_of_Cooling_Stages(EquipFeatureId.lx_equip_feature_id_Number_of_Cooling_Stages, "Número de etapas de enfriamiento"),
    /**
     * Heating and cooling are separate ids with parallel wording, calefacción and enfriamiento.
     * Keep that pairing when adding a stage-related entry so both sides read alike.
     */
    lx_feature_txt_sp_Heating_Capacity_by_Stage(EquipFeatureId.lx_equip_feature_id_Heating_Capacity_by_Stage, "Capacidad de calefacción por etapa"),
    lx_feature_txt_sp_Cooling_Capacity_by_Stage(EquipFeatureId.lx_equip_feature_id_Cooling_Capacity_by_Stage, "Capacidad de enfriamiento por etapa"),
    lx_feature_txt_sp_Unit_Nominal_Capacity(EquipFeatureId.lx_equip_feature_id_Unit_Nominal_Capacity, "Capacidad nominal de la unidad"),
    /**
     * Unit and Control entries are separate ids with separate texts, de la unidad versus del
     * control. A device reporting both gets two distinct labels.
     */
    lx_feature_txt_sp_Unit_Model_Number(EquipFeatureId.lx_equip_feature_id_Unit_Model_Number, "Número de modelo de la unidad"),
    lx_feature_txt_sp_Unit_Serial_Number(EquipFeatureId.lx_equip_feature_id_Unit_Serial_Number, "Número de serie de la unidad"),
    lx_feature_txt_sp_Control_Model_Number(EquipFeatureId.lx_equip_feature_id_Control_Model_Number, "Número de modelo del control"),
    lx_feature_txt_sp_Control_Serial_Number(EquipFeatureId.lx_equip_feature_id_Control_Serial_Number, "Número de serie del control"),
    /**
     * The control's hardware and software revisions, the protocol revision below, and the later
     * Required_Protocol_Revision and Software_Revision entries are all different ids. Each maps to
     * its own wording, even where the English names overlap.
     */
    lx_feature_txt_sp_Control_Hardware_Revision(EquipFeatureId.lx_equip_feature_id_Control_Hardware_Revision, "Revisión de hardware del control"),
    lx_feature_txt_sp_Control_Software_Revision(EquipFeatureId.lx_equip_feature_id_Control_Software_Revision, "Revisión de software del control"),
    lx_feature_txt_sp_Protocol_Revision_Number(EquipFeatureId.lx_equip_feature_id_Protocol_Revision_Number, "Número de revisión del protocolo"),
    lx_feature_txt_sp_Device_Product_Level(EquipFeatureId.lx_equip_feature_id_Device_Product_Level, "Nivel de producto del dispositivo"),
    lx_feature_txt_sp_Language_Support(EquipFeatureId.lx_equip_feature_id_Language_Support, "Idiomas compatibles"),
    lx_feature_txt_sp_Equipment_Type_Name(EquipFeatureId.lx_equip_feature_id_Equipment_Type_Name, "Nombre del tipo de equipo"),
    /**
     * The four power-consumption entries split on supply, 24 VAC (written VCA in the text) versus
     * line voltage, and on peak versus average. Avg is only a spelling in one constant name; the
     * text still spells out promedio.
     */
    lx_feature_txt_sp_24VAC_Peak_Power_Consumption(EquipFeatureId.lx_equip_feature_id_24VAC_Peak_Power_Consumption, "Consumo máximo de 24 VCA"),
    lx_feature_txt_sp_24VAC_Average_Power_Consumption(EquipFeatureId.lx_equip_feature_id_24VAC_Average_Power_Consumption, "Consumo promedio de 24 VCA"),
    lx_feature_txt_sp_Line_Voltage_Peak_Power_Consumption(EquipFeatureId.lx_equip_feature_id_Line_Voltage_Peak_Power_Consumption, "Consumo máximo a tensión de línea"),
    lx_feature_txt_sp_Line_Voltage_Avg_Power_Consumption(EquipFeatureId.lx_equip_feature_id_Line_Voltage_Avg_Power_Consumption, "Consumo promedio a tensión de línea"),
    /**
     * Comfort Sensor is left in English inside the Spanish text, as it is in the French labels.
     */
    lx_feature_txt_sp_Comfort_Sensor_ID(EquipFeatureId.lx_equip_feature_id_Comfort_Sensor_ID, "ID del Comfort Sensor"),
    /**
     * This entry and the other sensor entries shorten temperature to temp. in the text. getName
     * returns exactly this literal, so any abbreviation is what gets shown.
     */
    lx_feature_txt_sp_Pre_Coil_Discharge_Air_Temp_Sensor(EquipFeatureId.lx_equip_feature_id_Pre_Coil_Discharge_Air_Temp_Sensor, "Sensor temp. aire de descarga pre-serpentín"),
    lx_feature_txt_sp_Indoor_Blower_CFM_Speeds(EquipFeatureId.lx_equip_feature_id_Indoor_Blower_CFM_Speeds, "Velocidades CFM del ventilador interior"),
    lx_feature_txt_sp_Indoor_Blower_CFM_Range(EquipFeatureId.lx_equip_feature_id_Indoor_Blower_CFM_Range, "Rango CFM del ventilador interior"),
    lx_feature_txt_sp_Discharge_Air_Temp_Sensor(EquipFeatureId.lx_equip_feature_id_Discharge_Air_Temp_Sensor, "Sensor temp. aire de descarga"),
    lx_feature_txt_sp_Outdoor_Air_Temp_Sensor(EquipFeatureId.lx_equip_feature_id_Outdoor_Air_Temp_Sensor, "Sensor temp. aire exterior"),
    lx_feature_txt_sp_Factory_Installed_Transformer(EquipFeatureId.lx_equip_feature_id_Factory_Installed_Transformer, "Transformador instalado de fábrica"),
    lx_feature_txt_sp_Cynebex_Server_URL(EquipFeatureId.lx_equip_feature_id_Cynebex_Server_URL, "URL del servidor Cynebex"),
    lx_feature_txt_sp_Cynebex_System_Account_Number(EquipFeatureId.lx_equip_feature_id_Cynebex_System_Account_Number, "Número de cuenta del sistema Cynebex"),
    /**
     * SSID here, and RSSI and CFM nearby, stay as technical acronyms within the Spanish text.
     */
    lx_feature_txt_sp_Adhoc_Connection_Default_SSID(EquipFeatureId.lx_equip_feature_id_Adhoc_Connection_Default_SSID, "SSID predeterminado de la conexión ad hoc"),
    lx_feature_txt_sp_Required_Protocol_Revision(EquipFeatureId.lx_equip_feature_id_Required_Protocol_Revision, "Revisión de protocolo requerida"),
    lx_feature_txt_sp_RSSI(EquipFeatureId.lx_equip_feature_id_RSSI, "RSSI"),
    lx_feature_txt_sp_Outdoor_Fan_RPM_profile(EquipFeatureId.lx_equip_feature_id_Outdoor_Fan_RPM_profile, "Perfil de RPM del ventilador exterior"),
    /**
     * OD in the constant names becomes exterior in the text, as in the outdoor sensor and fan
     * entries.
     */
    lx_feature_txt_sp_OD_Inverter_FW_Revision(EquipFeatureId.lx_equip_feature_id_OD_Inverter_FW_Revision, "Revisión de firmware del inversor exterior"),
    lx_feature_txt_sp_OD_Inverter_Model_Number(EquipFeatureId.lx_equip_feature_id_OD_Inverter_Model_Number, "Número de modelo del inversor exterior"),
    /**
     * The zoning group covers the maximum zone count, damper types and positions, and then eight
     * zone temperature sensors. Each sensor number from 1 to 8 is its own entry with its own id.
     */
    lx_feature_txt_sp_Max_Number_of_Zones(EquipFeatureId.lx_equip_feature_id_Max_Number_of_Zones, "Número máx. de zonas"),
    lx_feature_txt_sp_Supported_Damper_Types(EquipFeatureId.lx_equip_feature_id_Supported_Damper_Types, "Tipos de compuertas compatibles"),
    lx_feature_txt_sp_Number_of_Damper_Positions(EquipFeatureId.lx_equip_feature_id_Number_of_Damper_Positions, "Número de posiciones de compuerta"),
    lx_feature_txt_sp_Zone_Temp_Sensor_1(EquipFeatureId.lx_equip_feature_id_Zone_Temp_Sensor_1, "Sensor temp. zona 1"),
    lx_feature_txt_sp_Zone_Temp_Sensor_2(EquipFeatureId.lx_equip_feature_id_Zone_Temp_Sensor_2, "Sensor temp. zona 2"),
    lx_feature_txt_sp_Zone_Temp_Sensor_3(EquipFeatureId.lx_equip_feature_id_Zone_Temp_Sensor_3, "Sensor temp. zona 3"),
    lx_feature_txt_sp_Zone_Temp_Sensor_4(EquipFeatureId.lx_equip_feature_id_Zone_Temp_Sensor_4, "Sensor temp. zona 4"),
    lx_feature_txt_sp_Zone_Temp_Sensor_5(EquipFeatureId.lx_equip_feature_id_Zone_Temp_Sensor_5, "Sensor temp. zona 5"),
    lx_feature_txt_sp_Zone_Temp_Sensor_6(EquipFeatureId.lx_equip_feature_id_Zone_Temp_Sensor_6, "Sensor temp. zona 6"),
    lx_feature_txt_sp_Zone_Temp_Sensor_7(EquipFeatureId.lx_equip_feature_id_Zone_Temp_Sensor_7, "Sensor temp. zona 7"),
    lx_feature_txt_sp_Zone_Temp_Sensor_8(EquipFeatureId.lx_equip_feature_id_Zone_Temp_Sensor_8, "Sensor temp. zona 8"),
    lx_feature_txt_sp_Operating_Temperature_Limits(EquipFeatureId.lx_equip_feature_id_Operating_Temperature_Limits, "Límites de temperatura de funcionamiento"),
    /**
     * Thirty diagnostic-field entries follow, numbered 1 to 30 in both the constant name and the
     * text. The number in the text is literal, not computed from the fid, so a new field needs its
     * own constant with the matching number written in.
     */
    lx_feature_txt_sp_Diagnostic_Field_1(EquipFeatureId.lx_equip_feature_id_Diagnostic_Field_1, "Campo de diagnóstico 1"),
    lx_feature_txt_sp_Diagnostic_Field_2(EquipFeatureId.lx_equip_feature_id_Diagnostic_Field_2, "Campo de diagnóstico 2"),
    lx_feature_txt_sp_Diagnostic_Field_3(EquipFeatureId.lx_equip_feature_id_Diagnostic_Field_3, "Campo de diagnóstico 3"),
    lx_feature_txt_sp_Diagnostic_Field_4(EquipFeatureId.lx_equip_feature_id_Diagnostic_Field_4, "Campo de diagnóstico 4"),
    lx_feature_txt_sp_Diagnostic_Field_5(EquipFeatureId.lx_equip_feature_id_Diagnostic_Field_5, "Campo de diagnóstico 5"),
    lx_feature_txt_sp_Diagnostic_Field_6(EquipFeatureId.lx_equip_feature_id_Diagnostic_Field_6, "Campo de diagnóstico 6"),
    lx_feature_txt_sp_Diagnostic_Field_7(EquipFeatureId.lx_equip_feature_id_Diagnostic_Field_7, "Campo de diagnóstico 7"),
    lx_feature_txt_sp_Diagnostic_Field_8(EquipFeatureId.lx_equip_feature_id_Diagnostic_Field_8, "Campo de diagnóstico 8"),
    lx_feature_txt_sp_Diagnostic_Field_9(EquipFeatureId.lx_equip_feature_id_Diagnostic_Field_9, "Campo de diagnóstico 9"),
    lx_feature_txt_sp_Diagnostic_Field_10(EquipFeatureId.lx_equip_feature_id_Diagnostic_Field_10, "Campo de diagnóstico 10"),
    lx_feature_txt_sp_Diagnostic_Field_11(EquipFeatureId.lx_equip_feature_id_Diagnostic_Field_11, "Campo de diagnóstico 11"),
    lx_feature_txt_sp_Diagnostic_Field_12(EquipFeatureId.lx_equip_feature_id_Diagnostic_Field_12, "Campo de diagnóstico 12"),
    lx_feature_txt_sp_Diagnostic_Field_13(EquipFeatureId.lx_equip_feature_id_Diagnostic_Field_13, "Campo de diagnóstico 13"),
    lx_feature_txt_sp_Diagnostic_Field_14(EquipFeatureId.lx_equip_feature_id_Diagnostic_Field_14, "Campo de diagnóstico 14"),
    lx_feature_txt_sp_Diagnostic_Field_15(EquipFeatureId.lx_equip_feature_id_Diagnostic_Field_15, "Campo de diagnóstico 15"),
    lx_feature_txt_sp_Diagnostic_Field_16(EquipFeatureId.lx_equip_feature_id_Diagnostic_Field_16, "Campo de diagnóstico 16"),
    lx_feature_txt_sp_Diagnostic_Field_17(EquipFeatureId.lx_equip_feature_id_Diagnostic_Field_17, "Campo de diagnóstico 17"),
    lx_feature_txt_sp_Diagnostic_Field_18(EquipFeatureId.lx_equip_feature_id_Diagnostic_Field_18, "Campo de diagnóstico 18"),
    lx_feature_txt_sp_Diagnostic_Field_19(EquipFeatureId.lx_equip_feature_id_Diagnostic_Field_19, "Campo de diagnóstico 19"),
    lx_feature_txt_sp_Diagnostic_Field_20(EquipFeatureId.lx_equip_feature_id_Diagnostic_Field_20, "Campo de diagnóstico 20"),
    lx_feature_txt_sp_Diagnostic_Field_21(EquipFeatureId.lx_equip_feature_id_Diagnostic_Field_21, "Campo de diagnóstico 21"),
    lx_feature_txt_sp_Diagnostic_Field_22(EquipFeatureId.lx_equip_feature_id_Diagnostic_Field_22, "Campo de diagnóstico 22"),
    lx_feature_txt_sp_Diagnostic_Field_23(EquipFeatureId.lx_equip_feature_id_Diagnostic_Field_23, "Campo de diagnóstico 23"),
    lx_feature_txt_sp_Diagnostic_Field_24(EquipFeatureId.lx_equip_feature_id_Diagnostic_Field_24, "Campo de diagnóstico 24"),
    lx_feature_txt_sp_Diagnostic_Field_25(EquipFeatureId.lx_equip_feature_id_Diagnostic_Field_25, "Campo de diagnóstico 25"),
    lx_feature_txt_sp_Diagnostic_Field_26(EquipFeatureId.lx_equip_feature_id_Diagnostic_Field_26, "Campo de diagnóstico 26"),
    lx_feature_txt_sp_Diagnostic_Field_27(EquipFeatureId.lx_equip_feature_id_Diagnostic_Field_27, "Campo de diagnóstico 27"),
    lx_feature_txt_sp_Diagnostic_Field_28(EquipFeatureId.lx_equip_feature_id_Diagnostic_Field_28, "Campo de diagnóstico 28"),
    lx_feature_txt_sp_Diagnostic_Field_29(EquipFeatureId.lx_equip_feature_id_Diagnostic_Field_29, "Campo de diagnóstico 29"),
    lx_feature_txt_sp_Diagnostic_Field_30(EquipFeatureId.lx_equip_feature_id_Diagnostic_Field_30, "Campo de diagnóstico 30"),
    /**
     * Unit_Code, HSI_Calibration and Vcc_Calibration keep their acronyms or short forms unchanged
     * in the text.
     */
    lx_feature_txt_sp_Unit_Code(EquipFeatureId.lx_equip_feature_id_Unit_Code, "Código de la unidad"),
    lx_feature_txt_sp_HSI_Calibration(EquipFeatureId.lx_equip_feature_id_HSI_Calibration, "Calibración HSI"),
    lx_feature_txt_sp_Subnet_Controller_Algorithms(EquipFeatureId.lx_equip_feature_id_Subnet_Controller_Algorithms, "Algoritmos del controlador de subred"),
    lx_feature_txt_sp_Vcc_Calibration(EquipFeatureId.lx_equip_feature_id_Vcc_Calibration, "Calibración Vcc"),
    lx_feature_txt_sp_Software_Revision(EquipFeatureId.lx_equip_feature_id_Software_Revision, "Revisión de software"),
    lx_feature_txt_sp_Product_Type(EquipFeatureId.lx_equip_feature_id_Product_Type, "Tipo de producto"),
    /**
     * The OS abbreviation is spelled out as sistema operativo in the text.
     */
    lx_feature_txt_sp_OS_Version_Number(EquipFeatureId.lx_equip_feature_id_OS_Version_Number, "Versión del sistema operativo"),
    lx_feature_txt_sp_Subnet_Controller_Algorithm_Exceptions(EquipFeatureId.lx_equip_feature_id_Subnet_Controller_Algorithm_Exceptions, "Excepciones de algoritmo del controlador de subred"),
    lx_feature_txt_sp_Zoning_Setup_Parameter_List(EquipFeatureId.lx_equip_feature_id_Zoning_Setup_Parameter_List, "Lista de parámetros de configuración de zonificación"),
    /**
     * From here on, the entries name lists of numbers: message ids, variable numbers, parameter
     * numbers and feature numbers. Only the feature's name is localized; this enum never reads or
     * alters the list contents.
     */
    lx_feature_txt_sp_Status_and_Diagnostic_Message_IDs(EquipFeatureId.lx_equip_feature_id_Status_and_Diagnostic_Message_IDs, "ID de mensajes de estado y diagnóstico"),
    lx_feature_txt_sp_Manifest_Variable_Numbers(EquipFeatureId.lx_equip_feature_id_Manifest_Variable_Numbers, "Números de variables del manifiesto"),
    lx_feature_txt_sp_User_Parameter_Numbers(EquipFeatureId.lx_equip_feature_id_User_Parameter_Numbers, "Números de parámetros de usuario"),
    lx_feature_txt_sp_NonCommunicating_Parameter_Numbers(EquipFeatureId.lx_equip_feature_id_NonCommunicating_Parameter_Numbers, "Números de parámetros no comunicantes"),
    lx_feature_txt_sp_Manifest_Parameter_Numbers(EquipFeatureId.lx_equip_feature_id_Manifest_Parameter_Numbers, "Números de parámetros del manifiesto"),
    lx_feature_txt_sp_All_Parameter_Numbers(EquipFeatureId.lx_equip_feature_id_All_Parameter_Numbers, "Números de todos los parámetros"),
    lx_feature_txt_sp_OEM_Feature_Numbers(EquipFeatureId.lx_equip_feature_id_OEM_Feature_Numbers, "Números de funciones OEM"),
    lx_feature_txt_sp_Replacement_Feature_Numbers(EquipFeatureId.lx_equip_feature_id_Replacement_Feature_Numbers, "Números de funciones de reemplazo"),
    lx_feature_txt_sp_Manifest_Feature_Numbers(EquipFeatureId.lx_equip_feature_id_Manifest_Feature_Numbers, "Números de funciones del manifiesto"),
    lx_feature_txt_sp_All_Feature_Numbers(EquipFeatureId.lx_equip_feature_id_All_Feature_Numbers, "Números de todas las funciones"),
    lx_feature_txt_sp_Microcontroller_Part_Number(EquipFeatureId.lx_equip_feature_id_Microcontroller_Part_Number, "Número de pieza del microcontrolador"),
    lx_feature_txt_sp_Application_Code_Memory_Size(EquipFeatureId.lx_equip_feature_id_Application_Code_Memory_Size, "Tamaño de memoria del código de aplicación"),
    lx_feature_txt_sp_Compatible_Devices_List(EquipFeatureId.lx_equip_feature_id_Compatible_Devices_List, "Lista de dispositivos compatibles"),
    /**
     * The last constant ends with the semicolon that precedes the fields. An entry added after it
     * needs a comma here, with the semicolon moved to the new last line.
     */
    lx_feature_txt_sp_Suppress_Device_Parameter_List(EquipFeatureId.lx_equip_feature_id_Suppress_Device_Parameter_List, "Lista de parámetros de dispositivo suprimidos");

    /**
     * Not final, but only the constructor assigns it and no setter exists, so each constant's pair
     * stays the same for the life of the class.
     */
    private EquipFeatureId featureId;
    /**
     * This field is separate from the enum's built-in name(), which still returns the constant
     * identifier, such as lx_feature_txt_sp_RSSI. getName returns this Spanish text instead.
     */
    private String         name;

    /**
     * Takes the pair as given without checks. A null EquipFeatureId would fail only later, when
     * getId dereferences it.
     */
    private SpanishFeatureName(EquipFeatureId featureId, String name)
    {
        this.featureId = featureId;
        this.name = name;
    }

    /**
     * Returns the numeric feature id, the form a feature's fid takes.
     */
    public Integer getId()
    {
        // Boxes whatever getFeatureId returns into an Integer. Callers matching fids should
        // compare with equals, because == on boxed Integers outside the small cached range
        // compares references.
        return featureId.getFeatureId();
    }

    public String getName()
    {
        // Returns the stored literal. Every constant above passes a non-null string, so the result
        // is never null.
        return name;
    }
}
