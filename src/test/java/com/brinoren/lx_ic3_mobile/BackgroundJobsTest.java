package com.brinoren.lx_ic3_mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brinoren.lx_ic3_mobile.home.LMHomeActivity;
import com.brinoren.lx_ic3_mobile.system_settings.SettingsStrings;
import com.cynebex.ic3.mobile.droid.R;
import com.cynebex.ic3.mobile.framework.common.LXRequestManagerImpl;
import com.cynebex.ic3.mobile.framework.model.LXModelManager;
import com.cynebex.ic3.mobile.framework.smartaway.LXSmartAwayServiceIntent;
import com.cynebex.ic3.mobile.framework.smartaway.SmartAwayGeofenceManager;
import com.cynebex.ic3.mobile.model.LXSmartAwayParticipants;
import com.cynebex.ic3.mobile.model.LXSmartAwayUpdate;
import com.cynebex.ic3.standin.CloudStandIn;
import com.cynebex.ic3.utilities.DeviceUtils;
import com.cynebex.ic3.utilities.LXCrashPreventionActivity;
import com.cynebex.ic3.utilities.LXKeepAliveService;
import com.daltatix.commoncode.java.help.DisplayText;
import com.daltatix.commoncode.java.help.MessageId;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import microsoft.aspnet.signalr.client.Connection;
import microsoft.aspnet.signalr.client.ConnectionState;

/**
 * The background parts, each from the app's start, signed in to the cloud stand-in (a new one for
 * each test): smart-away geofences and their transitions, the connection monitor, and what going
 * to the background stops and coming back restarts.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class BackgroundJobsTest {
    private static final String LOCATION = Manifest.permission.ACCESS_FINE_LOCATION;

    private CloudStandIn standIn;
    private String address;

    @Before
    public void startTheStandInAndTheDevice() throws Exception {
        // a new process has no geofence manager and a new event bus yet (Robolectric keeps the last
        // test's)
        Field instance = SmartAwayGeofenceManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        AppHost.endProcess();
        standIn = new CloudStandIn(new File("src/main/assets"));
        address = standIn.start(0);
        CloudHost.pointTheAppAt(address);
        AppHost.newSession();
        AppHost.giveDeviceId();
        Settings.Secure.putInt(app().getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
        inFront(true);
    }

    @After
    public void stopTheStandIn() {
        standIn.stop();
    }

    @AfterClass
    public static void restoreTheHost() throws Exception {
        CloudHost.restore();
    }

    @Test
    public void takingPartRegistersTheFencesOnceLocationIsAllowedAndATransitionMovesTheBand() throws Exception {
        Activity login = AppHost.launch();
        assertEquals(LOCATION, shadowOf(login).getLastRequestedPermission().requestedPermissions[0]);
        Activity home = signIn(login);
        String sysId = AppSession.getInstance().getSystemId();

        Activity away = smartAwaySettings(home);
        ListView list = away.findViewById(R.id.system_settings_menu_list_view);
        row(list, MessageId.MSG_ID_2278).findViewById(R.id.settings_menu_accessory_switch).performClick();
        // the service's copy makes this device a participant (merged once the local change's 40 s
        // have passed), but without the permission nothing is registered
        CloudHost.awaitAnswer(() -> participant(sysId) != null);
        assertEquals(0, fences(sysId).size());

        // allowed on the screen that asked
        assertEquals(LOCATION, shadowOf(away).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(app()).grantPermissions(LOCATION);
        away.onRequestPermissionsResult(16, new String[] {LOCATION}, new int[] {PackageManager.PERMISSION_GRANTED});
        row(list, MessageId.MSG_ID_1745).findViewById(R.id.settings_add_button).performClick();
        // four bands around the home at 1, 1.5, 3.5 and 4 times the new radius (miles), once the service has it
        // (a retrieve already under way may first register them at the old one)
        List<String> bands = Arrays.asList("2.25_2.25_" + sysId + "_1", "2.25_3.38_" + sysId + "_2", "2.25_7.88_" + sysId + "_3",
                "2.25_9.00_" + sysId + "_4");
        CloudHost.awaitAnswer(() -> bands.equals(fences(sysId)));

        // leaving the second band: the service's entry for this device moves to the third
        handle(transition(Geofence.GEOFENCE_TRANSITION_EXIT, fences(sysId).get(1)));
        CloudHost.awaitAnswer(() -> Integer.valueOf(3).equals(participant(sysId).getCurrentBand()));
        assertEquals(Integer.valueOf(2), participant(sysId).getPreviousBand());
    }

    @Test
    public void inDemoModeATransitionMovesTheBandThroughTheMock() {
        Activity login = AppHost.launch();
        login.findViewById(R.id.demo_button).performClick();
        AppHost.next(login);
        String sysId = AppSession.getInstance().getSystemId();
        handle(transition(Geofence.GEOFENCE_TRANSITION_EXIT, "2.00_3.00_" + sysId + "_2"));
        AppHost.idle();
        LXSmartAwayUpdate update = (LXSmartAwayUpdate) LXModelManager.getInstance().getNodeWithSysId(sysId, "/occupancy/smartAway/update");
        // not a participant here, so it came from outside every band (6)
        assertEquals(Arrays.asList(3, 6), Arrays.asList(update.getCurrentBand(), update.getPreviousBand()));
    }

    @Test
    public void offlineTheHomeHidesItsControlsAndTheBandChangeHeldMeanwhileIsSentOnReturn() throws Exception {
        Activity home = signIn(AppHost.launch());
        String sysId = AppSession.getInstance().getSystemId();

        // the network goes away (and with it the service)
        ShadowConnectivityManager network = shadowOf(app().getSystemService(ConnectivityManager.class));
        NetworkInfo connected = app().getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        network.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        standIn.stop();
        app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        handle(transition(Geofence.GEOFENCE_TRANSITION_EXIT, "2.00_3.00_" + sysId + "_2"));
        // after ten seconds without a connection the home hides what needs one
        await(() -> home.findViewById(R.id.away_button).getVisibility() == View.GONE, 15000, Duration.ZERO);
        assertEquals(View.GONE, home.findViewById(R.id.menu_button).getVisibility());

        // it comes back
        standIn.start(Integer.parseInt(address.split(":")[1]));
        network.setActiveNetworkInfo(connected);
        app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        AppHost.idle();
        CloudHost.awaitAnswer(() -> participant(sysId) != null && Integer.valueOf(3).equals(participant(sysId).getCurrentBand()));
        assertEquals(View.VISIBLE, home.findViewById(R.id.away_button).getVisibility());
        ShadowAlarmManager.ScheduledAlarm refresh = shadowOf(app().getSystemService(AlarmManager.class)).peekNextScheduledAlarm();
        assertEquals(900000L, refresh.getIntervalMs());
        assertTrue("the refresh alarm can fire", !shadowOf(refresh.operation).isCanceled());
    }

    @Test
    public void theBackgroundStopsThePushConnectionAfterTwoMinutesAndTheReturnRestartsIt() throws Exception {
        Activity login = AppHost.launch();
        Intent keepAlive = shadowOf(app()).getNextStartedService();
        assertEquals(LXKeepAliveService.class.getName(), keepAlive.getComponent().getClassName());
        Intent toHome = signInIntent(login);
        ActivityController<?> home = Robolectric.buildActivity(LMHomeActivity.class, toHome).setup();
        AppHost.idle();
        assertEquals(ConnectionState.Connected, pushConnection());
        ShadowAlarmManager alarms = shadowOf(app().getSystemService(AlarmManager.class));
        assertEquals(900000L, alarms.peekNextScheduledAlarm().getIntervalMs());

        // the home button: the push connection stays two minutes, then stops; the refresh alarm stays
        inFront(false);
        home.pause().stop();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(119));
        Thread.sleep(300);
        assertEquals(ConnectionState.Connected, pushConnection());
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        await(() -> pushConnection() == ConnectionState.Disconnected, 5000, Duration.ZERO);
        assertEquals(900000L, alarms.peekNextScheduledAlarm().getIntervalMs());

        // back to the app
        inFront(true);
        home.restart().resume();
        await(() -> pushConnection() == ConnectionState.Connected, 5000, Duration.ZERO);

        // swiped away: the keep-alive service is told and leaves a screen that closes at once
        Robolectric.buildService(LXKeepAliveService.class, keepAlive).create().startCommand(0, 1).get().onTaskRemoved(toHome);
        Intent last = shadowOf(app()).getNextStartedActivity();
        assertEquals(LXCrashPreventionActivity.class.getName(), last.getComponent().getClassName());
        assertTrue(Robolectric.buildActivity(LXCrashPreventionActivity.class, last).setup().get().isFinishing());
    }

    /** What the launcher shows: the app's task on top, or another app's. */
    private static void inFront(boolean app) {
        ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
        top.topActivity = new ComponentName(app ? app().getPackageName() : "com.android.launcher", "Top");
        shadowOf(app().getSystemService(ActivityManager.class)).setTasks(Arrays.asList(top));
    }

    /** The state of the request manager's push (SignalR) connection. */
    private static ConnectionState pushConnection() {
        try {
            Field connection = LXRequestManagerImpl.class.getDeclaredField("obSignalRConnection");
            connection.setAccessible(true);
            Connection signalR = (Connection) connection.get(LXRequestManagerImpl.instance());
            return signalR == null ? ConnectionState.Disconnected : signalR.getState();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A geofence transition as Play services delivers it to the geofences' PendingIntent. */
    private static Intent transition(int type, String requestId) {
        Location here = new Location("gps");
        here.setLatitude(32.80);
        here.setLongitude(-96.80);
        return new Intent(app(), LXSmartAwayServiceIntent.class)
                .putExtra(GeofencingEvent.EXTRA_TRANSITION, type)
                .putExtra(GeofencingEvent.EXTRA_REQUEST_IDS, new String[] {requestId})
                .putExtra(GeofencingEvent.EXTRA_LOCATION, here);
    }

    private static void handle(Intent transition) {
        Robolectric.buildIntentService(LXSmartAwayServiceIntent.class, transition).create().handleIntent();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** This system's fences among those the geofence manager last sent. */
    private static List<String> fences(String sysId) {
        List<String> ids = AppHost.sentFences();
        ids.removeIf(id -> !id.contains(sysId));
        return ids;
    }

    /** This device's entry among the system's smart-away participants, as the service numbered it. */
    private static LXSmartAwayParticipants participant(String sysId) {
        Object participants = LXModelManager.getInstance().getNodeWithSysId(sysId, "occupancy/smartAway/participants/participants");
        for (Object each : participants == null ? new ArrayList<>() : (List<?>) participants) {
            LXSmartAwayParticipants participant = (LXSmartAwayParticipants) each;
            if (DeviceUtils.getDeviceId().equals(participant.getDeviceId()) && participant.getId() != Integer.MIN_VALUE) {
                return participant;
            }
        }
        return null;
    }

    private static Activity signIn(Activity login) {
        return AppHost.start(signInIntent(login));
    }

    /** Signs in on the sign-in screen and returns the intent for the screen that follows. */
    private static Intent signInIntent(Activity login) {
        ((TextView) login.findViewById(R.id.email_field)).setText("demo.user@mail.example");
        ((TextView) login.findViewById(R.id.password_field)).setText(CloudStandIn.DEMO_PASSWORD);
        login.findViewById(R.id.sign_in_button).performClick();
        // the screen that asks for a permission is the system's, not the app's next screen
        while (shadowOf(login).peekNextStartedActivity() != null && shadowOf(login).peekNextStartedActivity().getComponent() == null) {
            shadowOf(login).getNextStartedActivity();
        }
        await(CloudHost.retrieving(() -> shadowOf(login).peekNextStartedActivity() != null
                || shadowOf(app()).peekNextStartedActivity() != null), 10000, Duration.ZERO);
        Intent next = shadowOf(login).getNextStartedActivity();
        return next != null ? next : shadowOf(app()).getNextStartedActivity();
    }

    /** Side menu, settings, away. */
    private static Activity smartAwaySettings(Activity home) {
        home.findViewById(R.id.menu_button).performClick();
        AppHost.idle();
        tap(home.findViewById(R.id.system_settings_menu_list_view), SettingsStrings.settings);
        Activity settings = AppHost.next(home);
        tap(settings.findViewById(R.id.system_settings_menu_list_view), SettingsStrings.away);
        return AppHost.next(settings);
    }

    private static void tap(ListView list, String title) {
        View row = row(list, title);
        int i = (Integer) row.getTag(R.id.settings_menu_title);
        list.performItemClick(row, i, i);
        AppHost.idle();
    }

    private static View row(ListView list, MessageId title) {
        return row(list, DisplayText.getText(title, DeviceProfile.getSystemLanguage(AppSession.getInstance().getSystemId())));
    }

    private static View row(ListView list, String title) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            TextView t = row.findViewById(R.id.settings_menu_title);
            if (t != null && title.equals(t.getText().toString())) {
                row.setTag(R.id.settings_menu_title, i);
                return row;
            }
        }
        throw new AssertionError("no row " + title);
    }

    /** Runs the main looper until the condition holds (requests go over the network on their own threads). */
    private static void await(BooleanSupplier condition, long millis, Duration step) {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(step);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
