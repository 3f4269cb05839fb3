package com.cynebex.ic3.mobile.framework;

import com.cynebex.ic3.mobile.model.LXPeriod.LXHumidityMode;
import com.cynebex.ic3.mobile.model.LXSystem;
import com.cynebex.ic3.mobile.model.LXSystemConfig;
import com.cynebex.ic3.mobile.model.LXSystemConfig.LXDehumidificationMode;
import com.cynebex.ic3.mobile.model.LXSystemConfig.LXHumidificationMode;
import com.cynebex.ic3.mobile.model.LXSystemConfig.LXLanguage;
import com.cynebex.ic3.mobile.model.LXSystemConfig.LXTemperatureUnit;
import com.cynebex.ic3.mobile.model.LXSystemStatus.LXRsbusMode;
import com.daltatix.commoncode.java.deviceparam.OutdoorTempSource;
import com.daltatix.commoncode.java.help.DateTime;
import com.daltatix.commoncode.java.help.MessageId;
import com.daltatix.commoncode.java.thermostat.SetpointMode;

/**
 * Besides its child APIs, this stores values per key through many putValue overloads; Java picks
 * the overload from the argument's static type.
 */
public interface SystemApi
{
	LXSystem getSystem(String systemId);

	public void reset();

	public void delete(String systemId);

	public void reload(String systemId);

	/**
	 * ZoneApi, ReminderApi and RsbusApi are the links LXFrameworkApplication walks from here;
	 * DealerApi is not reached there.
	 */
	ZoneApi getZoneApi();

	public float adjust(final float value);

	ReminderApi getReminderApi();

	public RsbusApi getRsbusApi();

	DealerApi getDealerApi();

	boolean isReady();

	void putValue(String systemId, String value);

	public void putValue(String systemId, float value);

	public void putValue(String deviceMac, boolean value);

	public void putValue(String deviceMac, long value);

	public void putValue(String deviceMac, double value);

	/**
	 * A boolean literal binds to the primitive overload; only a Boolean-typed expression reaches
	 * this one, and a bare null is ambiguous among the reference overloads.
	 */
	public void putValue(String deviceMac, Boolean b);

	public void putValue(String deviceMac, SetpointMode setpointMode);

	/**
	 * An int argument binds here, not to the long, float or double forms, because an exact match
	 * beats widening.
	 */
	public void putValue(String deviceMac, int value);

	public void putValue(String deviceMac,
			LXSystemConfig.LXDehumidificationMode string);

	public void putValue(String deviceMac,
			LXSystemConfig.LXHumidificationMode string);

	public void putValue(String deviceMac,
			LXPeriod.LXHumidityMode humidityMode);

	public void putValue(String deviceMac,
			OutdoorTempSource outdoorTempSource);

	public void putValue(String deviceMac,
			LXSystemConfig.LXTemperatureUnit tempUnit);

	public void putValue(String deviceMac, boolean b, float value);

	void putValue(String systemId, LXSystemConfig config);

	public void updateValue(String deviceMac, double value);

	public void updateValue(String deviceMac, int value);

	public void updateValue(String deviceMac, boolean value);

	public void setEnabled(String deviceMac, boolean value);

	public void setActive(String deviceMac, boolean value);

	public void setAllowed(String deviceMac, boolean value);

	public void setLocked(String deviceMac, boolean value);

	public void setForced(String deviceMac, boolean value);

	public void setPending(String deviceMac, boolean value);

	public void setSelected(String deviceMac, boolean value);

	public void setSupported(String deviceMac, boolean value);

	public void setRequired(String deviceMac, boolean value);

	public void setAutomatic(String deviceMac, boolean value);

	public void setOverridden(String deviceMac, boolean value);

	public float getFloat(String deviceMac);

	public float getFloatOrDefault(String deviceMac, float defaultValue);

	public long getLong(String deviceMac);

	public boolean getBoolean(String deviceMac);

	public boolean hasValue(String deviceMac);

	public LXSystemStatus.LXRsbusMode getRsbusMode(String mac);

	public void clearValue(final String deviceMac);

	/**
	 * Bounds are boxed Double, so callers may pass null; the interface leaves its meaning to
	 * implementations.
	 */
	public boolean isInRange(String deviceMac, Double min, Double max);

	public boolean isOutOfRange(String deviceMac, Double min, Double max);

	public String getString(String deviceMac);

	public void resetValue(final String mac);

	public void putRange(final String deviceMac, final double min, final double
			max);

	public LXSystemConfig.LXLanguage getLanguage(final String mac);

	public DateTime getDateTime(final String message);

	public String getText(final String mac, final MessageId messageId);

	public boolean matches(final String deviceMac, final String field, final
	boolean matchResult, final float value);

}
