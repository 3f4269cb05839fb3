package com.cynebex.ic3.mobile.framework.model;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.brinoren.AppLog;
import com.cynebex.ic3.mobile.framework.LXFrameworkApplication;
import com.cynebex.ic3.mobile.framework.common.LXEventType;
import com.cynebex.ic3.mobile.framework.common.LXRequestError;
import com.cynebex.ic3.mobile.framework.common.LXResponse;
import com.cynebex.ic3.mobile.framework.common.LXResponse.LXDealerEvent;
import com.cynebex.ic3.mobile.framework.common.LXResponse.Status;
import com.cynebex.ic3.mobile.framework.connection.QueryStringBuilder;
import com.cynebex.ic3.mobile.framework.constants.LXRequestConstants.REQUEST_TYPE;
import com.cynebex.ic3.mobile.model.LXHomes;
import com.cynebex.ic3.mobile.model.LXHomes.LXHomesWrapper;
import com.cynebex.ic3.mobile.model.LXHomesSystems;
import com.cynebex.ic3.mobile.model.LXPresence.LXStatus;
import com.cynebex.ic3.mobile.model.LXRoot;
import com.cynebex.ic3.mobile.model.LXRsbusEquipments.LXRsbusEquipmentsWrapper;
import com.daltatix.commoncode.java.selection.ReminderListHolder;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

/**
 * Singleton LXModelManager class to manage a record (cache) of LXRoot JSON's that have been
 * retrieved from backend responses.
 */
public class LXModelManager {
    /**
     * Also used as the log tag by LXPublishExpiredTask.
     */
    static final String TAG = LXModelManager.class.getSimpleName();
    /** "Stranded Homes" is a special id in model Map that keeps track of homes and tstats not bound to a system */
    public static final String STRANDED_HOMES = "STRANDED_HOMES";

    // Singleton instance
    private static LXModelManager sInstance;

    // Instance member variables
    private Gson obGson;
    private boolean isRetrieveOnlyMode;
    /**
     * Models handed to callers, keyed by system id. The STRANDED_HOMES key holds the homes model
     * rather than a system.
     */
    Map<String, LXRootResponse> obUserModifiedSystems;
    /**
     * Server copy of each model, kept under the same keys as obUserModifiedSystems. mergeModels
     * copies it over the user model.
     */
    Map<String, LXRootResponse> obServerSystems;
    /**
     * Keyed by system id and event type, so a later response for the same pair replaces the
     * earlier one. Only the latest is posted.
     */
    Map<LXSystemEventType, LXResponse> obPendingNotifications;
    private Map<String, LXStatus> obSysIDsAndPresenceStatuses;

    private LXPublishExpiredTask obPublishExpiredTask;

    private LXRootResponse obHvacBindRoot = null;

    /**
     * Returns the last root model that was created from a USER_HOME_ADD_TSTAT response.
     */
    public LXRootResponse getHvacRootModel() {
        return obHvacBindRoot;
    }

    /** Pattern for model query path elements, e.g. '?index_3' */
    private Pattern obPattern = null;

    /**
     * Default constructor
     */
    private LXModelManager() {
        obUserModifiedSystems = new HashMap<String, LXRootResponse>();
        obServerSystems = new HashMap<String, LXRootResponse>();
        obGson = new Gson();
        isRetrieveOnlyMode = false;
        obSysIDsAndPresenceStatuses = new HashMap<String, LXStatus>();
        obPendingNotifications = new HashMap<LXSystemEventType, LXResponse>();
        obPublishExpiredTask = new LXPublishExpiredTask(this);
    }

    /**
     * Puts an LXRoot into the manager's model map using the indicated system id.
     *
     * @param aoModel An LXRootResponse object.
     * @param aoSysId System id.
     */
    private void add(LXRootResponse aoModel, String aoSysId) {
        // The first model stored for an id wins, and later calls for that id are ignored. The
        // server copy is rebuilt from JSON, so edits to the user model do not reach it.
        if (aoSysId != null && aoModel != null && !obUserModifiedSystems.containsKey(aoSysId)) {
            obUserModifiedSystems.put(aoSysId, aoModel);
            // Keep a separate copy of the server data.
            obServerSystems.put(aoSysId, new LXRootResponse(aoModel.toJson()));
        }
    }

    /*
     * Dealer mode special case to detect updated equipments and update dependent parameters
     */
    private void checkIfDependentParamsShouldBeUpdated(LXEventType aoEventType, JsonElement aoEquipments) {
        if (aoEventType == LXEventType.RETRIEVE_EQUIPMENTS && LXFrameworkApplication.getInstance().isDealerApp()
                && aoEquipments != null) {
            // getAsJsonArray throws IllegalStateException if the equipments element is not a JSON
            // array.
            LXRsbusEquipmentsWrapper loEquipments = new LXRsbusEquipmentsWrapper(
                    aoEquipments.getAsJsonArray());
            if (loEquipments != null) {
                // Trigger update only when equipments is not null.
                LXFrameworkApplication.getInstance().getSystemModeApi().publishParameters(loEquipments);
            }
        }
    }

    private void checkIfServerNotificationShouldBeTriggered(LXResponse aoResponse) {
        // Only retrieve events for equipment or systems are posted here, and only in retrieve-only
        // mode.
        if ((aoResponse.getType() == LXEventType.RETRIEVE_EQUIPMENT
                || aoResponse.getType() == LXEventType.RETRIEVE_EQUIPMENTS
                || aoResponse.getType() == LXEventType.RETRIEVE_SYSTEM)
                && isRetrieveOnlyMode() && aoResponse.isServerResponse()) {
            // Only server responses in retrieve-only mode are posted here.
            EventBus.getDefault().post(aoResponse);
        }
    }

    /**
     * This is a recursive method for working down the model hierarchy given a query path (path).
     *
     * @param aoModelObject query model object.
     * @param asPath        query path.
     *
     * @return specific object within the model's object hierarchy given a set of query parameters
     * @throws IllegalAccessException
     * @throws InvocationTargetException
     * @throws NoSuchMethodException
     */
    private Object getElement(Object aoModelObject, String asPath)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

        // Stop recursion
        if (asPath == null || asPath.isEmpty() || aoModelObject == null) {
            return aoModelObject;
        }

        // Compiled on first use and reused by every later call, including the recursive ones.
        if (obPattern == null) {
            // Groups 1-3 match a getter step such as "/systems/rest" (name in group 2, remainder
            // in group 3). Groups 4-7 match a list selector such as "?sysId_12345/sysModel"
            // (property in group 5, value in group 6, remainder in group 7).
            obPattern = Pattern.compile("([/])?+([\\p{Alpha}\\p{Digit}]+)([/?].*)?|([?])?+([\\p{Alpha}\\p{Digit}/]+)(?:_([^/?]+))?([/?].*)?");
        }

        Matcher loMatcher = obPattern.matcher(asPath);
        // A path that matches neither form yields null rather than an exception.
        if (!loMatcher.find()) {
            return null;
        }

        // Group 4 is set only when the step starts with '?'. Otherwise the step is treated as a
        // getter name.
        boolean lbIndexQuery = "?".equals(loMatcher.group(4));
        String lsNextPath;
        Object loRetVal = null;

        if (lbIndexQuery) {
            // The current object is a list; select an item by index or by a matching property
            String lsPath = loMatcher.group(5);
            lsNextPath = loMatcher.group(7);
            String lsKey = loMatcher.group(6);

            // A list selector applied to something other than a List leaves loRetVal null, so the
            // whole query returns null.
            if (aoModelObject instanceof List) {
                List loList = (List) aoModelObject;
                if (lsPath.startsWith("index")) {
                    // "?index_3" returns the item at position 3. A non-numeric value or an
                    // out-of-range index throws an unchecked exception, which getNodeWithSysId
                    // does not catch.
                    loRetVal = loList.get(Integer.parseInt(lsKey));

                } else {
                    // The first item whose property, compared as a string, equals the value is
                    // chosen. If nothing matches, the result is null.
                    for (Object aoItem : loList) {
                        Object loValue = getElement(aoItem, "/" + lsPath);
                        if (loValue != null && loValue.toString().equals(lsKey)) {
                            loRetVal = aoItem;
                            break;
                        }
                    }
                }
            }
        } else {
            String lsPath = loMatcher.group(2);
            lsNextPath = loMatcher.group(3);
            // "sysModel" becomes "getSysModel". Only public no-argument getters can be reached
            // this way.
            String lsMethodName = "get" + Character.toUpperCase(lsPath.charAt(0)) + lsPath.substring(1);
            loRetVal = aoModelObject.getClass().getMethod(lsMethodName).invoke(aoModelObject);
        }

        // Each call consumes one step. An empty or null remainder ends the recursion and returns
        // the current object.
        return getElement(loRetVal, lsNextPath);
    }

    /**
     * Returns the singleton instance.
     */
    public static synchronized LXModelManager getInstance() {
        if (sInstance == null) {
            sInstance = new LXModelManager();
        }
        return sInstance;
    }

    /**
     * Return the systems in a zip code
     */
    private ArrayList<String> getSystemsInZipCode(String asZipCode) {

        ArrayList<String> loSystemsInZipCode = new ArrayList<String>();
        // Returns an empty list if the homes or the zip code are invalid

        LXRootResponse loRoot = obUserModifiedSystems.get(STRANDED_HOMES);

        // Runs once, so a break can exit early and still reach the single return.
        do { // not a true loop

            if (loRoot == null || loRoot.getHomes() == null || loRoot.getHomes().getHomes() == null) {
                AppLog.info(TAG, "Could not get systems in zip because user homes were invalid");
                break;
            }

            if (asZipCode == null || asZipCode.isEmpty()) {
                AppLog.info(TAG, "Could not get systems in zip because zip was invalid");
                break;
            }

            // Iterate over homes and find the zip code in the addresses
            for (LXHomes loHome : loRoot.getHomes().getHomes()) {

                // Verify systems not null and zip matches
                if (loHome.getAddress() != null && asZipCode.equals(loHome.getAddress().getZip())
                        && loHome.getSystems() != null) {
                    // List all system that matched,
                    for (LXHomesSystems loSys : loHome.getSystems().getSystems()) {
                        // Systems from every home with this zip are collected. A system listed
                        // twice is added twice.
                        loSystemsInZipCode.add(loSys.getSysId());
                    }
                }
            }
        } while (false);

        return loSystemsInZipCode;
    }

    /**
     * Process the Homes data from backend response.
     *
     * @param homes
     */
    private void processHomes(LXRoot homes) {

        if (homes == null)
            return;

        AppLog.info(TAG, "User/Homes update received " + homes.toJsonStr());

        // Homes are cached under the STRANDED_HOMES key, created on the first homes response.
        LXRootResponse loRoot = getLxRoot(STRANDED_HOMES);
        if (loRoot == null) {
            loRoot = new LXRootResponse(STRANDED_HOMES);
            add(loRoot, STRANDED_HOMES);
        }

        // Code to merge the homes object from new home model to the model in the cache.
        if (loRoot.getHomes() == null) {
            loRoot.setHomes(new LXHomesWrapper());
        }
        // A response without a homes list leaves the cached homes unchanged.
        if (homes.getHomes() != null && homes.getHomes().getHomes() != null) {
            if (loRoot.getHomes().getHomes() != null) {
                // Emptied before fromJson refills it from the response.
                loRoot.getHomes().getHomes().clear();
            }
            loRoot.getHomes().fromJson(homes.getHomes().toJson());
        }
    }

    /**
     * Clear all values from model Map.
     */
    public void clearMap() {
        // Stopped first so a queued expiry does not merge or post after the maps are emptied.
        if (obPublishExpiredTask.isTaskRunning()) {
            obPublishExpiredTask.stop();
        }
        obPendingNotifications.clear();
        if (obServerSystems != null) {
            obServerSystems.clear();
        }
        if (obUserModifiedSystems != null) {
            obUserModifiedSystems.clear();
        }
        if(obSysIDsAndPresenceStatuses != null) {
            obSysIDsAndPresenceStatuses.clear();
        }
    }

    /**
     * Get the status of all known system IDs
     */
    public Map<String, LXStatus> getAllSysIDsAndPresenceStatuses() {
        // Returns the live map. Callers see later presence updates, and clearMap empties it.
        return obSysIDsAndPresenceStatuses;
    }

    /**
     * Returns the model contained in the model Map associated with the specified system id.
     *
     * @param aoSysId  System id.
     * 
     * @return LXRoot.
     */
    public LXRootResponse getLxRoot(String aoSysId) {
        if (aoSysId != null && obUserModifiedSystems.containsKey(aoSysId)) {
            return obUserModifiedSystems.get(aoSysId);
        } else {
            return null;
        }
    }

    /**
     * This is a public interface for getting at the elements of the model's object hierarchy using the system
     * id as a key into the model Map and an LXModel-specific query string.
     * 
     * <p>The query string contains "slash-separated path elements" with optional
     * matching properties. These "slash-separated path elements" correspond to the LXRoot fields. The optional matching
     * properties select an item of a list: "?index_n" selects the item at position n, "?name_value" selects the
     * item whose "name" property equals "value".
     *
     * @param aoSysId    System id.
     * @param asPath  model query string, e.g. "/systems/systems?sysId_12345/sysModel"
     *
     * @return object from model hierarchy described by query string.
     */
    public Object getNodeWithSysId(String aoSysId, String asPath) {

        LXRootResponse loRoot = getLxRoot(aoSysId);
        if (loRoot != null) {
            try {
                return getElement(loRoot, asPath);
            } catch (NoSuchMethodException loEx) {
                AppLog.error(TAG, loEx.getMessage(), loEx);
            } catch (InvocationTargetException loEx) {
                AppLog.error(TAG, loEx.getMessage(), loEx);
            } catch (IllegalAccessException loEx) {
                AppLog.error(TAG, loEx.getMessage(), loEx);
            }
        }
        return null;
    }

    /**
     * Returns from the model Map LXRoot object paired with the specified system id.
     *
     * @param aoSysId  System id.
     *
     * @return LXRoot server unmodified.
     */
    public LXRootResponse getServerRoot(String aoSysId) {
        if (aoSysId != null && obServerSystems.containsKey(aoSysId)) {
            return obServerSystems.get(aoSysId);
        } else {
            return null;
        }
    }

    /**
     * Returns a Set of system ids from the model Map.
     * 
     * @return Set<String> containing system ids.
     */
    public Set<String> getSystemIds() {
        Set<String> loKeys = obUserModifiedSystems.keySet();
        // Returns a copy without STRANDED_HOMES, so callers cannot change the map's keys.
        Set<String> loClone = new HashSet<String>(loKeys);
        loClone.remove(STRANDED_HOMES);
        return loClone;
    }

    public void goingToBackground() {
        // Merges now instead of waiting for the publish timer to expire.
        obPublishExpiredTask.mergeModels();
    }

    /**
     * isRetrieveOnlyMode
     * 
     * @return True if retrieve-only mode is set
     */
    public boolean isRetrieveOnlyMode() {
        return isRetrieveOnlyMode;
    }

    /**
     * Merges the root node of an LXRoot with the model Map.
     *
     * @param asSysId  system id.
     * @param aoRoot   JsonObject containing root node from some LXRoot object.
     * @param asSenderID true if the data is a server response
     */
    public void mergeRootWithModel(String asSysId, JsonObject aoRoot, boolean asSenderID) {
        // Default publish timeout of 15000 ms, i.e. 15 seconds.
        mergeRootWithModel(asSysId, aoRoot, asSenderID, 15000);
    }

    /**
     * Merges the root node of an LXRoot with the model Map.
     *
     * @param asSysId  system id.
     * @param aoRoot   JsonObject containing root node from some LXRoot object.
     * @param asSenderID true if the data is a server response
     * @param alTimeout timeout in milliseconds
     */
    public void mergeRootWithModel(String asSysId, JsonObject aoRoot, boolean asSenderID, long alTimeout) {

        // aoRoot must be non-null. asSysId should be non-null too, because add() ignores a null id
        // and loServerData would then stay null.
        Set<Map.Entry<String, JsonElement>> loRootEntries = aoRoot.entrySet();
        // lbFromServer is always the inverse of asSenderID, and the two drive different steps
        // below.
        boolean lbFromServer = !asSenderID;
        LXRootResponse loModel = getLxRoot(asSysId);
        LXRootResponse loServerData = obServerSystems.get(asSysId);

        // Starts or extends the publish timer. The dealer app never starts it.
        if (lbFromServer && !LXFrameworkApplication.getInstance().isDealerApp()) {
            obPublishExpiredTask.start(alTimeout);
        }

        // If the model Map doesn't already contain an LXRoot object for the sysID,
        // then create one, add it to the map, and fetch a reference to it.
        if (loModel == null) {
            loModel = new LXRootResponse(asSysId);
            add(loModel, asSysId);
            // Re-read because add() has just created the server copy.
            loServerData = obServerSystems.get(asSysId);
        }

        // Update the model unless the publish timer is running for a server response.
        if (lbFromServer || !obPublishExpiredTask.isTaskRunning()) {
            // Populate the model from LXRoot
            loModel.initWithObject(new LXRootResponse(aoRoot));
        }

        // For server responses, also update the server copy of the data.
        if (asSenderID) {
    		loServerData.initWithObject(new LXRootResponse(aoRoot));
        }

        // Each top-level key yields one event, typed from the lower-cased key. Every event carries
        // the user model as its root.
        for (Map.Entry<String, JsonElement> loRootEntry : loRootEntries) {

            // Used to create an LXResponse object with the EventType set properly.
            LXEventType loEventType = LXEventType
                    .getNodeValue(loRootEntry.getKey().toLowerCase());

            LXResponse loResponse = QueryStringBuilder.createResponse(loEventType);

            // Set the LXRoot in the LXResponse object.
            loResponse.setRoot(loModel);
            loResponse.setStatus(Status.SUCCESS);
            loResponse.setServerResponse(asSenderID);
            checkIfServerNotificationShouldBeTriggered(loResponse);
            checkIfDependentParamsShouldBeUpdated(loEventType, loRootEntry.getValue());

            // Deferred notifications are posted by mergeModels, after the merge, so subscribers
            // read the merged model.
            if (!lbFromServer && obPublishExpiredTask.isTaskRunning()) {
                LXSystemEventType leSystemEventType = new LXSystemEventType(asSysId, loEventType);
                AppLog.info(TAG,
                        "Publish timer currently running. Storing notification of type "
                        + loEventType
                        + ", for system"
                        + asSysId);
                obPendingNotifications.put(leSystemEventType, loResponse);
            } else {
                EventBus.getDefault().post(loResponse);
            }

        }
    }

    public void parseDealersResponse(JsonObject aoRoot) {
        AppLog.info(TAG, "parsing a dealers response");

        if (aoRoot != null) {
            LXResponse loResponse;
            LXDealerEvent dealerEvent = new LXDealerEvent(LXEventType.DEALERS_FIND_DEALERS_EVENT);

            try {
                // A parse failure is reported as a FAIL event instead of being thrown. The error
                // code is the exception's hash code.
                dealerEvent.setData(new Gson().fromJson(aoRoot, ReminderListHolder.class));
                dealerEvent.setStatus(Status.SUCCESS);
            } catch (Exception e) {
                dealerEvent.setStatus(Status.FAIL);
                dealerEvent.setError(new LXRequestError(e.getMessage(), e.hashCode()));
            }

            loResponse = dealerEvent;

            EventBus.getDefault().post(loResponse);
        }
    }

    /**
     * Responsible for parsing LXRoot JSON response into an LXRoot model. Handles LXRoot models for:
     * <ul>
     * <li>{@link REQUEST_TYPE#USER_HOMES_GET}
     * <li>{@link REQUEST_TYPE#REQUEST_PUBLISHER_PRESENCE}
     * <li>{@link REQUEST_TYPE#USER_HOME_ADD_TSTAT}
     * <li>other request types, stored by system id
     * </ul>
     *
     * @param aoRoot source JsonObject.
     * @param aoRequestType  request type.
     */
    public void parseResponseWithLxRoot(JsonObject aoRoot, REQUEST_TYPE aoRequestType) {
        LXRootResponse loRoot = new LXRootResponse(aoRoot);
        if (aoRequestType == REQUEST_TYPE.USER_HOMES_GET) {
            // The same singleton as this.
            getInstance().processHomes(loRoot);
        } else if (aoRequestType == REQUEST_TYPE.REQUEST_PUBLISHER_PRESENCE) {
            // Content contains stringified JSON. Must parse the inner JSON from the string.
            JsonElement loTempElement = aoRoot.get("message");
            // The "message" field holds JSON as a string, so it is parsed a second time.
            JsonObject loInnerJSON = new Gson().fromJson(loTempElement.getAsString(), JsonObject.class);

            loRoot = new LXRootResponse(loInnerJSON);
            // Only the first presence entry is read. An empty or missing presence list throws.
            String lsSystemID = loRoot.getPresence().getPresence().get(0).getEndpointId();

            // Update the status of each system ID
            obSysIDsAndPresenceStatuses
                    .put(lsSystemID, loRoot.getPresence().getPresence().get(0).getStatus());

            // Updated in place so existing holders of the cached model see the new data.
            LXRoot loExistingRoot = getInstance().getLxRoot(lsSystemID);
            if (loExistingRoot != null) {
                // Update the existing instance.
                loExistingRoot.initWithObject(loRoot);
            } else {
                add(loRoot, loRoot.getSystemId());
            }
        } else {
            // Ignored when the response has no sysId or that id is already cached.
            add(loRoot, loRoot.getSystemId());
        }
        // Save a reference to the LXRoot object for use by HVAC binding app.
        if (aoRequestType == REQUEST_TYPE.USER_HOME_ADD_TSTAT) {
            // Kept even when add() ignored it, so this may not be the cached model.
            obHvacBindRoot = loRoot;
        }

        LXResponse loResponse = QueryStringBuilder.createResponse(aoRequestType.getEventType());
        loResponse.setStatus(Status.SUCCESS);
        // For presence the event carries the newly parsed root, not the cached one.
        loResponse.setRoot(loRoot);

        EventBus.getDefault().post(loResponse);
    }

    public void parseRetrieveResponse(JsonObject aoRoot) 
    {
        JsonArray loMessages = aoRoot.getAsJsonArray("messages");

        if (loMessages == null) {
            AppLog.info(TAG, "No messages in parseRetrieveResponse()");
        } else {
            ArrayList<LXRetrieveContent> loContentList = new ArrayList<LXRetrieveContent>();

            // Every message must be a JSON object. Entries with a missing or JSON-null Data are
            // skipped.
            for (JsonElement loContent : loMessages) {
                // ignore null values
                if (loContent.getAsJsonObject().get("Data") != null
                        && !loContent.getAsJsonObject().get("Data").isJsonNull()) {
                    loContentList.add(obGson.fromJson(loContent, LXRetrieveContent.class));
                }
            }

            for (LXRetrieveContent loRetrieveContent : loContentList) {

                // Only a message whose MessageId equals this fixed value is treated as coming from
                // the server.
                boolean lbFromServer = "13bfb9639a87f07fc3d21ab172a4d90f".equals(loRetrieveContent.MessageId);

                ArrayList<String> loSystemIds = new ArrayList<String>();

                if (!lbFromServer) {

                    // If it was not from the server, and there are additional parameters against the message, then we can
                    // process using those params
                    if (loRetrieveContent.AdditionalParameters != null
                            && loRetrieveContent.AdditionalParameters.isJsonObject() && loRetrieveContent.AdditionalParameters.getAsJsonObject().get("zip") != null) {
                        // Other messages with a zip parameter are applied to every system in that
                        // zip.
                        loSystemIds = getSystemsInZipCode(loRetrieveContent.AdditionalParameters.getAsJsonObject().get("zip").getAsString());
                    }
                }

                if (loSystemIds.isEmpty()) {
                    // Falls back to the sender id when the zip lookup finds nothing. SenderId is
                    // preferred over SenderID.
                    loSystemIds.add(loRetrieveContent.SenderId == null ? loRetrieveContent.SenderID : loRetrieveContent.SenderId);
                }

                // The same Data is merged into each system.
                for (String lsSysID : loSystemIds) {
                    // Merge the data
                    // aoRetrieveContent.Data is a JsonObject
                    mergeRootWithModel(lsSysID, loRetrieveContent.Data, !lbFromServer);
                }
            }
        }
    }

    /**
     * Sets whether the application is in "Retrieve Only" mode or not.
     *
     * @param abIsRetrieveOnlyMode boolean
     */
    public void setIsRetrieveOnlyMode(boolean abIsRetrieveOnlyMode) {
        this.isRetrieveOnlyMode = abIsRetrieveOnlyMode;
    }
}
