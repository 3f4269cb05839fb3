/*
 * Holds display labels as mutable static strings and one static map that the settings screens
 * share. A label starts in one of three ways: as an English literal, as a copy of an earlier label
 * taken once when the class is initialized, or as null. Every field declared without a value is
 * filled by loadLanguage, and no field with an initializer is touched there. Screens read the
 * fields directly, so a label shows localized text only after loadLanguage has run, and each later
 * call replaces the previous language's values. Inside loadLanguage, derived labels copy labels
 * set earlier in the same call, so the order of its assignments matters.
 */
package com.brinoren.lx_ic3_mobile.system_settings;

import com.cynebex.ic3.mobile.model.LXSystemConfig;
import com.daltatix.commoncode.java.help.DisplayText;
import com.daltatix.commoncode.java.help.MessageId;

import java.util.HashMap;
import java.util.Map;

/**
 * Labels of the settings screens (and of the home menu, schedules, select mode and notifications
 * screens that share them), plus the map that passes values from one settings screen to the next.
 * loadLanguage fills the labels that have a display text from the system's language. Labels with
 * no display text id keep their English text. Menu rows are matched by their title, so the menu
 * labels must stay unique.
 */
public class SettingsStrings {

	/**
	 * Values passed between settings screens ("NAVI_TITLE", "ZONE_INFO", "REMINDER_INFO", the region
	 * picker's "ScreenType", "selectedCountry", "selectedState", "LXCCStateNew", "LXCountryNew" and the
	 * software revision keys). The screens use several names for it, and a value put in under one
	 * name is read under another, so every name is the same map.
	 */
	public static final Map<String, Object> sharedValues = new HashMap<String, Object>();
	/**
	 * Each of these names refers to the same map object, so a put, remove or clear through any
	 * name is seen through all the others. Because the fields are final, none of them can be
	 * pointed at a separate map.
	 */
	public static final Map<String, Object> sharedData = sharedValues;
	public static final Map<String, Object> sharedArgs = sharedValues;
	public static final Map<String, Object> navArgs = sharedValues;
	public static final Map<String, Object> navigationParams = sharedValues;
	public static final Map<String, Object> navigationExtras = sharedValues;
	public static final Map<String, Object> stringMap = sharedValues;
	public static final Map<String, Object> values = sharedValues;

	// Main settings menu. title and systemSettingsTitle must be equal: setupView tells the main
	// menu from the detail screens by it.
	public static String title = "settings";
	/**
	 * The copy is taken once, during class initialization. If title is reassigned later, this
	 * field keeps "settings" and the two no longer match.
	 */
	public static String systemSettingsTitle = title;
	public static String renameSystem = "system name";
	/**
	 * Null until loadLanguage runs, like every label here declared without a value, so a screen
	 * that reads it earlier gets null.
	 */
	public static String away;
	public static String feelsLike;
	public static String feelsLikeOn;
	public static String feelsLikeOff;
	public static String fan;
	public static String humidity = "humidity";
	public static String iHarmony;
	public static String notifications = "notifications";
	public static String general = "general";
	public static String display = "display";
	public static String homeInfo = "home info";

	// Home side menu
	public static String editSchedule;
	public static String settings = "settings";
	public static String unregisterSystem = "unregister system";
	public static String unregisteringSystem = "unregistering system";

	// General, about, screen lock
	public static String generalTitle = general;
	public static String aboutTitle = "about";
	public static String dealerInfoTitle = "dealer info";
	public static String screenLockTitle = "screen lock";
	public static String screenLockUnlocked;
	public static String screenLockPartial;
	public static String screenLockLocked;
	public static String unlockedLabel;
	public static String partiallyLockedLabel;
	public static String lockedLabel;
	public static String systemInfoTitle = aboutTitle;
	public static String thermostatHeader;
	public static String controlHeader = "control";
	public static String systemHeader;
	public static String softwareRevisionTitle = "software revision";
	public static String firmwareVersionLabel = "firmware version";
	public static String lastUpdatedLabel = "last updated";

	// Dealer
	public static String nameLabel = "name";
	public static String countryRegionLabel = "country/region";
	public static String address1Label = "address 1";
	public static String address2Label = "address 2";
	public static String cityLabel = "city";
	public static String stateLabel = "state";
	public static String zipCodeLabel = "zip code";
	public static String phoneLabel;
	public static String emailLabel;
	public static String websiteLabel = "website";
	public static String dealerAccessLabel = "dealer access";
	public static String dealerSearchTitle = "search";
	public static String radiusUnit;
	public static String noDealerTitle = "no dealer";
	/**
	 * Starts as "dealer access", the value dealerAccessLabel has at class initialization, and does
	 * not follow later changes to it.
	 */
	public static String remoteSettingsTitle = dealerAccessLabel;
	public static String remoteViewTitle = "remote view";
	public static String remoteViewDetail = "Lets your dealer view your system's settings.";
	public static String remoteControlHeader = "remote control";
	public static String remoteControlOffTitle;
	public static String remoteControlOffDetail = "Your dealer cannot change your system's settings.";
	public static String remoteControlOnTitle;
	public static String remoteControlOnDetail = "Lets your dealer change your system's settings.";
	public static String alertsAndRemindersTitle = "alerts & reminders";
	public static String alertsAndRemindersDetail = "Sends your system's alerts and reminders to your dealer.";

	// Feels like, humidity
	public static String feelsLikeTitle;
	public static String indoorHumidityLabel = "indoor humidity";
	public static String indoorTemperatureLabel = "indoor temperature";
	public static String humidityTitle = humidity;
	public static String humidityControlHeader = "humidity control";
	public static String offLabel;
	public static String humidifyLabel;
	public static String dehumidifyLabel;
	public static String humidifyDehumidifyLabel;
	public static String normalLabel = "normal";
	public static String maxLabel = "max";
	public static String humidificationHeader = "humidification";
	public static String humidificationNormalDetail = "Humidifies to the set point.";
	public static String humidificationMaxDetail = "Humidifies as much as the outdoor temperature allows.";
	public static String dehumidificationHeader = "dehumidification";
	public static String dehumidificationNote = "Choose how the system removes humidity.";
	public static String dehumidificationNormalDetail = "Dehumidifies while cooling.";
	public static String dehumidificationMaxDetail = "Slows the fan to remove more humidity while cooling.";
	public static String climateIqLabel = "climate IQ";
	public static String climateIqDetail = "The system chooses how to dehumidify.";
	public static String dewPointLabel;
	public static String dewPointDetail = "Lowers the humidity set point as it gets colder outside.";
	public static String setPointHeader = "set point";

	// Heat and cool set points
	public static String PERFECT_TEMP_TITLE = "perfect temperature";
	public static String WIDER_TITLE = "wider set point range";
	public static String HEAT_PUMP_HEADER;
	/**
	 * Takes normalLabel's initial "normal" once. Changing normalLabel at run time does not change
	 * this title.
	 */
	public static String HEAT_PUMP_NORMAL_TITLE = normalLabel;
	public static String HEAT_PUMP_NORMAL_DETAIL = "Uses the heat pump first and adds auxiliary heat when needed.";
	public static String HEAT_PUMP_COMFORT_TITLE = "comfort";
	public static String HEAT_PUMP_COMFORT_DETAIL = "Adds auxiliary heat sooner for warmer air.";
	public static String AUXILIARY_HEAT_TITLE;
	public static String SAFETY_PROTECTION_TITLE = "safety protection";
	public static String SAFETY_PROTECTION_DETAIL = "Heats or cools when the temperature goes past these limits, even when the system is off.";
	public static String alertTitle;
	public static String setpointLimitsMessage = "The set points are outside the normal range. Change them before turning the wider range off.";

	// Renaming the system
	public static String SYSTEM_NAME = renameSystem;
	public static String RENAMING_SYSTEM_TITLE = renameSystem;
	public static String UNREGISTER_SYSTEM = unregisterSystem;

	// Home info, region picker
	public static String homeInfoTitle = homeInfo;
	public static String homeNameLabel = "home name";
	public static String countryLabel = "country";
	public static String zipLabel = zipCodeLabel;
	public static String removeHomeLabel = "remove home";
	public static String removeHomeConfirmMessage = "Remove this home from your account?";
	public static String removeHomeConfirmAlert = "Its systems are removed too.";
	public static String errorTitle;
	public static String countryScreenTitle = countryLabel;
	public static String stateScreenTitle = stateLabel;

	// Zones, reminders
	public static String zoneSettingsTitle;
	public static String zonesEnabledLabel;
	public static String zoneLabel = "main";
	public static String zoneNameLabel = "zone name";
	public static String remindersTitle;
	public static String remindersHeader;

	// Schedules
	public static String FAN_MODE_ON;
	public static String FAN_MODE_AUTO;
	public static String FAN_MODE_CIRCULATE;
	public static String FAN_MODE_ALLERGEN_DEFENDER;
	public static String individualDaysText;
	public static String weekdayWeekendText;
	public static String allSevenDaysText;
	public static String heatAndCoolText;
	public static String heatText;
	public static String coolText;
	public static String scheduleDaysTitle;
	public static String systemModeTitle;
	public static String cancelText;

	// Select mode
	public static String modeOff;
	public static String modeHeat;
	public static String modeHeatCool;
	public static String modeCool;
	public static String modeSchedule = "schedule";
	public static String selectModeTitle = "select mode";
	public static String scheduleModeTitle;
	public static String fanOn;
	public static String fanAuto;
	public static String fanCirculate;
	public static String fanAllergenDefender;

	// Notifications
	public static String notificationsTitle = notifications;
	public static String alertsLabel = "alerts";
	public static String warningsLabel = "warnings";
	public static String remindersLabel;
	public static String infoLabel = "info";
	public static String allLabel = "all";
	public static String last24HoursLabel = "last 24 hours";
	public static String last30DaysLabel = "last 30 days";
	public static String last12MonthsLabel = "last 12 months";

	// Display screen: kw title, kv header, lI outdoor weather, gw outdoor temperature source with ky
	// its default, kr indoor humidity, qV pure air, jW temperature scale
	public static String kw = display;
	/**
	 * kw and kv both start as "display", and kr as "indoor humidity". These are the values of
	 * their sources at class initialization. lI, gw, ky and qV stay null until loadLanguage.
	 */
	public static String kv = display;
	public static String lI;
	public static String gw;
	public static String ky;
	public static String kr = indoorHumidityLabel;
	public static String qV;
	public static String jW = "temperature scale";

	// Smart Away footer: pA before the participant count, oG after it
	public static String pA;
	public static String oG;

	/**
	 * Loads the labels that have a display text in the given language.
	 */
	public static void loadLanguage(LXSystemConfig.LXLanguage language) {
		// Assignments run top to bottom, and later ones copy results of earlier ones. A derived
		// label must therefore stay below the line that sets its source. If it were moved above,
		// it would take the previous call's text, or null on the first call.
		away = DisplayText.getText(MessageId.MSG_ID_1061, language);
		feelsLike = DisplayText.getText(MessageId.MSG_ID_1117, language);
		// The id used for feelsLikeOn also fills remoteControlOnTitle and FAN_MODE_ON. The id for
		// feelsLikeOff also fills remoteControlOffTitle, offLabel and modeOff. Each group
		// therefore shows one shared text in every language.
		feelsLikeOn = DisplayText.getText(MessageId.MSG_ID_1114, language);
		feelsLikeOff = DisplayText.getText(MessageId.MSG_ID_1115, language);
		fan = DisplayText.getText(MessageId.MSG_ID_1056, language);
		iHarmony = DisplayText.getText(MessageId.MSG_ID_1530, language);
		editSchedule = DisplayText.getText(MessageId.MSG_ID_1872, language);

		screenLockUnlocked = DisplayText.getText(MessageId.MSG_ID_1261, language);
		screenLockPartial = DisplayText.getText(MessageId.MSG_ID_1262, language);
		screenLockLocked = DisplayText.getText(MessageId.MSG_ID_1263, language);
		// These aliases are copied only after the three screen lock texts above are set, so both
		// label sets hold this call's language.
		unlockedLabel = screenLockUnlocked;
		partiallyLockedLabel = screenLockPartial;
		lockedLabel = screenLockLocked;
		thermostatHeader = DisplayText.getText(MessageId.MSG_ID_1534, language);
		systemHeader = DisplayText.getText(MessageId.MSG_ID_1248, language);

		phoneLabel = DisplayText.getText(MessageId.MSG_ID_1600, language);
		emailLabel = DisplayText.getText(MessageId.MSG_ID_1310, language);
		radiusUnit = DisplayText.getText(MessageId.MSG_ID_1421, language);
		remoteControlOffTitle = DisplayText.getText(MessageId.MSG_ID_1115, language);
		remoteControlOnTitle = DisplayText.getText(MessageId.MSG_ID_1114, language);

		// Copies feelsLike from this same call, so the title always matches the menu label.
		feelsLikeTitle = feelsLike;
		offLabel = DisplayText.getText(MessageId.MSG_ID_1115, language);
		humidifyLabel = DisplayText.getText(MessageId.MSG_ID_1742, language);
		dehumidifyLabel = DisplayText.getText(MessageId.MSG_ID_1743, language);
		// Built by joining the two labels just loaded with " & ". For labels "A" and "B" the
		// result is "A & B". The order is fixed: humidify first, then dehumidify.
		humidifyDehumidifyLabel = humidifyLabel + " & " + dehumidifyLabel;
		dewPointLabel = DisplayText.getText(MessageId.MSG_ID_1120, language);

		HEAT_PUMP_HEADER = DisplayText.getText(MessageId.MSG_ID_1442, language);
		AUXILIARY_HEAT_TITLE = DisplayText.getText(MessageId.MSG_ID_2006, language);
		alertTitle = DisplayText.getText(MessageId.MSG_ID_1019, language);
		errorTitle = DisplayText.getText(MessageId.MSG_ID_1867, language);

		// Both zone labels reuse iHarmony, which was set near the top of this call. No separate
		// display text is looked up for them.
		zoneSettingsTitle = iHarmony;
		zonesEnabledLabel = iHarmony;
		remindersTitle = DisplayText.getText(MessageId.MSG_ID_1045, language);
		// The reminder header and label are plain copies of remindersTitle, so all three show the
		// same text.
		remindersHeader = remindersTitle;
		remindersLabel = remindersTitle;

		FAN_MODE_ON = DisplayText.getText(MessageId.MSG_ID_1114, language);
		FAN_MODE_AUTO = DisplayText.getText(MessageId.MSG_ID_1153, language);
		FAN_MODE_CIRCULATE = DisplayText.getText(MessageId.MSG_ID_1154, language);
		FAN_MODE_ALLERGEN_DEFENDER = DisplayText.getText(MessageId.MSG_ID_1747, language);
		// The select mode fan labels copy the schedule fan labels set just above, so both screens
		// name the fan modes identically.
		fanOn = FAN_MODE_ON;
		fanAuto = FAN_MODE_AUTO;
		fanCirculate = FAN_MODE_CIRCULATE;
		fanAllergenDefender = FAN_MODE_ALLERGEN_DEFENDER;
		individualDaysText = DisplayText.getText(MessageId.MSG_ID_1132, language);
		weekdayWeekendText = DisplayText.getText(MessageId.MSG_ID_1131, language);
		allSevenDaysText = DisplayText.getText(MessageId.MSG_ID_1133, language);
		heatAndCoolText = DisplayText.getText(MessageId.MSG_ID_1157, language);
		heatText = DisplayText.getText(MessageId.MSG_ID_1156, language);
		coolText = DisplayText.getText(MessageId.MSG_ID_1155, language);
		scheduleDaysTitle = DisplayText.getText(MessageId.MSG_ID_1734, language);
		systemModeTitle = DisplayText.getText(MessageId.MSG_ID_1560, language);
		cancelText = DisplayText.getText(MessageId.MSG_ID_1119, language);

		modeOff = DisplayText.getText(MessageId.MSG_ID_1115, language);
		// The three mode labels reuse heatText, heatAndCoolText and coolText from the schedule
		// block. This block must stay after that one, or it would read stale or null values.
		modeHeat = heatText;
		modeHeatCool = heatAndCoolText;
		modeCool = coolText;
		scheduleModeTitle = DisplayText.getText(MessageId.MSG_ID_1561, language);

		// The display screen labels are loaded together. ky, set just below, is built as the first
		// text, a space and the second text in parentheses; for texts "A" and "B" it becomes "A
		// (B)".
		lI = DisplayText.getText(MessageId.MSG_ID_1034, language);
		gw = DisplayText.getText(MessageId.MSG_ID_2058, language);
		// The internet source is the default, shown as DeviceParamInfo.getConnectionText shows it.
		ky = DisplayText.getText(MessageId.MSG_ID_1475, language) + " (" + DisplayText.getText(MessageId.MSG_ID_1572, language) + ")";
		qV = DisplayText.getText(MessageId.MSG_ID_2403, language);

		// The Smart Away footer texts are fetched as two separate labels, and each call overwrites
		// both with the new language.
		pA = DisplayText.getText(MessageId.MSG_ID_1840, language);
		oG = DisplayText.getText(MessageId.MSG_ID_1794, language);
	}
}
