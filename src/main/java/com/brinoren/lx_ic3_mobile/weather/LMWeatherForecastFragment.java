/*
 * Renders a weather screen from an LXWeather object: current conditions, an hourly strip, a row of
 * daily forecasts and a background image. The weather object is fetched from the hosting
 * LMWeatherActivity once, in onCreateView, and refreshViews pushes it into the inflated views
 * through four update methods that look up child views by id and fill them. refreshViews runs on
 * every onResume and whenever an EventBus retrieve event for weather or system data arrives while
 * the fragment is resumed, since registration is tied to onResume and onPause. Three static maps
 * turn a forecast's icon code into big, mid or small drawables for the current, daily and hourly
 * views. On tablets, expandView and collapseView animate a collapse panel between 110 and 50 dp.
 */
package com.brinoren.lx_ic3_mobile.weather;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.brinoren.AppLog;
import com.brinoren.lx_ic3_mobile.AppSession;
import com.brinoren.lx_ic3_mobile.automation.AutomationUtil;
import com.brinoren.lx_ic3_mobile.DeviceProfile;
import com.brinoren.lx_ic3_mobile.LMApplication;
import com.brinoren.lx_ic3_mobile.reusable_ui.LMTextView;
import com.cynebex.ic3.mobile.droid.R;
import com.cynebex.ic3.mobile.framework.common.LXEventType;
import com.cynebex.ic3.mobile.framework.common.LXResponse;
import com.cynebex.ic3.mobile.framework.model.LXModelManager;
import com.cynebex.ic3.mobile.model.LXSystem;
import com.cynebex.ic3.mobile.model.LXSystemConfig;
import com.cynebex.ic3.mobile.model.LXWeather;
import com.cynebex.ic3.mobile.model.LXWeatherForecast;
import com.cynebex.ic3.utilities.DeviceUtils;
import com.daltatix.commoncode.java.help.DisplayText;
import com.daltatix.commoncode.java.help.MessageId;
import com.daltatix.commoncode.java.region.DeviceSettings;
import com.daltatix.commoncode.java.region.RegionHelper;
import com.daltatix.commoncode.java.schedule.weather.CurrentWeather;
import com.daltatix.commoncode.java.schedule.weather.HourlyForecast;
import com.daltatix.commoncode.java.schedule.weather.TimeFormatter;
import com.daltatix.commoncode.java.schedule.weather.WeatherHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Holds the LXWeather object in its weather field and redraws every section from it; the host
 * activity must be an LMWeatherActivity that implements WeatherCallback.
 */
public class LMWeatherForecastFragment extends Fragment
{

    private final static String TAG = LMWeatherForecastFragment.class.getSimpleName();
    final int collapsedHeight = 50; //in DP
    /**
     * Also in dp; collapseView animates toward 50 and expandView toward 110, each converted with
     * DeviceProfile.toPixels first.
     */
    final int expandedHeight = 110;
    /**
     * Public, static and mutable, so all instances and other classes share the same maps; they are
     * filled once by the static block when the class loads.
     */
    public static Map<Integer, Integer> bigIconsByCode = new HashMap<>();
    public static Map<Integer, Integer> smallIconsByCode;
    public static Map<Integer, Integer> midIconsByCode;
    ImageView collapseButton;
    LinearLayout collapseView;
    private ImageView backgroundView;
    private ScrollView scrollView;
    private View scrollContent;
    private View collapseButtonWrapper;
    private LMWeatherPageFragment pageFragment;

    private WeatherCallback listener;
    private LXWeather weather;

    /**
     * All three maps get the same keys, 1 to 8, 11 to 26 and 29 to 44. Codes 9, 10, 27, 28 and
     * anything above 44 have no entry, so get returns null and unboxing it for setImageResource
     * throws a NullPointerException. Several codes share one drawable; for example 12, 13, 14, 16
     * and 17 all map to rain showers.
     */
    static
    {
        // Icon resources by weather icon code
        bigIconsByCode.put(1, R.drawable.weather_big_clear_day);
        bigIconsByCode.put(2, R.drawable.weather_big_mostly_clear_day);
        bigIconsByCode.put(3, R.drawable.weather_big_partly_cloudy_day);

        bigIconsByCode.put(4, R.drawable.weather_big_partly_cloudy_day);
        bigIconsByCode.put(5, R.drawable.weather_big_hazy_sunshine);
        bigIconsByCode.put(6, R.drawable.weather_big_mostly_cloudy);
        bigIconsByCode.put(7, R.drawable.weather_big_cloudy);
        bigIconsByCode.put(8, R.drawable.weather_big_dreary);
        bigIconsByCode.put(11, R.drawable.weather_big_fog_day);
        bigIconsByCode.put(12, R.drawable.weather_big_rain_showers);
        bigIconsByCode.put(13, R.drawable.weather_big_rain_showers);
        bigIconsByCode.put(14, R.drawable.weather_big_rain_showers);
        bigIconsByCode.put(15, R.drawable.weather_big_tstorm);
        bigIconsByCode.put(16, R.drawable.weather_big_rain_showers);
        bigIconsByCode.put(17, R.drawable.weather_big_rain_showers);
        bigIconsByCode.put(18, R.drawable.weather_big_rain);
        bigIconsByCode.put(19, R.drawable.weather_big_light_snow);
        bigIconsByCode.put(20, R.drawable.weather_big_light_snow);
        bigIconsByCode.put(21, R.drawable.weather_big_light_snow);
        bigIconsByCode.put(22, R.drawable.weather_big_snow);
        bigIconsByCode.put(23, R.drawable.weather_big_snow);
        bigIconsByCode.put(24, R.drawable.weather_big_ice);
        bigIconsByCode.put(25, R.drawable.weather_big_sleet);
        bigIconsByCode.put(26, R.drawable.weather_big_freezing_rain);
        bigIconsByCode.put(29, R.drawable.weather_big_freezing_rain);
        bigIconsByCode.put(30, R.drawable.weather_big_hot);
        bigIconsByCode.put(31, R.drawable.weather_big_cold);
        bigIconsByCode.put(32, R.drawable.weather_big_wind);
        bigIconsByCode.put(33, R.drawable.weather_big_clear);
        bigIconsByCode.put(34, R.drawable.weather_big_mostly_clear);
        bigIconsByCode.put(35, R.drawable.weather_big_partly_cloudy);
        bigIconsByCode.put(36, R.drawable.weather_big_partly_cloudy);
        bigIconsByCode.put(37, R.drawable.weather_big_hazy_moonlight);
        bigIconsByCode.put(38, R.drawable.weather_big_mostly_cloudy_night);
        bigIconsByCode.put(39, R.drawable.weather_big_night_showers);
        bigIconsByCode.put(40, R.drawable.weather_big_night_showers);
        bigIconsByCode.put(41, R.drawable.weather_big_night_showers);
        bigIconsByCode.put(42, R.drawable.weather_big_night_showers);
        bigIconsByCode.put(43, R.drawable.weather_big_light_snow);
        bigIconsByCode.put(44, R.drawable.weather_big_snow);

        smallIconsByCode = new HashMap<>();
        smallIconsByCode.put(1, R.drawable.weather_small_clear_day);
        smallIconsByCode.put(2, R.drawable.weather_small_mostly_clear_day);
        smallIconsByCode.put(3, R.drawable.weather_small_partly_cloudy_day);
        smallIconsByCode.put(4, R.drawable.weather_small_partly_cloudy_day);
        smallIconsByCode.put(5, R.drawable.weather_small_hazy_sunshine);
        smallIconsByCode.put(6, R.drawable.weather_small_mostly_cloudy);
        smallIconsByCode.put(7, R.drawable.weather_small_cloudy);
        smallIconsByCode.put(8, R.drawable.weather_small_dreary);
        smallIconsByCode.put(11, R.drawable.weather_small_fog_day);
        smallIconsByCode.put(12, R.drawable.weather_small_rain_showers);
        smallIconsByCode.put(13, R.drawable.weather_small_rain_showers);
        smallIconsByCode.put(14, R.drawable.weather_small_rain_showers);
        smallIconsByCode.put(15, R.drawable.weather_small_tstorm);
        smallIconsByCode.put(16, R.drawable.weather_small_rain_showers);
        smallIconsByCode.put(17, R.drawable.weather_small_rain_showers);
        smallIconsByCode.put(18, R.drawable.weather_small_rain);
        smallIconsByCode.put(19, R.drawable.weather_small_light_snow);
        smallIconsByCode.put(20, R.drawable.weather_small_light_snow);
        smallIconsByCode.put(21, R.drawable.weather_small_light_snow);
        smallIconsByCode.put(22, R.drawable.weather_small_snow);
        smallIconsByCode.put(23, R.drawable.weather_small_snow);
        smallIconsByCode.put(24, R.drawable.weather_small_ice);
        smallIconsByCode.put(25, R.drawable.weather_small_sleet);
        smallIconsByCode.put(26, R.drawable.weather_small_freezing_rain);
        smallIconsByCode.put(29, R.drawable.weather_small_freezing_rain);
        smallIconsByCode.put(30, R.drawable.weather_small_hot);
        smallIconsByCode.put(31, R.drawable.weather_small_cold);
        smallIconsByCode.put(32, R.drawable.weather_small_wind);
        smallIconsByCode.put(33, R.drawable.weather_small_clear);
        smallIconsByCode.put(34, R.drawable.weather_small_mostly_clear);
        smallIconsByCode.put(35, R.drawable.weather_small_partly_cloudy);
        smallIconsByCode.put(36, R.drawable.weather_small_partly_cloudy);
        smallIconsByCode.put(37, R.drawable.weather_small_hazy_moonlight);
        smallIconsByCode.put(38, R.drawable.weather_small_mostly_cloudy_night);
        smallIconsByCode.put(39, R.drawable.weather_small_night_showers);
        smallIconsByCode.put(40, R.drawable.weather_small_night_showers);
        smallIconsByCode.put(41, R.drawable.weather_small_night_showers);
        smallIconsByCode.put(42, R.drawable.weather_small_night_showers);
        smallIconsByCode.put(43, R.drawable.weather_small_light_snow);
        smallIconsByCode.put(44, R.drawable.weather_small_snow);

        midIconsByCode = new HashMap<>();
        midIconsByCode.put(1, R.drawable.weather_mid_clear_day);
        midIconsByCode.put(2, R.drawable.weather_mid_mostly_clear_day);
        midIconsByCode.put(3, R.drawable.weather_mid_partly_cloudy_day);
        midIconsByCode.put(4, R.drawable.weather_mid_partly_cloudy_day);
        midIconsByCode.put(5, R.drawable.weather_mid_hazy_sunshine);
        midIconsByCode.put(6, R.drawable.weather_mid_mostly_cloudy);
        midIconsByCode.put(7, R.drawable.weather_mid_cloudy);
        midIconsByCode.put(8, R.drawable.weather_mid_dreary);

        midIconsByCode.put(11, R.drawable.weather_mid_fog_day);
        midIconsByCode.put(12, R.drawable.weather_mid_rain_showers);
        midIconsByCode.put(13, R.drawable.weather_mid_rain_showers);
        midIconsByCode.put(14, R.drawable.weather_mid_rain_showers);
        midIconsByCode.put(15, R.drawable.weather_mid_tstorm);
        midIconsByCode.put(16, R.drawable.weather_mid_rain_showers);
        midIconsByCode.put(17, R.drawable.weather_mid_rain_showers);
        midIconsByCode.put(18, R.drawable.weather_mid_rain);
        midIconsByCode.put(19, R.drawable.weather_mid_light_snow);
        midIconsByCode.put(20, R.drawable.weather_mid_light_snow);
        midIconsByCode.put(21, R.drawable.weather_mid_light_snow);
        midIconsByCode.put(22, R.drawable.weather_mid_snow);
        midIconsByCode.put(23, R.drawable.weather_mid_snow);
        midIconsByCode.put(24, R.drawable.weather_mid_ice);
        midIconsByCode.put(25, R.drawable.weather_mid_sleet);
        midIconsByCode.put(26, R.drawable.weather_mid_freezing_rain);
        midIconsByCode.put(29, R.drawable.weather_mid_freezing_rain);
        midIconsByCode.put(30, R.drawable.weather_mid_hot);
        midIconsByCode.put(31, R.drawable.weather_mid_cold);
        midIconsByCode.put(32, R.drawable.weather_mid_wind);
        midIconsByCode.put(33, R.drawable.weather_mid_clear);
        midIconsByCode.put(34, R.drawable.weather_mid_mostly_clear);
        midIconsByCode.put(35, R.drawable.weather_mid_partly_cloudy);
        midIconsByCode.put(36, R.drawable.weather_mid_partly_cloudy);
        midIconsByCode.put(37, R.drawable.weather_mid_hazy_moonlight);
        midIconsByCode.put(38, R.drawable.weather_mid_mostly_cloudy_night);
        midIconsByCode.put(39, R.drawable.weather_mid_night_showers);
        midIconsByCode.put(40, R.drawable.weather_mid_night_showers);
        midIconsByCode.put(41, R.drawable.weather_mid_night_showers);
        midIconsByCode.put(42, R.drawable.weather_mid_night_showers);
        midIconsByCode.put(43, R.drawable.weather_mid_light_snow);
        midIconsByCode.put(44, R.drawable.weather_mid_snow);

    }

    /**
     * The framework re-creates fragments through this empty public constructor, so state arrives
     * through onAttach and onCreateView instead of arguments.
     */
    public LMWeatherForecastFragment()
    {
    }

    /**
     * Drops the fraction only for whole values: 72.0 gives "72°", while 72.5 gives "72.5°" through
     * Double.toString, so a value such as 72.25 prints in full. The argument is unboxed by the
     * modulo, so a null temp throws a NullPointerException.
     */
    public static String formatTemperature(Double temp)
    {
        if (temp % 1 == 0)
            return temp.intValue() + "°";
        return temp.toString() + "°";
    }

    /**
     * Both branches go through formatTemperature; only the whole-number result is rewritten, so
     * whole and fractional Celsius values share one shape.
     */
    public static String formatCelsius(Double temp)
    {
        // Celsius always shows a decimal: 21.0 becomes "21.0°", while 21.5 stays "21.5°".
        if (temp % 1 == 0)
            return formatTemperature(temp).replace("°", ".0°");
        return formatTemperature(temp);
    }

    /**
     * Turns a forecast timestamp, given as a decimal string of seconds since the epoch, into the
     * weekday name in the system's language. The seconds are scaled by 1000 into milliseconds for
     * Date; a string that is not a number makes Long.valueOf throw NumberFormatException.
     */
    public static String getWeekdayName(String forecastTime)
    {
        Date date = new Date(Long.valueOf(forecastTime) * 1000);

        // Calendar.getInstance uses the device's default time zone, so the weekday follows the
        // device's local date for that instant.
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);
        String weekdayName = "";
        LXSystemConfig.LXLanguage systemLanguage = DeviceProfile.getSystemLanguage(AppSession.getInstance().getSystemId());
        // DAY_OF_WEEK runs from SUNDAY to SATURDAY, and each day maps to one of seven consecutive
        // message ids, 1063 for Sunday up to 1069 for Saturday.
        switch (dayOfWeek)
        {
            case Calendar.SUNDAY:
                weekdayName = DisplayText.getText(MessageId.MSG_ID_1063, systemLanguage);
                break;
            case Calendar.MONDAY:
                weekdayName = DisplayText.getText(MessageId.MSG_ID_1064, systemLanguage);
                break;
            case Calendar.TUESDAY:
                weekdayName = DisplayText.getText(MessageId.MSG_ID_1065, systemLanguage);
                break;
            case Calendar.WEDNESDAY:
                weekdayName = DisplayText.getText(MessageId.MSG_ID_1066, systemLanguage);
                break;
            case Calendar.THURSDAY:
                weekdayName = DisplayText.getText(MessageId.MSG_ID_1067, systemLanguage);
                break;
            case Calendar.FRIDAY:
                weekdayName = DisplayText.getText(MessageId.MSG_ID_1068, systemLanguage);
                break;
            case Calendar.SATURDAY:
                weekdayName = DisplayText.getText(MessageId.MSG_ID_1069, systemLanguage);
                break;

        }
        return weekdayName;
    }


    /**
     * Fills the current-conditions block from the first current forecast, plus the status's
     * humidity and, on tablets, its city and state. getView() is dereferenced for each lookup, so
     * the fragment's view must exist.
     */
    @SuppressLint("SetTextI18n")
    private void updateCurrentConditions()
    {
        // only update views if we have valid weather
        if (weather != null && weather.getStatus() != null && weather.getStatus().getIsValid())
        {
            // Index 0 is read without a size check, so a valid status must carry at least one
            // current forecast.
            LXWeatherForecast currentWeather = weather.getStatus().getCurrent().getForecast().get(0);

            ImageView icon_weather = (ImageView) getView().findViewById(R.id.weather_icon);
            LMTextView weatherDescriptor = (LMTextView) getView().findViewById(R.id.weather_description);
            LMTextView tempView = (LMTextView) getView().findViewById(R.id.weather_cur_temp);
            LMTextView tempHighView = (LMTextView) getView().findViewById(R.id.weather_cur_high);
            LMTextView tempLowView = (LMTextView) getView().findViewById(R.id.weather_cur_low);
            LMTextView todaysDateView = (LMTextView) getView().findViewById(R.id.weather_today);
            LMTextView rainValueView = (LMTextView) getView().findViewById(R.id.weather_rain_value);
            // intValue truncates rather than rounds: a rain probability of 37.8 shows as "37 %",
            // and humidity below is treated the same way.
            rainValueView.setText(currentWeather.getRainProbability().intValue() + " %");
            if(todaysDateView != null){
                todaysDateView.setText(DisplayText.getText(MessageId.MSG_ID_1521, DeviceProfile.getSystemLanguage(AppSession.getInstance().getSystemId())));
            }

            LMTextView humidityValueView = (LMTextView) getView().findViewById(R.id.weather_humidity_value);
            humidityValueView.setText(weather.getStatus().getEnv().getHumidity().intValue() + " %");

            LMTextView windView = (LMTextView) getView().findViewById(R.id.weather_wind_value);
            // Wind text comes from the CurrentWeather that WeatherHelper builds from this weather,
            // the system's root model and its language; without a wind speed the view keeps the
            // text it already had.
            CurrentWeather cw = WeatherHelper.getCurrentWeather(weather, LXModelManager.getInstance().getLxRoot(AppSession.getInstance().getSystemId()), DeviceProfile.getSystemLanguage(AppSession.getInstance().getSystemId()));
            if (cw != null && cw.getWindSpeed() != null)
                windView.setText(cw.getWindSpeed());


            // The icon code must be a key of bigIconsByCode; see the static block for which codes
            // exist.
            icon_weather.setImageResource(bigIconsByCode.get(currentWeather.getIconId()));
            weatherDescriptor.setText(currentWeather.getIconDescription());
            LXSystemConfig.LXTemperatureUnit unitPref = DeviceUtils.getTemperatureUnit(AppSession.getInstance().getSystemId());

            // The unit preference is per system id; Celsius reads the C getters and any other unit
            // reads the plain getters with formatTemperature.
            if (unitPref == LXSystemConfig.LXTemperatureUnit.TEMPERATUREUNITC)
            {
                // For a whole Celsius value such as 21.0, formatCelsius gives "21.0°".
                tempView.setText(formatCelsius(currentWeather.getTemperatureC()));
                tempHighView.setText(formatCelsius(currentWeather.getTemperatureHighC()));
                tempLowView.setText(formatCelsius(currentWeather.getTemperatureLowC()));
            }
            else
            {
                tempView.setText(formatTemperature(currentWeather.getTemperature()));
                tempHighView.setText(formatTemperature(currentWeather.getTemperatureHigh()));
                tempLowView.setText(formatTemperature(currentWeather.getTemperatureLow()));
            }

            // Only tablets show the location, written as city, a comma and space, then state, e.g.
            // "Austin, TX".
            if (DeviceProfile.isTablet())
            {
                LMTextView myCity = (LMTextView) getView().findViewById(R.id.weather_location);
                myCity.setText(weather.getStatus().getCity() + ", " + weather.getStatus().getState());
            }

            // weather forecast label

            LMTextView forecastLabel = (LMTextView) getView().findViewById(R.id.weather_forecast_label);
            // This label and today's date view are the only lookups here that may be absent from
            // the layout; the other views must exist.
            if (forecastLabel != null)
            {
                forecastLabel.setText(DisplayText.getText(MessageId.MSG_ID_1344, DeviceProfile.getSystemLanguage(AppSession.getInstance().getSystemId())));
            }
        }
    }

    /**
     * Takes the background drawable id from the map that the activity's requestStoragePermission
     * returns and shows its bitmap. The "background" entry must be a decimal integer string, or
     * Integer.parseInt throws NumberFormatException. LMWeatherActivity.updateBackground is called
     * once to test for null and again to get the bitmap that is set.
     */
    private void updateBackground()
    {

        LMWeatherActivity weatherActivity = (LMWeatherActivity) getActivity();

        Map<String, String> data =  weatherActivity.requestStoragePermission();
        String backgroundJpg = data.get("background");
        int backgroundId = Integer.parseInt(backgroundJpg);

        if (DeviceProfile.isTablet()) // For Tablet
        {
            backgroundView = (ImageView) getView().findViewById(R.id.imageView);
        }
        else
        { //For Phone, background should be shared so we get the activity reference
            backgroundView = (ImageView) weatherActivity.findViewById(R.id.imageView);
        }

        if (backgroundView != null && LMWeatherActivity.updateBackground(backgroundId) != null)
        { //only set the background when a bitmap exists for it
            backgroundView.setImageBitmap(LMWeatherActivity.updateBackground(backgroundId));
        }
    }

    /**
     * Fills the hourly strip from WeatherHelper.getHourlyForecast, reusing the container's
     * existing child views rather than inflating new ones.
     */
    private void updateHourlyForecast()
    {

        ViewGroup hourly_forecast_box = (ViewGroup) getView().findViewById(R.id.weather_hourly_forecast_container);

        LXSystemConfig.LXLanguage systemLanguage = DeviceProfile.getSystemLanguage(AppSession.getInstance().getSystemId());
        LXSystem system = LMApplication.getInstance().getSystemApi().getSystem(AppSession.getInstance().getSystemId());
        // deviceSettings is used below only to decide whether the TimeFormatter gets configured.
        DeviceSettings deviceSettings = RegionHelper.buildSettings(system, null, systemLanguage);
        // Returns before touching any view when weather or system data is missing or invalid, so
        // the strip keeps its previous content.
        if (weather == null || !weather.getStatus().getIsValid() || system == null || system.getTime() == null || system.getClock() == null)
            return;

        // When deviceSettings is null, the formatter reaches WeatherHelper unconfigured; the
        // temperature unit is set only when the system has a config.
        TimeFormatter timeFormatter = new TimeFormatter();
        if (null != deviceSettings)
        {
            timeFormatter.setLanguage(systemLanguage);
            timeFormatter.setSystem(system);
            timeFormatter.setTime(system.getTime());
            timeFormatter.setTimeFormat(system.getClock().getFormat());
            if(system.getConfig() != null){
                timeFormatter.setTemperatureUnit(system.getConfig().getTemperatureUnit());
            }
        }
        ArrayList<HourlyForecast> forecasts = WeatherHelper.getHourlyForecast(weather, timeFormatter);
        if (forecasts == null || forecasts.size() == 0)
            return;

        //Hide all the children first
        for (int i = 0; i < hourly_forecast_box.getChildCount(); i++)
        {
            hourly_forecast_box.getChildAt(i).setVisibility(View.GONE);
        }
        // childCount is the smaller of slots and forecasts: with 8 slots and 5 forecasts, slots 0
        // to 4 are filled and 5 to 7 stay hidden by the loop above; with 8 slots and 12 forecasts
        // only the first 8 forecasts show.
        int childCount;
        if (hourly_forecast_box.getChildCount() < forecasts.size())
        {
            childCount = hourly_forecast_box.getChildCount(); //show no more than the children we have
        }
        else
        {
            childCount = forecasts.size();
        }

        for (int i = 0; i < childCount; i++)
        {
            View hourly_weather = hourly_forecast_box.getChildAt(i);
            hourly_weather.setVisibility(View.VISIBLE);
            LMTextView temperature = (LMTextView) hourly_weather.findViewById(R.id.weather_hourly_forecast_temp);
            LMTextView hour = (LMTextView) hourly_weather.findViewById(R.id.weather_hourly_forecast_time);
            ImageView icon = (ImageView) hourly_weather.findViewById(R.id.weather_hourly_forecast_icon);
            HourlyForecast info = forecasts.get(i);

            // The hourly temperature is shown as HourlyForecast returns it, not passed through
            // formatTemperature or formatCelsius.
            temperature.setText(info.getTemperature() + "°");

            // Phones strip all whitespace from the time label, so "3 PM" becomes "3PM"; tablets
            // keep it as returned.
            String time = info.getTime();
            if (!(DeviceProfile.isTablet())){
                time = time.replaceAll("\\s+","");}
            hour.setText(time);
            // The code must be a key of smallIconsByCode, otherwise unboxing the null lookup
            // throws.
            Integer iconCode = info.getIconId();
            icon.setImageResource(smallIconsByCode.get(iconCode));

            // Automation labels are numbered from 1, so the first slot is tagged "hour1".
            if (DeviceProfile.isNotificationsEnabled)
            {
                AutomationUtil.setAutomationLabels(hourly_weather, "hour" + String.valueOf(i+1));
            }
        }
    }

    /**
     * Fills the daily rows starting from the second daily forecast (index 1), so index 0 is never
     * shown in a row. Temperatures follow the same per-system unit preference as the current
     * conditions.
     */
    @SuppressLint("SetTextI18n")
    private void updateWeeklyForecast()
    {
        ViewGroup weekly_temp_coltainer = (ViewGroup) getView().findViewById(R.id.weather_weekly_temp);
        if(weather == null){
            return;

        }
        if(!weather.getStatus().getIsValid()){
            return;
        }
        ArrayList<LXWeatherForecast> forecasts = weather.getStatus().getDaily().getForecast();

        LXSystemConfig.LXTemperatureUnit unitPref = DeviceUtils.getTemperatureUnit(AppSession.getInstance().getSystemId());

        // plusIndex counts rows filled so far, so non-row children do not use up a forecast.
        // Example: children [LinearLayout, divider View, LinearLayout] with 3 forecasts: the first
        // row gets forecast 1, the divider is skipped and the second row gets forecast 2.
        int plusIndex = 0;
        for (int i = 0; i < weekly_temp_coltainer.getChildCount(); i++)
        {
            View weekly_container = weekly_temp_coltainer.getChildAt(i);

            // Exact class comparison: a subclass of LinearLayout or RelativeLayout is not treated
            // as a row.
            if (weekly_container.getClass() == LinearLayout.class || weekly_container.getClass() == RelativeLayout.class)
            {
                // Once the forecasts run out, the remaining rows are left as they were, neither
                // cleared nor hidden.
                if (forecasts.size() > plusIndex + 1)
                {
                    LXWeatherForecast dailyForecast = forecasts.get(plusIndex + 1);

                    LMTextView day = (LMTextView) weekly_container.findViewById(R.id.weather_week_temp_day);
                    LMTextView lowTemp = (LMTextView) weekly_container.findViewById(R.id.weather_week_temp_low);
                    LMTextView highTemp = (LMTextView) weekly_container.findViewById(R.id.weather_week_temp_high);
                    ImageView icon = (ImageView) weekly_container.findViewById(R.id.weather_week_temp_icon);

                    day.setText(getWeekdayName(dailyForecast.getTime()));

                    Double lowTempDouble = null;
                    if (unitPref == LXSystemConfig.LXTemperatureUnit.TEMPERATUREUNITC)
                    {
                        lowTempDouble = dailyForecast.getTemperatureLowC();
                    }
                    else
                    {
                        lowTempDouble = dailyForecast.getTemperatureLow();
                    }

                    lowTemp.setText(formatTemperature(lowTempDouble));

                    // Overwrites the text set above; in Celsius a whole 12.0 ends as "12.0°",
                    // otherwise as formatTemperature gives it.
                    if (unitPref == LXSystemConfig.LXTemperatureUnit.TEMPERATUREUNITC)
                    {
                        lowTemp.setText(formatCelsius(lowTempDouble));
                    }
                    else
                    {
                        lowTemp.setText(formatTemperature(lowTempDouble));
                    }

                    Integer iconCode = dailyForecast.getIconId();
                    // The code must be a key of midIconsByCode, otherwise unboxing the null lookup
                    // throws.
                    icon.setImageResource(midIconsByCode.get(iconCode));


                    Double highTempDouble = null;
                    if (unitPref == LXSystemConfig.LXTemperatureUnit.TEMPERATUREUNITC)
                    {
                        highTempDouble = dailyForecast.getTemperatureHighC();
                    }
                    else
                    {
                        highTempDouble = dailyForecast.getTemperatureHigh();
                    }


                    // Same selection as for the low: formatTemperature first, replaced by
                    // formatCelsius when the unit is Celsius.
                    String highTempStr = formatTemperature(highTempDouble);

                    if (unitPref == LXSystemConfig.LXTemperatureUnit.TEMPERATUREUNITC)
                    {
                        highTempStr = formatCelsius(highTempDouble);
                    }

                    // Tablet rows also show the icon description and end the high with a "/", e.g.
                    // "25.0°/" in Celsius.
                    if (DeviceProfile.isTablet())
                    {
                        LMTextView description = (LMTextView) weekly_container.findViewById(R.id.weather_week_temp_description);
                        description.setText(dailyForecast.getIconDescription());
                        //On tablets the high temperature is followed by a "/" separator
                        highTemp.setText(highTempStr + "/");
                    }
                    else
                    {
                        highTemp.setText(highTempStr);
                    }

                    // Each row's automation label is its weekday name in the system language.
                    if (DeviceProfile.isNotificationsEnabled)
                    {
                        AutomationUtil.setAutomationLabels(weekly_container, getWeekdayName(dailyForecast.getTime()));
                    }
                    plusIndex++;
                }
            }
        }
    }

    /**
     * Runs all four updaters against the weather field; onResume and onEvent both call it. Each
     * updater needs getView() to be non-null, and updateBackground also needs an LMWeatherActivity
     * host.
     */
    public void refreshViews()
    {
        updateHourlyForecast();
        updateWeeklyForecast();
        updateCurrentConditions();
        updateBackground();
    }

    /**
     * Sets the given alpha on the hourly icon of each LinearLayout child under scrollContent;
     * onResume passes 0.0f so the icons are fully transparent while the tablet panel starts
     * collapsed. scrollContent is assigned only on the tablet path of onCreateView.
     */
    public void setHourlyIconsAlpha(int impacted_icons, float alpha)
    { //set alpha values for the views

        ViewGroup hourly_forecast_box = (ViewGroup) scrollContent.findViewById(R.id.weather_hourly_forecast_container);

        for (int i = 0; i < hourly_forecast_box.getChildCount(); i++)
        {
            LinearLayout hourly_weather = (LinearLayout) hourly_forecast_box.getChildAt(i);
            if (hourly_weather != null && hourly_weather.getClass() == LinearLayout.class)
            {
                View icon = hourly_weather.findViewById(R.id.weather_hourly_forecast_icon);
                if (icon != null)
                {
                    icon.setAlpha(alpha);

                }
            }
        }
    }

    /**
     * Animates the view from its current height to expandedHeight in pixels, making it visible
     * first so the growth is seen. The height change lives in ExpandForecastAnimation, which gets
     * this fragment and both heights; ExpandAnimationListener also gets the fragment.
     */
    public void expandView(final View view)
    {
        view.measure(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        // getHeight reflects the last layout pass, not the measure call just above.
        final int initialHeight = view.getHeight(); //already in pixels

        final int to_y = (int) DeviceProfile.toPixels(expandedHeight);
        view.setVisibility(View.VISIBLE);

        Animation a = new ExpandForecastAnimation(this, view, initialHeight, to_y);
        a.setAnimationListener(new ExpandAnimationListener(this));
        a.setInterpolator(new AccelerateDecelerateInterpolator());
        // setFillAfter keeps the final frame applied after the 250 ms run ends.
        a.setFillAfter(true);
        a.setDuration(250);
        view.startAnimation(a);
    }

    /**
     * Mirrors expandView toward collapsedHeight in pixels but leaves visibility unchanged, so the
     * view stays visible at the collapsed height.
     */
    public void collapseView(View view)
    {
        view.measure(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        final int currentHeight = view.getHeight();
        final int to_y = (int) DeviceProfile.toPixels(collapsedHeight);

        Animation a = new CollapseForecastAnimation(this, view, currentHeight, to_y);
        a.setInterpolator(new AccelerateDecelerateInterpolator());
        a.setAnimationListener(new CollapseAnimationListener(this));
        a.setFillAfter(true);
        a.setDuration(250);
        view.startAnimation(a);
    }

    /**
     * Stores the host as the WeatherCallback listener; a host that does not implement it fails
     * here with a ClassCastException whose message starts with the host's toString. onDetach
     * clears the reference.
     */
    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        try
        {
            listener = (WeatherCallback) activity;
        }
        catch (ClassCastException e)
        {
            throw new ClassCastException(activity.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Inflates the layout without attaching it, takes the weather object from the host through
     * requestLocationPermission, and on tablets wires up the collapse panel. No data is drawn
     * here; that waits for refreshViews in onResume, once getView() returns this view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflate the layout for this fragment

        ViewGroup v = (ViewGroup) inflater.inflate(R.layout.weather_forecast_fragment, container, false);

        //Get the weather object provided by the Weather activity
        weather = ((LMWeatherActivity) getActivity()).requestLocationPermission();

        // These fields stay null on phones; onResume reads collapseButtonWrapper and collapseView
        // whenever DeviceProfile.detectDeviceType is true, which relies on this branch having run.
        if (DeviceProfile.isTablet())
        {
            //get the reference for the page 2 through "getChildFragmentManager"
            pageFragment = (LMWeatherPageFragment) getChildFragmentManager().findFragmentById(R.id.weather_page_2);
            collapseButton = (ImageView) v.findViewById(R.id.weather_collapse_button); //arrow button
            collapseButtonWrapper = v.findViewById(R.id.weather_collapse_button_wrapper); //arrow button wrapper, so we can actually hide it
            collapseView = (LinearLayout) v.findViewById(R.id.weather_collapse_view); //for the expand/collapse animation
            scrollView = (ScrollView) v.findViewById(R.id.weather_scroll_view);
            scrollView.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            scrollContent = v.findViewById(R.id.weather_scroll_content); //the content of the scroll view
            // Pre-measures the scroll content at a height of 576 dp converted to pixels.
            scrollContent.measure(ViewGroup.LayoutParams.MATCH_PARENT, (int) DeviceProfile.toPixels(576));
            // The toggle listener receives this fragment as its reference.
            collapseButton.setOnClickListener(new ForecastToggleListener(this)); //set the listener
        }

        // When DeviceProfile.isNotificationsEnabled is set, the whole inflated layout is tagged
        // "weather" for automation.
        if (DeviceProfile.isNotificationsEnabled)
        {
            AutomationUtil.setAutomationLabels(v, "weather");
        }
        return v;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // After its own destruction the fragment calls LMWeatherActivity's static registerBus; the
        // fragment itself was already unregistered in onPause.
        LMWeatherActivity.registerBus();
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        listener = null;
    }

    /**
     * Delivered on the main thread, so refreshViews can touch the views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LXResponse.LXRetrieveEvent event)
    {
        LXEventType action = event.getType();
        AppLog.log(TAG, "EventBus Received " + action + " with status "+ event.getStatus());
        // Weather and system retrievals both redraw every section; other event types are only
        // logged.
        switch (action)
        {
            case RETRIEVE_WEATHER:
            case RETRIEVE_SYSTEM:
                refreshViews();
                break;
            default:
                break;
        }
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Pairs with the register call in onResume so events arrive only while resumed; EventBus
        // rejects a second registration of the same subscriber, so the two calls must stay
        // balanced.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Retrieve events refresh the views only while the fragment is resumed.
        EventBus.getDefault().register(this);
        // A screenHeightDp above 546 leaves room for the full panel, so the toggle is hidden; at
        // 546 or less the panel starts collapsed at 50 dp with the hourly icons transparent.
        // Example: 600 hides the button, 480 collapses the panel.
        if (DeviceProfile.detectDeviceType(this.getResources()))
        {
            Display display = this.getActivity().getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);

            if (this.getResources().getConfiguration().screenHeightDp > 546)
            {
                collapseButtonWrapper.setVisibility(View.GONE);
            }
            else
            {
                // Sets the collapsed height directly through layout params, without animation, so
                // the panel opens in its collapsed state.
                ViewGroup.LayoutParams params = collapseView.getLayoutParams();
                params.height = (int) (DeviceProfile.toPixels(collapsedHeight));
                collapseView.setLayoutParams(params);
                setHourlyIconsAlpha(4, 0.0f);
            }
        }
        // Runs after registration, so data delivered by events from here on is drawn as well as
        // what is already in the weather field.
        refreshViews();
    }

}
