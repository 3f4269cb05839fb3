/*
 * Implements DealerListener and keeps the LXRequestManager passed to its constructor in a private
 * field; the class declares nothing beyond that.
 */
package com.cynebex.ic3.mobile.framework.directconnect;

import com.cynebex.ic3.mobile.framework.DealerListener;
import com.cynebex.ic3.mobile.framework.common.LXRequestManager;

public class ServiceClientImpl implements DealerListener
{
    private static final String TAG = ServiceClientImpl.class.getSimpleName();

    private LXRequestManager requestManager;

    public ServiceClientImpl(LXRequestManager requestManager)
    {
        this.requestManager = requestManager;
    }
}
