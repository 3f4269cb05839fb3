/*
 * Implements ApiListener and keeps the LXRequestManager passed to its constructor in a private
 * field; the class declares nothing beyond that.
 */
package com.cynebex.ic3.mobile.framework.directconnect;

import com.cynebex.ic3.mobile.framework.ApiListener;
import com.cynebex.ic3.mobile.framework.common.LXRequestManager;

public class RequestServiceImpl implements ApiListener
{
    private static final String TAG = RequestServiceImpl.class.getSimpleName();

    private LXRequestManager requestManager;

    public RequestServiceImpl(LXRequestManager requestManager)
    {
        this.requestManager = requestManager;
    }

}
