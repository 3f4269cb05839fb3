package com.cynebex.ic3.mobile.framework.directconnect;

import android.util.Pair;

import com.brinoren.AppLog;
import com.cynebex.ic3.mobile.framework.LXFrameworkApplication;
import com.cynebex.ic3.mobile.framework.ScheduleApi;
import com.cynebex.ic3.mobile.framework.ZoneApi;
import com.cynebex.ic3.mobile.framework.common.LXRequestManager;
import com.cynebex.ic3.mobile.framework.constants.LXRequestConstants;
import com.cynebex.ic3.mobile.framework.model.LXModelManager;
import com.cynebex.ic3.mobile.model.LXDevices;
import com.cynebex.ic3.mobile.model.LXRsbusEquipments;
import com.cynebex.ic3.mobile.model.LXHomesSystems;
import com.cynebex.ic3.mobile.model.LXOccupancy;
import com.cynebex.ic3.mobile.model.LXPeriod;
import com.cynebex.ic3.mobile.model.LXPeriods;
import com.cynebex.ic3.mobile.model.LXRoot;
import com.cynebex.ic3.mobile.model.LXSchedule;
import com.cynebex.ic3.mobile.model.LXScheduleException;
import com.cynebex.ic3.mobile.model.LXSchedules;
import com.cynebex.ic3.mobile.model.LXSystemConfig;
import com.cynebex.ic3.mobile.model.LXSystemStatus;
import com.cynebex.ic3.mobile.model.LXZoneConfig;
import com.cynebex.ic3.mobile.model.LXZones;
import com.daltatix.commoncode.java.help.OperationResult;
import com.daltatix.commoncode.java.help.ThermostatHelper;
import com.daltatix.commoncode.java.schedule.ScheduleIdOffset;
import com.daltatix.commoncode.java.schedule.ScheduleUtils;
import com.daltatix.commoncode.java.schedule.SetPointType;
import com.daltatix.commoncode.java.schedule.SetPointUtils;
import com.daltatix.commoncode.java.schedule.SetPoints;
import com.daltatix.commoncode.java.schedule.ZoneHelper;
import com.daltatix.commoncode.java.thermostat.FahrenheitTemperature;
import com.daltatix.commoncode.java.thermostat.ThermostatUtil;
import com.cynebex.ic3.utilities.LccTimeUtils;
import com.cynebex.ic3.utilities.DeviceUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements ZoneApi by building partial LXRoot trees (only the nodes being changed) and
 * publishing them through the request manager for a given system id. Reads come from
 * LXModelManager; every write goes out as a command.
 */
public class ZoneServiceImpl implements ZoneApi {
    private static final String TAG = ZoneServiceImpl.class.getSimpleName();

    private LXRequestManager requestManager;
    private ScheduleManager scheduleHelper;

    public ZoneServiceImpl(LXRequestManager requestManager) {
        this.requestManager = requestManager;
        this.scheduleHelper = new ScheduleManager(requestManager);
    }

    /**
     * Returns the period id that a schedule edit should target. It returns 0 when the root is
     * missing, when manual away is on, when the zone has an enabled schedule hold, when the
     * schedule has no periods, or when ScheduleUtils cannot pick a period for the system's current
     * time.
     */
    private int findActivePeriodId(String sysId, int zoneId, LXSchedules schedule) {
        int activePeriod = 0;
        LXRoot root = LXModelManager.getInstance().getLxRoot(sysId);
        if (root != null) {
            LXOccupancy occupancy = root.getOccupancy();
            // A null occupancy node or a null manual-away flag counts as "not away". Only an
            // explicit true skips the period lookup.
            if (occupancy == null || occupancy.getManualAway() == null || !occupancy.getManualAway()) {
                LXZones currentZone = null;
                if (root.getZones() != null && root.getZones().getZones() != null) {
                    //We have zone data to process
                    currentZone = (LXZones) LXModelManager.getInstance().getNodeWithSysId(sysId, "/zones/zones?id_" + zoneId);
                }
                LXZoneConfig zoneConfig = (currentZone != null ? currentZone.getConfig() : null);
                if (zoneConfig != null && zoneConfig.getScheduleHold() != null && zoneConfig.getScheduleHold().getEnabled()) {
                    //Current zone has an active hold, use periodId 0
                    return activePeriod;
                } else if (schedule != null && schedule.getSchedule() != null && schedule.getSchedule().getPeriodCount() != null && schedule.getSchedule().getPeriodCount() > 0) {
                    if (schedule.getSchedule().getPeriods() != null) {
                        ArrayList<LXPeriods> periods = schedule.getSchedule().getPeriods().getPeriods();
                        if (periods != null && periods.size() > 0) {
                            // The period to follow is chosen against the system's own calendar
                            // from LccTimeUtils, not the phone's clock. A null result falls back
                            // to period 0.
                            Integer periodId = ScheduleUtils.determinePeriodToFollow(periods, LccTimeUtils.buildLccTime(root));
                            if (periodId != null) {
                                return periodId;
                            }
                        }
                    }
                    return activePeriod;
                }
            }
        }
        return activePeriod;
    }


    /**
     * Wraps a zone in an root object so that it can be sent as a command.
     *
     * @param zone zone to wrap in root.
     * @return root object containing zone.
     */
    private LXRoot wrapZoneInRoot(LXZones zone) {
        ArrayList<LXZones> zoneArr = new ArrayList<>(1);
        zoneArr.add(zone);
        LXZones.LXZonesWrapper zonesWrapper = new LXZones.LXZonesWrapper();
        zonesWrapper.setZones(zoneArr);
        //Finish root and return it
        LXRoot rootObj = new LXRoot();
        rootObj.setZones(zonesWrapper);

        return rootObj;
    }


    /**
     * Sends a set point change request
     *
     * @param sysId               id of the system that contains the zone
     * @param zoneId              id of the zone for which the request is for
     * @param requestedHsp        new heat set point
     * @param requestedCsp        new cool set point
     * @param requestedSsp        new supply set setpoint
     * @param makeHoldRequest     true if setpoints are to be applied as a hold, false if the request is to be applied to the active period in the active schedule
     * @param isSingleSetPointApp true if a single set point is to be sent instead of heat and cool set points
     */
    private void sendZoneSetpoints(String sysId, int zoneId, double requestedHsp, double requestedCsp, double requestedSsp, boolean makeHoldRequest, boolean isSingleSetPointApp) {
        AppLog.info(TAG, "Sending temperature change request for zone with id " + zoneId + " and HSP=" + requestedHsp + " and CSP=" + requestedCsp + " and SSP=" + requestedSsp);
        //Build the main period object
        LXPeriod basePeriod = new LXPeriod();
        LXPeriods basePeriods = new LXPeriods();
        LXRoot root = LXModelManager.getInstance().getLxRoot(sysId);
        LXSchedules currentSchedule = null;
        LXZones cntlZone = null;
        LXZones.LXZonesWrapper zonesWrapper = root.getZones();
        // In hold mode the target schedule id is the hold offset plus the zone id, and the period
        // id is 0. Otherwise the currently executing schedule and its active period are edited.
        if (makeHoldRequest) {
            //setup hold schedule and add period to it
            LXSchedules holdSchedule = new LXSchedules();
            holdSchedule.setId(ScheduleIdOffset.LX_SCHEDULE_ID_OFFSET_HOLD.getOffset() + zoneId);
            //Get the last active period and it's information and pass that on
            if (zonesWrapper != null) {
                cntlZone = ZoneHelper.findZoneById(zoneId, zonesWrapper);
                if (cntlZone != null) {
                    if (cntlZone.getStatus() != null) {
                        // The hold period starts from the zone's current status period. Any field
                        // not set below is sent with whatever that object already holds.
                        basePeriod = cntlZone.getStatus().getPeriod();
                        basePeriods.setId(0);
                    }
                }
            }
            currentSchedule = holdSchedule;
        } else {
            //We are changing the currently executing schedule, so determine what schedule that is
            currentSchedule = getZoneSchedule(sysId, zoneId);
            basePeriods.setId(findActivePeriodId(sysId, zoneId, currentSchedule));
        }
        //Little bit of sanity checking
        basePeriods.setPeriod(basePeriod);
        // Only the non-hold path can arrive here with a null schedule, because the hold path
        // always assigns one. With no schedule found, the command goes out without a schedule id.
        if (currentSchedule == null) {
            currentSchedule = getZoneSchedule(sysId, zoneId);
            basePeriods.setId(findActivePeriodId(sysId, zoneId, currentSchedule));
        }
        //Lastly add the one period to the period wrapper list and add that to the schedule and the schedules object
        ArrayList<LXPeriods> periodsList = new ArrayList<>();
        periodsList.add(basePeriods);
        LXPeriods.LXPeriodsWrapper periodWrapper = new LXPeriods.LXPeriodsWrapper();
        periodWrapper.setPeriods(new ArrayList<LXPeriods>(periodsList));
        LXSchedule schedule = new LXSchedule();
        schedule.setPeriods(periodWrapper);
        LXSchedules schedules = new LXSchedules();
        if (currentSchedule != null && currentSchedule.getId() != null) {
            //Reuse the original id
            schedules.setId(currentSchedule.getId());
        }
        schedules.setSchedule(schedule);

        FahrenheitTemperature ftemp = new FahrenheitTemperature();
        LXSystemConfig.LXTemperatureUnit temperatureUnit = LXSystemConfig.LXTemperatureUnit.TEMPERATUREUNITF;

        if (root.getSystem() != null && root.getSystem().getConfig() != null) {
            temperatureUnit = root.getSystem().getConfig().getTemperatureUnit();
        }

        double currentSsp = ZoneHelper.getSetpoint(zoneId, zonesWrapper, temperatureUnit);
        double currentHsp = ZoneHelper.getHeatSetpoint(zoneId, zonesWrapper, temperatureUnit);
        double currentCsp = ZoneHelper.getCoolSetpoint(zoneId, zonesWrapper, temperatureUnit);

        // Single-setpoint mode sends only sp/spC. Callers pass 0 for setpoints they do not use, so
        // 0 means "not requested" for hsp and csp here.
        if (isSingleSetPointApp) {
            // If the supply setpoint is unchanged, a changed heat setpoint is used in its place,
            // and otherwise a changed cool setpoint. For example, current ssp 72, requested ssp
            // 72, hsp 70 sends 70.
            if (currentSsp == requestedSsp) {
                // hsp takes precedent for sp changes
                if (requestedHsp != 0 && requestedHsp != requestedSsp) {
                    requestedSsp = requestedHsp;
                } else if (requestedCsp != 0 && requestedCsp != requestedSsp) {
                    requestedSsp = requestedCsp;
                }
            }
            // only process sp request if ssp is not already set to requested ssp
            if (currentSsp != requestedSsp) {
                // Both unit fields are always filled. The value in the system's unit is sent as
                // requested, and the other is converted through FahrenheitTemperature. A 72
                // entered in F, for example, also fills spC with its Celsius conversion.
                if (temperatureUnit == LXSystemConfig.LXTemperatureUnit.TEMPERATUREUNITF) {
                    basePeriod.setSp(requestedSsp);
                    ftemp.setTemperature(requestedSsp, LXSystemConfig.LXTemperatureUnit.TEMPERATUREUNITF);
                    basePeriod.setSpC(ftemp.getTemperature(LXSystemConfig.LXTemperatureUnit.TEMPERATUREUNITC));
                } else {
                    basePeriod.setSpC(requestedSsp);
                    ftemp.setTemperature(requestedSsp, LXSystemConfig.LXTemperatureUnit.TEMPERATUREUNITC);
                    basePeriod.setSp(ftemp.getTemperature(LXSystemConfig.LXTemperatureUnit.TEMPERATUREUNITF));
                }
            }
        } else {
            // only process sp request if hsp/csp is not already set to requested hsp/csp
            if (currentHsp != requestedHsp || currentCsp != requestedCsp) {
                LXZones zone = ZoneHelper.findZoneById(zoneId, zonesWrapper);
                LXZoneConfig config = (zone != null ? zone.getConfig() : null);
                if (config != null) {
                    // get required nodes
                    ArrayList<LXRsbusEquipments> equipList = null;
                    ArrayList<LXDevices> deviceList = null;
                    if (root.getEquipments() != null) {
                        equipList = root.getEquipments().getEquipments();
                    }
                    if (root.getDevices() != null) {
                        deviceList = root.getDevices().getDevices();
                    }
                    // Setpoint mode and wide-setpoint detection use the English language constant
                    // and the unit read from /system/config/temperatureUnit. That unit can differ
                    // from the temperatureUnit variable, which falls back to F.
                    LXSystemConfig.LXTemperatureUnit unit = (LXSystemConfig.LXTemperatureUnit) LXModelManager.getInstance().getNodeWithSysId(sysId, "/system/config/temperatureUnit");
                    boolean isSingleSetpointMode = ThermostatUtil.getSingleSetpointMode(equipList, LXSystemConfig.LXLanguage.LANGUAGEENGLISH, unit);
                    boolean isWideSetpointEnabled = ThermostatUtil.isWideSetpointEnabled(deviceList, LXSystemConfig.LXLanguage.LANGUAGEENGLISH, unit);

                    SetPoints sp = new SetPoints();
                    if (temperatureUnit == LXSystemConfig.LXTemperatureUnit.TEMPERATUREUNITF) {
                        // populate setpoint info
                        sp.coolMax = ZoneHelper.getMaxCoolSetpoint(config, temperatureUnit, isWideSetpointEnabled, isSingleSetpointMode); // max csp
                        sp.coolMin = ZoneHelper.getMinCoolSetpoint(config, temperatureUnit, isWideSetpointEnabled, isSingleSetpointMode); // min csp
                        sp.heatMax = ZoneHelper.getMaxHeatSetpoint(config, temperatureUnit, isWideSetpointEnabled, isSingleSetpointMode); // max hsp
                        sp.heatMin = ZoneHelper.getMinHeatSetpoint(config, temperatureUnit, isWideSetpointEnabled, isSingleSetpointMode); // min hsp
                        // A missing deadband for the active unit aborts the whole request, and
                        // nothing is published.
                        if (config.getTemperatureDeadband() == null) {
                            AppLog.error(TAG, "zone/config/temperatureDeadband is null");
                            return;
                        }
                        sp.deadband = config.getTemperatureDeadband(); // deadband
                    } else {
                        // populate setpoint info
                        sp.coolMax = ZoneHelper.getMaxCoolSetpoint(config, temperatureUnit, isWideSetpointEnabled, isSingleSetpointMode); // max csp
                        sp.coolMin = ZoneHelper.getMinCoolSetpoint(config, temperatureUnit, isWideSetpointEnabled, isSingleSetpointMode); // min csp
                        sp.heatMax = ZoneHelper.getMaxHeatSetpoint(config, temperatureUnit, isWideSetpointEnabled, isSingleSetpointMode); // max hsp
                        sp.heatMin = ZoneHelper.getMinHeatSetpoint(config, temperatureUnit, isWideSetpointEnabled, isSingleSetpointMode); // min hsp
                        if (config.getTemperatureDeadbandC() == null) {
                            AppLog.error(TAG, "zone/config/temperatureDeadbandC is null");
                            return;
                        }
                        sp.deadband = config.getTemperatureDeadbandC(); // deadband
                    }
                    // Set requested csp & hsp
                    sp.coolSetPoint = requestedCsp;
                    sp.heatSetPoint = requestedHsp;
                    // Check requestedHsp and requestedCsp against deadband constraints
                    // If HSP has changed, check HSP first; otherwise check CSP first
                    if ((currentHsp != requestedHsp ? SetPointUtils.adjustForDeadband(sp, SetPointType.HSP) : SetPointUtils.adjustForDeadband(sp, SetPointType.CSP)) != OperationResult.LX_FAIL) {
                        // use adjusted setpoint
                        requestedCsp = sp.coolSetPoint;
                        requestedHsp = sp.heatSetPoint;

                        //Populate the fields and add everything to the command
                        if (temperatureUnit == LXSystemConfig.LXTemperatureUnit.TEMPERATUREUNITF) {
                            basePeriod.setHsp(requestedHsp);
                            ftemp.setTemperature(requestedHsp, LXSystemConfig.LXTemperatureUnit.TEMPERATUREUNITF);
                            basePeriod.setHspC(ftemp.getTemperature(LXSystemConfig.LXTemperatureUnit.TEMPERATUREUNITC));
                            basePeriod.setCsp(requestedCsp);
                            ftemp.setTemperature(requestedCsp, LXSystemConfig.LXTemperatureUnit.TEMPERATUREUNITF);
                            basePeriod.setCspC(ftemp.getTemperature(LXSystemConfig.LXTemperatureUnit.TEMPERATUREUNITC));
                        } else {
                            basePeriod.setHspC(requestedHsp);
                            ftemp.setTemperature(requestedHsp, LXSystemConfig.LXTemperatureUnit.TEMPERATUREUNITC);
                            basePeriod.setHsp(ftemp.getTemperature(LXSystemConfig.LXTemperatureUnit.TEMPERATUREUNITF));
                            basePeriod.setCspC(requestedCsp);
                            ftemp.setTemperature(requestedCsp, LXSystemConfig.LXTemperatureUnit.TEMPERATUREUNITC);
                            basePeriod.setCsp(ftemp.getTemperature(LXSystemConfig.LXTemperatureUnit.TEMPERATUREUNITF));
                        }
                    } else {
                        return;
                    }
                } else {
                    // Without a zone config the limits and deadband are unknown, so nothing is
                    // sent.
                    return;
                }
            }
        }
        //Finally build the root object and send the command to the system
        LXRoot rootObj = new LXRoot();
        LXSchedules.LXSchedulesWrapper schedulesWrapper = new LXSchedules.LXSchedulesWrapper();
        ArrayList<LXSchedules> schedulesArray = new ArrayList<>();
        schedulesArray.add(schedules);
        schedulesWrapper.setSchedules(schedulesArray);
        rootObj.setSchedules(schedulesWrapper);

        //Send request to server
        requestManager.publishCommand(LXRequestConstants.REQUEST_TYPE.ZONES_SET_HEATCOOLSP, rootObj, sysId);
    }


    /**
     * Cancels or enables hold
     */
    private void setScheduleHoldNode(String sysId, int zoneId, boolean value, LXScheduleException.LXExpirationMode expirationMode, long expiresOnTs) {
        // Takes the scheduleHold node from the model, changes it and sends it whole. If the node
        // is missing, or already has the requested enabled state, nothing is published.
        LXScheduleException scheduleHoldNode = (LXScheduleException) LXModelManager.getInstance().getNodeWithSysId(sysId, "/zones/zones?id_" + zoneId + "/config/scheduleHold");
        if (scheduleHoldNode == null) {
            AppLog.error(TAG, "Could not get schedule hold node for zone with id " + zoneId);
        } else if (scheduleHoldNode.getEnabled() == value) {
            //Do nothing accept warn the developer
            AppLog.info(TAG, "Schedule hold is already set to " + value + " for zone with id " + zoneId);
        } else {
            //Create the new hold node with the modification we want
            scheduleHoldNode.setEnabled(value);
            scheduleHoldNode.setExceptionType(LXScheduleException.LXExceptionType.EXCEPTIONTYPEHOLD);
            // A null expiration mode, as passed by cancelScheduleHold, leaves the node's existing
            // mode as it is.
            if (expirationMode != null) {
                scheduleHoldNode.setExpirationMode(expirationMode);
            }
            // The expiry is sent as a decimal string of the timestamp. Cancelling passes 0, so "0"
            // is sent.
            scheduleHoldNode.setExpiresOn(Long.toString(expiresOnTs));

            // The hold always points at the zone's hold schedule, which is the hold offset plus
            // the zone id, matching the id used in sendZoneSetpoints.
            scheduleHoldNode.setScheduleId(ScheduleIdOffset.LX_SCHEDULE_ID_OFFSET_HOLD.getOffset() + zoneId);

            //Now build up the actual root object from the model and send it out
            LXZoneConfig zoneConfig = new LXZoneConfig();
            zoneConfig.setScheduleHold(scheduleHoldNode);

            LXZones zones = new LXZones();
            zones.setId(zoneId);
            zones.setConfig(zoneConfig);

            LXRoot root = wrapZoneInRoot(zones);

            //Sent command to the device
            LXRequestConstants.REQUEST_TYPE holdRequestType;
            // The enabled flag alone decides whether this is published as a set-hold or a
            // cancel-hold request.
            if (value) {
                holdRequestType = LXRequestConstants.REQUEST_TYPE.ZONES_SET_HOLD_SCHEDULE;
            } else {
                holdRequestType = LXRequestConstants.REQUEST_TYPE.ZONES_CANCEL_HOLD_SCHEDULE;
            }
            requestManager.publishCommand(holdRequestType, root, sysId);
        }
    }


    /**
     * this is used to get away set points
     *
     * @return existing away schedule
     */
    public static LXSchedule getAwaySchedule(String sysId) {
        LXSchedule currentSchedule = null;
        LXRoot root = LXModelManager.getInstance().getLxRoot(sysId);
        if (root != null) {
            int scheduleId = ScheduleIdOffset.LX_SCHEDULE_ID_OFFSET_AWAY.getOffset();
            //Check for away schedule
            if (root.getSchedules() != null) {
                LXSchedules awaySchedules = ScheduleUtils.findScheduleById(scheduleId, root.getSchedules());
                if (awaySchedules != null && awaySchedules.getSchedule() != null) {
                    currentSchedule = awaySchedules.getSchedule();
                }
            }
        }

        return currentSchedule;
    }

    /**
     * Helper to get the current schedule for a give zone
     *
     * @return current schedule
     */
    private LXSchedules getZoneSchedule(String sysId, int zoneId) {
        LXRoot root = LXModelManager.getInstance().getLxRoot(sysId);
        LXZones currentZone = null;
        LXSchedules currentSchedule = null;
        if (root != null && root.getZones() != null) {
            //We have zone data to process
            currentZone = (LXZones) LXModelManager.getInstance().getNodeWithSysId(sysId, "/zones/zones?id_" + zoneId);
        }
        LXZoneConfig zoneConfig = (currentZone != null ? currentZone.getConfig() : null);
        if (zoneConfig == null) {
            AppLog.error(TAG, "Cannot send request because zone config is null");
        }
        //Now determine if hold is active for the current zone
        boolean holdActive = false;
        if ((zoneConfig != null) && (zoneConfig.getScheduleHold() != null) && (zoneConfig.getScheduleHold().getEnabled())) {
            //We are in a hold, so lets record that
            holdActive = true;
        }
        //Now that we know if hold is active, lets check if we have the current schedule, and get it if we do
        ArrayList<LXSchedules> schedules = null;
        if (root != null && root.getSchedules() != null) {
            schedules = root.getSchedules().getSchedules();
        }
        //Now that we have possible schedule we can use, go get it
        int scheduleId = 0;
        if (holdActive) {
            scheduleId = zoneConfig.getScheduleHold().getScheduleId();
            // The lookup runs whenever a schedules list is present. If no schedule has the id,
            // the method returns null.
            if (schedules != null) {
                //Then get the hold schedule
                currentSchedule = findScheduleById(scheduleId, schedules);
            }
        } else if (zoneConfig != null && zoneConfig.getScheduleId() != null) {
            scheduleId = zoneConfig.getScheduleId();
            if (schedules != null) {
                //Then get the active schedule
                currentSchedule = findScheduleById(scheduleId, schedules);
            }
        }
        return currentSchedule;
    }

    @Override
    public ScheduleApi getScheduleController() {
        return scheduleHelper;
    }

    /**
     * Helper for zone service impl to find a schedule by id in a schedules collection.
     */
    LXSchedules findScheduleById(Integer scheduleId, List<LXSchedules> schedules) {
        for (LXSchedules schedule : schedules) {
            if (schedule.getId().equals(scheduleId)) {
                return schedule;
            }
        }
        return null;
    }

    @Override
    public List<Pair<String, LXZones>> getHomeZones(String homeId) {
        List<Pair<String, LXZones>> zonesForHome = new ArrayList<>();
        LXModelManager manager = LXModelManager.getInstance();
        if (manager != null) {
            //Get all systems from the homes node
            List<LXHomesSystems> systems = (List<LXHomesSystems>) manager.getNodeWithSysId("STRANDED_HOMES", "/homes/homes?homeId_" + homeId + "/systems/systems");
            if (systems != null) {
                for (LXHomesSystems sys : systems) {
                    //Now go get the zones node for each system
                    LXRoot root = manager.getLxRoot(sys.getSysId());
                    if (root == null || root.getZones() == null || root.getZones().getZones() == null || root.getZones().getZones().isEmpty()) {
                            //Create a default zone and insert that into the list
                            LXZones defaultZone = new LXZones();
                            defaultZone.setId(0);
                            zonesForHome.add(new Pair<String, LXZones>(sys.getSysId(), defaultZone));
                    } else {
                        //We will determine how many zones to include
                        int zonesCount = root.getZones().getZones().size();
                        // Zoned is only the default when the system status node is absent. If
                        // status exists but its zoning mode is null, neither case in the loop
                        // matches and the system adds no zones.
                        LXSystemStatus.LXZoningMode zoningMode = LXSystemStatus.LXZoningMode.ZONINGMODEZONED;
                        if (root.getSystem() != null && root.getSystem().getStatus() != null) {
                            zoningMode = root.getSystem().getStatus().getZoningMode();
                            //use numberOfZones if it is not more than the zones list size
                            if (root.getSystem().getStatus().getNumberOfZones() != null && root.getSystem().getStatus().getNumberOfZones() <= zonesCount)
                            {
                                zonesCount = root.getSystem().getStatus().getNumberOfZones();
                            }
                        }
                        AppLog.info(TAG, "getLxZones() - zoning mode is " + zoningMode + ", and zones count is " + zonesCount);
                        //So loop all potential zones
                        for (int i = 0; i < zonesCount; i++)
                        {
                            // In central mode only the zone with id 0 among the first zonesCount
                            // entries is taken, and the loop stops after it. In zoned mode every
                            // entry up to zonesCount is taken.
                            if (root.getZones().getZones().size() > i && ((zoningMode == LXSystemStatus.LXZoningMode.ZONINGMODECENTRAL && root.getZones().getZones().get(i).getId() == 0) || (zoningMode == LXSystemStatus.LXZoningMode.ZONINGMODEZONED)))
                            {
                                LXZones zone = root.getZones().getZones().get(i);
                                zonesForHome.add(new Pair<String, LXZones>(sys.getSysId(), zone));
                                //If we are non-zoned, that means there is only one zone, so don't add any more
                                if (zoningMode == LXSystemStatus.LXZoningMode.ZONINGMODECENTRAL)
                                {
                                    break;
                                }
                            }
                        }
                    }
                }
                // If every system yielded nothing, for example a null zoning mode or central mode
                // without zone 0, one placeholder zone 0 is added for the first system.
                if (zonesForHome.isEmpty() && !systems.isEmpty()) {
                    AppLog.error(TAG, "Zones list was empty. Will try to recover by inserting placeholder zone");
                    LXHomesSystems sys = systems.get(0);
                    if (sys != null && sys.getSysId() != null) {
                        LXZones zone = new LXZones();
                        zone.setId(0);
                        zonesForHome.add(new Pair<String, LXZones>(sys.getSysId(), zone));
                    }
                }

                //Now sort the zones list
                Collections.sort(zonesForHome, new ZoneComparator(this));
            }
        }
        return zonesForHome;
    }

    /**
     * Edits period 0 of the away schedule, whose id is the away offset. Limits and deadband come
     * straight from zone 0's config in the active unit. Without zone 0's config nothing is sent.
     */
    public void sendAwaySetpoints(String sysId, double requestedHsp, double requestedCsp) {
        AppLog.info(TAG, "Send away temp change request with HSP=" + requestedHsp + ", and CSP=" + requestedCsp);
        //Build the main period object, always just use period 0 when setting away
        LXPeriod basePeriod = new LXPeriod();
        LXPeriods basePeriods = new LXPeriods();
        basePeriods.setId(0);
        basePeriods.setPeriod(basePeriod);
        //Lastly add the one period to the period wrapper list and add that to the schedule and the schedules object
        ArrayList<LXPeriods> periodsList = new ArrayList<>();
        periodsList.add(basePeriods);
        LXPeriods.LXPeriodsWrapper periodWrapper = new LXPeriods.LXPeriodsWrapper();
        periodWrapper.setPeriods(new ArrayList<LXPeriods>(periodsList));
        LXSchedule schedule = new LXSchedule();
        schedule.setPeriods(periodWrapper);
        LXSchedules schedules = new LXSchedules();
        schedules.setId(ScheduleIdOffset.LX_SCHEDULE_ID_OFFSET_AWAY.getOffset());
        schedules.setSchedule(schedule);
        //Setup temperature helper
        FahrenheitTemperature temp = new FahrenheitTemperature();
        //Determine the temperature unit to use
        LXSystemConfig.LXTemperatureUnit temperatureUnit = DeviceUtils.getTemperatureUnit(sysId);

        LXZones.LXZonesWrapper zonesWrapper = (LXZones.LXZonesWrapper) LXModelManager.getInstance().getNodeWithSysId(sysId, "zones");
        //Get default temperature to compare against new value, the defaults are what we will be setting it back to
        LXSchedule awaySchedule = getAwaySchedule(sysId);
        double currentHsp = ThermostatHelper.getHeatSetpoint(awaySchedule, temperatureUnit);
        double currentCsp = ThermostatHelper.getCoolSetpoint(awaySchedule, temperatureUnit);
        LXZones globalZone = null;
        LXZoneConfig globalZoneConfig = null;

        // Without a "zones" node for the system no global zone config is read.
        if (zonesWrapper != null && zonesWrapper.getZones() != null) {
            globalZone = ZoneHelper.findZoneById(0, zonesWrapper);
            if (globalZone != null)
                globalZoneConfig = globalZone.getConfig();
        }

        if (globalZoneConfig != null) {
            //Check for and normalize the requested set points while checking deadband
            SetPoints sp = new SetPoints();

            if (temperatureUnit == LXSystemConfig.LXTemperatureUnit.TEMPERATUREUNITF) {
                //Set up the global zone setpoint limits
                sp.coolMax = globalZoneConfig.getMaxCsp();
                sp.coolMin = globalZoneConfig.getMinCsp();
                sp.heatMax = globalZoneConfig.getMaxHsp();
                sp.heatMin = globalZoneConfig.getMinHsp();
                if (globalZoneConfig.getTemperatureDeadband() == null) {
                    AppLog.error(TAG, "zone/config/temperatureDeadband is null");
                    return;
                }
                sp.deadband = globalZoneConfig.getTemperatureDeadband(); // deadband
            } else {
                //Set up the global zone setpoint limits
                sp.coolMax = globalZoneConfig.getMaxCspC();
                sp.coolMin = globalZoneConfig.getMinCspC();
                sp.heatMax = globalZoneConfig.getMaxHspC();
                sp.heatMin = globalZoneConfig.getMinHspC();
                if (globalZoneConfig.getTemperatureDeadbandC() == null) {
                    AppLog.error(TAG, "zone/config/temperatureDeadbandC is null");
                    return;
                }
                sp.deadband = globalZoneConfig.getTemperatureDeadbandC(); // deadband
            }
            //Set actual hsp vs default if no hsp was set
            if (requestedHsp != -1) {
                sp.heatSetPoint = requestedHsp;
            } else {
                sp.heatSetPoint = currentHsp;
            }
            //Set actual csp vs default if no csp passed
            if (requestedCsp != -1) {
                sp.coolSetPoint = requestedCsp;
            } else {
                sp.coolSetPoint = currentCsp;
            }
            // Adjust for deadband, starting with HSP if it was changed
            OperationResult sspModificationResult = (currentHsp != sp.heatSetPoint ? SetPointUtils.adjustForDeadband(sp, SetPointType.HSP) : SetPointUtils.adjustForDeadband(sp, SetPointType.CSP));
            if (sspModificationResult != OperationResult.LX_FAIL) {
                // only send adjusted setpoints that have changed
                double adjustedCsp = sp.coolSetPoint;
                double adjustedHsp = sp.heatSetPoint;
                //Set the HSP value if valid
                if (adjustedHsp != currentHsp && adjustedHsp != -1) {
                    double tempValF = -1;
                    double tempValC = -1;
                    if (temperatureUnit == LXSystemConfig.LXTemperatureUnit.TEMPERATUREUNITF) {
                        //Determine C Temperature
                        temp.setTemperature(adjustedHsp, LXSystemConfig.LXTemperatureUnit.TEMPERATUREUNITF);
                        tempValC = temp.getTemperature(LXSystemConfig.LXTemperatureUnit.TEMPERATUREUNITC);
                        //Set the F value based on the requested value
                        tempValF = adjustedHsp;
                    } else {
                        //Determine F Temperature
                        temp.setTemperature(adjustedHsp, LXSystemConfig.LXTemperatureUnit.TEMPERATUREUNITC);
                        //Set the C value based on the requested value
                        tempValC = adjustedHsp;
                        tempValF = temp.getTemperature(LXSystemConfig.LXTemperatureUnit.TEMPERATUREUNITF);
                    }
                    //Set the actual command values
                    basePeriod.setHspC(tempValC);
                    basePeriod.setHsp(tempValF);
                }
                //Set the CSP value if valid
                if (adjustedCsp != currentCsp && adjustedCsp != -1) {
                    double tempValF = -1;
                    double tempValC = -1;
                    if (temperatureUnit == LXSystemConfig.LXTemperatureUnit.TEMPERATUREUNITF) {
                        //Determine C Temperature
                        temp.setTemperature(adjustedCsp, LXSystemConfig.LXTemperatureUnit.TEMPERATUREUNITF);
                        tempValC = temp.getTemperature(LXSystemConfig.LXTemperatureUnit.TEMPERATUREUNITC);
                        //Set the F value based on the requested value
                        tempValF = adjustedCsp;
                    } else {
                        //Determine F Temperature
                        temp.setTemperature(adjustedCsp, LXSystemConfig.LXTemperatureUnit.TEMPERATUREUNITC);
                        //Set the C value based on the requested value
                        tempValC = adjustedCsp;
                        tempValF = temp.getTemperature(LXSystemConfig.LXTemperatureUnit.TEMPERATUREUNITF);
                    }
                    //Set the actual command values
                    basePeriod.setCspC(tempValC);
                    basePeriod.setCsp(tempValF);
                }
                //Now build the root object to submit the command to the system
                LXRoot root = new LXRoot();
                LXSchedules.LXSchedulesWrapper schedulesWrapper = new LXSchedules.LXSchedulesWrapper();
                ArrayList<LXSchedules> schedulesArray = new ArrayList<>();
                schedulesArray.add(schedules);
                schedulesWrapper.setSchedules(schedulesArray);
                root.setSchedules(schedulesWrapper);

                //Send request to server
                requestManager.publishCommand(LXRequestConstants.REQUEST_TYPE.ZONES_SET_HEATCOOLSP, root, sysId);
            }
        }
    }

    /**
     * Sends only the zone id and the command string. The zone's config and status are not
     * included.
     */
    @Override
    public void cancelCoastToPerfectTemp(String sysId, int zoneId) {
        AppLog.info(TAG, "Cancelling coast to perfect temp for zone with id " + zoneId);
        //Build the root object to process the command
        LXZones zone = new LXZones();
        ArrayList<LXZones> zones = new ArrayList<>();
        LXZones.LXZonesWrapper wrapper = new LXZones.LXZonesWrapper();
        LXRoot root = new LXRoot();

        zone.setId(zoneId);
        zone.setCommand("SC coast cancel");
        //Add the zone to the zones wrapper and the root object
        zones.add(zone);
        wrapper.setZones(zones);
        root.setZones(wrapper);

        //Send the command to the system
        requestManager.publishCommand(LXRequestConstants.REQUEST_TYPE.ZONES_CANCEL_COASTPERFTEMP, root, sysId);
    }

    @Override
    public void setSupplySetpoint(String sysId, int zoneId, double ssp) {
        // Supply-setpoint changes always edit the active period of the current schedule. Hsp and
        // csp are 0 so that only ssp is considered.
        sendZoneSetpoints(sysId, zoneId, 0, 0, ssp, false, true);
    }

    @Override
    public void setHeatCoolSetpoints(String sysId, int zoneId, double hsp, double csp, boolean makeHoldRequest) {
        // A hold request here is routed to the away schedule, and zoneId is not used. Otherwise
        // the active period of the zone's current schedule is edited.
        if (makeHoldRequest) {
            sendAwaySetpoints(sysId, hsp, csp);
        } else {
            sendZoneSetpoints(sysId, zoneId, hsp, csp, 0, false, false);
        }
    }

    @Override
    public void setSelectedSchedule(String sysId, int zoneId, int scheduleId) {
        AppLog.info(TAG, "Set selected schedule for zone with id " + zoneId + " to schedule with id " + scheduleId);
        LXRoot root = null;
        LXZoneConfig zoneConfig = (LXZoneConfig) LXModelManager.getInstance().getNodeWithSysId(sysId,
                        "/zones/zones?id_" + zoneId + "/config");
        // Checks run in order: missing config, already selected, then -1. A request for the id
        // that is already selected is logged and not sent.
        if (zoneConfig == null) {
            AppLog.error(TAG, "Could not find zone config with zone id " + zoneId);
        } else if (zoneConfig.getScheduleId() == scheduleId) {
            AppLog.info(TAG, "Schedule id " + scheduleId + " already selected");
        } else if (scheduleId == -1) {
            AppLog.error(TAG, "Schedule id should not be " + scheduleId);
        } else {
            //Everything looks good so lets change and send the command
            zoneConfig.setScheduleId(scheduleId);

            LXZones zones = new LXZones();
            zones.setId(zoneId);
            zones.setConfig(zoneConfig);
            //Wrap the zone in a root object for sending
            root = wrapZoneInRoot(zones);

            //Send the command
            requestManager.publishCommand(LXRequestConstants.REQUEST_TYPE.ZONES_SET_SELECTED_SCHEDULE, root, sysId);
        }
    }

    @Override
    public void setFanMode(String sysId, int zoneId, LXPeriod.LXFanMode fanMode) {
        AppLog.info(TAG, "Setting fan mode for zone with id " + zoneId + " to: " + fanMode);
        //Determine the current schedule being used by the zones
        LXSchedules currentSchedule = getZoneSchedule(sysId, zoneId);
        //Now build up the fields so that we can send the new fan mode.
        LXPeriod basePeriod = new LXPeriod();
        LXPeriods basePeriods = new LXPeriods();
        ArrayList<LXPeriods> periodsList = new ArrayList<LXPeriods>();
        LXPeriods.LXPeriodsWrapper periodWrapper = new LXPeriods.LXPeriodsWrapper();
        LXSchedule schedule = new LXSchedule();
        LXSchedules schedules = new LXSchedules();
        ArrayList<LXSchedules> schedulesArray = new ArrayList<LXSchedules>();
        LXSchedules.LXSchedulesWrapper schedulesWrapper = new LXSchedules.LXSchedulesWrapper();
        LXRoot root = new LXRoot();
        //Lastly add the one period to the period wrapper list and add that to the schedule and the schedules object
        basePeriod.setFanMode(fanMode);
        basePeriods.setId(findActivePeriodId(sysId, zoneId, currentSchedule));
        basePeriods.setPeriod(basePeriod);
        periodsList.add(basePeriods);
        periodWrapper.setPeriods(periodsList);
        schedule.setPeriods(periodWrapper);
        if (currentSchedule != null && currentSchedule.getId() != null) {
            //Reuse the original id
            schedules.setId(currentSchedule.getId());
        }
        schedules.setSchedule(schedule);
        schedulesArray.add(schedules);
        schedulesWrapper.setSchedules(schedulesArray);

        root.setSchedules(schedulesWrapper);

        //Send the command
        requestManager.publishCommand(LXRequestConstants.REQUEST_TYPE.ZONES_SET_FANMODE, root, sysId);
    }

    @Override
    public void setSystemMode(String sysId, int zoneId, LXPeriod.LXSystemMode systemMode) {
        AppLog.info(TAG, "Setting system mode for zone with id " + zoneId + " to: " + systemMode);
        LXZones.LXZonesWrapper zonesWrapper = (LXZones.LXZonesWrapper) LXModelManager.getInstance().getNodeWithSysId(sysId, "zones");
        // The schedule-selection command is published before the system-mode command, and
        // getZoneSchedule below runs after it.
        if (ZoneHelper.hasSchedule(zoneId, zonesWrapper)) {
            // Select the zone's own schedule (zone id + 16)
            setSelectedSchedule(sysId, zoneId, zoneId + 16);
        }
        //Determine the current schedule being used by the zones
        LXSchedules currentSchedule = getZoneSchedule(sysId, zoneId);
        //Now build up the fields so that we can send the new system mode.
        LXPeriod basePeriod = new LXPeriod();
        LXPeriods basePeriods = new LXPeriods();
        ArrayList<LXPeriods> periodsList = new ArrayList<LXPeriods>();
        LXPeriods.LXPeriodsWrapper periodWrapper = new LXPeriods.LXPeriodsWrapper();
        LXSchedule schedule = new LXSchedule();
        LXSchedules schedules = new LXSchedules();
        LXSchedules.LXSchedulesWrapper schedulesWrapper = new LXSchedules.LXSchedulesWrapper();
        ArrayList<LXSchedules> schedulesArray = new ArrayList<LXSchedules>();
        LXRoot root = new LXRoot();
        //Lastly add the one period to the period wrapper list and add that to the schedule and the schedules object
        basePeriod.setSystemMode(systemMode);

        basePeriods.setId(findActivePeriodId(sysId, zoneId, currentSchedule));
        basePeriods.setPeriod(basePeriod);

        periodsList.add(basePeriods);
        periodWrapper.setPeriods(periodsList);
        schedule.setPeriods(periodWrapper);

        if (currentSchedule != null && currentSchedule.getId() != null) {
            //Reuse the original id
            schedules.setId(currentSchedule.getId());
        }
        schedules.setSchedule(schedule);
        schedulesArray.add(schedules);
        schedulesWrapper.setSchedules(schedulesArray);
        root.setSchedules(schedulesWrapper);
        //Lastly set the status node
        LXZones zone = (LXZones) LXModelManager.getInstance().getNodeWithSysId(sysId, "/zones/zones?id_" + zoneId);
        zone.getStatus().getPeriod().setSystemMode(systemMode);

        //Send the command
        requestManager.publishCommand(LXRequestConstants.REQUEST_TYPE.ZONES_SET_SYSMODE, root, sysId);
    }

    /**
     * Updates the name of a zone
     */
    @Override
    public void setZoneName(String sysId, int zoneId, String zoneName) {
        AppLog.info(TAG, "Setting name for zone with id " + zoneId + " to: " + zoneName);
        //Build up the fields so that we can send the new zone name.
        LXZoneConfig zoneConfig = new LXZoneConfig();
        LXZones zone = new LXZones();
        ArrayList<LXZones> zonesList = new ArrayList<LXZones>();
        LXZones.LXZonesWrapper zonesWrapper = new LXZones.LXZonesWrapper();
        LXRoot root = new LXRoot();
        //Add the config to the zone and the zone to the zones wrapper
        zoneConfig.setName(zoneName);
        zone.setId(zoneId);
        zone.setConfig(zoneConfig);
        zonesList.add(zone);
        zonesWrapper.setZones(zonesList);

        root.setZones(zonesWrapper);

        //Send the command
        requestManager.publishCommand(LXRequestConstants.REQUEST_TYPE.ZONES_SET_ZONENAME, root, sysId);
    }

    @Override
    public boolean enableScheduleHold(String sysId, int zoneId, double hsp, double csp, double ssp, LXScheduleException.LXExpirationMode expirationMode, long expirationTs, boolean skipTimeOffset) {
        AppLog.info(TAG, "enableScheduleHold() called for system id " + sysId + " and zone id" + zoneId);
        LXSystemConfig config = (LXSystemConfig) LXModelManager.getInstance().getNodeWithSysId(sysId, "/system/config");
        ArrayList<LXRsbusEquipments> equipments = (ArrayList<LXRsbusEquipments>) LXModelManager.getInstance().getNodeWithSysId(sysId, "/equipments/equipments");
        if (equipments != null && config != null && config.getLanguage() != null && config.getTemperatureUnit() != null) {
            // Unlike sendZoneSetpoints' internal check, single-setpoint mode here uses the
            // system's configured language and unit.
            boolean isSingleSetpointMode = ThermostatUtil.getSingleSetpointMode(equipments, config.getLanguage(), config.getTemperatureUnit());
            sendZoneSetpoints(sysId, zoneId, hsp, csp, ssp, true, isSingleSetpointMode);

            //Adjust a timed expiration by the system time offset
            long offsetMillis = LXFrameworkApplication.getInstance().getSystemApi().getTimeOffset(sysId);
            // The time offset is added only for timed expirations, only when it is positive and
            // only when not skipped. For example, expirationTs 1,000,000 with an offset of
            // 3,600,000 becomes 4,600,000.
            if (!skipTimeOffset && expirationMode == LXScheduleException.LXExpirationMode.EXPIRATIONMODETIMED && offsetMillis > 0) {
                AppLog.debug(TAG, "Adjusting system time offset by " + offsetMillis);
                expirationTs = expirationTs + offsetMillis;
            }
            setScheduleHoldNode(sysId, zoneId, true, expirationMode, expirationTs);
            return true;
        } else {
            AppLog.error(TAG, "Could not enable schedule hold for " + sysId + " because the system config node incomplete");
            return false;
        }

    }

    @Override
    public void cancelScheduleHold(String sysId, int zoneId) {
        AppLog.info(TAG, "cancelHoldSchedule() called for system id " + sysId + " and zone id" + zoneId);
        //Disable the schedule hold for the zone
        setScheduleHoldNode(sysId, zoneId, false, null, 0);
    }
}
