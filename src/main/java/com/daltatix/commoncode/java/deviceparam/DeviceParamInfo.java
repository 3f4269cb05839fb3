/*
 * Turns the parameter lists carried by LXDevices entries into DeviceData records for a settings
 * screen, and writes edited values back into those lists. getParamInfos picks the first device of
 * the requested type, and buildParamInfos keeps its enabled parameters minus four system IDs.
 * parseParamInfo then chooses an editor from the parameter's descriptor and format and hands it to
 * one builder (stepper, integer stepper, toggle, radio or text). Each builder labels the record
 * through getLabelById. setDeviceParameter finds a parameter by pid and stores a new string value,
 * and for thermostats it appends a registry parameter when none matched. The remaining helpers
 * build localized text for lock codes, outdoor temperature sources and setpoint ranges.
 */
package com.daltatix.commoncode.java.deviceparam;

import com.cynebex.ic3.mobile.model.LXDevice;
import com.cynebex.ic3.mobile.model.LXDeviceParamRadio;
import com.cynebex.ic3.mobile.model.LXDeviceParamRadio.LXTextsWrapper;
import com.cynebex.ic3.mobile.model.LXDeviceParameter;
import com.cynebex.ic3.mobile.model.LXDeviceParameter.LXDescriptor;
import com.cynebex.ic3.mobile.model.LXDeviceParameter.LXFormat;
import com.cynebex.ic3.mobile.model.LXDeviceParameters;
import com.cynebex.ic3.mobile.model.LXDeviceParameters.LXDeviceParametersWrapper;
import com.cynebex.ic3.mobile.model.LXDevices;
import com.cynebex.ic3.mobile.model.LXRsbusEquipments;
import com.cynebex.ic3.mobile.model.LXSystemConfig;
import com.cynebex.ic3.mobile.model.LXSystemConfig.LXLanguage;
import com.cynebex.ic3.mobile.model.LXSystemConfig.LXTemperatureUnit;
import com.cynebex.ic3.mobile.model.LXZoneConfig;
import com.daltatix.commoncode.java.help.DisplayText;
import com.daltatix.commoncode.java.help.HelpTextId;
import com.daltatix.commoncode.java.help.MessageId;
import com.daltatix.commoncode.java.help.SwitchState;
import com.daltatix.commoncode.java.region.TemperatureUnit;
import com.daltatix.commoncode.java.schedule.ZoneHelper;
import com.daltatix.commoncode.java.thermostat.ThermostatUtil;

import java.util.ArrayList;

/**
 * All members are static and the only field is a constant, so calls share no state beyond the
 * LXDevices objects passed in.
 */
public class DeviceParamInfo {
    
    /**
     * Prefix for the console messages logged when setDeviceParameter and getDeviceParamInfo catch
     * exceptions.
     */
    private static final String TAG = DeviceParamInfo.class.getSimpleName();

    public static int setDeviceParameter(ArrayList<LXDevices> devices, Integer parameterId,
    		DeviceType deviceType, String strValue) {
    	// Stays -1 unless an existing parameter with the pid is updated; it is then the wrapper's
    	// id, which buildParamInfos also stores as the DeviceData index. Appending a thermostat
    	// parameter still returns -1.
    	int retVal = -1;
        int i;
        Integer mDeviceCount;
        Boolean bRetFlag=false;
        ArrayList<LXDeviceParameters> alLXDeviceParameter= null;
        LXDevice mLXDevice=null;
        LXDevice mTargetDevice=null;
        
        if(devices != null) {
    		mDeviceCount = devices.size();
    		// Stops at the first device whose type matches. An exception inside the try, for
    		// example from a null deviceType, is logged and the search moves on to the next
    		// device.
    		for (i=0; i <mDeviceCount; i++){
    			try{
    				mLXDevice =  devices.get(i).getDevice();
    				if(	mLXDevice != null &&
    					mLXDevice.getDeviceType() != null && 
    					mLXDevice.getDeviceType().intValue() == deviceType.getValue().intValue()){
    					mTargetDevice = mLXDevice;
    					alLXDeviceParameter = mLXDevice.getParameters().getParameters();
    					break;
    				}
    			}catch(Exception ex){
    				System.out.println(TAG + "LXCC_GUISetDeviceParameter " + ex);
    			}
    		}
    		
    		// Only the first wrapper with a matching pid is changed, and the string is stored as
    		// given without any range check.
    		if(alLXDeviceParameter != null){
    			for( i=0; i<alLXDeviceParameter.size(); i++){	
    				LXDeviceParameters mLXDeviceParameter=alLXDeviceParameter.get(i);
    				// Wrappers without a parameter or pid are skipped, so they can never match.
    				if (mLXDeviceParameter.getParameter() != null && mLXDeviceParameter.getParameter().getPid() !=null){
    					try{
    						if (mLXDeviceParameter.getParameter().getPid().intValue() == parameterId.intValue()){
    							mLXDeviceParameter.getParameter().setValue(strValue);
    							bRetFlag=true;
    							retVal=mLXDeviceParameter.getId();
    							break;
    						}
    					}catch(Exception ex){
    						System.out.println(TAG + "LXCC_GUISetDeviceParameter " + ex);
    					}
    				}
    			}
    		}
    		
    		// a thermostat parameter that was not found is added to the device
    		if (!bRetFlag) {
    			// Only thermostats get the fallback. For other device types an unmatched pid
    			// leaves the device untouched and returns -1.
    			if(deviceType == DeviceType.THERMOSTAT){
    				// A new list is needed when no device matched or the matching device exposed
    				// no parameter list.
    				if(alLXDeviceParameter == null)
    					alLXDeviceParameter = new ArrayList<LXDeviceParameters>();
    				LXDeviceParameters parameter = ParameterRegistry.getParameters(parameterId);
    				if(parameter != null) {
    		    		alLXDeviceParameter.add(parameter);
    		    		// The new list is attached only when a target device was found; otherwise
    		    		// the added parameter stays in a local list.
    		    		mLXDevice = mTargetDevice;
    		    		if(mLXDevice != null){
    		    			// The count and the wrapper are both replaced, so the device reports
    		    			// the new size and holds the list that includes the appended entry.
    		    			mLXDevice.setSzParameters(alLXDeviceParameter.size());
    		    			LXDeviceParameters.LXDeviceParametersWrapper paramsTightBox = new LXDeviceParameters.LXDeviceParametersWrapper();
    		    			paramsTightBox.setParameters(alLXDeviceParameter);
    		    			mLXDevice.setParameters(paramsTightBox);
    		    		}
    				}	
    			}
    		} 
        }
		return retVal;
    }

    /**
    * Take a parsed parameter  and build a UI representation...
    */
   private static DeviceData buildStringInfo(LXDeviceParameter param,
           LXSystemConfig.LXLanguage language) {
   	// DeviceData fields are reused. Version carries the current value, revision carries the unit,
   	// and deviceType carries the pid, which getDeviceParamInfo matches on later.
   	DeviceData devInfo = new DeviceData();
       devInfo.setVersion(param.getValue());
       devInfo.setFeatures(ControlType.STRING);
   
       devInfo.setRevision(param.getUnit());
       // getLabelById returns "" when the language or pid has no entry, and the parameter's own
       // name is used in that case.
       String label = getLabelById(param.getPid(), language);
       if(!label.equals(""))
           devInfo.setName(label);
       else 
           devInfo.setName(param.getName());
       devInfo.setDeviceType(param.getPid());
       return devInfo;
   }

   public static DeviceData getDeviceParamInfo(ArrayList<LXDevices> devices, Integer pid, DeviceType deviceType,
                                               LXSystemConfig.LXLanguage language) {
   	// Rebuilds the whole list of display records for the device type on every call, then searches
   	// it in order for the pid stored in deviceType.
   	DeviceData devInfo=null;
   	if(devices != null){
   		ArrayList<DeviceData> mDeviceDataList=getParamInfos(devices, deviceType, language);
   		if (mDeviceDataList != null){
   			for(int i=0;i<mDeviceDataList.size();i++){
   				devInfo=mDeviceDataList.get(i);
   				try{
   					// A null deviceType or pid throws here; the exception is logged and the search
   					// goes on with the next record.
   					if (devInfo.getDeviceType().intValue() == pid.intValue()){
   						return devInfo;
   					}
   				}catch(Exception ex){
   					System.out.println(TAG + "LXCC_GetGUIDeviceParamInfo" + ex);
   				}
   			}
   		}
   		// Reached when the device type has no parameters or none of the records carries the pid.
   		return null;
   	}
   	
   	return null;
   }

    public static String getLockStateText(int lockCode, LXSystemConfig.LXLanguage language) {
 
        // A code that matches none of the three lock states returns this empty string.
        String lockStateText="";
        
        if (lockCode==  ScreenLockState.UNLOCKED.getCode()) 
        {   
        	lockStateText = DisplayText.getTextForCode(HelpTextId.HELP_TXT_ID_3094, language);
        }
        else if (lockCode==  ScreenLockState.PARTIALLY.getCode())
        {
        	lockStateText = DisplayText.getTextForCode(HelpTextId.HELP_TXT_ID_3095, language);
        }
        else if (lockCode==  ScreenLockState.LOCKED.getCode())
        {
        	lockStateText = DisplayText.getTextForCode(HelpTextId.HELP_TXT_ID_3096, language);
        }
        return lockStateText;
    }

    /**
     * Searches the label enum for the given language and takes the first constant whose parameter
     * id equals param. English, Spanish and French each have their own enum, and any other
     * language yields "".
     */
    private static final String getLabelById(Integer param, LXSystemConfig.LXLanguage language) {
        String label = "";
        if (param != null) {
            // Switching on a null language throws NullPointerException, so callers must pass a
            // value.
            switch (language) {
                case LANGUAGEENGLISH:
                    for (ParamLabel pLabel : ParamLabel.values()) {
                        if (param.intValue() == pLabel.getParameterId().intValue()) {
                            label = pLabel.getLabel();
                            break;
                        }
                    }
                    break;
                case LANGUAGESPANISH:
                    for (SpanishParamLabel pLabel : SpanishParamLabel.values()) {
                        if (param.intValue() == pLabel.getParameterId().intValue()) {
                            label = pLabel.getLabel();
                            break;
                        }
                    }
                    break;
                case LANGUAGEFRENCH:
                    for (FrenchParamLabel pLabel : FrenchParamLabel.values()) {
                        if (param.intValue() == pLabel.getParameterId().intValue()) {
                            label = pLabel.getLabel();
                            break;
                        }
                    }
                    break;

                default:
            }
        }
        return label;
    }
    /**
	 * Returns string describing temperature range for setpoints.
	 * 
	 * @param rsbusEquipments:
	 *            List of LXRsbusEquipments.
	 * @param currentZone:
	 *            The thermostat's zone configuration.
	 * @param tempUnit:
	 *            The current temperature unit.
	 * @param language:
	 *            The current language.
	 * @return String
	 */
	public static String getRangeHint(ArrayList<LXRsbusEquipments> rsbusEquipments, LXZoneConfig currentZone,
			
			LXSystemConfig.LXTemperatureUnit tempUnit,LXSystemConfig.LXLanguage language) {

		String rangeHint;
		// Only the boolean result is used, so English is passed here whatever the display language
		// is.
		boolean singleSetpointMode = ThermostatUtil.getSingleSetpointMode(rsbusEquipments, LXSystemConfig.LXLanguage.LANGUAGEENGLISH, tempUnit);


		double minHeatSetpoint = ZoneHelper.getMinHeatSetpoint(currentZone , tempUnit, Boolean.valueOf(true),Boolean.valueOf(singleSetpointMode));
		double maxCoolSetpoint = ZoneHelper.getMaxCoolSetpoint(currentZone, tempUnit, Boolean.valueOf(true), Boolean.valueOf(singleSetpointMode));

		// The first range is fixed and the second comes from the zone. In Fahrenheit the zone
		// limits are truncated to whole degrees, so 55.9 and 90.4 give 55-90.
		if (tempUnit == LXSystemConfig.LXTemperatureUnit.TEMPERATUREUNITF) {
			// min/max values for fahrenheit
			rangeHint = DisplayText.getText(MessageId.MSG_ID_1727, language) + " "
					+ Integer.toString((int) 60) + "-"
					+ Integer.toString((int) 90) + TemperatureUnit.LX_TEMPERATURE_UNIT_FAHRENHEIT.getSymbol() + " "
					+ DisplayText.getText(MessageId.MSG_ID_1362, language) + " " + Integer.toString((int) minHeatSetpoint) + "-"
					+ Integer.toString((int) maxCoolSetpoint) + TemperatureUnit.LX_TEMPERATURE_UNIT_FAHRENHEIT.getSymbol();
		} else {
			// if the temp unit is Celsius.
			rangeHint = DisplayText.getText(MessageId.MSG_ID_1727, language) + " " + Double.toString((double) 15.5) + "-"
					+ Double.toString((double) 32) + TemperatureUnit.LX_TEMPERATURE_UNIT_CELSIUS.getSymbol() + " "
					+ DisplayText.getText(MessageId.MSG_ID_1362, language) + " " + Double.toString(minHeatSetpoint) + "-"
					+ Double.toString(maxCoolSetpoint) + TemperatureUnit.LX_TEMPERATURE_UNIT_CELSIUS.getSymbol();
		}

		return rangeHint;

	}

    // convert the enabled device parameters into our data structure
    // for user display/settings
    private static ArrayList<DeviceData> buildParamInfos(ArrayList<LXDeviceParameters> parameters, LXSystemConfig.LXLanguage language) {
   	// A null input returns null. Any other input returns a list, which may be empty when no
   	// parameter is enabled or can be displayed.
   	Integer paramCount = 0;
   	DeviceData mdevInfo = null;
   	LXDeviceParameters param = null;
   	ArrayList<DeviceData> result = null;
   	if(parameters == null)
   		return null;
   	paramCount = parameters.size();
   	result = new ArrayList<DeviceData>();
   	for(int i=0;i<paramCount; i++){
   		param =parameters.get(i);
   		if(param==null || param.getParameter()==null)
   			continue;
   		// A parameter is shown only when its enabled flag is true. A null flag is logged and
   		// skipped like false.
   		Boolean paramFlag = param.getParameter().getEnabled();
           if(paramFlag == null) {
           	System.out.println("paramFlag is null");
           }
           else if(paramFlag){
           	// Power state, brightness, animation state and air-quality display are left out of the
           	// list. These equals calls read the pid, so an enabled parameter must carry one.
           	if( 	!param.getParameter().getPid().equals(SystemParameterId.lx_parameter_id_tstat_power_state.getValue()) &&
           		!param.getParameter().getPid().equals(SystemParameterId.lx_parameter_id_actual_brightness.getValue()) &&
           		!param.getParameter().getPid().equals(SystemParameterId.lx_parameter_id_animations_state.getValue()) && 
           		!param.getParameter().getPid().equals(SystemParameterId.lx_parameter_id_display_air_quality.getValue()) 
           		) {
   				mdevInfo = parseParamInfo(param.getParameter(), language);
   				if (mdevInfo != null) {
   					// The index keeps the wrapper id, the same id setDeviceParameter returns, so a
   					// UI row can be matched back to its source entry.
   					mdevInfo.setIndex(param.getId());
   					result.add(mdevInfo);
   				}
           	}
           }
   	}
   	return result;
    }

    /**
    * Find the parameters of the first device of the given type and
    * convert them into a user interface structure for setting/display
    */
    public static ArrayList<DeviceData> getParamInfos(ArrayList<LXDevices> devices, DeviceType deviceType,
                                            LXSystemConfig.LXLanguage language) {
   	int i;
   	Integer mDeviceCount;
   	LXDevice mLXDevice;
   	ArrayList<LXDeviceParameters> alLXDeviceParameter= null;
   	
   	// A missing device list or device type gives null rather than an empty list.
   	if(devices == null || deviceType == null)
   		return null;
   		mDeviceCount = devices.size();
   		for (i=0; i <mDeviceCount; i++){
   			mLXDevice =  devices.get(i).getDevice();
   			// Only the first device of the type is used, even if later devices of that type exist.
   			if(	mLXDevice != null &&
   				mLXDevice.getDeviceType() != null && 
   				mLXDevice.getDeviceType().equals(deviceType.getValue())){
   				// When the matching device has no parameter wrapper, the list stays null and
   				// buildParamInfos returns null.
   				if(mLXDevice.getParameters() != null)
   					alLXDeviceParameter = mLXDevice.getParameters().getParameters();
   				break;
   			}
   		}
   	return buildParamInfos(alLXDeviceParameter, language);
    }

    /**
    * Take a parsed parameter for stepper and build a UI representation...
    */
   private static DeviceData buildStepperInfo(LXDeviceParameter param,
           LXSystemConfig.LXLanguage language) {
   	// Returns null for a null parameter. Range strings are copied without parsing, so a value like
   	// "21.5" reaches the UI unchanged.
   	DeviceData devInfo=null;

       if (param != null) {
       	devInfo = new DeviceData();
           AddressInfo addressInfo = new AddressInfo();
           devInfo.setVersion(param.getValue());
           devInfo.setModel(param.getDefaultValue());
           // The range triple is stored twice, with increment in state and phone, max in street
           // and zip, and min in city and country. Value and default are likewise copied into
           // version/serial and model/label. A null range throws here, and parseParamInfo turns
           // that into a dropped parameter.
           addressInfo.setState(param.getRange().getInc());
           addressInfo.setStreet(param.getRange().getMax());
           addressInfo.setCity(param.getRange().getMin());
           devInfo.setSerial(param.getValue());
           devInfo.setLabel(param.getDefaultValue());
           addressInfo.setPhone(param.getRange().getInc());
           addressInfo.setZip(param.getRange().getMax());
           addressInfo.setCountry(param.getRange().getMin());
           devInfo.setFeatures(ControlType.STEPPER);
           devInfo.setAddress(addressInfo);
           devInfo.setRevision(param.getUnit());
           String label = getLabelById(param.getPid(), language);
           if(!label.equals(""))
               devInfo.setName(label);
           else 
               devInfo.setName(param.getName());
           devInfo.setDeviceType(param.getPid());
       }
       return devInfo;
   }

    public static String getConnectionText(int enabledCode, LXSystemConfig.LXLanguage language) {
        String connectionText="";
        // Codes other than off, internet and sensor return "". The internet case joins two
        // messages as "first (second)".
        if (enabledCode == OutdoorTempSource.OFF.getCode().intValue()) {
            connectionText = DisplayText.getText(MessageId.MSG_ID_1115, language);
        } else if (enabledCode == OutdoorTempSource.INTERNET.getCode().intValue()) {

            connectionText = DisplayText.getText(MessageId.MSG_ID_1475, language) + " (" + DisplayText.getText(MessageId.MSG_ID_1572, language)+ ")";
        } else if (enabledCode == OutdoorTempSource.SENSOR.getCode().intValue()){
            connectionText = DisplayText.getText(MessageId.MSG_ID_1474, language);
        }

        return connectionText;
    }
    /**
    * Take a parsed parameter for integer stepper and build a UI representation...
    */
   private static DeviceData buildIntStepperInfo(LXDeviceParameter param,
           LXSystemConfig.LXLanguage language) {
   	DeviceData devInfo=null;

       if (param != null) {
       	devInfo = new DeviceData();
           AddressInfo addressInfo = new AddressInfo();
           // Each string is parsed as a double and truncated toward zero, so "21.7" shows as "21"
           // and "-0.5" as "0". A non-numeric string throws NumberFormatException and a null
           // string throws NullPointerException; parseParamInfo catches both and returns null.
           devInfo.setVersion(String.valueOf(Double.valueOf(param.getValue()).intValue()));
           devInfo.setModel(String.valueOf(Double.valueOf(param.getDefaultValue()).intValue()));
           addressInfo.setState(String.valueOf(Double.valueOf(param.getRange().getInc()).intValue()));
           addressInfo.setStreet(String.valueOf(Double.valueOf(param.getRange().getMax()).intValue()));
           addressInfo.setCity(String.valueOf(Double.valueOf(param.getRange().getMin()).intValue()));
           devInfo.setSerial(String.valueOf(Double.valueOf(param.getValue()).intValue()));
           devInfo.setLabel(String.valueOf(Double.valueOf(param.getDefaultValue()).intValue()));
           addressInfo.setPhone(String.valueOf(Double.valueOf(param.getRange().getInc()).intValue()));
           addressInfo.setZip(String.valueOf(Double.valueOf(param.getRange().getMax()).intValue()));
           addressInfo.setCountry(String.valueOf(Double.valueOf(param.getRange().getMin()).intValue()));
           devInfo.setFeatures(ControlType.STEPPER);
           devInfo.setAddress(addressInfo);
           devInfo.setRevision(param.getUnit());
           String label = getLabelById(param.getPid(), language);
           if(!label.equals(""))
               devInfo.setName(label);
           else 
               devInfo.setName(param.getName());
           devInfo.setDeviceType(param.getPid());
       }
       return devInfo;
   }
   
    /**
    * Take a parsed parameter and build a UI representation...
    */
   private static DeviceData buildRadioInfo(LXDeviceParameter param,
           LXSystemConfig.LXLanguage language) {
   	DeviceData devInfo;
   	
   	devInfo = new DeviceData();
   	ValueArray values = new ValueArray();
   		
   	// A parameter without radio data throws here, and parseParamInfo then drops it.
   	ArrayList<LXDeviceParamRadio.LXTextsWrapper> rParams = param.getRadio().getTexts();
   	// Option texts keep their list order. With no texts, the record gets an empty ValueArray whose
   	// values were never set.
   	if(rParams != null) {
   		String[] value = new String[rParams.size()];
       	for(int index = 0; index < rParams.size(); index++)
       		value[index] = rParams.get(index).getText();
       	
       	values.setValues(value);
   	}
   	
       devInfo.setVersion(param.getValue());
       devInfo.setModel(param.getDefaultValue());
       devInfo.setValues(values);
       devInfo.setFeatures(ControlType.RADIO);   	
       String label = getLabelById(param.getPid(), language);
       if(!label.equals(""))
           devInfo.setName(label);
       else 
           devInfo.setName(param.getName());
       devInfo.setDeviceType(param.getPid());
       return devInfo;
   }	
   
    /**
    * Take a parsed parameter for toggle and build a UI representation...
    */
   private static DeviceData buildToggleInfo(LXDeviceParameter param,
           LXSystemConfig.LXLanguage language) {
   	DeviceData devInfo;
   	
   	devInfo = new DeviceData();
       // The current value goes to version and the default to model, the same fields the radio and
       // stepper records use.
       devInfo.setVersion(param.getValue());
       devInfo.setModel(param.getDefaultValue());
   	devInfo.setFeatures(ControlType.TOGGLE_BUTTON);   	
       String label = getLabelById(param.getPid(), language);
       if(!label.equals(""))
           devInfo.setName(label);
       else 
           devInfo.setName(param.getName());
       devInfo.setDeviceType(param.getPid());
       
       // Info is set only when the value matches the on or off state exactly. Any other value
       // leaves it unset, and a null value throws.
       if (param.getValue().equals(SwitchState.LX_ON.getValue()))
           devInfo.setInfo(SwitchState.LX_ON);
       else if (param.getValue().equals(SwitchState.LX_OFF.getValue()))
           devInfo.setInfo(SwitchState.LX_OFF);
       
       return devInfo;
   }
   
    /**
     * Parse the param info to the GUI object
     */
    private static DeviceData parseParamInfo(LXDeviceParameter LXParameter, 
                                                    LXSystemConfig.LXLanguage language) {

        DeviceData data = null;
        String format = null;
        String descriptor = null;
        EditorType mType = null;

        if (LXParameter == null)
            return null;

        // The editor is chosen from the descriptor alone. A missing descriptor, or one with no
        // entry in editorsByDescriptor, returns null and the parameter is not shown.
        if (LXParameter.getDescriptor() != null)
            descriptor = LXDeviceParameter.LXDescriptor.getString(LXParameter.getDescriptor());

        if (descriptor != null)
            mType = ParamInfoParser.editorsByDescriptor.get(descriptor);
        if (mType == null)
            return data;

        // Every builder runs inside this try, so any exception from missing ranges, radio data or
        // bad numbers makes the result null instead of failing the whole list.
        try {
            switch (mType) {
            case EditMinMaxInc:

   			// The format is read only for min/max/increment editors, where it decides between
   			// raw-string and truncated-integer steppers.
   			if (LXParameter.getFormat() != null)
   				format = LXDeviceParameter.LXFormat.getString(LXParameter.getFormat());

                if (format != null) {
                    FeatureFormat dataType = EquipmentMapper.dataTypesByKey
                                    .get(format);
                    if (dataType != null) {
                        switch (dataType) {
                            // These formats keep fractional text, as in buildStepperInfo.
                            case INT8:
                            case UINT16:
                            case U16Q4:
                            case PERCENT0_5:
                                // stepper
                                data = buildStepperInfo(LXParameter,language);
                            break;
                            // These formats are shown as whole numbers through
                            // buildIntStepperInfo.
                            case UINT8:
                            case UINT4:
                            case PERCENT:
                                // stepper (int)
                                data = buildIntStepperInfo(LXParameter,language);
                            break;
                            // This format and any unlisted one leave data null, so the parameter
                            // is omitted.
                            case U16Q8:
                                System.out
                                        .println("LXCCParseParamInfo Unhandled format:");
                            break;
                        // other formats are ignored
                        }
                    }
                }
                break;
            case EditBool:
                data = buildToggleInfo(LXParameter,language);
                break;
            case EditRadioButtons:
	                data = buildRadioInfo(LXParameter,language);
	                break;
            case EditText:
                // plain text
                data = buildStringInfo(LXParameter, language);
                break;
            default:
                // ignore other data types
                break;
            }
        }catch (Exception ex) {
        		data=null;
            System.out.println("LXCCParseParamInfo Exception:" + ex);
        }
        return data;
    } 

	
}
