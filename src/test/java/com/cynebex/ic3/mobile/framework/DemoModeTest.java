/*
 * Checks the framework's demo mode without any screens: before each test the app is reinitialized
 * on the mock API, and the test object registers on the default EventBus to collect retrieve
 * events. One test checks the model built from the demo assets for the two demo systems. The other
 * sends a schedule hold through ZoneApi and checks the model changes that the mock's reply makes,
 * together with the events it posts. After each test the test unregisters from the bus and clears
 * static state through AppHost.endProcess.
 */
package com.cynebex.ic3.mobile.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;

import com.brinoren.lx_ic3_mobile.AppHost;
import com.cynebex.ic3.mobile.framework.common.LXEventType;
import com.cynebex.ic3.mobile.framework.common.LXResponse;
import com.cynebex.ic3.mobile.framework.model.LXModelManager;
import com.cynebex.ic3.mobile.model.LXPeriod;
import com.cynebex.ic3.mobile.model.LXRoot;
import com.cynebex.ic3.mobile.model.LXSchedule;
import com.cynebex.ic3.mobile.model.LXScheduleException;
import com.cynebex.ic3.mobile.model.LXZoneStatus;
import com.cynebex.ic3.mobile.model.LXZones;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Demo mode: the model is filled from the demo assets, and set-point changes come back through the mock. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LXFrameworkApplication.class)
public class DemoModeTest {
    /**
     * The two demo system ids: the first has three zones and the second one.
     */
    private static final String ZONED = "ba0a682e-2ce6-2802-ccbad4e7e640395c0";
    private static final String NON_ZONED = "34c5969e-f3e1-a265-1e6d8942bb4131641";

    /**
     * Filled by onEvent, which EventBus calls for every retrieve event posted while this test is
     * registered.
     */
    private final List<LXResponse.LXRetrieveEvent> events = new ArrayList<>();

    @Subscribe
    public void onEvent(LXResponse.LXRetrieveEvent event) {
        events.add(event);
    }

    @Before
    public void enterDemoMode() {
        LXFrameworkApplication app = LXFrameworkApplication.getInstance();
        // The host gives every device an ANDROID_ID; Robolectric does not.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        // The true argument puts the app on the mock API, which the first test checks through
        // isMockApi.
        app.reinitialize(true);
        EventBus.getDefault().register(this);
    }

    @After
    public void unregister() throws Exception {
        // Unregistering comes first, so nothing posted while the process state is cleared reaches
        // this instance.
        EventBus.getDefault().unregister(this);
        AppHost.endProcess();
    }

    @Test
    public void demoModeLoadsBothSystemsFromTheAssets() {
        assertTrue(LXFrameworkApplication.getInstance().isMockApi());
        LXModelManager model = LXModelManager.getInstance();
        assertEquals(new HashSet<>(Arrays.asList(ZONED, NON_ZONED)), model.getSystemIds());

        LXRoot zoned = model.getLxRoot(ZONED);
        assertEquals(3, zoned.getZones().getZones().size());
        assertEquals(Integer.valueOf(3), zoned.getSystem().getStatus().getNumberOfZones());
        assertEquals("Upstairs", ((LXZones) model.getNodeWithSysId(ZONED, "/zones/zones?id_1")).getConfig().getName());
        // The zoned system has 35 schedules and the single-zone system 33; the hold test later
        // reads schedule 34.
        assertEquals(35, zoned.getSchedules().getSchedules().size());
        assertNotNull(model.getNodeWithSysId(ZONED, "/schedules/schedules?id_17/schedule/periods/periods"));
        assertNotNull(zoned.getEquipments());
        assertNotNull(zoned.getReminders());

        LXRoot single = model.getLxRoot(NON_ZONED);
        assertEquals(1, single.getZones().getZones().size());
        assertEquals("Living Room", single.getZones().getZones().get(0).getConfig().getName());
        assertEquals(33, single.getSchedules().getSchedules().size());
        // Homes not tied to a system are kept under a separate root, looked up by STRANDED_HOMES.
        assertNotNull(model.getLxRoot(LXModelManager.STRANDED_HOMES).getHomes());
    }

    @Test
    public void holdSetPointChangeGoesThroughTheMockAndPostsRetrieveEvents() {
        // Basement (zone 2) is at 67 and heating to 70; a 64..78 hold leaves it idle.
        ZoneApi zoneApi = LXFrameworkApplication.getInstance().getZoneApi();
        // The hold is for zone 2 of the zoned system, with heat at 64 and cool at 78; the call
        // must report success.
        assertTrue(zoneApi.enableScheduleHold(ZONED, 2, 64, 78, 0,
                LXScheduleException.LXExpirationMode.EXPIRATIONMODENEXTPERIOD, 0, false));

        LXModelManager model = LXModelManager.getInstance();
        LXZones zone = (LXZones) model.getNodeWithSysId(ZONED, "/zones/zones?id_2");
        assertEquals(64.0, zone.getStatus().getPeriod().getHsp(), 1e-9);
        assertEquals(78.0, zone.getStatus().getPeriod().getCsp(), 1e-9);
        assertTrue(zone.getConfig().getScheduleHold().getEnabled());
        // Only the mock's reply works these out: the zone's operation, and the hold schedule (32 + 2).
        assertEquals(LXZoneStatus.LXTempOperation.TEMPOPERATIONOFF, zone.getStatus().getTempOperation());
        LXPeriod held = ((LXSchedule) model.getNodeWithSysId(ZONED, "/schedules/schedules?id_34/schedule"))
                .getPeriods().getPeriods().get(0).getPeriod();
        assertEquals(64.0, held.getHsp(), 1e-9);
        assertEquals(78.0, held.getCsp(), 1e-9);

        Set<LXEventType> types = new HashSet<>();
        // Every event must report success and carry the zoned system's root object itself, and at
        // least one must be a zone retrieve.
        for (LXResponse.LXRetrieveEvent event : events) {
            types.add(event.getType());
            assertEquals(LXResponse.Status.SUCCESS, event.getStatus());
            assertSame(model.getLxRoot(ZONED), event.getLXRootResponse());
        }
        assertTrue(types.toString(), types.contains(LXEventType.RETRIEVE_ZONE));
    }
}
