/*
 * Builds OkHttp requests from LXRequestInfo objects and sends them asynchronously, with every
 * response delivered to the single callback given at construction. Relative request URLs are
 * resolved against a base URL chosen once in the constructor. The Authorization header comes from
 * one of two tokens set through the setters, so a token must be set before the requests that need
 * it are sent.
 */
package com.cynebex.ic3.mobile.framework.common;

import com.squareup.okhttp.HttpUrl;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.CacheControl;
import com.squareup.okhttp.Callback;
import com.brinoren.AppLog;
import com.cynebex.ic3.mobile.framework.constants.LXBuildConstants;
import com.cynebex.ic3.mobile.framework.constants.LXRequestConstants;

import java.util.concurrent.TimeUnit;

/**
 * This class handles and sends a request. The request can be a get, post
 * or delete request and is determined by the request type enumerated type
 * passed into the method sendRequest
 */
public class LXRequestHandler {
    public static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");
    public final String TAG = LXRequestHandler.class.getSimpleName();
    private String obLoginToken;
    private String obAuthenticationToken;
    private OkHttpClient obHttpClient;
    private Callback obCallback;
    private HttpUrl obBaseUrl;

    /**
     * Constructor sets the http client, the response handler and base
     * url
     * 
     * @param aCallback is the handler that handles the response
     */
    public LXRequestHandler(Callback aCallback) {
        obCallback = aCallback;
        obHttpClient = new OkHttpClient();
        // Connect and read each time out after 30 seconds, and the failure then reaches the
        // callback.
        obHttpClient.setConnectTimeout(30, TimeUnit.SECONDS);
        obHttpClient.setReadTimeout(30, TimeUnit.SECONDS);

        // With the new login the base ends at the root, otherwise at /v1/. The trailing slash
        // matters because HttpUrl.resolve replaces the last path segment, so "users" becomes
        // .../v1/users instead of replacing v1.
        if (LXBuildConstants.doesUseNewLogin()) {
            obBaseUrl = HttpUrl.parse(LXBuildConstants.BUILD_TYPE.getUrlForCurrentBuild() + "/");
        } else {
            obBaseUrl = HttpUrl.parse(LXBuildConstants.BUILD_TYPE.getUrlForCurrentBuild() + "/v1/");
        }
    }

    /**
     * Sends a request built from the given request info
     * 
     * @param aRequest the request to send
     */
    protected void sendRequest(LXRequestInfo aRequest) {
        // Setting the url of the request
        String url = aRequest.getUrl();

        String body = aRequest.getHttpContent();

        AppLog.info(TAG, "Sending Actual Request "+url);
        Request.Builder builder = null;
        // Dealer lookups carry an absolute URL and bypass the base URL; every other type is
        // resolved relative to it.
        if (aRequest.getRequestType() != LXRequestConstants.REQUEST_TYPE.DEALERS_FIND_DEALER){
            builder = new Request.Builder().url(obBaseUrl.resolve(url));
        }else{
            builder = new Request.Builder().url(url);
        }
        // Authenticate and dealer-lookup requests go out with no Authorization header.
        if (aRequest.getRequestType() != LXRequestConstants.REQUEST_TYPE.AUTHENTICATE && aRequest.getRequestType() != LXRequestConstants.REQUEST_TYPE.DEALERS_FIND_DEALER) {
            // Login, forgot-password and create-user requests use the authentication token, and
            // all other types use the login token. A null token only logs an error, and the
            // request is still sent without the header.
            if (aRequest.getRequestType() == LXRequestConstants.REQUEST_TYPE.USER_LOGIN
                    || aRequest.getRequestType() == LXRequestConstants.REQUEST_TYPE.USER_FORGOT_PASSWORD
                    || aRequest.getRequestType() == LXRequestConstants.REQUEST_TYPE.USER_CREATE) {
                if (obAuthenticationToken != null) {
                    builder.header("Authorization", obAuthenticationToken);
                } else {
                    AppLog.error(
                            TAG,
                            "Skipping to set authentication token as it is null, and request type is: "
                                    + aRequest.getRequestType());
                }
            } else {
                if (obLoginToken != null) {
                    builder.header("Authorization", obLoginToken);
                }
                else {
                    AppLog.error(
                            TAG,
                            "Skipping to set login token as it is null, and request type is: "
                                    + aRequest.getRequestType());
                }
            }
        }

        LXRequestConstants.HTTP_METHOD_TYPE httpMethodType = aRequest.getRequestType().getHttpMethodType();

        // An empty string means a POST with no content still sends an empty JSON body.
        if (body == null) {
            body = "";
        }
        // Any method other than these three leaves the builder at OkHttp's default, which is GET.
        switch (httpMethodType){
            case GET:
                builder.get();
                break;
            case POST:
                builder.post(RequestBody.create(JSON_MEDIA_TYPE, body));
                break;
            case DELETE:
                builder.delete();
                break;
            default:
                break;
        }

        // Bypasses any response cache, so each call reaches the server.
        builder.cacheControl(CacheControl.FORCE_NETWORK);

        // enqueue returns at once, and the response or failure arrives on the shared callback on
        // an OkHttp worker thread.
        obHttpClient.newCall(builder.build()).enqueue(obCallback);
    }

    /**
     * Used only for login, forgot-password and create-user requests, and kept until replaced.
     */
    public void setAuthenticationToken(String obAuthenticationToken) {
        this.obAuthenticationToken = obAuthenticationToken;
    }

    public void setLoginToken(String obLoginToken) {
        this.obLoginToken = obLoginToken;
    }
}
