package com.cynebex.ic3.mobile.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.cynebex.ic3.mobile.framework.model.LXModelManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = LXFrameworkApplication.class)
public class DemoModeTest {
    @Test
    public void demo() throws Exception {
        LXFrameworkApplication.getInstance().reinitialize(true);
        System.out.println("ASSETS " + java.util.Arrays.toString(LXFrameworkApplication.getInstance().getAssets().list("")));
    }
}
