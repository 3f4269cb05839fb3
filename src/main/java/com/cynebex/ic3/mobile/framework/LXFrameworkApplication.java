/*
 * Android Application that sets the build type and logging at startup, builds the request manager
 * and the AccountManagerImpl, and tracks foreground and background transitions. Every other API
 * object is reached by a chain of getters that descends one level at a time and calls
 * reportNullApi on a null result. initFrameworkApi first detaches the old API objects from
 * EventBus, then picks a request manager, creates the account manager, clears the model map and
 * starts the manager. The application also subscribes to EventBus and uses login, logout and
 * connectivity events to start or stop a repeating 15-minute refresh alarm.
 */
package com.cynebex.ic3.mobile.framework;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.os.SystemClock;
import android.util.Log;

import com.brinoren.AppLog;
import com.cynebex.ic3.mobile.framework.common.LXRequestManager;
import com.cynebex.ic3.mobile.framework.common.LXRequestManagerDirectConnect;
import com.cynebex.ic3.mobile.framework.common.LXRequestManagerDirectConnect.LXRefreshBroadcastReceiverDirectConnect;
import com.cynebex.ic3.mobile.framework.common.LXRequestManagerImpl;
import com.cynebex.ic3.mobile.framework.common.LXRequestManagerImpl.LXRefreshBroadcastReceiver;
import com.cynebex.ic3.mobile.framework.common.LXRequestManagerMock;
import com.cynebex.ic3.mobile.framework.common.LXResponse.LXAccountEvent;
import com.cynebex.ic3.mobile.framework.common.LXResponse;
import com.cynebex.ic3.mobile.framework.constants.LXBuildConstants;
import com.cynebex.ic3.mobile.framework.constants.LXBuildConstants.APP_TYPE;
import com.cynebex.ic3.mobile.framework.constants.LXBuildConstants.BUILD_TYPE;
import com.cynebex.ic3.mobile.framework.constants.LXConstants;
import com.cynebex.ic3.mobile.framework.directconnect.AccountManagerImpl;
import com.cynebex.ic3.mobile.framework.directconnect.DirectConnectApiImpl;
import com.cynebex.ic3.mobile.framework.model.LXModelManager;
import com.cynebex.ic3.utilities.LXKeepAliveService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;
import java.util.Locale;

/**
 * Application object that sets up the framework and provides its API instances.
 * 
 */
public class LXFrameworkApplication extends Application implements
		Application.ActivityLifecycleCallbacks
{
	/**
	 * Raised while unregisterApiInstances walks the getters, so reportNullApi stays silent during
	 * teardown. It is static, so the flag is shared by the whole class.
	 */
	private static boolean unregistering = false;
	/**
	 * Set in onCreate. getInstance returns null before that.
	 */
	private static LXFrameworkApplication instance;
	/**
	 * Chosen by initFrameworkApi. hasInternetConnection treats a null value as offline.
	 */
	private LXRequestManager requestManager;
	/**
	 * Root of the API chain. It is null after unregisterApiInstances(true) until initFrameworkApi
	 * rebuilds it.
	 */
	private AccountManagerImpl framework;
	private DirectConnectApiImpl deviceApi;
	/**
	 * Set when a resume detects the foreground and cleared when a stop detects the background, so
	 * a real crossing into the foreground is reported once.
	 */
	private boolean inForeground = false;
	/**
	 * False until the first qualifying resume. The first foreground entry after launch therefore
	 * posts no LXForegroundEvent and skips the request manager calls.
	 */
	private boolean foregroundReady;
	/**
	 * Simple class name of the previous resumed activity. If the same name resumes again, that
	 * counts as a foreground entry even when inForeground is already true.
	 */
	private String lastActivityName;

	/**
	 * Both alarm fields are built in createRefreshAlarm; startRefreshAlarm and stopRefreshAlarm
	 * depend on them.
	 */
	private AlarmManager alarmManager;
	private PendingIntent refreshIntent;

	private static final String TAG = LXFrameworkApplication.class
			.getSimpleName();

	/**
	 * "release" unless the system property ic3.flavor names another ("qaauto" takes the server address
	 * from the QA automation file). With "release", configureBuildType selects PRD_BUILD and
	 * configureLogging sets the level to Log.ASSERT.
	 */
	public String getFlavor()
	{
		return System.getProperty("ic3.flavor", "release");
	}

	/**
	 * Uppercases only the first character. Null or empty input gives "", and input that already
	 * starts in uppercase comes back unchanged; for example "abc" becomes "Abc".
	 */
	private String capitalize(String s)
	{
		if (s == null || s.length() == 0)
		{
			return "";
		}
		char first = s.charAt(0);
		if (Character.isUpperCase(first))
		{
			return s;
		} else
		{
			return Character.toUpperCase(first) + s.substring(1);
		}
	}

	private void configureBuildType()
	{
		String flavor = getFlavor();

		// Tests run in order and the first match wins. "qaalpha" and "qaauto" are checked
		// case-insensitively before the plain "qa" test, which would otherwise catch them. The
		// "prd", "qa", "int" and "ft" tests are case-sensitive. For example, "qaAutoTest"
		// lowercases to contain "qaauto" and gets QAAUTO_BUILD, while "QAint" misses "qa" but
		// contains "int" and gets INT_BUILD.
		if (flavor.equals("release") || flavor.contains("prd"))
		{
			LXBuildConstants.CURRENT_BUILD_TYPE = LXBuildConstants.BUILD_TYPE.PRD_BUILD;
		} else if (flavor.toLowerCase().contains("qaalpha"))
		{
			LXBuildConstants.CURRENT_BUILD_TYPE = LXBuildConstants.BUILD_TYPE.QAALPHA_BUILD;
		} else if (flavor.toLowerCase().contains("qaauto"))
		{
			LXBuildConstants.CURRENT_BUILD_TYPE = LXBuildConstants.BUILD_TYPE.QAAUTO_BUILD;
		} else if (flavor.contains("qa"))
		{
			LXBuildConstants.CURRENT_BUILD_TYPE = LXBuildConstants.BUILD_TYPE.QA_BUILD;
		} else if (flavor.contains("int"))
		{
			LXBuildConstants.CURRENT_BUILD_TYPE = LXBuildConstants.BUILD_TYPE.INT_BUILD;
		} else if (flavor.contains("ft"))
		{
			LXBuildConstants.CURRENT_BUILD_TYPE = LXBuildConstants.BUILD_TYPE.FT_BUILD;
		} else
		{
			// Any flavor that matches none of the tests falls back to QA_BUILD.
			LXBuildConstants.CURRENT_BUILD_TYPE = LXBuildConstants.BUILD_TYPE.QA_BUILD;
		}
	}

	private void configureLogging()
	{
		// Only the exact flavor "release" raises the log level. A flavor such as "prd" still gets
		// PRD_BUILD but keeps the default level.
		if (getFlavor().equals("release"))
			AppLog.setLogLevel(Log.ASSERT);
	}

	// ------------------------------------------------------------------------

	private void unregisterApiInstances(boolean resetApis)
	{
		// The flag must be raised first because each getter below walks the chain, and
		// reportNullApi could otherwise reinitialize in the middle of teardown.
		unregistering = true;
		AppLog.info(TAG, "Unregistering API instances ...");

		// Each API is checked for null and for registration before unregister, so this also runs
		// when some APIs never registered.
		if (getAccountApi() != null && EventBus.getDefault().isRegistered(getAccountApi()))
		{
			EventBus.getDefault().unregister(getAccountApi());
		}
		if (getHomeApi() != null && EventBus.getDefault().isRegistered(getHomeApi()))
		{
			EventBus.getDefault().unregister(getHomeApi());
		}
		if (getSystemApi() != null && EventBus.getDefault().isRegistered(getSystemApi()))
		{
			EventBus.getDefault().unregister(getSystemApi());
		}
		if (getZoneApi() != null && EventBus.getDefault().isRegistered(getZoneApi()))
		{
			EventBus.getDefault().unregister(getZoneApi());
		}
		if (getScheduleApi() != null && EventBus.getDefault().isRegistered(getScheduleApi()))
		{
			EventBus.getDefault().unregister(getScheduleApi());
		}
		if (getPeriodApi() != null && EventBus.getDefault().isRegistered(getPeriodApi()))
		{
			EventBus.getDefault().unregister(getPeriodApi());
		}
		if (getSystemStatusApi() != null && EventBus.getDefault().isRegistered(getSystemStatusApi()))
		{
			EventBus.getDefault().unregister(getSystemStatusApi());
		}
		// Also detaches the DealerApi reached through SystemApi.getSystemParameterManager.
		if (getSystemApi() != null && EventBus.getDefault().isRegistered(getSystemApi().getSystemParameterManager()))
		{
			EventBus.getDefault().unregister(getSystemApi().getSystemParameterManager());
		}
		unregistering = false;
		// With resetApis false, the API objects stay but are detached from EventBus.
		// initFrameworkApi passes true, so both references are dropped.
		if (resetApis)
		{
			framework = null;
			deviceApi = null;
		}
	}

	// ------------------------------------------------------------------------

	private void createRefreshAlarm()
	{
		alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
		// The dealer app's alarm targets the DirectConnect receiver; otherwise the alarm targets
		// the LXRequestManagerImpl receiver.
		Class receiverClass = !isDealerApp() ?
				LXRequestManagerImpl.LXRefreshBroadcastReceiver.class :
				LXRequestManagerDirectConnect.LXRefreshBroadcastReceiverDirectConnect.class;
		Intent intent = new Intent(this, receiverClass);
		// Request code 0 and flags 0 with the same intent give a matching PendingIntent, so the
		// cancel in stopRefreshAlarm matches what startRefreshAlarm scheduled.
		refreshIntent = PendingIntent.getBroadcast(this, 0, intent, 0);
	}

	// ------------------------------------------------------------------------

	public static LXFrameworkApplication getInstance()
	{
		return instance;
	}

	// ------------------------------------------------------------------------
	// Reinitializes the framework and reports an unrecoverable error when an
	// API object is missing

	private void reportNullApi()
	{
		// Acts only for the dealer app, and never while unregisterApiInstances is probing the
		// getters. Otherwise it rebuilds with the non-mock request manager and posts
		// LXUnrecoverableErrorEvent.
		if (!isDealerApp() || unregistering)
		{
			return;
		}
		AppLog.error(TAG, "ERROR: Framework API is null");
		// Rebuilding runs unregisterApiInstances, whose getters can call back into this method.
		// The unregistering flag ends that recursion.
		initFrameworkApi(false);
		EventBus.getDefault().post(new LXFrameworkApplication.LXUnrecoverableErrorEvent());
	}

	// ------------------------------------------------------------------------

	private void startRefreshAlarm()
	{
		AppLog.info(TAG, "startRefreshAlarm() called. Alarm will trigger in 900.0 seconds");
		// 900000 ms is 15 minutes. The first trigger comes one interval from now on the
		// elapsed-realtime clock, which counts through sleep and wakes the device. Scheduling
		// again with the same PendingIntent replaces the earlier alarm rather than adding a second
		// one.
		alarmManager.setInexactRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP,
				SystemClock.elapsedRealtime() + 900000L,
				900000L, refreshIntent);
	}

	// ------------------------------------------------------------------------

	private void stopRefreshAlarm()
	{
		AppLog.info(TAG, "stopRefreshAlarm() called");
		// Relies on createRefreshAlarm having run in onCreate, which creates the alarm before
		// registering for the events that call this method.
		alarmManager.cancel(refreshIntent);
	}

	// ------------------------------------------------------------------------

	public synchronized void reinitialize(boolean shouldUseMockApi)
	{
		// Uses the same lock as initFrameworkApi. Java monitors are reentrant, so the nested call
		// does not block.
		initFrameworkApi(shouldUseMockApi);
	}

	// ------------------------------------------------------------------------

	public synchronized void initFrameworkApi(boolean shouldUseMockApi)
	{
		// initialize framework objects
		unregisterApiInstances(true);

		// The unregister step runs first so old APIs leave EventBus and are dropped before new
		// ones exist. The dealer path ignores shouldUseMockApi and is the only one that builds
		// deviceApi.
		if (isDealerApp())
		{
			requestManager = LXRequestManagerDirectConnect.instance();
			deviceApi = new DirectConnectApiImpl(requestManager);
		} else
		{
			if (shouldUseMockApi)
			{
				requestManager = LXRequestManagerMock.instance();
			} else
			{
				requestManager = LXRequestManagerImpl.instance();
			}
		}

		// Both paths wrap whichever request manager was just chosen. getHomeApi and the other
		// getters all descend from this account manager.
		framework = new AccountManagerImpl(requestManager);

		// clear objects
		LXModelManager.getInstance().clearMap();

		// fire up request manager
		requestManager.initManager();
	}

	// ------------------------------------------------------------------------

	public String getBuildType()
	{
		// Reports whatever configureBuildType last set.
		return LXBuildConstants.CURRENT_BUILD_TYPE.toString();
	}

	public int getBuildNumber()
	{
		// Fixed at 1; onCreate writes it into the startup log.
		return 1;
	}

	public String getVersionName()
	{
		return "1.0";
	}

	/**
	 * Hard-wired to CONSUMER_APP. This value decides every dealer branch in the class through
	 * isDealerApp.
	 */
	public LXBuildConstants.APP_TYPE getAppType()
	{
		return LXBuildConstants.APP_TYPE.CONSUMER_APP;
	}

	public String getBrandCode()
	{
		return "LCC";
	}

	public boolean hasInternetConnection()
	{
		// The false argument is passed straight through to the request manager.
		return requestManager != null ? requestManager
				.hasInternetConnection(false) : false;
	}

	public String getDeviceName()
	{
		String deviceName = "";
		try
		{
			String manufacturer = Build.MANUFACTURER;
			String model = Build.MODEL;
			// The startsWith test is case-sensitive. It avoids repeating the manufacturer: with
			// manufacturer "acme", model "acme X1" gives "Acme X1", and model "X1" also gives
			// "Acme X1".
			if (model.startsWith(manufacturer))
			{
				deviceName = capitalize(model);
			} else
			{
				deviceName = capitalize(manufacturer) + " " + model;
			}
		} catch (Exception e)
		{
			// Any exception is logged and leaves the empty name as the result.
			AppLog.logException(TAG, "Error in getting device name", e);
		}

		return deviceName;
	}

	public boolean isAppInForeground()
	{
		boolean result = false;
		ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
		// Only the top task is examined. The app counts as in front when that task's top activity
		// belongs to this package.
		List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
		if (tasks != null && !tasks.isEmpty())
		{
			ComponentName topActivity = tasks.get(0).topActivity;
			if (topActivity.getPackageName().equals(getPackageName()))
			{
				result = true;
			}
		}
		// The app only counts as in foreground while the screen is on
		final PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
		result = result && pm.isScreenOn();
		// The dealer app additionally requires its process to be in the foreground
		if (result && isDealerApp())
		{
			ActivityManager.RunningAppProcessInfo myProcess = new ActivityManager.RunningAppProcessInfo();
			// getMyMemoryState fills the passed object with this process's state. Any importance
			// other than IMPORTANCE_FOREGROUND clears the result.
			ActivityManager.getMyMemoryState(myProcess);
			if (myProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND)
			{
				result = false;
			}
		}
		return result;
	}

	// ------------------------------------------------------------------------
	// Generating framework API objects

	public synchronized boolean isMockApi()
	{
		// True only after initFrameworkApi(true) on the consumer path, because the dealer path
		// never picks the mock.
		return requestManager instanceof LXRequestManagerMock;
	}

	public synchronized boolean isDealerApp()
	{
		// getAppType returns CONSUMER_APP here, so this is false and the dealer branches do not run.
		return getAppType() == LXBuildConstants.APP_TYPE.DEALER_APP;
	}

	public synchronized boolean isLocalConnection()
	{
		// True only when the last initFrameworkApi chose the DirectConnect request manager.
		return requestManager instanceof LXRequestManagerDirectConnect;
	}

	public AccountApi getAccountApi()
	{
		// Returns the field directly and never calls reportNullApi. Each deeper getter starts from
		// here.
		return framework;
	}

	/**
	 * The request manager that the last initFrameworkApi chose (the mock in demo mode).
	 */
	public LXRequestManager getRequestManager()
	{
		return requestManager;
	}

	// ------------------------------------------------------------------------

	public RefreshApi getRefresher()
	{
		// Null unless the dealer path of initFrameworkApi built deviceApi, and null again after
		// unregisterApiInstances(true).
		return deviceApi;
	}

	// ------------------------------------------------------------------------

	public HomeApi getHomeApi()
	{
		HomeApi result = null;
		if (getAccountApi() != null)
		{
			result = getAccountApi().getSessionManager();
		}

		// A null framework and a null session manager both lead to reportNullApi, which acts only
		// for the dealer app. Callers must still handle a null result.
		if (result == null)
		{
			reportNullApi();
		}
		return result;
	}

	// ------------------------------------------------------------------------

	public SystemApi getSystemApi()
	{
		SystemApi result = null;
		// Each level calls the getter above it twice, once to test and once to use it.
		if (getHomeApi() != null)
		{
			result = getHomeApi().getAwayModeController();
		}
		if (result == null)
		{
			reportNullApi();
		}
		return result;
	}

	// ------------------------------------------------------------------------

	public ZoneApi getZoneApi()
	{
		ZoneApi result = null;
		if (getSystemApi() != null)
		{
			result = getSystemApi().getThermostatSettings();
		}
		if (result == null)
		{
			reportNullApi();
		}
		return result;
	}

	// ------------------------------------------------------------------------

	public ScheduleApi getScheduleApi()
	{
		ScheduleApi result = null;
		if (getZoneApi() != null)
		{
			result = getZoneApi().getScheduleController();
		}
		if (result == null)
		{
			reportNullApi();
		}
		return result;
	}

	// ------------------------------------------------------------------------

	public PeriodApi getPeriodApi()
	{
		PeriodApi result = null;
		if (getScheduleApi() != null)
		{
			// With the whole chain non-null, the repeated calls multiply: getPeriodApi makes 2
			// getScheduleApi calls, 4 getZoneApi, 8 getSystemApi and 16 getHomeApi calls.
			result = getScheduleApi().getPeriodController();
		}

		if (result == null)
		{
			reportNullApi();
		}
		return result;
	}

	// ------------------------------------------------------------------------

	public ReminderApi getSystemStatusApi()
	{
		// Despite its name, this returns the ReminderApi from SystemApi.getScheduleManager.
		ReminderApi result = null;
		if (getSystemApi() != null)
		{
			result = getSystemApi().getScheduleManager();
		}
		if (result == null)
		{
			reportNullApi();
		}
		return result;
	}

	// ------------------------------------------------------------------------

	public RsbusApi getSystemModeApi()
	{
		RsbusApi result = null;
		if (getSystemApi() != null)
		{
			result = getSystemApi().getCommissioningController();
		}
		if (result == null)
		{
			reportNullApi();
		}
		return result;
	}

	// ------------------------------------------------------------------------
	// Class lifecycle and foreground/background callbacks

	public void onCreate()
	{
		super.onCreate();
		// Sets en_US as the JVM default locale before anything formats text, so the toLowerCase
		// calls in configureBuildType and the String.format below use US rules.
		Locale.setDefault(new Locale("en", "US"));
		// Set before the calls below, so code they run can already use getInstance.
		instance = this;
		configureBuildType();
		registerActivityLifecycleCallbacks(this);
		// Runs before the startup log line, so under "release" the level is already ASSERT when
		// that line is written.
		configureLogging();
		AppLog.info(
				TAG,
				String.format(
						"onCreate() called with build type %s \tVersion %s\tBuild number %d\tFlag %s \t Device Name %s \t Android Version %s",
						getBuildType(), getVersionName(), getBuildNumber(),
						getFlavor(), getDeviceName(), Build.VERSION.SDK_INT));

		// The alarm must exist before EventBus registration, because login and connectivity events
		// delivered to onEvent start or stop it.
		createRefreshAlarm();
		EventBus.getDefault().register(this);
		// initialize framework objects
		initFrameworkApi(false);

		startService(new Intent(this, LXKeepAliveService.class));
	}

	@Override
	public void onActivityCreated(Activity activity,
								  Bundle savedInstanceState)
	{
		AppLog.debug(TAG, "onActivityCreated() called for "
				+ activity.getClass().getSimpleName());
	}

	@Override
	public void onActivityStarted(Activity activity)
	{

	}

	@Override
	public void onActivityResumed(Activity activity)
	{
		AppLog.debug(TAG, "onActivityResumed() called for "
				+ activity.getClass().getSimpleName());

		String currentActivityName = activity.getClass().getSimpleName();

		// Crossed from background, notify as we are in Foreground
		if ((isAppInForeground() && !inForeground)
				|| currentActivityName.equals(lastActivityName))
		{
			AppLog.info(TAG, "App entered foreground");
			inForeground = true;
			if (foregroundReady)
			{
				EventBus.getDefault().post(new LXFrameworkApplication.LXForegroundEvent(true));
				requestManager.goingToForeground();
				requestManager.refreshConnectionOnAppResume();
			}
			foregroundReady = true;
		}

		// Updated on every resume after the check, so the comparison is always against the
		// previous resumed activity.
		lastActivityName = currentActivityName;
	}

	@Override
	public void onActivityPaused(Activity activity)
	{

	}

	@Override
	public void onActivityStopped(Activity activity)
	{
		AppLog.debug(TAG, "onActivityStopped() called for "
				+ activity.getClass().getSimpleName());

		// Crossed into background, notify APIs we are not in Foreground
		if (!isAppInForeground())
		{
			AppLog.info(TAG, "App entered background");
			inForeground = false;
			EventBus.getDefault().post(new LXFrameworkApplication.LXForegroundEvent(false));
			requestManager.goingToBackGround();

			// The model manager is told after the request manager.
			LXModelManager.getInstance().goingToBackground();
		}
	}

	@Override
	public void onActivitySaveInstanceState(Activity activity,
			Bundle outState)
	{

	}

	@Override
	public void onActivityDestroyed(Activity activity)
	{
		AppLog.debug(TAG, "onActivityDestroyed() called for "
				+ activity.getClass().getSimpleName());
	}

	/**
	 * Starts the refresh alarm after a successful login and stops it on logout.
	 *
	 * @param event
	 */
	@Subscribe
	public void onEvent(LXResponse.LXAccountEvent event)
	{
		switch (event.getType())
		{
			case USER_LOGIN_EVENT:
				// Only a successful login starts the alarm, and a failed one leaves it as it was.
				// Any logout stops the alarm whatever its status. Other event types are ignored.
				if (event.getStatus() == LXResponse.Status.SUCCESS)
				{
					startRefreshAlarm();
				}
				break;
			case USER_LOGOUT_EVENT:
				stopRefreshAlarm();
				break;

		}
	}

	@Subscribe
	public void onEvent(LXConstants.LXInternetConnectionEvent connectionEvent)
	{
		if (connectionEvent.isInternetConnectionAvailable())
		{
			AppLog.info(TAG,
					"Internet connection came back, so start the refresh alarm");
			// Restarting goes through startRefreshAlarm, so the first refresh comes a full 15
			// minutes after the connection returns.
			startRefreshAlarm();
		} else
		{
			AppLog.info(TAG,
					"Internet connection was lost, so stop the refresh alarm");
			stopRefreshAlarm();
		}
	}

	/**
	 * Posted by reportNullApi after it has rebuilt the framework.
	 */
	public static class LXUnrecoverableErrorEvent
	{
	}

	/**
	 * Posted with true from onActivityResumed and with false from onActivityStopped.
	 */
	public static class LXForegroundEvent
	{
		private final boolean foreground;

		public LXForegroundEvent(boolean foreground)
		{
			this.foreground = foreground;
		}

		public boolean isForeground()
		{
			return foreground;
		}
	}
}
