package com.cynebex.ic3.mobile.framework.model;

import android.os.Handler;
import android.os.Looper;

import com.brinoren.AppLog;
import com.cynebex.ic3.mobile.framework.common.LXResponse;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Merges the server data into the user models and posts the pending notifications when the publish timer expires.
 */
class LXPublishExpiredTask implements Runnable {

    /**
     * Reads and empties the manager's maps directly.
     */
    final LXModelManager owner;
    private Handler     obHandler;
    private boolean     obIsTaskRunning;
    private long        obNextTimeout;

    public LXPublishExpiredTask(LXModelManager aoModelManager) {
        this.owner = aoModelManager;
        // Bound to the main looper, so run() always executes on the main thread.
        obHandler = new Handler(Looper.getMainLooper());
        obNextTimeout = 0;
    }

    final boolean isTaskRunning() {
        return obIsTaskRunning;
    }

    final void mergeModels() {
        AppLog.info(LXModelManager.TAG, "LXPublishExpiredTask mergeModels() called with " + owner.obPendingNotifications.size() +
                " pending notifications: " + owner.obPendingNotifications);

        // Cleared first so mergeRootWithModel posts directly again once the merge is done.
        obIsTaskRunning = false;

        // Important to merge models so in case another event comes its updated in the model
        for (Map.Entry<String,LXRootResponse> loServerSystem: owner.obServerSystems.entrySet()) {
            String        lsSystemID = loServerSystem.getKey();
            LXRootResponse   loServer = loServerSystem.getValue();
            LXRootResponse loDelegate = owner.obUserModifiedSystems.get(lsSystemID);

            if (loServer != null && loDelegate != null) {
                // The server copy overwrites the user model, discarding unsent user edits.
                loDelegate.fromJson(loServer.toJson());
            } else {
                AppLog.warn(LXModelManager.TAG, "Unable to merge data. Could not find system with id " + lsSystemID);
            }
        }

        // Posted after the merge, so each event's root already holds the merged data.
        for (LXResponse loToPublish : owner.obPendingNotifications.values()) {
            AppLog.info(LXModelManager.TAG, "Posting the event for the pending notification: " + loToPublish.getType());
            EventBus.getDefault().post(loToPublish);
        }
        owner.obPendingNotifications.clear();
    }

    final void start(long alTimeout) {
        AppLog.debug(LXModelManager.TAG, "LXPublishExpiredTask start() called");

        long llNextTimeout = System.currentTimeMillis() + alTimeout;

        // Example: if the timer ends at 20000 and start(15000) is called at 10000, the new end of
        // 25000 is later and it restarts. An earlier end is ignored.
        if (obIsTaskRunning) {
            // Restart only if the new timeout ends later than the current one
            if (obNextTimeout < llNextTimeout) {
                stop();
            } else {
                return;
            }
        }

        // Save timeout
        obNextTimeout = llNextTimeout;

        // Delayed by the given timeout, while obNextTimeout holds the same deadline in wall-clock
        // time.
        obHandler.postDelayed(this, alTimeout);

        // Tell the model we've started
        obIsTaskRunning = true;
    }

    final void stop() {
        obHandler.removeCallbacks(this);
        obIsTaskRunning = false;
    }

    @Override
    public void run() {
        // The publish timer expired, so merge the models
        mergeModels();
    }
}
