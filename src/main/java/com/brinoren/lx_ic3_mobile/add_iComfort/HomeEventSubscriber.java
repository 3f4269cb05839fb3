/*
 * Listens on the default EventBus for home events and turns those matching its add-home step into
 * a single success or error call on its AddHomeListener. It registers in its constructor and
 * unregisters itself once an outcome is delivered, so each instance serves one request. PIN waits
 * only for the add-thermostat result; CHOOSE and CREATE wait for their add-existing or create
 * result, keep listening after success while showing a retrieving message, and finish on the
 * following homes-get event. On a CHOOSE or CREATE failure it first calls completeLogin on
 * AddiComfortDialogs.progressDialog, which must therefore be set before these events arrive.
 */
package com.brinoren.lx_ic3_mobile.add_iComfort;

import com.brinoren.AppLog;
import com.cynebex.ic3.mobile.framework.common.LXResponse;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeEventSubscriber
{

    public HomeEventSubscriber(AddHomeListener listener, AddHomeStep addHomeStep)
    {
        callback = listener;
        step = addHomeStep;
        register();
    }

    private void register()
    {
        EventBus.getDefault().register(this);
    }

    private void unregister()
    {
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN thread mode delivers on the Android main thread, so the callbacks and progress dialog
     * updates may touch views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LXResponse.LXHomeEvent homeEvent)
    {
        LXResponse.Status status;
        String errorMessage;
        AppLog.info(AddiComfortDialogs.TAG, (new StringBuilder("EVENT(BUS) RECEIVED - HOMEStatus ")).append(homeEvent.getStatus()).append(", Type ").append(homeEvent.getType()).toString());
        status = homeEvent.getStatus();
        // Unlisted event types fall to the default branch and are ignored, leaving the subscriber
        // registered.
        switch(homeEvent.getType())
        {
        default:
            return;

        case HOME_ADD_THERMOSTAT_EVENT:
            // Events for other steps are dropped without unregistering, so a subscriber only ends
            // on its own step's events.
            if(step == AddHomeStep.PIN)
            {
                if(status == LXResponse.Status.SUCCESS)
                    callback.onSuccess();
                else
                    callback.onError(homeEvent.getError().getMessage());
                unregister();
            }
            return;

        case HOME_ADD_EXISTING_EVENT:
            // on success, stay registered until the homes list arrives
            if(step == AddHomeStep.CHOOSE)
                if(status == LXResponse.Status.SUCCESS)
                {
                    AddiComfortDialogs.progressDialog.setMessage("retrieving homes");
                } else
                {
                    errorMessage = homeEvent.getError().getMessage();
                    AddiComfortDialogs.progressDialog.completeLogin();
                    AppLog.error(AddiComfortDialogs.TAG, (new StringBuilder("Failed to choose home with message - ")).append(errorMessage).toString());
                    callback.onError(errorMessage);
                    unregister();
                }
            return;

        // For PIN a homes-get event is ignored; for CHOOSE and CREATE it is the last event
        // awaited, so unregistering happens whether the status is success or not.
        case HOMES_GET:
            if(step == AddHomeStep.CHOOSE || step == AddHomeStep.CREATE)
            {
                if(status == LXResponse.Status.SUCCESS)
                {
                    callback.onSuccess();
                } else
                {
                    errorMessage = homeEvent.getError().getMessage();
                    AddiComfortDialogs.progressDialog.completeLogin();
                    AppLog.error(AddiComfortDialogs.TAG, (new StringBuilder("Failed to choose home with message - ")).append(errorMessage).toString());
                    callback.onError(errorMessage);
                }
                unregister();
            }
            return;

        case HOME_CREATE_EVENT:
            // on success, stay registered until the homes list arrives
            if(step == AddHomeStep.CREATE)
                if(status == LXResponse.Status.SUCCESS)
                {
                    AddiComfortDialogs.progressDialog.setMessage("retrieving homes");
                } else
                {
                    errorMessage = homeEvent.getError().getMessage();
                    AddiComfortDialogs.progressDialog.completeLogin();
                    AppLog.error(AddiComfortDialogs.TAG, (new StringBuilder("Failed to create account with message - ")).append(errorMessage).toString());
                    callback.onError(errorMessage);
                    unregister();
                }
            return;
        }
    }

    private AddHomeListener callback;
    private AddHomeStep step;
}
