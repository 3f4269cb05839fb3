/*
 * Formats firmware information for one device type. Both public methods first pick the
 * version-details entry with the highest id for that device type. getFirmwareVersion builds a
 * dotted version string from that entry. getFirmwareUpdateTime shifts the entry's update timestamp
 * by the system's UTC and DST offsets, then formats it as a localized date and time. Each method
 * returns an empty string when there is no matching entry.
 */
package com.daltatix.commoncode.java.region;

import com.cynebex.ic3.mobile.model.LXFwm;
import com.cynebex.ic3.mobile.model.LXFwmversiondetails;
import com.cynebex.ic3.mobile.model.LXSystem;
import com.cynebex.ic3.mobile.model.LXSystemConfig;
import com.cynebex.ic3.mobile.model.LXSystemTime;
import com.daltatix.commoncode.java.help.DateTimeUtils;

import java.util.ArrayList;

public class FirmwareInfo {
    /**
     * Returns "major.minor.build" with the build padded to four digits. Major 2, minor 1 and build
     * 37 give "2.1.0037". A missing part becomes "0", and a missing build gives "0", not "0000".
     */
    public static String getFirmwareVersion(LXFwm fwmInfo, LXFwmversiondetails.LXDeviceType deviceType) {
        String firmwareVersion = "";
        LXFwmversiondetails versionDetails = findLatestVersionDetails(fwmInfo, deviceType);

        if (versionDetails != null) {
            String majorVersion = (versionDetails.getMajor() == null) ? "0" : Integer.toString(versionDetails.getMajor());
            String minorVersion = (versionDetails.getMinor() == null) ? "0" : Integer.toString(versionDetails.getMinor());
            String buildVersion = (versionDetails.getBuild() == null) ? "0" : String.format("%04d", versionDetails.getBuild());

            firmwareVersion = new String(majorVersion + "." + minorVersion + "." + buildVersion);
        }

        return firmwareVersion;
    }

    /**
     * Returns an empty string when there is no matching entry, no update timestamp, or when either
     * formatter returns null. Otherwise it returns the date, a space and the time.
     */
    public static String getFirmwareUpdateTime(LXFwm fwmInfo, LXFwmversiondetails.LXDeviceType deviceType,
                                               LXSystem systemInfo, LXSystemConfig.LXLanguage language) {
        String firmwareUpdateTime = "";
        LXFwmversiondetails versionDetails = findLatestVersionDetails(fwmInfo, deviceType);

        if ((versionDetails != null) && (versionDetails.getTimeOfUpdate() != null)) {
            Integer validTimeOfUpdate = versionDetails.getTimeOfUpdate();

            // Subtract the UTC offset from the time of update
            validTimeOfUpdate -= (int)DateTimeUtils.getUtcOffset(systemInfo);

            // When Daylight Savings Time is in effect, subtract the DST Offset2 from the time of update
            if(RegionHelper.getDstEnabled(systemInfo))
                validTimeOfUpdate -= RegionHelper.getDstOffset(systemInfo);

            // Copy the time of update to a temporary systemTime object.
            // This may not be the actual current time. Its just a holder for the time of update.
            LXSystemTime systemTime = new LXSystemTime();
            systemTime.setCurrentTime(validTimeOfUpdate.toString());

            // Formatting the time of update information according to the time format specified
            String time = DateTimeUtils.formatTime(systemTime, RegionHelper.getTimeFormat (systemInfo), systemInfo,
                                                   language);
            String date = DateTimeUtils.formatLongDate(systemTime, language, systemInfo);

            if ((time != null) && (date != null)) {
                firmwareUpdateTime = date + " " + time;
            }
        }

        return firmwareUpdateTime;
    }

    /**
     * Among the entries whose device type matches, keeps the one with the largest id. On equal ids
     * the earlier entry stays, because the comparison is strict. A null wrapper, a null or empty
     * list, or no match gives null, and null items are skipped.
     */
    private static LXFwmversiondetails findLatestVersionDetails(LXFwm fwmInfo, LXFwmversiondetails.LXDeviceType deviceType) {
        LXFwmversiondetails versionDetails = null;

        if ((fwmInfo != null) && (fwmInfo.getFwmversiondetails() != null)) {
            ArrayList<LXFwmversiondetails> versionDetailsList = fwmInfo.getFwmversiondetails().getFwmversiondetails();

            if ((versionDetailsList == null) || (versionDetailsList.size() == 0)) {
                return versionDetails;
            }

            for (int i = 0; i < versionDetailsList.size(); i++) {
                LXFwmversiondetails details = versionDetailsList.get(i);

                if ((details != null) && (details.getDeviceType() == deviceType)) {
                    if ((versionDetails == null) || (details.getId() > versionDetails.getId())) {
                        versionDetails = details;
                    }
                }
            }
        }

        return versionDetails;
    }
}
