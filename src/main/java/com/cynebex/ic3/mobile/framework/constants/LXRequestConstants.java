/*
 * Each request type carries a fixed url, HTTP method and reply event type, set once when its
 * constant is created and read back through getters. Many types share the same url and method, so
 * only the event type tells their replies apart. Only getUrl and getURLBuilder compute anything:
 * both read the current build's server url from LXBuildConstants on each call rather than storing
 * it in a constant. Urls with a "%s" placeholder are returned unfilled, so the caller must format
 * them with the id or path before sending.
 */
package com.cynebex.ic3.mobile.framework.constants;

import com.cynebex.ic3.mobile.framework.common.LXEventType;
import com.squareup.okhttp.HttpUrl;

/**
 * Request types with their url, HTTP method and the event type their replies are posted as, plus
 * the HTTP status and server error codes the request managers test for.
 *
 * Urls are relative to the server base (LXRequestHandler resolves them against
 * "https://<host>/"), except DEALERS_FIND_DEALER, whose url is complete, and the DirectConnect
 * types, which LXRequestHandlerDirectConnect resolves against "http://<ip>:<port>/".
 *
 * <pre>
 * Messages/Publish            POST    every publish type (the PUBLISH url marks a publish)
 * Messages/Retrieve           GET     RETRIEVE, query ?Direction=..&amp;MessageCount=..&amp;..
 * Messages/RequestData        POST    REQUEST_DATA, REQUEST_WEATHER, REQUEST_PUBLISHER_PRESENCE
 * signalr                     -       SIGNAL_R (push connection, see getURLBuilder)
 * v1/mobile/authenticate      POST    AUTHENTICATE (Base64 certificate body)
 * v1/users/login              POST    USER_LOGIN ({"email","password"})
 * v1/users/logout             POST    USER_LOGOUT
 * v1/users                    POST    USER_CREATE
 * v1/users                    GET     USER_GET
 * v1/users                    DELETE  USER_DELETE (the logged-in user)
 * v1/users/edit               POST    USER_EDIT
 * v1/users/edit/username      POST    USER_EDIT_USERNAME
 * v1/users/password/change    POST    USER_CHANGE_PASSWORD
 * v1/users/password/forgot    POST    USER_FORGOT_PASSWORD
 * v1/homes                    GET     USER_HOMES_GET
 * v1/homes                    POST    USER_HOME_CREATE
 * v1/homes/edit               POST    USER_HOME_EDIT
 * v1/homes/%s                 DELETE  USER_HOME_REMOVE (%s = home id)
 * v1/homes/thermostat         GET     USER_HOME_ADD_TSTAT, query ?hvacsystempin=..
 * v1/homes/existing           POST    USER_HOME_ADD_EXISTING
 * v1/homes/dealer             POST    DEALERS_SET_REMOTE_VIEW, _REMOTE_CONTROL, _ALERTS_AND_REMINDERS
 * v1/systems/%s               DELETE  SYSTEM_UNREGISTER (%s = system id)
 * &lt;base&gt;/v1/dealers/search   GET     DEALERS_FIND_DEALER, query ?postal=.. (base: the dealer
 *                                     url of a QA automation build, else the server base)
 * Messages/%s/Connect         POST    CONNECT (DirectConnect, %s = sender id)
 * Messages/%s/Disconnect      POST    DISCONNECT (DirectConnect, %s = sender id)
 * Messages/%s/Retrieve        GET     RETRIEVE_DIRECT (DirectConnect, %s = sender id)
 * %s                          GET     FILE_READ (DirectConnect, %s = file path)
 * </pre>
 */
public class LXRequestConstants {

    /**
     * Shared by every publish type, so changing this string moves all of them at once; comparing a
     * type's url against it is what marks a request as a publish.
     */
    private static final String PUBLISH_URL = "Messages/Publish";
    /**
     * Shared by REQUEST_DATA, REQUEST_WEATHER and REQUEST_PUBLISHER_PRESENCE, which send the same
     * POST and differ only in the event type their replies are posted as.
     */
    private static final String REQUEST_DATA_URL = "Messages/RequestData";
    /**
     * The three dealer permission types send the same POST to this url; only their event types
     * separate the replies.
     */
    private static final String HOMES_DEALER_URL = "v1/homes/dealer";

    /**
     * Every request type uses one of these three methods.
     */
    public enum HTTP_METHOD_TYPE {
        GET, POST, DELETE
    }

    /**
     * Each constant maps a name to its numeric status, so request managers compare a response
     * status with httpStatusCode() rather than with the constant itself.
     */
    public enum HTTP_STATUS_CODES {
        OK(200),
        OK_NO_RESPONSE(204),
        PARTIAL_CONTENT(206),
        BAD_REQUEST(400),
        UNAUTHORIZED(401),
        NOT_FOUND(404),
        TIMEOUT(408);

        /**
         * Fixed per constant by the constructor and never changed.
         */
        private final int obCode;

        HTTP_STATUS_CODES(int code) {
            obCode = code;
        }

        /**
         * For example, UNAUTHORIZED.httpStatusCode() returns 401 and
         * OK_NO_RESPONSE.httpStatusCode() returns 204.
         */
        public int httpStatusCode() {
            return obCode;
        }
    }

    /**
     * Values of the "code" field in a server error body ({"code":..,"message":..}, or the first
     * entry of "errors").
     */
    public enum REQUEST_ERROR_CODES {
        /**
         * Compared with the "code" read from an error body, for example a reply whose code is 1001
         * matches this constant.
         */
        ERROR_CODE_WRONG_CREDENTIALS(1001),
        /**
         * Code 1002.
         */
        INVALID_USER(1002);

        private final int obCode;

        REQUEST_ERROR_CODES(int code) {
            obCode = code;
        }

        /**
         * Returns the int so it can be compared directly with the parsed "code" field.
         */
        public int requestErrorCode() {
            return obCode;
        }
    }

    /**
     * Each constant is built from a url, a method and an event type. The order of the arguments
     * matters, since all three are passed positionally to the constructor.
     */
    public enum REQUEST_TYPE {
        // Messaging
        PUBLISH(PUBLISH_URL, HTTP_METHOD_TYPE.POST, LXEventType.REQUEST),
        /**
         * Sent as a GET, so its parameters travel in the query string rather than in a body.
         */
        RETRIEVE("Messages/Retrieve", HTTP_METHOD_TYPE.GET, LXEventType.REQUEST),
        REQUEST_DATA(REQUEST_DATA_URL, HTTP_METHOD_TYPE.POST, LXEventType.REQUEST),
        /**
         * Same url and method as REQUEST_DATA; replies are posted as RETRIEVE_WEATHER instead of
         * REQUEST.
         */
        REQUEST_WEATHER(REQUEST_DATA_URL, HTTP_METHOD_TYPE.POST, LXEventType.RETRIEVE_WEATHER),
        REQUEST_PUBLISHER_PRESENCE(REQUEST_DATA_URL, HTTP_METHOD_TYPE.POST, LXEventType.RETRIEVE_PUBLISHER_PRESENCE),
        /**
         * The relative path of the push connection; callers build its full url with getURLBuilder
         * rather than with getUrl.
         */
        SIGNAL_R("signalr", HTTP_METHOD_TYPE.GET, LXEventType.REQUEST),

        // DirectConnect
        CONNECT("Messages/%s/Connect", HTTP_METHOD_TYPE.POST, LXEventType.RETRIEVE_CONNECTED),
        /**
         * Like CONNECT, the "%s" is replaced by the sender id before the request is sent.
         */
        DISCONNECT("Messages/%s/Disconnect", HTTP_METHOD_TYPE.POST, LXEventType.RETRIEVE_DISCONNECTED),
        RETRIEVE_DIRECT("Messages/%s/Retrieve", HTTP_METHOD_TYPE.GET, LXEventType.REQUEST),
        /**
         * The whole url is the placeholder, so after formatting it is exactly the file path given.
         */
        FILE_READ("%s", HTTP_METHOD_TYPE.GET, LXEventType.REQUEST),

        // Account
        AUTHENTICATE("v1/mobile/authenticate", HTTP_METHOD_TYPE.POST, LXEventType.DEVICE_AUTH_EVENT),
        /**
         * Its body is the JSON built by LXApiLoginModel.
         */
        USER_LOGIN("v1/users/login", HTTP_METHOD_TYPE.POST, LXEventType.USER_LOGIN_EVENT),
        USER_LOGOUT("v1/users/logout", HTTP_METHOD_TYPE.POST, LXEventType.USER_LOGOUT_EVENT),
        USER_CREATE("v1/users", HTTP_METHOD_TYPE.POST, LXEventType.USER_CREATE_EVENT),
        USER_GET("v1/users", HTTP_METHOD_TYPE.GET, LXEventType.RETRIEVE_USERS),
        /**
         * Takes no id in the url, unlike USER_HOME_REMOVE and SYSTEM_UNREGISTER.
         */
        USER_DELETE("v1/users", HTTP_METHOD_TYPE.DELETE, LXEventType.USER_DELETE_EVENT),
        USER_EDIT("v1/users/edit", HTTP_METHOD_TYPE.POST, LXEventType.USER_EDIT_EVENT),
        USER_EDIT_USERNAME("v1/users/edit/username", HTTP_METHOD_TYPE.POST, LXEventType.USER_EDIT_USERNAME_EVENT),
        USER_CHANGE_PASSWORD("v1/users/password/change", HTTP_METHOD_TYPE.POST, LXEventType.USER_PASSWORD_CHANGE_EVENT),
        USER_FORGOT_PASSWORD("v1/users/password/forgot", HTTP_METHOD_TYPE.POST, LXEventType.USER_FORGOT_PASSWORD_EVENT),

        // Homes
        USER_HOMES_GET("v1/homes", HTTP_METHOD_TYPE.GET, LXEventType.HOMES_GET),
        USER_HOME_CREATE("v1/homes", HTTP_METHOD_TYPE.POST, LXEventType.HOME_CREATE_EVENT),
        USER_HOME_EDIT("v1/homes/edit", HTTP_METHOD_TYPE.POST, LXEventType.HOME_EDIT_EVENT),
        /**
         * getUrl returns "v1/homes/%s" as it stands, so the home id must be filled in before the
         * url is resolved.
         */
        USER_HOME_REMOVE("v1/homes/%s", HTTP_METHOD_TYPE.DELETE, LXEventType.HOME_REMOVE_EVENT),
        /**
         * A GET, so the pin is sent as a query parameter rather than in a body.
         */
        USER_HOME_ADD_TSTAT("v1/homes/thermostat", HTTP_METHOD_TYPE.GET, LXEventType.HOME_ADD_THERMOSTAT_EVENT),
        USER_HOME_ADD_EXISTING("v1/homes/existing", HTTP_METHOD_TYPE.POST, LXEventType.HOME_ADD_EXISTING_EVENT),

        // Dealers
        DEALERS_FIND_DEALER("v1/dealers/search", HTTP_METHOD_TYPE.GET, LXEventType.DEALERS_FIND_DEALERS_EVENT),
        /**
         * Unlike the other dealer types, this one is a publish and goes to the publish url.
         */
        DEALERS_SET_DEALER(PUBLISH_URL, HTTP_METHOD_TYPE.POST, LXEventType.DEALERS_SET_DEALER_EVENT),
        DEALERS_SET_REMOTE_VIEW(HOMES_DEALER_URL, HTTP_METHOD_TYPE.POST, LXEventType.DEALERS_SET_REMOTE_VIEW_EVENT),
        DEALERS_SET_REMOTE_CONTROL(HOMES_DEALER_URL, HTTP_METHOD_TYPE.POST, LXEventType.DEALERS_SET_REMOTE_CONTROL_EVENT),
        DEALERS_SET_ALERTS_AND_REMINDERS(HOMES_DEALER_URL, HTTP_METHOD_TYPE.POST, LXEventType.DEALERS_SET_ALERTS_AND_REMINDERS_EVENT),

        // Equipment and test
        EQUIPMENT_SET_PARAMETER(PUBLISH_URL, HTTP_METHOD_TYPE.POST, LXEventType.EQUIPMENT_SET_PARAMETER_EVENT),
        EQUIPMENT_SET_DEVICE_PARAMETER(PUBLISH_URL, HTTP_METHOD_TYPE.POST, LXEventType.EQUIPMENT_SET_DEVICE_PARAMETER_EVENT),
        TEST_SET_ZONE_TEST_CONTROL(PUBLISH_URL, HTTP_METHOD_TYPE.POST, LXEventType.TEST_SET_ZONE_TEST_CONTROL_EVENT),

        // Notifications
        NOTIFICATIONS_CLEAR_ALERT(PUBLISH_URL, HTTP_METHOD_TYPE.POST, LXEventType.NOTIF_CLEAR_ALERT),
        NOTIFICATIONS_CLEAR_REMINDER(PUBLISH_URL, HTTP_METHOD_TYPE.POST, LXEventType.NOTIF_CLEAR_REMINDER),
        NOTIFICATIONS_SNOOZE_REMINDER(PUBLISH_URL, HTTP_METHOD_TYPE.POST, LXEventType.NOTIF_REMIND_LATER),
        NOTIFICATIONS_SET_REMINDER_TIME(PUBLISH_URL, HTTP_METHOD_TYPE.POST, LXEventType.NOTIF_REMIND_SET_TIME),
        NOTIFICATIONS_SET_REMINDER_VIEWED(PUBLISH_URL, HTTP_METHOD_TYPE.POST, LXEventType.NOTIF_REMIND_SET_VIEWED),
        NOTIFICATIONS_SET_REMINDER_TYPE(PUBLISH_URL, HTTP_METHOD_TYPE.POST, LXEventType.NOTIF_REMIND_SET_TYPE),
        NOTIFICATIONS_SET_SENSOR_REMINDER_TYPE(PUBLISH_URL, HTTP_METHOD_TYPE.POST, LXEventType.NOTIF_REMIND_SENSOR_TYPE),

        // Periods
        PERIODS_SET_CSP_HSP(PUBLISH_URL, HTTP_METHOD_TYPE.POST, LXEventType.PERIODS_SET_CSP_HSP_EVENT),
        PERIODS_SET_SSP(PUBLISH_URL, HTTP_METHOD_TYPE.POST, LXEventType.PERIODS_SET_SSP_EVENT),
        PERIODS_SET_START_TIME(PUBLISH_URL, HTTP_METHOD_TYPE.POST, LXEventType.PERIODS_SET_START_TIME_EVENT),
        PERIODS_SET_FAN_MODE(PUBLISH_URL, HTTP_METHOD_TYPE.POST, LXEventType.PERIODS_SET_FAN_MODE_EVENT),
        PERIODS_ADD(PUBLISH_URL, HTTP_METHOD_TYPE.POST, LXEventType.PERIODS_ADD_EVENT),
        PERIODS_DELETE(PUBLISH_URL, HTTP_METHOD_TYPE.POST, LXEventType.PERIODS_DELETE_EVENT),

        // Schedules
        SCHEDULES_SET_MODE(PUBLISH_URL, HTTP_METHOD_TYPE.POST, LXEventType.SCHEDULES_SET_MODE_EVENT),
        SCHEDULES_SET_DAYS(PUBLISH_URL, HTTP_METHOD_TYPE.POST, LXEventType.SCHEDULES_SET_DAYS_EVENT),
        SCHEDULES_SET_NAME(PUBLISH_URL, HTTP_METHOD_TYPE.POST, LXEventType.SCHEDULES_SET_NAME_EVENT),

        // Zones
        ZONES_SET_AWAYMODE(PUBLISH_URL, HTTP_METHOD_TYPE.POST, LXEventType.ZONES_SET_AWAYMODE_EVENT),
        ZONES_SET_FANMODE(PUBLISH_URL, HTTP_METHOD_TYPE.POST, LXEventType.ZONES_SET_FANMODE_EVENT),
        ZONES_SET_HEATCOOLSP(PUBLISH_URL, HTTP_METHOD_TYPE.POST, LXEventType.ZONES_SET_HEATCOOLSP_EVENT),
        ZONES_SET_SYSMODE(PUBLISH_URL, HTTP_METHOD_TYPE.POST, LXEventType.ZONES_SET_SYSMODE_EVENT),
        ZONES_SET_ZONENAME(PUBLISH_URL, HTTP_METHOD_TYPE.POST, LXEventType.ZONES_SET_ZONENAME_EVENT),
        ZONES_SET_HOLD_SCHEDULE(PUBLISH_URL, HTTP_METHOD_TYPE.POST, LXEventType.ZONES_SET_HOLD_SCHEDULEEVENT),
        ZONES_CANCEL_HOLD_SCHEDULE(PUBLISH_URL, HTTP_METHOD_TYPE.POST, LXEventType.ZONES_CANCEL_HOLD_SCHEDULE_EVENT),
        ZONES_CANCEL_COASTPERFTEMP(PUBLISH_URL, HTTP_METHOD_TYPE.POST, LXEventType.ZONES_CANCEL_COASTPERFTEMP_EVENT),
        ZONES_SET_SELECTED_SCHEDULE(PUBLISH_URL, HTTP_METHOD_TYPE.POST, LXEventType.ZONES_SET_SELECTED_SCHEDULE_EVENT),

        // System
        SYSTEM_UNREGISTER("v1/systems/%s", HTTP_METHOD_TYPE.DELETE, LXEventType.SYSTEM_UNREGISTER_EVENT),
        SYSTEM_EXIT_COMMISSIONING(PUBLISH_URL, HTTP_METHOD_TYPE.POST, LXEventType.SYSTEM_EXIT_COMMISSIONING),
        SYSTEM_SMARTAWAY_BAND_CHANGE(PUBLISH_URL, HTTP_METHOD_TYPE.POST, LXEventType.SYSTEM_SMARTAWAY_BAND_CHANGE),
        SYSTEM_ENABLE_SMARTAWAY(PUBLISH_URL, HTTP_METHOD_TYPE.POST, LXEventType.SYSTEM_ENABLE_SMARTAWAY_EVENT),
        SYSTEM_CANCEL_SMARTAWAY(PUBLISH_URL, HTTP_METHOD_TYPE.POST, LXEventType.SYSTEM_CANCEL_SMARTAWAY_EVENT),
        SYSTEM_SET_SMARTAWAY_PARTICIPATE(PUBLISH_URL, HTTP_METHOD_TYPE.POST, LXEventType.SYSTEM_SET_SMARTAWAY_PARTICIPATE_EVENT),
        SYSTEM_SET_SMARTAWAY_RADIUS(PUBLISH_URL, HTTP_METHOD_TYPE.POST, LXEventType.SYSTEM_SET_SMARTAWAY_RADIUS_EVENT),
        SYSTEM_SET_AWAYPOINTS(PUBLISH_URL, HTTP_METHOD_TYPE.POST, LXEventType.SYSTEM_SET_AWAYPOINTS_EVENT),
        SYSTEM_SET_NAME(PUBLISH_URL, HTTP_METHOD_TYPE.POST, LXEventType.SYSTEM_SET_NAME_EVENT),
        SYSTEM_SET_CONFIG(PUBLISH_URL, HTTP_METHOD_TYPE.POST, LXEventType.SYSTEM_SET_CONFIG),
        SYSTEM_SET_TEMP_SCALE(PUBLISH_URL, HTTP_METHOD_TYPE.POST, LXEventType.SYSTEM_SET_TEMP_SCALE_EVENT),
        SYSTEM_SET_FANCIRCULATETIME(PUBLISH_URL, HTTP_METHOD_TYPE.POST, LXEventType.SYSTEM_SET_FANCIRCULATETIME_EVENT),
        SYSTEM_SET_ALLERGEN_DEFENDER(PUBLISH_URL, HTTP_METHOD_TYPE.POST, LXEventType.SYSTEM_SET_ALLERGEN_DEFENDER_EVENT),
        SYSTEM_SET_ZONING_ENABLED(PUBLISH_URL, HTTP_METHOD_TYPE.POST, LXEventType.SYSTEM_SET_ZONING_ENABLED),
        SYSTEM_SET_HUMIDITY_MODE(PUBLISH_URL, HTTP_METHOD_TYPE.POST, LXEventType.SYSTEM_SET_HUMIDITYCONTROL_EVENT),
        SYSTEM_SET_HUMIDIFICATION_MODE(PUBLISH_URL, HTTP_METHOD_TYPE.POST, LXEventType.SYSTEM_SET_HUMIDITYMODE_EVENT),
        SYSTEM_SET_HUMIDIFICATION_SP(PUBLISH_URL, HTTP_METHOD_TYPE.POST, LXEventType.SYSTEM_SET_HUMIDITYSP_EVENT),
        SYSTEM_SET_DEHUMIDIFICATION_MODE(PUBLISH_URL, HTTP_METHOD_TYPE.POST, LXEventType.SYSTEM_SET_DEHUMIDITYMODE_EVENT),
        SYSTEM_SET_DEHUMIDIFICATION_SP(PUBLISH_URL, HTTP_METHOD_TYPE.POST, LXEventType.SYSTEM_SET_DEHUMIDITYSP_EVENT),
        SYSTEM_SET_DEWPOINT(PUBLISH_URL, HTTP_METHOD_TYPE.POST, LXEventType.SYSTEM_SET_DEWPOINT),
        SYSTEM_SET_DEWPOINT_ENABLED(PUBLISH_URL, HTTP_METHOD_TYPE.POST, LXEventType.SYSTEM_SET_DEWPOINT_ENABLED),
        SYSTEM_SET_FEELSLIKE(PUBLISH_URL, HTTP_METHOD_TYPE.POST, LXEventType.SYSTEM_SET_FEELSLIKE_EVENT),
        SYSTEM_SET_PERFECT_TEMP(PUBLISH_URL, HTTP_METHOD_TYPE.POST, LXEventType.SYSTEM_SET_PERFECTTEMP_EVENT),
        SYSTEM_SET_PUMP_MODE(PUBLISH_URL, HTTP_METHOD_TYPE.POST, LXEventType.SYSTEM_SET_PUMPMODE_EVENT),
        SYSTEM_SET_SAFETY_PROTECTION(PUBLISH_URL, HTTP_METHOD_TYPE.POST, LXEventType.SYSTEM_SET_SAFETYPROTECTION_EVENT),
        SYSTEM_SET_SAFETY_PROTECTION_SP(PUBLISH_URL, HTTP_METHOD_TYPE.POST, LXEventType.SYSTEM_SET_SAFETYPROTECTIONSP_EVENT),
        SYSTEM_SET_AUXILIARY_HEAT(PUBLISH_URL, HTTP_METHOD_TYPE.POST, LXEventType.SYSTEM_SET_AUXILIARYHEAT_EVENT),
        SYSTEM_SET_AUXILIARY_HEAT_SP(PUBLISH_URL, HTTP_METHOD_TYPE.POST, LXEventType.SYSTEM_SET_AUXILIARYHEATSP_EVENT),
        SYSTEM_SET_SCREEN_LOCK(PUBLISH_URL, HTTP_METHOD_TYPE.POST, LXEventType.SYSTEM_SET_SCREEN_LOCK),
        SYSTEM_SET_WIDER_SP(PUBLISH_URL, HTTP_METHOD_TYPE.POST, LXEventType.SYSTEM_SET_WIDERSETPOINTEVENT),
        SYSTEM_SET_OUTDOOR_TEMP_SOURCE(PUBLISH_URL, HTTP_METHOD_TYPE.POST, LXEventType.SYSTEM_SET_OUTDOOR_TEMP_SOURCE_EVENT),
        SYSTEM_SET_OUTDOOR_WEATHER(PUBLISH_URL, HTTP_METHOD_TYPE.POST, LXEventType.SYSTEM_SET_OUTDOOR_WEATHER_EVENT),
        SYSTEM_SET_OUTDOOR_AIR_QUALITY(PUBLISH_URL, HTTP_METHOD_TYPE.POST, LXEventType.SYSTEM_SET_OUTDOOR_AIR_QUALITY_EVENT),
        SYSTEM_SET_OUTDOOR_INDOOR_HUMIDITY(PUBLISH_URL, HTTP_METHOD_TYPE.POST, LXEventType.SYSTEM_SET_INDOOR_HUMIDITY_EVENT),
        /**
         * Last constant; the semicolon ends the constant list, and the fields and methods below
         * follow it.
         */
        SYSTEM_SET_PURE_AIR(PUBLISH_URL, HTTP_METHOD_TYPE.POST, LXEventType.SYSTEM_SET_PURE_AIR_EVENT);

        /**
         * Relative for every type except the base-prefixed case handled in getUrl, and may hold a
         * "%s" placeholder.
         */
        private final String obUrl;
        private final HTTP_METHOD_TYPE obHttpMethodType;
        private final LXEventType obEventType;

        /**
         * Enum constructors run once per constant when the enum class loads, so these values stay
         * fixed for the life of the process.
         */
        REQUEST_TYPE(String url, HTTP_METHOD_TYPE httpMethodType, LXEventType eventType) {
            obUrl = url;
            obHttpMethodType = httpMethodType;
            obEventType = eventType;
        }

        /**
         * @return the url of this request type; complete for DEALERS_FIND_DEALER, relative
         * otherwise.
         */
        public String getUrl() {
            // An identity check on the constant; every other type falls through to return its
            // stored url unchanged.
            if (this == DEALERS_FIND_DEALER) {
                // The QA dealer url is used only when the build is a QA automation build and that
                // url is non-null; if either check fails, the current build's server url is used.
                // Both are read on each call.
                String base = LXBuildConstants.IS_QA_AUTO_BUILD && LXBuildConstants.QA_AUTO_DEALER_API_URL != null
                        ? LXBuildConstants.QA_AUTO_DEALER_API_URL
                        : LXBuildConstants.BUILD_TYPE.getUrlForCurrentBuild();
                // The base and the relative url are joined with a single "/", so a base such as
                // "<base>" gives "<base>/v1/dealers/search". A base that already ends in "/" would
                // produce a double slash.
                return base + "/" + obUrl;
            }
            // Returned as stored, placeholders included, for the handler to resolve against its
            // own base.
            return obUrl;
        }

        public HTTP_METHOD_TYPE getHttpMethodType() {
            return obHttpMethodType;
        }

        /**
         * Names the event a reply is posted as, which is how listeners tell apart replies from
         * types sharing a url.
         */
        public LXEventType getEventType() {
            return obEventType;
        }

        /**
         * @return a builder for the complete url of this request type on the current build's
         * server (used for SIGNAL_R, which is not sent through the request handler).
         */
        public HttpUrl.Builder getURLBuilder() {
            // Uses the stored url, not getUrl, so even for DEALERS_FIND_DEALER the QA dealer base
            // is ignored here. HttpUrl.parse returns null for text it cannot parse as a url, and
            // calling newBuilder on that null throws a NullPointerException.
            return HttpUrl.parse(LXBuildConstants.BUILD_TYPE.getUrlForCurrentBuild() + "/" + obUrl).newBuilder();
        }
    }
}
