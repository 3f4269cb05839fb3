package com.cynebex.ic3.mobile.framework.smartaway;

import static org.junit.Assert.assertEquals;

import com.brinoren.lx_ic3_mobile.AppHost;
import com.cynebex.ic3.mobile.framework.LXFrameworkApplication;
import com.cynebex.ic3.mobile.framework.common.LXRequestManagerImpl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

/** Each smart-away system gets four fences at 1, 1.5, 3.5 and 4 times its base radius (miles). */
@RunWith(RobolectricTestRunner.class)
@Config(application = LXFrameworkApplication.class)
public class SmartAwayBandsTest {

    @Before
    public void locationPermitted() {
        SmartAwayGeofenceManager.getInstance().setEnabled(true);
    }

    @Test
    public void bandsAreOneOneAndAHalfThreeAndAHalfAndFourTimesTheBaseRadius() {
        LXRequestManagerImpl.instance().addSmartAwaySystem("sys-1", 42.36, -71.06, 2.5);
        // Request ids read base_band_system_bandId; the intent service parses them back.
        assertEquals(Arrays.asList("2.50_2.50_sys-1_1", "2.50_3.75_sys-1_2", "2.50_8.75_sys-1_3", "2.50_10.00_sys-1_4"),
                AppHost.sentFences());

        // A new radius for the same system replaces its fences; a radius outside 2..6 miles is ignored.
        LXRequestManagerImpl.instance().addSmartAwaySystem("sys-1", 42.36, -71.06, 6.0);
        LXRequestManagerImpl.instance().addSmartAwaySystem("sys-2", 42.36, -71.06, 1.5);
        assertEquals(Arrays.asList("6.00_6.00_sys-1_1", "6.00_9.00_sys-1_2", "6.00_21.00_sys-1_3", "6.00_24.00_sys-1_4"),
                AppHost.sentFences());
        SmartAwayGeofenceManager.getInstance().removeGeofence("sys-1");
        assertEquals(0, AppHost.sentFences().size());
    }
}
