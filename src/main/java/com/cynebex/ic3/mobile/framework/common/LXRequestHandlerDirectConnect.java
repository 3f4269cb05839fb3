package com.cynebex.ic3.mobile.framework.common;

import com.squareup.okhttp.HttpUrl;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.CacheControl;
import com.squareup.okhttp.Callback;
import com.brinoren.AppLog;
import com.cynebex.ic3.mobile.framework.connection.QueryStringBuilder;
import com.cynebex.ic3.mobile.framework.constants.LXRequestConstants;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

/**
 * This class handles and sends a request. The request can be a get, post
 * or delete request and is determined by the request type enumerated type
 * passed into the method sendRequest
 */
public class LXRequestHandlerDirectConnect {
    public static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");
    public final String TAG = LXRequestHandlerDirectConnect.class.getSimpleName();
    private Callback obCallback;
    private OkHttpClient obHttpClient;
    /**
     * This stays null until setLCCUrl is called. sendRequest dereferences it, so calling
     * sendRequest first throws NullPointerException.
     */
    private HttpUrl obBaseUrl;
    private String obRange;

    /**
     * Constructor sets the http client and the response handler
     * 
     * @param aCallback is the handler that handles the response
     */
    public LXRequestHandlerDirectConnect(Callback aCallback) {
        obCallback = aCallback;
        obHttpClient = new OkHttpClient();
        obHttpClient.setConnectTimeout(30, TimeUnit.SECONDS);
        obHttpClient.setReadTimeout(30, TimeUnit.SECONDS);
    }

    /**
     * These are fixed polling parameters. They are kept in a HashMap, so their order in the query
     * string is not defined.
     */
    private String getURIParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("Direction", "Oldest-to-Newest");
        params.put("MessageCount", "5");
        params.put("StartTime", "1");
        params.put("LongPollingTimeout", "15");
        return QueryStringBuilder.buildQueryString(params);
    }

    /**
     * @return the base url for the LCC
     */
    public String getBaseUrl() {
        // Returns an empty string, rather than null, before setLCCUrl has been called.
        if (obBaseUrl != null) {
            return obBaseUrl.toString();
        } else {
            return "";
        }
    }

    /**
     * Sends a request built from the given request info
     * 
     * @param aRequest the request to send
     */
    protected void sendRequest(LXRequestInfo aRequest) {
        // Setting the url of the request
        String url = aRequest.getRequestType().getUrl();
        String body = aRequest.getHttpContent();
        // For file reads the whole body becomes the path.
        if(aRequest.getRequestType() == LXRequestConstants.REQUEST_TYPE.FILE_READ) {
            url = "%s";
        }
        // Every "%s" is replaced by the body. A null body leaves "%s" in the URL as literal text.
        if (body != null && url.contains("%s")) {
            url = url.replace("%s", body);
        }
        if(aRequest.getRequestType() == LXRequestConstants.REQUEST_TYPE.RETRIEVE_DIRECT) {
            // This assumes the template has no query string of its own. Otherwise a second "?" is
            // appended.
            url += "?" + getURIParams();
            AppLog.debug(TAG, "Sending Request "+url+" Body: "+body);
        } else {
            AppLog.info(TAG, "Sending Request "+url+" Body: "+body);
        }
        Request.Builder builder =  new Request.Builder()
                .url(obBaseUrl.resolve(url));


        LXRequestConstants.HTTP_METHOD_TYPE httpMethodType= aRequest.getRequestType().getHttpMethodType();

        if (body == null){
            body = "";
        }

        // The Range header is added only to file reads. The value set through setRange stays until
        // it is replaced, so it applies to every later file read.
        if (aRequest.getRequestType() == LXRequestConstants.REQUEST_TYPE.FILE_READ){
            if (obRange != null){
                builder.header("Range",obRange);
            }
        }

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

        builder.cacheControl(CacheControl.FORCE_NETWORK);

        builder.tag(aRequest.getRequestType());

        obHttpClient.newCall(builder.build()).enqueue(obCallback);
    }

    /**
     * Sets the base url used to reach the LCC
     *
     * @param theIp host of the LCC
     * @param thePort port of the LCC
     */
    public void setLCCUrl(String theIp, String thePort) {
        // Plain http only. A non-numeric port makes Integer.parseInt throw NumberFormatException,
        // and the previous base URL is kept.
        obBaseUrl = new HttpUrl.Builder()
                .scheme("http")
                .host(theIp)
                .port(Integer.parseInt(thePort))
                .build();
    }

    public void setRange(String theMediaRange){
        this.obRange = theMediaRange;
    }
}
