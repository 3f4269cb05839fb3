/*
 * Implements the system-level API of a mobile thermostat framework. Each setter turns a user
 * action into a small partial LXRoot tree (system config, occupancy, schedules, devices or a
 * single parameter update) and hands it to the shared LXRequestManager with a request type, while
 * the getters read the cached per-system model from LXModelManager. The instance registers on the
 * default EventBus when it is built and reacts to retrieve responses. Occupancy replies drive
 * SmartAway geofence registration and clear the pending away flag, and system replies refresh the
 * clock offset. Device or equipment replies may trigger exit of commissioning and a
 * publish-confirmation event, checked against the last parameter update kept in rootResponse.
 */
package com.cynebex.ic3.mobile.framework.directconnect;

import com.google.gson.JsonObject;
import com.brinoren.AppLog;
import com.cynebex.ic3.mobile.framework.ApiListener;
import com.cynebex.ic3.mobile.framework.DealerApi;
import com.cynebex.ic3.mobile.framework.DealerListener;
import com.cynebex.ic3.mobile.framework.LXFrameworkApplication;
import com.cynebex.ic3.mobile.framework.ReminderApi;
import com.cynebex.ic3.mobile.framework.RsbusApi;
import com.cynebex.ic3.mobile.framework.ScheduleListener;
import com.cynebex.ic3.mobile.framework.SystemApi;
import com.cynebex.ic3.mobile.framework.SystemListener;
import com.cynebex.ic3.mobile.framework.ZoneApi;
import com.cynebex.ic3.mobile.framework.ZoneListener;
import com.cynebex.ic3.mobile.framework.common.LXEventType;
import com.cynebex.ic3.mobile.framework.common.LXLocationReceiver;
import com.cynebex.ic3.mobile.framework.common.LXRequestManager;
import com.cynebex.ic3.mobile.framework.common.LXResponse.LXRetrieveEvent;
import com.cynebex.ic3.mobile.framework.common.LXResponse.LXSystemEvent;
import com.cynebex.ic3.mobile.framework.common.LXResponse;
import com.cynebex.ic3.mobile.framework.connection.QueryStringBuilder;
import com.cynebex.ic3.mobile.framework.constants.LXConstants;
import com.cynebex.ic3.mobile.framework.constants.LXRequestConstants;
import com.cynebex.ic3.mobile.framework.model.LXModelManager;
import com.cynebex.ic3.mobile.framework.model.LXRootResponse;
import com.cynebex.ic3.mobile.framework.model.request.LXApiSystemTimeModel;
import com.cynebex.ic3.mobile.framework.model.request.LXRequestModel;
import com.cynebex.ic3.mobile.framework.smartaway.SmartAwayGeofenceManager;
import com.cynebex.ic3.mobile.model.LXAddress;
import com.cynebex.ic3.mobile.model.LXDevice;
import com.cynebex.ic3.mobile.model.LXDeviceParameter;
import com.cynebex.ic3.mobile.model.LXDeviceParameters;
import com.cynebex.ic3.mobile.model.LXDeviceParameters.LXDeviceParametersWrapper;
import com.cynebex.ic3.mobile.model.LXDevices;
import com.cynebex.ic3.mobile.model.LXDevices.LXDevicesWrapper;
import com.cynebex.ic3.mobile.model.LXHomes;
import com.cynebex.ic3.mobile.model.LXHomesSystems;
import com.cynebex.ic3.mobile.model.LXOccupancy;
import com.cynebex.ic3.mobile.model.LXParameterUpdate;
import com.cynebex.ic3.mobile.model.LXPeriod;
import com.cynebex.ic3.mobile.model.LXPeriod.LXHumidityMode;
import com.cynebex.ic3.mobile.model.LXPeriods;
import com.cynebex.ic3.mobile.model.LXPeriods.LXPeriodsWrapper;
import com.cynebex.ic3.mobile.model.LXRoot;
import com.cynebex.ic3.mobile.model.LXRsbusEquipment;
import com.cynebex.ic3.mobile.model.LXRsbusEquipments;
import com.cynebex.ic3.mobile.model.LXRsbusParameters;
import com.cynebex.ic3.mobile.model.LXSchedule;
import com.cynebex.ic3.mobile.model.LXSchedules;
import com.cynebex.ic3.mobile.model.LXSchedules.LXSchedulesWrapper;
import com.cynebex.ic3.mobile.model.LXSmartAway;
import com.cynebex.ic3.mobile.model.LXSmartAwayConfig;
import com.cynebex.ic3.mobile.model.LXSmartAwayParticipants;
import com.cynebex.ic3.mobile.model.LXSmartAwayStatus;
import com.cynebex.ic3.mobile.model.LXSmartAwayUpdate;
import com.cynebex.ic3.mobile.model.LXSystem;
import com.cynebex.ic3.mobile.model.LXSystemConfig;
import com.cynebex.ic3.mobile.model.LXSystemConfig.LXDehumidificationMode;
import com.cynebex.ic3.mobile.model.LXSystemConfig.LXHumidificationMode;
import com.cynebex.ic3.mobile.model.LXSystemConfig.LXLanguage;
import com.cynebex.ic3.mobile.model.LXSystemConfig.LXTemperatureUnit;
import com.cynebex.ic3.mobile.model.LXSystemControl;
import com.cynebex.ic3.mobile.model.LXSystemStatus;
import com.cynebex.ic3.mobile.model.LXSystemStatus.LXRsbusMode;
import com.cynebex.ic3.mobile.model.LXZoneConfig;
import com.cynebex.ic3.mobile.model.LXZones;
import com.cynebex.ic3.mobile.model.LXZones.LXZonesWrapper;
import com.cynebex.ic3.utilities.DeviceUtils;
import com.cynebex.ic3.utilities.LccTimeUtils;
import com.daltatix.commoncode.java.deviceparam.DeviceData;
import com.daltatix.commoncode.java.deviceparam.DeviceParamInfo;
import com.daltatix.commoncode.java.deviceparam.DeviceType;
import com.daltatix.commoncode.java.deviceparam.OutdoorTempSource;
import com.daltatix.commoncode.java.deviceparam.ParameterId;
import com.daltatix.commoncode.java.deviceparam.SystemParameterId;
import com.daltatix.commoncode.java.help.DateTime;
import com.daltatix.commoncode.java.help.DateTimeUtils;
import com.daltatix.commoncode.java.help.DisplayText;
import com.daltatix.commoncode.java.help.MessageId;
import com.daltatix.commoncode.java.help.OperationResult;
import com.daltatix.commoncode.java.help.ThermostatHelper;
import com.daltatix.commoncode.java.schedule.ScheduleIdOffset;
import com.daltatix.commoncode.java.schedule.ScheduleUtils;
import com.daltatix.commoncode.java.schedule.SetPointType;
import com.daltatix.commoncode.java.schedule.SetPointUtils;
import com.daltatix.commoncode.java.schedule.SetPoints;
import com.daltatix.commoncode.java.schedule.SmartAwayUtils;
import com.daltatix.commoncode.java.schedule.ZoneHelper;
import com.daltatix.commoncode.java.humidity.DehumidificationHelper;
import com.daltatix.commoncode.java.thermostat.FahrenheitTemperature;
import com.daltatix.commoncode.java.thermostat.SetpointMode;
import com.daltatix.commoncode.java.thermostat.ThermostatUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class SystemApiImpl implements SystemApi {

    private static final String logTag = SystemApiImpl.class.getSimpleName();
    private List<LXRequestModel> pendingRequests;
    private LXRequestManager requestManager;
    private ZoneApi thermostatSettings;
    private ReminderApi scheduleManager;
    private DealerApi systemParameterManager;
    private RsbusApi commissioningController;
    private ZoneListener zoneManager;
    private DealerListener occupancyController;
    private SystemListener smartAwayController;
    private ApiListener systemStatusMonitor;
    private ScheduleListener homeCache;
    /**
     * System IDs whose manual away change has been published but not yet answered. setAwayMode
     * adds an ID and the occupancy handling removes it, so isAwayModePending reports true only in
     * between.
     */
    private Set<String> awayModePendingSystems;

    /**
     * Per-system clock models, created lazily from the system's current time string and read by
     * getTimeOffset.
     */
    private Map<String, LXApiSystemTimeModel> systemTimeModels;

    /**
     * The root of the most recent parameter update sent through publishParameterUpdate, tagged
     * with its system ID, which isLastCommandConfirmed compares against incoming equipment data.
     * Only one is held, so each new update replaces the previous one.
     */
    private LXRootResponse rootResponse;

    public SystemApiImpl(LXRequestManager manager) {
        this.pendingRequests = new ArrayList<>();
        this.requestManager = manager;
        // Every helper API is built around the same request manager, so all requests from this
        // object and its helpers go through one channel.
        this.thermostatSettings = new ZoneServiceImpl(this.requestManager);
        this.scheduleManager = new ReminderController(this.requestManager);
        this.systemParameterManager = new DealerManagerImpl(this.requestManager);
        this.commissioningController = new DirectConnectPublisher(this.requestManager);
        this.zoneManager = new ZoneTestController(this.requestManager);
        this.occupancyController = new ServiceClientImpl(this.requestManager);
        this.smartAwayController = new ScheduleHelper(this.requestManager);
        this.systemStatusMonitor = new RequestServiceImpl(this.requestManager);
        this.homeCache = new ReportFileHandler(this.requestManager);
        this.awayModePendingSystems = new HashSet<>();
        systemTimeModels = new HashMap<>();

        AppLog.info(logTag, "LXApiSystemImpl instance created, registering in EventBus");
        // Registering here makes the @Subscribe handlers below receive retrieve and system events
        // as soon as the object exists.
        EventBus.getDefault().register(this);
    }

    private String buildRequestJson(JsonObject additionalParameters, JsonObject data, String toSystem){
        // The sender ID joins a fixed prefix, this device's ID and the account e-mail, with the
        // e-mail after an underscore; the message ID is drawn fresh from the request manager for
        // each message.
        String senderID = "mapp" + DeviceUtils.getDeviceId() + "_" + this.requestManager.getEmailAddress();
        String messageId = requestManager.getMessageId();

        JsonObject msObject = new JsonObject();
        msObject.addProperty("MessageID", messageId);
        msObject.addProperty("MessageType", "RequestData");
        msObject.addProperty("SenderID", senderID);
        msObject.addProperty("TargetID", toSystem);
        // The data member is left out entirely rather than sent as null, which is the case for
        // requestEquipments.
        if (data != null) {
            msObject.add("data", data);
        }
        msObject.add("AdditionalParameters", additionalParameters);

        return msObject.toString();
    }

    /**
     * If the model is in retrieve only mode and the flag is set, then exit commissioning;
     * if not we are fine to leave it as it is
     */
    private void publishExitCommissioningIfRetrieveOnly(String systemId, boolean retrieveOnly) {
        // Check if the model is marked as retrieveOnly
        if (LXModelManager.getInstance().isRetrieveOnlyMode() && retrieveOnly) {
            // Both conditions must hold. From onEvent the flag is true only for server responses,
            // while exitCommissioning always passes true, which leaves the model's retrieve-only
            // mode as the deciding factor.
            AppLog.info(logTag, "Publish exit commissioning");
            publishExitCommissioning(systemId);
        }
    }

    /**
     * Return the current period of the manual schedule
     * Safe to return null - caller must check this
     */
    public static LXPeriod getManualPeriod(String systemId) {
        // Each missing node on the way down (root, schedules, zone 0 config, its schedule ID, the
        // manual schedule, its periods) ends the search with null.
        LXPeriod retVal = null;

        LXRoot root = LXModelManager.getInstance().getLxRoot(systemId);
        if (root == null) {
            return retVal;
        }

        if (root.getSchedules() == null) {
            return retVal;
        }

        LXSchedules.LXSchedulesWrapper schedulesWrapper = root.getSchedules();
        ArrayList<LXSchedules> schedulesArray = schedulesWrapper.getSchedules();
        if (schedulesArray == null || schedulesArray.isEmpty()) {
            return retVal;
        }

        LXZoneConfig zoneconfig = getZoneConfig(systemId);
        if (zoneconfig == null) {
            return retVal;
        }

        // The zone's schedule ID only has to be present; the lookup below always uses the manual
        // schedule offset, not this value.
        Integer scheduleId = zoneconfig.getScheduleId();
        if (scheduleId == null) {
            return retVal;
        }

        //  search for a requested schedule by scheduleid
        LXSchedules schedules = ScheduleUtils.findScheduleById(ScheduleIdOffset.LX_SCHEDULE_ID_OFFSET_MANUAL.getOffset(), schedulesWrapper);
        if (schedules == null) {
            return retVal;
        }

        LXSchedule schedule = schedules.getSchedule();
        if (schedule == null || schedule.getPeriods() == null) {
            return retVal;
        }

        ArrayList<LXPeriods> listPeriods = schedule.getPeriods().getPeriods();
        if (listPeriods == null || listPeriods.size() <= 0) {
            return retVal;
        }

        // With several periods, ScheduleUtils picks the index to follow for the system's current
        // LCC time built from the root, and a null index leaves the result null. A single period
        // is returned as is, with no time check.
        if (listPeriods.size() > 1) {
            Integer period = ScheduleUtils.determinePeriodToFollow(listPeriods, LccTimeUtils.buildLccTime(root));
            if (period != null && listPeriods.get(period) != null) {
                retVal = listPeriods.get(period).getPeriod();
            }
        } else {
            retVal = listPeriods.get(0).getPeriod();
        }

        return retVal;
    }

    /**
     * Method building JSON with update of system parameter
     *
     * @param id            - logical identifier of the parameter
     * @param deviceType    - type of device (thermostat, air handler...)
     * @param value         - new value
     * @param systemId      - target system
     * @param requestType   - type of request
     */
    private void publishDeviceParameter(Integer id, DeviceType deviceType, String value,
                                        String systemId, LXRequestConstants.REQUEST_TYPE requestType) {
        // Nothing is sent when the cached root has no device list, because the parameter's device
        // is located there.
        LXRoot root = LXModelManager.getInstance().getLxRoot(systemId);
        if (root == null || root.getDevices() == null || root.getDevices().getDevices() == null) {
            return;
        }
        LXDevices.LXDevicesWrapper devicesWrapper = root.getDevices();

        ArrayList<LXDevices> devicesArrayList = new ArrayList<>();
        LXDevice device = new LXDevice();
        LXDevices lxDevices = new LXDevices();
        LXDeviceParameters.LXDeviceParametersWrapper parametersWrapper = new LXDeviceParameters.LXDeviceParametersWrapper();
        ArrayList<LXDeviceParameters> parametersArrayList = new ArrayList<>();
        LXDeviceParameters lxDeviceParameters = new LXDeviceParameters();
        LXDeviceParameter parameter = new LXDeviceParameter();

        // DeviceParamInfo is given the cached device list and returns the index of the device for
        // this parameter, or -1 when it is not found. That index becomes the parameter entry's ID
        // in the outgoing payload.
        int deviceIndex = DeviceParamInfo.setDeviceParameter(devicesWrapper.getDevices(), id, deviceType, value);
        if (deviceIndex == -1) {
            AppLog.error(logTag, "publishDeviceParam, param not found");
            return;
        }

        // The payload holds exactly one device with one parameter, carrying the pid and the new
        // value as text.
        parameter.setValue(value);
        parameter.setPid(id);
        lxDeviceParameters.setId(deviceIndex);
        lxDeviceParameters.setParameter(parameter);
        parametersArrayList.add(lxDeviceParameters);
        parametersWrapper.setParameters(parametersArrayList);

        //devices
        device.setDeviceType(deviceType.getValue());
        device.setParameters(parametersWrapper);
        lxDevices.setDevice(device);
        // Only a thermostat entry gets an explicit device ID of 0; other device types are sent
        // without one.
        if (deviceType == DeviceType.THERMOSTAT) {
            lxDevices.setId(0);
        }
        devicesArrayList.add(lxDevices);
        LXDevices.LXDevicesWrapper lxDevicesWrapper = new LXDevices.LXDevicesWrapper();
        lxDevicesWrapper.setDevices(devicesArrayList);

        // do the request
        LXRoot lxRoot = new LXRoot();
        // A fresh root carries only the devices subtree, so the command touches nothing else.
        // Unlike publishParameterUpdate, this path does not record the root in rootResponse.
        lxRoot.setDevices(lxDevicesWrapper);
        this.requestManager.publishCommand(requestType, lxRoot, systemId);
    }

    private void updateSystemTime(LXRootResponse rootResponse) {
        // Reads the current time string from the cached model for the replying system; when it is
        // absent, nothing changes.
        String systemId = rootResponse.getSystemId();
        String currentTime = (String) LXModelManager.getInstance().getNodeWithSysId(
                systemId, "/system/time/currentTime");
        if (currentTime != null) {
            LXApiSystemTimeModel model = systemTimeModels.get(systemId);
            // A new model is created for an unseen system but stored only if updateSystemTime
            // accepts the time. A rejected first value therefore leaves no entry, and
            // getTimeOffset keeps returning 0.
            if (model == null) {
                model = new LXApiSystemTimeModel();
            }
            if (model.updateSystemTime(currentTime)) {
                AppLog.debug(logTag, "Updated current time to " + currentTime + " for system " + systemId);
                systemTimeModels.put(systemId, model);
            }
        }
    }

    private void dedupeParticipants(LXOccupancy occupancy) {
        // Keeps one participant per device ID using a HashMap. A later entry replaces an earlier
        // one unless an entry for that device already exists and the later one has ID
        // Integer.MIN_VALUE, which handleOccupancy treats as a dummy participation. Example: A id
        // 3 then A id MIN_VALUE keeps id 3; A id MIN_VALUE then A id 3 keeps id 3; A id 3 then A
        // id 5 keeps id 5.
        if (occupancy != null && occupancy.getSmartAway() != null
                && occupancy.getSmartAway().getParticipants() != null
                && occupancy.getSmartAway().getParticipants().getParticipants() != null) {
            ArrayList<LXSmartAwayParticipants> participantsArray = occupancy.getSmartAway().getParticipants().getParticipants();
            // Build a temp hash set and only put valid entries in the list
            HashMap<String, LXSmartAwayParticipants> tempSet = new HashMap<>();
            for (LXSmartAwayParticipants participant : participantsArray) {
                LXSmartAwayParticipants existingParticipant = tempSet.get(participant.getDeviceId());
                if (existingParticipant != null && existingParticipant != null
                        && participant.getId().intValue() == Integer.MIN_VALUE) {
                    continue;
                } else {
                    tempSet.put(participant.getDeviceId(), participant);
                }
            }

            // The list is rebuilt from the map's values, so the original participant order is not
            // kept, and it replaces the list inside the occupancy node in place.
            ArrayList<LXSmartAwayParticipants> newList = new ArrayList<>(tempSet.values());
            occupancy.getSmartAway().getParticipants().setParticipants(newList);
        }
    }

    private void storeRoot(LXRoot rootRequest, String systemId) {
        // Wraps the outgoing root in an LXRootResponse tagged with the system ID and overwrites
        // rootResponse, which isLastCommandConfirmed reads later.
        rootResponse = new LXRootResponse(systemId);
        rootResponse.initWithObject(rootRequest);
    }

    @Override
    public float toSmartAwayRadius(float v) {
        return SmartAwayGeofenceManager.toBandRadius(v);
    }

    @Override
    public LXSystem getSystem(String systemId) {
        // Returns null when the model manager or the system's cached root is missing; otherwise
        // returns that root's system node, which may itself be null.
        if (LXModelManager.getInstance() == null ||
                LXModelManager.getInstance().getLxRoot(systemId) == null) {
            return null;
        }
        return LXModelManager.getInstance().getLxRoot(systemId).getSystem();
    }

    @Override
    public String getLocalizedString(String systemId, MessageId messageId) {
        // The text comes from DisplayText in the system's language, which getLanguage defaults to
        // English.
        return DisplayText.getText(messageId, getLanguage(systemId));
    }

    @Override
    public void stopParticipatingAllSystems() {
        AppLog.info(logTag, "stopParticipatingForAllSystems() called");
        // STRANDED_HOMES is a pseudo system ID that handleOccupancy also uses to read the homes
        // list, so it is skipped here. The 2.0 radius is checked and used only when enabling, so
        // it has no effect on these un-participate requests.
        for (String systemId : LXModelManager.getInstance().getSystemIds()) {
            if (!systemId.equals("STRANDED_HOMES")) {
                setSmartAwayParticipate(systemId, false, 2.0f);
            }
        }
    }

    @Override
    public void setHumidificationSetpoint(String systemId, double value) {
        AppLog.info(logTag, "Set humidification setpoint to: " + value);

        // Nothing is published unless both the current manual period and the zone 0 config exist.
        // DehumidificationHelper receives the period, the config and the requested value, and its
        // returned period is sent as period 0 of the manual schedule.
        LXPeriod period = getManualPeriod(systemId);
        LXZoneConfig config = getZoneConfig(systemId);
        if (period != null && config != null) {
            // ensure the value is within valid range for the current humidity mode
            period = DehumidificationHelper.clampHumidityPeriodUp(period, config, value);
            publishSchedulePeriod(LXRequestConstants.REQUEST_TYPE.SYSTEM_SET_HUMIDIFICATION_SP, period, systemId);
        }
    }

    @Override
    public void setAwaySetpoints(String systemId, double hsp, double csp) {
        AppLog.info(logTag, "Set away setpoints for system with ID " + systemId + ": CSP=" + csp + ", HSP=" + hsp);

        // Make sure root exists for the system
        LXRoot lxRoot = LXModelManager.getInstance().getLxRoot(systemId);

        // A value of -1 for hsp or csp means keep the stored away setpoint. The payload is a
        // single period 0 of the away schedule. lxPeriod is already linked into it here and filled
        // in below, so only setpoints that actually change are set on it.
        if (lxRoot != null) { // Only if the root exists,
            LXPeriod lxPeriod = new LXPeriod();

            LXPeriods lxPeriods = new LXPeriods();
            lxPeriods.setId(0);
            lxPeriods.setPeriod(lxPeriod);
            ArrayList<LXPeriods> listPeriods = new ArrayList<>();
            listPeriods.add(lxPeriods);
            LXPeriods.LXPeriodsWrapper lxPeriodsWrapper = new LXPeriods.LXPeriodsWrapper();
            lxPeriodsWrapper.setPeriods(new ArrayList<>(listPeriods));

            LXSchedule schedule = new LXSchedule();
            schedule.setPeriods(lxPeriodsWrapper);
            LXSchedules lxSchedules = new LXSchedules();
            lxSchedules.setId(ScheduleIdOffset.LX_SCHEDULE_ID_OFFSET_AWAY.getOffset());
            lxSchedules.setSchedule(schedule);
            FahrenheitTemperature ftempSp = new FahrenheitTemperature();

            // A null unit falls into the Celsius branches below, because each check compares only
            // against Fahrenheit.
            LXSystemConfig.LXTemperatureUnit unit = (LXSystemConfig.LXTemperatureUnit) LXModelManager.getInstance().getNodeWithSysId(
                    systemId, "/system/config/temperatureUnit");

            LXZones.LXZonesWrapper zonesWrapper = lxRoot.getZones();
            LXSchedule awaySchedule = getAwaySchedule(systemId);
            // The original setpoints come from the cached away schedule in the system's unit and
            // serve as the baseline for both defaulting and change detection.
            double originalHspTemp = ThermostatHelper.getHeatSetpoint(awaySchedule, unit);
            double originalCspTemp = ThermostatHelper.getCoolSetpoint(awaySchedule, unit);
            LXZoneConfig thermostatGroup1Config = null;
            if (zonesWrapper != null && zonesWrapper.getZones() != null) {
                // Limits and deadband come from zone 0's config; without that config the method
                // sends nothing.
                LXZones lxzones = ZoneHelper.findZoneById(0, zonesWrapper);
                if (lxzones != null) {
                    thermostatGroup1Config = lxzones.getConfig();
                }
            }

            // Check if thermostatGroup1Config is available
            if (thermostatGroup1Config != null) {
                // Validate setpoint value
                SetPoints setPoints = new SetPoints();
                // Fahrenheit and Celsius limits are stored separately in the zone config, and a
                // missing deadband in the active unit aborts the request.
                if (unit == LXSystemConfig.LXTemperatureUnit.TEMPERATUREUNITF) {
                    setPoints.coolMax = thermostatGroup1Config.getMaxCsp();
                    setPoints.coolMin = thermostatGroup1Config.getMinCsp();
                    setPoints.heatMax = thermostatGroup1Config.getMaxHsp();
                    setPoints.heatMin = thermostatGroup1Config.getMinHsp();
                    if (thermostatGroup1Config.getTemperatureDeadband() == null) {
                        AppLog.error(logTag, "zone/config/temperatureDeadband is null");
                        return;
                    }
                    setPoints.deadband = thermostatGroup1Config.getTemperatureDeadband();
                } else {
                    setPoints.coolMax = thermostatGroup1Config.getMaxCspC();
                    setPoints.coolMin = thermostatGroup1Config.getMinCspC();
                    setPoints.heatMax = thermostatGroup1Config.getMaxHspC();
                    setPoints.heatMin = thermostatGroup1Config.getMinHspC();
                    if (thermostatGroup1Config.getTemperatureDeadbandC() == null) {
                        AppLog.error(logTag, "zone/config/temperatureDeadbandC is null");
                        return;
                    }
                    setPoints.deadband = thermostatGroup1Config.getTemperatureDeadbandC();
                }

                //initially we use original values
                setPoints.heatSetPoint = hsp != -1 ? hsp : originalHspTemp;
                setPoints.coolSetPoint = csp != -1 ? csp : originalCspTemp;

                // Deadband adjustment runs for HSP when a heat value is requested and differs from
                // the stored one, and for CSP otherwise. LX_FAIL drops the whole request.
                boolean adjustHsp = hsp != -1 && originalHspTemp != hsp ? true : false;
                OperationResult adjstmentRes = adjustHsp ? SetPointUtils.adjustForDeadband(setPoints, SetPointType.HSP) :
                        SetPointUtils.adjustForDeadband(setPoints, SetPointType.CSP);

                if (adjstmentRes == OperationResult.LX_FAIL) {
                    return;
                }

                // adjustForDeadband edits setPoints in place. The adjusted values replace the
                // arguments, so the change checks below see any setpoint it moved.
                csp = setPoints.coolSetPoint;
                hsp = setPoints.heatSetPoint;

                // Heating setpoint
                if ((hsp != originalHspTemp) && (hsp != -1) ) {
                    if (unit == LXSystemConfig.LXTemperatureUnit.TEMPERATUREUNITF) {
                        ftempSp.setTemperature(hsp, LXSystemConfig.LXTemperatureUnit.TEMPERATUREUNITF);
                        lxPeriod.setHspC(ftempSp.getRounded(LXSystemConfig.LXTemperatureUnit.TEMPERATUREUNITC));
                        lxPeriod.setHsp(hsp);
                    } else {    // unit == LXSystemConfig.LXTemperatureUnit.TEMPERATUREUNITC
                        ftempSp.setTemperature(hsp, LXSystemConfig.LXTemperatureUnit.TEMPERATUREUNITC);
                        lxPeriod.setHspC(hsp);
                        lxPeriod.setHsp(ftempSp.getRounded(LXSystemConfig.LXTemperatureUnit.TEMPERATUREUNITF));
                    }
                }

                // Cooling setpoint
                if ((csp != originalCspTemp) && (csp != -1)) {
                    if (unit == LXSystemConfig.LXTemperatureUnit.TEMPERATUREUNITF) {
                        ftempSp.setTemperature(csp, LXSystemConfig.LXTemperatureUnit.TEMPERATUREUNITF);
                        lxPeriod.setCspC(ftempSp.getRounded(LXSystemConfig.LXTemperatureUnit.TEMPERATUREUNITC));
                        lxPeriod.setCsp(csp);
                    } else {
                        ftempSp.setTemperature(csp, LXSystemConfig.LXTemperatureUnit.TEMPERATUREUNITC);
                        lxPeriod.setCspC(csp);
                        lxPeriod.setCsp(ftempSp.getRounded(LXSystemConfig.LXTemperatureUnit.TEMPERATUREUNITF));
                    }
                }

                // Only the away schedule is sent. If neither setpoint changed, the period still
                // goes out with no setpoints set.
                LXRoot sendLxRoot = new LXRoot();

                LXSchedules.LXSchedulesWrapper lxSchedulesWrapper = new LXSchedules.LXSchedulesWrapper();
                lxSchedulesWrapper.setSchedules(new ArrayList<>());
                lxSchedulesWrapper.getSchedules().add(lxSchedules);
                sendLxRoot.setSchedules(lxSchedulesWrapper);
                this.requestManager.publishCommand(LXRequestConstants.REQUEST_TYPE.SYSTEM_SET_AWAYPOINTS, sendLxRoot, systemId);
            }
        }
    }

    @Override
    public void setSmartAwayRadius(String systemId, float radius) {
        // Accepted radii run from 2.0 to 6.0 inclusive. Any other value, NaN included, is logged
        // and dropped.
        if (!(radius >= 2.0f && radius <= 6.0f)) {
            AppLog.error(logTag, String.format("SmartAway radius can't be set, invalid value %.2f .", radius));
            return;
        }
        AppLog.info(logTag, "Set Smart Away radius to " + radius + " for system with id " + systemId);
        // The radius is stored locally before the command is sent, so getSmartAwayRadius returns
        // it even before the system answers.
        SmartAwayGeofenceManager.storeRadius(radius, systemId);
        LXSmartAway lxAway = new LXSmartAway();
        LXSmartAwayUpdate lxUpdate = new LXSmartAwayUpdate();
        lxUpdate.setDeviceId(DeviceUtils.getDeviceId());
        // The timestamp is seconds since the epoch, cast to int and printed with Locale.ROOT
        // digits.
        lxUpdate.setTimestamp(String.format(Locale.ROOT, "%d", (int)(System.currentTimeMillis()/1000)));
        lxUpdate.setBand1Radius((double)radius);
        lxAway.setUpdate(lxUpdate);
        LXOccupancy lxOccupancy = new LXOccupancy();
        lxOccupancy.setSmartAway(lxAway);
        LXRoot sendLxRoot = new LXRoot();
        sendLxRoot.setOccupancy(lxOccupancy);
        this.requestManager.publishCommand(LXRequestConstants.REQUEST_TYPE.SYSTEM_SET_SMARTAWAY_RADIUS, sendLxRoot, systemId);
    }

    @Override
    public void setScreenLock(String sysId, int locked) {
        AppLog.info(logTag, "Set screen lock to " + locked);
        // The integer is sent as its decimal string with no range check, as a thermostat device
        // parameter that is not recorded for confirmation.
        publishDeviceParameter(SystemParameterId.lx_parameter_id_screen_locked.getValue(),
                DeviceType.THERMOSTAT, String.valueOf(locked), sysId, LXRequestConstants.REQUEST_TYPE.SYSTEM_SET_SCREEN_LOCK);
    }

    @Override
    public void setFanCirculateTime(String systemId, long value) {
        AppLog.info(logTag, "Set fan circulate time to: " + value);
        LXSystemConfig lxSystemConfig = new LXSystemConfig();
        // The circulate time travels as a double in a config-only system node, with all other
        // config fields left unset.
        lxSystemConfig.setCirculateTime((double) value);
        LXSystem lxSystem = new LXSystem();
        lxSystem.setConfig(lxSystemConfig);
        LXRoot lxRoot = new LXRoot();
        lxRoot.setSystem(lxSystem);
        this.requestManager.publishCommand(LXRequestConstants.REQUEST_TYPE.SYSTEM_SET_FANCIRCULATETIME, lxRoot, systemId);
    }

    @Override
    public void setHumidityControlMode(String systemId, LXPeriod.LXHumidityMode mode) {
        AppLog.info(logTag, "Set humidity control to mode: " + mode);

        // The period carries only the humidity mode. publishSchedulePeriod sends it as period 0 of
        // the manual schedule and drops it if zone 0 has no config.
        LXPeriod period = new LXPeriod();
        period.setHumidityMode(mode);

        publishSchedulePeriod(LXRequestConstants.REQUEST_TYPE.SYSTEM_SET_HUMIDITY_MODE, period, systemId);
    }

    @Override
    public void setDehumidificationMode(String systemId, LXSystemConfig.LXDehumidificationMode value) {
        AppLog.info(logTag, "Set dehumidification mode to: " + value);

        LXRoot lxRoot = new LXRoot();
        LXSystemConfig lxSystemConfig = new LXSystemConfig();
        LXSystem lxSystem = new LXSystem();
        lxSystemConfig.setDehumidificationMode(value);
        lxSystem.setConfig(lxSystemConfig);
        lxRoot.setSystem(lxSystem);

        this.requestManager.publishCommand(LXRequestConstants.REQUEST_TYPE.SYSTEM_SET_DEHUMIDIFICATION_MODE, lxRoot, systemId);
    }

    @Override
    public void setHumidificationMode(String systemId, LXSystemConfig.LXHumidificationMode value) {
        AppLog.info(logTag, "Set humidification mode to: " + value);

        LXRoot lxRoot = new LXRoot();
        LXSystemConfig lxSystemConfig = new LXSystemConfig();
        LXSystem lxSystem = new LXSystem();
        lxSystemConfig.setHumidificationMode(value);
        lxSystem.setConfig(lxSystemConfig);
        lxRoot.setSystem(lxSystem);

        this.requestManager.publishCommand(LXRequestConstants.REQUEST_TYPE.SYSTEM_SET_HUMIDIFICATION_MODE, lxRoot, systemId);
    }

    @Override
    public void setTemperatureScale(String systemId, LXSystemConfig.LXTemperatureUnit value) {
        // A null unit is ignored without a log entry.
        if (value != null) {
            AppLog.info(logTag, "Set temperature scale to " + value);

            LXRoot lxRoot = new LXRoot();
            LXSystem lxSystem = new LXSystem();
            LXSystemConfig lxSystemConfig = new LXSystemConfig();
            lxSystemConfig.setTemperatureUnit(value);
            lxSystem.setConfig(lxSystemConfig);
            lxRoot.setSystem(lxSystem);

            this.requestManager.publishCommand(LXRequestConstants.REQUEST_TYPE.SYSTEM_SET_TEMP_SCALE, lxRoot, systemId);
        }
    }

    @Override
    public void setSystemConfig(String systemId, LXSystemConfig systemConfig) {
        // The caller's config object is sent as it is, with whatever fields it has set.
        LXSystem sysNode = new LXSystem();
        LXRoot lxRoot = new LXRoot();
        sysNode.setConfig(systemConfig);
        lxRoot.setSystem(sysNode);
        //send request
        this.requestManager.publishCommand(LXRequestConstants.REQUEST_TYPE.SYSTEM_SET_CONFIG, lxRoot, systemId);
    }

    @Override
    public void setOutdoorTempSource(String systemId, OutdoorTempSource value) {
        AppLog.info(logTag, "Set outdoor temperature source");
        // The source's numeric code is formatted with Locale.ROOT so the digits do not depend on
        // the device locale.
        publishDeviceParameter(SystemParameterId.lx_parameter_id_outdoor_temperature_source.getValue(),
                DeviceType.THERMOSTAT, String.format(Locale.ROOT, "%d", value.getCode()), systemId,
                LXRequestConstants.REQUEST_TYPE.SYSTEM_SET_OUTDOOR_TEMP_SOURCE);
    }

    @Override
    public void setHeatPumpMode(String systemId, SetpointMode value) {
        if (value != null) {
            AppLog.info(logTag, "Set heat pump mode: " + value);
            // This goes out as a system parameter update, which is also recorded for
            // isLastCommandConfirmed; a null mode sends nothing.
            publishParameterUpdate(ParameterId.lx_parameter_id_HP_Heating_Mode.getPid(), DeviceType.SYSTEM,
                    String.format(Locale.ROOT, "%d", value.getValue()), systemId, LXRequestConstants.REQUEST_TYPE.SYSTEM_SET_PUMP_MODE);
        }
    }

    @Override
    public void setDewPointEnabled(String systemId, Boolean enabled) {
        AppLog.info(logTag, "Enable dew point");

        // The mode is read from the cached config and toggled between each base mode and its dew
        // point variant; a missing mode aborts the request.
        LXSystemConfig.LXHumidificationMode humidMode = (LXSystemConfig.LXHumidificationMode) LXModelManager.getInstance().getNodeWithSysId(
                systemId, "/system/config/humidificationMode");
        if (humidMode == null) {
            AppLog.error(logTag, "system/config/humidificationMode is null");
            return;
        }

        // Example: PRECISION with enabled true becomes PRECISIONDEWPOINT, and DEWPOINT with
        // enabled false becomes BASIC. Enabling a mode that is already a dew point mode, or any
        // mode not listed, keeps it unchanged.
        switch (humidMode) {
            case HUMIDIFICATIONMODEBASIC:
                humidMode = enabled ? LXSystemConfig.LXHumidificationMode.HUMIDIFICATIONMODEDEWPOINT : humidMode;
                break;
            case HUMIDIFICATIONMODEDEWPOINT:
                humidMode = enabled ? humidMode : LXSystemConfig.LXHumidificationMode.HUMIDIFICATIONMODEBASIC;
                break;
            case HUMIDIFICATIONMODEPRECISION:
                humidMode = enabled ? LXSystemConfig.LXHumidificationMode.HUMIDIFICATIONMODEPRECISIONDEWPOINT : humidMode;
                break;
            case HUMIDIFICATIONMODEPRECISIONDEWPOINT:
                humidMode = enabled ? humidMode : LXSystemConfig.LXHumidificationMode.HUMIDIFICATIONMODEPRECISION;
                break;
        }

        LXSystemConfig lxSystemConfig = new LXSystemConfig();
        LXSystem lxSystem = new LXSystem();
        LXRoot lxRoot = new LXRoot();

        // The cached config is changed before the command is published, so readers of the model
        // see the new mode at once, whether or not the system later accepts it.
        LXSystemConfig lxSystemConfigForLocalUpdate = (LXSystemConfig) LXModelManager.getInstance().getNodeWithSysId(
                systemId, "/system/config");
        if (lxSystemConfigForLocalUpdate != null) {
            lxSystemConfigForLocalUpdate.setHumidificationMode(humidMode);
        }

        lxSystemConfig.setHumidificationMode(humidMode);
        lxSystem.setConfig(lxSystemConfig);
        lxRoot.setSystem(lxSystem);

        this.requestManager.publishCommand(LXRequestConstants.REQUEST_TYPE.SYSTEM_SET_DEWPOINT_ENABLED, lxRoot, systemId);
    }

    @Override
    public void setSystemName(String systemId, String name) {
        AppLog.info(logTag, "Set system name to " + name);
        LXSystemConfig lxSystemConfig = new LXSystemConfig();
        LXSystem lxSystem = new LXSystem();
        LXRoot lxRoot = new LXRoot();
        lxSystemConfig.setName(name);
        lxSystem.setConfig(lxSystemConfig);
        lxRoot.setSystem(lxSystem);
        this.requestManager.publishCommand(LXRequestConstants.REQUEST_TYPE.SYSTEM_SET_NAME, lxRoot, systemId);
    }

    @Override
    public void setSmartAwayEnabled(String systemId, boolean enable) {
        AppLog.info(logTag, (enable ? "Enable" : "Disable")
                + " Smart Away"
                + " for system with id "
                + systemId);
        LXSmartAway lxAway = new LXSmartAway();
        LXSmartAwayConfig lxConfig = new LXSmartAwayConfig();
        // Enabling and disabling share one request type, and the flag travels in the SmartAway
        // config node.
        lxConfig.setEnabled(enable);
        lxAway.setConfig(lxConfig);
        LXOccupancy lxOccupancy = new LXOccupancy();
        lxOccupancy.setSmartAway(lxAway);
        LXRoot lxRoot = new LXRoot();
        lxRoot.setOccupancy(lxOccupancy);
        this.requestManager.publishCommand(LXRequestConstants.REQUEST_TYPE.SYSTEM_ENABLE_SMARTAWAY, lxRoot, systemId);
    }

    @Override
    public void setSmartAwayParticipate(String systemId, boolean enable, float radius) {
        AppLog.info(logTag, (enable ? "Participate" : "Un-participate")
                + " in Smart Away"
                + " for system with id "
                + systemId
                + " and radius " + radius);
        // The 2.0 to 6.0 range applies only when joining. Leaving ignores the radius, so callers
        // pass 2.0 there.
        if (enable && !(radius >= 2.0f && radius <= 6.0f)) {
            AppLog.error(logTag, String.format("SmartAway participation can't be set, invalid value %.2f .", radius));
            return;
        }

        LXSmartAway lxAway = new LXSmartAway();
        LXSmartAwayUpdate lxUpdate = new LXSmartAwayUpdate();
        lxUpdate.setDeviceId(DeviceUtils.getDeviceId());
        lxUpdate.setParticipate(enable);
        // The radius is sent and stored locally only when joining; un-participating leaves the
        // stored radius untouched.
        if (enable) {
            lxUpdate.setBand1Radius((double)radius);
            SmartAwayGeofenceManager.storeRadius(radius, systemId);
        }
        lxUpdate.setTimestamp(String.format(Locale.ROOT, "%d", (int)(System.currentTimeMillis()/1000)));
        lxAway.setUpdate(lxUpdate);
        LXOccupancy lxOccupancy = new LXOccupancy();
        lxOccupancy.setSmartAway(lxAway);
        LXRoot lxRoot = new LXRoot();
        lxRoot.setOccupancy(lxOccupancy);
        this.requestManager.publishCommand(LXRequestConstants.REQUEST_TYPE.SYSTEM_SET_SMARTAWAY_PARTICIPATE, lxRoot, systemId);
    }

    @Override
    public boolean setSafetyProtectionSetpoints(String systemId, Double min, Double max) {
        AppLog.info(logTag, "Set Safety Protection setpoints: min=" + min + ", and max=" + max);
        boolean result = false;

        // The cached equipment list is read once for both alert lookups. Either bound may be null
        // and is then skipped.
        ArrayList<LXRsbusEquipments> lxRsbusEquipments =
                (ArrayList<LXRsbusEquipments>) LXModelManager.getInstance().getNodeWithSysId(
                        systemId, "equipments/equipments");

        if(min != null){
            // Each bound is converted by DeviceUtils for this system and compared through
            // valuesEqual with the getVersion text of the DeviceData looked up in English and
            // Fahrenheit. It is published only when that data exists and the two differ by 0.5 or
            // more. Example: a cached 35.0 and a converted 35.3 send nothing, while 36.0 is sent
            // as 36.0.
            double convertedValue = DeviceUtils.convertTemperature(min, systemId);
            DeviceData data = ThermostatUtil.getFreezingAlertValue(lxRsbusEquipments,
                    LXSystemConfig.LXLanguage.LANGUAGEENGLISH,
                    LXSystemConfig.LXTemperatureUnit.TEMPERATUREUNITF);

            if(data != null && !valuesEqual(data.getVersion(), "" + convertedValue)){
                publishParameterUpdate(ParameterId.lx_parameter_id_Freezing_Alert_Temperature.getPid(),
                        DeviceType.SYSTEM, String.format("%.1f", convertedValue), systemId,
                        LXRequestConstants.REQUEST_TYPE.SYSTEM_SET_SAFETY_PROTECTION_SP);
                // The result is true when at least one of the two updates was published. Both use
                // one request type, and rootResponse holds a single update, so when both are sent
                // the max update replaces the min one for confirmation.
                result = true;
            }
        }
        if(max != null){
            double convertedValue = DeviceUtils.convertTemperature(max, systemId);
            DeviceData data = ThermostatUtil.getHeatAlertValue(lxRsbusEquipments,
                    LXSystemConfig.LXLanguage.LANGUAGEENGLISH,
                    LXSystemConfig.LXTemperatureUnit.TEMPERATUREUNITF);
            if(data != null && !valuesEqual(data.getVersion(), "" + convertedValue)){
                publishParameterUpdate(ParameterId.lx_parameter_id_Heat_Alert_Temperature.getPid(),
                        DeviceType.SYSTEM, String.format("%.1f", convertedValue), systemId,
                        LXRequestConstants.REQUEST_TYPE.SYSTEM_SET_SAFETY_PROTECTION_SP);
                result = true;
            }
        }

        return result;
    }

    @Override
    public boolean setSmartAwayParticipateChecked(String systemId, String homeId, boolean enable, float radius) {
        // The home is looked up by its ID through the home API. Its address is checked only when
        // joining, so leaving always proceeds.
        LXAddress lxAddress = LXFrameworkApplication.getInstance().getHomeApi().findHomeById(homeId).getAddress();

        if(enable && !isAddressValid(lxAddress)) {
            AppLog.info(logTag, "In setSmartAwayParticipate(), Invalid address for smart away.");
            // The invalid-location event lets listeners react to the rejected address, and
            // returning false tells the caller that nothing was sent.
            EventBus.getDefault().post(new LXConstants.LXInvalidLatitudeLongitudeEvent());
            return false;
        } else {
            AppLog.debug(logTag, "In setSmartAwayParticipate(), address is valid to participate or user is un-participating");
        }

        setSmartAwayParticipate(systemId, enable, radius);
        return true;
    }

    @Override
    public float adjustSmartAwayRadius(String systemId, float radius) {
        LXRoot lxRoot = LXModelManager.getInstance().getLxRoot(systemId);
        // SmartAwayGeofenceManager rounds the radius only when the system uses Celsius; otherwise
        // the radius is returned unchanged.
        return DisplayText.isCelsius(lxRoot) ?
                SmartAwayGeofenceManager.roundRadius(radius) :
                radius;
    }

    @Override
    public ZoneApi getThermostatSettings() {
        return thermostatSettings;
    }

    @Override
    public void cancelSmartAway(String systemId) {
        AppLog.info(logTag, "Cancel Smart Away for system with id " + systemId);
        LXSmartAway lxAway = new LXSmartAway();
        LXSmartAwayConfig lxConfig = new LXSmartAwayConfig();
        // Cancel is a one-shot flag sent in the SmartAway config node.
        lxConfig.setCancel(true);
        lxAway.setConfig(lxConfig);
        LXOccupancy lxOccupancy = new LXOccupancy();
        lxOccupancy.setSmartAway(lxAway);
        LXRoot lxRoot = new LXRoot();
        lxRoot.setOccupancy(lxOccupancy);
        this.requestManager.publishCommand(LXRequestConstants.REQUEST_TYPE.SYSTEM_CANCEL_SMARTAWAY, lxRoot, systemId);
    }

    @Override
    public void setDehumidificationSetpoint(String systemId, double value) {
        AppLog.info(logTag, "Set dehumidification setpoin to: " + value);

        // Same flow as setHumidificationSetpoint, but through clampHumidityPeriodDown and the
        // dehumidification request type.
        LXPeriod period = getManualPeriod(systemId);
        LXZoneConfig config = getZoneConfig(systemId);

        if (period != null && config != null) {
            // ensure the value is within valid range for the current humidity mode
            period = DehumidificationHelper.clampHumidityPeriodDown(period, config, value);
            publishSchedulePeriod(LXRequestConstants.REQUEST_TYPE.SYSTEM_SET_DEHUMIDIFICATION_SP, period, systemId);
        }
    }

    @Override
    public void setDewPoint(String systemId, int degree) {
        AppLog.info(logTag, "Set dew point to the value: " + degree);

        // The degree is sent as a plain integer string in a system parameter update.
        publishParameterUpdate(ParameterId.lx_parameter_id_Dew_Point_Adjustment.getPid(), DeviceType.SYSTEM,
                String.valueOf(degree), systemId, LXRequestConstants.REQUEST_TYPE.SYSTEM_SET_DEWPOINT);
    }

    @Override
    public void setFeelsLike(String systemId, boolean enable) {
        AppLog.info(logTag, "Set Feels Like: " + (enable ? "true" : "false"));
        // Booleans travel as 1 or 0. For this pid, isLastCommandConfirmed also accepts the system
        // status feels-like flag as confirmation.
        publishParameterUpdate(ParameterId.lx_parameter_id_Temperature_Control_Mode.getPid(), DeviceType.SYSTEM,
                enable ? "1" : "0", systemId, LXRequestConstants.REQUEST_TYPE.SYSTEM_SET_FEELSLIKE);
    }

    @Override
    public boolean setAuxiliaryHeatSetpoints(String systemId, Double min, Double max) {
        AppLog.info(logTag, "Set Auxiliary Heat setpoints: min=" + min + ", and max=" + max);
        boolean result = false;

        ArrayList<LXRsbusEquipments> lxRsbusEquipments =
                (ArrayList<LXRsbusEquipments>) LXModelManager.getInstance().getNodeWithSysId(
                        systemId, "equipments/equipments");

        if(min != null){
            // Mirrors setSafetyProtectionSetpoints with the low and high balance point parameters.
            // Each non-null bound is converted, compared within 0.5 to the cached value and
            // published only when different.
            double convertvalue = DeviceUtils.convertTemperature(min, systemId);

            DeviceData data = ThermostatUtil.getLowBalancePointValue(lxRsbusEquipments,
                    LXSystemConfig.LXLanguage.LANGUAGEENGLISH,
                    LXSystemConfig.LXTemperatureUnit.TEMPERATUREUNITF);

            if(data != null && !valuesEqual(data.getVersion(), "" + convertvalue)){
                publishParameterUpdate(ParameterId.lx_parameter_id_Low_Balance_Point.getPid(),
                        DeviceType.SYSTEM, String.format("%.1f", convertvalue), systemId,
                        LXRequestConstants.REQUEST_TYPE.SYSTEM_SET_AUXILIARY_HEAT_SP);
                result = true;
            }
        }
        if(max != null){

            double convertvalue = DeviceUtils.convertTemperature(max, systemId);
            DeviceData data = ThermostatUtil.getHighBalancePointValue(lxRsbusEquipments,
                    LXSystemConfig.LXLanguage.LANGUAGEENGLISH,
                    LXSystemConfig.LXTemperatureUnit.TEMPERATUREUNITF);

            if(data != null && !valuesEqual(data.getVersion(), "" + convertvalue)){
                publishParameterUpdate(ParameterId.lx_parameter_id_High_Balance_Point.getPid(),
                        DeviceType.SYSTEM, String.format("%.1f",convertvalue), systemId,
                        LXRequestConstants.REQUEST_TYPE.SYSTEM_SET_AUXILIARY_HEAT_SP);
                result = true;
            }

        }

        return result;
    }

    @Override
    public ReminderApi getScheduleManager() {
        return scheduleManager;
    }

    @Override
    public LXSystemConfig.LXLanguage getLanguage(String systemId) {
        // Any missing step from the system node to the language falls back to English.
        LXSystem sysNode = getSystem(systemId);

        //NPE CHECKS
        if(sysNode==null){
            return LXSystemConfig.LXLanguage.LANGUAGEENGLISH;
        }
        if(sysNode.getConfig()==null){
            return LXSystemConfig.LXLanguage.LANGUAGEENGLISH;
        }
        if(sysNode.getConfig().getLanguage()==null){
            return LXSystemConfig.LXLanguage.LANGUAGEENGLISH;
        }

        return sysNode.getConfig().getLanguage();
    }

    @Override
    public void setPerfectTemp(String systemId, boolean enable) {
        AppLog.info(logTag, "Set Perfect Temp: " + (enable ? "true" : "false"));
        // Sent as the single setpoint mode parameter; confirmation can also come from the system
        // status singleSetpointMode flag.
        publishParameterUpdate(ParameterId.lx_parameter_id_Single_Setpoint_Mode.getPid(), DeviceType.SYSTEM,
                enable ? "1" : "0", systemId, LXRequestConstants.REQUEST_TYPE.SYSTEM_SET_PERFECT_TEMP);
    }

    @Override
    public DealerApi getSystemParameterManager() {
        return this.systemParameterManager;
    }

    @Override
    public void unregisterSystem(String systemId) {
        // After a successful SYSTEM_UNREGISTER_EVENT, the LXSystemEvent handler below requests the
        // user's homes again.
        this.requestManager.sendRequest(LXRequestConstants.REQUEST_TYPE.SYSTEM_UNREGISTER, systemId);
    }

    @Override
    public void setWiderSetpoint(String systemId, boolean enable) {
        AppLog.info(logTag, "Set Wider Set Point: " + (enable ? "true" : "false"));
        // Sent as a thermostat device parameter, so rootResponse is not updated.
        // isLastCommandConfirmed still recognises this pid against the system status when the last
        // recorded update carries it.
        publishDeviceParameter(SystemParameterId.lx_parameter_id_wide_setpoint.getValue(),
                DeviceType.THERMOSTAT, enable ? "1" : "0", systemId,
                LXRequestConstants.REQUEST_TYPE.SYSTEM_SET_WIDER_SP);
    }

    @Override
    public RsbusApi getCommissioningController() {
        return this.commissioningController;
    }

    @Override
    public DateTime getSystemTime(String systemId) {
        DateTime dateTime = null;
        // Any exception while converting the system node's time is swallowed, so callers get null
        // both for a missing node and for an unreadable time.
        try {
            LXRoot rootNode = LXModelManager.getInstance().getLxRoot(systemId);
            if (rootNode != null) {
                LXSystem sysNode = rootNode.getSystem();
                if (sysNode != null) {
                    dateTime = DateTimeUtils.toDateTime(sysNode.getTime(), sysNode);
                }
            }
        }catch (Exception e){
            // time could not be built, null is returned
        }
        return dateTime;
    }

    @Override
    public void setSafetyProtection(String systemId, boolean enable) {
        AppLog.info(logTag, "Set Safety Protection: " + (enable ? "true" : "false"));
        // Toggles the severe weather protection parameter; its alert temperatures are set through
        // setSafetyProtectionSetpoints.
        publishParameterUpdate(ParameterId.lx_parameter_id_Severe_Weather_Protection.getPid(),
                DeviceType.SYSTEM, enable ? "1" : "0", systemId,
                LXRequestConstants.REQUEST_TYPE.SYSTEM_SET_SAFETY_PROTECTION);
    }

    @Override
    public long getTimeOffset(String systemId) {
        LXApiSystemTimeModel model = systemTimeModels.get(systemId);
        // Returns zero when no current time has been accepted for this system yet.
        return model != null ? model.getOffsetFromWhenTimeWasReceived() : 0;
    }

    @Override
    public void setAuxiliaryHeat(String systemId, boolean enable) {
        AppLog.info(logTag, "Set Auxiliary Heat: " + (enable ? "true" : "false"));
        // Toggles the balance point control parameter; its low and high points are set through
        // setAuxiliaryHeatSetpoints.
        publishParameterUpdate(ParameterId.lx_parameter_id_Balance_Point_Control.getPid(), DeviceType.SYSTEM,
                enable ? "1" : "0", systemId, LXRequestConstants.REQUEST_TYPE.SYSTEM_SET_AUXILIARY_HEAT);
    }

    @Override
    public boolean isLastCommandConfirmed(){
        boolean result = false;

        // Only the most recent update recorded by publishParameterUpdate is checked, and without
        // one the answer is false.
        if(rootResponse != null && rootResponse.getSystemControl() != null
                && rootResponse.getSystemControl().getParameterUpdate() != null){

            LXParameterUpdate parameterUpdate = rootResponse.getSystemControl().getParameterUpdate();
            int type = parameterUpdate.getEt();
            int pid = parameterUpdate.getPid();
            String value =parameterUpdate.getValue();
            String systemId = rootResponse.getSystemId();

            // Verify value has been write; only the first parameter with the pid is checked
            LXRsbusEquipment lxRsbusEquipment = (LXRsbusEquipment) LXModelManager.getInstance().getNodeWithSysId(
                    systemId, "/equipments/equipments?id_"+type+"/equipment");


            for(LXRsbusParameters rsbusParameters : lxRsbusEquipment != null ? lxRsbusEquipment.getParameters().getParameters() : new ArrayList<LXRsbusParameters>()){
                if(rsbusParameters.getParameter().getPid() == pid){
                    result = valuesEqual(rsbusParameters.getParameter().getValue(), value);
                    break;
                }
            }

            // check for feels like or per-temp value
            boolean isFeelsLike = pid == ParameterId.lx_parameter_id_Temperature_Control_Mode.getPid();
            boolean isPerfTemp = pid == ParameterId.lx_parameter_id_Single_Setpoint_Mode.getPid();
            boolean isWiderSetpoint = pid == SystemParameterId.lx_parameter_id_wide_setpoint.getValue();

            if(type == DeviceType.SYSTEM.getValue().intValue() && (isFeelsLike || isPerfTemp || isWiderSetpoint)){
                LXSystemStatus lxSystemStatus = (LXSystemStatus) LXModelManager.getInstance().getNodeWithSysId(
                        systemId, "/system/status");

                if(isFeelsLike && lxSystemStatus.getFeelsLikeMode().booleanValue() == value.equals("1")){
                    result = true;
                }else if(isPerfTemp && lxSystemStatus.getSingleSetpointMode().booleanValue() == value.equals("1")){
                    result = true;
                }else if(isWiderSetpoint && lxSystemStatus.getWideSetpointRange().booleanValue() == value.equals("1")){
                    result = true;
                }
            }

        }

        return result;
    }

    /**
     * Compare two values, considering approximation for numbers
     */
    private boolean valuesEqual(String value1, String value2){

        // Numbers count as equal when they differ by less than 0.5, so 72.0 and 72.4 match but 72
        // and 72.5 do not. If either string is not a number, a case-insensitive text comparison is
        // used instead, so on and ON match.
        boolean equals = false;
        try{

            double dv1 = Double.parseDouble(value1);
            double dv2 = Double.parseDouble(value2);

            equals = dv1 == dv2 || (dv1+0.5 > dv2 && dv1-0.5 < dv2);

        }catch (NumberFormatException nfe){
            equals = value1.equalsIgnoreCase(value2);
        }

        return equals;
    }

    /**
     * Build a root to exit commissioning
     *
     * @return LXRoot
     */
    private LXRoot buildExitCommissioningRoot() {
        // The exit request is a parameter update with et 0, pid 0 and no value. It is not passed
        // through storeRoot, so it does not displace the last recorded update.
        LXRoot lxRoot = new LXRoot();
        LXSystemControl systemControl = new LXSystemControl();
        LXParameterUpdate parameterUpdate = new LXParameterUpdate();
        parameterUpdate.setEt(0);
        parameterUpdate.setPid(0);
        systemControl.setParameterUpdate(parameterUpdate);
        lxRoot.setSystemControl(systemControl);

        return lxRoot;
    }

    private void publishExitCommissioning(String systemId) {
        this.requestManager.publishCommand(LXRequestConstants.REQUEST_TYPE.SYSTEM_EXIT_COMMISSIONING,
                buildExitCommissioningRoot(), systemId);
    }

    @Override
    public void setOutdoorWeather(String systemId, boolean enable) {
        AppLog.info(logTag, "Set outdoor weather to: " + (enable ? "on" : "off"));
        // Display toggles like this one go out as thermostat device parameters with 1 or 0 and are
        // not recorded for confirmation.
        publishDeviceParameter(SystemParameterId.lx_parameter_id_display_outdoor_weather.getValue(),
                DeviceType.THERMOSTAT, enable ? "1" : "0", systemId, LXRequestConstants.REQUEST_TYPE.SYSTEM_SET_OUTDOOR_WEATHER);
    }

    @Override
    public boolean isAwayModePending(String systemId) {
        return awayModePendingSystems.contains(systemId);
    }

    @Override
    public void requestEquipments(String systemId) {
        // Unlike the publishCommand path, this builds a raw RequestData message that asks for the
        // equipments subtree through the JSONPath additional parameter and sends it with no data
        // object.
        JsonObject requestData = new JsonObject();
        requestData.addProperty("JSONPath", "1;/equipments");

        String message = buildRequestJson(requestData, null, systemId);

        this.requestManager.sendRequest(LXRequestConstants.REQUEST_TYPE.REQUEST_DATA, message);
    }

    @Override
    public void setOutdoorAirQuality(String systemId, boolean enable) {
        AppLog.info(logTag, "Set outdoor air quality to: " + (enable ? "on" : "off"));
        publishDeviceParameter(SystemParameterId.lx_parameter_id_display_air_quality.getValue(),
                DeviceType.THERMOSTAT, enable ? "1" : "0", systemId, LXRequestConstants.REQUEST_TYPE.SYSTEM_SET_OUTDOOR_AIR_QUALITY);
    }

    @Override
    public float getSmartAwayRadius(String systemId) {
        // Fallback chain: first the locally stored radius; if none (0), this device's R1 in the
        // cached participant list when SmartAway is enabled; otherwise 2.0. Whichever value is
        // found is stored, so later calls return it directly.
        float radius = SmartAwayGeofenceManager.getStoredRadius(systemId);
        if (0 == radius) {
            AppLog.info(logTag, "No previous radius information recorded");
            LXSmartAway smartAway = (LXSmartAway) LXModelManager.getInstance().getNodeWithSysId(
                    systemId, "occupancy/smartAway");
            boolean isEnabled = SmartAwayUtils.isSmartAwayEnabled(smartAway);
            if (isEnabled) {
                String deviceId = DeviceUtils.getDeviceId();
                ArrayList<LXSmartAwayParticipants> participants =
                        (ArrayList<LXSmartAwayParticipants>) LXModelManager.getInstance().getNodeWithSysId(
                                systemId, "occupancy/smartAway/participants/participants");
                if (participants != null) {
                    int numParticipants = participants.size();

                    for (int i = 0; i < numParticipants; i++) {
                        // The first participant matching this device's ID wins.
                        if (participants.get(i).getDeviceId().equals(deviceId)) {
                            radius = participants.get(i).getR1().floatValue();
                            SmartAwayGeofenceManager.storeRadius(radius, systemId);
                            return radius;
                        }
                    }
                }
            }
            AppLog.error(logTag, "Defaulting to minimum radius smartAwayRadiusForSystemId");
            radius = 2.0f;
            SmartAwayGeofenceManager.storeRadius(radius, systemId);
        }

        return radius;
    }

    @Override
    public void setIndoorHumidity(String systemId, boolean enable) {
        AppLog.info(logTag, "Set indoor humidity to: " + (enable ? "on" : "off"));
        publishDeviceParameter(SystemParameterId.lx_parameter_id_display_indoor_humidity.getValue(),
                DeviceType.THERMOSTAT, enable ? "1" : "0", systemId, LXRequestConstants.REQUEST_TYPE.SYSTEM_SET_OUTDOOR_INDOOR_HUMIDITY);
    }

    @Override
    public LXSystemStatus.LXRsbusMode getRsbusMode(String systemId) {
        // A missing system, status or mode all read as normal mode, so exitSystemMode treats
        // unknown state as nothing to exit.
        LXSystem sysNode = getSystem(systemId);
        if (sysNode==null) {
            return LXSystemStatus.LXRsbusMode.RSBUSMODENORMAL;
        }
        if(sysNode.getStatus()==null){
            return LXSystemStatus.LXRsbusMode.RSBUSMODENORMAL;
        }
        if(sysNode.getStatus().getRsbusMode()==null){
            return LXSystemStatus.LXRsbusMode.RSBUSMODENORMAL;
        }

        return sysNode.getStatus().getRsbusMode();
    }

    @Override
    public void setPureAirDisplay(String systemId, boolean enable) {
        AppLog.info(logTag, "Set Pure Air display preference to: " + (enable ? "on" : "off"));
        // The on or off text comes from DisplayText.toOnOff rather than the 1 or 0 used by the
        // other display toggles.
        publishDeviceParameter(SystemParameterId.lx_parameter_id_display_pure_air.getValue(),
                DeviceType.THERMOSTAT, DisplayText.toOnOff(enable).getValue(), systemId, LXRequestConstants.REQUEST_TYPE.SYSTEM_SET_PURE_AIR);
    }

    @Override
    public void exitSystemMode(String systemId) {
        // Installer test is ended through the zone test helper and commissioning through the
        // commissioning controller; in any other mode nothing is sent. The mode is read from the
        // cache on each check.
        if (getRsbusMode(systemId) == LXSystemStatus.LXRsbusMode.RSBUSMODEINSTALLERTEST) {
            AppLog.info(logTag, "trigger exit of installer tests");
            this.zoneManager.disableZoneTest(systemId);
        } else if (getRsbusMode(systemId) == LXSystemStatus.LXRsbusMode.RSBUSMODECOMMISSIONING) {
            AppLog.info(logTag, "trigger exit of commissioning");
            this.commissioningController.publishSystem(systemId);
        }
    }

    public void exitCommissioning(String systemId) {
        // Passing true leaves the model's retrieve-only flag as the only condition for sending the
        // exit command.
        publishExitCommissioningIfRetrieveOnly(systemId, true);
    }

    @Override
    public void setZoningEnabled(String systemId, boolean enable) {
        LXSystemConfig lxSystemConfig = new LXSystemConfig();
        // Zoning on is expressed as centralMode false, and zoning off as true.
        lxSystemConfig.setCentralMode(!enable);
        LXSystem lxSystem = new LXSystem();
        lxSystem.setConfig(lxSystemConfig);
        LXRoot lxRoot = new LXRoot();
        lxRoot.setSystem(lxSystem);

        this.requestManager.publishCommand(LXRequestConstants.REQUEST_TYPE.SYSTEM_SET_ZONING_ENABLED, lxRoot, systemId);
    }

    @Override
    public String getDistanceUnit(String systemId) {
        LXRootResponse root = LXModelManager.getInstance().getLxRoot(systemId);
        // Celsius systems show km; other systems get the localised message text in the system's
        // language.
        String mile = getLocalizedString(systemId, MessageId.MSG_ID_1421);
        String kilometer = "km";
        return DisplayText.isCelsius(root) ? kilometer : mile;
    }

    @Override
    public void setAllergenDefender(String systemId, boolean set) {

        AppLog.info(logTag, "Set Allergen Defender to: " + (set ? "on" : "off"));

        LXSystemConfig lxSystemConfig = new LXSystemConfig();
        lxSystemConfig.setAllergenDefender(set);
        LXSystem lxSystem = new LXSystem();
        lxSystem.setConfig(lxSystemConfig);
        LXRoot lxRoot = new LXRoot();
        lxRoot.setSystem(lxSystem);

        // Allergen Defender is a plain system config flag, and unlike setDewPointEnabled no cached
        // node is changed before publishing.
        this.requestManager.publishCommand(LXRequestConstants.REQUEST_TYPE.SYSTEM_SET_ALLERGEN_DEFENDER, lxRoot, systemId);
    }

    @Override
    public void setAwayMode(String systemId, boolean awayModeEnabled) {
        AppLog.info(logTag, "Set away mode for system with id " + systemId + " to: " + ((awayModeEnabled ? "away" : "home")));
        LXOccupancy lxOccupancy = new LXOccupancy();
        LXRoot lxRoot = new LXRoot();
        lxOccupancy.setManualAway(awayModeEnabled);
        lxRoot.setOccupancy(lxOccupancy);
        // The system is marked pending before the command goes out and stays pending until an
        // occupancy reply reaches onEvent and clears it.
        awayModePendingSystems.add(systemId);
        this.requestManager.publishCommand(LXRequestConstants.REQUEST_TYPE.ZONES_SET_AWAYMODE, lxRoot, systemId);
    }

    @Override
    public boolean isMetric(String systemId) {
        // Metric is equated with a Celsius temperature unit on the cached root.
        return DisplayText.isCelsius(LXModelManager.getInstance().getLxRoot(systemId));
    }

    /**
     * Handle the response for Retrieve root
     */
    @Subscribe
    public void onEvent(final LXResponse.LXRetrieveEvent rootResponseEvent) {
        // Failed responses, and responses with no type or root, are only logged.
        final String eventTypeString = rootResponseEvent.getType() != null ? rootResponseEvent.getType().getStrValue() : "null";

        String message = String.format("LXApiSystemImpl, LXRetrieveEvent received. Success : %s, EventType : %s",
                (rootResponseEvent.getStatus() == LXResponse.Status.SUCCESS) ? "true" : "false",
                eventTypeString);

        AppLog.debug(logTag, message);

        if (rootResponseEvent.getStatus() != LXResponse.Status.SUCCESS) {
            return;
        }

        final LXEventType type = rootResponseEvent.getType();
        if (type == null || rootResponseEvent.getLXRootResponse() == null) {
            return;
        }

        LXRootResponse lxRootResponse = (LXRootResponse) rootResponseEvent.getLXRootResponse();
        if (type == LXEventType.RETRIEVE_OCCUPANCY) {
            String systemId = lxRootResponse.getSystemId();
            LXOccupancy occupancy = lxRootResponse.getOccupancy();
            if (occupancy != null) {
                boolean isFromServer = rootResponseEvent.isServerResponse();
                String sourceString = isFromServer ? "Occupancy Server" : "Occupancy Cache";
                AppLog.info(logTag, String.format("%s event response : %s from system %s",
                        sourceString, occupancy.toJsonStr(), systemId));
                // Duplicates are removed before use. Server replies drive geofence handling, which
                // also clears the pending away flag. Other replies clear that flag on a local
                // connection and in demo mode, whose replies stand for the thermostat's.
                dedupeParticipants(occupancy);
                if (isFromServer) {
                    handleOccupancy(systemId, occupancy);
                } else {
                    if (LXFrameworkApplication.getInstance().isLocalConnection() || LXFrameworkApplication.getInstance().isMockApi()) {
                        awayModePendingSystems.remove(systemId);
                    }
                }
            }
        } else if (type == LXEventType.RETRIEVE_SYSTEM) {
            // System replies refresh the clock model used by getTimeOffset.
            updateSystemTime(lxRootResponse);
        } else if (type == LXEventType.RETRIEVE_DEVICES ||
                type == LXEventType.RETRIEVE_EQUIPMENT || type == LXEventType.RETRIEVE_EQUIPMENTS) {

            // Server responses with device or equipment data may trigger the commissioning exit
            // when the model is in retrieve-only mode.
            publishExitCommissioningIfRetrieveOnly(lxRootResponse.getSystemId(), rootResponseEvent.isServerResponse());
            // If the equipment has been published; and it is a response from the server (PUBLISH_CONFIRMATION)notify the client
            // that their settings now are read.
            if (rootResponseEvent.isServerResponse() && isLastCommandConfirmed()) {
                AppLog.info(logTag, "Confirmation for last command sent");
                EventBus.getDefault().post(QueryStringBuilder.createResponse(LXEventType.SYSTEM_PARAMETER_PUBLISH_CONFIRMATION_EVENT));
            }

        }
    }


    /**
     * Handle the response for SystemEvent
     */
    @Subscribe
    public void onEvent(LXResponse.LXSystemEvent systemEvent) {
        // Only successful unregister events act, by requesting the user's homes again.
        if (systemEvent.getStatus() != LXResponse.Status.SUCCESS) {
            return;
        }
        LXEventType type = systemEvent.getType();
        if (type == null) {
            return;
        }

        if (type == LXEventType.SYSTEM_UNREGISTER_EVENT) {
            this.requestManager.sendRequest(LXRequestConstants.REQUEST_TYPE.USER_HOMES_GET);
        }
    }

    /**
     * Method building predefined JSON with schedule period for timed spaces
     * Use following command types:
     * LX_REQUEST_TYPE_SYSTEM_SET_HUMIDITY_MODE
     * LX_REQUEST_TYPE_SYSTEM_SET_HUMIDIFICATION_SP
     * LX_REQUEST_TYPE_SYSTEM_SET_DEHUMIDIFICATION_SP
     *
     * @param period   - schedule data
     * @param systemId - target system
     */
    private void publishSchedulePeriod(LXRequestConstants.REQUEST_TYPE requestType, LXPeriod period, String systemId) {

        // Without zone 0's config nothing is sent and the caller is not told. The period is
        // wrapped as period 0 of the manual schedule, which is the only schedule in the payload.
        LXZoneConfig zoneconfig = getZoneConfig(systemId);

        if (zoneconfig != null) {

            LXRoot lxRoot = new LXRoot();

            LXSchedules lxSchedules = new LXSchedules();
            LXSchedule lxSchedule = new LXSchedule();

            ArrayList<LXSchedules> listSchedules = new ArrayList<>();
            LXSchedules.LXSchedulesWrapper schedulesWrapper = new LXSchedules.LXSchedulesWrapper();

            LXPeriods.LXPeriodsWrapper periodsWrapper = new LXPeriods.LXPeriodsWrapper();
            ArrayList<LXPeriods> listPeriods = new ArrayList<>();
            LXPeriods lxPeriods = new LXPeriods();
            lxPeriods.setId(0);
            lxPeriods.setPeriod(period);

            listPeriods.add(lxPeriods);
            periodsWrapper.setPeriods(listPeriods);

            lxSchedule.setPeriods(periodsWrapper);

            lxSchedules.setId(ScheduleIdOffset.LX_SCHEDULE_ID_OFFSET_MANUAL.getOffset());
            lxSchedules.setSchedule(lxSchedule);

            listSchedules.add(lxSchedules);
            schedulesWrapper.setSchedules(listSchedules);

            lxRoot.setSchedules(schedulesWrapper);

            this.requestManager.publishCommand(requestType, lxRoot, systemId);
        }
    }

    private void handleOccupancy(String systemId, LXOccupancy occupancy) {
        // Server occupancy replies need a SmartAway status and a non-empty participant list.
        // Otherwise only an error is logged and, as on every path, the pending away flag is
        // cleared at the end.
        if (occupancy.getSmartAway() == null ||
                occupancy.getSmartAway().getStatus() == null ||
                occupancy.getSmartAway().getParticipants() == null ||
                occupancy.getSmartAway().getParticipants().getParticipants() == null ||
                (occupancy.getSmartAway().getParticipants().getParticipants().size() <= 0)) {
            AppLog.error(logTag, "Occupancy node is invalid, participation couldn't be processed.");
        } else {

            LXSmartAwayStatus.LXState state = occupancy.getSmartAway().getStatus().getState();
            // A disabled or errored SmartAway state removes the system's geofence through the
            // request manager.
            if (state == LXSmartAwayStatus.LXState.STATEDISABLED || state == LXSmartAwayStatus.LXState.STATEERROR) {
                AppLog.info(logTag,
                        String.format("The Smart Away state is disabled or has an error, for system %s, so we are removing its geofences from our geofence map if present", systemId));
                requestManager.removeSmartAwaySystem(systemId);
            } else {
                LXSmartAwayParticipants lxParticipants = null;
                // Only this device's entry matters. An ID of 0x80000000, which is
                // Integer.MIN_VALUE, marks a dummy participation; it leaves lxParticipants null,
                // so the device is treated as not participating.
                for (LXSmartAwayParticipants participant : occupancy.getSmartAway().getParticipants().getParticipants()) {
                    if (participant.getDeviceId().equals(DeviceUtils.getDeviceId())) {
                        int participantCount = participant.getId();
                        if (participantCount == 0x80000000) {
                            AppLog.info(logTag, "Ignoring occupancy notification, dummy participation detected.");
                        } else {
                            lxParticipants = participant;
                        }

                        break;
                    }
                }

                LXAddress lxAddress = null;
                boolean isGpsOn = DeviceUtils.isGpsEnabled();

                if (lxParticipants != null && isGpsOn) {
                    // The system's address is found by scanning the homes list cached under
                    // STRANDED_HOMES for a home that lists this system ID. The labelled break
                    // leaves both loops at the first valid address.
                    ArrayList<LXHomes> lxHomesArrayList = (ArrayList<LXHomes>) LXModelManager.getInstance().getNodeWithSysId("STRANDED_HOMES", "/homes/homes");
                    loop2:
                    for (LXHomes lxHomes : lxHomesArrayList != null ? lxHomesArrayList : new ArrayList<LXHomes>()) {
                        if (lxHomes.getSystems() != null
                                && lxHomes.getSystems().getSystems() != null
                                && lxHomes.getSystems().getSystems().size() > 0) {

                            ArrayList<LXHomesSystems> lxHomesSystemsArrayList = lxHomes.getSystems().getSystems();

                            for (LXHomesSystems lxHomesSystems : lxHomesSystemsArrayList) {

                                if (lxHomesSystems.getSysId().equals(systemId)) {
                                    // check address & latitude, longitude of lxHomes
                                    boolean isAddressValid = isAddressValid(lxHomes.getAddress());

                                    if (isAddressValid) {
                                        AppLog.debug(logTag, "In handleOccupancy, address is valid for smart away.");
                                        lxAddress = lxHomes.getAddress();
                                        break loop2;
                                    } else {
                                        // An invalid address makes a participating device leave
                                        // SmartAway for this system and posts the invalid-location
                                        // event; the scan then continues with the other homes.
                                        if (DeviceUtils.isSmartAwayParticipant(systemId)){
                                            AppLog.info(logTag, "In handleOccupancy, Invalid address for smart away.");
                                            LXFrameworkApplication.getInstance().getSystemApi().setSmartAwayParticipate(systemId, false, 2.0f);
                                            EventBus.getDefault().post(new LXConstants.LXInvalidLatitudeLongitudeEvent());
                                        }

                                    }
                                }
                            }
                        }
                    }
                } else if (lxParticipants != null && !isGpsOn) {
                    // When the device is a participant but high-accuracy location is off,
                    // participation is dropped for every system this device takes part in, not
                    // only the one in this reply. An LXLocationReceiver event is posted for each
                    // of those systems.
                    AppLog.info(logTag, "Device is a participant but Location is not on High Accuracy");
                    SystemApi systemMonApi = LXFrameworkApplication.getInstance().getSystemApi();
                    for (String system : LXModelManager.getInstance().getSystemIds()) {
                        if (DeviceUtils.isSmartAwayParticipant(system)) {
                            AppLog.info(logTag, "Disabling participation for system " + system);
                            systemMonApi.setSmartAwayParticipate(system, false, 2.0f);
                            EventBus.getDefault().post(new LXLocationReceiver(true));
                        }
                    }
                }

                if (lxAddress != null && lxParticipants != null) {
                    // The geofence radius prefers the locally stored one. When none is stored (0),
                    // the participant's R1 is clamped by SmartAwayGeofenceManager, and latitude
                    // and longitude come from the home's address.
                    float r1 = SmartAwayGeofenceManager.getStoredRadius(systemId);
                    if (0 == r1) {
                        AppLog.error(logTag, "No previous radius information");
                        r1 = SmartAwayGeofenceManager.clampRadius(lxParticipants.getR1().floatValue());
                    }
                    AppLog.info(logTag, String.format("Handling participation information"));
                    requestManager.addSmartAwaySystem(systemId, lxAddress.getLatitude(), lxAddress.getLongitude(), r1);
                } else {
                    // Any missing piece removes the system's geofence, and the log lists each
                    // reason that applies.
                    StringBuffer failReason = new StringBuffer();
                    if (lxParticipants == null) {
                        failReason.append("The device is not participating. ");
                    }
                    if (lxAddress == null) {
                        failReason.append("The system has an invalid address.");
                    }
                    if (!isGpsOn) {
                        failReason.append("The device High Accuracy location is disabled.");
                    }
                    AppLog.info(logTag, String.format("The system cannot be added to SmartAway. %s", failReason));
                    requestManager.removeSmartAwaySystem(systemId);
                }
            }
        }
        // Runs on every path, including an invalid occupancy node, so isAwayModePending clears
        // once any server occupancy reply is handled.
        awayModePendingSystems.remove(systemId);
    }

    private boolean isAddressValid(LXAddress lxAddress) {
        // An address is valid when latitude and longitude are present and not both zero and the
        // zip is non-empty. Example: latitude 0 with longitude 12.5 and a zip is valid; 0 and 0 is
        // not.
        boolean isAddressValid = false;
        // check address & latitude, longitude of lxHomes
        if (lxAddress != null && lxAddress.getLatitude() != null
                && lxAddress.getLongitude() != null && (lxAddress.getLatitude() != 0 || lxAddress.getLongitude() != 0)
                && lxAddress.getZip() != null && lxAddress.getZip().isEmpty() == false) {
            isAddressValid = true;
        }
        return isAddressValid;
    }

    /**
     * Method building predefined JSON with parameter update for spaces
     * Use following command types:
     * LX_REQUEST_TYPE_SYSTEM_SET_AUXILIARY_HEAT_SP
     *
     * @param id         - parameter ID
     * @param deviceType - device Type Thermostat,...
     * @param value      - new parameter value
     * @param systemId   - target system
     */
    private void publishParameterUpdate(Integer id, DeviceType deviceType, String value, String systemId,
                                        LXRequestConstants.REQUEST_TYPE requestType) {

        LXRoot lxRoot = new LXRoot();
        LXSystemControl lxSystemControl = new LXSystemControl();
        LXParameterUpdate lxParameterUpdate = new LXParameterUpdate();

        // The update names the device type as et, the parameter ID as pid and the value as text.
        lxParameterUpdate.setEt(deviceType.getValue());
        lxParameterUpdate.setPid(id);
        lxParameterUpdate.setValue(value);

        lxSystemControl.setParameterUpdate(lxParameterUpdate);
        lxRoot.setSystemControl(lxSystemControl);

        // The root is recorded before publishing, so any equipment reply processed after the
        // publish is checked against this update.
        storeRoot(lxRoot, systemId);
        this.requestManager.publishCommand(requestType, lxRoot, systemId);
    }

    /**
     * Return zone config node
     * Safe to return null - caller must check this
     */
    private static LXZoneConfig getZoneConfig(String systemId) {

        // Zone 0 must exist, carry a config and report ID 0 itself; anything else yields null. The
        // method is static so the static getManualPeriod can use it.
        LXRoot root = LXModelManager.getInstance().getLxRoot(systemId);

        if ((root == null) || (root.getZones() == null)) {
            return null;
        }

        //  search for the main zone by id
        LXZones zones = ZoneHelper.findZoneById(0, root.getZones());
        if (zones == null || zones.getConfig() == null || zones.getId()==null || zones.getId().intValue() != 0) {
            return null;
        }
        return zones.getConfig();
    }

    /**
     * Return the away schedule
     * Safe to return null - caller must check this
     */
    private LXSchedule getAwaySchedule(String systemId) {
        LXSchedule schedule = null;
        LXRoot root = LXModelManager.getInstance().getLxRoot(systemId);
        if (root == null) {
            return schedule;
        }

        // The away schedule is located by its fixed offset ID. A missing root, schedules list or
        // entry yields null, and setAwaySetpoints passes that result to ThermostatHelper as it is.
        int scheduleId = ScheduleIdOffset.LX_SCHEDULE_ID_OFFSET_AWAY.getOffset();
        if (root.getSchedules() != null) {
            LXSchedules schedules = ScheduleUtils.findScheduleById(scheduleId, root.getSchedules());
            if (schedules != null && schedules.getSchedule() != null) {
                schedule = schedules.getSchedule();
            }
        }

        return schedule;
    }

}
