/*
 * Turns edits to schedule periods (set points, start times, fan mode, adding and deleting) into
 * commands for the connected system. Each public mutator looks up the schedule through the
 * application's schedule API and asks getModifiedIds which period ids the edit covers. It then
 * changes those period objects in place in the shared model and wraps the result with buildRoot.
 * Finally it hands the root to the request manager with a request type naming the edit. The two
 * set point methods publish only the changed periods. Start time, fan mode, add and delete publish
 * the whole schedule. Period lists are read from LXModelManager by path strings built from the
 * schedule id.
 */
package com.cynebex.ic3.mobile.framework.directconnect;

import com.brinoren.AppLog;
import com.cynebex.ic3.mobile.framework.LXFrameworkApplication;
import com.cynebex.ic3.mobile.framework.PeriodApi;
import com.cynebex.ic3.mobile.framework.common.LXRequestManager;
import com.cynebex.ic3.mobile.framework.constants.LXRequestConstants.REQUEST_TYPE;
import com.cynebex.ic3.mobile.framework.model.LXModelManager;
import com.cynebex.ic3.mobile.model.LXPeriod;
import com.cynebex.ic3.mobile.model.LXPeriod.LXFanMode;
import com.cynebex.ic3.mobile.model.LXPeriods;
import com.cynebex.ic3.mobile.model.LXPeriods.LXPeriodsWrapper;
import com.cynebex.ic3.mobile.model.LXRoot;
import com.cynebex.ic3.mobile.model.LXSchedule;
import com.cynebex.ic3.mobile.model.LXSchedules;
import com.cynebex.ic3.mobile.model.LXSchedules.LXSchedulesWrapper;
import com.cynebex.ic3.mobile.model.LXSystemConfig.LXTemperatureUnit;
import com.cynebex.ic3.mobile.model.LXZoneConfig;
import com.cynebex.ic3.utilities.DeviceUtils;
import com.daltatix.commoncode.java.help.OperationResult;
import com.daltatix.commoncode.java.schedule.HomePeriod;
import com.daltatix.commoncode.java.schedule.ScheduleDayMode;
import com.daltatix.commoncode.java.schedule.ScheduleIdOffset;
import com.daltatix.commoncode.java.schedule.ScheduleUtils;
import com.daltatix.commoncode.java.schedule.SetPointType;
import com.daltatix.commoncode.java.schedule.SetPointUtils;
import com.daltatix.commoncode.java.schedule.SetPoints;
import com.daltatix.commoncode.java.thermostat.FahrenheitTemperature;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class PeriodController implements PeriodApi
{
    /**
     * Log tag for every AppLog call in this class.
     */
    private static final String TAG = PeriodController.class.getSimpleName();

    /**
     * Publishes every command built here; supplied once by the constructor, and ScheduleManager
     * passes the same manager it uses itself.
     */
    private LXRequestManager requestManager = null;

    public PeriodController(LXRequestManager requestManager)
    {
        this.requestManager = requestManager;
    }

    /**
     * Wraps one schedule under its id in the root shape the request manager publishes: root, then
     * a schedules wrapper, then a one-element list holding the id and schedule.
     */
    private LXRoot buildRoot(int scheduleId, LXSchedule schedule)
    {
        LXSchedules schedules = new LXSchedules();
        schedules.setId(scheduleId);
        schedules.setSchedule(schedule);

        ArrayList<LXSchedules> lxSchedulesList = new ArrayList<LXSchedules>(1);
        lxSchedulesList.add(schedules);

        LXSchedulesWrapper lxSchedulesWrapper = new LXSchedulesWrapper();
        lxSchedulesWrapper.setSchedules(lxSchedulesList);

        LXRoot lxRoot = new LXRoot();
        lxRoot.setSchedules(lxSchedulesWrapper);

        return lxRoot;
    }


    /**
     * Counts periods whose enabled flag is set, over the schedule's period list in the model;
     * deletePeriod uses it to refuse a delete that would leave no enabled period.
     */
    private int countEnabledPeriods(String systemId, int scheduleId)
    {
        int count = 0;
        List<LXPeriods> allPeriods = getPeriods(systemId, scheduleId);

        for (LXPeriods lasPeriods : allPeriods)
        {
            count = (lasPeriods.getEnabled()) ? (count + 1) : count;
        }

        return count;
    }

    /** Returns an array of integers containing the period ids to be modified. */
    private int[] getModifiedIds(String sysId, int schId, int periodId, ScheduleDayMode days)
    {
        // The schedule is only needed for the non-Smart branch, where its current layout decides
        // which days are grouped together.
        LXSchedules schedules
                = LXFrameworkApplication.getInstance().getScheduleApi().findSchedule(sysId, schId);
        LXSchedule schedule = schedules.getSchedule();

        int[] ids = null;

        // This is a special case for the Smart schedule.
        if (schId == ScheduleIdOffset.LX_SCHEDULE_ID_OFFSET_SMART.getOffset())
        {
            // The Smart schedule gets one id per day for seven days, with four period slots per
            // day, so id = periodId + 4 * day; periodId 1 gives 1, 5, 9, 13, 17, 21, 25.
            ids = new int[7];
            // Choose the same relative period for each day.
            for (int i = 0; i < 7; ++i)
            {
                ids[i] = periodId + (i * 4);
            }
        }
        else
        {
            // With no day mode from the caller, the grouping is inferred from how the schedule is
            // laid out now; the matching ids may come back null, and every caller checks for that.
            ScheduleDayMode daysClassification = days;
            if (daysClassification == null)
            {
                daysClassification = ScheduleUtils.classifySchedule(schedule);
            }

            ids = ScheduleUtils.getMatchingPeriodIds(schedule, daysClassification, periodId);
        }

        return ids;
    }

    @Override
    public List<LXPeriods> getDefaultPeriods(String systemId)
    {
        // Five fixed slots: 0 and 2 hold the Smart schedule's HOME_DAY period, 1 and 3 its
        // HOME_NIGHT period, and 4 the away schedule's period 0; a slot stays null if its period
        // is not found.
        LXPeriods[] allDefaultPeriods = new LXPeriods[5];

        // Build up the iQ part of the default periods.
        String iqPeriodLocation = String.format(Locale.ROOT, "/schedules/schedules?id_%d/schedule/periods/periods",
                ScheduleIdOffset.LX_SCHEDULE_ID_OFFSET_SMART.getOffset());

        List<LXPeriods> iqPeriods = (List<LXPeriods>)
                LXModelManager.getInstance().getNodeWithSysId(systemId, iqPeriodLocation);

        // Save off the home defaults.
        for (LXPeriods lasPeriods : iqPeriods)
        {
            int period = lasPeriods.getId();

            // The same LXPeriods object fills two slots, so a change through one entry shows in
            // the other.
            if (period == HomePeriod.HOME_DAY.getSlotIndex())
            {
                allDefaultPeriods[0] = lasPeriods;
                allDefaultPeriods[2] = lasPeriods;
            }
            else if (period == HomePeriod.HOME_NIGHT.getSlotIndex())
            {
                allDefaultPeriods[1] = lasPeriods;
                allDefaultPeriods[3] = lasPeriods;
            }
        }

        // Get the away default period.
        String awayPeriodLocation = String.format(Locale.ROOT, "/schedules/schedules?id_%d/schedule/periods/periods",
                ScheduleIdOffset.LX_SCHEDULE_ID_OFFSET_AWAY.getOffset());

        List<LXPeriods> awayPeriods = (List<LXPeriods>)
                LXModelManager.getInstance().getNodeWithSysId(systemId, awayPeriodLocation);

        for (LXPeriods lasPeriods : awayPeriods)
        {
            int pid = lasPeriods.getId();
            // Only period 0 of the away schedule is taken as its default.
            if (pid == 0)
            {
                allDefaultPeriods[4] = lasPeriods;
            }
        }

        // Arrays.asList returns a fixed-size list backed by the array; callers can read and
        // replace entries but not add or remove them.
        return Arrays.asList(allDefaultPeriods);
    }

    public List<LXPeriods> getPeriods(String systemId, int scheduleId)
    {
        // Builds the model path for one schedule's period list, e.g. id 3 gives
        // /schedules/schedules?id_3/schedule/periods/periods.
        String nodeLocation = "/schedules/schedules?id_" + Integer.toString(scheduleId)
                + "/schedule/periods/periods";

        // The cast requires the node to be an ArrayList; any other node type throws
        // ClassCastException here.
        return (ArrayList<LXPeriods>)
                LXModelManager.getInstance().getNodeWithSysId(systemId, nodeLocation);
    }

    /**
     * Moves one period's start time, then enforces the minimum gap over the whole schedule so
     * neighbouring periods stay apart, and publishes the full schedule with the caller's request
     * type; addPeriod uses it with PERIODS_ADD.
     */
    public void publishPeriodUpdate(REQUEST_TYPE requestType,
                                     String systemId, int scheduleId, int periodId, int start)
    {
        LXSchedules lxSchedules
                = LXFrameworkApplication.getInstance().getScheduleApi().findSchedule(systemId, scheduleId);
        LXSchedule lxSchedule = lxSchedules.getSchedule();

        ScheduleUtils.setPeriodStartTime(lxSchedule, periodId, start);
        ScheduleUtils.enforceMinimumPeriodGap(lxSchedule);
        LXRoot lxRoot = buildRoot(scheduleId, lxSchedule);

        requestManager.publishCommand(requestType, lxRoot, systemId);
    }

    @Override
    public void setIqStartTime(String systemId, int periodId, int startTime)
    {
        AppLog.info(TAG, "Setting the Schedule IQ start time: " + startTime
                + ", period ID " + periodId);

        // Days are passed as null and the Smart id is used, so getModifiedIds takes its Smart
        // branch and the same period moves on all seven days.
        int offsetScheduleId = ScheduleIdOffset.LX_SCHEDULE_ID_OFFSET_SMART.getOffset();
        setStartTime(systemId, offsetScheduleId, periodId, startTime, null);
    }

    @Override
    public void setCoolAndHeatSetPoints(String systemId, int scheduleId, int periodId,
                                            double heatSetPoint, double coolSetPoint, ScheduleDayMode days)
    {
        AppLog.info(TAG, "Setting the setpoints: HSP = " + heatSetPoint + ", CSP = " + coolSetPoint
                + ", for schedule ID " + scheduleId + ", period ID " + periodId
                + ", and select days " + days);

        LXSchedules lxSchedules
                = LXFrameworkApplication.getInstance().getScheduleApi().findSchedule(systemId, scheduleId);
        LXSchedule lxSchedule = lxSchedules.getSchedule();

        // The ids are computed before the zone config check, so a missing config still costs one
        // schedule lookup.
        int[] modifiedPeriodIds = getModifiedIds(systemId, scheduleId, periodId, days);

        LXZoneConfig lxZoneConfig =
                (LXZoneConfig) LXModelManager.getInstance().getNodeWithSysId(systemId,
                        "/zones/zones?id_0/config");

        // Missing zone limits or ids stop the call before any period is changed or anything is
        // published.
        if (lxZoneConfig == null || modifiedPeriodIds == null)
        {
            AppLog.e(TAG, "In setCoolAndHeatSetPoints(), loZoneConfig or loIdsForModifiedPeriods is null");
            return;
        }

        // Periods are indexed by list position below, which relies on a period's position matching
        // its id.
        List<LXPeriods> allPeriods = lxSchedule.getPeriods().getPeriods();
        double fahrenheitHsp;
        double fahrenheitCsp;
        double celsiusHsp;
        double celsiusCsp;

        // The system's unit chooses both the zone limits and the period fields used as the partner
        // value in the deadband adjustment.
        LXTemperatureUnit systemTempUnit = DeviceUtils.getTemperatureUnit(systemId);

        FahrenheitTemperature fahrTemp = new FahrenheitTemperature();

        // One SetPoints object serves the whole loop: the limits are set once here, and the two
        // set points are overwritten for each period.
        SetPoints allowableSetPoints = new SetPoints();

        if (systemTempUnit == LXTemperatureUnit.TEMPERATUREUNITF)
        {
            allowableSetPoints.coolMin = lxZoneConfig.getMinCsp();
            allowableSetPoints.coolMax = lxZoneConfig.getMaxCsp();
            allowableSetPoints.heatMin = lxZoneConfig.getMinHsp();
            allowableSetPoints.heatMax = lxZoneConfig.getMaxHsp();
            allowableSetPoints.deadband = lxZoneConfig.getTemperatureDeadband();
        }
        else
        {
            allowableSetPoints.coolMin = lxZoneConfig.getMinCspC();
            allowableSetPoints.coolMax = lxZoneConfig.getMaxCspC();
            allowableSetPoints.heatMin = lxZoneConfig.getMinHspC();
            allowableSetPoints.heatMax = lxZoneConfig.getMaxHspC();
            allowableSetPoints.deadband = lxZoneConfig.getTemperatureDeadbandC();
        }

        // A value of exactly 0.0 means that side was not sent; e.g. heat 68 with cool 0 takes the
        // heat-only branch and keeps each period's own cool value as its partner.
        boolean isSendingHsp = (heatSetPoint != 0.0);
        boolean isSendingCsp = (coolSetPoint != 0.0);

        // Iterate on each affected period and update the relevant set points.
        for (int aidPeriod : modifiedPeriodIds)
        {
            LXPeriods lasPeriods = allPeriods.get(aidPeriod);
            LXPeriod lasPeriod = lasPeriods.getPeriod();

            // Sending HSP only.
            if (isSendingHsp == true && isSendingCsp == false)
            {
                // The sent heat value is paired with this period's current cool value in the
                // system unit, and adjustForDeadband may move either to keep them within the zone
                // limits and deadband.
                allowableSetPoints.heatSetPoint = heatSetPoint;
                allowableSetPoints.coolSetPoint = (systemTempUnit == LXTemperatureUnit.TEMPERATUREUNITF)
                        ? lasPeriod.getCsp() : lasPeriod.getCspC();

                OperationResult operationResult
                        = SetPointUtils.adjustForDeadband(allowableSetPoints, SetPointType.HSP);

                // On failure only a log line is written; the loop goes on with whatever values
                // adjustForDeadband left in allowableSetPoints.
                if (operationResult != OperationResult.LX_SUCCESS)
                {
                    AppLog.e(TAG, "Cannot apply deadband cool and heat set point");
                }
            }
            // Sending CSP only.
            else if (isSendingHsp == false && isSendingCsp == true)
            {
                // Mirror of the heat-only case: the sent cool value is paired with the period's
                // current heat value and adjusted with the CSP type.
                allowableSetPoints.coolSetPoint = coolSetPoint;
                allowableSetPoints.heatSetPoint = (systemTempUnit == LXTemperatureUnit.TEMPERATUREUNITF)
                        ? lasPeriod.getHsp() : lasPeriod.getHspC();

                OperationResult operationResult
                        = SetPointUtils.adjustForDeadband(allowableSetPoints, SetPointType.CSP);

                if (operationResult != OperationResult.LX_SUCCESS)
                {
                    AppLog.e(TAG, "Cannot apply deadband cool and heat set point");
                }
            }
            // Sending both HSP and CSP.
            else
            {
                // When both sides are sent they are stored as given, with no deadband adjustment.
                allowableSetPoints.coolSetPoint = coolSetPoint;
                allowableSetPoints.heatSetPoint = heatSetPoint;
            }

            // Read back after the adjustment, since adjustForDeadband may have changed either
            // value.
            double adjustedHsp = allowableSetPoints.heatSetPoint;
            double adjustedCsp = allowableSetPoints.coolSetPoint;

            if (systemTempUnit == LXTemperatureUnit.TEMPERATUREUNITF)
            {
                fahrenheitHsp = adjustedHsp;
                // One FahrenheitTemperature is reused; each setTemperature replaces the previous
                // value before getRounded converts it to the other unit.
                fahrTemp.setTemperature(fahrenheitHsp, systemTempUnit);
                celsiusHsp = fahrTemp.getRounded(LXTemperatureUnit.TEMPERATUREUNITC);

                fahrenheitCsp = adjustedCsp;
                fahrTemp.setTemperature(fahrenheitCsp, systemTempUnit);
                celsiusCsp = fahrTemp.getRounded(LXTemperatureUnit.TEMPERATUREUNITC);
            }
            else
            {

                celsiusHsp = adjustedHsp;
                fahrTemp.setTemperature(celsiusHsp, systemTempUnit);
                fahrenheitHsp = fahrTemp.getRounded(LXTemperatureUnit.TEMPERATUREUNITF);

                celsiusCsp = adjustedCsp;
                fahrTemp.setTemperature(celsiusCsp, systemTempUnit);
                fahrenheitCsp = fahrTemp.getRounded(LXTemperatureUnit.TEMPERATUREUNITF);
            }

            // Set all the four set points.
            lasPeriod.setHsp(fahrenheitHsp);
            lasPeriod.setHspC(celsiusHsp);
            lasPeriod.setCsp(fahrenheitCsp);
            lasPeriod.setCspC(celsiusCsp);

        }

        // Only the changed periods are sent: each gets a fresh LXPeriods carrying its id and the
        // same LXPeriod object just updated in the model, in the order of modifiedPeriodIds.
        ArrayList<LXPeriods> allModifiedPeriods = new ArrayList<LXPeriods>(modifiedPeriodIds.length);

        for (int param = 0; param < modifiedPeriodIds.length; ++param)
        {
            LXPeriods lasPeriods = new LXPeriods();

            int index = modifiedPeriodIds[param];
            lasPeriods.setId(index);
            lasPeriods.setPeriod(allPeriods.get(index).getPeriod());

            allModifiedPeriods.add(param, lasPeriods);
        }

        // Build the Schedule object and publish.
        LXSchedule loSchedule = new LXSchedule();

        loSchedule.setName(lxSchedule.getName());
        loSchedule.setPeriodCount(lxSchedule.getPeriodCount());
        LXPeriodsWrapper loPeriodsWrapper = new LXPeriodsWrapper();
        loPeriodsWrapper.setPeriods(allModifiedPeriods);
        loSchedule.setPeriods(loPeriodsWrapper);

        //  Build the root and publish
        LXRoot lxRoot = buildRoot(scheduleId, loSchedule);

        requestManager.publishCommand(REQUEST_TYPE.PERIODS_SET_CSP_HSP, lxRoot, systemId);
    }

    @Override
    public void setSingleSetPoint(String systemId, int scheduleId, int periodId,
                                     double singleSetPoint, ScheduleDayMode days)
    {
        AppLog.info(TAG, "Setting the SSP = " + singleSetPoint + ", for schedule ID " + scheduleId
                + ", period ID " + periodId + ", and select days " + days);

        LXSchedules lasSchedule
                = LXFrameworkApplication.getInstance().getScheduleApi().findSchedule(systemId, scheduleId);
        LXSchedule lxSchedule = lasSchedule.getSchedule();

        int[] modifiedPeriodIds = getModifiedIds(systemId, scheduleId, periodId, days);

        LXZoneConfig lxZoneConfig =
                (LXZoneConfig) LXModelManager.getInstance().getNodeWithSysId(systemId,
                        "/zones/zones?id_0/config");

        // As in setCoolAndHeatSetPoints, a missing zone config or id list ends the call with
        // nothing changed or sent.
        if (lxZoneConfig == null || modifiedPeriodIds == null)
        {
            AppLog.e(TAG, "setSingleSetPoint: zone config or ids array is null");
            return;
        }

        List<LXPeriods> allPeriods = lxSchedule.getPeriods().getPeriods();

        double fahrenheitSsp;
        double celsiusSsp;

        // Get the user selected system temperature unit.
        LXTemperatureUnit systemTempUnit = DeviceUtils.getTemperatureUnit(systemId);
        // The conversion is done once before the loop because every affected period receives the
        // same value.
        FahrenheitTemperature fahrenheitTemperature
                = new FahrenheitTemperature(singleSetPoint, systemTempUnit);

        if (systemTempUnit == LXTemperatureUnit.TEMPERATUREUNITF)
        {
            // Convert the SSP to Celsius.
            fahrenheitSsp = singleSetPoint;

            // In Fahrenheit the value is stored as given and only the Celsius copy is rounded.
            celsiusSsp = fahrenheitTemperature.getRounded(LXTemperatureUnit.TEMPERATUREUNITC);
        }
        else
        {
            celsiusSsp = singleSetPoint;
            fahrenheitSsp = fahrenheitTemperature.getRounded(LXTemperatureUnit.TEMPERATUREUNITF);
        }

        // Iterate on each affected period and update the relevant output set point.
        for (int aidPeriod : modifiedPeriodIds)
        {
            // Periods are looked up by list position, the same position-equals-id assumption as
            // the set point method above.
            LXPeriods lasPeriods = allPeriods.get(aidPeriod);
            LXPeriod lasPeriod = lasPeriods.getPeriod();

            // Set the single set point in both units.
            lasPeriod.setSp(fahrenheitSsp);
            lasPeriod.setSpC(celsiusSsp);
        }

        // Build the list of modified periods to be published.
        ArrayList<LXPeriods> allModifiedPeriods = new ArrayList<LXPeriods>(modifiedPeriodIds.length);

        // Builds the outgoing list just as setCoolAndHeatSetPoints does: new wrappers with each id
        // and the shared updated LXPeriod.
        for (int i = 0; i < modifiedPeriodIds.length; ++i)
        {
            LXPeriods lasPeriods = new LXPeriods();

            int index = modifiedPeriodIds[i];
            lasPeriods.setId(index);
            lasPeriods.setPeriod(allPeriods.get(index).getPeriod());

            allModifiedPeriods.add(i, lasPeriods);
        }

        // Build the schedule holding only the modified periods.
        LXSchedule appLxSchedule = new LXSchedule();
        appLxSchedule.setName(lxSchedule.getName());
        appLxSchedule.setPeriodCount(lxSchedule.getPeriodCount());
        LXPeriodsWrapper loPeriodsWrapper = new LXPeriodsWrapper();
        loPeriodsWrapper.setPeriods(allModifiedPeriods);
        appLxSchedule.setPeriods(loPeriodsWrapper);

        //  Build the root and publish
        LXRoot lxRoot = buildRoot(scheduleId, appLxSchedule);

        requestManager.publishCommand(REQUEST_TYPE.PERIODS_SET_SSP, lxRoot, systemId);
    }

    @Override
    public void addPeriod(String systemId, int scheduleId, int periodId, int startTime)
    {
        AppLog.info(TAG, "Adding the period with start time " + startTime
                + " for schedule ID " + scheduleId + "and period ID " + periodId);

        // The requested period must exist in the model; otherwise the call logs and returns with
        // nothing changed.
        LXPeriods periods = findPeriodById(systemId, scheduleId, periodId);
        if (periods == null)
        {
            AppLog.e(TAG, String.format("Couldn't find period with system id %s schedule id %d period id %d", systemId, scheduleId, periodId));
            return;
        }

        // The matching periods on the other days of the schedule's grouping are enabled and timed
        // with it. The row has marked the period enabled already, so the grouping is read as the
        // schedule stood without it.
        periods.setEnabled(false);
        // Days are null, so the grouping is classified from the schedule as it now stands.
        int[] modifiedPeriodIds = getModifiedIds(systemId, scheduleId, periodId, null);
        LXSchedule lxSchedule = LXFrameworkApplication.getInstance().getScheduleApi().findSchedule(systemId, scheduleId).getSchedule();
        // If no matching ids come back, only the requested period is enabled and timed.
        for (int aidPeriod : modifiedPeriodIds == null ? new int[] {periodId} : modifiedPeriodIds)
        {
            // Each matching period is enabled in the model and gets the same start time in the
            // schedule.
            findPeriodById(systemId, scheduleId, aidPeriod).setEnabled(true);
            ScheduleUtils.setPeriodStartTime(lxSchedule, aidPeriod, startTime);
        }

        // Sets the requested period's start again, enforces the minimum gap and publishes the
        // whole schedule as a PERIODS_ADD command.
        publishPeriodUpdate(REQUEST_TYPE.PERIODS_ADD, systemId, scheduleId, periodId, startTime);
    }

    @Override
    public void setStartTime(String systemId, int scheduleId, int periodId, int startTime, ScheduleDayMode days)
    {
        AppLog.info(TAG, "Setting the start time: " + startTime + ", for schedule ID " + scheduleId
                + ", period ID " + periodId + ", and select days " + days);

        LXSchedules lxSchedules
                = LXFrameworkApplication.getInstance().getScheduleApi().findSchedule(systemId, scheduleId);

        LXSchedule lxSchedule = lxSchedules.getSchedule();

        // A null day mode here means the grouping is classified from the schedule's current
        // layout.
        int[] modifiedPeriodIds = getModifiedIds(systemId, scheduleId, periodId, days);

        if (modifiedPeriodIds != null)
        {
            // Iterate on each affected period and update the relevant output start time.
            for (int aidPeriod : modifiedPeriodIds)
            {
                // Only start times change in this loop; the gap between periods is fixed
                // afterwards.
                ScheduleUtils.setPeriodStartTime(lxSchedule, aidPeriod, startTime);
            }

            // Now enforce a minimum gap no matter what is the start/end of the specific time.
            ScheduleUtils.enforceMinimumPeriodGap(lxSchedule);

            // The whole schedule is published, because enforcing the gap may have moved periods
            // other than the ones edited.
            LXRoot lxRoot = buildRoot(scheduleId, lxSchedule);

            requestManager.publishCommand(REQUEST_TYPE.PERIODS_SET_START_TIME, lxRoot, systemId);
        }
        else
        {
            AppLog.e(TAG, "In setStartTime(), loIdsForModifiedPeriods is null");
        }
    }

    @Override
    public void setFanMode(String systemId, int scheduleId, int periodId, LXFanMode fanMode, ScheduleDayMode days)
    {
        AppLog.info(TAG, "Setting the fan mode: " + fanMode + ", for schedule ID " + scheduleId
                + ", period ID " + periodId + ", and select days " + days);

        LXSchedules schedules = LXFrameworkApplication.getInstance().getScheduleApi().findSchedule(systemId, scheduleId);
        LXSchedule schedule = schedules.getSchedule();

        // Without ids the fan mode is not applied anywhere and nothing is published.
        int[] modifiedPeriodIds = getModifiedIds(systemId, scheduleId, periodId, days);
        if (modifiedPeriodIds == null)
        {
            AppLog.e(TAG, String.format("Modified IDs are null for system id %s schedule id %s period id %s", systemId, scheduleId, periodId));
            return;
        }

        // Iterate on each affected period and update the relevant output fan mode.
        for (int modifiedId : modifiedPeriodIds)
        {
            // The same fan mode is written to every grouped period of the schedule object.
            ScheduleUtils.setFanModeAt(schedule, modifiedId, fanMode);
        }

        LXRoot lxRoot = buildRoot(scheduleId, schedule);

        requestManager.publishCommand(REQUEST_TYPE.PERIODS_SET_FAN_MODE, lxRoot, systemId);
    }

    @Override
    public boolean deletePeriod(String systemId, int scheduleId, int periodId, ScheduleDayMode days)
    {
        AppLog.info(TAG, "Deleting the period for schedule ID " + scheduleId
                + ", period ID " + periodId + ", and select days " + days);

        LXSchedules schedules
                = LXFrameworkApplication.getInstance().getScheduleApi().findSchedule(systemId, scheduleId);
        LXSchedule schedule = schedules.getSchedule();

        int[] modifiedPeriodIds = getModifiedIds(systemId, scheduleId, periodId, days);

        if (modifiedPeriodIds != null)
        {
            // Taken once, before any period is disabled, and lowered in the loop as each enabled
            // period is planned for removal.
            int enabledCount = countEnabledPeriods(systemId, scheduleId);
            List<LXPeriods> periodsToDelete = new ArrayList<LXPeriods>();
            // Iterate on each affected period and delete.
            for (int aidPeriod : modifiedPeriodIds)
            {
                // The periods are disabled only after every one has passed these checks, so a
                // false result leaves the model unchanged.
                LXPeriods periods = findPeriodById(systemId, scheduleId, aidPeriod);

                // Protect against deleting the last period.
                if (enabledCount == 1)
                {
                    return false;
                }

                // The period may not be found.
                if (periods == null)
                {
                    return false;
                }

                // Only a period that is still enabled lowers the count.
                enabledCount = periods.getEnabled() ? enabledCount - 1 : enabledCount;
                periodsToDelete.add(periods);
            }
            // Second pass: reached only when every id passed the checks, so the periods are
            // disabled all together.
            for (LXPeriods periods : periodsToDelete)
            {
                periods.setEnabled(false);
            }

            // The whole schedule is published so the system receives the updated enabled state of
            // its periods.
            LXRoot lxRoot = buildRoot(scheduleId, schedule);

            requestManager.publishCommand(REQUEST_TYPE.PERIODS_DELETE, lxRoot, systemId);
            // True means the delete was applied to the model and published.
            return true;
        }
        else
        {
            AppLog.e(TAG, "In deletePeriod(), loIdsForModifiedPeriods is null");
            return false;
        }
    }

    /**
     * Linear search by the period's id field, not its position; returns the first match, or null
     * when the id is absent.
     */
    public LXPeriods findPeriodById(String systemId, int scheduleId, int periodId)
    {
        List<LXPeriods> allPeriods = getPeriods(systemId, scheduleId);

        LXPeriods foundPeriod = null;
        for (LXPeriods lasPeriods : allPeriods)
        {
            if (lasPeriods.getId() == periodId)
            {
                foundPeriod = lasPeriods;
                break;
            }
        }

        return foundPeriod;
    }

}
