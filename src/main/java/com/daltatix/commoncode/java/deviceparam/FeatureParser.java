/*
 * Turns raw feature lists reported by equipment or devices into display-ready DeviceFeatureInfo
 * entries with a localized name, feature id and formatted value strings. getGuiFeatures hands
 * thermostat, base and wifi types to DeviceFeatureParser. For every other type it takes the first
 * equipment whose type matches, and buildFeatureList picks the wanted feature ids: the manifest
 * feature's values for dealers, or four fixed control ids otherwise. buildFeatureList then runs
 * each matching feature through parseFeature, which dispatches on the feature's format to one
 * per-format parser. Most failures are printed to the console and turn into a skipped entry or a
 * null list instead of an exception.
 */
package com.daltatix.commoncode.java.deviceparam;

import com.cynebex.ic3.mobile.model.LXDevices;
import com.cynebex.ic3.mobile.model.LXInterfaceStatus;
import com.cynebex.ic3.mobile.model.LXRsbusEquipments;
import com.cynebex.ic3.mobile.model.LXRsbusFeature;
import com.cynebex.ic3.mobile.model.LXRsbusFeature.LXValuesWrapper;
import com.cynebex.ic3.mobile.model.LXRsbusFeatures;
import com.cynebex.ic3.mobile.model.LXSystemConfig.LXLanguage;
import com.daltatix.commoncode.java.help.DisplayText;
import com.daltatix.commoncode.java.help.MessageId;
import com.daltatix.commoncode.java.wifi.WifiState;

import java.util.ArrayList;

public class FeatureParser {
  private static final String TAG = FeatureParser.class.getSimpleName();

  /**
   * Returns the first entry whose feature id equals the requested one. Entries with a null feature
   * or null id are passed over, and a null or empty list gives null. _fid itself must not be null.
   */
  public static LXRsbusFeature findFeature(ArrayList<LXRsbusFeatures> _features, EquipFeatureId _fid) {
    if(_features != null && _features.size() > 0) {
      for(int i = 0; i < _features.size(); i++) {
        LXRsbusFeatures features = _features.get(i);
        if(features != null && features.getFeature() != null && features.getFeature().getFid() != null)
          if(features.getFeature().getFid().equals(_fid.getFeatureId()))
            return features.getFeature();
      }
    }
    return null;
  }

  /**
   * Starts from an empty DeviceFeatureInfo and lets the chosen format parser fill it. A format
   * string missing from dataTypesByKey gives a null fmt, and switching on null throws
   * NullPointerException. That exception is caught below, so the result is null just as for UINT4
   * and ENUM. buildFeatureList drops null results.
   */
  private static DeviceFeatureInfo parseFeature(LXRsbusFeature _feature, LXLanguage _language) {
    DeviceFeatureInfo currentFeatures = new DeviceFeatureInfo();
    String format = LXRsbusFeature.LXFormat.getString(_feature.getFormat());
   try{
      // convert the format to one of the enumerated types to work with the switch statement
      FeatureFormat fmt = EquipmentMapper.dataTypesByKey.get(format);
      switch(fmt){
        case BOOL8:
          // BOOL8 always goes to the language parser, even for features other than language
          // support.
          currentFeatures = parseLanguageFeature(_feature, currentFeatures, _language);
          break;
        case UINT8:
          currentFeatures = parseVersionFeature(_feature, currentFeatures, _language);
          break;
        case U16Q4:
          currentFeatures = parseScaledFeature(_feature, currentFeatures, _language);
          break;
        case U16Q8:
          currentFeatures = parseQ8Feature(_feature, currentFeatures, _language);
          break;
        case INT8:
          currentFeatures = parseDecimalFeature(_feature, currentFeatures, _language);
          break;
        case UINT16:
          currentFeatures = parseUnitFeature(_feature, currentFeatures, _language);
          break;
        case TEXTID:
          currentFeatures = parseTextIdFeature(_feature, currentFeatures, _language);
          break;
        case NTS:
          currentFeatures = parseProductFeature(_feature, currentFeatures, _language);
          break;
        case UINT4:
        case ENUM:
          // enum and UINT4 formats are not handled, so no feature info is returned
          System.out.println(TAG + "LXCCParseFeatureInfo:" + EquipmentMapper.dataTypesByKey.get(format) + "Not Handled");
          currentFeatures = null;
          break;
        case PERCENT:
          // PERCENT shares the UINT16 path, so the unit string is appended in the same way.
          currentFeatures = parseUnitFeature(_feature, currentFeatures, _language);
          break;
        // A format that is mapped but not listed leaves the empty DeviceFeatureInfo without name,
        // fid or values. It is not null, so buildFeatureList still adds it.
        default:
          break;
      }
    } catch (Exception e) {
      // Any exception inside a format parser discards the whole feature, for example a null values
      // array from getValues.
      System.out.println(TAG + "LXCCParseFeatureInfo: Exception" + e);
      currentFeatures = null;
    }
    return(currentFeatures);
  }

  /**
   * Each value is read as an integer text id and replaced by its localized label. A value that
   * fails to parse leaves null in its slot while the others are still filled, so {"12","x"} gives
   * [label(12), null]. A null values array throws at values.length, and parseFeature turns that
   * into a null result.
   */
  private static DeviceFeatureInfo parseTextIdFeature(LXRsbusFeature _feature, DeviceFeatureInfo _currentFeatures, LXLanguage _language) {//parse & store textId feature

    if(_feature == null) {
      _currentFeatures = null;
    } else {
      String[] values = FeatureParser.getValues(_feature.getValues(), _feature.getSzValues());

      // sanity check..in case lookup of localized feature name fails
      String name = lookupLocalizedName(_feature.getFid(), _language);
      // The same fallback appears in every format parser: the localized enum name wins, otherwise
      // the name carried by the feature is used.
      if(name != null) {
        _currentFeatures.setName(lookupLocalizedName(_feature.getFid(), _language));
      } else {
        _currentFeatures.setName(_feature.getName());
      }

      _currentFeatures.setFid(_feature.getFid());
      String[] valuearr = new String[values.length];

      for(int i = 0; i < values.length; i++){
        try{
          Integer value = Integer.parseInt(values[i]);
          valuearr[i] = EquipmentMapper.getLocalizedLabel(value, _language);
        } catch (Exception e){
          System.out.println(TAG + "LXCCProcessFeatureTextID - Parse Int" + e);
        }
      }
      _currentFeatures.setValues(valuearr);
    }
    return _currentFeatures;
  }

  // returns the appropriate Text Id Name from the TextId ENUM
  private static final String lookupLocalizedName(Integer _key, LXLanguage _language) {
    EnglishFeatureName[] english=null;
    SpanishFeatureName[] spanish=null;
    FrenchFeatureName[]french=null;
    String name = null;


    switch(_language) {
      case LANGUAGEENGLISH:
        english = EnglishFeatureName.values();
        for (EnglishFeatureName fr : english){
          if(_key.intValue()==fr.getId())
          {
            name =fr.getName();
            break;

          }
        }
        break;
      case LANGUAGESPANISH:
        spanish=SpanishFeatureName.values();
        for (SpanishFeatureName fr : spanish ){
          if(_key.intValue()==fr.getId())
          {
            name =fr.getName();
            break;
          }
        }
        break;
      case LANGUAGEFRENCH:
        french=FrenchFeatureName.values();
        for (FrenchFeatureName fr : french ){
          if(_key.intValue()==fr.getId())
          {
            name =fr.getName();
            break;
          }
        }
        break;
      default:
        // other languages keep a null name, so callers use the feature's own name
        break;
    }
    return name;
  }

  /**
   * Normalizes a numeric string through Double, so "5" becomes "5.0" and "2.50" becomes "2.5".
   * Null input or a string that does not parse returns null, and the caller then keeps the raw
   * value.
   */
  private static String toDoubleString(String _stringAsDouble) {
    String doubleAsString = null;
    if(_stringAsDouble != null) {
      try {
        Double d = Double.valueOf(_stringAsDouble);
        doubleAsString = Double.toString(d);
      } catch(Exception e) {
        System.out.println(TAG + "exception in parsing feature value as double" + e);
      }
    }
    return doubleAsString;
  }

  /**
   * Output order follows the fids array, not the order of the wrapper. Each id scans every
   * feature, so an id matched by several features, or listed twice in a manifest, gives several
   * entries. An id with no match adds nothing.
   */
  private static  ArrayList<DeviceFeatureInfo> buildFeatureList(LXRsbusFeatures.LXRsbusFeaturesWrapper _featureWrapper, LXLanguage _language,
                                       AccountType _accountType) {
    // list which will hold the feature info data for the requested feature ids
    ArrayList<DeviceFeatureInfo> deviceFeatureInfoList = new ArrayList<DeviceFeatureInfo>();
    // n stays 0 when the wrapper has no feature list. A homeowner then gets an empty list, while a
    // dealer gets null because no manifest can be found.
    Integer n = 0;

    if(_featureWrapper == null)
      deviceFeatureInfoList = null;
    else {
      if ( _featureWrapper.getFeatures() != null ) {
        n = _featureWrapper.getFeatures().size();
      }
      Integer[] fids;

      // Compared by identity. Null or any value other than DEALER takes the homeowner branch.
      if(_accountType == AccountType.DEALER) {
        fids = getManifestNumbers(_featureWrapper, EquipFeatureId.lx_equip_feature_id_Manifest_Feature_Numbers.getFeatureId());
      } else { //DEFAULT is HOMEOWNER
        fids = getControlFeatureIds();
      }

      // A null result here, meaning a dealer with no manifest feature, is reported as a null list
      // rather than an empty one.
      if( fids == null) {
        deviceFeatureInfoList = null;

      } else {
        for( int i = 0; i < fids.length; i++) {
          for( int j = 0; j < n; j++) {
            try {
              LXRsbusFeatures features = _featureWrapper.getFeatures().get(j);
              // A null fids[i], left by a manifest entry that did not parse, or a null feature
              // throws here. The exception is logged and only that pair is skipped.
              if (fids[i].intValue() == features.getFeature().getFid().intValue()) {

                // feature 32770 is always left out of the list
                if(features.getFeature().getFid().intValue() == 32770) {
                  // continue only moves on to the next feature; the outer id loop goes on.
                  continue;
                } else {
                  DeviceFeatureInfo eqFi = parseFeature(features.getFeature(), _language);
                  if (eqFi != null) {
                    deviceFeatureInfoList.add(eqFi);
                  }
                }
              }
            } catch (Exception e) {
              System.out.println(TAG + "LXGetGUIFeatureInfo" + e);
            }
          }
        }
      }
    }
    return  deviceFeatureInfoList;
  }

  /**
   *
   * @param _equipments - equipment list searched for all other device types
   * @param _devices - device list used for thermostat, base and wifi
   * @param _deviceType - type whose features are collected
   * @param _language - english, spanish, french
   * @param _accountType - dealer, homeowner
   * @return a list of DeviceFeatureInfo, or null
   */
  public static ArrayList<DeviceFeatureInfo> getGuiFeatures(ArrayList<LXRsbusEquipments> _equipments, ArrayList<LXDevices> _devices,
                                                            DeviceType _deviceType, LXLanguage _language, AccountType _accountType) {

    // Stays null when the input list that applies to the device type is null.
    ArrayList<DeviceFeatureInfo> deviceFeatureInfoList = null;

    if(_deviceType == DeviceType.THERMOSTAT || _deviceType == DeviceType.BASE || _deviceType == DeviceType.WIFI) {
      if (_devices != null) {
        deviceFeatureInfoList = DeviceFeatureParser.getDeviceFeatures(_devices, _deviceType, _language, _accountType);
      }
    } else if (_equipments != null) {
      Integer n = _equipments.size();
      LXRsbusFeatures.LXRsbusFeaturesWrapper equipmentFeatures = null;
      // The first equipment whose type matches wins, and break ends the scan. Entries that throw,
      // such as a null equipment, are logged and passed over. With no match, equipmentFeatures
      // stays null and buildFeatureList returns null.
      for(int i = 0; i < n; i++) {
        try {
          LXRsbusEquipments equipments = _equipments.get(i);

          if (equipments.getEquipment().getEquipType().equals(_deviceType.getValue())) {

            equipmentFeatures = equipments.getEquipment().getFeatures();

            break;
          }
        } catch (Exception e) {
          System.out.println(TAG + "LXCC_GetGUIEquipFeatureInfo" + e);
        }
      }

      deviceFeatureInfoList = buildFeatureList(equipmentFeatures, _language, _accountType);

      // the system list also gets the wifi MAC address when it is known
      if (_deviceType == DeviceType.SYSTEM && deviceFeatureInfoList != null) {
        // The MAC entry has no fid, takes its label in the requested language, and is appended
        // last. It is added only when WifiState reports an interface status with an address.
        DeviceFeatureInfo wifiMacAddr = new DeviceFeatureInfo();
        wifiMacAddr.setName(DisplayText.getText(MessageId.MSG_ID_2231, _language));

        LXInterfaceStatus info = WifiState.getInstance().getInterfaceStatus();
        if (info != null && info.getMacAddr() != null) {
          wifiMacAddr.setValues(new String[] { info.getMacAddr() });
          deviceFeatureInfoList.add(wifiMacAddr);
        }
      }
    }
    return deviceFeatureInfoList;
  }

  // returns the 4 control feature ids which are retrieved and parsed for the homeowner account
  protected static Integer[] getControlFeatureIds() {
    // The homeowner list comes out in this order: model, serial, hardware revision, software
    // revision.
    Integer fids[] = new Integer[4]; // number of control features to retrieve

    fids[0] = EquipFeatureId.lx_equip_feature_id_Control_Model_Number.getFeatureId();
    fids[1] = EquipFeatureId.lx_equip_feature_id_Control_Serial_Number.getFeatureId();
    fids[2] = EquipFeatureId.lx_equip_feature_id_Control_Hardware_Revision.getFeatureId();
    fids[3] = EquipFeatureId.lx_equip_feature_id_Control_Software_Revision.getFeatureId();

    return fids;
  }

  // retrieves the Manifest Feature Ids from the values of the feature with the given
  // Feature Id in the wrapper
  public static Integer[] getManifestNumbers(LXRsbusFeatures.LXRsbusFeaturesWrapper _featureWrapper, Integer _manifestFid) {
    Integer[] manifest = null;
    Integer n = 0;

    if( _featureWrapper != null) {
      if( _featureWrapper.getFeatures() != null) {
        n = _featureWrapper.getFeatures().size();
      }

      String[] temp = null;
      for(int i = 0; i < n; i++) {
        LXRsbusFeatures features = _featureWrapper.getFeatures().get(i);
        try {
          if (features.getFeature().getFid().intValue() == _manifestFid.intValue()) {
            temp = getValues(features.getFeature().getValues(), features.getFeature().getSzValues());
            break;
          }
        } catch (Exception e) {
          System.out.println(TAG + "LXGetManifestNumbers" + e);
        }
      }
      if (temp != null) {
        manifest = toIntegers(temp);
      }
    }
    return manifest;
  }

  /**
   * The length is kept. An entry that is not an integer leaves null at its index, so
   * {"10","a","30"} gives [10, null, 30], and buildFeatureList then skips that slot.
   */
  private static Integer[] toIntegers(String[] _manifest) {
    Integer[] nums = new Integer[_manifest.length];
    for (int i = 0; i < _manifest.length; i++) {
      try {
        nums[i] = Integer.parseInt(_manifest[i]);
      } catch (Exception e) {
        System.out.println(TAG + "LXCCGetManifestFeatureNumbers" + e);
      }
    }
    return nums;
  }

  /**
   * _szValues is taken as the count, and the first that many list entries are read. A null size
   * returns null and a size of 0 gives an empty array. A list that is shorter, or null, throws to
   * the caller. Every U+0096 character in a value becomes '-', and null values stay null.
   */
  public static String[] getValues(ArrayList<LXValuesWrapper> _rsbusValuesList, Integer _szValues) {
    String[] valuearr;
    if (_szValues == null) {
      System.out.println(TAG + "Invalid szValues - null");
      valuearr = null;
    } else {
      valuearr = new String[_szValues];

      for (int i = 0; i < _szValues; i++) {
        String value = _rsbusValuesList.get(i).getValue();
        valuearr[i] = (value != null && value.contains("\u0096")) ? value.replace('\u0096', '-') : value;
      }
    }
    return valuearr;
  }

  // Unit Features are parsed by this function, which appends the unit to each value
  private static DeviceFeatureInfo parseUnitFeature(LXRsbusFeature _feature, DeviceFeatureInfo _currentFeatures, LXLanguage _language) {
    if(_feature == null) {
      _currentFeatures = null;
    } else {
      String[] values = FeatureParser.getValues(_feature.getValues(), _feature.getSzValues());
      for (int i = 0; i < values.length; i++){
        values[i] += _feature.getUnit();
      }
      // sanity check..in case lookup of localized feature name fails
      String name = FeatureParser.lookupLocalizedName(_feature.getFid(), _language);
      if(name != null) {
        _currentFeatures.setName(FeatureParser.lookupLocalizedName(_feature.getFid(), _language));
      } else {
        _currentFeatures.setName(_feature.getName());
      }
      _currentFeatures.setFid(_feature.getFid());
      _currentFeatures.setValues(values);
    }
    return _currentFeatures;
  }

  // Decimal Features are parsed by this function
  private static DeviceFeatureInfo parseDecimalFeature(LXRsbusFeature _feature, DeviceFeatureInfo _currentFeatures, LXLanguage _language) {
    String res = null;
    if(_feature == null) {
      _currentFeatures = null;
    } else {
      String[] values = FeatureParser.getValues(_feature.getValues(), _feature.getSzValues());
      for (int i = 0; i < values.length; i++){
        res = FeatureParser.toDoubleString(values[i]);
        if(res != null) {
          values[i] = res + _feature.getUnit();
        } else {
          values[i] += _feature.getUnit();
        }
      }
      // sanity check..in case lookup of localized feature name fails
      String name = FeatureParser.lookupLocalizedName(_feature.getFid(), _language);
      if(name != null) {
        _currentFeatures.setName(FeatureParser.lookupLocalizedName(_feature.getFid(), _language));
      } else {
        _currentFeatures.setName(_feature.getName());
      }

      _currentFeatures.setFid(_feature.getFid());
      _currentFeatures.setValues(values);
    }
    return _currentFeatures;
  }

  // Version Features are parsed by this function
  private static DeviceFeatureInfo parseVersionFeature(LXRsbusFeature _feature, DeviceFeatureInfo _currentFeatures, LXLanguage _language) {
    if(_feature == null) {
      _currentFeatures = null;
    } else {
      // the protocol revision and product level values are joined into one dotted value
      if(_feature.getFid().intValue() == EquipFeatureId.lx_equip_feature_id_Protocol_Revision_Number.getFeatureId() ||
        _feature.getFid().intValue() == EquipFeatureId.lx_equip_feature_id_Device_Product_Level.getFeatureId() ) {
        // combine different parts of it to get the value
        String[] values = FeatureParser.getValues(_feature.getValues(), _feature.getSzValues());
        String[] valuearr = new String[1];
        valuearr[0] = values[0];
        for( int i = 1; i < values.length;i++){
          valuearr[0] += "." + values[i];
        }

        // sanity check..in case lookup of localized feature name fails
        String name = FeatureParser.lookupLocalizedName(_feature.getFid(), _language);
        if(name != null) {
          _currentFeatures.setName(FeatureParser.lookupLocalizedName(_feature.getFid(), _language));
        } else {
          _currentFeatures.setName(_feature.getName());
        }

        _currentFeatures.setFid(_feature.getFid());
        _currentFeatures.setValues(valuearr);
      } else {
        _currentFeatures = parseUnitFeature(_feature, _currentFeatures, _language);
      }
    }
    return _currentFeatures;
  }

  // Language Features are parsed by this function
  private static DeviceFeatureInfo parseLanguageFeature(LXRsbusFeature _feature, DeviceFeatureInfo _currentFeatures, LXLanguage _language) {
    if(_feature == null) {
      _currentFeatures = null;
    } else {
      String[] values = FeatureParser.getValues(_feature.getValues(), _feature.getSzValues());
      // Exactly three slots. For any feature other than language support they stay null, so such a
      // feature shows three null values.
      String[] validLanguages = new String[3];

      if (_feature.getFid().intValue() == EquipFeatureId.lx_equip_feature_id_Language_Support.getFeatureId()) {
        // the support flags are read, but every language name is set regardless of them
        if (!"1".equals(values[7])) {
        }
        // The language names are always fetched in English, whatever _language is.
        validLanguages[0] = DisplayText.getText(MessageId.MSG_ID_1523, LXLanguage.LANGUAGEENGLISH);

        if (!"1".equals(values[6])) {
        }
        validLanguages[1] = DisplayText.getText(MessageId.MSG_ID_1525, LXLanguage.LANGUAGEENGLISH);

        if (!"1".equals(values[5])) {
        }
        validLanguages[2] = DisplayText.getText(MessageId.MSG_ID_1527, LXLanguage.LANGUAGEENGLISH);
      }

      // sanity check..in case lookup of localized feature name fails
      String name = FeatureParser.lookupLocalizedName(_feature.getFid(), _language);
      if(name != null) {
        _currentFeatures.setName(FeatureParser.lookupLocalizedName(_feature.getFid(), _language));
      } else {
        _currentFeatures.setName(_feature.getName());
      }

      _currentFeatures.setFid(_feature.getFid());
      _currentFeatures.setValues(validLanguages);
    }
    return _currentFeatures;
  }

  // Scaled Features are parsed by this function
  private static DeviceFeatureInfo parseScaledFeature(LXRsbusFeature _feature, DeviceFeatureInfo _currentFeatures, LXLanguage _language) {
    if(_feature == null) {
      _currentFeatures = null;
    } else {
      String[] values = FeatureParser.getValues(_feature.getValues(), _feature.getSzValues());
      for (int i = 0; i < values.length; i++){
        values[i] += _feature.getUnit();
      }

      // sanity check..in case lookup of localized feature name fails
      String name = FeatureParser.lookupLocalizedName(_feature.getFid(), _language);
      if(name != null) {
        _currentFeatures.setName(FeatureParser.lookupLocalizedName(_feature.getFid(), _language));
      } else {
        _currentFeatures.setName(_feature.getName());
      }
      _currentFeatures.setFid(_feature.getFid());
      _currentFeatures.setValues(values);
    }
    return _currentFeatures;
  }

  // Scaled8 Features are parsed by this function
  private static DeviceFeatureInfo parseQ8Feature(LXRsbusFeature _feature, DeviceFeatureInfo _currentFeatures, LXLanguage _language) {
    if(_feature == null) {
      _currentFeatures = null;
    } else {
      String[] values = FeatureParser.getValues(_feature.getValues(), _feature.getSzValues());
      Integer i = 0;

      if( values != null) {
        for (i = 0; i < values.length; i++) {
          values[i] += _feature.getUnit();
        }
      }

      if(_currentFeatures != null) {
        // sanity check..in case lookup of localized feature name fails
        String name = FeatureParser.lookupLocalizedName(_feature.getFid(), _language);
        if (name != null) {
          _currentFeatures.setName(FeatureParser.lookupLocalizedName(_feature.getFid(), _language));
        } else {
          _currentFeatures.setName(_feature.getName());
        }

        _currentFeatures.setFid(_feature.getFid());
        if (values != null) {
          _currentFeatures.setValues(values);
        }
      }
    }
    return _currentFeatures;
  }

  // Product Features are parsed by this function
  private static DeviceFeatureInfo parseProductFeature(LXRsbusFeature _feature, DeviceFeatureInfo _currentFeatures, LXLanguage _language) {
    if(_feature == null) {
      _currentFeatures = null;
    } else {

      // sanity check..in case lookup of localized feature name fails
      String name = FeatureParser.lookupLocalizedName(_feature.getFid(), _language);
      if(name != null) {
        _currentFeatures.setName(FeatureParser.lookupLocalizedName(_feature.getFid(), _language));
      } else {
        _currentFeatures.setName(_feature.getName());
      }
      _currentFeatures.setFid(_feature.getFid());
      String[] values = FeatureParser.getValues(_feature.getValues(), _feature.getSzValues());

      if(_feature.getFid().equals(EquipFeatureId.lx_equip_feature_id_Product_Type.getFeatureId()))
        values[0] = "iComfort " + EquipmentMapper.productTypeFromCode(values[0]).getCode();

      _currentFeatures.setValues(values);
    }
    return _currentFeatures;
  }
}
