package com.cynebex.ic3.mobile.framework.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.brinoren.AppLog;

/**
 * Forwards each refresh broadcast to the shared manager, creating the manager on first use.
 */
public class LXRequestManagerDirectConnect.LXRefreshBroadcastReceiverDirectConnect extends BroadcastReceiver {
    
    private static final String TAG = LXRequestManagerDirectConnect.LXRefreshBroadcastReceiverDirectConnect.class.getSimpleName();
    
    @Override
    public void onReceive(Context context, Intent intent) {
    	AppLog.debug(TAG, "onReceive() called");
    	LXRequestManagerDirectConnect.instance().refreshData();
    }
}
