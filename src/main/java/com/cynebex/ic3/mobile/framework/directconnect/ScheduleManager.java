/*
 * Serves schedule-level requests from the model at /schedules/schedules. getAllSchedules keeps
 * only entries that carry a schedule body and sorts them by id, and findSchedule searches that
 * list. Mode, days and name changes are made in place on the found schedule. They are published as
 * a one-schedule root only when ScheduleUtils reports a change or the name is free. A
 * PeriodController built with the same request manager handles period-level edits.
 */
package com.cynebex.ic3.mobile.framework.directconnect;

import com.brinoren.AppLog;
import com.cynebex.ic3.mobile.framework.PeriodApi;
import com.cynebex.ic3.mobile.framework.ScheduleApi;
import com.cynebex.ic3.mobile.framework.common.LXRequestManager;
import com.cynebex.ic3.mobile.framework.constants.LXRequestConstants.REQUEST_TYPE;
import com.cynebex.ic3.mobile.framework.model.LXModelManager;
import com.cynebex.ic3.mobile.model.LXPeriod.LXSystemMode;
import com.cynebex.ic3.mobile.model.LXRoot;
import com.cynebex.ic3.mobile.model.LXSchedule;
import com.cynebex.ic3.mobile.model.LXSchedules;
import com.cynebex.ic3.mobile.model.LXSchedules.LXSchedulesWrapper;
import com.daltatix.commoncode.java.schedule.ScheduleDayMode;
import com.daltatix.commoncode.java.schedule.ScheduleUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ScheduleManager implements ScheduleApi
{
    private final static String TAG = ScheduleManager.class.getSimpleName();

    private LXRequestManager requestManager = null;

    private PeriodApi periodController;

    public ScheduleManager(LXRequestManager requestManager)
    {
        this.requestManager = requestManager;
        // The period controller shares this request manager, so schedule and period commands go
        // out through the same publisher.
        periodController = new PeriodController(this.requestManager);
    }

    @Override
    public PeriodApi getPeriodController()
    {
        return periodController;
    }

    /**
     * Same root shape as PeriodController.buildRoot: one schedule, under its id, in a one-element
     * schedules list.
     */
    LXRoot buildRoot(int scheduleId, LXSchedule schedule)
    {
        LXSchedules lxSchedules = new LXSchedules();
        lxSchedules.setId(scheduleId);
        lxSchedules.setSchedule(schedule);

        ArrayList<LXSchedules> lxSchedulesList = new ArrayList<LXSchedules>(1);
        lxSchedulesList.add(lxSchedules);

        LXSchedulesWrapper lxSchedulesWrapper = new LXSchedulesWrapper();
        lxSchedulesWrapper.setSchedules(lxSchedulesList);

        LXRoot lxRoot = new LXRoot();
        lxRoot.setSchedules(lxSchedulesWrapper);

        return lxRoot;
    }

    /**
     * Linear search over the filtered, sorted list; returns null when no schedule with a body has
     * the id, and the mutators below use the result without a null check.
     */
    @Override
    public LXSchedules findSchedule(String systemId, int scheduleId)
    {
        List<LXSchedules> schedules = getAllSchedules(systemId);

        LXSchedules foundSchedule = null;
        for (LXSchedules lasSchedule : schedules)
        {
            // getId() is compared with the int by unboxing, so a null id would throw here.
            if (scheduleId == lasSchedule.getId())
            {
                foundSchedule = lasSchedule;
                break;
            }
        }
        return foundSchedule;
    }

    @Override
    public ArrayList<LXSchedules> getAllSchedules(String systemId)
    {
        // A new list is built on each call, so sorting it leaves the model's own list order alone;
        // a missing model node yields an empty list.
        ArrayList<LXSchedules> schedules = new ArrayList<LXSchedules>();

        ArrayList<LXSchedules> model = (ArrayList<LXSchedules>)
                LXModelManager.getInstance().getNodeWithSysId(systemId, "/schedules/schedules");

        if (model != null)
        {
            for (LXSchedules device : model)
            {
                // Entries without a schedule body are left out, so findSchedule never returns one.
                if (device.getSchedule() != null)
                {
                    schedules.add(device);
                }
            }
            Collections.sort(schedules, new ScheduleIdComparator());
        }

        return schedules;
    }

    @Override
    public void setSystemMode(String systemId, int scheduleId, LXSystemMode mode)
    {
        AppLog.info(TAG, "setSystemMode called for system id " + systemId + " schedule id " + scheduleId + " and mode " + mode);
        LXSchedules foundSchedule = findSchedule(systemId, scheduleId);

        // The mode is changed on the model schedule, and the return value decides whether a
        // command is sent or only a log line is written.
        boolean shouldSet = ScheduleUtils.setSystemMode(foundSchedule.getSchedule(), mode);
        if (shouldSet)
        {
            LXRoot lxRoot = buildRoot(scheduleId, foundSchedule.getSchedule());
            requestManager.publishCommand(REQUEST_TYPE.SCHEDULES_SET_MODE, lxRoot, systemId);
        }
        else
        {
            AppLog.info(TAG, "Did not send select system mode change for system id " + systemId + " schedule id " + scheduleId + " and mode " + mode);
        }
    }

    @Override
    public void setSelectedDays(String systemId, int scheduleId, ScheduleDayMode days)
    {
        AppLog.info(TAG, "setSelectedDays called for system id " + systemId + " schedule id " + scheduleId + " and days " + days);

        LXSchedules foundSchedule = findSchedule(systemId, scheduleId);

        // The current day grouping is the source for converting the schedule to the requested
        // grouping.
        ScheduleDayMode classifiedSchedule = ScheduleUtils.classifySchedule(foundSchedule.getSchedule());

        boolean shouldSet = ScheduleUtils.convertScheduleType(foundSchedule.getSchedule(),
                classifiedSchedule, days);

        if (shouldSet)
        {
            LXRoot lxRoot = buildRoot(scheduleId, foundSchedule.getSchedule());

            requestManager.publishCommand(REQUEST_TYPE.SCHEDULES_SET_DAYS, lxRoot, systemId);
        }
        else
        {
            AppLog.info(TAG, "Did not send select days change for system id " + systemId + " schedule id " + scheduleId + " and days " + days);
        }
    }

    @Override
    public boolean setName(String systemId, int scheduleId, String name)
    {
        AppLog.info(TAG, "setName called for system id " + systemId + " schedule id " + scheduleId + " and name " + name);

        boolean sentName = false;
        // The trimmed name is used for both the uniqueness check and the stored value, e.g. " Home
        // " is checked and saved as "Home".
        String userTrimmedName = name.trim();
        // Checked against every schedule of the system that has a body, with this schedule's id
        // passed along.
        boolean isNameTaken = ScheduleUtils.isNameTaken(userTrimmedName, scheduleId, getAllSchedules(systemId));

        if (isNameTaken)
        {
            AppLog.info(TAG, "Schedule with name " + userTrimmedName + " already exist");
        }
        else
        {
            sentName = true;
            LXSchedules lasSchedule = findSchedule(systemId, scheduleId);
            // The name is written into the model schedule before the command is published.
            lasSchedule.getSchedule().setName(userTrimmedName);

            LXRoot lxRoot = buildRoot(scheduleId, lasSchedule.getSchedule());

            requestManager.publishCommand(REQUEST_TYPE.SCHEDULES_SET_NAME, lxRoot, systemId);
        }

        // True only when the name was free and the command was published.
        return sentName;
    }
}
