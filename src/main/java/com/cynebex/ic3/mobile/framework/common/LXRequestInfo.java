/*
 * Holds the state of one HTTP request: its request type, its content, its creation time, its retry
 * count, and the response code and body. From these it builds the URL, decides whether the request
 * may be retried and tells whether the response counts as a success. The request type supplies
 * both the base URL and the HTTP method that getUrl and shouldRetryRequest rely on.
 */
package com.cynebex.ic3.mobile.framework.common;

import com.cynebex.ic3.mobile.framework.constants.LXRequestConstants.HTTP_METHOD_TYPE;
import com.cynebex.ic3.mobile.framework.constants.LXRequestConstants.HTTP_STATUS_CODES;
import com.cynebex.ic3.mobile.framework.constants.LXRequestConstants;

import java.util.HashMap;
import java.util.Map;

public class LXRequestInfo {

	// member variables
	private int obHttpResponseCode;
    private String obHttpContent;
	private LXRequestConstants.REQUEST_TYPE obRequestType;
	private long obCreationTime;
	private String obResponseContent;
    private int obRetryCount;

    /**
     * Joins the entries as key=value pairs separated by "&", in the map's iteration order, with
     * keys and values appended as they are. For example, a map holding a=1 and b=2 gives "a=1&b=2"
     * or "b=2&a=1". An empty map gives an empty string.
     */
    private String getQueryFromMap(HashMap<String, String> map) {

        StringBuilder builder = new StringBuilder();
        int i = 0;
        for (Map.Entry<String, String> entry : map.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            if(i > 0) builder.append("&");
            builder.append(key).append("=").append(value);
            i++;
        }

        return builder.toString();
    }
	
	public long getCreationTime() {
		return obCreationTime;
	}

	public String getHttpContent() {
		return obHttpContent;
	}

	public int getHttpResponseCode() {
		return obHttpResponseCode;
	}

	public LXRequestConstants.REQUEST_TYPE getRequestType() {
		return obRequestType;
	}

	public String getResponseContent() {
		return obResponseContent;
	}

    public int getRetryCount() {
        return obRetryCount;
    }

    /**
     * For DELETE the content is formatted into the URL; it is kept, so a retry builds the same URL.
     */
    public String getUrl() {
        
        // Starts from the type's base URL. A null content leaves that URL unchanged.
        String lcUrl = obRequestType.getUrl();
        // For GET, the content is appended as a query string. DEALERS_FIND_DEALER is a special
        // case: content "12345" becomes "?postal=12345". Every other GET type gets "?" followed by
        // the content.
        if (obRequestType.getHttpMethodType() == LXRequestConstants.HTTP_METHOD_TYPE.GET && obHttpContent != null) {
            if (obRequestType == LXRequestConstants.REQUEST_TYPE.DEALERS_FIND_DEALER) {
                lcUrl += "?postal=" + obHttpContent;
            } else {
                lcUrl += "?" + obHttpContent;
            }
        }
        if (obRequestType.getHttpMethodType() == LXRequestConstants.HTTP_METHOD_TYPE.DELETE && obHttpContent != null) {
            // Substitutes the content into the format placeholders of the type's URL template.
            lcUrl = String.format(lcUrl, obHttpContent);
        }
        
        return lcUrl;
    }
	
	public void setCreationTime(long creationTime) {
		obCreationTime = creationTime;
	}

	public void setHttpContent(String content) {
		obHttpContent = content;
	}

    public void setHttpContent(HashMap<String, String> params) {
        this.obHttpContent = getQueryFromMap(params);
    }

	public void setHttpResponseCode(int responseCode) {
		obHttpResponseCode = responseCode;
	}

	public void setRequestType(LXRequestConstants.REQUEST_TYPE requestType) {
		obRequestType = requestType;
	}

	public void setResponseContent(String responseContent) {
		obResponseContent = responseContent;
	}

	public void setRetryCount(int retryCount) {
		// Negative counts are clamped to 0, so shouldRetryRequest never sees a negative value.
		obRetryCount = retryCount >= 0 ? retryCount : 0;
	}

	public boolean shouldRetryRequest() {
	    
	    //Define the retry count based on the request type
	    int lcRetryCount = 1;
	    // The limit is 5 for the authentication and account types, 3 for logout and 1 for
	    // everything else.
	    switch (obRequestType) {
        case AUTHENTICATE:
        case USER_CREATE:
        case USER_FORGOT_PASSWORD:
        case USER_LOGIN:
            lcRetryCount = 5;
            break;
        case USER_LOGOUT:
            lcRetryCount = 3;
            break;
        default:
            lcRetryCount = 1;
        }

        // A retry is allowed while the count is at or below the limit. For USER_LOGIN, a count of
        // 5 still retries and 6 does not. For a default type, counts 0 and 1 retry and 2 does not.
        return obRetryCount > lcRetryCount ? false : true;
	}
	
	public boolean success() {
	    // Only OK and OK_NO_RESPONSE count as success, so PARTIAL_CONTENT or any other code
	    // returns false.
	    return (obHttpResponseCode == LXRequestConstants.HTTP_STATUS_CODES.OK.httpStatusCode() || 
                obHttpResponseCode == LXRequestConstants.HTTP_STATUS_CODES.OK_NO_RESPONSE.httpStatusCode());
	}
}
