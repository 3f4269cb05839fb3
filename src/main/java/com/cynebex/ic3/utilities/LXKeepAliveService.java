/*
 * Runs as a started Android service whose main work is in onTaskRemoved. When the app's task is
 * removed, a connected dealer app first sends the system back to normal bus mode and drops its
 * connection. An activity is then relaunched in a new task.
 */
package com.cynebex.ic3.utilities;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.brinoren.AppLog;
import com.cynebex.ic3.mobile.framework.LXFrameworkApplication;
import com.cynebex.ic3.mobile.model.LXSystemStatus;

public class LXKeepAliveService extends Service
{
    public static final String TAG = LXKeepAliveService.class.getSimpleName();

    @Override
    public IBinder onBind(final Intent intent) {

        // Returning null means clients cannot bind, so the service is used only as a started
        // service.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        AppLog.debug(TAG, "onCreate() called");
    }

    @Override
    public void onDestroy() {

        super.onDestroy();

        AppLog.debug(TAG, "onDestroy() called");
    }

    @Override
    public int onStartCommand(final Intent intent, final int flags, final int startId) {

        final String logMessage = "onStartCommand() called and intent "
                + (intent == null ? "null is evidence that App is auto " +
                "restarting" : "not null is evidence that App got started by user");
        AppLog.debug(TAG, logMessage);

        /* Returns START_STICKY so the service is restarted if it gets killed */
        return Service.START_STICKY;
    }

    @Override
    public void onTaskRemoved(final Intent rootIntent) {

        AppLog.debug(TAG, "onTaskRemoved() called");


        final LXFrameworkApplication frameworkApplication = (LXFrameworkApplication) getApplication();
        if (frameworkApplication.isDealerApp() && frameworkApplication.getRefresher().isConnected()) {

            // The mode is checked and exited before the disconnect below, while the refresher
            // still reports a connection.
            final LXSystemStatus.LXRsbusMode mode = frameworkApplication.getSystemApi()
                    .getRsbusMode(frameworkApplication.getBrandCode());
            if(mode != LXSystemStatus.LXRsbusMode.RSBUSMODENORMAL){
                AppLog.debug(TAG, "Triggering return to normal mode");
                frameworkApplication.getSystemApi()
                        .exitSystemMode("LCC");
            }
            frameworkApplication.getRefresher().disconnect();
            try {
                AppLog.debug(TAG, "Starting timer before calling the super tear down method");
                // Blocks the calling thread, which for Service callbacks is the main thread, for
                // five seconds before teardown continues; an interrupt cuts the wait short and is
                // only printed.
                Thread.sleep(5000);//wait for 5 seconds
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        AppLog.debug(TAG, "Calling the super tear down method");
        super.onTaskRemoved(rootIntent);

        // FLAG_ACTIVITY_NEW_TASK is required because a Service context has no task of its own to
        // start an activity into.
        final Intent i = new Intent(this, LXCrashPreventionActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.startActivity(i);
    }
}
