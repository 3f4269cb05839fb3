/*
 * Receives the outcome of adding an existing home: on success it replaces the progress text with
 * message MSG_ID_2027 in the current system's language and expands the dialog with a
 * HomeNavigationCallback; on error it shows the message over the parent's activity.
 */
package com.brinoren.lx_ic3_mobile.add_iComfort;

import com.brinoren.lx_ic3_mobile.AppSession;
import com.brinoren.lx_ic3_mobile.DeviceProfile;
import com.brinoren.lx_ic3_mobile.reusable_ui.MessageDialogs;
import com.daltatix.commoncode.java.help.DisplayText;
import com.daltatix.commoncode.java.help.MessageId;

class ExistingHomeCallback
    implements AddHomeListener
{

    @Override
    public void onSuccess()
    {
        AddiComfortDialogs.progressDialog.setMessage(DisplayText.getText(MessageId.MSG_ID_2027, DeviceProfile.getSystemLanguage(AppSession.getInstance().getSystemId())));
        AddiComfortDialogs.progressDialog.expandView(new HomeNavigationCallback(this));
    }

    @Override
    public void onError(String message)
    {
        (new MessageDialogs()).show(parent.activity, "Error", message, null);
    }

    final ChooseHomeDoneListener parent;

    ExistingHomeCallback(ChooseHomeDoneListener doneListener)
    {
        parent = doneListener;
    }
}
