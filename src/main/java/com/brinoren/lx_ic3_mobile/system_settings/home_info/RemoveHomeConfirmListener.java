/*
 * Handles the yes button of the remove-home confirmation: closes the dialog, starts the removal
 * through the fragment, and records a tracking event. The navigation that follows is driven by the
 * fragment's HOME_REMOVE_EVENT handler.
 */
package com.brinoren.lx_ic3_mobile.system_settings.home_info;

import android.app.Dialog;
import android.view.View;

import com.brinoren.AppLog;
import com.brinoren.lx_ic3_mobile.LMApplication;
import com.cynebex.ic3.mobile.droid.R;

class RemoveHomeConfirmListener implements View.OnClickListener {
    final HomeInfoFragment fragment;
    final Dialog dialog ;

    RemoveHomeConfirmListener(HomeInfoFragment paramHomeInfoFragment, Dialog paramDialog) {
        this.fragment = paramHomeInfoFragment;
        this.dialog = paramDialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.cancel();
        this.dialog.dismiss();
        AppLog.log(HomeInfoFragment.TAG, "User wants to remove the home");

        // removeHome also shows the progress dialog that the remove event handler later completes.
        this.fragment.removeHome();
        // getString needs the fragment to be attached to an activity, so the tracking event is
        // skipped when it is not attached.
        if (this.fragment.isAdded()) {
            LMApplication.getInstance().trackEvent(
                    this.fragment.getString(R.string.c_remove_home), this.fragment.getString(R.string.a_remove_home),
                    this.fragment.getString(R.string.l_remove_home));
        }
    }
}
