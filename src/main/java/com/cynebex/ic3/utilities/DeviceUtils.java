package com.cynebex.ic3.utilities;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.brinoren.AppLog;
import com.cynebex.ic3.mobile.framework.LXFrameworkApplication;
import com.cynebex.ic3.mobile.framework.constants.LXConstants;
import com.cynebex.ic3.mobile.framework.model.LXModelManager;
import com.cynebex.ic3.mobile.model.LXSystemConfig;
import com.cynebex.ic3.mobile.model.LXSystemConfig.LXTemperatureUnit;
import com.daltatix.commoncode.java.thermostat.FahrenheitTemperature;

import java.math.BigInteger;

public class DeviceUtils {

    private static final String TAG = DeviceUtils.class.getSimpleName();
    private static String deviceId;

    /**
     * Converts a given temperature value to Fahrenheit
     *
     * @param value temperature value to be converted
     * @param sysId sysId used
     * @return temperature in Fahrenheit
     */
    public static double convertTemperature(final double value, final String sysId) {

        if (getTemperatureUnit(sysId) != LXSystemConfig.LXTemperatureUnit.TEMPERATUREUNITF) {
            final FahrenheitTemperature fahrenheitTemperature = new FahrenheitTemperature(value,
                    LXSystemConfig.LXTemperatureUnit.TEMPERATUREUNITC);
            return fahrenheitTemperature.getFahrenheit();
        } else {
            return value;
        }
    }

    /**
     * Retrieves the {@link SharedPreferences} object out of the given {@link Context} object
     *
     * @param context
     * @return {@link SharedPreferences}
     */
    private static SharedPreferences getPrefs(final Context context) {

        // A single private preferences file is used by every read and write helper in this class.
        return context.getSharedPreferences(
                LXConstants.PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Retrieves the value for the given key coming from the app's {@link SharedPreferences}
     * container
     *
     * @param key
     * @return the value
     */
    public static String readStringPref(final String key) {

        // Returns null when the key is absent. Both key and value are written to the debug log.
        final String value = getPrefs(LXFrameworkApplication.getInstance()).getString(key, null);

        final String logMessage = "Reading from Shared Preferences the key: " +
                key + ", and obtained the value: " + value;
        AppLog.debug(TAG, logMessage);

        return value;
    }

    /**
     * Persist data that might be needed in the future with the given key and float value
     *
     * @param key
     * @param value
     */
    public static void writeFloatPref(final String key, final float value) {

        final SharedPreferences.Editor editor =
                getPrefs(LXFrameworkApplication.getInstance()).edit();

        editor.putFloat(key, value);
        // apply() persists asynchronously, so a read straight after sees the in-memory value.
        editor.apply();
    }

    /**
     * Persist data that might be needed in the future with the given key and string value
     *
     * @param key
     * @param value
     */
    public static void writeStringPref(final String key, final String value) {

        final SharedPreferences prefs = getPrefs(LXFrameworkApplication.getInstance());
        AppLog.debug(TAG, "Putting into Shared Preferences the key: " + key +
                ", and value: " + value);
        final SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * Checks whether location services are enabled (high accuracy mode on KitKat and later)
     *
     * @return true if enabled, false if not
     */
    public static boolean isGpsEnabled() {

        boolean result = true;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int locationMode = Settings.Secure.LOCATION_MODE_OFF;
            try {
                locationMode = Settings.Secure.getInt(LXFrameworkApplication.getInstance()
                        .getContentResolver(), Settings.Secure.LOCATION_MODE);

            } catch (final Settings.SettingNotFoundException e) {
                final String logMessage =
                        "exception in isGPSEnabled()" + e.getMessage();
                AppLog.error(TAG, logMessage);
            }
            result = (locationMode == Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);

        } else {

            final String locationProviders = Settings.Secure.getString(
                    LXFrameworkApplication.getInstance().getContentResolver(),
                    Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
            // Before KitKat, any non-empty list of allowed providers counts as enabled.
            result = !TextUtils.isEmpty(locationProviders);
        }

        return result;
    }

    /**
     * Retrieves the value for the given key and float type coming from the app's
     * {@link SharedPreferences} container
     *
     * @param key
     * @return the value
     */
    public static float readFloatPref(final String key) {

        // A missing key reads as 0, the same as a stored 0.
        return getPrefs(LXFrameworkApplication.getInstance()).getFloat(key, 0);
    }

    /**
     * Provides an identifier of the device: the first 15 decimal digits of the hexadecimal
     * ANDROID_ID. The value is computed once and cached.
     *
     * @return Id of the device.
     */
    public static String getDeviceId() {

        if (deviceId == null) {
            try {
                deviceId = Settings.Secure.getString(LXFrameworkApplication
                        .getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);

                deviceId = new BigInteger(deviceId, 16).toString()
                        .substring(0, 15);
            } catch (SecurityException | NumberFormatException | NullPointerException
                    | IndexOutOfBoundsException ex) {
                // The empty string is cached too, so later calls return it without reading the
                // setting again.
                deviceId = "";
                AppLog.error(TAG, "exception in getDeviceId(): " + ex.getMessage());
            }
        }

        return deviceId;
    }

    /**
     * Checks if the given system id is a Smart Away participant or not
     *
     * @param sysId
     * @return true if the participant is listed under this system, false if not
     */
    public static boolean isSmartAwayParticipant(final String sysId) {

        // The participant node is keyed by this device's id, so the check is per device as well as
        // per system.
        String participantsPath = String.format(
                "/occupancy/smartAway/participants/participants?deviceId_%s",
                getDeviceId());

        return LXModelManager.getInstance().getNodeWithSysId(sysId, participantsPath) != null;
    }

    /**
     * For the given system it retrieves the currently configured temperature unit (F/C)
     *
     * @param sysId
     * @return temperature unit. If not found, Fahrenheit unit is assumed and returned
     */
    public static LXSystemConfig.LXTemperatureUnit getTemperatureUnit(String sysId) {

        // Fahrenheit is the default whenever the config node is missing, has no unit, or reports
        // the error unit.
        LXSystemConfig.LXTemperatureUnit temperatureUnit = LXSystemConfig.LXTemperatureUnit.TEMPERATUREUNITF;

        LXSystemConfig systemConfig = (LXSystemConfig) LXModelManager
                .getInstance().getNodeWithSysId(sysId, "/system/config");

        if (systemConfig != null
                && systemConfig.getTemperatureUnit() != null
                && systemConfig.getTemperatureUnit() != LXSystemConfig.LXTemperatureUnit.TEMPERATUREUNITERROR) {

            temperatureUnit = systemConfig.getTemperatureUnit();
        }

        return temperatureUnit;
    }
}
