/*
 * Reacts to location-provider change broadcasts. When the device's location mode is anything other
 * than high accuracy, it turns off smart-away participation for each participating system listed
 * by the model manager. It then posts a receiver instance on the default EventBus, so subscribers
 * learn that participation was disabled.
 */
package com.cynebex.ic3.mobile.framework.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.brinoren.AppLog;
import com.cynebex.ic3.mobile.framework.LXFrameworkApplication;
import com.cynebex.ic3.mobile.framework.SystemApi;
import com.cynebex.ic3.mobile.framework.model.LXModelManager;
import com.cynebex.ic3.utilities.DeviceUtils;

import org.greenrobot.eventbus.EventBus;

public class LXLocationReceiver extends BroadcastReceiver {
    private static String TAG = LXLocationReceiver.class.getSimpleName();
    /**
     * Static, so a value set through the one-argument constructor is seen by every instance,
     * including those the system creates to deliver broadcasts.
     */
    private static boolean obParticipateDisabled = false;
    private static SystemApi sSystemApi;

    public LXLocationReceiver() {
    }

    public LXLocationReceiver(boolean aParticipateDisabled) {
        obParticipateDisabled = aParticipateDisabled;
    }

    public boolean IsParticipateDisabled() {
        return obParticipateDisabled;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().matches("android.location.PROVIDERS_CHANGED")) {
            // LOCATION_MODE_OFF is the fallback when the setting is absent, so a missing value
            // also counts as not high accuracy.
            int locationMode = Settings.Secure.getInt(context.getContentResolver(),
                    Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_OFF);
            SystemApi api = LXFrameworkApplication.getInstance().getSystemApi();

            for (String id : LXModelManager.getInstance().getSystemIds()) {
                if (DeviceUtils.isSmartAwayParticipant(id)) {
                    if (locationMode != Settings.Secure.LOCATION_MODE_HIGH_ACCURACY) {
                        AppLog.info(TAG, "High Accuracy location has been disabled, disabling participation for system " + id);
                        api.setSmartAwayParticipate(id, false, 2.0F);

                        // Posted once per affected system. Constructing it sets the static flag to
                        // true, so a subscriber calling IsParticipateDisabled sees true.
                        EventBus.getDefault().post(new LXLocationReceiver(true));
                    }
                }
            }
        }
    }
}
