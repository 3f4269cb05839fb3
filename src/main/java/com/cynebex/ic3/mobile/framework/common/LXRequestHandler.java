package com.cynebex.ic3.mobile.framework.common;

import com.b.a.ac;
import com.b.a.ah;
import com.b.a.ai;
import com.b.a.an;
import com.b.a.ao;
import com.b.a.d;
import com.b.a.k;
import com.brinoren.Logger;
import com.cynebex.ic3.mobile.framework.constants.LXBuildConstants;
import com.cynebex.ic3.mobile.framework.constants.LXRequestConstants;

import java.util.concurrent.TimeUnit;

/**
 * This class handles and sends a request. The request can be a get, post
 * or delete request and is determined by the request type enumerated type
 * passed into the method sendRequest
 */
public class LXRequestHandler {
    public static final ah JSON_MEDIA_TYPE = ah.a("application/json; charset=utf-8");
    public final String TAG = LXRequestHandler.class.getSimpleName();
    private String obLoginToken;
    private String obAuthenticationToken;
    private ai obHttpClient;
    private k obCallback;
    private ac obBaseUrl;

    /**
     * Constructor sets the http client, the response handler and base
     * url
     * 
     * @param aCallback is the handler that handles the response
     */
    public LXRequestHandler(k aCallback) {
        // The client is configured with 30 seconds in both calls below.
        obCallback = aCallback;
        obHttpClient = new ai();
        obHttpClient.a(30, TimeUnit.SECONDS);
        obHttpClient.b(30, TimeUnit.SECONDS);

        // Both base forms end in a slash. Every request path except dealer lookup is passed to
        // this base in sendRequest.
        if (LXBuildConstants.doesUseNewLogin()) {
            obBaseUrl = ac.d(LXBuildConstants.BUILD_TYPE.getUrlForCurrentBuild() + "/");
        } else {
            obBaseUrl = ac.d(LXBuildConstants.BUILD_TYPE.getUrlForCurrentBuild() + "/v1/");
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

        Logger.info(TAG, "Sending Actual Request "+url+" Body: "+body);
        an builder = null;
        // Dealer lookup passes its URL straight through, so that URL must be complete on its own.
        // All other request URLs are relative to obBaseUrl.
        if (aRequest.getRequestType() != LXRequestConstants.REQUEST_TYPE.DEALERS_FIND_DEALER){
            builder = new an().a(obBaseUrl.c(url));
        }else{
            builder = new an().a(url);
        }
        // Authenticate and dealer lookup never carry an Authorization header.
        if (aRequest.getRequestType() != LXRequestConstants.REQUEST_TYPE.AUTHENTICATE && aRequest.getRequestType() != LXRequestConstants.REQUEST_TYPE.DEALERS_FIND_DEALER) {
            // Login, forgot password and create user use the authentication token. Every other
            // request uses the login token.
            if (aRequest.getRequestType() == LXRequestConstants.REQUEST_TYPE.USER_LOGIN
                    || aRequest.getRequestType() == LXRequestConstants.REQUEST_TYPE.USER_FORGOT_PASSWORD
                    || aRequest.getRequestType() == LXRequestConstants.REQUEST_TYPE.USER_CREATE) {
                if (obAuthenticationToken != null) {
                    builder.b("Authorization", obAuthenticationToken);
                } else {
                    // With a null token the request is still sent, just without the header.
                    Logger.error(
                            TAG,
                            "Skipping to set authentication token as it is null, and request type is: "
                                    + aRequest.getRequestType());
                }
            } else {
                if (obLoginToken != null) {
                    builder.b("Authorization", obLoginToken);
                }
                else {
                    Logger.error(
                            TAG,
                            "Skipping to set login token as it is null, and request type is: "
                                    + aRequest.getRequestType());
                }
            }
        }

        LXRequestConstants.HTTP_METHOD_TYPE httpMethodType = aRequest.getRequestType().getHttpMethodType();

        // POST always gets a body, sending an empty string when there is no content. GET and
        // DELETE ignore the body.
        if (body == null) {
            body = "";
        }
        switch (httpMethodType){
            case GET:
                builder.a();
                break;
            case POST:
                builder.a(ao.a(JSON_MEDIA_TYPE, body));
                break;
            case DELETE:
                builder.b();
                break;
            // Method types not listed here make no method call on the builder.
            default:
                break;
        }

        builder.a(d.a);

        obHttpClient.a(builder.c()).a(obCallback);
    }

    public void setAuthenticationToken(String obAuthenticationToken) {
        this.obAuthenticationToken = obAuthenticationToken;
    }

    public void setLoginToken(String obLoginToken) {
        this.obLoginToken = obLoginToken;
    }
}
