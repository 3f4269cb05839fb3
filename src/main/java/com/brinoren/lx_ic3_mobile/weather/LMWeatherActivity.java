/*
 * Shows the current weather for the session's home, with a background chosen from the forecast's
 * icon code and whether it is day. onCreate loads the weather before the base setup and derives a
 * parameter map from it. It picks the theme from that map's text color before setting the content.
 * Phones get a swipe pager with indicators and a bottom home button, tablets a custom action bar.
 * Static helpers pick background drawable ids and decode them scaled to screen width. They keep
 * the full background and a cache of top-quarter strips in static fields shared by all instances,
 * so a resource is decoded once until registerBus clears it.
 */
package com.brinoren.lx_ic3_mobile.weather;

import android.app.ActionBar;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.LruCache;
import android.view.Menu;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.brinoren.AppLog;
import com.brinoren.lx_ic3_mobile.AppSession;
import com.brinoren.lx_ic3_mobile.DeviceProfile;
import com.brinoren.lx_ic3_mobile.LMApplication;
import com.brinoren.lx_ic3_mobile.LMFragmentActivity;
import com.brinoren.lx_ic3_mobile.automation.AutomationUtil;
import com.cynebex.ic3.mobile.droid.R;
import com.cynebex.ic3.mobile.framework.LXFrameworkApplication;
import com.cynebex.ic3.mobile.model.LXWeather;
import com.cynebex.ic3.mobile.model.LXWeatherForecast;
import com.daltatix.commoncode.java.help.DisplayText;
import com.daltatix.commoncode.java.help.MessageId;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class LMWeatherActivity extends LMFragmentActivity implements WeatherCallback {

	private WeatherPagerAdapter pagerAdapter;
	private LXWeather weather;
	public Map weatherMap;
	private ViewPager pager;
	/**
	 * -1 means no background is held; updateBackground compares against it to skip decoding the
	 * same resource again.
	 */
	private static int backgroundId = -1;
	private static boolean backgroundLoaded = false;
	/**
	 * Created lazily by setSelectedIndex; its keys are drawable resource ids.
	 */
	private static LruCache<Integer, Bitmap> bitmapCache;
	private static Bitmap backgroundBitmap;
	/**
	 * One Options object is reused by every decode, so each caller must reset the fields it
	 * depends on.
	 */
	private static BitmapFactory.Options decodeOptions;
	ImageView pagerIndicatorOne;
	ImageView pagerIndicatorTwo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// The weather is fetched before super.onCreate so the theme below can be chosen from it
		// ahead of setContentView; it may be null.
		weather = LXFrameworkApplication.getInstance().getHomeApi().getWeather(
			AppSession.getInstance().getHomeId());
		super.onCreate(savedInstanceState);


		String textColor = "";
		if (weather != null) {
			weatherMap = LMWeatherActivity.buildWeatherParams(weather);
			textColor = (String) weatherMap.get("textcolor");
		}

		// buildWeatherParams always stores #ffffff, so any loaded weather gives the light theme,
		// while a null weather leaves the empty string and gives the dark one.
		if (textColor.toLowerCase().contains("ffffff")) {
			setTheme(R.style.weather_light_theme);
		} else {
			setTheme(R.style.weather_dark_theme);
		}

		setContentView(R.layout.weather);

		if (!DeviceProfile.detectDeviceType(getResources())) { // mobile

			getActionBar().hide();

			pagerIndicatorOne = (ImageView) findViewById(R.id.weather_pager_indicator_1);
			pagerIndicatorTwo = (ImageView) findViewById(R.id.weather_pager_indicator_2);

			pager = (ViewPager) findViewById(R.id.weather_pager);
			pagerAdapter = new WeatherPagerAdapter(getSupportFragmentManager());
			pager.setAdapter(pagerAdapter);

			// The label under the home button shows the caller's "from" extra, or no text if that
			// extra is absent.
			String goTo = getIntent().getStringExtra("from");
			TextView text = (TextView) findViewById(R.id.weather_bottom_home_label);
			text.setText(goTo);

			pager.addOnPageChangeListener(new WeatherPageChangeListener(this));

			ImageView homeImage = (ImageView) findViewById(R.id.weather_bottom_home);

			homeImage.setOnClickListener(new BackPressClickListener(this));

			if (DeviceProfile.isNotificationsEnabled) {
				AutomationUtil.setAutomationLabels(homeImage.getRootView(),
																					 "weather");
			}

		} else {
			ActionBar bar = getActionBar();
			bar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
			bar.setCustomView(R.layout.weather_action_bar);
			// The bar and the activity title both take the same text, localized for the language
			// of the session's system.
			bar.setTitle(DisplayText
											 .getText(MessageId.MSG_ID_1034, DeviceProfile
												 .getSystemLanguage(AppSession.getInstance()
																													.getSystemId())));
			setTitle(DisplayText.getText(MessageId.MSG_ID_1034, DeviceProfile
				.getSystemLanguage(AppSession.getInstance()
																	 .getSystemId())));
			ImageView homeImage = (ImageView) bar.getCustomView().findViewById(
				R.id.weather_action_bar_home);
			homeImage.setOnClickListener(new BackPressTapListener(this));
			if (DeviceProfile.isNotificationsEnabled) {
				AutomationUtil.setAutomationLabels(homeImage.getRootView(),
																					 "weather");
			}
		}

	}

	/**
	 * Reads the first forecast of the current status, so that forecast list must not be empty.
	 * Returns a map with "background" as the decimal string of a drawable id and "textcolor" fixed
	 * to white. Example: icon 7 with the time between sunrise and sunset stores the cloudy-day
	 * drawable id.
	 */
	public static Map<String, Object> buildWeatherParams(LXWeather weather) {

		Map<String, Object> weatherMap = null;

		LXWeatherForecast status = (LXWeatherForecast) weather.getStatus().getCurrent()
		.getForecast().get(0);
		String currentTime = status.getTime();
		String sunset = status.getSunset();
		String sunrise = status.getSunrise();
		Integer icon = status.getIconId();

		weatherMap = new HashMap<String, Object>();

		boolean isDay = LMWeatherActivity
		.isDaytime(currentTime, sunrise, sunset);

		// The id is stored as a String, so readers must parse it back to an int.
		weatherMap.put("background", "" + getBackgroundResId(icon, isDay));
		weatherMap.put("textcolor", "#ffffff");

		return weatherMap;
	}

	/**
	 * First tries the three values as epoch numbers, with inclusive bounds. If any fails to parse,
	 * including a null, it logs and retries them as 12-hour clock text, with exclusive bounds. Any
	 * null value or a failed second parse yields true. Example: sunrise "06:30 AM", sunset "07:45
	 * PM" and time "12:00 PM" give true, but a time of exactly "06:30 AM" gives false.
	 */
	public static boolean isDaytime(String currentTime, String sunrise, String sunset) {
		try {
			long now = Long.parseLong(currentTime);
			long sunr = Long.parseLong(sunrise);
			long suns = Long.parseLong(sunset);

			return (now >= sunr && now <= suns);

		} catch (Exception ae) {
			AppLog.warn("LMWeatherActivity", "Cannot parse times as epoch timestamp will try to parse as dates", ae);
		}

		if (currentTime != null && sunrise != null && sunset != null) {
			try {
				// Parsing only a time of day puts all three values on the same date, so compareTo
				// orders them by clock time alone.
				DateFormat dFormat = new SimpleDateFormat("hh:mm a");
				Date current = dFormat.parse(currentTime);
				Date sunrz = dFormat.parse(sunrise);
				Date sunstz = dFormat.parse(sunset);

				if (current.compareTo(sunstz) < 0 && current.compareTo(sunrz) > 0) {
					return true;
				} else {
					return false;
				}

			} catch (ParseException pException) {
				AppLog.warn("LMWeatherActivity", "Error parsing dates of weather", pException);
			}
		}

		return true;

	}

	/**
	 * Decodes a new full background only when the id is above -1 and differs from the current one.
	 * It frees the old bitmap first through registerBus. Otherwise it returns the held bitmap
	 * unchanged. After an exception it returns whatever backgroundBitmap then holds, which can be
	 * null after the reset.
	 */
	public static Bitmap updateBackground(int resourceId) {
		try {
			if (resourceId > -1 && resourceId != backgroundId) {
				registerBus();

				// decodeBackground returns null for an id of 0 or below, or when its own decode
				// fails, so backgroundId can be set while the bitmap is null.
				backgroundBitmap = decodeBackground(resourceId, false);
				backgroundId = resourceId;


				AppLog.info("LMWeatherActivity", "Weather Background with Id " + backgroundId
																+ " was updated.");
			}
		} catch (Exception e) {
			AppLog.error("LMWeatherActivity", "Weather Background with Id " + resourceId
																		+ " couldn't be updated.");
		}
		return backgroundBitmap;
	}

	/**
	 * Treats position as a drawable id. It returns the cached strip, or decodes the drawable in
	 * low-memory mode, keeps only the top quarter and caches that. A position of 0 or less returns
	 * null. Example: a decoded 1080x1920 image becomes a 1080x480 strip.
	 */
	public static Bitmap setSelectedIndex(int position) {
		Bitmap result = null;
		if (bitmapCache == null) {
			// The capacity argument is 1024*1024*4 = 4194304, interpreted by BitmapLruCache.
			bitmapCache = new BitmapLruCache(1024 * 1024 * 4);
		}

		if (position > 0) {
			result = bitmapCache.get(position);
			if (result == null) {
				result = decodeBackground(position, true);
				if (result != null) {

					Bitmap result2 = Bitmap.createBitmap(result, 0, 0, result.getWidth(), result.getHeight() / 4);
					// The full bitmap is recycled right after the copy, so only the strip stays in
					// memory.
					result.recycle();
					result = result2;

					bitmapCache.put(position, result);
					System.gc();
				}
			}
		}

		return result;
	}

	/**
	 * Decodes a drawable scaled by a power of two so its width comes near the screen width. A
	 * bounds pass comes first; then the sample size doubles while half the image width divided by
	 * it exceeds the screen width. Example: width 4000 on a 1080-pixel screen gives 2000 > 1080,
	 * so 2; then 1000 is not above 1080, so it decodes at 2000 wide. Errors are logged and return
	 * null.
	 */
	private static Bitmap decodeBackground(int resourceId, boolean slideup) {
		Bitmap result = null;

		if (resourceId > 0) {
			try {

				long start = System.currentTimeMillis();
				Application application = LMApplication.getInstance();
				Resources resources = application.getResources();

				BitmapFactory.Options options = getDecodeOptions(slideup);
				// Reset here because the shared options keep the sample size from the previous
				// decode.
				options.inSampleSize = 1;
				options.inJustDecodeBounds = true;
				BitmapFactory.decodeResource(resources, resourceId, options);

				int imageWidth = options.outWidth;
				Point screenSize = new Point();
				((WindowManager) application.getSystemService(Context.WINDOW_SERVICE))
				.getDefaultDisplay().getSize(screenSize);
				int screenWidth = screenSize.x;

				options.inSampleSize = 1;

				if (imageWidth > screenWidth) {
					final int halfWidth = imageWidth / 2;

					while (halfWidth / options.inSampleSize > screenWidth) {
						options.inSampleSize *= 2;
					}
				}

				options.inJustDecodeBounds = false;
				result = BitmapFactory.decodeResource(resources, resourceId, options);
				long end = System.currentTimeMillis();

				AppLog.info("LMWeatherActivity", "Bitmap " + resourceId + " loaded in "
																			+ (end - start) + " millis.");
			} catch (Exception e) {
				AppLog.error("LMWeatherActivity", "Error loading the Bitmap " + resourceId
																			+ ". " + e.getMessage());
			}
		}

		return result;
	}

	/**
	 * Returns the weather loaded in onCreate, or null if none was available.
	 */
	public LXWeather requestLocationPermission() {
		return weather;
	}

	/**
	 * Returns the map built in onCreate, which stays null when the weather was null.
	 */
	public Map requestStoragePermission() {
		return weatherMap;
	}

	@Override
	protected void onResumeFragments() {
		super.onResumeFragments();
		// track page view
		LMApplication.getInstance().trackScreen(getString(R.string.weather_screen));
	}

	/**
	 * Recycles the held full background, if any, and resets backgroundId to -1, so the next
	 * updateBackground call decodes again even for the same id.
	 */
	public static void registerBus() {
			if (backgroundBitmap != null && !backgroundBitmap.isRecycled()) {
				backgroundBitmap.recycle();
				backgroundBitmap = null;
				System.gc();
			}

			backgroundId = -1;
			backgroundLoaded = false;
	}

	/**
	 * Maps a forecast icon code to a background drawable. Codes 7, 11, 12, 15, 18, 19, 22, 24, 26
	 * and 32 depend on isDay; the others ignore it. Codes with no case, such as 0, 9, 10, 27, 28
	 * or anything above 44, get the no-weather background, so the initial value is always
	 * replaced.
	 */
	public static int getBackgroundResId(int icon, boolean isDay) {
		int resourceId = R.drawable.weather_background_partly_cloudy_day;

		switch (icon) {
			case 1:
				resourceId = R.drawable.weather_background_clear_day;
				break;
			case 2:
				resourceId = R.drawable.weather_background_mostly_clear_day;
				break;
			case 3:
			case 4:
				resourceId = R.drawable.weather_background_partly_cloudy_day;
				break;
			case 5:
				resourceId = R.drawable.weather_background_hazy_sunshine;
				break;
			case 6:
				resourceId = R.drawable.weather_background_mostly_cloudy_day;
				break;
			case 7:
				resourceId = isDay ? R.drawable.weather_background_cloudy_day
											 : R.drawable.weather_background_cloudy_night;
				break;
			case 8:
				resourceId = R.drawable.weather_background_dreary;
				break;
			case 11:
				resourceId = isDay ? R.drawable.weather_background_fog_day
											 : R.drawable.weather_background_fog_night;
				break;
			case 12:
				resourceId = isDay ? R.drawable.weather_background_rain_showers_day
											 : R.drawable.weather_background_rain_showers_night;
				break;
			case 13:
				resourceId = R.drawable.weather_background_rain_showers_day;
				break;
			case 14:
				resourceId = R.drawable.weather_background_rain_showers_day;
				break;
			case 15:
				resourceId = isDay ? R.drawable.weather_background_t_storms_day
											 : R.drawable.weather_background_t_storms_night;
				break;
			case 16:
				resourceId = R.drawable.weather_background_rain_showers_day;
				break;
			case 17:
				resourceId = R.drawable.weather_background_rain_showers_day;
				break;
			case 18:
				resourceId = isDay ? R.drawable.weather_background_rain_day
											 : R.drawable.weather_background_rain_night;
				break;
			case 19:
				resourceId = isDay ? R.drawable.weather_background_light_snow_day
											 : R.drawable.weather_background_light_snow_night;
				break;
			case 20:
				resourceId = R.drawable.weather_background_light_snow_day;
				break;
			case 21:
				resourceId = R.drawable.weather_background_light_snow_day;
				break;
			case 22:
				resourceId = isDay ? R.drawable.weather_background_snow_day
											 : R.drawable.weather_background_snow_night;
				break;
			case 23:
				resourceId = R.drawable.weather_background_snow_day;
				break;
			case 24:
				resourceId = isDay ? R.drawable.weather_background_ice_day
											 : R.drawable.weather_background_ice_night;
				break;
			case 25:
				resourceId = R.drawable.weather_background_sleet;
				break;
			case 26:
				resourceId = isDay ? R.drawable.weather_background_freezing_rain_day
											 : R.drawable.weather_background_freezing_rain_night;
				break;
			case 29:
				resourceId = R.drawable.weather_background_sleet;
				break;
			case 30:
				resourceId = R.drawable.weather_background_hot;
				break;
			case 31:
				resourceId = R.drawable.weather_background_cold;
				break;
			case 32:
				resourceId = isDay ? R.drawable.weather_background_windy_day
											 : R.drawable.weather_background_windy_night;
				break;
			case 33:
				resourceId = R.drawable.weather_background_clear_night;
				break;
			case 34:
				resourceId = R.drawable.weather_background_mostly_clear_night;
				break;
			case 35:
				resourceId = R.drawable.weather_background_partly_cloudy_night;
				break;
			case 36:
				resourceId = R.drawable.weather_background_partly_cloudy_night;
				break;
			case 37:
				resourceId = R.drawable.weather_background_hazy_moonlight;
				break;
			case 38:
				resourceId = R.drawable.weather_background_mostly_cloudy_night;
				break;
			case 39:
				resourceId = R.drawable.weather_background_rain_showers_night;
				break;
			case 40:
				resourceId = R.drawable.weather_background_rain_night;
				break;
			case 41:
				resourceId = R.drawable.weather_background_t_storms_night;
				break;
			case 42:
				resourceId = R.drawable.weather_background_t_storms_night;
				break;
			case 43:
				resourceId = R.drawable.weather_background_light_snow_night;
				break;
			case 44:
				resourceId = R.drawable.weather_background_snow_night;
				break;
			default:
				resourceId = R.drawable.weather_background_no_weather;
		}

		return resourceId;
	}

	/**
	 * Builds the shared options once, with a 32 KiB temporary buffer. Each call then picks
	 * ARGB_8888, or RGB_565 when isLowMem is set or the used share of the runtime's current heap
	 * total reaches 0.7. Example: 48 MB used of a 64 MB total is 0.75, so RGB_565.
	 */
	private static BitmapFactory.Options getDecodeOptions(boolean isLowMem) {
		if (decodeOptions == null) {


			byte[] someArray = new byte[32 * 1024];
			decodeOptions = new BitmapFactory.Options();
			decodeOptions.inTempStorage = someArray;


			decodeOptions.inPreferQualityOverSpeed = false;
			decodeOptions.inDither = true;
		}

		long totalMem = Runtime.getRuntime().totalMemory();
		long freeMem = Runtime.getRuntime().freeMemory();
		long usedMem = totalMem - freeMem;
		// The color config is set on every call because the shared object keeps the choice made by
		// the previous caller.
		decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
		if (((float) usedMem / totalMem) >= 0.7f || isLowMem) {
			decodeOptions.inPreferredConfig = Bitmap.Config.RGB_565;
		}

		return decodeOptions;
	}

	@Override
	public void backWithTransition() {

		// Tablets slide the screen out horizontally, phones vertically.
		if (DeviceProfile.isTablet()) {
			overridePendingTransition(R.anim.activity_transition_slide_in_left,
																R.anim.activity_transition_slide_out_right);

		} else {
			overridePendingTransition(R.anim.activity_transition_slide_in_up,
																R.anim.activity_transition_slide_out_down);
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Runs after super.onBackPressed so the chosen animation applies to this activity's
		// closing.
		backWithTransition();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		boolean result = super.onCreateOptionsMenu(menu);

		return result;
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
