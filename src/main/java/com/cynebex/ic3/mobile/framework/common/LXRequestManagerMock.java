/*
 * Simulates the server for a demo mode: requests never leave the device, and each publish or
 * logout request is answered at once from the in-memory model held by LXModelManager. initManager
 * seeds that model from bundled JSON assets for two demo systems, stamps the current time into
 * each and selects each zone's program schedule. The publish methods build an LXRequestModel and
 * pass it to sendRequestInternal, which asks processJsonResponse for a reply, wraps it in a
 * message envelope and hands it to LXResponseHandler as a synthetic HTTP 200 response on the
 * caller's thread. Many reply cases also edit model nodes in place, so later requests see the
 * change. The single instance keeps state between calls, notably the zoning mode remembered across
 * away requests, and most cases read nodes that initManager loads.
 */
package com.cynebex.ic3.mobile.framework.common;

import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.Protocol;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.ResponseBody;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.brinoren.AppLog;
import com.cynebex.ic3.mobile.framework.LXFrameworkApplication;
import com.cynebex.ic3.mobile.framework.constants.LXRequestConstants;
import com.cynebex.ic3.mobile.framework.model.LXModelManager;
import com.cynebex.ic3.mobile.framework.model.LXRootResponse;
import com.cynebex.ic3.mobile.framework.model.request.LXRequestModel;
import com.cynebex.ic3.mobile.framework.model.request.LXRequestModel.MessageType;
import com.cynebex.ic3.mobile.model.LXDeviceParameters;
import com.cynebex.ic3.mobile.model.LXDevices;
import com.cynebex.ic3.mobile.model.LXOccupancy;
import com.cynebex.ic3.mobile.model.LXPeriod;
import com.cynebex.ic3.mobile.model.LXPeriod.LXSystemMode;
import com.cynebex.ic3.mobile.model.LXPeriods;
import com.cynebex.ic3.mobile.model.LXReminders;
import com.cynebex.ic3.mobile.model.LXReminders.LXRemindersWrapper;
import com.cynebex.ic3.mobile.model.LXRoot;
import com.cynebex.ic3.mobile.model.LXRsbusEquipment;
import com.cynebex.ic3.mobile.model.LXRsbusEquipments;
import com.cynebex.ic3.mobile.model.LXRsbusEquipments.LXRsbusEquipmentsWrapper;
import com.cynebex.ic3.mobile.model.LXRsbusParameter;
import com.cynebex.ic3.mobile.model.LXRsbusParameters;
import com.cynebex.ic3.mobile.model.LXRsbusParameters.LXRsbusParametersWrapper;
import com.cynebex.ic3.mobile.model.LXSchedule;
import com.cynebex.ic3.mobile.model.LXSchedules;
import com.cynebex.ic3.mobile.model.LXSchedules.LXSchedulesWrapper;
import com.cynebex.ic3.mobile.model.LXSmartAway;
import com.cynebex.ic3.mobile.model.LXSmartAwayParticipants;
import com.cynebex.ic3.mobile.model.LXSmartAwayStatus;
import com.cynebex.ic3.mobile.model.LXSmartAwayStatus.LXSetpointState;
import com.cynebex.ic3.mobile.model.LXSmartAwayStatus.LXState;
import com.cynebex.ic3.mobile.model.LXSmartAwayUpdate;
import com.cynebex.ic3.mobile.model.LXSystem;
import com.cynebex.ic3.mobile.model.LXSystemStatus;
import com.cynebex.ic3.mobile.model.LXSystemStatus.LXZoningMode;
import com.cynebex.ic3.mobile.model.LXSystemTime;
import com.cynebex.ic3.mobile.model.LXZoneConfig;
import com.cynebex.ic3.mobile.model.LXZoneStatus;
import com.cynebex.ic3.mobile.model.LXZoneStatus.LXTempOperation;
import com.cynebex.ic3.mobile.model.LXZones;
import com.cynebex.ic3.mobile.model.LXZones.LXZonesWrapper;
import com.cynebex.ic3.utilities.LccTimeUtils;
import com.cynebex.ic3.utilities.DeviceUtils;
import com.daltatix.commoncode.java.help.OccupancyMode;
import com.daltatix.commoncode.java.help.ThermostatHelper;
import com.daltatix.commoncode.java.schedule.ScheduleIdOffset;
import com.daltatix.commoncode.java.schedule.ScheduleUtils;
import com.daltatix.commoncode.java.schedule.ZoneHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;

public class LXRequestManagerMock implements LXRequestManager {
  /**
   * Id given to a smart-away participant that is added locally because the device was not yet in
   * the model's participant list.
   */
  public static final int DUMMY_PARTICIPANT_ID = Integer.MIN_VALUE;
  /**
   * MessageId written into every reply envelope by wrapResponseData, unlike outgoing requests,
   * which get a random UUID each.
   */
  public static final String DEMO_MODE_MESSAGE_ID = "13bfb9639a87f07fc3d21ab172a4d90f";
  /**
   * URL of the synthetic okhttp Request attached to each fake Response; nothing is ever fetched
   * from it.
   */
  public static final String DEMO_URL = "http://localhost/";

  private static final String TAG = LXRequestManagerMock.class.getSimpleName();
  private static LXRequestManagerMock sInstance;
  /**
   * Open envelope prefix whose two %s slots are the SenderId and the TargetID. wrapResponseData
   * appends the payload after "Data": and then closes the object, the array and the outer object.
   */
  private static final String DEMO_RESPONSE_PLACEHOLDER =
      "{\"messages\":[{\"MessageId\":\"" + DEMO_MODE_MESSAGE_ID + "\"" + ",\"SenderId\":\"%s\","
          + "\"TargetID\":\"%s\",\"MessageType\":\"PropertyChange\",\"AdditionalParameters\":null,\"Data\":";
  /**
   * Asset names read through loadMockFile in initManager. The model and reminders files are loaded
   * once for each demo system.
   */
  private static final String USERS_MOCK_FILE = "demo_users.json";
  private static final String HOMES_MOCK_FILE = "demo_homes.json";
  private static final String ZONED_MOCK_FILE = "demo_zoned.json";
  private static final String NON_ZONED_MOCK_FILE = "demo_non_zoned.json";
  private static final String REMINDERS_MOCK_FILE = "demo_reminders.json";
  private static final String MODEL_MOCK_FILE = "demo_model.json";
  private static final String DEMO_EMAIL = "demo.user@mail.example";
  /**
   * Ids of the two demo systems. They serve as the sender id of the seeded envelopes and as the
   * key for every getNodeWithSysId lookup made for that system.
   */
  private static final String DEMO_ZONED_SYSTEM_ID = "ba0a682e-2ce6-2802-ccbad4e7e640395c0";
  private static final String DEMO_NONZONED_SYSTEM_ID = "34c5969e-f3e1-a265-1e6d8942bb4131641";
  /**
   * Status code and message used for every synthetic response.
   */
  private static final int RESPONSE_CODE = 200;
  private static final String RESPONSE_MESSAGE = "OK";
  /**
   * The one handler that receives every synthetic response and failure for the life of the
   * singleton.
   */
  private LXResponseHandler obResponseHandler;
  /**
   * Zoning mode remembered when a system enters manual away or smart away is cancelled. It is read
   * on later away requests to choose between central and zoned when the system is not away, and it
   * is shared by both demo systems.
   */
  private LXSystemStatus.LXZoningMode loZoningModeInNonAwayMode;

  /**
   * Private, so instance() is the only way to obtain the manager.
   */
  private LXRequestManagerMock() {
    obResponseHandler = new LXResponseHandler();
  }

  /**
   * Lazily creates the singleton. Being synchronized, concurrent first calls still produce one
   * instance and one response handler.
   */
  public static synchronized LXRequestManagerMock instance() {
    if (sInstance == null) {
      sInstance = new LXRequestManagerMock();
    }
    return sInstance;
  }

  /**
   * Geofence registration is not simulated; all arguments are ignored.
   */
  @Override
  public void addSmartAwaySystem(String systemId, double radius, double latitude,
      double longitude) {
    // DO NOTHING
  }

  @Override
  public String getEmailAddress() {
    return DEMO_EMAIL;
  }

  @Override
  public String getMessageId() {
    return "DemoModeMessage";
  }

  @Override
  public String getSenderId() {
    // Joins the device id and the demo email as mapp<deviceId>_<email>. A device id of d1, for
    // example, gives "mappd1_" followed by the demo email. The same value is used as TargetID in
    // every reply envelope.
    return String.format("mapp%s_%s", DeviceUtils.getDeviceId(), getEmailAddress());
  }

  @Override
  public void goingToBackGround() {
    // DO NOTHING
  }

  @Override
  public void goingToForeground() {
    // DO NOTHING
  }

  @Override
  public boolean hasInternetConnection(boolean shouldShowDialog) {
    // Always reports a connection, and the dialog flag is ignored.
    return true;
  }

  @Override
  public void initManager() {
    // Each asset is wrapped in the same envelope a reply gets and passed to parseRetrieveResponse,
    // so the model loads demo data through the same path it uses for server data. Homes and users
    // come first, then data, model and reminders for each system.
    Gson gson = new Gson();
    LXModelManager model = LXModelManager.getInstance();

    // Both the homes file and the users file use the sender id "STRANDED_HOMES" rather than one of
    // the demo system ids.
    JsonObject jsonHomesData =
        gson.fromJson(wrapResponseData("STRANDED_HOMES", loadMockFile(HOMES_MOCK_FILE)),
            JsonObject.class);
    model.parseRetrieveResponse(jsonHomesData);

    JsonObject jsonUsersData =
      gson.fromJson(wrapResponseData("STRANDED_HOMES", loadMockFile(USERS_MOCK_FILE)),
          JsonObject.class);
    model.parseRetrieveResponse(jsonUsersData);

    JsonObject jsonZonedData =
        gson.fromJson(wrapResponseData(DEMO_ZONED_SYSTEM_ID, loadMockFile(ZONED_MOCK_FILE)),
            JsonObject.class);
    model.parseRetrieveResponse(jsonZonedData);

    // The same model file is loaded twice, once under each system id, so each system gets its own
    // copy of those nodes.
    JsonObject jsonZonedModelData =
      gson.fromJson(wrapResponseData(DEMO_ZONED_SYSTEM_ID, loadMockFile(MODEL_MOCK_FILE)),
          JsonObject.class);
    model.parseRetrieveResponse(jsonZonedModelData);

    JsonObject jsonZonedReminders =
        gson.fromJson(wrapResponseData(DEMO_ZONED_SYSTEM_ID, loadMockFile(REMINDERS_MOCK_FILE)),
            JsonObject.class);
    model.parseRetrieveResponse(jsonZonedReminders);

    JsonObject jsonNonZonedData =
        gson.fromJson(wrapResponseData(DEMO_NONZONED_SYSTEM_ID, loadMockFile(NON_ZONED_MOCK_FILE)),
            JsonObject.class);
    model.parseRetrieveResponse(jsonNonZonedData);

    JsonObject jsonNonZonedModelData =
        gson.fromJson(wrapResponseData(DEMO_NONZONED_SYSTEM_ID, loadMockFile(MODEL_MOCK_FILE)),
            JsonObject.class);
    model.parseRetrieveResponse(jsonNonZonedModelData);

    JsonObject jsonNonZonedReminders =
            gson.fromJson(wrapResponseData(DEMO_NONZONED_SYSTEM_ID, loadMockFile(REMINDERS_MOCK_FILE)),
                    JsonObject.class);
    model.parseRetrieveResponse(jsonNonZonedReminders);

    // Overwrites each system's /system/time node with the present epoch seconds, for example
    // 1700000000123 ms becomes "1700000000". Later active-period lookups through
    // LccTimeUtils.buildLccTime then read the present moment rather than the time in the file.
    // Locale.ROOT keeps the digits plain ASCII. The cast assumes the node exists after loading.
    long currentTimeInSec = System.currentTimeMillis() / 1000;
    LXSystemTime zonedSystemTime = (LXSystemTime)LXModelManager.getInstance().getNodeWithSysId(DEMO_ZONED_SYSTEM_ID,
          "/system/time");
    zonedSystemTime.setCurrentTime(String.format(Locale.ROOT, "%d", currentTimeInSec));

    LXSystemTime nonZonedSystemTime = (LXSystemTime) LXModelManager.getInstance().getNodeWithSysId(DEMO_NONZONED_SYSTEM_ID,
          "/system/time");
    nonZonedSystemTime.setCurrentTime(String.format(Locale.ROOT, "%d", currentTimeInSec));

    // Must run after the time stamps, because selecting a schedule picks the period that is active
    // at the system's current time.
    initSchedules(DEMO_ZONED_SYSTEM_ID);
    initSchedules(DEMO_NONZONED_SYSTEM_ID);
  }

  /**
   * Sends raw JSON with a caller-chosen sender id and a fresh UUID as message id. The reply, if
   * any, reaches obResponseHandler before this method returns.
   */
  @Override
  public void publish(LXRequestConstants.REQUEST_TYPE type, JsonObject jsonData, JsonObject jsonParams, LXRequestModel.MessageType msgType, String senderId, String systemId) {
    LXRequestModel request = new LXRequestModel();
    request.setMessageType(msgType.getStrValue());
    request.setMessageId(UUID.randomUUID().toString());
    request.setTargetId(systemId);
    request.setSenderId(senderId);
    request.setData(jsonData);
    request.setAdditionalParamsObject(jsonParams);
    AppLog.d(TAG, "Send request_  " + request.toJsonStr());
    sendRequest(type, request);
  }

  /**
   * Like the JSON variant, but the data comes from root.toJson(), the sender is always
   * getSenderId(), and the additional parameters are passed as a string that may be null.
   */
  @Override
  public void publish(LXRequestConstants.REQUEST_TYPE requestType, LXRoot root, String addtlParams,  LXRequestModel.MessageType msgType, String systemId) {
    LXRequestModel request = new LXRequestModel();
    request.setMessageType(msgType.getStrValue());
    request.setMessageId(UUID.randomUUID().toString());
    request.setTargetId(systemId);
    request.setSenderId(getSenderId());
    request.setData(root.toJson());
    request.setAdditionalParams(addtlParams);
    AppLog.d(TAG, "Send request " + request.toJsonStr());
    sendRequest(requestType, request);
  }

  @Override
  public void publishCommand(LXRequestConstants.REQUEST_TYPE requestType, LXRoot root, String systemId) {
    // A command with no additional parameters; it is otherwise identical to publish with the
    // COMMAND message type.
    publish(requestType, root, null, LXRequestModel.MessageType.COMMAND, systemId);
  }

  @Override
  public void publishCommand(LXRequestConstants.REQUEST_TYPE requestType, LXRoot root, String addtlParams, String systemId) {
    publish(requestType, root, addtlParams, LXRequestModel.MessageType.COMMAND, systemId);
  }

  @Override
  public void publishParam(LXRequestConstants.REQUEST_TYPE type, LXRoot root, LXRequestModel.MessageType msgType, String systemId) {
    publish(type, root, null, msgType, systemId);
  }

  @Override
  public void refreshConnectionOnAppResume() {
    // DO NOTHING
  }

  @Override
  public void removeSmartAwaySystem(String systemId) {
    // DO NOTHING
  }

  @Override
  public void resetEmail() {
    // DO NOTHING
  }

  @Override
  public void sendRequest(LXRequestConstants.REQUEST_TYPE type) {
    // Sends no body. sendRequestInternal turns null into an empty string for publish-type URLs and
    // ignores the call otherwise.
    sendRequestInternal(type, null);
  }

  @Override
  public void sendRequest(LXRequestConstants.REQUEST_TYPE type, LXRequestModel request) {
    // Serializes the model so that every path ends in the string form handled by
    // sendRequestInternal.
    sendRequest(type, request.toJsonStr());
  }

  @Override
  public void sendRequest(LXRequestConstants.REQUEST_TYPE type, String requestData) {
    sendRequestInternal(type, requestData);
  }

  /**
   * Only requests whose URL matches the publish URL or the logout URL are answered. Every other
   * type is logged, except RETRIEVE, and then dropped without calling the handler, so no success
   * or failure callback follows.
   */
  protected void sendRequestInternal(LXRequestConstants.REQUEST_TYPE type, String requestData) {
    if  (type != LXRequestConstants.REQUEST_TYPE.RETRIEVE) {
      AppLog.i(TAG, "Sending MOCK request internal with type: " + type + " and content: " + requestData);
    }

    boolean isPublish = false;
    String url = type.getUrl();

    // Compares URLs rather than enum values, so any request type that shares the publish URL is
    // treated as a publish.
    if (url.equals(LXRequestConstants.REQUEST_TYPE.PUBLISH.getUrl())) {
      isPublish = true;
    }

    if (url.equals(LXRequestConstants.REQUEST_TYPE.USER_LOGOUT.getUrl())) {
      isPublish = true;
    }

    if (isPublish) {
      try {
        // Gson returns null for an empty string, so an empty body makes jsonMsg.has throw. The
        // catch below then reports it through onFailure.
        if (requestData == null) {
          requestData = "";
        }

        JsonObject jsonMsg = new Gson().fromJson(requestData, JsonObject.class);
        // The request's TargetID becomes both the system id used by processJsonResponse and the
        // SenderId of the reply envelope. A missing TargetID stays "", for which
        // processJsonResponse returns an empty payload.
        String targetId = "";

        if (jsonMsg.has("TargetID")) {
          targetId = jsonMsg.get("TargetID").getAsString();
        }

        // Builds a complete okhttp Response so that the handler receives the same object shape a
        // network call yields: status, message, JSON body, protocol and request.
        Response.Builder builder = new Response.Builder();
        builder.code(RESPONSE_CODE);
        builder.message(RESPONSE_MESSAGE);
        String json = processJsonResponse(type, requestData, targetId);
        String respData = wrapResponseData(targetId, json);
        ResponseBody body = ResponseBody.create(MediaType.parse("application/json; charset=utf-8"), respData);
        builder.body(body);
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(DEMO_URL);
        builder.protocol(Protocol.HTTP_1_1);
        builder.request(requestBuilder.build());
        Response response = builder.build();
        // The request info is always tagged RETRIEVE, whatever the original type, and carries the
        // wrapped reply as its HTTP content.
        LXRequestInfo requestInfo = getRequestInfoForRequest(LXRequestConstants.REQUEST_TYPE.RETRIEVE, respData);
        obResponseHandler.onResponse(response, respData, requestInfo);
      } catch (Exception e) {
        obResponseHandler.onFailure(type.getEventType(), new LXRequestError(e));
      }
    }

  }

  @Override
  public void userLoggedOut() {
    // DO NOTHING
  }

  /**
   * Builds a reply skeleton with one equipment, id 0, of the given type and an empty parameter
   * list. Callers append entries to
   * getEquipments().getEquipments().get(0).getEquipment().getParameters().getParameters().
   */
  private LXRoot buildRootForParameterUpdate(Integer equipType) {
    LXRoot updateRoot = new LXRoot();
    updateRoot.setEquipments(new LXRsbusEquipments.LXRsbusEquipmentsWrapper());
    LXRsbusEquipments rsbusUpdate = new LXRsbusEquipments();
    rsbusUpdate.setId(new Integer(0));
    rsbusUpdate.setEquipment(new LXRsbusEquipment());
    ArrayList<LXRsbusEquipments> equipmentUpdateList = new ArrayList<>();
    equipmentUpdateList.add(rsbusUpdate);
    updateRoot.getEquipments().setEquipments(equipmentUpdateList);
    rsbusUpdate.getEquipment().setEquipType(equipType);
    rsbusUpdate.getEquipment().setParameters(new LXRsbusParameters.LXRsbusParametersWrapper());
    rsbusUpdate.getEquipment().getParameters().setParameters(new ArrayList<LXRsbusParameters>());
    return updateRoot;
  }

  /**
   * One parameter entry keyed by the model's slot id and the pid. Callers then set either a value
   * or an enabled flag on it.
   */
  private LXRsbusParameters buildParameterUpdate(int parameterId, int pid) {
    LXRsbusParameters parameterUpdate = new LXRsbusParameters();
    parameterUpdate.setId(parameterId);
    parameterUpdate.setParameter(new LXRsbusParameter());
    parameterUpdate.getParameter().setPid(pid);
    return parameterUpdate;
  }

  /**
   * Replies with only the first requested zone, with both its cool and heat coast flags cleared.
   * The model is not touched. A request without zones throws, and the error is reported through
   * onFailure.
   */
  private String cancelCoastReply(LXRoot reqRoot) {
    LXRoot respRoot = new LXRoot();
    respRoot.setZones(new LXZones.LXZonesWrapper());
    ArrayList<LXZones> zoneUpdateList = reqRoot.getZones().getZones();
    LXZones zone = new LXZones();
    zone.setId(zoneUpdateList.get(0).getId());
    zone.setStatus(new LXZoneStatus());
    zone.getStatus().setCoolCoast(false);
    zone.getStatus().setHeatCoast(false);
    zoneUpdateList = new ArrayList<>();
    zoneUpdateList.add(zone);
    respRoot.getZones().setZones(zoneUpdateList);
    return respRoot.toJsonStr();
  }

  /**
   * For each non-null requested zone id, finds the model zone, takes the period of its configured
   * schedule that is active at the system's time, and replies with a copy of the zone config plus
   * a status holding only that period. The hold schedule is not consulted. The model is left
   * unchanged, and a request without zones gets an empty zones array.
   */
  private String cancelHoldSchedule(LXRoot request, String systemId) {
    LXRoot response = new LXRoot();
    LXZones.LXZonesWrapper zonesWrapper = new LXZones.LXZonesWrapper();
    zonesWrapper.setZones(new ArrayList<LXZones>());
    LXRootResponse root = LXModelManager.getInstance().getLxRoot(systemId);

    ArrayList<LXZones> reqZones = (request.getZones() == null || request.getZones().getZones() == null) ? null : request.getZones().getZones();
    // Ids are collected first so that null entries are dropped before any model lookup.
    ArrayList<Integer> idList = new ArrayList<>();
    LXZones curZone;

    if (reqZones != null) {
      for (LXZones zone : reqZones) {
        if (zone != null) {
          idList.add(zone.getId());
        }
      }

      for (Integer zoneId : idList) {
        curZone = (LXZones) LXModelManager.getInstance().getNodeWithSysId(systemId,
            String.format("/zones/zones?id_%s", zoneId));
        LXZoneStatus zoneStatus = new LXZoneStatus();
        ArrayList<LXPeriods> periods =
            (ArrayList<LXPeriods>)LXModelManager.getInstance().getNodeWithSysId(systemId,
                String.format(Locale.ROOT, "/schedules/schedules?id_%d/schedule/periods/periods", curZone.getConfig().getScheduleId()));
        // determinePeriodToFollow returns an index into periods; the system root supplies the
        // current time.
        int period = ScheduleUtils.determinePeriodToFollow(periods, LccTimeUtils.buildLccTime(root));

        LXPeriod retrievedPeriod = periods.get(period).getPeriod();
        // Copied through JSON so that the reply does not share the model's period object.
        zoneStatus.setPeriod(new LXPeriod(retrievedPeriod.toJson()));
        LXZones zone = new LXZones();
        zone.setId(curZone.getId());
        // The config is copied as well, so the reply carries the schedule settings without
        // aliasing the model zone.
        LXZoneConfig config = new LXZoneConfig();
        config.initWithObject(curZone.getConfig());
        zone.setConfig(config);
        zone.setStatus(zoneStatus);
        zonesWrapper.getZones().add(zone);
      }
    }

    response.setZones(zonesWrapper);
    return response.toJsonStr();
  }

  /**
   * Reads the whole asset into one array sized by available() and decodes it as UTF-8. On
   * IOException the stack trace is printed and null is returned.
   */
  private String loadMockFile(String filename) {
    String mockFileContent = null;
    InputStream inputStream = null;

    try {
      inputStream = LXFrameworkApplication.getInstance().getAssets().open(filename);
      byte[] data = new byte[inputStream.available()];
      int bytesRead = inputStream.read(data);
      AppLog.d(TAG,"readCertificate() read " + bytesRead + " bytes");
      mockFileContent = new String(data, "UTF-8");
    } catch (IOException e) {
      e.printStackTrace();
    }

    // The stream is closed whether or not the read succeeded, and a failure to close is only
    // logged.
    if (inputStream != null) {
      try {
        inputStream.close();
      } catch (Exception e) {
        AppLog.e(TAG, "Exception in loadMockFile() closing input stream: " + e);
      }
    }

    return mockFileContent;
  }

  /**
   * Pairs the request type with the raw reply text in the form obResponseHandler.onResponse
   * expects.
   */
  private LXRequestInfo getRequestInfoForRequest(LXRequestConstants.REQUEST_TYPE retrieve,
      String respData) {
    LXRequestInfo info = new LXRequestInfo();
    info.setRequestType(retrieve);
    info.setHttpContent(respData);
    return info;
  }

  /**
   * For each zone whose schedule id lies in the program range, from the PROGRAM offset up to but
   * not including the MANUAL offset, sends ZONES_SET_SELECTED_SCHEDULE through publishCommand.
   * Zones with no config, a null id, or a manual or away schedule id are skipped. A reply follows
   * only if that type's URL is the publish URL.
   */
  private void initSchedules(String systemId) {
    LXZones.LXZonesWrapper zonesWrapper = (LXZones.LXZonesWrapper)LXModelManager.getInstance().getNodeWithSysId(systemId,
        "zones");
    if (zonesWrapper != null && zonesWrapper.getZones() != null && zonesWrapper.getZones().size() > 0) {
      for (int i = 0; i < zonesWrapper.getZones().size(); i++) {
        LXZones zone = zonesWrapper.getZones().get(i);
        if (zone != null && zone.getConfig() != null) {
          Integer scheduleId = zone.getConfig().getScheduleId();
          if (scheduleId != null && scheduleId >= ScheduleIdOffset.LX_SCHEDULE_ID_OFFSET_PROGRAM.getOffset() &&
              scheduleId < ScheduleIdOffset.LX_SCHEDULE_ID_OFFSET_MANUAL.getOffset()) {
            // Each zone is sent in its own root because the ZONES_SET_SELECTED_SCHEDULE case reads
            // only the first zone of a request.
            ArrayList<LXZones> zonesList = new ArrayList<>(1);
            zonesList.add(zone);
            LXZones.LXZonesWrapper curZonesWrapper = new LXZones.LXZonesWrapper();
            curZonesWrapper.setZones(zonesList);
            LXRoot updateRoot = new LXRoot();
            updateRoot.setZones(curZonesWrapper);
            publishCommand(LXRequestConstants.REQUEST_TYPE.ZONES_SET_SELECTED_SCHEDULE, updateRoot, systemId);
          }
        }
      }
    }
  }

  /**
   * Parses the request envelope, turns its "data" object into an LXRoot and builds the reply
   * payload for the request type. Several cases also update model nodes. It returns "" when the
   * system id is empty, when the request has no "data", or when a case produces nothing.
   */
  private String processJsonResponse(LXRequestConstants.REQUEST_TYPE requestType, String requestData, String systemId) {
    JsonObject respDataJson = null;
    LXRoot respRoot = null;
    LXRoot reqRoot = null;
    String responseStr = "";

    if (systemId == null || systemId.isEmpty()) {
      AppLog.e(TAG, "SystemId is invalid");
      return responseStr;
    }

    if (requestData != null) {
      JsonObject reqDataJson = new Gson().fromJson(requestData, JsonObject.class);

      // Only the lower-case "data" key is read. Without it reqRoot stays null, no case runs, and
      // the reply payload is empty.
      if (reqDataJson.has("data")) {
        respDataJson = reqDataJson.get("data").getAsJsonObject();
        reqRoot = new LXRoot(respDataJson);
      }
    }

    if (reqRoot != null) {
      AppLog.i(TAG, "Mock process Json response for type " + requestType);
      // manualAway stays false for a cancel; forceSmartAway marks the cancel path.
      boolean manualAway = false, forceSmartAway = false;

      switch (requestType) {
      case SYSTEM_CANCEL_SMARTAWAY:
        // Falls through on purpose. A smart-away cancel runs the away-mode branch with manualAway
        // false and the defaults above, giving a HOME setpoint state and an ENABLEDSUSPENDED
        // state.
        forceSmartAway = true;
      case ZONES_SET_AWAYMODE:
        LXRoot sysRoot = LXModelManager.getInstance().getLxRoot(systemId);
        LXSmartAwayStatus.LXSetpointState setpointState = LXSmartAwayStatus.LXSetpointState.SETPOINTSTATEHOME;
        LXSmartAwayStatus.LXState smartAwayState = LXSmartAwayStatus.LXState.STATEENABLEDSUSPENDED;

        // For ZONES_SET_AWAYMODE the request decides the state: going away gives AWAY and
        // ENABLEDSUSPENDED, returning gives HOME and ENABLEDACTIVE.
        if (!forceSmartAway) {
          manualAway = reqRoot.getOccupancy().getManualAway();
          setpointState = (manualAway) ? LXSmartAwayStatus.LXSetpointState.SETPOINTSTATEAWAY : LXSmartAwayStatus.LXSetpointState.SETPOINTSTATEHOME;
          smartAwayState = (manualAway) ? LXSmartAwayStatus.LXState.STATEENABLEDSUSPENDED : LXSmartAwayStatus.LXState.STATEENABLEDACTIVE;
        }

        // On entering away, or on a cancel, remembers the zoning mode implied by the zone count:
        // one zone gives CENTRAL and any other count gives ZONED. A null zone count would fail to
        // unbox here.
        if ((manualAway || forceSmartAway) && sysRoot != null &&
            sysRoot.getSystem() != null && sysRoot.getSystem().getStatus() != null) {
          loZoningModeInNonAwayMode = (sysRoot.getSystem().getStatus().getNumberOfZones().intValue() == 1) ?
              LXSystemStatus.LXZoningMode.ZONINGMODECENTRAL : LXSystemStatus.LXZoningMode.ZONINGMODEZONED;
        }

        // Being away always gives CENTRAL. Otherwise the result is ZONED unless CENTRAL was
        // remembered, so a one-zone system that went away comes back CENTRAL, while a three-zone
        // system comes back ZONED.
        LXSystemStatus.LXZoningMode mode = (!manualAway && (loZoningModeInNonAwayMode == null ||
              loZoningModeInNonAwayMode != LXSystemStatus.LXZoningMode.ZONINGMODECENTRAL)) ?
            LXSystemStatus.LXZoningMode.ZONINGMODEZONED : LXSystemStatus.LXZoningMode.ZONINGMODECENTRAL;

        // A system configured for central mode is forced to CENTRAL whenever it is not manually
        // away.
        if (!manualAway && sysRoot != null && sysRoot.getSystem() != null &&
            sysRoot.getSystem().getConfig() != null && sysRoot.getSystem().getConfig().getCentralMode() != null &&
            sysRoot.getSystem().getConfig().getCentralMode()) {
          mode = LXSystemStatus.LXZoningMode.ZONINGMODECENTRAL;
        }

        // System Mode
        respRoot = new LXRoot();
        respRoot.setSystem(new LXSystem());
        respRoot.getSystem().setStatus(new LXSystemStatus());
        respRoot.getSystem().getStatus().setZoningMode(mode);
        // With no system status the count stays 0, and the zone loop below adds nothing.
        int numZones = 0;

        if (sysRoot != null && sysRoot.getSystem() != null && sysRoot.getSystem().getStatus() != null) {
          numZones = sysRoot.getSystem().getStatus().getNumberOfZones();
        }

        respRoot.getSystem().getStatus().setNumberOfZones(numZones);

        // Occupancy
        respRoot.setOccupancy(new LXOccupancy());
        respRoot.getOccupancy().setSmartAway(new LXSmartAway());
        respRoot.getOccupancy().getSmartAway().setStatus(new LXSmartAwayStatus());

        // A cancel leaves manualAway unset in the reply, so only the smart-away status reports the
        // change.
        if (!forceSmartAway) {
          respRoot.getOccupancy().setManualAway(manualAway);
        }

        LXSmartAwayStatus smartAwayStatus = respRoot.getOccupancy().getSmartAway().getStatus();
        smartAwayStatus.setSetpointState(setpointState);
        smartAwayStatus.setState(smartAwayState);

        // Zones
        LXZones zone;
        ArrayList<LXZones> allZones = new ArrayList<>();

        if (sysRoot != null && sysRoot.getZones() != null && sysRoot.getZones().getZones() != null) {
          ArrayList<LXZones> zones = sysRoot.getZones().getZones();

          // Walks zones by index up to the reported zone count, assuming the model's zone list is
          // at least that long.
          for (int i = 0; i < numZones; i++) {
            zone = zones.get(i);
            LXZoneStatus zoneStatus = zone.getStatus();
            // Away schedules are numbered by zone index from the AWAY offset, so zone 2 uses
            // offset + 2. When not away, the hold schedule is used if its hold is enabled;
            // otherwise the zone's configured schedule.
            int scheduleId = ScheduleIdOffset.LX_SCHEDULE_ID_OFFSET_AWAY.getOffset() + i;

            if (!manualAway) {
              scheduleId = Boolean.TRUE.equals(zone.getConfig().getScheduleHold().getEnabled()) ?
                  zone.getConfig().getScheduleHold().getScheduleId() : zone.getConfig().getScheduleId();
            }

            int period = 0;
            ArrayList<LXPeriods> periods =
                (ArrayList)LXModelManager.getInstance().getNodeWithSysId(systemId, String.format(Locale.ROOT, "/schedules/schedules?id_%d/schedule/periods/periods", scheduleId));

            // While away, the first enabled period is used, or index 0 if none is enabled.
            // Otherwise it is the period active at the system's current time.
            if (manualAway) {
              for (int j = 0; j < periods.size(); j++) {
                if (periods.get(j).getEnabled()) {
                  period = j;
                  break;
                }
              }
            } else {
              period = ScheduleUtils.determinePeriodToFollow(periods, LccTimeUtils.buildLccTime(sysRoot));
            }

            LXPeriods retrievedPeriod = periods.get(period);
            // Writes the chosen period into the model zone's own status first, so the JSON copy
            // below already holds it. updateZoneStatus then sets the temperature operation and the
            // fan on the copy only, leaving those fields in the model unchanged.
            zoneStatus.setPeriod(new LXPeriod(retrievedPeriod.getPeriod().toJson()));
            LXZones updateZone = new LXZones();
            updateZone.setId(zone.getId());
            updateZone.setStatus(new LXZoneStatus(zone.getStatus().toJson()));
            updateZone = updateZoneStatus(retrievedPeriod.getPeriod(), updateZone);
            allZones.add(updateZone);
          }
        }

        respRoot.setZones(new LXZones.LXZonesWrapper());
        respRoot.getZones().setZones(allZones);
        responseStr = respRoot.toJsonStr();
        break;
      case ZONES_SET_SYSMODE:
        sysRoot = LXModelManager.getInstance().getLxRoot(systemId);

        // The requested mode travels in the first period of the first schedule in the request;
        // only its system mode is used.
        LXSchedules retrievedSchedule = reqRoot.getSchedules().getSchedules().get(0);
        LXPeriod retrievedPeriod = retrievedSchedule.getSchedule().getPeriods().getPeriods().get(0).getPeriod();

        ArrayList<LXPeriods> periods = (ArrayList)LXModelManager.getInstance().getNodeWithSysId(systemId, String.format(Locale.ROOT, "/schedules/schedules?id_%d/schedule/periods/periods", retrievedSchedule.getId()));

        LXZones retrievedZone;
        LXPeriod systemPeriod;
        int activePeriod = ScheduleUtils.determinePeriodToFollow(periods, LccTimeUtils.buildLccTime(sysRoot));
        LXPeriods applicablePeriod = periods.get(activePeriod);
        // The requested system mode is written into the model's currently active period of that
        // schedule. The zone that follows that schedule, or holds it, is updated and returned.
        applicablePeriod.getPeriod().setSystemMode(retrievedPeriod.getSystemMode());

        // The zone is found by the schedule it follows, or else by the schedule it holds. If
        // neither matches, the null zone throws and the error goes to onFailure.
        retrievedZone = (LXZones)LXModelManager.getInstance().getNodeWithSysId(systemId,
                String.format("/zones/zones?config/scheduleId_%s", retrievedSchedule.getId()));
        if (retrievedZone == null) {
          retrievedZone = (LXZones) LXModelManager.getInstance().getNodeWithSysId(systemId,
              String.format("/zones/zones?config/scheduleHold/scheduleId_%s", retrievedSchedule.getId()));
        }
        LXZoneStatus status = retrievedZone.getStatus();

        // The model zone's period becomes a copy of the updated active period, and
        // updateZoneStatus then edits that model zone itself, so its temperature operation and fan
        // change in the model too.
        if (status != null) {
          status.setPeriod(new LXPeriod(applicablePeriod.getPeriod().toJson()));
          retrievedZone.setStatus(status);
        }

        LXZones zonesUpdate = updateZoneStatus(retrievedZone.getStatus().getPeriod(), retrievedZone);

        respRoot = new LXRoot();
        // The reply carries a JSON copy of every schedule in the model alongside the single
        // updated zone.
        respRoot.setSchedules(new LXSchedules.LXSchedulesWrapper(sysRoot.getSchedules().toJson()));
        allZones = new ArrayList<>(1);
        allZones.add(zonesUpdate);
        LXZones.LXZonesWrapper zonesWrapper = new LXZones.LXZonesWrapper();
        zonesWrapper.setZones(allZones);
        respRoot.setZones(zonesWrapper);
        responseStr = respRoot.toJsonStr();
        break;
      case SYSTEM_SET_AWAYPOINTS:
        OccupancyMode occupancyMode = ThermostatHelper.getOccupancyMode(
            (LXOccupancy) LXModelManager.getInstance().getNodeWithSysId(systemId, "/occupancy"));

        // Away setpoints are only applied while the system is in manual or smart away
        if (occupancyMode != OccupancyMode.LX_MANUAL_AWAY && occupancyMode != OccupancyMode.LX_SMART_AWAY) {
          break;
        }

        // The away schedule id minus the AWAY offset is the zone index; offset + 1, for example,
        // looks up "/zones/zones?index_1". The model zone's status period is overwritten from the
        // first period entry of the request, and the zone is recomputed and returned.
        retrievedSchedule = reqRoot.getSchedules().getSchedules().get(0);
        String awayZonePath = String.format(Locale.ROOT, "/zones/zones?index_%d",
            retrievedSchedule.getId() - ScheduleIdOffset.LX_SCHEDULE_ID_OFFSET_AWAY.getOffset());
        zone = (LXZones) LXModelManager.getInstance().getNodeWithSysId(systemId, awayZonePath);
        ArrayList<LXPeriods> awayPeriods = retrievedSchedule.getSchedule().getPeriods().getPeriods();
        zone.getStatus().getPeriod().fromJson(awayPeriods.get(0).toJson());
        zonesUpdate = updateZoneStatus(zone.getStatus().getPeriod(), zone);
        allZones = new ArrayList<>();
        allZones.add(zonesUpdate);
        zonesWrapper = new LXZones.LXZonesWrapper();
        zonesWrapper.setZones(allZones);
        respRoot = new LXRoot();
        respRoot.setZones(zonesWrapper);
        responseStr = respRoot.toJsonStr();
        break;
      // Both cases locate the zone the same way. When not away, it is the zone following or
      // holding the schedule. When away, the away schedule id minus the AWAY offset is used as the
      // zone id.
      case ZONES_SET_HEATCOOLSP:
      case ZONES_SET_FANMODE:
        sysRoot = LXModelManager.getInstance().getLxRoot(systemId);
        boolean isAway = ZoneHelper.isAwayOccupancy(sysRoot.getOccupancy());
        retrievedSchedule = reqRoot.getSchedules().getSchedules().get(0);
        retrievedPeriod = retrievedSchedule.getSchedule().getPeriods().getPeriods().get(0).getPeriod();

        if (!isAway) {
          zone = (LXZones) LXModelManager.getInstance().getNodeWithSysId(systemId,
              String.format("/zones/zones?config/scheduleId_%s", retrievedSchedule.getId()));
          if (zone == null) {
            zone = (LXZones) LXModelManager.getInstance().getNodeWithSysId(systemId,
                String.format("/zones/zones?config/scheduleHold/scheduleId_%s", retrievedSchedule.getId()));
          }
        } else {
          int zoneIndex = retrievedSchedule.getId() - ScheduleIdOffset.LX_SCHEDULE_ID_OFFSET_AWAY.getOffset();
          zone = (LXZones)LXModelManager.getInstance().getNodeWithSysId(systemId,
              String.format("/zones/zones?id_%s", zoneIndex));
        }

        // This is the model zone's live status period, so the edits below change the model
        // directly.
        systemPeriod = zone.getStatus().getPeriod();
        LXSchedule schedule = (LXSchedule)LXModelManager.getInstance().getNodeWithSysId(systemId,
            String.format(Locale.ROOT, "schedules/schedules?id_%d/schedule", retrievedSchedule.getId()));
        // Index of the period active now in the requested schedule, used to pick the matching
        // entry from that schedule's period list.
        activePeriod = ScheduleUtils.determinePeriodToFollow(schedule.getPeriods().getPeriods(), LccTimeUtils.buildLccTime(sysRoot));
        periods = (ArrayList)LXModelManager.getInstance().getNodeWithSysId(systemId,
            String.format(Locale.ROOT, "/schedules/schedules?id_%d/schedule/periods/periods", retrievedSchedule.getId()));
        applicablePeriod = (LXPeriods) periods.get(activePeriod);

        // Only fields present in the request are copied, so a request that carries just a heat
        // setpoint leaves every other setpoint as it was.
        if (requestType == LXRequestConstants.REQUEST_TYPE.ZONES_SET_HEATCOOLSP) {
          if (retrievedPeriod.getHsp() != null) {
            systemPeriod.setHsp(retrievedPeriod.getHsp());
          }

          if (retrievedPeriod.getCsp() != null) {
            systemPeriod.setCsp(retrievedPeriod.getCsp());
          }

          if (retrievedPeriod.getHspC() != null) {
            systemPeriod.setHspC(retrievedPeriod.getHspC());
          }

          if (retrievedPeriod.getCspC() != null) {
            systemPeriod.setCspC(retrievedPeriod.getCspC());
          }

          if (retrievedPeriod.getSp() != null) {
            systemPeriod.setSp(retrievedPeriod.getSp());
          }

          if (retrievedPeriod.getSpC() != null) {
            systemPeriod.setSpC(retrievedPeriod.getSpC());
          }

        } else if (requestType == LXRequestConstants.REQUEST_TYPE.ZONES_SET_FANMODE && retrievedPeriod.getFanMode() != null) {
          systemPeriod.setFanMode(retrievedPeriod.getFanMode());
        }

        // Recomputes operation and fan on the model zone, then copies every field of the edited
        // status period into the schedule's active period, so that the schedule and the zone agree
        // afterwards.
        zone = updateZoneStatus(systemPeriod, zone);
        applicablePeriod.getPeriod().initWithObject(systemPeriod);
        ArrayList<LXZones> zonesUpdates = new ArrayList<>();
        zonesUpdates.add(zone);

        LXZones.LXZonesWrapper wrapper = new LXZones.LXZonesWrapper();
        wrapper.setZones(zonesUpdates);

        respRoot = new LXRoot();
        respRoot.setZones(wrapper);
        responseStr = respRoot.toJsonStr();
        break;
      case ZONES_CANCEL_HOLD_SCHEDULE:
        responseStr = cancelHoldSchedule(reqRoot, systemId);
        break;
      case ZONES_SET_SELECTED_SCHEDULE:
        // Only the first zone in the request is used. The reply holds it as a one-element zones
        // array.
        zone = reqRoot.getZones().getZones().get(0);
        int zoneId = zone.getId();
        // The schedule id comes from the request's zone config, not from the model.
        int scheduleId = zone.getConfig().getScheduleId();

        sysRoot = LXModelManager.getInstance().getLxRoot(systemId);
        periods = (ArrayList)LXModelManager.getInstance().getNodeWithSysId(systemId, String.format(Locale.ROOT, "/schedules/schedules?id_%d/schedule/periods/periods", scheduleId));
        activePeriod = ScheduleUtils.determinePeriodToFollow(periods, LccTimeUtils.buildLccTime(sysRoot));
        applicablePeriod = periods.get(activePeriod);

        // The model zone's status receives a copy of the active period, and the request's zone is
        // then given that same status object. The update below therefore edits the model zone's
        // status as well as the reply.
        retrievedZone = (LXZones)LXModelManager.getInstance().getNodeWithSysId(systemId,
            String.format(Locale.ROOT, "/zones/zones?id_%d", zoneId));
        status = retrievedZone.getStatus();

        if (status != null) {
          status.setPeriod(new LXPeriod(applicablePeriod.getPeriod().toJson()));
          zone.setStatus(status);
        }

        zone = updateZoneStatus(retrievedZone.getStatus().getPeriod(), zone);
        // The reply is assembled by hand as a one-element zones array.
        responseStr = "{\"zones\":[" + zone.toJson() + "]}";
        break;
      case SYSTEM_SET_ZONING_ENABLED:
        respRoot = new LXRoot();
        respRoot.setSystem(new LXSystem());
        respRoot.getSystem().setStatus(new LXSystemStatus());

        // The reply mirrors the requested centralMode flag, and the model is not changed. A null
        // flag fails to unbox, and the error is reported through onFailure.
        if (reqRoot.getSystem().getConfig().getCentralMode()) {
          respRoot.getSystem().getStatus().setZoningMode(LXSystemStatus.LXZoningMode.ZONINGMODECENTRAL);
        } else {
          respRoot.getSystem().getStatus().setZoningMode(LXSystemStatus.LXZoningMode.ZONINGMODEZONED);
        }

        responseStr = respRoot.toJsonStr();
        break;
      case SYSTEM_SET_PERFECT_TEMP:
      case SYSTEM_SET_SAFETY_PROTECTION:
      case SYSTEM_SET_SAFETY_PROTECTION_SP:
      case SYSTEM_SET_AUXILIARY_HEAT:
        // A parameter update without a value is echoed back unchanged as the reply.
        if (reqRoot.getSystemControl().getParameterUpdate().getValue() == null) {
          if (respDataJson != null) {
            responseStr = respDataJson.toString();
          }
        } else {
          // Parameter slot ids are looked up on the model's equipment 0. The reply is built in a
          // fresh root whose equipment type comes from the request.
          LXRsbusEquipment rsbusData = (LXRsbusEquipment)LXModelManager.getInstance().getNodeWithSysId(systemId,
              "/equipments/equipments?id_0/equipment");
          LXRoot root = buildRootForParameterUpdate(reqRoot.getSystemControl().getParameterUpdate().getEt());
          LXRsbusEquipments parameterUpdateHolder = root.getEquipments().getEquipments().get(0);
          Set<Integer> affectedParams;
          Set<Integer> hiddenParams = new HashSet<>();
          Set<Integer> visibleParams = new HashSet<>();

          switch (requestType) {
          // The value "1" turns on single-setpoint mode and puts pids 198 to 203 in visibleParams,
          // so each is sent disabled. Any other value puts them in hiddenParams, so each is sent
          // enabled.
          case SYSTEM_SET_PERFECT_TEMP:
            root.setSystem(new LXSystem());
            root.getSystem().setStatus(new LXSystemStatus());
            if (reqRoot.getSystemControl().getParameterUpdate().getValue().equals("1")) {
              root.getSystem().getStatus().setSingleSetpointMode(true);
              affectedParams = visibleParams;
            } else {
              root.getSystem().getStatus().setSingleSetpointMode(false);
              affectedParams = hiddenParams;
            }

            affectedParams.add(198);
            affectedParams.add(199);
            affectedParams.add(200);
            affectedParams.add(201);
            affectedParams.add(202);
            affectedParams.add(203);
            break;
          // The value "1" puts the two pids after the requested one in hiddenParams, to be sent
          // enabled; for pid 50 that means 51 and 52. Any other value puts them in visibleParams,
          // to be sent disabled. The other two cases add none, so only the requested pid is
          // reported.
          case SYSTEM_SET_SAFETY_PROTECTION:
            if (reqRoot.getSystemControl().getParameterUpdate().getValue().equals("1")) {
              affectedParams = hiddenParams;
            } else {
              affectedParams = visibleParams;
            }

            affectedParams.add(reqRoot.getSystemControl().getParameterUpdate().getPid() + 1);
            affectedParams.add(reqRoot.getSystemControl().getParameterUpdate().getPid() + 2);
            break;
          }

          // Each model parameter may add up to two reply entries: its new value if it is the
          // requested pid, and an enabled flag if it is in either set. Removing the pid from the
          // set keeps each flag entry unique. The scan stops once the pid has been found and both
          // sets are empty. The model itself is not changed.
          boolean foundParam = false;
          for (LXRsbusParameters param : rsbusData.getParameters().getParameters()) {
            if (param.getParameter().getPid().intValue() == reqRoot.getSystemControl().getParameterUpdate().getPid().intValue()) {
              LXRsbusParameters updateParam = buildParameterUpdate(param.getId(),
                  reqRoot.getSystemControl().getParameterUpdate().getPid());
              updateParam.getParameter().setValue(reqRoot.getSystemControl().getParameterUpdate().getValue());
              parameterUpdateHolder.getEquipment().getParameters().getParameters().add(updateParam);
              foundParam = true;
            }

            if (visibleParams.contains(param.getParameter().getPid())) {
              LXRsbusParameters updateParam = buildParameterUpdate(param.getId(), param.getParameter().getPid());
              updateParam.getParameter().setEnabled(false);
              parameterUpdateHolder.getEquipment().getParameters().getParameters().add(updateParam);
              visibleParams.remove(param.getParameter().getPid());
            } else if (hiddenParams.contains(param.getParameter().getPid())) {
              LXRsbusParameters updateParam = buildParameterUpdate(param.getId(), param.getParameter().getPid());
              updateParam.getParameter().setEnabled(true);
              parameterUpdateHolder.getEquipment().getParameters().getParameters().add(updateParam);
              hiddenParams.remove(param.getParameter().getPid());
            }

            if (foundParam && visibleParams.isEmpty() && hiddenParams.isEmpty()) {
              break;
            }
          }

          responseStr = root.toJsonStr();
        }
        break;
      case NOTIFICATIONS_SET_REMINDER_TIME:
        // Only the first reminder in the request is answered.
        JsonArray reminderArray = respDataJson.getAsJsonArray("reminders");
        LXReminders reminder = new LXReminders(reminderArray.get(0).getAsJsonObject());
        int curTimeInS = (int) (System.currentTimeMillis() / 1000);

        // The wall clock is used when the mock API flag is set; otherwise the time comes from the
        // system's calendar in the model.
        if (!LXFrameworkApplication.getInstance().isMockApi()) {
          curTimeInS = (int) (LccTimeUtils.getLccCalendar(LXModelManager.getInstance().getLxRoot(systemId)).getTimeInMillis() / 1000);
        }

        // The expiry is the set time plus the reminder's duration in seconds, so a set time of
        // 1700000000 with 3600 gives 1700003600.
        Long expiryTime = (long) curTimeInS + reminder.getConfig().getReminderTime();

        // Capped so that the expiry stays within int range, like the set time.
        if (expiryTime > Integer.MAX_VALUE) {
          expiryTime = new Long(Integer.MAX_VALUE);
        }

        reminder.getStatus().setReminderSetTime(String.format(Locale.ROOT, "%d", curTimeInS));
        reminder.getStatus().setReminderExpiryTime(String.format(Locale.ROOT, "%d", expiryTime));

        LXReminders.LXRemindersWrapper reminderWrapper = new LXReminders.LXRemindersWrapper();
        ArrayList<LXReminders> list = new ArrayList<>();
        list.add(reminder);
        reminderWrapper.setReminders(list);
        responseStr = reminderWrapper.toJsonStr();
        break;
      case ZONES_CANCEL_COASTPERFTEMP:
        responseStr = cancelCoastReply(reqRoot);
        break;

      case SYSTEM_SET_SMARTAWAY_PARTICIPATE:
      case SYSTEM_SET_SMARTAWAY_RADIUS:
        // record is the model's smart-away node, so participant changes persist for later
        // requests.
        LXSmartAwayUpdate smartAwayUpdate = reqRoot.getOccupancy().getSmartAway().getUpdate();
        sysRoot = LXModelManager.getInstance().getLxRoot(systemId);
        LXSmartAway record = sysRoot.getOccupancy().getSmartAway();

        ArrayList<LXSmartAwayParticipants> smartAwayParticipants = record.getParticipants().getParticipants();
        String smartAwayDevId = smartAwayUpdate.getDeviceId();
        LXSmartAwayParticipants smartAwaySys = null;

        // For a participation request the request decides; for a radius request the device's
        // stored participation for this system decides.
        boolean isParticipant =
            (requestType == LXRequestConstants.REQUEST_TYPE.SYSTEM_SET_SMARTAWAY_PARTICIPATE) ? smartAwayUpdate.getParticipate() : DeviceUtils.isSmartAwayParticipant(systemId);

        if (isParticipant) {
          if (smartAwayParticipants == null) {
            smartAwayParticipants = new ArrayList<>();
            record.getParticipants().setParticipants(smartAwayParticipants);
          }

          // Device ids are matched without regard to case. A device not yet listed is appended
          // with DUMMY_PARTICIPANT_ID before its radius and timestamp are set.
          for (LXSmartAwayParticipants participant : smartAwayParticipants) {
            if (smartAwayDevId.toLowerCase().equals(participant.getDeviceId().toLowerCase())) {
              smartAwaySys = participant;
              break;
            }
          }

          if (smartAwaySys == null) {
            smartAwaySys = new LXSmartAwayParticipants();
            smartAwaySys.setId(DUMMY_PARTICIPANT_ID);
            smartAwaySys.setDeviceId(smartAwayDevId);
            smartAwayParticipants.add(smartAwaySys);
          }

          smartAwaySys.setR1(smartAwayUpdate.getBand1Radius());
          smartAwaySys.setLastUpdateTimestamp(smartAwayUpdate.getTimestamp());
          record.getStatus().setState(LXSmartAwayStatus.LXState.STATEENABLEDACTIVE);
        } else if (requestType == LXRequestConstants.REQUEST_TYPE.SYSTEM_SET_SMARTAWAY_PARTICIPATE
            && smartAwayParticipants != null) {
          for (LXSmartAwayParticipants participant : smartAwayParticipants) {
            if (smartAwayDevId.toLowerCase().equals(participant.getDeviceId().toLowerCase())) {
              smartAwaySys = participant;
              break;
            }
          }

          if (smartAwaySys != null) {
            smartAwayParticipants.remove(smartAwaySys);
            record.getStatus().setState(LXSmartAwayStatus.LXState.STATEENABLEDINACTIVE);
          }
        }

        // The reply is the whole model occupancy node after the change.
        responseStr = sysRoot.getOccupancy().toJsonStr();

        break;
      case SYSTEM_SET_FEELSLIKE:
        // Runs only when both the pid and the value are present; otherwise the reply payload is
        // empty. The value "1" enables the mode in the model and in the reply.
        if (reqRoot.getSystemControl() != null && reqRoot.getSystemControl().getParameterUpdate() != null &&
            reqRoot.getSystemControl().getParameterUpdate().getPid() != null && reqRoot.getSystemControl().getParameterUpdate().getValue() != null) {
          boolean feelsLikeEnabled = reqRoot.getSystemControl().getParameterUpdate().getValue().equals("1");
          sysRoot = LXModelManager.getInstance().getLxRoot(systemId);
          sysRoot.getSystem().getStatus().setFeelsLikeMode(feelsLikeEnabled);

          respRoot = new LXRoot();
          LXSystem systemUpdate = new LXSystem();
          respRoot.setSystem(systemUpdate);
          LXSystemStatus statusUpdate = new LXSystemStatus();
          systemUpdate.setStatus(statusUpdate);
          statusUpdate.setFeelsLikeMode(feelsLikeEnabled);
          responseStr = respRoot.toJsonStr();
        }
        break;
      case SYSTEM_SET_WIDER_SP:
        // The setting is read from the first parameter of the first device in the request, and "1"
        // means the wide range is on. The model is not changed.
        LXDevices devices = reqRoot.getDevices().getDevices().get(0);
        LXDeviceParameters parameters = (LXDeviceParameters)devices.getDevice().getParameters().getParameters().get(0);
        String wideSp = parameters.getParameter().getValue();

        respRoot = new LXRoot();
        LXSystem system = new LXSystem();
        respRoot.setSystem(system);
        LXSystemStatus systemStatus = new LXSystemStatus();
        system.setStatus(systemStatus);
        systemStatus.setWideSetpointRange(wideSp.equals("1"));
        responseStr = respRoot.toJsonStr();
        break;
      default:
        // Any other type with data gets its own request data back unchanged as the reply.
        if (respDataJson != null) {
          responseStr = respDataJson.toString();
        }
        break;
      }
    }

    return responseStr;
  }

  /**
   * Derives the zone's temperature operation and fan flag from a period and returns the same zone
   * object, edited in place. With hsp 68, csp 75 and a reading of 72 the operation is OFF; a
   * reading of 65 gives HEATING unless the mode is COOL. The operation is recomputed only when
   * hsp, csp and mode are all set, and the zone status and temperature must then be non-null. The
   * fan runs for ON or CIRCULATE only while the zone is neither heating nor cooling.
   */
  private LXZones updateZoneStatus(LXPeriod period, LXZones systemZone) {
    if (period != null && systemZone != null) {
      if (period.getHsp() != null && period.getCsp() != null && period.getSystemMode() != null) {
        if (period.getSystemMode() == LXPeriod.LXSystemMode.SYSTEMMODEOFF) {
          systemZone.getStatus().setTempOperation(LXZoneStatus.LXTempOperation.TEMPOPERATIONOFF);
        } else if (period.getHsp() > systemZone.getStatus().getTemperature() && period.getSystemMode() != LXPeriod.LXSystemMode.SYSTEMMODECOOL) {
          systemZone.getStatus().setTempOperation(LXZoneStatus.LXTempOperation.TEMPOPERATIONHEATING);
        } else if (period.getCsp() < systemZone.getStatus().getTemperature() && period.getSystemMode() != LXPeriod.LXSystemMode.SYSTEMMODEEMERGENCYHEAT
            && period.getSystemMode() != LXPeriod.LXSystemMode.SYSTEMMODEHEAT) {
          systemZone.getStatus().setTempOperation(LXZoneStatus.LXTempOperation.TEMPOPERATIONCOOLING);
        } else {
          systemZone.getStatus().setTempOperation(LXZoneStatus.LXTempOperation.TEMPOPERATIONOFF);
        }
      }

      if (period.getFanMode() != null) {
        switch (period.getFanMode()) {
        case FANMODEAUTO:
          systemZone.getStatus().setFan(false);
          break;
        case FANMODECIRCULATE:
        case FANMODEON:
          if (systemZone.getStatus().getTempOperation() != null && systemZone.getStatus().getTempOperation() != LXZoneStatus.LXTempOperation.TEMPOPERATIONCOOLING
              && systemZone.getStatus().getTempOperation() != LXZoneStatus.LXTempOperation.TEMPOPERATIONHEATING) {
            systemZone.getStatus().setFan(true);
          } else {
            systemZone.getStatus().setFan(false);
          }
          break;
        default:
          systemZone.getStatus().setFan(false);
        break;
        }
      }
    }


    return systemZone;
  }

  /**
   * The first slot receives the given sender id and the second receives getSenderId(). For
   * example, a zoned system id with payload {} yields a one-message envelope whose Data is {}.
   */
  private String wrapResponseData(String senderId, String data) {
    return String.format(DEMO_RESPONSE_PLACEHOLDER, new Object[]{senderId, getSenderId()}) + data + "}]}";
  }
}
