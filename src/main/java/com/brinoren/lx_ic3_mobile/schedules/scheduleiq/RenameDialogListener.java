/*
 * Handles the rename dialog's outcome: cancel and done both dismiss the dialog first, and done
 * then stores the new name through the schedule API for the session's system and the fragment's
 * schedule.
 */
package com.brinoren.lx_ic3_mobile.schedules.scheduleiq;

import android.widget.Toast;

import com.brinoren.lx_ic3_mobile.AppSession;
import com.brinoren.lx_ic3_mobile.DeviceProfile;
import com.brinoren.lx_ic3_mobile.schedules.dialogs.RenameDialog;
import com.brinoren.lx_ic3_mobile.schedules.dialogs.RenameListener;
import com.cynebex.ic3.mobile.framework.LXFrameworkApplication;
import com.cynebex.ic3.mobile.framework.ScheduleApi;
import com.daltatix.commoncode.java.help.DisplayText;
import com.daltatix.commoncode.java.help.MessageId;

class RenameDialogListener implements RenameListener {
    final RenameClickListener owner;
    final RenameDialog dialog;

    RenameDialogListener(final RenameClickListener owner, final RenameDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onCancel() {
        dialog.dismiss();
    }

    @Override
    public void onDone(final String scheduleName) {
        dialog.dismiss();

        String systemId = AppSession.getInstance().getSystemId();

        ScheduleApi scheduleManager = LXFrameworkApplication.getInstance().getScheduleApi();
        // setName reports its result as a boolean. The MSG_ID_1685 text is looked up in the
        // system's language on every call, but it is shown as a short toast only when that result
        // is false.
        boolean success = scheduleManager.setName(systemId, owner.owner.scheduleId, scheduleName);

        String renameMessage = DisplayText.getText(MessageId.MSG_ID_1685, DeviceProfile.getSystemLanguage(AppSession.getInstance().getSystemId()));
        if (!success) {
            Toast.makeText(owner.owner.getActivity(), renameMessage, Toast.LENGTH_SHORT).show();
        }

    }
}
