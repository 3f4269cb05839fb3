/*
 * The callback for the unregister confirmation shown by MenuItemClickListener, which reaches the
 * fragment through parent.parent. Confirming logs an analytics event if the fragment is attached,
 * shows a loading dialog stored on the fragment, and asks the system API to unregister the
 * session's system. Cancelling only dismisses the prompt.
 */
package com.brinoren.lx_ic3_mobile.home;

import com.brinoren.AppLog;
import com.brinoren.lx_ic3_mobile.AppSession;
import com.brinoren.lx_ic3_mobile.LMApplication;
import com.brinoren.lx_ic3_mobile.reusable_ui.CancellableMessageCallback;
import com.brinoren.lx_ic3_mobile.reusable_ui.LoginLoadingDialog;
import com.brinoren.lx_ic3_mobile.system_settings.SettingsStrings;
import com.cynebex.ic3.mobile.droid.R;
import com.cynebex.ic3.mobile.framework.LXFrameworkApplication;

class UnregisterDialogListener implements CancellableMessageCallback {
    final MenuItemClickListener parent;

    UnregisterDialogListener(MenuItemClickListener p) {
        parent = p;
    }

    @Override
    public void onConfirm() {
        AppLog.log(SystemSettingsMenuFragment.TAG, "Call unregister system apis from settings menu");
        // getString needs an attached fragment, so tracking is skipped when it is detached. The
        // unregister below still runs either way.
        if (parent.parent.isAdded()) {
            LMApplication.getInstance().trackEvent(
                    parent.parent.getString(R.string.c_unregister_system_offline),
                    parent.parent.getString(R.string.a1_unregister_system_settings),
                    parent.parent.getString(R.string.l1_unregister_system_settings));
        }

        // Storing the dialog on the fragment is what arms its HOMES_GET handler to complete the
        // dialog and navigate.
        parent.parent.loadingDialog = new LoginLoadingDialog();
        parent.parent.loadingDialog.showLoadingDialog(parent.parent.getActivity(), SettingsStrings.unregisteringSystem);

        LXFrameworkApplication.getInstance().getSystemApi().unregisterSystem(AppSession.getInstance().getSystemId());
    }

    @Override
    public void onCancel() {
        AppLog.log(SystemSettingsMenuFragment.TAG, "Cancel unregister system from settings menu");
        // confirmDialog was set by MenuItemClickListener just before this prompt was shown.
        parent.parent.confirmDialog.dismiss();
    }
}
