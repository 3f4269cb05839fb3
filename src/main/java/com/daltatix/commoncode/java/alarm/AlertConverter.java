/*
 * Turns one raw alert from the system model, together with its alert configuration, into an
 * AlarmNotification for display, or returns null when the configuration filters the alert out.
 * buildAlertInfo first decides visibility and relevance. It then takes its text either from the
 * label tables through getUserMessage or from the per-language alarm tables through
 * getAlertMessage, adds PureAir details through isPureAirAlert, and formats times with the
 * system's regional clock format. isPopupAlertCleared works on its own: it scans an active-alert
 * list to tell whether a popup record matches an alert that is no longer active. The only state in
 * the class is its log tag.
 */
package com.daltatix.commoncode.java.alarm;

import com.cynebex.ic3.mobile.model.LXAlert;
import com.cynebex.ic3.mobile.model.LXAlertsActive;
import com.cynebex.ic3.mobile.model.LXSystem;
import com.cynebex.ic3.mobile.model.LXSystemClock;
import com.cynebex.ic3.mobile.model.LXSystemConfig;
import com.cynebex.ic3.mobile.model.LXSystemTime;
import com.daltatix.commoncode.java.help.DateTimeUtils;
import com.daltatix.commoncode.java.help.DisplayText;
import com.daltatix.commoncode.java.help.MessageId;
import com.daltatix.commoncode.java.deviceparam.DeviceType;
import com.daltatix.commoncode.java.deviceparam.EnglishLabel;
import com.daltatix.commoncode.java.deviceparam.FrenchLabel;
import com.daltatix.commoncode.java.deviceparam.SpanishLabel;
import com.daltatix.commoncode.java.deviceparam.EquipmentMapper;
import com.daltatix.commoncode.java.region.RegionHelper;

import java.util.ArrayList;

public class AlertConverter {
    /**
     * Prefixes the console log lines printed from the catch blocks, with no separator between tag
     * and text.
     */
    private static final String TAG = AlertConverter.class.getSimpleName();

    /**
     * Visibility and relevance are decided first, and only then is the notification filled in. For
     * example, an enabled config with priority P and visible unset accepts an alert of priority P
     * from any equipment type, because being enabled also bypasses the device check.
     */
    public static AlarmNotification buildAlertInfo(LXAlert lxAlert, Alert alertConfig, LXSystemConfig.LXLanguage lan, LXSystem sys) {
        // Stays null when either the alert or its config is null, so callers must handle a null
        // result.
        AlarmNotification alertInfo = null;
        if (alertConfig != null && lxAlert != null) {
            alertInfo = new AlarmNotification();
            LXSystemTime lxSystemTime = new LXSystemTime();
            // check visible.
            boolean isVisible;
            // A snoozed config is visible whatever the visible flag or priority says, and the same
            // flag also lets it skip the equipment check below.
            if (alertConfig.getSnoozed()) {
                isVisible = true;
            } else if (alertConfig.getVisible() != null && alertConfig.getVisible()) {
                // only alerts above minor and moderate priority are shown
                isVisible = (lxAlert.getPriority() != LXAlert.LXPriority.PRIORITYMINOR && lxAlert.getPriority() != LXAlert.LXPriority.PRIORITYMODERATE);
            } else {
                // a disabled config accepts any priority, an enabled one only its own priority
                isVisible = (!alertConfig.getEnabled() || alertConfig.getPriority() == lxAlert.getPriority());
            }
            // check equipment type; a snoozed config skips this check
            boolean isAlertRelevantToDisplay = isVisible && (alertConfig.getSnoozed() || alertConfig.getEnabled() ||
                    // Accept alerts for any device when the alertConfig device is INVALID.
                    (alertConfig.getDeviceType().intValue() == DeviceType.INVALID.getValue().intValue())
                    // Accept alerts for a device that matches the alertConfig exactly.
                    || (alertConfig.getDeviceType().equals(lxAlert.getEquipmentType())
                    // Accept alerts for a Comfort Sensor when the alertConfig device is a thermostat.
                    || alertConfig.getDeviceType().equals(DeviceType.THERMOSTAT.getValue()) && lxAlert.getEquipmentType().equals(DeviceType.COMFORT_SENSOR.getValue())));
            // A null or zero alert code yields null even when the alert passed both filters,
            // because the else branch discards the object created above.
            if (isVisible && isAlertRelevantToDisplay && lxAlert.getCode() != null && lxAlert.getCode() != 0) {
                alertInfo.setCode(Integer.toString(lxAlert.getCode()));
                // An enabled config with a nonzero user message id uses label text with the
                // equipment name in parentheses. If the equipment type is null, the text ends in
                // "()".
                if (alertConfig.getEnabled() && lxAlert.getUserMessageID() != null && lxAlert.getUserMessageID() != 0) {
                    String category = "";
                    if (lxAlert.getEquipmentType() != null) {
                        category = EquipmentMapper.getEquipmentName(lxAlert.getEquipmentType(),lan);
                    }
                    alertInfo.setText(getUserMessage(lxAlert.getUserMessageID(), lan) + "(" + category + ")");
                    alertInfo.setDetails("");
                } else {
                    String msg = getAlertMessage(lxAlert.getCode(), lan);
                    // replace the DEVICE2 placeholder with the optional field data naming the equipment
                    if (msg.contains("DEVICE2") && lxAlert.getOptionalfieldData() != null && lxAlert.getEquipmentType() != null && LXAlert.LXOptionalfieldType.OPTIONALFIELDTYPEEQUIPMENTTYPE.equals(lxAlert.getOptionalfieldType())) {
                        alertInfo.setText(msg.replace("DEVICE2", lxAlert.getOptionalfieldData()));
                    } else {
                        // Also reached when the message contains DEVICE2 but the optional data,
                        // the equipment type or the field type condition is missing, so the
                        // literal placeholder is shown.
                        alertInfo.setText(msg);
                    }
                    // set details information
                    if (Integer.parseInt(alertInfo.getCode()) == AlarmCode.lx_alarm_id_Smart.getCode()) {
                        // The code string was set from the alert's integer code above, so parsing
                        // it back here cannot fail.
                        alertInfo.setDetails(DisplayText.getText(MessageId.MSG_ID_2551, lan));
                    } else if(Integer.parseInt(alertInfo.getCode()) == AlarmCode.lx_alarm_id_Cooling_Prognostics_Alert.getCode()) {
                        alertInfo.setDetails(DisplayText.getText(MessageId.MSG_ID_2552, lan));
                    } else {
                        alertInfo.setDetails("");
                    }
                }
                // This check runs after both text branches, so it overrides the details either one
                // set, including the empty details of the user-message branch.
                if (isPureAirAlert(Integer.parseInt(alertInfo.getCode()))) {
                    alertInfo.setDetails(DisplayText.getText(MessageId.MSG_ID_2560, lan));
                    // PureAir alerts also carry the sensor reminder list attached to the
                    // config, one line per sensor.
                    alertInfo.setMessages(alertConfig.getDetails());
                }
                alertInfo.setPriority(lxAlert.getPriority());
                // Cleared alerts show their clear time and all others their last-occurrence time.
                // This same lxSystemTime also feeds the relative day computed below.
                if(alertConfig.getStatus() == AlertStatus.CLEARED){
                    lxSystemTime.setCurrentTime(lxAlert.getTimestampClear());
                } else {
                    lxSystemTime.setCurrentTime(lxAlert.getTimestampLast());
                }
                if (lxAlert.getEquipmentType() != null) {
                    alertInfo.setCategory(EquipmentMapper.getEquipmentName(lxAlert.getEquipmentType(),lan));
                    alertInfo.setEquipmentType(lxAlert.getEquipmentType());
                }

                // One format is used for both the current time and the first-occurrence time.
                LXSystemClock.LXFormat format1 = RegionHelper.getTimeFormat(sys);
                alertInfo.setTime(DateTimeUtils.formatTime(lxSystemTime, format1, sys, lan));

                // set the first day and first time of the alert notification.
                try {
                    // If the last timestamp is not numeric, control jumps to the catch and the
                    // first-occurrence fields are skipped. The fallback below then fills the first
                    // day and time.
                    if(lxAlert.getTimestampLast() != null) {
                        alertInfo.setTimestamp(Long.parseLong(lxAlert.getTimestampLast()));
                    }
                    if(lxAlert.getTimestampFirst() != null) {
                        alertInfo.setTimestampFirst(Long.parseLong(lxAlert.getTimestampFirst()));
                        LXSystemTime lxSystemT = new LXSystemTime();
                        lxSystemT.setCurrentTime(lxAlert.getTimestampFirst());

                        alertInfo.setFirstDay(DateTimeUtils.formatRelativeDay(lxSystemT, lan, sys));

                        alertInfo.setFirstTime(DateTimeUtils.formatTime(lxSystemT,format1,sys,lan));
                    }
                }
                catch (Exception alertE){
                    System.out.println(TAG + "LXProcessAlertInfo " + alertE);
                }

                // lxSystemTime is created at the start and is never null, so only a null sys skips
                // this block.
                if (lxSystemTime != null && sys != null) {
                    alertInfo.setRelativeDay(DateTimeUtils.formatRelativeDay(lxSystemTime, lan,sys));
                    // When there is no first timestamp, for example, the first day and first time
                    // fall back to the current relative day and time.
                    if (alertInfo.getFirstDay() == null || alertInfo.getFirstDay().length() == 0) {
                        alertInfo.setFirstDay(alertInfo.getRelativeDay());
                        alertInfo.setFirstTime(alertInfo.getTime());
                    }
                }
                // clearable by user when the config is enabled, otherwise by dealer
                if (alertConfig.getEnabled()) {
                    // A null flag counts as not clearable, as does the dealer flag in the other
                    // branch.
                    if (lxAlert.getClearableByUser() != null && lxAlert.getClearableByUser()) {
                        alertInfo.setClearable(true);
                    } else {
                        alertInfo.setClearable(false);
                    }
                } else {
                    if (lxAlert.getClearableByDealer() != null && lxAlert.getClearableByDealer()) {
                        alertInfo.setClearable(true);
                    } else {
                        alertInfo.setClearable(false);
                    }
                }
                // When the count is null the notification keeps whatever count it had by default.
                if(lxAlert.getCount() != null){
                    alertInfo.setCount(lxAlert.getCount());
                }
            } else {
                // Discards the notification object created above, so filtered alerts come back as
                // null rather than as an empty notification.
                alertInfo = null;
            }
        }
        return alertInfo;
    }

    /**
     * Each language has its own table: Spanish uses AlarmMessageSpanish and French uses AlarmMessageFrench. A
     * linear scan keeps the first entry with a matching id. Any other language, or a code with no
     * entry, returns "".
     */
    private final static String getAlertMessage(Integer code, LXSystemConfig.LXLanguage language) {
        String s = "";
        switch (language) {
            case LANGUAGEENGLISH:
                // English text comes from AlarmMessage. Note that the French table matches on
                // getId rather than getAlarmId.
                AlarmMessage[] alarmArrays = AlarmMessage.values();
                for (AlarmMessage alarmMessage : alarmArrays) {
                    if (code.intValue() == alarmMessage.getAlarmId().intValue()) {
                        s = alarmMessage.getText();
                        break;

                    }
                }
                break;
            case LANGUAGESPANISH:

                AlarmMessageSpanish[] alarmArraysSpanish = AlarmMessageSpanish.values();
                for (AlarmMessageSpanish alarmMessageSpanish : alarmArraysSpanish) {
                    if (code.intValue() == alarmMessageSpanish.getAlarmId().intValue()) {
                        s = alarmMessageSpanish.getMessage();
                        break;

                    }
                }
                break;
            case LANGUAGEFRENCH:
                AlarmMessageFrench[] alarmArraysFrench = AlarmMessageFrench.values();
                for (AlarmMessageFrench alarmMessageFrench : alarmArraysFrench) {
                    if (code.intValue() == alarmMessageFrench.getId().intValue()) {
                        s = alarmMessageFrench.getText();
                        break;

                    }
                }
                break;
        }
        return s;
    }

    /**
     * Eight codes qualify, including the filter calibration failure, whose name has no PureAir
     * prefix. A match makes buildAlertInfo attach the PureAir details text and the config's sensor
     * reminder lines.
     */
    private static boolean isPureAirAlert(int alarmCode){
        return alarmCode == AlarmCode.lx_alarm_id_PureAir_Pressure_Sensor_Fault.getCode() || alarmCode == AlarmCode.lx_alarm_id_PureAir_UV_Sensor_Fault.getCode() || alarmCode == AlarmCode.lx_alarm_id_PureAir_UV_Lamp_Off.getCode() || alarmCode == AlarmCode.lx_alarm_id_PureAir_Filter_Life_10.getCode() || alarmCode == AlarmCode.lx_alarm_id_PureAir_Filter_Life_0.getCode() || alarmCode == AlarmCode.lx_alarm_id_PureAir_Model_Selection_Changed.getCode() || alarmCode == AlarmCode.lx_alarm_id_PureAir_UV_Lamp_Life_0.getCode() || alarmCode == AlarmCode.lx_alarm_id_Filter_Calibration_Fail.getCode();
    }

    /**
     * when add new alert record to popup, check whether there are same alarm code in list.
     * returns true if the same alarm with the same equipment type exists in the list and is not still active.
     */
    public static boolean isPopupAlertCleared(ArrayList<LXAlertsActive> lxActiveAlerts, AlarmRecord addAlert){
        boolean alarmCleared = false;
        try{
            if(lxActiveAlerts != null && addAlert != null){
                // The scan stops at the first matching entry, so duplicates in the list do not
                // change the result.
                for(int i = 0 ; i < lxActiveAlerts.size() ; i++){
                    // Entries with a null id or a null alert code are skipped. A match needs the
                    // same code, with addAlert's string code parsed to int, the same equipment
                    // type, and isStillActive false. For example, addAlert code "105" with type 2
                    // matches an entry whose code is 105, type 2 and inactive.
                    if(lxActiveAlerts.get(i).getId() != null && lxActiveAlerts.get(i).getAlert().getCode() != null && Integer.parseInt(addAlert.getCode()) == lxActiveAlerts.get(i).getAlert().getCode() && addAlert.getEquipmentType().equals(lxActiveAlerts.get(i).getAlert().getEquipmentType()) && !lxActiveAlerts.get(i).getAlert().getIsStillActive()){
                        alarmCleared = true;
                        break;
                    }
                }
            }
        }catch(Exception e){
            // Any exception, such as a non-numeric code or a null equipment type on addAlert, ends
            // the scan early and returns false.
            System.out.println(TAG + "isPopupAlertCleared" + e);
        }

        return alarmCleared;
    }

    /**
     * Works like getAlertMessage but reads the English, Spanish or French label tables keyed by
     * user message id. The first entry with a matching id wins, and an unsupported language or an
     * unknown id gives "".
     */
    private final static String getUserMessage(Integer userMessageId, LXSystemConfig.LXLanguage language) {
        String s = "";
        switch (language) {
            case LANGUAGEENGLISH:
                EnglishLabel[] labels = EnglishLabel.values();
                for (EnglishLabel l : labels) {
                    if (userMessageId.intValue() == l.getId().intValue()) {
                        s = l.getText();
                        break;

                    }
                }
                break;
            case LANGUAGESPANISH:
                SpanishLabel[] labels3 = SpanishLabel.values();
                for (SpanishLabel l : labels3) {
                    if (userMessageId.intValue() == l.getId().intValue()) {
                        s = l.getText();
                        break;

                    }
                }
                break;
            case LANGUAGEFRENCH:
                FrenchLabel[] labels2 = FrenchLabel.values();
                for (FrenchLabel l : labels2) {
                    if (userMessageId.intValue() == l.getId().intValue()) {
                        s = l.getText();
                        break;

                    }
                }
                break;
        }
        return s;
    }
}
