package com.brinoren.lx_ic3_mobile;

import android.os.Environment;

import com.cynebex.ic3.mobile.framework.common.LXRequestManagerImpl;
import com.cynebex.ic3.mobile.framework.constants.LXBuildConstants;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The host's part in a run against the cloud stand-in, done before the app is created (the test
 * class is {@code @LazyApplication(ON)}): the flavor setting that picks the QA automation build type
 * and that build type's address file on the device's external storage. A new process would also
 * have no request manager yet; Robolectric keeps the last test's, built for its address.
 */
public final class CloudHost {

    private CloudHost() {
    }

    public static void pointTheAppAt(String address) throws Exception {
        System.setProperty("ic3.flavor", "qaauto");
        File qaauto = new File(Environment.getExternalStorageDirectory(), "AutoTester/Config/qaauto.txt");
        qaauto.getParentFile().mkdirs();
        Files.write(qaauto.toPath(), ("{\"qaauto\":{\"url1\":\"" + address + "\",\"url2\":\"" + address + "\"}}")
                .getBytes(StandardCharsets.UTF_8));
        newRequestManager();
    }

    /** Back to the default flavor, for the tests that follow in this process. */
    public static void restore() throws Exception {
        System.clearProperty("ic3.flavor");
        LXBuildConstants.IS_QA_AUTO_BUILD = false;
        LXBuildConstants.QA_AUTO_DEALER_API_URL = null;
        newRequestManager();
    }

    /** The old manager is signed out (its queue and retrieves end); the app's start makes the next. */
    private static void newRequestManager() throws Exception {
        Field instance = LXRequestManagerImpl.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        if (instance.get(null) != null) {
            ((LXRequestManagerImpl) instance.get(null)).userLoggedOut();
            instance.set(null, null);
        }
    }
}
