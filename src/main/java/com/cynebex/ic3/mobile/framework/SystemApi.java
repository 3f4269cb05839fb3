/*
 * Declares per-system commands and queries, nearly all keyed by a system id string: setpoints and
 * humidity control, display and feature toggles, smart-away radius and participation, away mode,
 * language, units and time. It also hands out four child APIs (ZoneApi, ReminderApi, DealerApi and
 * RsbusApi) through getters whose names do not match the types they return. LXFrameworkApplication
 * walks those getters to build its API chain. Setters return void except
 * setSafetyProtectionSetpoints, setAuxiliaryHeatSetpoints and setSmartAwayParticipateChecked,
 * which return a boolean.
 */
package com.cynebex.ic3.mobile.framework;

import com.cynebex.ic3.mobile.model.LXPeriod;
import com.cynebex.ic3.mobile.model.LXPeriod.LXHumidityMode;
import com.cynebex.ic3.mobile.model.LXSystem;
import com.cynebex.ic3.mobile.model.LXSystemConfig;
import com.cynebex.ic3.mobile.model.LXSystemConfig.LXDehumidificationMode;
import com.cynebex.ic3.mobile.model.LXSystemConfig.LXHumidificationMode;
import com.cynebex.ic3.mobile.model.LXSystemConfig.LXLanguage;
import com.cynebex.ic3.mobile.model.LXSystemConfig.LXTemperatureUnit;
import com.cynebex.ic3.mobile.model.LXSystemStatus;
import com.cynebex.ic3.mobile.model.LXSystemStatus.LXRsbusMode;
import com.daltatix.commoncode.java.deviceparam.OutdoorTempSource;
import com.daltatix.commoncode.java.help.DateTime;
import com.daltatix.commoncode.java.help.MessageId;
import com.daltatix.commoncode.java.thermostat.SetpointMode;

/**
 * Implemented by SystemApiImpl: system settings, away and smart-away commands, and the child APIs.
 */
public interface SystemApi
{
	/**
	 * Takes and returns a bare float with no system id, unlike adjustSmartAwayRadius.
	 */
	float toSmartAwayRadius(float v);

	LXSystem getSystem(String systemId);

	String getLocalizedString(String systemId, MessageId messageId);

	/**
	 * Has no system id parameter, so a call cannot name a single system.
	 */
	void stopParticipatingAllSystems();

	void setHumidificationSetpoint(String systemId, double value);

	/**
	 * Heat setpoint comes first, then cool.
	 */
	void setAwaySetpoints(String systemId, double hsp, double csp);

	void setSmartAwayRadius(String systemId, float radius);

	/**
	 * The lock state is an int rather than a boolean.
	 */
	void setScreenLock(String sysId, int locked);

	void setFanCirculateTime(String systemId, long value);

	void setHumidityControlMode(String systemId, LXPeriod.LXHumidityMode mode);

	void setDehumidificationMode(String systemId, LXSystemConfig.LXDehumidificationMode value);

	void setHumidificationMode(String systemId, LXSystemConfig.LXHumidificationMode value);

	void setTemperatureScale(String systemId, LXSystemConfig.LXTemperatureUnit value);

	void setSystemConfig(String systemId, LXSystemConfig systemConfig);

	void setOutdoorTempSource(String systemId, OutdoorTempSource value);

	void setHeatPumpMode(String systemId, SetpointMode value);

	/**
	 * Takes a boxed Boolean, so a null can be passed, unlike the boolean toggles beside it.
	 */
	void setDewPointEnabled(String systemId, Boolean enabled);

	void setSystemName(String systemId, String name);

	void setSmartAwayEnabled(String systemId, boolean enable);

	void setSmartAwayParticipate(String systemId, boolean enable, float radius);

	/**
	 * Min and max are boxed Doubles, so either can be passed as null. setAuxiliaryHeatSetpoints
	 * has the same shape.
	 */
	boolean setSafetyProtectionSetpoints(String systemId, Double min, Double max);

	/**
	 * Adds a home id and a boolean result to the setSmartAwayParticipate arguments.
	 */
	boolean setSmartAwayParticipateChecked(String systemId, String homeId, boolean enable, float radius);

	float adjustSmartAwayRadius(String systemId, float radius);

	/**
	 * Returns the ZoneApi that LXFrameworkApplication.getZoneApi reads and detaches from EventBus
	 * on reinitialization.
	 */
	ZoneApi getThermostatSettings();

	void cancelSmartAway(String systemId);

	void setDehumidificationSetpoint(String systemId, double value);

	void setDewPoint(String systemId, int degree);

	void setFeelsLike(String systemId, boolean enable);

	boolean setAuxiliaryHeatSetpoints(String systemId, Double min, Double max);

	/**
	 * Returns the ReminderApi, not a schedule API. ScheduleApi comes from
	 * ZoneApi.getScheduleController instead.
	 */
	ReminderApi getScheduleManager();

	LXSystemConfig.LXLanguage getLanguage(String systemId);

	void setPerfectTemp(String systemId, boolean enable);

	/**
	 * unregisterApiInstances detaches this DealerApi from EventBus along with the SystemApi.
	 */
	DealerApi getSystemParameterManager();

	void unregisterSystem(String systemId);

	void setWiderSetpoint(String systemId, boolean enable);

	RsbusApi getCommissioningController();

	DateTime getSystemTime(String systemId);

	void setSafetyProtection(String systemId, boolean enable);

	long getTimeOffset(String systemId);

	void setAuxiliaryHeat(String systemId, boolean enable);

	boolean isLastCommandConfirmed();

	void setOutdoorWeather(String systemId, boolean enable);

	boolean isAwayModePending(String systemId);

	void requestEquipments(String systemId);

	void setOutdoorAirQuality(String systemId, boolean enable);

	float getSmartAwayRadius(String systemId);

	void setIndoorHumidity(String systemId, boolean enable);

	LXSystemStatus.LXRsbusMode getRsbusMode(String systemId);

	void setPureAirDisplay(String systemId, boolean enable);

	void exitSystemMode(String systemId);

	void setZoningEnabled(String systemId, boolean enable);

	String getDistanceUnit(String systemId);

	void setAllergenDefender(String systemId, boolean set);

	/**
	 * Works per system, while HomeApi.setAwayMode takes a home id in the same argument order.
	 */
	void setAwayMode(String systemId, boolean awayModeEnabled);

	boolean isMetric(String systemId);

}
