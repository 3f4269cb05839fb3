package com.brinoren.lx_ic3_mobile;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.brinoren.AppLog;
import com.cynebex.ic3.mobile.framework.LXFrameworkApplication;
import com.cynebex.ic3.mobile.framework.SystemApi;
import com.cynebex.ic3.mobile.framework.model.LXModelManager;
import com.cynebex.ic3.mobile.model.LXRoot;
import com.cynebex.ic3.mobile.model.LXSystem;
import com.cynebex.ic3.mobile.model.LXSystemConfig;
import com.daltatix.commoncode.java.schedule.ModeLabels;

/**
 * This class detects and determines the properties of the device like
 * screen classes, type of device and language code.
 */
public class DeviceProfile {

    public static final String TAG = DeviceProfile.class.getSimpleName();

    /**
     * Detection results are cached for the life of the process, so later configuration changes do
     * not recompute them.
     */
    private static DeviceType deviceType = DeviceType.UNKNOWN;
    private static ScreenSize screenClass = ScreenSize.UNKNOWN;
    /**
     * Set by the first detectDeviceType call and never replaced. toDp, getScreenWidthPixels and
     * getScreenClass throw if called before that.
     */
    private static Resources resources;

    public static boolean isTestMode = false;
    public static boolean isNotificationsEnabled = true;

    public static boolean isDebugBuild = !"release".equals("release");

    /**
     * Converts dips to pixels based on the device screen density.
     *
     * @param dp the dips to convert.
     * @return A float value to represent px equivalent to dp depending on device density
     */
    public static float toPixels(float dp) {
        // Before resources are known, dp is returned unchanged.
        return (resources != null) ?
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics()) :
                dp;
    }

    /**
     * Gets the application language based on the system
     *
     * @param systemId system id
     * @return Returns the language, by default LANGUAGEENGLISH
     */
    public static LXSystemConfig.LXLanguage getSystemLanguage(String systemId) {
        // Default
        LXSystemConfig.LXLanguage language = LXSystemConfig.LXLanguage.LANGUAGEENGLISH;
        LXSystem system = null;

        // A null id, a missing API or an unknown system all fall back to English, as does
        // LANGUAGEERROR.
        if (systemId != null) {
            SystemApi systemApi = LXFrameworkApplication.getInstance().getSystemApi();
            if (systemApi != null) {
                system = systemApi.getSystem(systemId);
            }
        }

        if (system != null) {
            language = ModeLabels.getSystemLanguage(system);

            if (language == LXSystemConfig.LXLanguage.LANGUAGEERROR) {
                language = LXSystemConfig.LXLanguage.LANGUAGEENGLISH;
            }
        } else {
            AppLog.debug(TAG, "could not retrieve language, returning ENGLISH as default");
        }

        return language;
    }

    /**
     * Detects if the device type is a device considered a tablet
     *
     * @return true if the device is a tablet otherwise false
     */
    public static boolean isTablet() {
        // Also true while the type is still UNKNOWN, so detectDeviceType should run first.
        return (deviceType != DeviceType.PHONE);
    }

    /**
     * Whether the pure-air status row has room for its labels and life bars, which is the case on
     * tablets; phones show only the tinted icons.
     */
    public static boolean showsPureAirDetails() {
        return isTablet();
    }

    /**
     * If device type is unknown, detects the device type and sets the type
     *
     * @param resources resources to be set to calculate the type
     * @return A boolean value, true if is a tablet otherwise false
     */
    public static boolean detectDeviceType(Resources resources) {

        boolean result;

        if (DeviceProfile.resources == null) {
            DeviceProfile.resources = resources;
        }

        if (deviceType == DeviceType.UNKNOWN) {
            // Obtain the smallest dp of the screen
            Configuration configuration = resources.getConfiguration();
            // screenWidthDp and screenHeightDp follow the current orientation, so taking the
            // minimum gives the same value in portrait and landscape.
            int smallestWidthDp = Math.min(configuration.screenWidthDp, configuration.screenHeightDp);

            DisplayMetrics metrics = DeviceProfile.resources.getDisplayMetrics();
            int screenWidth = metrics.widthPixels;
            int screenHeight = metrics.heightPixels;
            int density = metrics.densityDpi;

            // These hold squared inch sizes. Example: 1080 x 1920 px at 420 dpi gives 2.57² +
            // 4.57², a diagonal of about 5.24 in.
            double screenWidthInches = Math.pow((double) screenWidth / density, 2);
            double screenHeightInches = Math.pow((double) screenHeight / density, 2);

            double diagonalInches = Math.sqrt(screenHeightInches + screenWidthInches);

            // A phone needs both a diagonal under 6 in and a smallest width under 600 dp. Failing
            // either makes it a tablet.
            if (diagonalInches < 6D && smallestWidthDp < 600) {
                AppLog.info(TAG, "Setting as phone - screen smallest dp: " + smallestWidthDp + ", screen inches: " + diagonalInches);
                deviceType = DeviceType.PHONE;
                result = false;
            } else {
                AppLog.info(TAG, "Setting as tablet - screen smallest dp: " + smallestWidthDp + ", screen inches: " + diagonalInches);
                deviceType = DeviceType.TABLET;
                result = true;
            }
        } else {
            result = isTablet();
        }

        return result;
    }

    /**
     * Calculates the dips equivalent of x pixels for outside of onCreate and View methods.
     * Divides by the logical density of the display metrics.
     *
     * @param px pixels to convert in dips
     * @return dips equivalent of x pixels
     */
    public static float toDp(float px) {
        float dp;
        DisplayMetrics metrics = resources.getDisplayMetrics();
        dp = px / metrics.density;
        return dp;
    }

    /**
     * Method to get the screen width of the target device
     *
     * @return The screen width in pixels
     */
    public static int getScreenWidthPixels() {
        return resources.getDisplayMetrics().widthPixels;
    }

    public static LXSystemConfig.LXTemperatureUnit getTemperatureUnit(String systemId) {

        LXSystemConfig.LXTemperatureUnit temperatureScale = LXSystemConfig.LXTemperatureUnit.TEMPERATUREUNITF;
        LXRoot root = LXModelManager.getInstance().getLxRoot(systemId);

        if (root != null && root.getSystem() != null && root.getSystem().getConfig() != null) {
            temperatureScale = root.getSystem().getConfig().getTemperatureUnit();

            // Null and TEMPERATUREUNITERROR both become Fahrenheit, as does a missing root, system
            // or config.
            if (temperatureScale == null || temperatureScale != null && temperatureScale == LXSystemConfig.LXTemperatureUnit.TEMPERATUREUNITERROR) {
                temperatureScale = LXSystemConfig.LXTemperatureUnit.TEMPERATUREUNITF;
            }
        }

        return temperatureScale;

    }

    /**
     * Method to get the screen size of the target device
     *
     * @return A defined screen size
     */
    public static ScreenSize getScreenClass() {
        if (screenClass == ScreenSize.UNKNOWN) {
            // Obtain the smallest dp of the screen
            Configuration configuration = resources.getConfiguration();
            int smallestWidthDp = Math.min(configuration.screenWidthDp, configuration.screenHeightDp);

            if (isTablet()) {
                // Vertical space left for the HS layout on tablets
                int verticalSpaceForContents = smallestWidthDp - 270;

                AppLog.debug(TAG, "HS vertical space: " + verticalSpaceForContents);

                if (verticalSpaceForContents < 375) {
                    screenClass = ScreenSize.SMALL_PHONE_320;
                } else if ((verticalSpaceForContents < 414)) {
                    screenClass = ScreenSize.MEDIUM_PHONE_375;
                } else {
                    screenClass = ScreenSize.LARGE_PHONE_414;
                }
            } else {
                // Thresholds are 375 and 414 dp. For example, 360 dp is SMALL_PHONE_320 and 393 dp
                // is MEDIUM_PHONE_375.
                if (smallestWidthDp < 375) {
                    screenClass = ScreenSize.SMALL_PHONE_320;
                } else if ((smallestWidthDp < 414)) {
                    screenClass = ScreenSize.MEDIUM_PHONE_375;
                } else {
                    screenClass = ScreenSize.LARGE_PHONE_414;
                }
            }
        }

        return screenClass;
    }
}
