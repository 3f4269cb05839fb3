/*
 * Holds fixed lookup tables and helpers that turn raw equipment data into application values.
 * Static blocks fill three public maps once, at class load: integer equipment codes to message
 * ids, integer codes to DeviceType, and format keys to FeatureFormat. To resolve the system model,
 * the helpers find the first SYSTEM entry in an equipment list, read its product type feature and,
 * for the S30_v1 code only, its control model number feature. Every model lookup falls back to
 * ModelCode.S30_v1 rather than returning null. The other helpers check whether the equipment list
 * contains a given device type and pick display names and localized labels.
 */
package com.daltatix.commoncode.java.deviceparam;

import com.cynebex.ic3.mobile.model.LXRoot;
import com.cynebex.ic3.mobile.model.LXRsbusEquipment;
import com.cynebex.ic3.mobile.model.LXRsbusEquipments;
import com.cynebex.ic3.mobile.model.LXRsbusFeature;
import com.cynebex.ic3.mobile.model.LXSystemConfig;
import com.cynebex.ic3.mobile.model.LXSystemOptions;
import com.daltatix.commoncode.java.help.DisplayText;
import com.daltatix.commoncode.java.help.MessageId;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class EquipmentMapper {
    private static final String TAG = EquipmentMapper.class.getSimpleName();

    /**
     * Keyed by DeviceType.value. ZONING_B and UNKNOWN have no entry, so lookups for them, and for
     * any other unlisted code, give null.
     */
    public static Map<Integer, MessageId> messageIds = new HashMap<>();
    /**
     * Reverse lookup from integer code to DeviceType, read only through equipTypeFromCode. INVALID
     * is not a key, so it comes only from that method's fallback.
     */
    public static Map<Integer, DeviceType> equipmentTypes = new HashMap<>();
    /**
     * Keys are matched as exact, case-sensitive strings, and a key not listed here gives null from
     * get.
     */
    public static Map<String, FeatureFormat> dataTypesByKey = new HashMap<>();

    static {
        messageIds.put(DeviceType.SYSTEM.value, MessageId.MSG_ID_1248);
        messageIds.put(DeviceType.FURNACE.value, MessageId.MSG_ID_1439);
        messageIds.put(DeviceType.AIR_HANDLER.value, MessageId.MSG_ID_1440);
        messageIds.put(DeviceType.PURE_AIR.value, MessageId.MSG_ID_2403);
        messageIds.put(DeviceType.AIR_CONDITIONER.value, MessageId.MSG_ID_1441);
        messageIds.put(DeviceType.HEAT_PUMP.value, MessageId.MSG_ID_1442);
        messageIds.put(DeviceType.ZONING_A.value, MessageId.MSG_ID_1530);
        messageIds.put(DeviceType.THERMOSTAT.value, MessageId.MSG_ID_1534);
        messageIds.put(DeviceType.BASE.value, MessageId.MSG_ID_1532);
        messageIds.put(DeviceType.WIFI.value, MessageId.MSG_ID_1533);
        messageIds.put(DeviceType.COMFORT_SENSOR.value, MessageId.MSG_ID_1534);
    }

    /**
     * Returns null for a null code or for any code without an entry, so callers must handle a
     * missing message id.
     */
    public static MessageId getMessageId(Integer equipType) {
        return messageIds.get(equipType);
    }

    static {
        equipmentTypes.put(DeviceType.SYSTEM.value, DeviceType.SYSTEM);
        equipmentTypes.put(DeviceType.FURNACE.value, DeviceType.FURNACE);
        equipmentTypes.put(DeviceType.AIR_HANDLER.value, DeviceType.AIR_HANDLER);
        equipmentTypes.put(DeviceType.PURE_AIR.value, DeviceType.PURE_AIR);
        equipmentTypes.put(DeviceType.AIR_CONDITIONER.value, DeviceType.AIR_CONDITIONER);
        equipmentTypes.put(DeviceType.HEAT_PUMP.value, DeviceType.HEAT_PUMP);
        equipmentTypes.put(DeviceType.ZONING_A.value, DeviceType.ZONING_A);
        equipmentTypes.put(DeviceType.ZONING_B.value, DeviceType.ZONING_B);
        equipmentTypes.put(DeviceType.THERMOSTAT.value, DeviceType.THERMOSTAT);
        equipmentTypes.put(DeviceType.BASE.value, DeviceType.BASE);
        equipmentTypes.put(DeviceType.WIFI.value, DeviceType.WIFI);
        equipmentTypes.put(DeviceType.UNKNOWN.value, DeviceType.UNKNOWN);
    }

    static {
        dataTypesByKey.put("nts", FeatureFormat.NTS);
        dataTypesByKey.put("bool8", FeatureFormat.BOOL8);
        dataTypesByKey.put("enum", FeatureFormat.ENUM);
        dataTypesByKey.put("int8", FeatureFormat.INT8);
        dataTypesByKey.put("0p5", FeatureFormat.PERCENT);
        dataTypesByKey.put("tid", FeatureFormat.TEXTID);
        dataTypesByKey.put("u16q4", FeatureFormat.U16Q4);
        dataTypesByKey.put("16q4", FeatureFormat.S16Q4);
        dataTypesByKey.put("u16q8", FeatureFormat.U16Q8);
        dataTypesByKey.put("uint16", FeatureFormat.UINT16);
        dataTypesByKey.put("uint4", FeatureFormat.UINT4);
        dataTypesByKey.put("uint8", FeatureFormat.UINT8);
        dataTypesByKey.put("0_5", FeatureFormat.PERCENT0_5);
    }

    /**
     * Takes the first value of the feature and keeps only the text before the first '-', so
     * "P-7-2" becomes "P". That prefix is compared with two fixed codes. A null feature, an empty
     * value list, a null value or any other prefix all give S30_v1.
     */
    private static ModelCode productTypeFromFeature(LXRsbusFeature feature) {
        String value = null;

        if ((feature != null)
            && (feature.getValues() != null)
            && (feature.getValues().size() > 0)
            && (feature.getValues().get(0) != null)) {
            value = feature.getValues().get(0).getValue();
        }

        if ((value != null) && (value.indexOf("-") > -1)) {
            value = value.substring(0, value.indexOf("-"));
        }

        if (value != null && value.equals("104329")) {
            return ModelCode.S30_v1;
        } else if (value != null && value.equals("105081")) {
            return ModelCode.S30_v2;
        }

        return ModelCode.S30_v1;        // Fail safe.
    }

    /**
     * Null options, or options without a product type, give S30_v1 without a lookup. Otherwise the
     * code string is resolved by productTypeFromCode.
     */
    public static ModelCode productTypeFromOptions(LXSystemOptions options) {
        ModelCode modelCode = ModelCode.S30_v1;

        if ((options != null) && (options.getProductType() != null)) {
            modelCode = productTypeFromCode(options.getProductType());
        }

        return modelCode;
    }

    /**
     * Scans ModelCode.values() in declaration order and returns the first constant whose code
     * equals the string exactly. A null or unknown code also returns S30_v1, so callers cannot
     * tell an unknown code from a real S30_v1.
     */
    public static ModelCode productTypeFromCode(String code) {
        if (code != null) {
            ModelCode[] models = ModelCode.values();

            for (ModelCode model : models) {
                if (code.equals(model.getCode())) {
                    return model;
                }
            }
        }

        return ModelCode.S30_v1;
    }

    /**
     * Returns true at the first entry whose equipment type equals the requested device type's
     * value. A null root, a missing wrapper or an empty list gives false, and null items or items
     * without a type are skipped. Each of these cases prints a message to standard output.
     */
    public static Boolean hasEquipmentType(LXRoot root, DeviceType deviceType)
    {
        if (root == null)
        {
            System.out.println("Invalid root or equipment list");
            return false;
        }

        LXRsbusEquipments.LXRsbusEquipmentsWrapper equipments = root.getEquipments();
        if (equipments == null)
        {
            System.out.println("Invalid root or equipment list");
            return false;
        }

        ArrayList<LXRsbusEquipments> equipmentsList = equipments.getEquipments();
        if ((equipmentsList == null) || (equipmentsList.size() == 0))
        {
            System.out.println("Invalid or empty equipment array");
            return false;
        }

        for (LXRsbusEquipments equipmentItem : equipmentsList)
        {
            if (equipmentItem == null)
            {
                System.out.println("Skipping invalid item in equipment array");
                continue;
            }

            LXRsbusEquipment equipment = equipmentItem.getEquipment();

            if ((equipment == null) || (equipment.getEquipType() == null))
            {
                System.out.println("Skipping invalid equipment node or equipment type");
                continue;
            }

            Integer equipType = equipment.getEquipType();
            // Compares with equals rather than ==, because == on boxed Integers compares identity
            // and fails outside the small cached range.
            if (deviceType.getValue().equals(equipType))
            {
                return true;
            }
        }

        return false;
    }

    /**
     * Wraps the list in a fresh root so that the null and empty handling in hasEquipmentType
     * applies unchanged. A null wrapper gives false.
     */
    public static Boolean hasPureAir(LXRsbusEquipments.LXRsbusEquipmentsWrapper equipments)
    {
        LXRoot root = new LXRoot();
        root.setEquipments(equipments);
        return hasEquipmentType(root, DeviceType.PURE_AIR);
    }

    /**
     * Only ZONING_A counts, so a list holding only ZONING_B entries returns false. Each code
     * passes through equipTypeFromCode first, so an unlisted code becomes INVALID and can never
     * match.
     */
    public static Boolean isZoningAvailable(ArrayList<LXRsbusEquipments> equipmentsList)
    {
        if (equipmentsList == null)
            return false;

        LXRsbusEquipment equipment = null;
        for (int i = 0; i < equipmentsList.size(); i++)
        {
            if (equipmentsList.get(i) != null)
                equipment = equipmentsList.get(i).getEquipment();
            if (equipment != null)
            {
                Integer equipType = equipment.getEquipType();
                if (equipType != null)
                {
                    Integer equipCode = equipTypeFromCode(equipType).getValue();
                    try
                    {
                        if (DeviceType.ZONING_A.value.equals(equipCode))
                            return true;
                    }
                    catch (Exception e)
                    {
                        System.out.println("LXCC_IsZoningAvailable" + e);
                    }
                }
            }
        }
        return false;
    }

    /**
     * Gives an empty string for a null type. Otherwise the result is DisplayText's text for the
     * mapped message id, and that id is null for unmapped codes.
     */
    public static String getEquipmentName(Integer equipType,LXSystemConfig.LXLanguage lang)
    {
        String equipName = "";

        if(equipType != null)
            equipName = DisplayText.getText(EquipmentMapper.getMessageId(equipType), lang);

        return equipName;
    }

    /**
     * Never returns null: a null code or a code missing from equipmentTypes gives INVALID. For
     * example, the ZONING_B code gives ZONING_B, while an unlisted code gives INVALID.
     */
    public static DeviceType equipTypeFromCode(Integer code) {
        DeviceType result = DeviceType.INVALID;

        if (code != null) {
            result = equipmentTypes.get(code);

            if (result == null) {
                result = DeviceType.INVALID;
            }
        }

        return result;
    }

    /**
     * Reads the first value of the system equipment's product type feature. If that value equals
     * the S30_v1 code, the model number feature decides between the two variants. Any other value
     * goes through productTypeFromCode, so an unknown string such as "abc" ends as S30_v1. A
     * missing feature or value also leaves S30_v1.
     */
    public static ModelCode productTypeFromEquipments(ArrayList<LXRsbusEquipments> equipments)
    {
        LXRsbusFeature productType = findProductTypeFeature(equipments);
        String productTypeString = null;
        ModelCode modelCode = ModelCode.S30_v1;

        if ((productType != null) && (productType.getValues() != null) && (productType.getValues().size() > 0)
                && (productType.getValues().get(0) != null)) {
            productTypeString = productType.getValues().get(0).getValue();
        }

        if (productTypeString != null) {
            // For the legacy "S30_v1" code the control model number decides the variant.
            if (productTypeString.equals(ModelCode.S30_v1.getCode())) {
                LXRsbusFeature modelNumber = findModelNumberFeature(equipments);
                modelCode = productTypeFromFeature(modelNumber);
            }
            else {
                modelCode = productTypeFromCode(productTypeString);
            }
        }

        return modelCode;
    }

    /**
     * Scans the label enum of the chosen language for a matching id. No match, or a language other
     * than the three handled here, returns an empty string; there is no fallback to the English
     * labels.
     */
    public static final String getLocalizedLabel(Integer identifier, LXSystemConfig.LXLanguage currentLanguageId){
        String label = "";
        switch(currentLanguageId){
            case LANGUAGEENGLISH:
                for(EnglishLabel englishLabel :EnglishLabel.values()){
                    if(identifier.equals(englishLabel.getId()))
                        return englishLabel.getLabel();
                }
                break;
            case LANGUAGEFRENCH:
                for(FrenchLabel frenchLabel :FrenchLabel.values()){
                    if(identifier.equals(frenchLabel.getId()))
                        return frenchLabel.getLabel();
                }
                break;
            case LANGUAGESPANISH:
                for(SpanishLabel spanishLabel :SpanishLabel.values()){
                    if(identifier.equals(spanishLabel.getId()))
                        return spanishLabel.getLabel();
                }
                break;
        }
        return label;
    }

    public static String getDisplayName(ArrayList<LXRsbusEquipments> equipments)
    {
        ModelCode model = productTypeFromEquipments(equipments);
        // The name is a fixed prefix plus the resolved model code, so an unresolvable system still
        // shows the S30_v1 code.
        String displayName = "iComfort " + model.getCode();

        return displayName;
    }

    /**
     * Returns the first SYSTEM entry in list order. It returns null for a null or empty list, or
     * when no entry has the SYSTEM type.
     */
    private static LXRsbusEquipment findSystemEquipment(ArrayList<LXRsbusEquipments> equipments)
    {
        if ((equipments != null) && (equipments.size() > 0))
        {
            for (int i = 0; i < equipments.size(); i++)
            {
                LXRsbusEquipments eq = equipments.get(i);

                if ((eq != null) && (eq.getEquipment() != null) && (eq.getEquipment().getEquipType() != null) &&
                        eq.getEquipment().getEquipType().equals(DeviceType.SYSTEM.getValue()))
                {
                    return eq.getEquipment();
                }
            }
        }

        return null;
    }

    /**
     * Gives null when there is no system equipment or it has no features container. Otherwise the
     * result is whatever FeatureParser.findFeature returns for the product type id.
     */
    private static LXRsbusFeature findProductTypeFeature(ArrayList<LXRsbusEquipments> equipments)
    {
        LXRsbusFeature feature = null;

        LXRsbusEquipment equipment = findSystemEquipment(equipments);

        if ((equipment != null) && (equipment.getFeatures() != null))
        {
            feature = FeatureParser.findFeature(equipment.getFeatures().getFeatures(),
                    EquipFeatureId.lx_equip_feature_id_Product_Type);
        }

        return feature;
    }

    /**
     * Follows the same steps as findProductTypeFeature but looks up the control model number id.
     * Its result feeds productTypeFromFeature.
     */
    private static LXRsbusFeature findModelNumberFeature(ArrayList<LXRsbusEquipments> equipments) {
        LXRsbusFeature feature = null;

        LXRsbusEquipment equipment = findSystemEquipment(equipments);

        if ((equipment != null) && (equipment.getFeatures() != null)) {
            feature = FeatureParser.findFeature(equipment.getFeatures().getFeatures(),
                    EquipFeatureId.lx_equip_feature_id_Control_Model_Number);
        }

        return feature;
    }

}
