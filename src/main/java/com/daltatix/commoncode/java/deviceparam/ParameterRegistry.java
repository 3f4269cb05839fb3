/*
 * Builds a fixed table of device parameter descriptions once, at class load, keys them by system
 * parameter id and hands them out through getParameters. The second static block creates one
 * LXDeviceParameters per parameter and fills in its value, default, descriptor, format and name,
 * plus a radio choice list, a numeric range or neither. It then puts each set into parameterSets.
 * Choice texts for screen lock, outdoor temperature source and screen saver come from DisplayText
 * in English, while the power and animations states use literal strings. Enum codes from
 * ScreenLockState, OutdoorTempSource, ScreenSaverMode, PowerState and AnimationsState serve both
 * as stored values and as list positions.
 */
package com.daltatix.commoncode.java.deviceparam;

import com.cynebex.ic3.mobile.model.LXDeviceParamRadio;
import com.cynebex.ic3.mobile.model.LXDeviceParamRange;
import com.cynebex.ic3.mobile.model.LXDeviceParameter;
import com.cynebex.ic3.mobile.model.LXDeviceParameters;
import com.cynebex.ic3.mobile.model.LXSystemConfig;
import com.daltatix.commoncode.java.help.DisplayText;
import com.daltatix.commoncode.java.help.MessageId;
import com.daltatix.commoncode.java.help.SwitchState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds only static state filled during class initialization and has no instance members, so all
 * use goes through the static lookup.
 */
public class ParameterRegistry
{
    //Lookup table used to identify the screen saver mode from an integer value
    private static Map<Integer, ScreenSaverMode> screenSaverModesByValue = new HashMap<>();
    /**
     * Runs once at class initialization and maps each ScreenSaverMode code to its constant, for
     * example 2 to POWER_SAVE; if two constants shared a code, the later one in declaration order
     * would win because put overwrites.
     */
    static
    {
        for (ScreenSaverMode ssm : ScreenSaverMode.values())
            screenSaverModesByValue.put(ssm.getCode(), ssm);
    }

    /**
     * Keyed by the integer value of each SystemParameterId, not by the 0 to 14 ids given to each
     * set through setId, so a lookup must use the parameter id value.
     */
    private static Map<Integer, LXDeviceParameters> parameterSets = new HashMap<>();
    /**
     * Static blocks run in source order, so this one runs after the screen saver table is filled.
     * Each inner brace block scopes its own param, radio and radioTexts locals, which lets the
     * same names be reused for every parameter.
     */
    static
    {
        //lx_parameter_id_system_configuration_status
        final LXDeviceParameters paramSet0 = new LXDeviceParameters();
        {
            // A boolean parameter takes no radio, range or string part, so those are set to null
            // and no format is set.
            LXDeviceParameter param = new LXDeviceParameter();

            param.setPid(SystemParameterId.lx_parameter_id_system_configuration_status.getValue());
            // Value and default start out equal, so the set begins at its default; for boolean
            // entries both come from SwitchState rather than from an integer code.
            param.setValue(SwitchState.LX_OFF.getValue());
            param.setDefaultValue(SwitchState.LX_OFF.getValue());
            param.setDescriptor(LXDeviceParameter.LXDescriptor.DESCRIPTORBOOL);
            // The only parameter in the table created disabled; every other one calls
            // setEnabled(true).
            param.setEnabled(false);
            param.setName("System Config Status");
            param.setRadio(null);
            param.setRange(null);
            param.setString(null);

            // Set ids run from 0 to 14 in the order the sets are built here.
            paramSet0.setId(0);
            paramSet0.setParameter(param);
        }

        //lx_parameter_id_screen_locked
        final LXDeviceParameters paramSet1 = new LXDeviceParameters();
        {
            LXDeviceParameter param = new LXDeviceParameter();
            LXDeviceParamRadio radio = new LXDeviceParamRadio();
            // One placeholder is added per ScreenLockState code because ArrayList.get throws
            // IndexOutOfBoundsException unless the index is below size; with three entries, codes
            // 0, 1 and 2 all resolve.
            ArrayList<LXDeviceParamRadio.LXTextsWrapper> radioTexts =
                new ArrayList<>();

            //ArrayList needs a default object before we can modify them
            radioTexts.add(new LXDeviceParamRadio.LXTextsWrapper());
            radioTexts.add(new LXDeviceParamRadio.LXTextsWrapper());
            radioTexts.add(new LXDeviceParamRadio.LXTextsWrapper());

            param.setPid(SystemParameterId.lx_parameter_id_screen_locked.getValue());
            // Value and default are stored as decimal strings of the enum code, so UNLOCKED gives
            // "0".
            param.setValue(Integer.toString(ScreenLockState.UNLOCKED.getCode()));
            param.setDefaultValue(Integer.toString(ScreenLockState.UNLOCKED.getCode()));
            param.setDescriptor(LXDeviceParameter.LXDescriptor.DESCRIPTORRADIO);
            param.setEnabled(true);
            // Radio parameters get FORMATENUM, boolean ones here set no format, and range ones use
            // 8-bit integer formats.
            param.setFormat(LXDeviceParameter.LXFormat.FORMATENUM);
            param.setName("Screen Locked");

            // Texts are fetched in English once, during class initialization, so the stored labels
            // are fixed strings that do not follow any later language setting.
            String fullText = DisplayText.getText(MessageId.MSG_ID_1261,
                LXSystemConfig.LXLanguage.LANGUAGEENGLISH);

            // Each wrapper sits at the position equal to its code and carries that same code as
            // its id, so list index and id agree; for example, PARTIALLY is entry 1 with id 1.
            radioTexts.get(ScreenLockState.UNLOCKED.getCode()).setText(fullText);
            radioTexts.get(ScreenLockState.UNLOCKED.getCode()).setId(
                ScreenLockState.UNLOCKED.getCode());

            fullText = DisplayText.getText(MessageId.MSG_ID_1262,
                LXSystemConfig.LXLanguage.LANGUAGEENGLISH);

            radioTexts.get(ScreenLockState.PARTIALLY.getCode()).setText(fullText);
            radioTexts.get(ScreenLockState.PARTIALLY.getCode()).setId(
                ScreenLockState.PARTIALLY.getCode());

            fullText = DisplayText.getText(MessageId.MSG_ID_1263,
                LXSystemConfig.LXLanguage.LANGUAGEENGLISH);

            radioTexts.get(ScreenLockState.LOCKED.getCode()).setText(fullText);
            radioTexts.get(ScreenLockState.LOCKED.getCode()).setId(
                ScreenLockState.LOCKED.getCode());

            // The list is attached only after all three wrappers are filled, and param holds no
            // reference to the radio until setRadio.
            radio.setTexts(radioTexts);
            // Max equals the number of choices, three, and is a string like the range bounds;
            // every radio in this table follows that pattern, for example 4 for the screen saver
            // and 2 for the power state.
            radio.setMax("3");

            param.setRadio(radio);
            param.setRange(null);
            param.setString(null);

            paramSet1.setId(1);
            paramSet1.setParameter(param);
        }

        //lx_parameter_id_display_outdoor_weather
        final LXDeviceParameters paramSet2 = new LXDeviceParameters();
        {
            LXDeviceParameter param = new LXDeviceParameter();

            param.setPid(SystemParameterId.lx_parameter_id_display_outdoor_weather.getValue());
            param.setValue(SwitchState.LX_ON.getValue());
            param.setDefaultValue(SwitchState.LX_ON.getValue());
            param.setDescriptor(LXDeviceParameter.LXDescriptor.DESCRIPTORBOOL);
            param.setEnabled(true);
            param.setName("Display Outdoor Weather");
            param.setRadio(null);
            param.setRange(null);
            param.setString(null);

            paramSet2.setId(2);
            paramSet2.setParameter(param);
        }

        //lx_parameter_id_display_air_quality
        final LXDeviceParameters paramSet3 = new LXDeviceParameters();
        {
            LXDeviceParameter param = new LXDeviceParameter();

            param.setPid(SystemParameterId.lx_parameter_id_display_air_quality.getValue());
            param.setValue(SwitchState.LX_ON.getValue());
            param.setDefaultValue(SwitchState.LX_ON.getValue());
            param.setDescriptor(LXDeviceParameter.LXDescriptor.DESCRIPTORBOOL);
            param.setEnabled(true);
            param.setName("Display Air Quality");
            param.setRadio(null);
            param.setRange(null);
            param.setString(null);

            paramSet3.setId(3);
            paramSet3.setParameter(param);
        }

        //lx_parameter_id_outdoor_temperature_source
        final LXDeviceParameters paramSet4 = new LXDeviceParameters();
        {
            LXDeviceParameter param = new LXDeviceParameter();
            LXDeviceParamRadio radio = new LXDeviceParamRadio();
            // Same placeholder scheme as the screen lock list: three wrappers, for OFF 0, INTERNET
            // 1 and SENSOR 2.
            ArrayList<LXDeviceParamRadio.LXTextsWrapper> radioTexts
                = new ArrayList<>();

            //ArrayList needs a default object before we can modify them
            radioTexts.add(new LXDeviceParamRadio.LXTextsWrapper());
            radioTexts.add(new LXDeviceParamRadio.LXTextsWrapper());
            radioTexts.add(new LXDeviceParamRadio.LXTextsWrapper());

            param.setPid(SystemParameterId.lx_parameter_id_outdoor_temperature_source.getValue());
            // getCode here returns a boxed Integer, which is unboxed for Integer.toString and for
            // ArrayList.get; the default is INTERNET, stored as "1".
            param.setValue(Integer.toString(OutdoorTempSource.INTERNET.getCode()));
            param.setDefaultValue(Integer.toString(OutdoorTempSource.INTERNET.getCode()));
            param.setDescriptor(LXDeviceParameter.LXDescriptor.DESCRIPTORRADIO);
            param.setEnabled(true);
            param.setFormat(LXDeviceParameter.LXFormat.FORMATENUM);
            param.setName("Outdoor Temperature");

            radio.setMax("3");

            String fullText = DisplayText.getText(MessageId.MSG_ID_1115,
                LXSystemConfig.LXLanguage.LANGUAGEENGLISH);

            // Texts are placed in code order OFF, INTERNET, SENSOR, each at the index equal to its
            // code.
            radioTexts.get(OutdoorTempSource.OFF.getCode()).setText(fullText);
            radioTexts.get(OutdoorTempSource.OFF.getCode()).setId(OutdoorTempSource.OFF.getCode());

            fullText = DisplayText.getText(MessageId.MSG_ID_1475,
                LXSystemConfig.LXLanguage.LANGUAGEENGLISH);

            radioTexts.get(OutdoorTempSource.INTERNET.getCode()).setText(fullText);
            radioTexts.get(OutdoorTempSource.INTERNET.getCode()).setId(OutdoorTempSource.INTERNET
                .getCode());

            fullText = DisplayText.getText(MessageId.MSG_ID_1474,
                LXSystemConfig.LXLanguage.LANGUAGEENGLISH);

            radioTexts.get(OutdoorTempSource.SENSOR.getCode()).setText(fullText);
            radioTexts.get(OutdoorTempSource.SENSOR.getCode()).setId(OutdoorTempSource.SENSOR
                .getCode());
            radio.setTexts(radioTexts);

            param.setRadio(radio);
            param.setRange(null);
            param.setString(null);

            paramSet4.setId(4);
            paramSet4.setParameter(param);
        }

        //lx_parameter_id_display_indoor_humidity
        final LXDeviceParameters paramSet5 = new LXDeviceParameters();
        {
            LXDeviceParameter param = new LXDeviceParameter();

            param.setPid(SystemParameterId.lx_parameter_id_display_indoor_humidity.getValue());
            param.setValue(SwitchState.LX_ON.getValue());
            param.setDefaultValue(SwitchState.LX_ON.getValue());
            param.setDescriptor(LXDeviceParameter.LXDescriptor.DESCRIPTORBOOL);
            param.setEnabled(true);
            param.setName("Display Indoor Humidity");
            param.setRadio(null);
            param.setRange(null);
            param.setString(null);

            paramSet5.setId(5);
            paramSet5.setParameter(param);
        }

        //lx_parameter_id_screen_saver
        final LXDeviceParameters paramSet6 = new LXDeviceParameters();
        {
            LXDeviceParameter param = new LXDeviceParameter();
            LXDeviceParamRadio radio = new LXDeviceParamRadio();
            
            ArrayList<LXDeviceParamRadio.LXTextsWrapper> radioTexts
                = new ArrayList<>();

            //ArrayList needs a default object before we can modify them
            radioTexts.add(new LXDeviceParamRadio.LXTextsWrapper());
            radioTexts.add(new LXDeviceParamRadio.LXTextsWrapper());
            radioTexts.add(new LXDeviceParamRadio.LXTextsWrapper());
            // Four placeholders, one per ScreenSaverMode code from 0 to 3; a fifth mode would need
            // another add here or its get would throw.
            radioTexts.add(new LXDeviceParamRadio.LXTextsWrapper());

            param.setPid(SystemParameterId.lx_parameter_id_screen_saver.getValue());
            // Default is OFF, code 0, stored as "0".
            param.setValue(Integer.toString(ScreenSaverMode.OFF.getCode()));
            param.setDefaultValue(Integer.toString(ScreenSaverMode.OFF.getCode()));
            param.setDescriptor(LXDeviceParameter.LXDescriptor.DESCRIPTORRADIO);
            param.setEnabled(true);
            param.setFormat(LXDeviceParameter.LXFormat.FORMATENUM);
            param.setName("Screen Saver");

            String fullText = DisplayText.getText(MessageId.MSG_ID_1489,
                LXSystemConfig.LXLanguage.LANGUAGEENGLISH);

            radioTexts.get(ScreenSaverMode.OFF.getCode()).setText(fullText);
            radioTexts.get(ScreenSaverMode.OFF.getCode()).setId(ScreenSaverMode.OFF.getCode());

            fullText = DisplayText.getText(MessageId.MSG_ID_1219,
                LXSystemConfig.LXLanguage.LANGUAGEENGLISH);

            radioTexts.get(ScreenSaverMode.WEATHER.getCode()).setText(fullText);
            radioTexts.get(ScreenSaverMode.WEATHER.getCode()).setId(
                ScreenSaverMode.WEATHER.getCode());

            fullText = DisplayText.getText(MessageId.MSG_ID_1473,
                LXSystemConfig.LXLanguage.LANGUAGEENGLISH);

            radioTexts.get(ScreenSaverMode.POWER_SAVE.getCode()).setText(fullText);
            radioTexts.get(ScreenSaverMode.POWER_SAVE.getCode()).setId(
                ScreenSaverMode.POWER_SAVE.getCode());

            fullText = DisplayText.getText(MessageId.MSG_ID_1538,
                LXSystemConfig.LXLanguage.LANGUAGEENGLISH);

            // PICTURE, code 3, is the last index the four-entry list can hold.
            radioTexts.get(ScreenSaverMode.PICTURE.getCode()).setText(fullText);
            radioTexts.get(ScreenSaverMode.PICTURE.getCode()).setId(ScreenSaverMode.PICTURE
                .getCode());

            radio.setMax("4");
            radio.setTexts(radioTexts);

            param.setRadio(radio);
            param.setRange(null);
            param.setString(null);

            paramSet6.setId(6);
            paramSet6.setParameter(param);
        }

        //lx_parameter_id_auto_brightness
        final LXDeviceParameters paramSet7 = new LXDeviceParameters();
        {
            LXDeviceParameter param = new LXDeviceParameter();

            param.setPid(SystemParameterId.lx_parameter_id_auto_brightness.getValue());
            param.setValue(SwitchState.LX_ON.getValue());
            param.setDefaultValue(SwitchState.LX_ON.getValue());
            param.setDescriptor(LXDeviceParameter.LXDescriptor.DESCRIPTORBOOL);
            param.setEnabled(true);
            param.setName("Auto Brightness");
            param.setRadio(null);
            param.setRange(null);
            param.setString(null);

            paramSet7.setId(7);
            paramSet7.setParameter(param);
        }

        //lx_parameter_id_brightness_value
        final LXDeviceParameters paramSet8 = new LXDeviceParameters();
        {
            LXDeviceParameter param = new LXDeviceParameter();
            // A range parameter carries an LXDeviceParamRange instead of a radio list, so only
            // radio and string are nulled, and the range is attached after its bounds are set.
            LXDeviceParamRange range = new LXDeviceParamRange();

            param.setPid(SystemParameterId.lx_parameter_id_brightness_value.getValue());
            // The default 80 lies on the step grid that starts at 10: 10 + 7 × 10 = 80.
            param.setValue(Integer.toString(80));
            param.setDefaultValue(Integer.toString(80));
            param.setDescriptor(LXDeviceParameter.LXDescriptor.DESCRIPTORRANGE);
            param.setFormat(LXDeviceParameter.LXFormat.FORMATUINT8);
            param.setEnabled(true);
            param.setName("Brightness Value");
            param.setRadio(null);
            param.setString(null);

            // Bounds and step are strings; 10 to 100 in steps of 10 gives ten values (10, 20, up
            // to 100), all inside the unsigned 8-bit range 0 to 255 named by FORMATUINT8.
            range.setInc("10");
            range.setMax("100");
            range.setMin("10");

            param.setRange(range);

            paramSet8.setId(8);
            paramSet8.setParameter(param);
        }

        //lx_parameter_id_proximity_control
        final LXDeviceParameters paramSet9 = new LXDeviceParameters();
        {
            LXDeviceParameter param = new LXDeviceParameter();

            param.setPid(SystemParameterId.lx_parameter_id_proximity_control.getValue());
            param.setValue(SwitchState.LX_ON.getValue());
            param.setDefaultValue(SwitchState.LX_ON.getValue());
            param.setDescriptor(LXDeviceParameter.LXDescriptor.DESCRIPTORBOOL);
            param.setEnabled(true);
            param.setName("Proximity Control");
            param.setRadio(null);
            param.setRange(null);
            param.setString(null);

            paramSet9.setId(9);
            paramSet9.setParameter(param);
        }

        //lx_parameter_id_wide_setpoint
        final LXDeviceParameters paramSet10 = new LXDeviceParameters();
        {
            LXDeviceParameter param = new LXDeviceParameter();

            param.setPid(SystemParameterId.lx_parameter_id_wide_setpoint.getValue());
            // One of only two parameters whose boolean default is off, the other being system
            // configuration status.
            param.setValue(SwitchState.LX_OFF.getValue());
            param.setDefaultValue(SwitchState.LX_OFF.getValue());
            param.setDescriptor(LXDeviceParameter.LXDescriptor.DESCRIPTORBOOL);
            param.setEnabled(true);
            param.setName("Wide Setpoint");
            param.setRadio(null);
            param.setRange(null);
            param.setString(null);

            paramSet10.setId(10);
            paramSet10.setParameter(param);
        }

        //lx_parameter_id_tstat_power_state
        final LXDeviceParameters paramSet11 = new LXDeviceParameters();
        {
            LXDeviceParameter param = new LXDeviceParameter();
            LXDeviceParamRadio radio = new LXDeviceParamRadio();
            ArrayList<LXDeviceParamRadio.LXTextsWrapper> radioTexts
                = new ArrayList<>();

            //ArrayList needs a default object before we can modify them
            radioTexts.add(new LXDeviceParamRadio.LXTextsWrapper());
            // Two placeholders cover the PowerState codes AWAKE 0 and ASLEEP 1.
            radioTexts.add(new LXDeviceParamRadio.LXTextsWrapper());

            param.setPid(SystemParameterId.lx_parameter_id_tstat_power_state.getValue());
            param.setValue(Integer.toString(PowerState.AWAKE.getCode()));
            param.setDefaultValue(Integer.toString(PowerState.AWAKE.getCode()));
            param.setDescriptor(LXDeviceParameter.LXDescriptor.DESCRIPTORRADIO);
            param.setEnabled(true);
            param.setFormat(LXDeviceParameter.LXFormat.FORMATENUM);
            param.setName("Tstat Power State");

            // These choice texts are fixed lowercase literals rather than DisplayText lookups.
            radioTexts.get(PowerState.AWAKE.getCode()).setText("awake");

            radioTexts.get(PowerState.AWAKE.getCode()).setId(PowerState.AWAKE.getCode());
            radioTexts.get(PowerState.ASLEEP.getCode()).setText("asleep");

            radioTexts.get(PowerState.ASLEEP.getCode()).setId(PowerState.ASLEEP.getCode());
            radio.setTexts(radioTexts);

            radio.setMax("2");

            param.setRadio(radio);
            param.setRange(null);
            param.setString(null);

            paramSet11.setId(11);
            paramSet11.setParameter(param);
        }

        //lx_parameter_id_actual_brightness
        final LXDeviceParameters paramSet12 = new LXDeviceParameters();
        {
            LXDeviceParameter param = new LXDeviceParameter();
            LXDeviceParamRange range = new LXDeviceParamRange();

            param.setPid(SystemParameterId.lx_parameter_id_actual_brightness.getValue());
            param.setValue(Integer.toString(-2048));
            param.setDefaultValue(Integer.toString(-2048));
            param.setDescriptor(LXDeviceParameter.LXDescriptor.DESCRIPTORRANGE);
            param.setFormat(LXDeviceParameter.LXFormat.FORMATINT8);
            param.setEnabled(true);
            param.setName("Actual Brightness Value");
            param.setRadio(null);
            param.setString(null);

            // Step 1 from 0 to 100 allows 101 values, which fit the signed 8-bit range -128 to 127
            // named by FORMATINT8.
            range.setInc("1");
            range.setMax("100");
            range.setMin("0");

            param.setRange(range);

            paramSet12.setId(12);
            paramSet12.setParameter(param);
        }

        //lx_parameter_id_animations_state
        final LXDeviceParameters paramSet13 = new LXDeviceParameters();
        {
            LXDeviceParameter param = new LXDeviceParameter();
            LXDeviceParamRadio radio = new LXDeviceParamRadio();
            ArrayList<LXDeviceParamRadio.LXTextsWrapper> radioTexts =
                new ArrayList<>();

            //ArrayList needs a default object before we can modify them
            radioTexts.add(new LXDeviceParamRadio.LXTextsWrapper());
            // Two placeholders, for the AnimationsState values OFF 0 and ON 1; this enum exposes
            // getValue rather than getCode, and that value serves as both index and id.
            radioTexts.add(new LXDeviceParamRadio.LXTextsWrapper());

            param.setPid(SystemParameterId.lx_parameter_id_animations_state.getValue());
            param.setValue(Integer.toString(AnimationsState.OFF.getValue()));
            param.setDefaultValue(Integer.toString(AnimationsState.OFF.getValue()));
            param.setDescriptor(LXDeviceParameter.LXDescriptor.DESCRIPTORRADIO);
            param.setEnabled(true);
            param.setFormat(LXDeviceParameter.LXFormat.FORMATENUM);
            param.setName("Animations State");

            // As with the power state, the texts are literals rather than DisplayText lookups.
            radioTexts.get(AnimationsState.OFF.getValue()).setText("off");

            radioTexts.get(AnimationsState.OFF.getValue()).setId(AnimationsState.OFF.getValue());
            radioTexts.get(AnimationsState.ON.getValue()).setText("on");

            radioTexts.get(AnimationsState.ON.getValue()).setId(AnimationsState.ON.getValue());
            radio.setTexts(radioTexts);

            radio.setMax("2");

            param.setRadio(radio);
            param.setRange(null);
            param.setString(null);

            paramSet13.setId(13);
            paramSet13.setParameter(param);
        }

        //lx_parameter_id_display_pure_air
        final LXDeviceParameters paramSet14 = new LXDeviceParameters();
        {
            LXDeviceParameter param = new LXDeviceParameter();

            param.setPid(SystemParameterId.lx_parameter_id_display_pure_air.getValue());
            // On by default, like the other display parameters above.
            param.setValue(SwitchState.LX_ON.getValue());
            param.setDefaultValue(SwitchState.LX_ON.getValue());
            param.setDescriptor(LXDeviceParameter.LXDescriptor.DESCRIPTORBOOL);
            param.setEnabled(true);
            param.setName("Display Pure Air");
            param.setRadio(null);
            param.setRange(null);
            param.setString(null);

            paramSet14.setId(14);
            paramSet14.setParameter(param);
        }

        // Each set is registered under its SystemParameterId value; if two ids shared a value, the
        // later put would replace the earlier set and only one would be reachable.
        parameterSets.put(SystemParameterId.lx_parameter_id_system_configuration_status.getValue(),
            paramSet0);
        parameterSets.put(SystemParameterId.lx_parameter_id_screen_locked.getValue(), paramSet1);
        parameterSets.put(SystemParameterId.lx_parameter_id_display_outdoor_weather.getValue(),
            paramSet2);
        parameterSets.put(SystemParameterId.lx_parameter_id_display_air_quality.getValue(),
            paramSet3);
        parameterSets.put(SystemParameterId.lx_parameter_id_outdoor_temperature_source.getValue(),
            paramSet4);
        parameterSets.put(SystemParameterId.lx_parameter_id_display_indoor_humidity.getValue(),
            paramSet5);
        parameterSets.put(SystemParameterId.lx_parameter_id_screen_saver.getValue(), paramSet6);
        parameterSets.put(SystemParameterId.lx_parameter_id_auto_brightness.getValue(), paramSet7);
        parameterSets.put(SystemParameterId.lx_parameter_id_brightness_value.getValue(), paramSet8);
        parameterSets.put(SystemParameterId.lx_parameter_id_proximity_control.getValue(), paramSet9);
        parameterSets.put(SystemParameterId.lx_parameter_id_wide_setpoint.getValue(), paramSet10);
        parameterSets.put(SystemParameterId.lx_parameter_id_tstat_power_state.getValue(),
            paramSet11);
        parameterSets.put(SystemParameterId.lx_parameter_id_actual_brightness.getValue(),
            paramSet12);
        parameterSets.put(SystemParameterId.lx_parameter_id_animations_state.getValue(),
            paramSet13);
        // After this put, the map holds fifteen entries as long as all fifteen id values are
        // distinct, and nothing in this class writes to it afterwards.
        parameterSets.put(SystemParameterId.lx_parameter_id_display_pure_air.getValue(), paramSet14);
    }

    /**
     * Returns the shared instance stored in the map, not a copy, so any setter called on the
     * result changes what every later caller receives; an id with no entry, including null, yields
     * null because HashMap allows a null-key lookup.
     */
    public static LXDeviceParameters getParameters(Integer pid)
    {
        return parameterSets.get(pid);
    }

}
