/*
 * Builds and decodes strings exchanged with the server. createResponse picks the LXResponse
 * subclass for an event type, and buildQueryString joins parameters into a query string. The
 * extract methods pull an error message, error code, auth token or timestamp out of response
 * bodies. All members are static, and the only shared state is one Gson instance, so calls need no
 * particular order. The three Gson-based extractors catch any exception, log it through AppLog and
 * return a default ("", -1 or null) instead of throwing.
 */
package com.cynebex.ic3.mobile.framework.connection;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.brinoren.AppLog;
import com.cynebex.ic3.mobile.framework.common.LXEventType;
import com.cynebex.ic3.mobile.framework.common.LXRequestInfo;
import com.cynebex.ic3.mobile.framework.common.LXResponse;
import com.cynebex.ic3.mobile.framework.constants.LXBuildConstants;
import com.cynebex.ic3.mobile.framework.constants.LXRequestConstants;

import java.util.HashMap;
import java.util.Map;

public class QueryStringBuilder {
	
	/**
	 * Single parser reused by extractErrorMessage, extractAuthToken and extractErrorCode; none of
	 * them reconfigures it.
	 */
	private static Gson gson = new Gson();
	
	private final static String TAG = QueryStringBuilder.class.getSimpleName(); 

	/**
	 * Method that returns the appropriate response object based on the LXEventType
	 */
	public static LXResponse createResponse(LXEventType lxEventType){

		// A null event type still produces a plain LXResponse, so callers never receive null from
		// this method.
		LXResponse lxResponse = null;

		if(lxEventType == null) {
			lxResponse = new LXResponse(null);
		}
		else {
			// Event types are grouped by area, and each group gets its own LXResponse subclass.
			// DEVICE_AUTH_EVENT, REQUEST and any type not listed here all get the base LXResponse,
			// so a newly added event type needs a case here to get a subclass.
			switch(lxEventType){
				case DEVICE_AUTH_EVENT:
					lxResponse =  new LXResponse(lxEventType);
					break;

				case USER_LOGIN_EVENT:
				case USER_CREATE_EVENT:
				case USER_DELETE_EVENT:
				case USER_EDIT_EVENT:
				case USER_EDIT_USERNAME_EVENT:
				case USER_PASSWORD_CHANGE_EVENT:
				case USER_FORGOT_PASSWORD_EVENT:
				case USER_EMAIL_SUBSCRIPTION_EVENT:
				case USER_LOGOUT_EVENT:
					lxResponse =  new LXResponse.LXAccountEvent(lxEventType);
					break;

				case HOMES_GET:
				case HOME_CREATE_EVENT:
				case HOME_EDIT_EVENT:
				case HOME_REMOVE_EVENT:
				case HOME_ADD_NEW_EVENT:
				case HOME_ADD_EXISTING_EVENT:
				case HOME_ADD_THERMOSTAT_EVENT:
				case HOME_GET_WEATHER_EVENT:
				case DEALERS_SET_REMOTE_CONTROL_EVENT:
				case DEALERS_SET_ALERTS_AND_REMINDERS_EVENT:
				case DEALERS_SET_REMOTE_VIEW_EVENT:
					lxResponse =  new LXResponse.LXHomeEvent(lxEventType);
					break;

				case SYSTEM_SET_NAME_EVENT:
				case SYSTEM_ENABLE_SMARTAWAY_EVENT:
				case SYSTEM_RESET_SMARTAWAY_EVENT:
				case SYSTEM_SET_SMARTAWAY_RADIUS_EVENT:
				case SYSTEM_SET_AWAYPOINTS_EVENT:
				case SYSTEM_SET_FEELSLIKE_EVENT:
				case SYSTEM_SET_FANCIRCULATETIME_EVENT:
				case SYSTEM_SET_PERFECTTEMP_EVENT:
				case SYSTEM_SET_WIDERSETPOINTEVENT:
				case SYSTEM_SET_SAFETYPROTECTION_EVENT:
				case SYSTEM_SET_SAFETYPROTECTIONSP_EVENT:
				case SYSTEM_SET_HUMIDITYCONTROL_EVENT:
				case SYSTEM_SET_HUMIDITYMODE_EVENT:
				case SYSTEM_SET_HUMIDITYSP_EVENT:
				case SYSTEM_SET_DEHUMIDITYMODE_EVENT:
				case SYSTEM_SET_DEHUMIDITYSP_EVENT:
				case SYSTEM_ADD_SCHEDULE_EVENT:
				case SYSTEM_UNREGISTER_EVENT:
				case SYSTEM_EXIT_COMMISSIONING:
				case SYSTEM_ENTER_COMMISSIONING:
				case SYSTEM_PARAMETER_PUBLISH_CONFIRMATION_EVENT:
				case SYSTEM_SET_LANGUAGE:
				case SYSTEM_SET_TIMEZONE:
				case SYSTEM_SET_DST:
				case SYSTEM_SET_DATE_TIME:
					lxResponse =  new LXResponse.LXSystemEvent(lxEventType);
					break;

				case ZONES_SET_ZONENAME_EVENT:
				case ZONES_SET_SYSMODE_EVENT:
				case ZONES_SET_FANMODE_EVENT:
				case ZONES_SET_AWAYMODE_EVENT:
				case ZONES_SET_HEATCOOLSP_EVENT:
				case ZONES_ADD_SCHEDULE_EVENT:
				case ZONES_CANCEL_COASTPERFTEMP_EVENT:
				case ZONES_CANCEL_HOLD_SCHEDULE_EVENT:
					lxResponse =  new LXResponse.LXZoneEvent(lxEventType);
					break;

				case SCHEDULES_SET_NAME_EVENT:
				case SCHEDULES_SET_DAYS_EVENT:
				case SCHEDULES_SET_MODE_EVENT:
				case SCHEDULES_ADD_PERIOD_EVENT:
				case SCHEDULES_DELETE_PERIOD_EVENT:
					lxResponse =  new LXResponse.LXScheduleEvent(lxEventType);
					break;

				case NOTIF_CLEAR_ALL_ALERTS:
				case NOTIF_CLEAR_ALERT:
				case NOTIF_CLEAR_REMINDER:
				case NOTIF_REMIND_LATER:
					lxResponse =  new LXResponse.LXNotificationEvent(lxEventType);
					break;

				case RESET_RECONFIGURE_SYSTEM_EVENT:
				case RESET_FACTORY_RESET_LCC_EVENT:
				case RESET_RESTART_LCC_EVENT:
				case RESET_RESET_PARAMETERS_EVENT:
				case RESET_PUBLISH_SYSTEMCONFIGURED_EVENT:
					lxResponse =  new LXResponse.LXResetEvent(lxEventType);
					break;

				case EQUIPMENT_SET_PARAMETER_EVENT:
				case EQUIPMENT_SET_DEVICE_PARAMETER_EVENT:
				case EQUIPMENT_SET_GROUP_ID_EVENT:
				case TEST_SET_TEST_CONTROL_EVENT:
				case TEST_SET_ZONE_TEST_CONTROL_EVENT:
				case DIAGNOSTICS_SET_DIAGNOSTICS_CONTROL_EVENT:
					lxResponse =  new LXResponse.LXEquipmentEvent(lxEventType);
					break;

				case REQUEST:
					lxResponse =  new LXResponse(lxEventType);
					break;
				case RETRIEVE_SYSTEM:
				case RETRIEVE_SCHEDULES:
				case RETRIEVE_ZONE:
				case RETRIEVE_DEALERS:
				case RETRIEVE_CONNECTED:
				case RETRIEVE_DISCONNECTED:
				case RETRIEVE_CONFIG:
				case RETRIEVE_STATUS:
				case RETRIEVE_PERIOD:
				case RETRIEVE_SCHEDULE:
				case RETRIEVE_INTERFACES:
				case RETRIEVE_RGW:
				case RETRIEVE_USERS:
				case RETRIEVE_SERVERASSIGNED:
				case RETRIEVE_ZONES_CONFIG:
				case RETRIEVE_ZONES_STATUS:
				case RETRIEVE_ZONES_SCHEDULE:
				case RETRIEVE_ZONES_CONFIG_SCHEDULE_AWAY:
				case RETRIEVE_EQUIPMENTS:
				case RETRIEVE_RSBUS_EQUIPMENTS:
				case RETRIEVE_RSBUS_EQUIPMENT:
				case RETRIEVE_RSBUS_FEATURES:
				case RETRIEVE_RSBUS_PARAMETERS:
				case RETRIEVE_RSBUS_DIAGNOSTICS:
				case RETRIEVE_EQUIPMENT:
				case RETRIEVE_FEATURES:
				case RETRIEVE_PARAMETERS:
				case RETRIEVE_DEVICES:
				case RETRIEVE_DEVICE:
				case RETRIEVE_TEST:
				case RETRIEVE_TIME:
				case RETRIEVE_CLOCK:
				case RETRIEVE_SYSTEM_CONTROL:
				case RETRIEVE_PARAMETER_UPDATE:
				case RETRIEVE_ALERTS:
				case RETRIEVE_ACTIVE_ALERTS:
				case RETRIEVE_CLEARED_ALERTS:
				case RETRIEVE_REMINDER_SENSORS:
				case RETRIEVE_REMINDERS:
				case RETRIEVE_ZONE_TESTS:
				case RETRIEVE_HOMES:
				case RETRIEVE_WEATHER:
				case RETRIEVE_PUBLISHER_PRESENCE:
				case RETRIEVE_FW_MANAGER:	
				case RETRIEVE_FW_DEV_IMAGES:
				case RETRIEVE_OCCUPANCY:
				case RETRIEVE_SMART_AWAY:
				case RETRIEVE_PARTICIPANTS:
				case RETRIEVE_RESET_LCC:
				case RETRIEVE_LOGS:
				case RETRIEVE_INVALID_NODE:
				case RETRIEVE_SIBLINGS:
				case RETRIEVE_NMLCCWIFI:
				case RETRIEVE_CENTERBUTTON:
				case RETRIEVE_COMMAND:
				case RETRIEVE_BASE:
				case RETRIEVE_ID:
				case RETRIEVE_TSTAT:
				case RETRIEVE_ALGORITHM:
					lxResponse =  new LXResponse.LXRetrieveEvent(lxEventType);
					break;
				default:
					lxResponse = new LXResponse(lxEventType);
					break;
			}

		}
		// The type is set again after every branch, including the null case, so the response
		// carries the passed-in type whichever constructor ran.
		lxResponse.setType(lxEventType);
		return lxResponse;
	}
	
	/**
	 * Method that returns the raw content of a timed-out request, otherwise the error message
	 * extracted from the response content
	 */
	public static String extractContent(LXRequestInfo response) {
		String content;
		// The body is returned unchanged only for a timeout status with a non-null body. Every
		// other status, and a timeout with no body, goes through extractErrorMessage, which yields
		// "" for a null body.
		if (response.getHttpResponseCode() == LXRequestConstants.HTTP_STATUS_CODES.TIMEOUT.httpStatusCode()
				&& response.getResponseContent() != null) {
			content = response.getResponseContent();
		} else {
			content = extractErrorMessage(response.getResponseContent());
		}
		return content;
	}
	
	public static String extractErrorMessage(String content) {
		// Stays "" for null, empty or unparsable input, and for a body without a message.
		String errorMessage = "";
		if (content != null && !content.isEmpty()) {
			try {
			JsonObject jsonError = gson.fromJson(content, JsonObject.class);
			if (jsonError != null) {
				// When an errors array is present, its first element replaces the outer object, so
				// {"errors":[{"message":"Bad"}]} yields "Bad" and later elements are ignored. An
				// empty array or a non-array errors value throws, and the catch below leaves "".
				if (jsonError.has("errors")) {
					JsonArray errorsJson = jsonError.get("errors").getAsJsonArray();
					if (errorsJson != null) {
						jsonError = errorsJson.get(0).getAsJsonObject();
					}
				}
				// Without an errors wrapper the message is read from the top level, so
				// {"message":"Bad"} also yields "Bad".
				if (jsonError != null && jsonError.has("message")) {
					JsonElement message = jsonError.get("message");
					errorMessage = message.getAsString();
				}
			}
			} catch (Exception ex) {
				AppLog.e(TAG, "Error extracting error message " + ex);
			}
		}
		return errorMessage;
	}
	
	/**
	 * Method that extracts the encoded token of the given security entry from the server assigned JSON
	 */
	public static String extractAuthToken(String serverAssigned, String securityToken) {
		String authToken;
		try {
			// Null or non-object input makes this step or the next one throw, and the catch turns
			// that into a null token.
			JsonObject jsonServerAssigned  = gson.fromJson(serverAssigned, JsonObject.class);

			// If the new login is used, extract the root.
			if (LXBuildConstants.doesUseNewLogin() && jsonServerAssigned.has("ServerAssignedRoot")) {
				jsonServerAssigned = jsonServerAssigned.getAsJsonObject("ServerAssignedRoot");
			}

			// With securityToken "a", {"serverAssigned":{"security":{"a":{"encoded":"xyz"}}}}
			// yields "xyz". If any level is missing, getAsJsonObject returns null, the next call
			// throws, and the method returns null.
			authToken = jsonServerAssigned.getAsJsonObject("serverAssigned")
					.getAsJsonObject("security")
					.getAsJsonObject(securityToken).get("encoded").getAsString();
		} catch (Exception exception) {
			AppLog.e("", "Could not extract auth token - " + exception.getMessage());
			authToken = null;
		}
		return authToken;
	}
	
	/**
	 * Method that transforms an HashMap<String, String> to a query string. For example the
	 * following array: HashMap<String, String> example = {key1=value1, key2=value2, key3=value3}
	 * will be transformed to the following String:  "key1=value1&key2=value2&key3=value3" 
	 */
	public static String buildQueryString(HashMap<String, String> params){
		
		StringBuilder queryString = new StringBuilder();
		
		// The counter only decides whether to put "&" before an entry, so every entry but the
		// first gets one and an empty map gives "".
		int counter = 0;
		// Iteration follows HashMap order, which is not guaranteed to match insertion order, so
		// parameter order in the result can vary.
		for(Map.Entry<String, String> entry : params.entrySet()){
			
			String key = entry.getKey();
			String value = entry.getValue();
			
			if(counter > 0){
				queryString.append("&");
			}
			
			// Keys and values are appended verbatim; a null value is written as the text "null" by
			// StringBuilder.
			queryString.append(key);
			queryString.append("=");
			queryString.append(value);
			
			counter++;
		}
		
		return queryString.toString();
	}

	public static int extractErrorCode(String jsonError){
		// Returned when no code is found or when parsing fails, including for null input.
		int errorCode = -1;

		try{
			
			JsonObject jObject = gson.fromJson(jsonError, JsonObject.class);
			
			// When there are more errors in the response, the following structure is present:
			//    errors : [ {
			//      reason : ...,
			//      code : ...,
			//      message : ...,
			//      domain : ...
			//    }]
			//   Here we check if the current response has errors
			if(jObject.has("errors") && jObject.get("errors").isJsonArray()){
				// If so, we access the first error
				jObject = jObject.get("errors").getAsJsonArray().get(0).getAsJsonObject();
			}
			
			// If we have the code, we extract the code as an integer
			if(jObject.has("code")) {
				// getAsInt also accepts a numeric string such as "401"; a non-numeric value
				// throws, the catch logs it, and -1 is kept.
				errorCode = jObject.get("code").getAsInt();
			}
			
			
		}catch(Exception ex){
			AppLog.e(TAG, "Error extracting error code " + ex);
		}
		
		return errorCode;
	}

	public static boolean isSpecialRequest(LXEventType lxEventType) {
		// Only the five event types listed below return true; null and every other type return
		// false.
		boolean isSpecial = false;
		
		if(lxEventType != null) {
			switch (lxEventType) {
				case HOMES_GET:
				case HOME_ADD_THERMOSTAT_EVENT:
				case RETRIEVE_USERS:
				case RETRIEVE_WEATHER:
				case RETRIEVE_PUBLISHER_PRESENCE:
					isSpecial = true;
					break;
				default:
					break;
			}
		}
		
		return isSpecial;
	}
	
	/**
	 * Pulls the value of the timestamp field out of the received JSON, 0 if none can be parsed
	 */
	public static Long extractTimestamp(String jsonReceived) {
		
		// Defaults to 0; the input must be non-null because indexOf is called on it directly.
		Long timestamp = new Long(0);
		// Plain text search rather than JSON parsing: it finds the first occurrence of "timestamp"
		// anywhere in the body, even inside another key or value.
		int index = jsonReceived.indexOf("timestamp");
		
		if( index != -1) {
			
			String jsonTimestamp = jsonReceived.substring(index);
			
			index = jsonTimestamp.indexOf(":");
			// We need the comma to find the position of the ending of the timestamp
			int indexComma = jsonTimestamp.indexOf(",");
			
			// If the two indexes are valid
			if(index != -1 && indexComma != -1 ) {
				
				// The timestamp starts 2 characters after the colon, skipping also the blank space after the ":"
				int begin = index + 2;
				// The timestamp ends 1 character before the comma
				int end = indexComma - 1;	
				
				// Do not perform the following operations if there is no timestamp
				if(begin < jsonTimestamp.length() && end < jsonTimestamp.length()) {
					
					String stringTimestamp = jsonTimestamp.substring(begin, end);
					
					try {
						// A value that is not a plain long leaves the result at 0, and the
						// extracted text is logged.
						timestamp = Long.parseLong(stringTimestamp);
					} catch(Exception ex) {
						AppLog.e(TAG, "Error in parsing the Smart Away timestamp: " + stringTimestamp);
					}
				}			
			}
		}
		
		// Logs the whole received body at debug level on every call, whatever the result.
		AppLog.d(TAG, "For the http content: " + jsonReceived + ", the timestamp was: " + timestamp);
		
		return timestamp;
	}
}
