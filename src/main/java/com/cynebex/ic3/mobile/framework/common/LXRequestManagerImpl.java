package com.cynebex.ic3.mobile.framework.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Base64;

import com.squareup.okhttp.HttpUrl;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.Protocol;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.ResponseBody;
import com.squareup.okhttp.Callback;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.brinoren.AppLog;
import com.cynebex.ic3.mobile.framework.LXFrameworkApplication;
import com.cynebex.ic3.mobile.framework.LoginState;
import com.cynebex.ic3.mobile.framework.connection.ConnectionListener;
import com.cynebex.ic3.mobile.framework.connection.ConnectionMonitor;
import com.cynebex.ic3.mobile.framework.connection.QueryStringBuilder;
import com.cynebex.ic3.mobile.framework.constants.LXBuildConstants;
import com.cynebex.ic3.mobile.framework.constants.LXConstants;
import com.cynebex.ic3.mobile.framework.constants.LXConstants.LXInternetConnectionEvent;
import com.cynebex.ic3.mobile.framework.constants.LXRequestConstants;
import com.cynebex.ic3.mobile.framework.constants.LXRequestConstants.HTTP_STATUS_CODES;
import com.cynebex.ic3.mobile.framework.constants.LXRequestConstants.REQUEST_ERROR_CODES;
import com.cynebex.ic3.mobile.framework.constants.LXRequestConstants.REQUEST_TYPE;
import com.cynebex.ic3.mobile.framework.model.LXModelManager;
import com.cynebex.ic3.mobile.framework.model.request.LXApiLoginModel;
import com.cynebex.ic3.mobile.framework.model.request.LXRequestModel;
import com.cynebex.ic3.mobile.framework.smartaway.SmartAwaySystem;
import com.cynebex.ic3.mobile.framework.smartaway.SmartAwayGeofenceManager;
import com.cynebex.ic3.mobile.model.LXRoot;
import com.cynebex.ic3.utilities.DeviceUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import microsoft.aspnet.signalr.client.Connection;
import microsoft.aspnet.signalr.client.ConnectionState;
import microsoft.aspnet.signalr.client.LogLevel;
import microsoft.aspnet.signalr.client.Logger;
import microsoft.aspnet.signalr.client.MessageReceivedHandler;
import microsoft.aspnet.signalr.client.Platform;
import microsoft.aspnet.signalr.client.StateChangedCallback;
import microsoft.aspnet.signalr.client.http.android.AndroidPlatformComponent;

/**
 * Request manager implementation. Singleton.
 */
public class LXRequestManagerImpl implements Callback, ConnectionListener, LXRequestManager
{
    /**
     * Queue state is meant to be changed on the obHandler thread: onResponse, onFailure,
     * sendRequest, refreshData and userLoggedOut all post there. The flags below are volatile
     * because the delayed-publish thread and SignalR callbacks also read or write them.
     */
    static final String TAG = LXRequestManagerImpl.class.getSimpleName();

    /**
     * Fixed switches. If USE_SMART_QUEUE is false, sendNextRequest sends nothing. If
     * USED_CACHED_MODE is true, the 30 s scheduled retrieve runs while SignalR is connected.
     */
    private static final boolean USE_SMART_QUEUE = true;
    /**
     * A publish waits until DELAY_AT_PUBLISH (5000 ms) has passed since the previous one. It
     * checks every DELAYED_PUBLISH_STEP (250 ms), so one wait takes at most 20 checks.
     */
    private static final int DELAY_AT_PUBLISH = 5 * 1000;
    private static final int DELAYED_PUBLISH_STEP = 250;
    /**
     * In seconds. The scheduled retrieve fires at 0, 30, 60 s and so on after each
     * startScheduledRetrieval.
     */
    private static final int SCHEDULED_RETRIEVE_ALARM = 30; // secs
    private static final boolean USED_CACHED_MODE = true;

    private static LXRequestManagerImpl sInstance = null;

    private Gson obGson;

    /**
     * Monitors the internet connection
     */
    ConnectionMonitor obConnectionManager;
    /**
     *  Handler for geofencing
     */
    SmartAwayGeofenceManager obSmartAwayManager;
    LXRequestHandler obRequestHandler;
    private LXResponseHandler obResponseHandler;
    private ScheduledThreadPoolExecutor obExecutor;
    Connection obSignalRConnection = null;

    /**
     * Authorization token for connecting to service (mobile app)
     * */
    String obAuthenticationToken = null;
    /**
     * Authorization token for logging in (user)
     * */
    String obLoginToken = null;

    /**
     * Timestamp of last token refresh
     */
    long obLastTokenRefreshTime;
    /**
     * Whether an auth token for the mapp has been requested
     */
    boolean obDidSendRequestForAuthenticationToken;
    /**
     * 0 means nothing has been published yet, so the first publish never waits: now minus 0 is far
     * above 5000 ms. It is written from both handler threads.
     */
    volatile Long obLastPublishTimestamp = 0l;

    /** Sequence of message IDs */
    private BigInteger obMessageIdSequence = BigInteger.ZERO;
    /**
     * Handlers for processing requests and for sending delayed publishes
     */
    private Handler obHandler, obDelayedPublishesHandler;
    /**
     * Request queue
     */
    private volatile LinkedList<LXRequestInfo> obRequestQueue;
    /**
     * Holds the raw HTTP content of Smart Away band changes that were dropped when the queue was
     * cancelled. internetConnectionCameBack resends them.
     */
    private volatile LinkedList<String> obSmartAwayBandOfflineQueue;

    /**
     * Whether a request is in progress.
     */
    private volatile boolean obIsRequestInProgress;
    /**
     * Runnable used to stop signal R
     */
    private LXStopSignalRRunnable obStopSignalRRunnable;
    String obEmailAddress;

    /**
     * Time when user requested logout
     */
    long obLogoutRequestTime;

    /**
     * Assigned by instance() right after construction. Every request except USER_LOGOUT is
     * forwarded to it.
     */
    private LXRequestManagerMock obMockInstance;

    /**
     * Private constructor
     */
    private LXRequestManagerImpl()
    {
        super();

        AppLog.info(TAG, "LXRequestManagerImpl() called");

        obSmartAwayManager = SmartAwayGeofenceManager.getInstance();
        obRequestHandler = new LXRequestHandler(this);
        obRequestQueue = new LinkedList<LXRequestInfo>();
        obSmartAwayBandOfflineQueue = new LinkedList<String>();
        obResponseHandler = new LXResponseHandler();

        // Two looper threads. obHandler runs all queue work. obDelayedPublishesHandler runs only
        // the publish wait loop, so its repeated sleeps do not stall the queue thread.
        HandlerThread thread = new HandlerThread(TAG);
        HandlerThread publishesThread = new HandlerThread(TAG + "_PUBLISHES");
        thread.start();
        publishesThread.start();
        obHandler = new Handler(thread.getLooper());
        obDelayedPublishesHandler = new Handler(publishesThread.getLooper());
        obStopSignalRRunnable = new LXStopSignalRRunnable();
        obConnectionManager = new ConnectionMonitor(this);
        obGson  = new Gson();

        obLogoutRequestTime = 0;
    }

    /**
     * Returns a singleton instance of this manager
     *
     * @return instance of this manager
     */
    public static synchronized LXRequestManagerImpl instance()
    {
        // Synchronized lazy creation, so there is only ever one instance and one pair of handler
        // threads.
        if (sInstance == null)
        {
            sInstance = new LXRequestManagerImpl();
            sInstance.obMockInstance = LXRequestManagerMock.instance();
        }

        return sInstance;
    }

    /**
     * Indicates whether there are login credentials available to do an automatic login
     *
     * @return boolean indicating whether there are login credentials available to do an automatic login
     */
    final boolean areLoginCredentialsAvailable()
    {
        String loEmail = getEmailAddress();
        // Both values must be present. A null from either preference means no automatic re-login
        // is possible.
        String loPassword = DeviceUtils.readStringPref(LXConstants.PASSWORD_KEY);

        return (loEmail != null && loPassword != null);
    }

    /**
     * Sends the request to authenticate the app, inserting it on the first place of the
     * queue (or second if a request is currently in progress).
     */
    private void authenticateApp()
    {
        AppLog.info(TAG, "authenticateApp() called");
        // The flag is set before enqueuing, so later requests do not enqueue a second AUTHENTICATE
        // while this one is pending.
        obDidSendRequestForAuthenticationToken = true;
        // Goes straight to sendRequestInternal, not through a post, so AUTHENTICATE is in the
        // queue before the request that triggered it is added. If the certificate cannot be read,
        // the content is null.
        sendRequestInternal(REQUEST_TYPE.AUTHENTICATE, readCertificate());
    }

    /**
     * Cancels all request in queue.
     */
    final void cancelAllRequestInQueue()
    {
        AppLog.info(TAG, "cancelAllRequestInQueue() called");

        // Each queued request is completed through the response handler with the TIMEOUT status
        // before the queue is cleared. Listeners see a failure instead of losing the request
        // silently. The queue's lock is held, as simplifyQueue on the publish thread changes it.
        synchronized (obRequestQueue)
        {
            for(LXRequestInfo info : obRequestQueue)
            {
                // A cancelled AUTHENTICATE or USER_LOGIN resets the token state, so the next request
                // starts authentication from scratch.
                if (info.getRequestType() == REQUEST_TYPE.AUTHENTICATE || info.getRequestType() == REQUEST_TYPE.USER_LOGIN)
                {
                    AppLog.info(TAG, "Canceled request of type " + info.getRequestType() + ". Will reset last token refresh time");
                    obLastTokenRefreshTime = 0;
                    obDidSendRequestForAuthenticationToken = false;
                    obAuthenticationToken = null;
                    obRequestHandler.setAuthenticationToken(null);
                }

                AppLog.info(TAG, "LXRequestManager - Not retrying request because it has failed too many times");

                // Manually fail the request
                Response.Builder responseBuilder = new Response.Builder();
                // The status code is TIMEOUT and the body is "Cancelled". The request attached is a
                // placeholder localhost URL, because these requests may never have been sent.
                responseBuilder.code(HTTP_STATUS_CODES.TIMEOUT.httpStatusCode());
                responseBuilder.body(ResponseBody.create(MediaType.parse("text/html"), "Cancelled"));
                responseBuilder.protocol(Protocol.HTTP_1_1);
                Request.Builder requestBuilder = new Request.Builder();
                requestBuilder.url("http://localhost/");
                responseBuilder.request(requestBuilder.build());
                Response response = responseBuilder.build();

                // Existing response content is kept. Only empty requests get "Request timed out".
                if (info.getResponseContent() == null)
                {
                    info.setResponseContent("Request timed out");
                }
                info.setHttpResponseCode(HTTP_STATUS_CODES.TIMEOUT.httpStatusCode());
                obResponseHandler.onResponse(response, "Request timed out", info);
            }
            // The in-progress flag is cleared together with the queue, so the next sendRequestInternal
            // can start sending at once.
            obRequestQueue.clear();
        }
        obIsRequestInProgress = false;
    }

    /**
     * Checks authorization tokens and inserts requests to get authorization tokens if needed
     * <p/>
     * Second request = logging in, if not already logged in
     *
     * @param aeType the type of request just received
     */
    private void checkAuthorizationTokens(REQUEST_TYPE aeType)
    {
        // Runs before the new request's position is computed, so any AUTHENTICATE or USER_LOGIN it
        // enqueues lands ahead of that request.
        AppLog.debug(TAG, "Checking authorization tokens");

        if (aeType != REQUEST_TYPE.AUTHENTICATE)
        {
            // When this branch enqueues AUTHENTICATE, no login is enqueued in the same call. The
            // login is added by a later request, once the authentication token exists or has been
            // requested.
            if (obAuthenticationToken == null && !obDidSendRequestForAuthenticationToken)
            {
                // Couldn't validate the application with the hub
                AppLog.info(TAG, "No authentication token found. Sending one now");
                authenticateApp();
            }

            else
            {
                // USER_LOGIN, USER_FORGOT_PASSWORD and USER_CREATE do not need a login token, so
                // they never trigger an automatic login.
                if (obLoginToken == null && aeType != REQUEST_TYPE.USER_LOGIN && aeType != REQUEST_TYPE.USER_FORGOT_PASSWORD && aeType != REQUEST_TYPE.USER_CREATE)
                {
                    AppLog.info(TAG, "Checking authorization tokens: Login token is null");
                    LXRequestInfo loReqInfo = (obRequestQueue.size() > 0) ? obRequestQueue.getFirst() : null;
                    if (loReqInfo == null)
                    {
                        AppLog.info(TAG, "In checkAuthorizationToken, loReqInfo is null.  Now we will continue regardless.");
                    }

                    String emailAddress = getEmailAddress();
                    String password = DeviceUtils.readStringPref(LXConstants.PASSWORD_KEY);

                    // Without stored credentials no login is sent. The caller still enqueues its
                    // own request.
                    if (emailAddress == null || password == null)
                    {
                        AppLog.error(TAG, "Can't send login request because we don't have the email and password");
                        return;
                    }

                    final LXApiLoginModel lxApiLoginModel = new LXApiLoginModel(emailAddress, password);
                    Gson gson = new Gson();
                    String json = gson.toJson(lxApiLoginModel);

                    // Not logged yet, we have to log in first, before sending the original request
                    AppLog.info(TAG, "Checking authorization tokens: sending request for USER_LOGIN");
                    sendRequestInternal(REQUEST_TYPE.USER_LOGIN, lxApiLoginModel.getContent());
                }

                // Repeated login while already logged in only re-applies the current
                // authentication token to the request handler. The login request is still enqueued
                // by the caller.
                if (aeType == REQUEST_TYPE.USER_LOGIN && obLoginToken != null)
                {
                    AppLog.info(TAG, "User is already logged in and tries to login again");
                    obRequestHandler.setAuthenticationToken(obAuthenticationToken);
                    return;
                }
            }
        }
    }

    /**
     * Moves an exit commissioning request to the top of the queue and leaves retrieve only mode if one was found
     *
     */
    private boolean checkForExitCommissioning()
    {
        // Exit commissioning always jumps the queue, and retrieve-only mode ends as soon as one is
        // found, even before it is sent.
        boolean insertedRequest = putOnTopOfTheQueueRequestWithType(REQUEST_TYPE.SYSTEM_EXIT_COMMISSIONING);
        if (insertedRequest)
        {
            AppLog.info(TAG, "exit commissioning");
            LXModelManager.getInstance().setIsRetrieveOnlyMode(false);
        }
        return insertedRequest;
    }

    /**
     * Check queue preferences, and enqueue requests depend of manager state, retrieve preference / normal mode.
     *
     */
    private boolean checkForRequestPreference()
    {
        // In retrieve-only mode this returns false when no RETRIEVE is queued, so no request is
        // chosen. In normal mode it always returns true, even if the queue holds only retrieves.
        if (LXModelManager.getInstance().isRetrieveOnlyMode())
        {
            // Bring retrieve to the top of the queue
            return putOnTopOfTheQueueRequestWithType(REQUEST_TYPE.RETRIEVE);
        }
        else
        {
            // Bring the first request that is not a retrieve to the top of the queue
            putOnTopOfTheQueueRequestWithTypeDistinctTo(REQUEST_TYPE.RETRIEVE);
            return true;
        }
    }

    /**
     * Enters retrieve only mode after a system parameter request
     *
     * @param aeReq - request received
     */
    private void checkForSystemParam(LXRequestInfo aeReq)
    {
        // Called for every request removed by requestFinished, successful or not. Retrieve-only
        // mode starts after one of these system parameter requests leaves the queue.
        REQUEST_TYPE type;
        type = aeReq.getRequestType();

        // These system parameter changes switch to retrieve only mode
        if (type == REQUEST_TYPE.SYSTEM_SET_SAFETY_PROTECTION || type == REQUEST_TYPE.SYSTEM_SET_SAFETY_PROTECTION_SP
                || type == REQUEST_TYPE.SYSTEM_SET_AUXILIARY_HEAT || type == REQUEST_TYPE.SYSTEM_SET_AUXILIARY_HEAT_SP
                || type == REQUEST_TYPE.SYSTEM_SET_PERFECT_TEMP || type == REQUEST_TYPE.SYSTEM_SET_DEWPOINT
                || type == REQUEST_TYPE.SYSTEM_SET_FEELSLIKE || type == REQUEST_TYPE.SYSTEM_SET_PUMP_MODE)
        {
            AppLog.info(TAG, "Enter in retrieve only mode");
            LXModelManager.getInstance().setIsRetrieveOnlyMode(true);
        }
    }


    /**
     * Compares the timestamp of the given request with the first queued offline Smart Away band change,
     * and clears the queue of Smart Away band changes if the given request is newer.
     * @param pendingRequestInfo the info object of the pending/current request
     */
    private void checkSmartAwayBandChange(LXRequestInfo pendingRequestInfo)
    {
        // Called when a band change is enqueued and when one succeeds. Saved offline band changes
        // older than it are dropped.
        Long requestTimestamp = QueryStringBuilder.extractTimestamp(pendingRequestInfo.getHttpContent());
        AppLog.info(TAG, "checkSmartAwayBandChange: for the request sent, with timestamp: " + requestTimestamp);

        if (obSmartAwayBandOfflineQueue != null && obSmartAwayBandOfflineQueue.size() > 0)
        {
            String queuedRequestStr = obSmartAwayBandOfflineQueue.peekFirst();
            Long queuedRequestTimestamp = QueryStringBuilder.extractTimestamp(queuedRequestStr);
            AppLog.info(TAG, "checkSmartAwayBandChange: we are comparing to the timestamp in the Smart Away queue of " + queuedRequestTimestamp);

            // Strictly newer clears the whole offline queue. For example, request 200 against
            // queued 150 clears it. An equal or older timestamp keeps it.
            if (requestTimestamp.compareTo(queuedRequestTimestamp) > 0)
            {
                // then the Smart Away band Queue is not in sync with the request, and should be cancelled.
                clearSmartAwayBandChanges();
            }

            else
            {
                AppLog.info(TAG, "checkSmartAwayBandChange: no need to clear the queue");
            }
        }
    }

    /**
     * Clears all previously saved/queued Smart Away band changes.
     */
    final void clearSmartAwayBandChanges()
    {
        if (obSmartAwayBandOfflineQueue != null && obSmartAwayBandOfflineQueue.size() > 0)
        {
            AppLog.info(TAG, "Clearing obSmartAwayBandOfflineQueue, which had " + obSmartAwayBandOfflineQueue.size() + " items");
            obSmartAwayBandOfflineQueue.clear();
        }
    }

    /**
     * GetPositionIntoQueueToInsertRequest
     *
     * @param aeType
     * @return int - index in queue to insert
     */
    private int getPositionInQueueToInsertRequest(REQUEST_TYPE aeType)
    {
        // Example: the queue is [PUBLISH (in flight), RETRIEVE]. AUTHENTICATE goes to index 1,
        // giving [PUBLISH, AUTHENTICATE, RETRIEVE]. A following USER_LOGIN sees AUTHENTICATE
        // second and goes to index 2. Index 0 is used only when nothing is in flight.
        int liQueueSize = obRequestQueue.size();
        int liIndexToInsert = 0;

        if (liQueueSize == 0)
        {
            // Queue empty, index 0
            liIndexToInsert = liQueueSize;
        }
        else
        {
            // If nothing is in progress, AUTHENTICATE keeps index 0 even when the queue is not
            // empty.
            if (aeType == REQUEST_TYPE.AUTHENTICATE)
            {
                // If there is a request in progress, then we put the authentication request on position one
                if (obIsRequestInProgress)
                {
                    liIndexToInsert = 1;
                }
            }
            else if (aeType == REQUEST_TYPE.USER_LOGIN)
            {
                LXRequestInfo loReqInfo = null;
                LXRequestInfo loReqInfo2 = null;

                if (!obRequestQueue.isEmpty() && obRequestQueue.size() > 0)
                {
                    loReqInfo = obRequestQueue.get(0);
                }
                if (obRequestQueue.size() >= 2)
                {
                    loReqInfo2 = obRequestQueue.get(1);
                }

                // If the first item is an authentication token request, put the user token request on the second position
                if (loReqInfo != null && loReqInfo.getRequestType() == LXRequestConstants.REQUEST_TYPE.AUTHENTICATE)
                {
                    liIndexToInsert = 1;
                }

                // If the second position is authentication, put the user token request on the third position
                else if (loReqInfo2 != null && loReqInfo2.getRequestType() == LXRequestConstants.REQUEST_TYPE.AUTHENTICATE)
                {
                    AppLog.debug(TAG, "Put login at position 2 after authenticate");
                    liIndexToInsert = 2;
                }

                else if (obIsRequestInProgress)
                {
                    // If there is a request in progress, then we put the login request on position one
                    liIndexToInsert = 1;
                }


            }
            else
            {
                // Every other type is appended in arrival order.
                liIndexToInsert = liQueueSize;
            }
        }

        return liIndexToInsert;
    }

    /**
     * Private method to create the queue info of a request.
     *
     * @param aeType
     * @param asContent
     * @return LXRequestInfo
     */
    private LXRequestInfo getRequestInfoForRequest(REQUEST_TYPE aeType, String asContent)
    {
        LXRequestInfo llInfo = new LXRequestInfo();
        llInfo.setRequestType(aeType);

        llInfo.setHttpContent(asContent);

        return llInfo;
    }

    /**
     * Handles an authentication error depending on the type of the request that failed.
     *
     * @param aeType         The request that returned an authentication error
     * @param asErrorMessage A string with the error message for the authentication error
     * @param aiErrorCode    An int with the error code for the authenticationerror
     * @return True is the error was handled, false otherwise
     */
    private boolean handleAuthenticationError(REQUEST_TYPE aeType, String asErrorMessage, int aiErrorCode)
    {
        AppLog.info(TAG, "handleAuthenticationError called with request of type " + aeType + " with error code " + aiErrorCode + ", and error message " + asErrorMessage);
        // The return value tells the caller whether to stop. When true, the failed request stays
        // at the head of the queue and is sent again after the token requests ahead of it.
        boolean lbWasHandled = true;

        if (aeType == REQUEST_TYPE.AUTHENTICATE)
        {
            // Clearing the in-progress flag first lets sendNextRequest resend the head request.
            // Without it, sendNextRequest would see a request still in progress and do nothing.
            AppLog.info(TAG, "LXRequestManager - Invalid certificate used for authenticate request. Will try again.");
            // The certificate is invalid. Try the request again.
            obIsRequestInProgress = false;
            sendNextRequest();
        }

        else if (aeType == REQUEST_TYPE.USER_LOGIN)
        {
            // A wrong-credentials code is final unless the message is exactly "OAuth response is
            // null". That case is treated as a stale authentication token and retried.
            if (aiErrorCode == REQUEST_ERROR_CODES.ERROR_CODE_WRONG_CREDENTIALS.requestErrorCode()
                    && !"OAuth response is null".equals(asErrorMessage)
                    )
            {
                AppLog.info(TAG, "LXRequestManager - Invalid email or password for login request.");
                // Invalid email/password, don't try again
                lbWasHandled = false;
            }
            else
            {
                //Refresh and try again for the original failed request.
                AppLog.info(TAG, "LXRequestManager - Invalid authenticate token used for login request. Will refresh authenticate token and try again.");
                obIsRequestInProgress = false;
                authenticateApp();
            }
        }

        else if (aeType == REQUEST_TYPE.USER_CREATE || aeType == REQUEST_TYPE.USER_FORGOT_PASSWORD)
        {
            // These requests only need the app token, so only AUTHENTICATE is redone.
            obIsRequestInProgress = false;
            authenticateApp();
        }

        else
        {
            // Something went wrong, we got an authentication error for a request other
            // than authenticate or user login

            if (areLoginCredentialsAvailable())
            {
                // If there are valid credentials for re-login, then refresh data
                obIsRequestInProgress = false;
                // refreshData only posts work, so the queue is still intact here. The new login is
                // added later on the handler thread and sends the queue on, so the head is not
                // resent now with the old token.
                refreshData();
                return true;
            }
            else
            {
                // If we can't do a re-login, cancel all request
                cancelAllRequestInQueue();
                clearSmartAwayBandChanges();
                lbWasHandled = false;
            }
        }

        // Not handled means the caller goes on to record and report the response as a failure.
        if (lbWasHandled)
        {
            sendNextRequest();
        }

        return lbWasHandled;
    }

    /**
     * This method is responsible for dealing with request errors returning HTTP 400.
     *
     * @param aiErrorCode the error code returned by the hub.
     * @return true if this was handled, false if not.
     */
    private boolean handleBadRequestError(int aiErrorCode)
    {
        boolean lsWasHandled = false;

        // Only INVALID_USER is handled. Any other 400 code falls through to normal failure
        // handling.
        if (aiErrorCode == REQUEST_ERROR_CODES.INVALID_USER.requestErrorCode())
        {
            cancelAllRequestInQueue();
            clearSmartAwayBandChanges();
            refreshData();
            lsWasHandled = true;
        }

        return lsWasHandled;
    }

    /**
     * Handles successful responses that need special processing: authentication, login, logout,
     * user changes and Smart Away band changes.
     *
     * @param aeType     The request that returned
     * @param asContent  A string with the http content returned by the request
     * @param aeReqInfo  The request info object containing info about the request that returned
     * @return False if the authentication or login token could not be extracted, true otherwise
     */
    private boolean handleSpecialRequest(REQUEST_TYPE aeType, String asContent, LXRequestInfo aeReqInfo)
    {
        boolean lsWasHandled = true;

        // A false result here makes onResponseInternal resend the head request without dequeuing
        // it.
        if (aeType == REQUEST_TYPE.AUTHENTICATE || aeType == REQUEST_TYPE.USER_LOGIN)
        {
            // Try to process the login/certificate request.  Did authentication succeed?
            lsWasHandled = processAuthorizationRequests(aeType, asContent);
        }
        else if (aeType == REQUEST_TYPE.USER_LOGOUT || aeType == REQUEST_TYPE.USER_EDIT_USERNAME)
        {
            userLoggedOut();
        }

        else if (aeType == REQUEST_TYPE.USER_DELETE)
        {
            // The account is cleared before the logout cleanup is posted.
            LXFrameworkApplication.getInstance().getAccountApi().onUserLoggedOut();
            userLoggedOut();
        }

        else if (aeType == REQUEST_TYPE.SYSTEM_SMARTAWAY_BAND_CHANGE)
        {
            checkSmartAwayBandChange(aeReqInfo);
        }


        return lsWasHandled;
    }


    /**
     * Checks whether the next request in queue is the authenticate or login request
     *
     * @return True if the next request is the authentication or login request, false otherwise
     */
    private boolean isNextRequestLoginOrAuthenticate()
    {
        // The caller must ensure the queue is not empty, because get(0) throws on an empty list.
        LXRequestInfo loInfo = obRequestQueue.get(0);
        REQUEST_TYPE type = loInfo.getRequestType();

        return type == REQUEST_TYPE.AUTHENTICATE || type == REQUEST_TYPE.USER_LOGIN;
    }

    /**
     * Helper method to check if a retrieve request is already on the queue.
     *
     * @return true if with one request inside the queue have REQUEST_TYPE.RETRIEVE
     */
    private boolean isRetrieveQueued()
    {
        boolean llIsQueued = false;

        // sendRequestInternal uses this to keep at most one RETRIEVE in the queue.
        for (LXRequestInfo lxRequestInfo : obRequestQueue)
        {
            if (lxRequestInfo.getRequestType() == REQUEST_TYPE.RETRIEVE)
            {
                llIsQueued = true;
                break;
            }
        }

        return llIsQueued;
    }

    /**
     * Method called by the response handler to inform the request manager that a request has failed.
     */
    final void onFailureInternal(Request request, IOException exception)
    {
        AppLog.error(TAG, "onFailureInternal() called with exception " + exception);

        // Only handle the failure when the queue has items
        if (obRequestQueue != null && (obRequestQueue == null || !obRequestQueue.isEmpty()))
        {
            // The head of the queue is taken to be the request that failed. Only one request is in
            // flight at a time.
            LXRequestInfo loReq = obRequestQueue.getFirst();

            // Once retries are used up, a TIMEOUT response carrying the exception message (or " "
            // if there is none) is built and sent through onResponseInternal. The head is then
            // finished and reported like any other failed response.
            if (loReq.shouldRetryRequest() == false)
            {
                AppLog.warn(TAG, "LXRequestManager - Not retrying request because it has failed too many times");

                // Manually fail the request
                Response.Builder responseBuilder = new Response.Builder();
                responseBuilder.code(HTTP_STATUS_CODES.TIMEOUT.httpStatusCode());
                responseBuilder.body(ResponseBody.create(MediaType.parse( "text/html"), exception.getLocalizedMessage() == null ? " " : exception.getLocalizedMessage()));
                responseBuilder.protocol(Protocol.HTTP_1_1);
                responseBuilder.request(request);
                Response response = responseBuilder.build();
                onResponseInternal(response);

                // When there is no connection, the in-progress flag is also cleared so the head
                // can be resent after reconnecting.
                if (obConnectionManager.isInternetAvailable() == false)
                {
                    if (obIsRequestInProgress)
                    {
                        AppLog.info(TAG, "Request timed out and internet is not available, Resetting request in progress flag to NO so we can retry previous request");
                        obIsRequestInProgress = false;
                    }
                }

                AppLog.info(TAG,"Calling handleDisconnect from onFailureInternal - the 'non-retry' case");
                obConnectionManager.handleDisconnect();
            }
            else
            {
                // With retries left, the head is not dequeued. Clearing the flag lets
                // sendNextRequest send the same request again.
                if (obConnectionManager.isInternetAvailable())
                {
                    if (obIsRequestInProgress)
                    {
                        AppLog.info(TAG, "Resetting request in progress to NO so we can retry previous request");
                        obIsRequestInProgress = false;
                    }
                    sendNextRequest();
                }
                else
                {
                    AppLog.info(TAG, "Request failed because there's no internet connection. Will wait for connection to come back");

                    if (obIsRequestInProgress)
                    {
                        AppLog.info(TAG, "Internet not available, Resetting request in progress to NO so we can retry previous request");
                        obIsRequestInProgress = false;
                    }
                    // Internet not available
                    // Will wait for the connection to be restored

                    AppLog.info(TAG, "Calling handleDisconnect from onFailureInternal - the 'no internet available' case");
                    // Without a connection nothing is resent here. internetConnectionCameBack
                    // restarts the queue.
                    obConnectionManager.handleDisconnect();

                }
            }
        }
        else
        {
            AppLog.warn(TAG, "Queue is invalid or has no valid items.");
        }
    }

    /**
     * Method called by the response handler to inform the request manager that a request has returned.
     */
    final void onResponseInternal(Response response)
    {
        // Only handle the response when the queue has items
        if (obRequestQueue != null && (obRequestQueue == null || !obRequestQueue.isEmpty()))
        {
            // The duration is measured from the time sendNextRequest stamped on the head, not from
            // when it was enqueued.
            LXRequestInfo loReq = obRequestQueue.getFirst();
            long llRequestDuration = System.currentTimeMillis() - loReq.getCreationTime();
            int liCode = response.code();
            boolean lsRequestSuccessful = (liCode == HTTP_STATUS_CODES.OK.httpStatusCode() || liCode == HTTP_STATUS_CODES.OK_NO_RESPONSE.httpStatusCode());
            String url = response.request().urlString();
            REQUEST_TYPE type = loReq.getRequestType();

            AppLog.debug(TAG, "onResponseInternal() called for request of type " + type);

            // Try to get the response
            String responseBody;
            try
            {
                responseBody = response.body().string();
                // An authentication error is handled only while the request may still be retried.
                // After that it falls through and is reported as a normal failure.
                if (liCode == HTTP_STATUS_CODES.UNAUTHORIZED.httpStatusCode())
                {
                    AppLog.error(TAG, "Status code is UNAUTHORIZED for response body: " + responseBody + ", and URL: " + url);
                    // Error, check the error
                    String lsErrorMessage = "";
                    if (responseBody.isEmpty() == false)
                    {
                        lsErrorMessage = QueryStringBuilder.extractErrorMessage(responseBody);
                    }

                    if (loReq.shouldRetryRequest())
                    {
                        if (handleAuthenticationError(type, lsErrorMessage, QueryStringBuilder.extractErrorCode(responseBody)))
                        {
                            AppLog.info(TAG, "Authentication error was handled, so we return");
                            return;
                        }
                    }
                    else
                    {
                        // Authentication failed and request should not be retried.
                        AppLog.info(TAG, "Not retrying the request " + type + " because exceeded retry count of " + loReq.getRetryCount());
                    }
                }
                else if (liCode == HTTP_STATUS_CODES.BAD_REQUEST.httpStatusCode() && type != REQUEST_TYPE.REQUEST_DATA && type != REQUEST_TYPE.REQUEST_WEATHER)
                {
                    // REQUEST_DATA and REQUEST_WEATHER 400 responses skip the INVALID_USER check
                    // and are reported as ordinary failures.
                    if (handleBadRequestError(QueryStringBuilder.extractErrorCode(responseBody)))
                    {
                        return;
                    }
                }

                // Content and code are stored before any special handling, so listeners and the
                // response handler see the final values.
                loReq.setResponseContent(responseBody);
                loReq.setHttpResponseCode(liCode);

                if (lsRequestSuccessful)
                {
                    AppLog.debug(TAG, "Success for request with URL " + url + " with type " + type + " Request duration: " + llRequestDuration + " ms");

                    // Check information
                    if (!handleSpecialRequest(type, responseBody, loReq))
                    {
                        // Failed in extracting token, try again.
                        AppLog.info(TAG, "Failed in extracting token, so we resend the request but do not dequeue it " + type);

                        // The head request stays queued. Only requests that finished are dequeued
                        // by requestFinished.
                        sendNextRequest();
                        return;
                    }
                    // Success dequeues before the response handler is notified. Failures dequeue
                    // at the end of this method.
                    requestFinished();
                }
                else
                {
                    // Nothing special to indicate failed request
                    AppLog.error(TAG, "Failure for request with URL " + url + " with error code " + liCode + " and type " + type + " Request duration: " + llRequestDuration + " ms");
                }

                obResponseHandler.onResponse(response, responseBody, loReq);
            }
            catch (Exception e)
            {
                // A body read or handling exception is reported to listeners by event type. A
                // successful request is still dequeued so the queue does not stall.
                obResponseHandler.onFailure(type.getEventType(), new LXRequestError(e));

                if (lsRequestSuccessful)
                {
                    // Error!
                    AppLog.error(TAG, "Exception was thrown even though request was marked as successful for type " + type);
                    requestFinished();
                }
            }

            if (!lsRequestSuccessful)
            {
                if (type == REQUEST_TYPE.AUTHENTICATE)
                {
                    // Failed to retrieved the authentication token
                    obDidSendRequestForAuthenticationToken = false;
                }
                else if (type == REQUEST_TYPE.USER_LOGOUT)
                {
                    // Failed to logout for some reason. Log the user out anyways.
                    userLoggedOut();
                }

                // A timed-out AUTHENTICATE or USER_LOGIN saves pending band changes before
                // cancelling, because cancelAllRequestInQueue clears the queue they live in. On
                // logout they are discarded instead.
                if (liCode == HTTP_STATUS_CODES.TIMEOUT.httpStatusCode() && (type == REQUEST_TYPE.AUTHENTICATE || type == REQUEST_TYPE.USER_LOGIN || type == REQUEST_TYPE.USER_LOGOUT))
                {
                    // Request timed out and requires the user to re-login, cancel all requests
                    if (type == REQUEST_TYPE.AUTHENTICATE || type == REQUEST_TYPE.USER_LOGIN)
                    {
                        saveSmartAwayBandChanges();
                    }
                    cancelAllRequestInQueue();

                    if (type == REQUEST_TYPE.USER_LOGOUT)
                    {
                        clearSmartAwayBandChanges();
                    }
                }

                // A failed band change is copied to the offline queue while it is still at the
                // head. requestFinished below then removes it from the request queue.
                if (type == REQUEST_TYPE.SYSTEM_SMARTAWAY_BAND_CHANGE)
                {
                    saveSmartAwayBandChanges();
                }

                requestFinished();
            }
        }
        else
        {
            AppLog.error(TAG, "Queue is invalid or has no valid items.");
            // The body is not read here, so it is closed to release the connection.
            try
            {
                response.body().close();
            }
            catch (Exception e)
            {
                AppLog.error(TAG, "Exception closing the response body");
            }
        }
    }

    /**
     * Handle the parsing of the responses to authentication and login requests.
     *
     * @param aeType The request type that was response to and will be parsed
     * @param asContent A string containing the http content of the request
     *
     * @return True if the response was parsed successfully, False otherwise.
     */
    private boolean processAuthorizationRequests(REQUEST_TYPE aeType, String asContent)
    {
        if (aeType == REQUEST_TYPE.AUTHENTICATE)
        {
            // Store the authentication token for later use
            obDidSendRequestForAuthenticationToken = true;
            // Setting the flag on success keeps later requests from asking for another
            // authentication token.
            obAuthenticationToken = QueryStringBuilder.extractAuthToken(asContent, "certificateToken");
            AppLog.debug(TAG, "Auth token: " + (obAuthenticationToken != null ? "received" : "missing"));

            if (obAuthenticationToken != null)
            {
                obRequestHandler.setAuthenticationToken(obAuthenticationToken);
            }

            else
            {
                return false;
            }
        }

        else if (aeType == REQUEST_TYPE.USER_LOGIN)
        {
            // Store the login token for later use
            obLoginToken = QueryStringBuilder.extractAuthToken(asContent,"userToken");
            AppLog.debug(TAG, "Login token: " + (obLoginToken != null ? "received" : "missing"));

            if (obLoginToken != null)
            {
                obRequestHandler.setLoginToken(obLoginToken);
                // SignalR can start only once a login token exists. startSignalR returns early
                // without one.
                startSignalR();
            }
            else
            {
                // Couldn't get login token to log into the hub
                return false;
            }
        }

        else
        {
            return false;
        }

        return true;
    }

    /**
     * Helper method to retrieve the certificate from the apk resources.
     *
     * @return A string with the certificate if it can be retrieve, null otherwise.
     */
    private String readCertificate()
    {
        String lsCert = null;
        InputStream is = null;

        try
        {
            is = LXFrameworkApplication.getInstance().getAssets().open(LXBuildConstants.CURRENT_BUILD_TYPE.getCertificateFileName());
            // The buffer is sized from available() and filled by a single read. The bytes are
            // Base64-encoded with NO_WRAP, giving one line with no line breaks.
            byte[] loBuffer = new byte[is.available()];
            int liReadBytes = is.read(loBuffer);

            AppLog.debug(TAG, "readCertificate() read " + liReadBytes + " bytes");

            lsCert = Base64.encodeToString(loBuffer, Base64.NO_WRAP);
        }

        catch (IOException e)
        {
            e.printStackTrace();
        }

        if (is != null)
        {
            try
            {
                is.close();
            }

            catch (Exception e)
            {
                AppLog.error(TAG, "Exception in readCertificate() in trying to close input stream: " + e);
            }
        }

        // Null when the asset cannot be opened or read.
        return lsCert;
    }

    /**
     * Refreshes the auth tokens by calling auth and login requests
     */
    final void refreshData()
    {
        // Runs on the queue thread, so it is ordered after work already posted. Without stored
        // credentials it does nothing.
        obHandler.post(new Runnable()
        {
            @Override
            public void run()
            {
                if (areLoginCredentialsAvailable())
                {
                    AppLog.info(TAG, "refreshData() called");
                    // Stamping the time stops doesNeedToRefreshData from asking for another
                    // refresh for the next 120 s.
                    obLastTokenRefreshTime = System.currentTimeMillis();

                    // Disconnect from signal R
                    stopSignalR();

                    String emailAddress = getEmailAddress();

                    String password = DeviceUtils.readStringPref(LXConstants.PASSWORD_KEY);

                    // Set this flag to false so we can get the next auth token, etc.
                    obDidSendRequestForAuthenticationToken = false;
                    // Clearing the token and flag makes checkAuthorizationTokens enqueue
                    // AUTHENTICATE ahead of this login. The old login token stays set until the
                    // new one arrives.
                    obAuthenticationToken = null;

                    // Log in again and resend the rest of the request
                    final LXApiLoginModel lxApiLoginModel = new LXApiLoginModel(emailAddress, password);
                    sendRequest(REQUEST_TYPE.USER_LOGIN, lxApiLoginModel.getContent());

                }
            }
        });
    }

    /**
     * Keep going on with the next request
     */
    private void requestFinished()
    {
        // Logs mismatches but carries on, so the queue keeps moving even when called out of order.
        if (!obIsRequestInProgress)
        {
            AppLog.error(TAG, "requestFinished() called when request is not in progress");
        }

        if (obRequestQueue.isEmpty())
        {
            AppLog.error(TAG, "Attempted to dequeue from empty queue");
        }
        else
        {
            // The removed head is always the request just finished.
            checkForSystemParam(obRequestQueue.remove());
        }

        obIsRequestInProgress = false;
        sendNextRequest();
    }

    /**
     * Mark request as started
     */
    private void requestStarted()
    {
        if (obIsRequestInProgress)
        {
            AppLog.error(TAG, "requestStarted() called when request is already in progress");
        }

        obIsRequestInProgress = true;
    }

    final void restartSignalR()
    {
        AppLog.info(TAG, "restartSignalR() called");
        // Posted, so stop and start run on the queue thread in that order.
        obHandler.post(new Runnable()
        {
            @Override
            public void run()
            {
                stopSignalR();
                startSignalR();
            }
        });
    }

    final void retrieveRequest()
    {
        // Asks for up to 10 messages, oldest to newest, with StartTime 1 and LongPollingTimeout 0.
        HashMap<String, String> loParams = new HashMap<String, String>();
        loParams.put("Direction", "Oldest-to-Newest");
        loParams.put("MessageCount", "10");
        loParams.put("StartTime", "1");
        loParams.put("LongPollingTimeout", "0");

        String lsUrl = QueryStringBuilder.buildQueryString(loParams);
        sendRequest(REQUEST_TYPE.RETRIEVE, lsUrl);
    }

    /**
     * Saves an offline Smart Away band change, for it to be resend later on.
     * Smart Away band changes can be lost due to timeout with the hub during
     * authentication/login when doing a login, or a logout.
     */
    final void saveSmartAwayBandChanges()
    {
        AppLog.info(TAG, "saveSmartAwayBandChanges() is called");
        // Only band changes still in the queue are copied. Call this before
        // cancelAllRequestInQueue, which empties the queue.
        synchronized (obRequestQueue)
        {
            for (LXRequestInfo info : obRequestQueue)
            {
                if (info.getRequestType() == REQUEST_TYPE.SYSTEM_SMARTAWAY_BAND_CHANGE)
                {
                    String lsInfo = info.getHttpContent();
                    obSmartAwayBandOfflineQueue.add(lsInfo);
                    AppLog.info(TAG, "Saving Smart Away band change with info: " + lsInfo);
                }
            }
        }
        AppLog.info(TAG, "Total size of obSmartAwayBandOfflineQueue is " + obSmartAwayBandOfflineQueue.size());
    }

    /**
     * Schedules signal R to be stopped after 120 seconds.
     */
    final void scheduleSignalRToBeStopped()
    {
        AppLog.info(TAG, "Scheduling Signal R to be stopped in 120 seconds");

        // 120000 ms = 2 minutes. goingToForeground cancels it, and the runnable checks the
        // foreground state again when it runs.
        obHandler.postDelayed(obStopSignalRRunnable, 120000L);
    }

    /**
     * Sends the next request of the queue if no request is in progress.
     */
    private void sendNextRequest()
    {
        if(USE_SMART_QUEUE)
        {
            // Only one request is in flight at a time. Every later send waits for requestFinished
            // or for a failure path to clear the flag.
            if (obIsRequestInProgress || obRequestQueue.size() == 0)
            {
                AppLog.info(TAG, "request is already in progress or there is nothing else to send");
            }

            else
            {
                // The flag is set before the queue is reordered, so the reordered head is already
                // marked as in flight.
                requestStarted();
                final LXRequestInfo reqInfoToSend = simplifyQueue();
                if(reqInfoToSend!=null)
                {
                    reqInfoToSend.setCreationTime(System.currentTimeMillis());
                }
                // When simplifyQueue chooses nothing, for example retrieve-only mode with no
                // RETRIEVE queued, this waits 250 ms on the queue thread and then clears the flag,
                // leaving the queue as it is; the next request queued sends it on.
                if(reqInfoToSend == null)
                {
                    AppLog.info(TAG, "Queue on waiting mode IsRetrieveOnlyMode:" + LXModelManager.getInstance().isRetrieveOnlyMode());
                    try
                    {
                        Thread.sleep(250);
                    } catch (InterruptedException e)
                    {
                        AppLog.error(TAG, "Error on waiting queue. " + e.getMessage());
                    }
                    obIsRequestInProgress = false;
                }
                else
                {
                    // Requests sharing the PUBLISH URL go through the delay thread. Band changes
                    // are exempt and sent at once.
                    if (reqInfoToSend.getRequestType() != REQUEST_TYPE.SYSTEM_SMARTAWAY_BAND_CHANGE &&
                            reqInfoToSend.getRequestType().getUrl().equals(REQUEST_TYPE.PUBLISH.getUrl()))
                    {
                        obDelayedPublishesHandler.post(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                try
                                {
                                    // simplifyQueue runs again on every 250 ms step, so publishes
                                    // queued during the wait are merged into the head before it is
                                    // sent.
                                    LXRequestInfo reqInfo = simplifyQueue();
                                    long delayedTime = System.currentTimeMillis();
                                    AppLog.debug(TAG, "Check for delay " + (System.currentTimeMillis() - obLastPublishTimestamp));
                                    while ((System.currentTimeMillis() - obLastPublishTimestamp) < DELAY_AT_PUBLISH)
                                    {
                                        Thread.sleep(DELAYED_PUBLISH_STEP);
                                        reqInfo = simplifyQueue();
                                    }
                                    if(reqInfo!=null)
                                    {
                                        AppLog.info(TAG, "Sending delayed publish. Delayed " + (System.currentTimeMillis() - delayedTime) + "ms");
                                        // The timestamp is set before sending, so the next publish
                                        // waits 5 s from this send. For example, a publish picked
                                        // at 1.2 s after the last one waits about 16 steps.
                                        obLastPublishTimestamp = new Long(System.currentTimeMillis());
                                        sendTopOfTheQueue();
                                    }

                                }
                                catch (Exception e)
                                {
                                    AppLog.debug(TAG,"Error processing delayed publish. " + e.getMessage(),e);
                                }

                            }
                        });
                    }
                    else
                    {
                        if (reqInfoToSend != null)
                        {
                            sendTopOfTheQueue();
                        }
                    }
                }
            }
        }
    }

    /**
     * Put in the queue this request
     *
     * @param aeType
     * @param asContent
     */
    final void sendRequestInternal(final REQUEST_TYPE aeType, final String asContent)
    {
        // Logout is not forwarded to the mock.
        if(aeType!=REQUEST_TYPE.USER_LOGOUT)
        {
            // Pass the request on to the mock manager as well
            obMockInstance.sendRequestInternal(aeType,asContent);
        }
        // Holds the queue lock across the token check, the insert and the band-change check.
        // Nested sendRequestInternal calls from checkAuthorizationTokens re-enter it on the same
        // thread.
        synchronized (obRequestQueue)
        {

            if (aeType == REQUEST_TYPE.USER_LOGOUT)
            {
                userLoggingOut();
            }

            LXRequestInfo loNewRequest = getRequestInfoForRequest(aeType, asContent);
            checkAuthorizationTokens(aeType);


            // New request being added to the queue
            int liIndexToInsert = getPositionInQueueToInsertRequest(aeType);
            AppLog.info(TAG, "Adding request to queue at position " + liIndexToInsert + " - " + aeType);

            // A second RETRIEVE is dropped while one is already queued.
            if (aeType != REQUEST_TYPE.RETRIEVE || !isRetrieveQueued())
            {
                obRequestQueue.add(liIndexToInsert, loNewRequest);
            }

            // Runs after insertion, so a new band change clears any older saved offline changes.
            if (aeType == REQUEST_TYPE.SYSTEM_SMARTAWAY_BAND_CHANGE)
            {
                checkSmartAwayBandChange(loNewRequest);
            }
        }
        sendNextRequest();
    }

    /**
     * Send top of queue.
     */
    final void sendTopOfTheQueue()
    {

        synchronized (obRequestQueue)
        {
            if(obRequestQueue.size() > 0)
            {
                LXRequestInfo reqInfo = obRequestQueue.getFirst();
                // Every send, including resends, increments the count logged on UNAUTHORIZED
                // responses.
                reqInfo.setRetryCount(reqInfo.getRetryCount() + 1);
                // A band change sent while in the background restarts SignalR first.
                if(reqInfo.getRequestType() == REQUEST_TYPE.SYSTEM_SMARTAWAY_BAND_CHANGE && !LXFrameworkApplication.getInstance().isAppInForeground())
                {
                    restartSignalR();
                }
                obRequestHandler.sendRequest(reqInfo);
            }


        }

    }

    final LXRequestInfo simplifyQueue()
    {
        LXRequestInfo actualRequest = null;

        if(obRequestQueue!=null && obRequestQueue.size()>=1)
        {
            synchronized (obRequestQueue)
            {

                // Pending AUTHENTICATE or USER_LOGIN at the head is sent as is, with no reordering
                // or merging.
                if (isNextRequestLoginOrAuthenticate())
                {
                    // Login and authenticate requests are sent first
                    actualRequest = obRequestQueue.getFirst();
                }
                else
                {
                    boolean isRequestReady = checkForExitCommissioning();

                    // Short-circuits, so the request preference is not applied when an exit
                    // commissioning request was just moved to the top.
                    isRequestReady = isRequestReady || checkForRequestPreference();

                    if(isRequestReady)
                    {
                        if(obRequestQueue.size() == 1)
                        {
                            actualRequest = obRequestQueue.getFirst();
                        }
                        else
                        {
                            actualRequest = obRequestQueue.get(0);
                            REQUEST_TYPE firstReqType = actualRequest.getRequestType();
                            // Pulls the next request of the same type into second place so it can
                            // be merged with the head.
                            boolean lsChangedPlaces = putOnSecondElementOfTheQueueRequestWithType(firstReqType);

                            LXRequestInfo secondRequest = obRequestQueue.get(1);
                            REQUEST_TYPE secondReqType = secondRequest.getRequestType();

                            // Only PUBLISH-URL or RETRIEVE-URL heads are merged, and only with a
                            // second request that has the same URL.
                            if((REQUEST_TYPE.PUBLISH.getUrl().equals(firstReqType.getUrl()) ||
                                    REQUEST_TYPE.RETRIEVE.getUrl().equals(firstReqType.getUrl())) &&
                                    (firstReqType.getUrl().equals(secondReqType.getUrl())))
                            {
                                if(REQUEST_TYPE.RETRIEVE.getUrl().equals(firstReqType.getUrl()))
                                {
                                    // Two retrieves collapse into the head. The method then runs
                                    // again on the shorter queue in case more duplicates follow.
                                    if(obRequestQueue.remove(secondRequest))
                                    {
                                        AppLog.debug(TAG,"Duplicated retrieve was merged.");
                                        actualRequest = simplifyQueue();
                                    }
                                    else
                                    {
                                        AppLog.info(TAG,"Duplicated retrieve was not merged, skipping.");
                                    }
                                }
                                else
                                {
                                    String firstHttpContent = actualRequest.getHttpContent();
                                    JsonObject jsonObjFirstHttpContent = obGson.fromJson(firstHttpContent,JsonObject.class);
                                    String secondHttpContent = secondRequest.getHttpContent();
                                    JsonObject jsonObjSecondHttpContent = obGson.fromJson(secondHttpContent,JsonObject.class);

                                    // TargetID values are compared as JSON text, so "5" and 5 do
                                    // not match.
                                    if(jsonObjFirstHttpContent.get("TargetID").toString().equals(jsonObjSecondHttpContent.get("TargetID").toString()))
                                    {
                                        if(jsonObjFirstHttpContent.has("data") && jsonObjSecondHttpContent.has("data"))
                                        {
                                            JsonObject firstObjDataElement = jsonObjFirstHttpContent.getAsJsonObject("data");
                                            // A head containing systemControl is never merged.
                                            // Both requests must also have the same request type.
                                            if(!firstObjDataElement.has("systemControl") && actualRequest.getRequestType() == secondRequest.getRequestType())
                                            {
                                                JsonObject secondObjDataElement = jsonObjSecondHttpContent.getAsJsonObject("data");
                                                LXRoot firstLxRoot = new LXRoot(firstObjDataElement);
                                                // The second request's data is applied over the
                                                // first's, and the merged result replaces the head's
                                                // data.
                                                firstLxRoot.initWithObject(new LXRoot(secondObjDataElement));

                                                jsonObjFirstHttpContent.remove("data");
                                                jsonObjFirstHttpContent.add("data",firstLxRoot.toJson());
                                                actualRequest.setHttpContent(jsonObjFirstHttpContent.toString());
                                                // A merge counts as a publish for the 5 s spacing
                                                // and restarts the scheduled retrieve from 0.
                                                obLastPublishTimestamp = System.currentTimeMillis();
                                                startScheduledRetrieval();
                                                if(obRequestQueue.remove(secondRequest))
                                                {
                                                    AppLog.info(TAG, "Duplicated publish was merged for the request type " + secondRequest.getRequestType() );
                                                    // Recursion keeps merging until the second request
                                                    // no longer matches.
                                                    actualRequest = simplifyQueue();
                                                }
                                                else
                                                {
                                                    AppLog.info(TAG,"Duplicated publish was not merged, skipping.");
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                        }
                    }

                }

            }
        }

        return actualRequest;
    }

    final void startScheduledRetrieval()
    {
        // The previous executor is shut down so only one periodic retrieve is ever scheduled. By
        // default, shutdown cancels periodic tasks that have not run.
        if (obExecutor != null)
        {
            obExecutor.shutdown();
        }

        obExecutor = new ScheduledThreadPoolExecutor(1);
        // An initial delay of 0 means a retrieve is enqueued at once, then every 30 s.
        obExecutor.scheduleAtFixedRate(new Runnable()
        {
            @Override
            public void run()
            {
                retrieveRequest();

            }
        }, 0, SCHEDULED_RETRIEVE_ALARM, TimeUnit.SECONDS);
    }

    final void stopScheduledRetrieval()
    {
        // Guarded so an executor that is already shutting down is not interrupted again.
        if(obExecutor!=null
                && !obExecutor.isTerminating()
                && !obExecutor.isShutdown())
        {
            obExecutor.shutdownNow();
        }
    }

    final synchronized void stopSignalR()
    {
        // Does nothing when there is no connection or it is already disconnected. That is why
        // scheduled retrieval is stopped only here and in the closed callback.
        if(obSignalRConnection!=null && obSignalRConnection.getState()!=ConnectionState.Disconnected)
        {
            try
            {
                AppLog.info(TAG,"SIGNALR - Stopping signal R connection");
                // A pending background stop is dropped, because the connection is being stopped
                // now.
                obHandler.removeCallbacks(obStopSignalRRunnable);

                if (USED_CACHED_MODE)
                {
                    stopScheduledRetrieval();
                }

                obSignalRConnection.stop();
                // Nulling the field lets startSignalR build a new connection.
                obSignalRConnection = null;
            }
            catch (Exception e)
            {
                AppLog.error(TAG,"SIGNALR - An error has occurred stopping Signal R. " + e.getMessage());
            }
        }
    }

    private void updateModelManager(final REQUEST_TYPE type, final LXRequestModel loRequest)
    {
        // Only publishes are merged into the local model before sending. DEALERS_SET_DEALER,
        // ZONES_SET_FANMODE and ZONES_SET_AWAYMODE are excluded.
        if (type != REQUEST_TYPE.DEALERS_SET_DEALER
                && type != REQUEST_TYPE.ZONES_SET_FANMODE
                && type != REQUEST_TYPE.ZONES_SET_AWAYMODE
                && type.getUrl().equals(REQUEST_TYPE.PUBLISH.getUrl()))
        {

            // The last argument to mergeRootWithModel is 15000 ms by default and 40000 ms for the
            // three Smart Away events.
            long mergeWindow = 15000;
            if (type.getEventType() == LXEventType.SYSTEM_SET_SMARTAWAY_PARTICIPATE_EVENT
                    || type.getEventType() == LXEventType.SYSTEM_ENABLE_SMARTAWAY_EVENT
                    || type.getEventType() == LXEventType.SYSTEM_CANCEL_SMARTAWAY_EVENT)
            {
                mergeWindow = 40000;
            }

            LXModelManager.getInstance().mergeRootWithModel(
                    loRequest.getTargetId(),
                    loRequest.getData(),
                    false,
                    mergeWindow);
        }
    }

    /**
     * Manages if the user is performing logout on the client side
     */
    private void userLoggingOut()
    {
        AppLog.info(TAG,"userLoggingOut() called, so stop scheduled retrieval and stop signal R");
        // A non-zero value marks a logout in progress. internetConnectionHasNotReturned forces the
        // logout after 60 s without a connection.
        obLogoutRequestTime = System.currentTimeMillis();
        stopScheduledRetrieval();
        stopSignalR();
    }

    /* ************************************************************
     *                          Interface
     ************************************************************** */

    /**
     * {@inheritDoc}
     */
    @Override
    public void addSmartAwaySystem(String asMac, double adbLatitude, double adbLongitude, double adbRadius)
    {
        AppLog.info(TAG, "Add Smart Away system with latitude " + adbLatitude + " , longitude " + adbLongitude + ", and radius " + adbRadius);
        SmartAwaySystem e = new SmartAwaySystem();
        e.setSystemId(asMac);
        e.setLatitude(adbLatitude);
        e.setLongitude(adbLongitude);
        e.setRadius(adbRadius);

        obSmartAwayManager.addGeofence(e);
    }

    /**
     * Indicates whether the auth tokens are older than 120 seconds and internet is available to refresh them.
     */
    public boolean doesNeedToRefreshData()
    {
        // 120000 ms = 2 minutes. obLastTokenRefreshTime of 0, set on cancel or logout, makes this
        // true whenever there is a connection.
        boolean lsDoesNeedToRefresh = (System.currentTimeMillis() - obLastTokenRefreshTime > 120000L);

        if (lsDoesNeedToRefresh && obConnectionManager.isInternetAvailable() == false)
        {
            // No internet connection, don't bother refresh data
            lsDoesNeedToRefresh = false;
            AppLog.info(TAG, "setting doesNeedToRefreshData to false because internet connection is not available");
        }

        return lsDoesNeedToRefresh;
    }


    /**
     * Moves the first request of the given type found at or after the given position to that position.
     *
     * @param aeType request type
     * @param aiPosition position to move the request to
     * @return false if request not found
     */
    public boolean findAndPutRequestWithTypeOnPosition(REQUEST_TYPE aeType, int aiPosition)
    {
        boolean  lsFoundRequest = false;
        int             liIndex = 0;
        LXRequestInfo           eRequest;


        // Position wrong
        if(aiPosition >= obRequestQueue.size())
        {
            return false;
        }

        for(liIndex = aiPosition; liIndex < obRequestQueue.size(); liIndex++)
        {
            eRequest = obRequestQueue.get(liIndex);

            if(eRequest.getRequestType() == aeType)
            {
                lsFoundRequest = true;
                break;
            }
        }

        // Example: queue [A, B, C, B], type B, position 0. The first B moves to give [B, A, C, B].
        // The other entries keep their order.
        if(lsFoundRequest && liIndex > aiPosition)
        {
            // Remove request found
            eRequest = obRequestQueue.remove(liIndex);

            // Insert at position required
            obRequestQueue.add(aiPosition, eRequest);
        }

        return lsFoundRequest;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getEmailAddress()
    {
        // A null preference is read again on every call until it is set. resetEmail forces a
        // re-read.
        if(obEmailAddress==null)
        {
            obEmailAddress = DeviceUtils.readStringPref(LXConstants.EMAIL_KEY);
        }

        return obEmailAddress;
    }

    @Override
    public String getMessageId()
    {
        // Pre-increment, so the first id is 1. It is formatted as 32 lowercase hex digits: 1 gives
        // 31 zeros then "1", and 255 gives 30 zeros then "ff".
        obMessageIdSequence = obMessageIdSequence.add(BigInteger.ONE);
        String lsId = String.format("%032x", obMessageIdSequence);
        return lsId;
    }

    @Override
    public String getSenderId()
    {
        // Format "mapp<deviceId>_<email>", the same shape startSignalR uses for clientId. Device
        // id abc and email u give "mappabc_u".
        String lsId = DeviceUtils.getDeviceId();
        return String.format("mapp%s_%s", lsId, getEmailAddress());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void goingToBackGround()
    {
        AppLog.info(TAG, "goingToBackGround() called");

        scheduleSignalRToBeStopped();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void goingToForeground()
    {
        AppLog.info(TAG, "goingToForeground() called");

        // The stop scheduled by goingToBackGround is cancelled first, so returning within 120 s
        // keeps the connection.
        if (obHandler != null && obStopSignalRRunnable != null)
        {
            // We could have a pending task to stop Signal R
            AppLog.info(TAG, "Cancelling pending stop signal r task");
            obHandler.removeCallbacks(obStopSignalRRunnable);
        }

        LoginState status = LXFrameworkApplication.getInstance().getAccountApi().getState();
        AppLog.info(TAG, "In goingToForeground, Status is: " + status);

        // Either refresh, which restarts SignalR after the new login, or reconnect directly with
        // the current tokens.
        if (doesNeedToRefreshData())
        {
            AppLog.info(TAG, "Needs to refresh the data");
            refreshData();
        }

        else
        {
            startSignalR();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean hasInternetConnection(boolean asIfInternetIsPresent)
    {
        return obConnectionManager.isInternetAvailableOrRecent(asIfInternetIsPresent);
    }

    @Override
    public void initManager()
    {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void internetConnectionCameBack(long aiDownTime)
    {
        AppLog.info(TAG, "internetConnectionCameBack() called with " + (aiDownTime / 1000) + " seconds");

        // The request in flight during the outage is resent by sendNextRequest.
        if (obIsRequestInProgress)
        {
            AppLog.debug(TAG, "LXRequestManager - Resetting request in progress to NO so we can retry previous request");
            obIsRequestInProgress = false;
        }

        // The UI is told only after outages longer than 10 s, matching the 10 s lost notice in
        // internetConnectionHasNotReturned.
        if (aiDownTime > 10000L)
        {
            AppLog.debug(TAG, "LXRequestManager - Notifying UI that connection has been reestablished");
            EventBus.getDefault().post(new LXInternetConnectionEvent(true));
        }

        LoginState status = LXFrameworkApplication.getInstance().getAccountApi().getState();
        AppLog.info(TAG,"Login status after connection reestablished is " + status);

        // The queue resumes only with a login token. Otherwise refreshData runs, whatever the down
        // time.
        if (status == LoginState.LOGGED_IN && obLoginToken != null)
        {
            sendNextRequest();

            if(LXFrameworkApplication.getInstance().isAppInForeground() && status == LoginState.LOGGED_IN)
            {
                startSignalR();
            }

        }
        else
        {
            if (obLoginToken == null && status == LoginState.LOGGED_IN)
            {
                AppLog.info(TAG, "In internetConnectionCameBack, obLoginToken is null but login status is LOGGED_IN, so we call refreshData()");
            }

            if (aiDownTime < 180000L)
            {
                AppLog.info(TAG,"In internetConnectionCameBack, we did not lose connection for more than NO_INTERNET_MAX_TIME_BEFORE_CANCELLING_ALL_REQUEST, but we refreshData anyway");

            }


            AppLog.info(TAG,"refreshing tokens after losing connection for an extended period");
            refreshData();

        }

        if (obSmartAwayBandOfflineQueue != null && obSmartAwayBandOfflineQueue.size() > 0)
        {
            AppLog.info(TAG, "internetConnectionCameBack(): resending the " + obSmartAwayBandOfflineQueue.size() +" Smart Away band updates");
            // The offline queue is copied and cleared before resending, because each resend can
            // save or clear band changes again.
            ArrayList<String> list = new ArrayList<String>(obSmartAwayBandOfflineQueue);
            obSmartAwayBandOfflineQueue.clear();

            for (int i = 0; i < list.size(); i++)
            {
                String sInfo = list.get(i);
                AppLog.info(TAG, "Sending the request from the Smart Away band update queue: " + sInfo);
                sendRequest(REQUEST_TYPE.SYSTEM_SMARTAWAY_BAND_CHANGE, sInfo);
            }
        }

        else
        {
            AppLog.info(TAG, "internetConnectionCameBack(): there are no items in the Smart Away queue");
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean internetConnectionHasNotReturned(long aiDownTime)
    {
        AppLog.debug(TAG, "internetConnectionHasNotReturned() called with " + (aiDownTime/1000) + " seconds");

        // From 10 s on, the lost notice is posted on every call.
        if (aiDownTime >= 10000L)
        {
            AppLog.info(TAG, "LXRequestManager - Notifying UI that connection has been lost");
            EventBus.getDefault().post(new LXInternetConnectionEvent(false));
        }

        // After 180 s (3 minutes) the queue is cancelled. This is posted, so it runs on the queue
        // thread.
        if (aiDownTime >= 180000L)
        {
            AppLog.info(TAG, "LXRequestManager - Internet connection lost for an extended period of time. Cancelling all request in queue");
            obHandler.post(new Runnable()
            {
                @Override
                public void run()
                {
                    // Save before cancel, or the band changes are gone with the queue.
                    saveSmartAwayBandChanges();
                    cancelAllRequestInQueue();
                }
            });
        }

        long delay = System.currentTimeMillis() - obLogoutRequestTime;
        // A logout still pending 60 s or more after it was requested is completed locally.
        if (obLogoutRequestTime != 0 && delay >= 60000L)
        {
            AppLog.info(TAG,"Connection lost for extended period of time while attempting to logout.");
            userLoggedOut();
        }

        // Assume that the internet will come back, we will prompt the user to connect manually if it doesn't
        return true;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean internetConnectionLost()
    {
        AppLog.info(TAG, "internetConnectionLost() called");

        // Assume that the internet will come back, we will prompt the user to connect manually if it doesn't
        return true;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onFailure(final Request request, final IOException exception)
    {
        // Callbacks arrive on the network client's thread and are moved to the queue thread.
        obHandler.post(new Runnable()
        {
            @Override
            public void run()
            {
                onFailureInternal(request, exception);
            }
        });
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onResponse(final Response response)
    {
        obHandler.post(new Runnable()
        {
            @Override
            public void run()
            {
                onResponseInternal(response);
            }
        });
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void publish(REQUEST_TYPE type, JsonObject data, JsonObject additionalParams, LXRequestModel.MessageType messageType, String senderId, String targetId)
    {
        LXRequestModel loInfo = new LXRequestModel();

        loInfo.setMessageType(messageType.getStrValue());
        loInfo.setMessageId(getMessageId());
        loInfo.setTargetId(targetId);
        loInfo.setSenderId(senderId);
        loInfo.setData(data);

        loInfo.setAdditionalParamsObject(additionalParams);

        // This overload uses the caller's senderId. The LXRoot overload always uses getSenderId.
        sendRequest(type, loInfo);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void publish(REQUEST_TYPE type, LXRoot lxRoot, String lsAdditionalParams, LXRequestModel.MessageType messageType, String targetId)
    {
        LXRequestModel loInfo = new LXRequestModel();
        loInfo.setMessageType(messageType.getStrValue());
        loInfo.setMessageId(getMessageId());
        loInfo.setTargetId(targetId);
        loInfo.setSenderId(getSenderId());
        loInfo.setData(lxRoot.toJson());

        loInfo.setAdditionalParams(lsAdditionalParams);
        String json = (loInfo.toJsonStr());
        AppLog.debug(TAG,"Send request " + json);
        sendRequest(type, loInfo);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void publishCommand(REQUEST_TYPE type, LXRoot lxRoot, String targetId)
    {
        publish(type, lxRoot, null, LXRequestModel.MessageType.COMMAND, targetId);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void publishCommand(REQUEST_TYPE type, LXRoot lxRoot, String additionalParams, String targetId)
    {
        publish(type, lxRoot, additionalParams, LXRequestModel.MessageType.COMMAND, targetId);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void publishParam(REQUEST_TYPE type, LXRoot lxRoot, LXRequestModel.MessageType messageType, String targetId)
    {
        publish(type, lxRoot, null, messageType, targetId);
    }

    /**
     * Moves the first request of the given type from the second position onward to the second position.
     */
    public boolean putOnSecondElementOfTheQueueRequestWithType(REQUEST_TYPE aeType)
    {
        // The head at index 0 is left in place.
        return findAndPutRequestWithTypeOnPosition(aeType, 1);
    }

    /**
     * Moves the first request of the given type to the top of the queue.
     */
    public boolean putOnTopOfTheQueueRequestWithType(REQUEST_TYPE aeType)
    {
        return findAndPutRequestWithTypeOnPosition(aeType, 0);
    }

    /**
     * Moves the first request whose type differs from the given one to the top of the queue
     * @param aeType request type
     *
     * @return false if no request of another type is found
     */
    public boolean putOnTopOfTheQueueRequestWithTypeDistinctTo(REQUEST_TYPE aeType)
    {
        boolean  lsFoundRequest = false;
        int             liIndex = 0;
        LXRequestInfo           eRequest;

        // Search a different request type.
        for(liIndex = 0; liIndex < obRequestQueue.size(); liIndex++)
        {
            eRequest = obRequestQueue.get(liIndex);

            if(eRequest.getRequestType() != aeType)
            {
                lsFoundRequest = true;
                break;
            }
        }

        // Index 0 is already a different type, so nothing moves. An empty or single-type queue
        // returns false.
        if(lsFoundRequest && liIndex > 0)
        {
            // Remove request found
            eRequest = obRequestQueue.remove(liIndex);

            // Insert at position required
            obRequestQueue.addFirst(eRequest);
        }

        return lsFoundRequest;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void refreshConnectionOnAppResume()
    {
        obConnectionManager.refreshOnAppResume();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void removeSmartAwaySystem(String asMac)
    {
        AppLog.info(TAG, "Remove Smart Away system");
        obSmartAwayManager.removeGeofence(asMac);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void resetEmail()
    {
        AppLog.info(TAG, "Reset email");
        obEmailAddress = null;
        // Re-reads the preference at once. It is null if no email is stored.
        getEmailAddress();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void sendRequest(final REQUEST_TYPE type)
    {
        // Posted to the queue thread. The content is null.
        obHandler.post(new Runnable()
        {
            @Override
            public void run()
            {
                sendRequestInternal(type, null);
            }
        });
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void sendRequest(REQUEST_TYPE type, LXRequestModel model)
    {
        // The model is merged locally before the request is even queued.
        updateModelManager(type, model);
        sendRequest(type, model.toJsonStr());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void sendRequest(final REQUEST_TYPE type, final String content)
    {
        obHandler.post(new Runnable()
        {
            @Override
            public void run()
            {
                sendRequestInternal(type, content);
            }
        });
    }


    /**
     * This method starts up the signal R connection.
     */
    protected synchronized void startSignalR()
    {
        AppLog.info(TAG,"startSignalR() called");

        // Checked here and again inside the posted runnable, because another start may create a
        // connection before the runnable runs.
        if (obSignalRConnection == null || obSignalRConnection.getState() == ConnectionState.Disconnected)
        {

            String lsEmail = getEmailAddress();
            if (lsEmail == null)
            {
                AppLog.error(TAG, "Can't login because we don't have the email");
                return;
            }

            // No valid SignalR connection, generate a new one
            final String clientId = "mapp"+DeviceUtils.getDeviceId() + "_" + lsEmail;

            obHandler.post(new Runnable()
            {
                @Override
                public void run()
                {

                    ConnectionState eState = null;
                    if (obSignalRConnection != null)
                    {
                         eState = obSignalRConnection.getState();
                        if (eState == null)
                        {
                            AppLog.info(TAG, "Signal R was not available - defaulting to disconnected");
                            eState = ConnectionState.Disconnected;
                        }

                        if (eState != ConnectionState.Disconnected)
                        {
                            // Signal R already connected or in progress, bail out if it is in the middle of connecting, reconnecting or connected is is already connected.
                            AppLog.info(TAG,"Trying to start signal r while in state " + eState);
                            return;
                        }
                    }

                    // Start is skipped until USER_LOGIN succeeds. processAuthorizationRequests
                    // calls startSignalR again then.
                    if (obLoginToken == null)
                    {
                        AppLog.info(TAG, "Can't start signal r because login authorization key is null");
                        return;
                    }

                    Platform.loadPlatformComponent(new AndroidPlatformComponent());

                    HttpUrl.Builder eUrlBuilder = LXRequestConstants.REQUEST_TYPE.SIGNAL_R.getURLBuilder();
                    HttpUrl.Builder eQueryBuilder = new HttpUrl.Builder().scheme("https").host("params");
                    eQueryBuilder.addQueryParameter("clientId", clientId);
                    // The "bearer " prefix is removed from the login token before it is used as
                    // the Authorization query value.
                    eQueryBuilder.addQueryParameter("Authorization", obLoginToken.replace("bearer ", ""));

                    obSignalRConnection = new Connection(eUrlBuilder.build().toString(), eQueryBuilder.build().encodedQuery(), new Logger()
                    {
                        @Override
                        public void log(String message, LogLevel level)
                        {
                            // Only Critical log messages are handled, and each one triggers a full
                            // token refresh.
                            if (level == LogLevel.Critical)
                            {
                                AppLog.debug("SignalR - " + level, message);
                                refreshData();
                            }
                        }
                    });

                    // The query holds the authorization token, so only the URL is logged
                    AppLog.info(TAG,"SIGNALR - " + eUrlBuilder.build().toString());

                    // Get messages as retrieve triggers
                    obSignalRConnection.received(new MessageReceivedHandler() {
                        @Override
                        public void onMessageReceived(JsonElement json) {
                            //Get message on received
                            AppLog.info(TAG, "SIGNALR - received message from: " + json.toString());
                            // Every SignalR message only enqueues a retrieve. A RETRIEVE already
                            // queued absorbs it.
                            retrieveRequest();
                        }
                    });


                    // Connected
                    obSignalRConnection.connected(new Runnable() {
                        @Override
                        public void run() {
                            AppLog.info(TAG, "SIGNALR - Connected trigger retrieve");
                            if(USED_CACHED_MODE)
                            {
                                startScheduledRetrieval();
                            }
                            // A connection made in the background is stopped after 120 s.
                            if(!LXFrameworkApplication.getInstance().isAppInForeground())
                            {
                                scheduleSignalRToBeStopped();
                            }

                        }
                    });

                    obSignalRConnection.closed(new Runnable() {
                        @Override
                        public void run() {
                            // Scheduled retrieval stops together with the connection.
                            if(USED_CACHED_MODE)
                            {
                                stopScheduledRetrieval();
                            }
                            AppLog.info(TAG, "SIGNALR - Closed ");
                        }
                    });

                    obSignalRConnection.stateChanged(new StateChangedCallback()
                    {
                        @Override
                        public void stateChanged(ConnectionState oldState, ConnectionState newState)
                        {
                            AppLog.info(TAG,"SignalR state changed from " + oldState.toString() +
                                    " to " + newState.toString());

                            // The connection is restarted only after a failed reconnect, and only
                            // with internet available and the app in the foreground.
                            if (oldState == ConnectionState.Reconnecting
                                    && newState == ConnectionState.Disconnected
                                    && obConnectionManager.isInternetAvailable()
                                    && LXFrameworkApplication.getInstance().isAppInForeground())
                            {
                                // Signal R connection will not reconnect after losing connection.
                                AppLog.info(TAG,"SignalR failed to reconnect. Will close connection and try again.");
                                restartSignalR();
                            }
                        }
                    });

                    // Attempt connect to URL
                    try
                    {
                        AppLog.info(TAG, "SIGNALR - Starting signal R connection for " + clientId);
                        // Blocks the queue thread for up to 10 s. Exceptions are only logged.
                        obSignalRConnection.start().get(10, TimeUnit.SECONDS);
                    } catch (Exception e)
                    {
                        AppLog.debug(TAG, "Exception trying to get notifications from signalR: " + eUrlBuilder.toString(), e);
                    }
                }
            });

        }
    }


    /**
     * Cancels all requests, stops signal R and clears the tokens after the user has logged out.
     */
    @Override
    public void userLoggedOut()
    {
        AppLog.info(TAG,"userLoggedOut() called, so cancel all requests in queue, stop signal R, etc");
        // Stop all requests, the user is no longer logged in after a successful logout.
        obHandler.post(new Runnable()
        {
            @Override
            public void run()
            {
                // Runs on the queue thread after already-posted work. The queue is cancelled
                // before the tokens are cleared.
                cancelAllRequestInQueue();
                clearSmartAwayBandChanges();
                stopSignalR();
                obLastTokenRefreshTime = 0;
                obDidSendRequestForAuthenticationToken = false;
                obAuthenticationToken = null;
                obLoginToken = null;
                obEmailAddress = null;

                obRequestHandler.setAuthenticationToken(null);
                obRequestHandler.setLoginToken(null);

                obSmartAwayManager.stopGeofencing();
                obLogoutRequestTime = 0;    // Clear the logout time to show that we have logged out.
            }
        });
    }


    /**
     * Stops signal R unless the app is in the foreground
     */
    class LXStopSignalRRunnable implements Runnable
    {
        @Override
        public void run()
        {
            AppLog.info(TAG, "run() triggered for " + LXStopSignalRRunnable.class.getSimpleName());

            // The app may have returned to the foreground without the pending stop being
            // cancelled, so the state is checked again here.
            if (LXFrameworkApplication.getInstance().isAppInForeground())
            {
                AppLog.info(TAG, "Ignoring alarm to stop signal R because we are in the foreground");
            }

            else
            {
                stopSignalR();
            }
        }
    }


    /**
     * Broadcast receiver called to refresh data every now and then
     */
    public static class LXRefreshBroadcastReceiver extends BroadcastReceiver
    {
        private static final String TAG = LXRefreshBroadcastReceiver.class.getSimpleName();

        @Override
        public void onReceive(Context context, Intent intent)
        {
            AppLog.debug(TAG, "onReceive() called");

            // Refreshes only when the tokens are older than 120 s and a connection is available.
            if (LXRequestManagerImpl.instance().doesNeedToRefreshData())
            {
                LXRequestManagerImpl.instance().refreshData();
            }
        }
    }
}
