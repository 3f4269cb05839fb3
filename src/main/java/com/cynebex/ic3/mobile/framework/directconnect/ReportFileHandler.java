/*
 * Handles the end of a report download: when the connection callback fires, it checks the static
 * downloadedFile path. If the path names a .json.gz file, it unzips it beside the original, drops
 * the .gz suffix and posts REPORT_INSTALLATION_FILE_COPIED on the default EventBus. In every other
 * case, including an unzip failure, it posts REPORT_INSTALLATION_FILE_ERROR, so each callback
 * posts exactly one event.
 */
package com.cynebex.ic3.mobile.framework.directconnect;

import android.os.Environment;
import android.util.Log;

import com.brinoren.AppLog;
import com.cynebex.ic3.mobile.framework.ScheduleListener;
import com.cynebex.ic3.mobile.framework.common.LXEventType;
import com.cynebex.ic3.mobile.framework.common.LXRequestManager;
import com.cynebex.ic3.mobile.framework.common.LXResponse.LXReportsEvent;
import com.cynebex.ic3.mobile.framework.connection.ConnectionCallback;
import com.cynebex.ic3.mobile.framework.connection.GzipFileUtil;

import org.greenrobot.eventbus.EventBus;

public class ReportFileHandler implements ConnectionCallback, ScheduleListener
{
    private static final String TAG = ReportFileHandler.class.getSimpleName();
    /**
     * Base folder for reports under the device's external storage root.
     */
    private static final String reportsDirectory = Environment.getExternalStorageDirectory()
            + "/lx_ic3/reports/";
    private LXRequestManager requestManager;

    // Path of the downloaded report file.
    private static String downloadedFile;

    public ReportFileHandler(LXRequestManager requestManager)
    {

        this.requestManager = requestManager;
    }

    @Override
    public void onConnectionEvent()
    {
        AppLog.info(TAG, "File download complete");

        if (downloadedFile != null && downloadedFile.contains(".json.gz"))
        {
            // The cut is made at the first ".gz" in the path, e.g. /r/report.json.gz becomes
            // /r/report.json.
            int indexOfExt = downloadedFile.indexOf(".gz");
            String outputFile = downloadedFile.substring(0, indexOfExt);
            try
            {
                GzipFileUtil.unzipFile(downloadedFile, outputFile);
                AppLog.info(TAG, "File " + downloadedFile + " successfully unzipped");
                AppLog.info(TAG, "Post a success event: REPORT_INSTALLATION_FILE_COPIED");
                EventBus.getDefault().post(new LXReportsEvent(LXEventType.REPORT_INSTALLATION_FILE_COPIED));
                // Returning here skips the error event that every other path reaches.
                return;
            }
            catch (Exception e)
            {
                // The full stack trace is logged, then control falls through to the error event.
                String stackTrace = Log.getStackTraceString(e);
                AppLog.e(TAG, "File unzipping exception: " + stackTrace);
            }
        }

        EventBus.getDefault().post(new LXReportsEvent(LXEventType.REPORT_INSTALLATION_FILE_ERROR));
    }
}
