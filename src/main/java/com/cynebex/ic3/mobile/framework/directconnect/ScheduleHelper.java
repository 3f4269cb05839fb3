/*
 * Stores the request manager it is built with, plus a log tag, in a class that listens as a
 * SystemListener.
 */
package com.cynebex.ic3.mobile.framework.directconnect;

import com.cynebex.ic3.mobile.framework.SystemListener;
import com.cynebex.ic3.mobile.framework.common.LXRequestManager;

public class ScheduleHelper implements SystemListener
{
    private static final String TAG = ScheduleHelper.class.getSimpleName();
    private LXRequestManager requestManager = null;
    
    public ScheduleHelper(LXRequestManager requestManager)
    {
        this.requestManager = requestManager;
    }
}
