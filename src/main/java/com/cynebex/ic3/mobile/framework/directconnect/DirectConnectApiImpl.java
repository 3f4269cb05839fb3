/*
 * Implements the connection check and disconnect for the direct-connect path: isConnected combines
 * three conditions, and disconnect sends a DISCONNECT request with the manager's sender id only
 * when that check passes.
 */
package com.cynebex.ic3.mobile.framework.directconnect;

import com.brinoren.AppLog;
import com.cynebex.ic3.mobile.framework.RefreshApi;
import com.cynebex.ic3.mobile.framework.common.LXRequestManager;
import com.cynebex.ic3.mobile.framework.common.LXRequestManagerDirectConnect;
import com.cynebex.ic3.mobile.framework.constants.LXRequestConstants;
import com.cynebex.ic3.mobile.framework.model.LXModelManager;

public class DirectConnectApiImpl implements RefreshApi {

    private static final String logTag = DirectConnectApiImpl.class.getSimpleName();

    private LXRequestManagerDirectConnect requestManager;
    private boolean connected = false;

    public DirectConnectApiImpl(LXRequestManager requestManager) {
        // The cast requires an LXRequestManagerDirectConnect; any other LXRequestManager passed in
        // fails here with a ClassCastException.
        this.requestManager = (LXRequestManagerDirectConnect) requestManager;

        AppLog.info(logTag, "LXApiDirectConnectImpl instance created, registering in EventBus");
    }

    @Override
    public void disconnect() {
        AppLog.info(logTag, "disconnectFromLCC() called");

        if (isConnected()) {
            this.requestManager.sendRequest(LXRequestConstants.REQUEST_TYPE.DISCONNECT, this.requestManager.getSenderId());
        }
        else {
            AppLog.info(logTag, "LCC connection is not active; thus, we don't need to disconnect");
        }
    }

    @Override
    public boolean isConnected() {
        // All three must hold: a model root stored under "LCC", internet reported by
        // hasInternetConnection(true), and the connected flag; evaluation short-circuits, so the
        // manager is not asked when the root is absent.
        return (LXModelManager.getInstance().getLxRoot("LCC") != null) &&
               this.requestManager.hasInternetConnection(true) && connected;
    }
}
