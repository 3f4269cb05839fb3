package com.cynebex.ic3.mobile.framework.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.provider.Settings;

import com.cynebex.ic3.mobile.framework.AccountApi;
import com.cynebex.ic3.mobile.framework.LXFrameworkApplication;
import com.cynebex.ic3.mobile.framework.LoginState;
import com.cynebex.ic3.mobile.framework.constants.LXBuildConstants;
import com.cynebex.ic3.mobile.framework.model.LXModelManager;
import com.cynebex.ic3.mobile.model.LXHomes;
import com.cynebex.ic3.mobile.model.LXRoot;
import com.cynebex.ic3.standin.CloudStandIn;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/** The app's real request path (OkHttp to loopback) against the cloud stand-in, chosen by the flavor setting. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LXFrameworkApplication.class)
public class CloudStandInTest {
    private static final String EMAIL = "demo.user@mail.example";
    private static final String ZONED = "ba0a682e-2ce6-2802-ccbad4e7e640395c0";
    private static final String NON_ZONED = "34c5969e-f3e1-a265-1e6d8942bb4131641";
    private static CloudStandIn standIn;
    private static String address;

    private final LXRequestManagerImpl manager = LXRequestManagerImpl.instance();
    private final List<LXResponse> logins = new CopyOnWriteArrayList<>();
    private LXRequestHandler previous;

    @BeforeClass
    public static void startStandIn() throws Exception {
        standIn = new CloudStandIn(new File("src/main/assets"));
        address = standIn.start(0);
        // The setting: the QA automation flavor takes its server from /sdcard/AutoTester/Config/qaauto.txt
        System.setProperty("ic3.flavor", "qaauto");
    }

    @AfterClass
    public static void stopStandIn() {
        standIn.stop();
        System.clearProperty("ic3.flavor");
        LXBuildConstants.IS_QA_AUTO_BUILD = false;
        LXBuildConstants.QA_AUTO_DEALER_API_URL = null;
    }

    @Subscribe
    public void onEvent(LXResponse.LXAccountEvent event) {
        if (event.getType() == LXEventType.USER_LOGIN_EVENT) {
            logins.add(event);
        }
    }

    @Before
    public void pointTheAppAtTheStandIn() throws Exception {
        LXFrameworkApplication app = LXFrameworkApplication.getInstance();
        assertEquals("QAAUTO", app.getBuildType());
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        File qaauto = new File(Environment.getExternalStorageDirectory(), "AutoTester/Config/qaauto.txt");
        qaauto.getParentFile().mkdirs();
        Files.write(qaauto.toPath(), ("{\"qaauto\":{\"url1\":\"" + address + "\",\"url2\":\"" + address + "\"}}")
                .getBytes(StandardCharsets.UTF_8));
        // The request manager lives as long as the process, and an earlier test may have built it for
        // another build type: build its handler anew, as a start with the file in place would.
        previous = manager.obRequestHandler;
        manager.obRequestHandler = new LXRequestHandler(manager);
        EventBus.getDefault().register(this);
    }

    @After
    public void restore() {
        EventBus.getDefault().unregister(this);
        manager.userLoggedOut();
        manager.obRequestHandler = previous;
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 20000; !condition.getAsBoolean(); Thread.sleep(50)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
        }
    }

    private static boolean hasZones(String sysId) {
        LXRoot root = LXModelManager.getInstance().getLxRoot(sysId);
        return root != null && root.getZones() != null && root.getSystem() != null;
    }

    @Test
    public void wrongPasswordFailsThenSignInBringsTheHomesAndSystems() throws Exception {
        AccountApi account = LXFrameworkApplication.getInstance().getAccountApi();
        account.login2(EMAIL, "not-the-password");
        await(() -> !logins.isEmpty());
        assertEquals(LXResponse.Status.FAIL, logins.get(0).getStatus());
        assertEquals(401, logins.get(0).getError().getCode());
        assertEquals("The email or password is incorrect.", logins.get(0).getError().getMessage());
        assertEquals(LoginState.LOGGED_OUT, account.getState());

        account.login2(EMAIL, CloudStandIn.DEMO_PASSWORD);
        await(() -> hasZones(ZONED) && hasZones(NON_ZONED) && account.getUser() != null
                && !LXFrameworkApplication.getInstance().getHomeApi().getHomes2().isEmpty());
        assertEquals(LXResponse.Status.SUCCESS, logins.get(1).getStatus());
        assertEquals(LoginState.LOGGED_IN, account.getState());
        assertEquals("Demo", account.getUser().getFirstName());
        List<LXHomes> homes = LXFrameworkApplication.getInstance().getHomeApi().getHomes2();
        assertEquals(1, homes.size());
        assertEquals("My Home", homes.get(0).getName());
        assertEquals(2, homes.get(0).getSystems().getSystems().size());
        LXModelManager model = LXModelManager.getInstance();
        assertEquals(3, model.getLxRoot(ZONED).getZones().getZones().size());
        assertEquals("Main House", model.getLxRoot(ZONED).getSystem().getConfig().getName());
        assertEquals("Living Room", model.getLxRoot(NON_ZONED).getZones().getZones().get(0).getConfig().getName());
    }
}
