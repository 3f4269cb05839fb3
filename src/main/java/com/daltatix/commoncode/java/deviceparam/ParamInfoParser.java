/*
 * Turns one device parameter record into a DeviceData that describes how to show and edit it.
 * parseParamInfo maps the record's descriptor string through editorsByDescriptor to an EditorType,
 * then calls a radio, stepper or text builder. getEquipParamInfo first finds the equipment of a
 * requested type, then the parameter with a requested pid, and parses it only if it is enabled.
 * isParamEnabled does the same lookup but returns only the flag. Every builder takes its display
 * name from getLocalizedText and falls back to the record's own name when no translation matches.
 */
package com.daltatix.commoncode.java.deviceparam;

import com.cynebex.ic3.mobile.model.LXRsbusEquipments;
import com.cynebex.ic3.mobile.model.LXRsbusParamRadio;
import com.cynebex.ic3.mobile.model.LXRsbusParameter;
import com.cynebex.ic3.mobile.model.LXRsbusParameters;
import com.cynebex.ic3.mobile.model.LXSystemConfig;
import com.cynebex.ic3.mobile.model.LXSystemConfig.LXTemperatureUnit;
import com.daltatix.commoncode.java.thermostat.CelsiusTemperature;
import com.daltatix.commoncode.java.thermostat.FahrenheitTemperature;
import com.daltatix.commoncode.java.thermostat.Temperature;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("unused")
public class ParamInfoParser {

    /**
     * Prefix for console messages; there is no separator, so the message text runs straight on
     * after the class name.
     */
    private static final String LogTag = ParamInfoParser.class.getSimpleName();
    /**
     * Keyed by the descriptor string that parseParamInfo derives; a descriptor with no entry
     * yields a null editor, and parseParamInfo then returns null.
     */
    public static Map<String, EditorType> editorsByDescriptor = new HashMap<>();

    static {
        // Only five keys are registered, so EditTimeAndDate and EditTextPwd can never be chosen
        // through this map.
        editorsByDescriptor.put("radio", EditorType.EditRadioButtons);
        editorsByDescriptor.put("range", EditorType.EditMinMaxInc);
        editorsByDescriptor.put("string", EditorType.EditText);
        editorsByDescriptor.put("error", EditorType.EditRadio);
        editorsByDescriptor.put("bool", EditorType.EditBool);
    }

    /**
     * Acts only on the Max Heat and Min Cool setpoint pids and overwrites the stepper limits that
     * buildStepperInfo stored: City/Street hold the display min/max and Country/Zip hold the
     * unconverted min/max. The Celsius pair is the Fahrenheit pair converted, since (60−32)×5/9 ≈
     * 15.56 and (90−32)×5/9 ≈ 32.22, so both branches give the same span. The object passed in is
     * changed in place and also returned.
     */
    private static AddressInfo applyTemperatureLimits(int pid, AddressInfo addressInfo, LXTemperatureUnit lxTemperatureUnit){
        if(pid == ParameterId.lx_parameter_id_Max_Heat_Setpoint.getPid() || pid == ParameterId.lx_parameter_id_Min_Cool_Setpoint.getPid()){
            switch (lxTemperatureUnit){
                case TEMPERATUREUNITC:
                    addressInfo.setCity("15.56");
                    addressInfo.setStreet("32.22");
                    break;
                // An error unit keeps the display limits computed earlier, but the unconverted
                // limits below are still reset.
                case TEMPERATUREUNITERROR:
                    break;
                default:
                    addressInfo.setCity("60");
                    addressInfo.setStreet("90");
                    break;
            }
            // Set for any unit, including the error case.
            addressInfo.setCountry("60");
            addressInfo.setZip("90");
        }
        return addressInfo;
    }

    /**
     * Builds a plain text entry: Version holds the current value, Revision holds the unit string
     * and DeviceType holds the pid. Returns null for a null setting.
     */
    private static DeviceData buildTextInfo(LXRsbusParameter setting, LXSystemConfig.LXLanguage lxLanguage) {
        if (setting == null) return null;
        DeviceData paramInfo = new DeviceData();
        paramInfo.setVersion(setting.getValue());
        paramInfo.setFeatures(ControlType.STRING);
        paramInfo.setRevision(setting.getUnit());
        // An empty string means the language table has no entry for this pid. The lookup runs
        // twice, and a null language throws here.
        if(!getLocalizedText(setting.getPid(), lxLanguage).equals("")){
            paramInfo.setName(getLocalizedText(setting.getPid(), lxLanguage));
        }else{
            paramInfo.setName(setting.getName());
        }
        paramInfo.setDeviceType(setting.getPid());
        return paramInfo;
    }

    /**
     * Returns null for a null setting, for a descriptor with no registered editor, for an editor
     * or format with no builder, and whenever a builder throws. In each of these cases paramInfo
     * is never assigned. Example: a "range" parameter whose format maps to U16Q8 is logged and
     * yields null.
     */
    public static DeviceData parseParamInfo(LXRsbusParameter setting, LXTemperatureUnit lxTemperatureUnit, LXSystemConfig.LXLanguage lxLanguage) {
        DeviceData paramInfo = null;
        if (setting != null) {
            EditorType editor;
            String format = null;
            String descriptor = null;

            // A missing format or descriptor stays null; HashMap.get accepts a null key and
            // returns null, so no editor is selected.
            if(setting.getFormat() != null) format = LXRsbusParameter.LXFormat.getString(setting.getFormat());
            if(setting.getDescriptor() != null) descriptor = LXRsbusParameter.LXDescriptor.getString(setting.getDescriptor());

            // select editor type based on descriptor
            editor = editorsByDescriptor.get(descriptor);

            // Catches anything a builder throws, such as NumberFormatException from a non-numeric
            // stepper value, or a NullPointerException from a missing range, radio block or
            // language. The exception is logged and null is returned.
            try {
                if (editor != null) {
                    switch (editor) {
                        case EditRadioButtons:
                            paramInfo = buildRadioInfo(setting, lxLanguage);
                            break;
                        case EditMinMaxInc:
                            if (format != null) {
                                // Formats that are absent from EquipmentMapper's table give null
                                // here, and no entry is built.
                                FeatureFormat featureFormat = EquipmentMapper.dataTypesByKey.get(format);
                                if (featureFormat != null) {
                                    switch (featureFormat) {
                                        // numeric formats shown as a stepper
                                        case INT8: case UINT8: case UINT4: case UINT16:
                                        case PERCENT0_5: case S16Q4: case U16Q4: case PERCENT:
                                            paramInfo = buildStepperInfo(setting, lxTemperatureUnit, lxLanguage);
                                            break;
                                        // U16Q8 is logged and produces no entry.
                                        case U16Q8:
                                            System.out.println(LogTag + "LXCCParseParamInfo Unhandled format: U16Q8\n");
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            }
                            break;
                        case EditText:
                            paramInfo = buildTextInfo(setting, lxLanguage);
                            break;
                        // EditRadio and EditBool are registered in the map but reach this branch,
                        // so they return null.
                        default:
                            break;

                    }
                }
            } catch(Exception e) {
                System.out.println(LogTag + "LXCCParseParamInfo Exception:" + e);
            }
        }
        return paramInfo;
    }

    /**
     * Returns null on any null argument, when no equipment matches the type, when the matching
     * equipment has no parameter list, when the pid is absent, or when the parameter is disabled.
     */
    public static DeviceData getEquipParamInfo(ArrayList<LXRsbusEquipments> equipments, Integer pid, DeviceType equipType, LXSystemConfig.LXLanguage lxLanguage, LXTemperatureUnit lxTemperatureUnit ) {
        ArrayList<LXRsbusParameters> parameters = null;
        Integer equipmentArrayLen;

        if (equipments == null || pid == null || equipType == null ) return null;

        LXRsbusEquipments eqData;
        LXRsbusParameters param;

        equipmentArrayLen = equipments.size();
        // Search equipments array for requested equipment type
        for (Integer i = 0; i < equipmentArrayLen; i++) {
            eqData = equipments.get(i);
            try {
                // found equipment, get parameters list
                if (eqData.getEquipment().getEquipType().intValue() == equipType.getValue().intValue()) {
                    parameters = eqData.getEquipment().getParameters().getParameters();
                    // Returns at once rather than trying another equipment of the same type.
                    if(parameters == null) return null;
                    break;
                }
            } catch (Exception e) {
                System.out.println (LogTag + "LXCC_GetGUIEquipParamInfo, " + e);
                return null;
            }
        }

        if ( parameters == null) {
            return null;
        }

        // search parameter list for the requested parameter
        for (Integer i = 0; i < parameters.size(); i++) {
            param = parameters.get(i);
            try {
                // If parameter is found, parse it
                if (param.getParameter().getPid().intValue() == pid.intValue() ) {
                    if(param.getParameter().getEnabled()){
                        return parseParamInfo(param.getParameter(), lxTemperatureUnit, lxLanguage);
                    }else{
                        return null;
                    }
                }
            } catch (Exception e) {
                // Unlike the equipment loop, a failing parameter entry is logged and skipped, and
                // the search continues.
                System.out.println (LogTag + "LXCC_GetOneGUIEquipParamInfo" + e);
            }
        }
        return null;
    }

    /**
     * Uses the same two-stage lookup as getEquipParamInfo but answers false for every miss. An
     * exception on one equipment entry is logged and skipped instead of ending the search, and a
     * null parameter list also ends in false at the check below.
     */
    public static Boolean isParamEnabled(ArrayList<LXRsbusEquipments> equipments, Integer pid, DeviceType equipType) {
        ArrayList<LXRsbusParameters> parameters = null;
        Integer equipmentArrayLen;

        if (equipments == null || pid == null || equipType == null ) return false;

        LXRsbusEquipments eqData;
        LXRsbusParameters param;

        equipmentArrayLen = equipments.size();
        // Search equipments array for requested equipment type
        for (Integer i = 0; i < equipmentArrayLen; i++) {
            eqData = equipments.get(i);
            try {
                // found equipment, get parameters list
                if (eqData.getEquipment().getEquipType().intValue() == equipType.getValue().intValue()) {
                    parameters = eqData.getEquipment().getParameters().getParameters();
                    break;
                }
            } catch (Exception e) {
                System.out.println (LogTag + "LXCC_GetGUIEquipParamInfo, " + e);
            }
        }

        if ( parameters == null) {
            return false;
        }

        // search parameter list for the requested parameter
        for (Integer i = 0; i < parameters.size(); i++) {
            param = parameters.get(i);
            try {
                // If parameter is found, return its enabled flag
                if (param.getParameter().getPid().intValue() == pid.intValue() ) {
                    // The flag of the first parameter with the pid is returned as it is.
                    return param.getParameter().getEnabled();
                }
            } catch (Exception e) {
                System.out.println (LogTag + "LXCC_GetEquipParamEnabled" + e);
            }
        }
        return false;
    }

    /**
     * Scans the chosen language's text enum in declaration order and returns the text of the first
     * entry whose id matches. Returns an empty string when nothing matches or when the language
     * has no case here. A null language throws, because switching on a null enum raises
     * NullPointerException.
     */
    public static final String getLocalizedText(Integer id, LXSystemConfig.LXLanguage language){
        String text = "";
        switch (language){
            case LANGUAGESPANISH:
                for(SpanishTexts spanishText: SpanishTexts.values()){
                    if(id.intValue() == spanishText.getId().intValue()){
                        text = spanishText.getText();
                        break;
                    }
                }
                break;
            case LANGUAGEFRENCH:
                for(FrenchTexts frenchText: FrenchTexts.values()){
                    if(id.intValue() == frenchText.getId().intValue()){
                        text = frenchText.getText();
                        break;
                    }
                }
                break;
            case LANGUAGEENGLISH:
                for(EnglishTexts englishText: EnglishTexts.values()){
                    if(id.intValue() == englishText.getId().intValue()){
                        text = englishText.getText();
                        break;
                    }
                }
                break;
        }
        return text;
    }

    /**
     * Copies the radio option texts in order, so label k matches option k; an empty option list
     * gives a zero-length array. Version holds the current value and Model holds the default
     * value. A null radio block throws here, and parseParamInfo catches it.
     */
    private static DeviceData buildRadioInfo(LXRsbusParameter setting, LXSystemConfig.LXLanguage lxLanguage) {
        if (setting == null )  return null;
        DeviceData paramInfo = new DeviceData();
        ValueArray valueArray = new ValueArray();
        ArrayList<LXRsbusParamRadio.LXTextsWrapper> options = setting.getRadio().getTexts();

        //get the text values of the radio buttons
        String rblabels[] = new String[options.size()];
        for (int k = 0; k < options.size(); k++) {
            rblabels[k] = options.get(k).getText();
        }
        paramInfo.setVersion(setting.getValue());
        paramInfo.setModel(setting.getDefaultValue());
        valueArray.setValues(rblabels);
        paramInfo.setValues(valueArray);
        paramInfo.setFeatures(ControlType.RADIO);
        if(!getLocalizedText(setting.getPid(), lxLanguage).equals("")){
            paramInfo.setName(getLocalizedText(setting.getPid(), lxLanguage));
        }else{
            paramInfo.setName(setting.getName());
        }
        paramInfo.setDeviceType(setting.getPid());
        return paramInfo;
    }

    /**
     * Stores the raw limits in AddressInfo (Zip = max, Country = min, Phone = inc) and the raw
     * value and default in Serial and Label. Display copies go to Version, Model, Street, City and
     * State, and are converted to Celsius when needed. Revision holds the unit that is shown.
     */
    private static DeviceData buildStepperInfo(LXRsbusParameter setting, LXTemperatureUnit lxTemperatureUnit, LXSystemConfig.LXLanguage lxLanguage) {
        if (setting == null )  return null;
        DeviceData paramInfo = new DeviceData();
        AddressInfo addressInfo = new AddressInfo();

        String value = setting.getValue();
        String def = setting.getDefaultValue();
        String max = setting.getRange().getMax();
        String min = setting.getRange().getMin();
        String inc = setting.getRange().getInc();

        //parse the values from the setting
        double dvalue = Double.valueOf(value);
        double ddefault = Double.valueOf(def);
        double dmax = Double.valueOf(max);
        double dmin = Double.valueOf(min);
        double dinc = Double.valueOf(inc);

        //format values from the setting
        String svalue = Double.toString(dvalue);
        String smax = Double.toString(dmax);
        String smin = Double.toString(dmin);
        String sinc = Double.toString(dinc);
        String sdefault = Double.toString(ddefault);

        addressInfo.setZip(smax);
        addressInfo.setCountry(smin);
        addressInfo.setPhone(sinc);

        paramInfo.setSerial(svalue);
        paramInfo.setLabel(sdefault);

        // Converts only when Celsius is shown and the setting itself is marked "F"; every other
        // combination keeps the setting's own values and unit.
        if(lxTemperatureUnit != null && lxTemperatureUnit.equals(LXTemperatureUnit.TEMPERATUREUNITC) && setting.getUnit() != null && setting.getUnit().equals("F")){
            // convert the Fahrenheit values of the setting to Celsius
            Temperature t;
            // The converter class is picked by the maximum alone; both are then fed Fahrenheit
            // input and formatted as Celsius.
            if(Double.valueOf(smax) > 30){
                t = new FahrenheitTemperature();
            }else{
                t = new CelsiusTemperature();
            }
            t.setTemperature(Double.valueOf(smax), LXTemperatureUnit.TEMPERATUREUNITF);
            addressInfo.setStreet(t.format(LXTemperatureUnit.TEMPERATUREUNITC));
            t.setTemperature(Double.valueOf(smin), LXTemperatureUnit.TEMPERATUREUNITF);
            addressInfo.setCity(t.format(LXTemperatureUnit.TEMPERATUREUNITC));
            t.setTemperature(Double.valueOf(sdefault), LXTemperatureUnit.TEMPERATUREUNITF);
            paramInfo.setModel(t.format(LXTemperatureUnit.TEMPERATUREUNITC));
            t.setTemperature(Double.valueOf(svalue), LXTemperatureUnit.TEMPERATUREUNITF);
            paramInfo.setVersion(t.format(LXTemperatureUnit.TEMPERATUREUNITC));
            // The increment always goes through CelsiusTemperature, whatever the maximum.
            Temperature increment = new CelsiusTemperature();
            increment.setTemperature(Double.valueOf(sinc), LXTemperatureUnit.TEMPERATUREUNITF);
            addressInfo.setState(increment.format(LXTemperatureUnit.TEMPERATUREUNITC));
            paramInfo.setRevision("C");
        }else{
            paramInfo.setVersion(svalue);
            paramInfo.setModel(sdefault);
            addressInfo.setState(sinc);
            addressInfo.setStreet(smax);
            addressInfo.setCity(smin);
            paramInfo.setRevision(setting.getUnit());
        }

        paramInfo.setFeatures(ControlType.STEPPER);

        //apply any needed temperature limits
        if (lxTemperatureUnit != null) {
            addressInfo = applyTemperatureLimits(setting.getPid(),addressInfo,lxTemperatureUnit);
        }

        paramInfo.setAddress(addressInfo);

        if(!getLocalizedText(setting.getPid(), lxLanguage).equals("")){
            paramInfo.setName(getLocalizedText(setting.getPid(), lxLanguage));
        }else{
            paramInfo.setName(setting.getName());
        }
        paramInfo.setDeviceType(setting.getPid());
        return paramInfo;
    }
}
