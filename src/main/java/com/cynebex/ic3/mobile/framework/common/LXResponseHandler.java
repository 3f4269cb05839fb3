package com.cynebex.ic3.mobile.framework.common;

import com.squareup.okhttp.Response;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.brinoren.AppLog;
import com.cynebex.ic3.mobile.framework.connection.QueryStringBuilder;
import com.cynebex.ic3.mobile.framework.constants.LXRequestConstants;
import com.cynebex.ic3.mobile.framework.model.LXModelManager;

import org.greenrobot.eventbus.EventBus;

public class LXResponseHandler {
    private static final String TAG = LXResponseHandler.class.getSimpleName();

    /**
     * A single Gson instance is shared by every handler and reused for each response.
     */
    private static Gson sGson = new Gson(); // To reuse, as it is an expensive operation to create a new Gson object
    
    /**
     * Posts a SUCCESS event whose message is the raw body text, unparsed. The event subclass comes
     * from the request's event type.
     */
    private void handleResponseWithoutLxRoot(final LXRequestInfo info, String message) {
        final LXResponse response = QueryStringBuilder.createResponse(info.getRequestType().getEventType());
        response.setMessage(message);
        response.setStatus(LXResponse.Status.SUCCESS);
        EventBus.getDefault().post(response);
    }

	/**
	 * Logs the error text and posts a FAIL event carrying the given error. The error must not be
	 * null, because its message is read for the log.
	 */
	public void onFailure(LXEventType event, LXRequestError error) {
		LXResponse response = QueryStringBuilder.createResponse(event);
        response.setStatus(LXResponse.Status.FAIL);
		response.setError(error);

        AppLog.error(TAG, error.getMessage());
        EventBus.getDefault().post(response);
	}

	/**
	 * This method parses the body of the response and notifies to the
	 * UI via an EventBus event based on the type of response
     *
	 * @param response The http response message
	 * @param body The response body message
     * @param info The information of the request this response belongs to
	 */
	public void onResponse(Response response, String body, LXRequestInfo info) {
		// Whatever goes wrong in this method, including a null body, a body Gson cannot parse or
		// an exception from the parsers, ends in onFailure through the outer catch, except a
		// failure to parse the readyHomes of a login, which is only logged. No exception
		// reaches the caller.
		LXRequestConstants.REQUEST_TYPE type = info.getRequestType();
        AppLog.info(TAG, "onResponse " + response.code() + " " + response.message() + " for request of type " + type);

		try {
			if (response.isSuccessful()) {
				// Only a body that starts with "{" and ends with "}" is parsed. Any other body,
				// such as an empty string or plain text, is posted as a SUCCESS message without
				// parsing.
				if (body.startsWith("{") && body.endsWith("}")) { // Make sure the JSON is correctly formatted
					JsonObject json = sGson.fromJson(body, JsonObject.class);

                    // If the request is a DEALERS_FIND_DEALER then pass the data to parsing method
					if (info.getRequestType() == LXRequestConstants.REQUEST_TYPE.DEALERS_FIND_DEALER) {
                        AppLog.debug(TAG , "JSON received for REQUEST_TYPE.DEALERS_FIND_DEALER with info " + json);
						LXModelManager.getInstance().parseDealersResponse(json);
					} else if ((info.getRequestType() == LXRequestConstants.REQUEST_TYPE.RETRIEVE) || (info.getRequestType() == LXRequestConstants.REQUEST_TYPE.RETRIEVE_DIRECT)) {
                        // if this is a RETRIEVE request then send to parseRetrieveResponse
                        try {
                            // The localhost comparison only changes the log text. Each logging
                            // block has its own catch, so a logging error never turns a parsed
                            // response into a failure.
                            if (response.request().httpUrl().toString().equals("http://localhost/")) {
                                AppLog.debug(TAG, "JSON received from the MOCK request, with type: " + type + ", and code: " + response.code() + " " + response.message() + " ... " + json);
                            }
                            else {
                                AppLog.debug(TAG , "JSON received from the actual request, with type: " + type + ", and code: " + response.code() + " " + response.message() + " ... " + json);
                            }
                        } catch (Exception e) {
                            AppLog.error(TAG, "Exception in logging in onResponse: " + e);
                        }
						LXModelManager.getInstance().parseRetrieveResponse(json);
                    } else {
                        // Check if the REQUEST_TYPE is one that requires an LXRoot or not. If it requires an LxRoot then send to parseResponseWithLxRoot
                        if (QueryStringBuilder.isSpecialRequest(type.getEventType())) {
                            try {
                                if (response.request().httpUrl().toString().equals("http://localhost/")) {
                                    AppLog.debug(TAG, "JSON received from the MOCK request for 'parseResponseWithLxRoot', with type: " + type + ", and code: " + response.code() + " " + response.message() + " ... " + json);
                                }
                                else {
                                    AppLog.debug(TAG, "JSON received from the actual request for 'parseResponseWithLxRoot', with type: " + type + ", and code: " + response.code() + " " + response.message() + " ... " + json);
                                }
                            } catch (Exception e) {
                                AppLog.error(TAG, "Exception in logging in onResponse: " + e);
                            }

							LXModelManager.getInstance().parseResponseWithLxRoot(json, type);

                        } else {
                            // If it doesn't require an LxRoot then call handleResponseWithoutLxRoot method
                            try {
                                if (response.request().httpUrl().toString().equals("http://localhost/")) {
                                    AppLog.debug(TAG, "JSON received from the MOCK request for 'handleResponseWithoutLxRoot', with type: " + type + ", and code: " + response.code() + " " + response.message() + " ... " + json);
                                }
                                else {
                                    AppLog.debug(TAG, "JSON received from the actual request for 'handleResponseWithoutLxRoot', with type: " + type + ", and code: " + response.code() + " " + response.message() + " ... " + json);
                                }
                            } catch (Exception e) {
                                AppLog.error(TAG, "Exception in logging in onResponse: " + e);
                            }
                            // The success event for the login is posted first, so subscribers see
                            // it before the embedded readyHomes object is parsed as a
                            // USER_HOMES_GET response.
                            handleResponseWithoutLxRoot(info, body);
						if(type == LXRequestConstants.REQUEST_TYPE.USER_LOGIN) {
							if (json != null && json.has("readyHomes")) {
							    AppLog.debug(TAG , "Special case for readyHomes");
								// If readyHomes cannot be parsed, the error is logged and the
								// success event already sent stands.
								try {
									LXModelManager.getInstance().parseResponseWithLxRoot(json.getAsJsonObject("readyHomes"), LXRequestConstants.REQUEST_TYPE.USER_HOMES_GET);
								} catch (Exception e) {
									AppLog.error(TAG, "Exception parsing readyHomes in onResponse: " + e);
								}
							}
						}
						}
					}
				} else {
					handleResponseWithoutLxRoot(info, body);
				}
			} else {
				// Response failure
				onFailure(info.getRequestType().getEventType(), new LXRequestError(QueryStringBuilder.extractContent(info), info.getHttpResponseCode()));
			}
		} catch (Exception e) {
			onFailure(info.getRequestType().getEventType(), new LXRequestError(e));
		}
	}
}
