/*
 * Picks the first device of a requested type and turns its raw features into display-ready
 * DeviceFeatureInfo entries. getDeviceFeatures finds the device, and parseFeatures walks a fixed
 * id list, dealer or control, in order. Each matching feature goes to parseFeature, which looks up
 * its format and dispatches to a per-format helper. Each helper reads values through
 * extractValues, resolves a localized name through lookupFeatureName with the device-supplied name
 * as fallback, and sets name, values and fid. Errors are printed to standard output and usually
 * turn a feature into null, which is then left out of the list.
 */
package com.daltatix.commoncode.java.deviceparam;

import com.cynebex.ic3.mobile.model.LXDevice;
import com.cynebex.ic3.mobile.model.LXDeviceFeature;
import com.cynebex.ic3.mobile.model.LXDeviceFeatures;
import com.cynebex.ic3.mobile.model.LXDevices;
import com.cynebex.ic3.mobile.model.LXSystemConfig.LXLanguage;
import com.daltatix.commoncode.java.help.DisplayText;
import com.daltatix.commoncode.java.help.MessageId;

import java.util.ArrayList;

import static com.daltatix.commoncode.java.deviceparam.EquipFeatureId.*;

public class DeviceFeatureParser {

    /**
     * Prefixed to printed messages, with no separator between the tag and the message text.
     */
    private static final String logTag = DeviceFeatureParser.class.getSimpleName();

    /**
     * Returns null only when devices is null. If no device matches, parseFeatures still runs on a
     * null list and returns an empty list.
     */
    public static ArrayList<DeviceFeatureInfo> getDeviceFeatures(ArrayList<LXDevices> devices,
                                                                 DeviceType deviceType,
                                                                 LXLanguage language,
                                                                 AccountType accountType) {

        ArrayList<LXDeviceFeatures> features = null;
        ArrayList<DeviceFeatureInfo> deviceFeatures = null;

        if (devices != null) {
            Integer length = devices.size();
            for (int i = 0; i < length; i++) {
                // A failure on one entry, such as a null device, type or feature container, is
                // printed, and the loop moves on to the next device instead of aborting.
                try {
                    LXDevice device = devices.get(i).getDevice();
                    // Both sides are unboxed with intValue, so numeric equality is compared rather
                    // than Integer identity.
                    if (device.getDeviceType().intValue() == deviceType.getValue().intValue()) {
                        features = device.getFeatures().getFeatures();
                        break;
                    }

                } catch (Exception e) {
                    System.out.println(logTag + "LXCC_GetGUIDeviceFeatureInfo" + e);
                }
            }

            // This runs even when no device matched, so features may still be null here.
            deviceFeatures = parseFeatures(features, language, accountType);
        }

        return deviceFeatures;
    }

    /**
     * The output order follows featureIds, not the order in the device's list. Each id yields at
     * most one entry because of the break after the first match. Ids the device lacks produce
     * nothing.
     */
    private static ArrayList<DeviceFeatureInfo> parseFeatures(ArrayList<LXDeviceFeatures> deviceFeaturesArray,
                                                              LXLanguage language,
                                                              AccountType accountType) {
        ArrayList<DeviceFeatureInfo> postParsedFeatures =  new ArrayList<>();
        Integer i = 0;
        DeviceFeatureInfo guiFeature = null;
        Integer[] featureIds;

        // Dealer accounts use the fixed list from getDealerFeatureIds. Every other account type
        // uses FeatureParser.getControlFeatureIds.
        if (accountType == AccountType.DEALER) {
            featureIds = getDealerFeatureIds();
        } else {
            featureIds = FeatureParser.getControlFeatureIds();
        }

        if (deviceFeaturesArray == null) {
            System.out.println(logTag + "In LXGetGUIDeviceFeatureInfo(), FeaturesArray is null");
        } else {
            Integer count = deviceFeaturesArray.size();
            for (int featureId : featureIds) {
                LXDeviceFeatures features;
                LXDeviceFeature feature;
                for (int j = 0; j < count; j++) {
                    features = deviceFeaturesArray.get(j);
                    if (features != null) {
                        feature = features.getFeature();
                        if (feature != null && feature.getFid() != null) {
                            // The Integer fid is unboxed against the int id, and a null fid is
                            // excluded by the check just above.
                            if (feature.getFid() == featureId) {
                                guiFeature = parseFeature(features.getFeature(), language);
                                // parseFeature returns null for unhandled formats or on
                                // exceptions, and those entries are skipped. An empty, non-null
                                // result from a no-op format is still added.
                                if (guiFeature != null) {
                                    postParsedFeatures.add(guiFeature);
                                }
                                break;
                            }
                        }
                    }
                }
            }
        }
        return postParsedFeatures;
    }

    /**
     * Dispatches on the format's data type. U16Q8, U16Q4, UINT16, PERCENT, UINT8, NTS, TEXTID and
     * BOOL8 fill the result. INT8, S16Q4, PERCENT0_5 and unmatched types return the new object
     * with no name or values and fid 0. ENUM and UINT4 return null. Any exception also returns
     * null.
     */
    private static DeviceFeatureInfo parseFeature(LXDeviceFeature currFeature, LXLanguage language) {

        String format = LXDeviceFeature.LXFormat.getString(currFeature.getFormat());
        DeviceFeatureInfo returnfeature = new DeviceFeatureInfo();

        try {
            // If the format string is not in dataTypesByKey, the lookup returns null, and
            // switching on null throws NullPointerException, which the catch below turns into a
            // null result.
            switch (EquipmentMapper.dataTypesByKey.get(format)) {
                case U16Q8:
                    returnfeature = processQ8Feature(currFeature,returnfeature, language);
                    break;

                case INT8:
                    break;

                case NTS:
                    String featureName = lookupFeatureName(currFeature.getFid(), language);//STRING FEATURE NAME
                    if (!featureName.equals("")) {
                        returnfeature.setName(featureName);
                    } else {
                        returnfeature.setName(currFeature.getName());
                    }

                    // When szValues is null, values is null, and the index below throws. That
                    // exception is caught, and the feature becomes null.
                    String[] values = extractValues(currFeature.getValues(), currFeature.getSzValues());

                    // Format the control software version
                    if (currFeature.getFid().equals(lx_equip_feature_id_Control_Software_Revision.getFeatureId())) {
                        // Only the first value of the software revision is reformatted. For
                        // example, "1.2.34" becomes "01.02.0034"; see formatVersion.
                        values[0] = formatVersion(values[0]);
                    }
                    returnfeature.setValues(values);
                    returnfeature.setFid(currFeature.getFid());
                    break;

                case S16Q4:
                    break;

                case TEXTID: {
                    returnfeature = fillMappedFeature(currFeature, returnfeature, language);
                    break;
                }

                case U16Q4: {
                    // The returned reference is not reassigned because processQ4Feature fills the
                    // same object in place.
                    processQ4Feature(currFeature, returnfeature, language);
                    break;
                }

                case ENUM:
                case UINT4:{
                    System.out.println("LXCCParseFeatureInfo:" + EquipmentMapper.dataTypesByKey.get(format) + "Not Handled");
                    returnfeature = null;
                    break;
                }

                case BOOL8:{
                    returnfeature = processLanguageFeature(currFeature,returnfeature, language);
                    break;
                }

                case UINT16: {
                    returnfeature = appendUnits(currFeature, returnfeature, language);
                    break;
                }
                case PERCENT: {
                    returnfeature = appendUnits(currFeature, returnfeature, language);
                    break;
                }
                case UINT8: {
                    returnfeature = processUint8Feature(currFeature, returnfeature, language);
                    break;
                }

                case PERCENT0_5: {
                    break;
                }

                default:
                    break;
            }
        } catch (Exception e) {
            System.out.println("LXCCParseFeatureInfo: Exception" + e);
            returnfeature = null;
        }

        return returnfeature;
    }

    /**
     * Each raw value is parsed as an integer text id and replaced by its localized label, such as
     * "12" becoming the label for id 12. A non-numeric value throws NumberFormatException, which
     * reaches parseFeature's catch and drops the feature.
     */
    private static DeviceFeatureInfo fillMappedFeature(LXDeviceFeature currFeature, DeviceFeatureInfo returnfeature, LXLanguage language) {
        String[] values = extractValues(currFeature.getValues(), currFeature.getSzValues());
        String featureName = lookupFeatureName(currFeature.getFid(), language);//STRING FEATURE NAME
        if (!featureName.equals("")) {
            returnfeature.setName(featureName);
        } else {
            returnfeature.setName(currFeature.getName());
        }

        String[] mappedValues = new String[values.length];

        for (int i = 0; i < values.length; ++i) {
            mappedValues[i] = EquipmentMapper.getLocalizedLabel(Integer.parseInt(values[i]), language);
        }
        returnfeature.setValues(mappedValues);
        returnfeature.setFid(currFeature.getFid());
        return returnfeature;
    }

    /**
     * The unit is appended directly with no space, so "50" with unit "%" becomes "50%". The values
     * array from extractValues is changed in place.
     */
    private static DeviceFeatureInfo appendUnits(LXDeviceFeature currFeature, DeviceFeatureInfo feature, LXLanguage language) {
        String[] values = extractValues(currFeature.getValues(), currFeature.getSzValues());

        for (int i = 0; i < values.length; i++) {
            values[i] = values[i] + currFeature.getUnit();
        }

        String featureName = lookupFeatureName(currFeature.getFid(), language); //STRING FEATURE NAME
        if (!featureName.equals("")) {
            feature.setName(featureName);
        } else {
            feature.setName(currFeature.getName());
        }

        feature.setValues(values);
        feature.setFid(currFeature.getFid());
        return feature;
    }

    /**
     * Protocol revision and product level are joined with dots; for example, {"3","1","2"} becomes
     * "3.1.2". Other UINT8 features get units appended. Unlike the other helpers, this one catches
     * its own exceptions, so a failure such as an empty value array is printed and the partly
     * filled object is returned rather than null.
     */
    private static DeviceFeatureInfo processUint8Feature(LXDeviceFeature currFeature, DeviceFeatureInfo returnfeature, LXLanguage language) {
        try {
            if (currFeature.getFid().intValue() == lx_equip_feature_id_Protocol_Revision_Number.getFeatureId() ||
                    currFeature.getFid().intValue() == lx_equip_feature_id_Device_Product_Level.getFeatureId()) {
                String[] values = extractValues(currFeature.getValues(), currFeature.getSzValues());
                // join all values into one dotted string
                String[] joinedValues = {values[0]};
                for (int i = 1; i < values.length; i++) {
                    joinedValues[0] = joinedValues[0] + "." + values[i];
                }

                String featureName = lookupFeatureName(currFeature.getFid(), language);
                if (!featureName.equals("")) {
                    returnfeature.setName(featureName);
                } else {
                    returnfeature.setName(currFeature.getName());
                }

                returnfeature.setValues(joinedValues);
                returnfeature.setFid(currFeature.getFid());
            } else {
                returnfeature = appendUnits(currFeature, returnfeature, language);
            }

        } catch (Exception e) {
            System.out.println(logTag + "LXCCProcessFeatureUINT8Values" + e);
        }
        return returnfeature;
    }

    /**
     * Values are kept as the device sends them, with the unit appended and no numeric scaling
     * applied here.
     */
    private static DeviceFeatureInfo processQ8Feature(LXDeviceFeature currFeature, DeviceFeatureInfo feature, LXLanguage language) {
        String[] values = extractValues(currFeature.getValues(), currFeature.getSzValues());
        Integer i = 0;
        Integer count = values.length;
        for (i = 0; i < count; i++) {
            values[i] = values[i] + currFeature.getUnit();
        }

        String featureName = lookupFeatureName(currFeature.getFid(), language);
        if (!featureName.equals("")) {
            feature.setName(featureName);
        } else {
            feature.setName(currFeature.getName());
        }

        feature.setFid(currFeature.getFid());
        feature.setValues(values);
        return feature;
    }
    /**
     * Works the same way as processQ8Feature: the unit is appended to each value, the name is
     * resolved with a fallback, and fid is set.
     */
    private static DeviceFeatureInfo processQ4Feature(LXDeviceFeature currFeature, DeviceFeatureInfo feature, LXLanguage language) {
        String[] values = extractValues(currFeature.getValues(), currFeature.getSzValues());
        for (int i = 0; i < values.length; i++) {
            values[i] = values[i] + currFeature.getUnit();
        }
        String featureName = lookupFeatureName(currFeature.getFid(), language);
        if (!featureName.equals("")) {
            feature.setName(featureName);
        } else {
            feature.setName(currFeature.getName());
        }

        feature.setFid(currFeature.getFid());
        feature.setValues(values);
        return feature;
    }

    /**
     * Only Language_Support is translated. Its entries at indexes 7, 6 and 5 each select one of
     * two messages, depending on whether the entry is "1". The result always has three slots, and
     * features with other fids get three nulls.
     */
    private static DeviceFeatureInfo processLanguageFeature(LXDeviceFeature currFeature, DeviceFeatureInfo returnfeature, LXLanguage language) {
        String[] values = extractValues(currFeature.getValues(), currFeature.getSzValues());
        String[] replacementValues = new String[3];


        // This branch needs at least eight values. Fewer throw ArrayIndexOutOfBoundsException,
        // which parseFeature catches, and the feature becomes null.
        if (currFeature.getFid().intValue() == lx_equip_feature_id_Language_Support.getFeatureId()) {
            if ("1".equals(values[7])) {
                // These texts are always fetched in English, whatever the requested language. Only
                // the feature name below follows the language argument.
                replacementValues[0] = DisplayText.getText(MessageId.MSG_ID_1523,LXLanguage.LANGUAGEENGLISH);
            } else {
                replacementValues[0] = DisplayText.getText(MessageId.MSG_ID_1524,LXLanguage.LANGUAGEENGLISH);
            }

            if ("1".equals(values[6])) {
                replacementValues[1] = DisplayText.getText(MessageId.MSG_ID_1525,LXLanguage.LANGUAGEENGLISH);
            } else {
                replacementValues[1] = DisplayText.getText(MessageId.MSG_ID_1526,LXLanguage.LANGUAGEENGLISH);
            }

            if ("1".equals(values[5])) {
                replacementValues[2] = DisplayText.getText(MessageId.MSG_ID_1527,LXLanguage.LANGUAGEENGLISH);
            } else {
                replacementValues[2] = DisplayText.getText(MessageId.MSG_ID_1528,LXLanguage.LANGUAGEENGLISH);
            }
        }

        String featureName = lookupFeatureName(currFeature.getFid(), language);
        if (!featureName.equals("")) {
            returnfeature.setName(featureName);
        } else {
            returnfeature.setName(currFeature.getName());
        }
        returnfeature.setValues(replacementValues);
        returnfeature.setFid(currFeature.getFid());
        return returnfeature;
    }

    /**
     * Scans the language's name enum linearly for the first matching id. It returns "" for a null
     * id, a language other than English, Spanish or French, or an id with no entry, and callers
     * treat "" as the signal to use the device-supplied name.
     */
    private static final String lookupFeatureName(Integer featureId, LXLanguage language) {
        String featureName = "";

        if (featureId != null) {
            switch (language) {
                case LANGUAGEENGLISH:
                    for (EnglishFeatureName fName : EnglishFeatureName.values()) {
                        if (featureId.intValue() == fName.getId().intValue()) {
                            featureName = fName.getName();
                            break;
                        }
                    }
                    break;

                case LANGUAGESPANISH:
                    for (SpanishFeatureName fName : SpanishFeatureName.values()) {
                        if (featureId.intValue() == fName.getId().intValue()) {
                            featureName = fName.getName();
                            break;
                        }
                    }
                    break;

                case LANGUAGEFRENCH:
                    for (FrenchFeatureName fName : FrenchFeatureName.values()) {
                        if (featureId.intValue() == fName.getId().intValue()) {
                            featureName = fName.getName();
                            break;
                        }
                    }
                    break;

                default:
                    break;
            }
        }

        return featureName;
    }

    public static String formatVersion(String version) {
        String formattedVersion = "";
        try {
            //get position of first and last "."
            int firstPointPos = version.indexOf('.');
            int lastPointPos = version.lastIndexOf('.');

            // isolate sections to format
            String firstSection = version.substring(0, firstPointPos);
            String secondSection = version.substring(firstPointPos + 1, lastPointPos);
            String thirdSection = version.substring(lastPointPos + 1, version.length());

            formattedVersion = String.format("%02d", Integer.parseInt(firstSection)) + "." +
                    String.format("%02d", Integer.parseInt(secondSection)) + "." +
                    String.format("%04d", Integer.parseInt(thirdSection));
        } catch (Exception e) {
            System.out.println(logTag + "version formatting " + e);
        }

        return formattedVersion;
    }

    /**
     * The order of these eight ids sets the order of the features shown to dealer accounts.
     */
    private static Integer[] getDealerFeatureIds() {
        return new Integer[] {
                lx_equip_feature_id_Language_Support.getFeatureId(),
                lx_equip_feature_id_Equipment_Type_Name.getFeatureId(),
                lx_equip_feature_id_Control_Software_Revision.getFeatureId(),
                lx_equip_feature_id_Control_Model_Number.getFeatureId(),
                lx_equip_feature_id_Control_Serial_Number.getFeatureId(),
                lx_equip_feature_id_Control_Hardware_Revision.getFeatureId(),
                lx_equip_feature_id_Protocol_Revision_Number.getFeatureId(),
                lx_equip_feature_id_OS_Version_Number.getFeatureId()
        };
    }

    /**
     * Copies the first szValues entries' text values into a new array. A null szValues gives null.
     * A list shorter than szValues throws IndexOutOfBoundsException to the caller.
     */
    public static String[] extractValues(ArrayList <LXDeviceFeature.LXValuesWrapper> iosValues, Integer szValues) {
        String[] androidValues;
        if (szValues == null) {
            System.out.println("szValues is null");
            androidValues = null;
        } else {
            androidValues = new String[szValues];
            for (int k = 0; k < szValues; k++) {
                androidValues[k] = iosValues.get(k).getValue();
            }
        }
        return androidValues;
    }
}
