/*
 * Handles the confirm and cancel buttons of the unregister dialog shown by
 * SystemNameFragment.onClick. Confirm records an analytics event when the fragment is attached,
 * asks the framework to unregister the fragment's system, and opens a loading dialog that the
 * fragment's home event handler closes later. Cancel dismisses the dialog.
 */
package com.brinoren.lx_ic3_mobile.system_settings.renaming_system;

import com.brinoren.AppLog;
import com.brinoren.lx_ic3_mobile.LMApplication;
import com.brinoren.lx_ic3_mobile.reusable_ui.CancellableMessageCallback;
import com.brinoren.lx_ic3_mobile.reusable_ui.LoginLoadingDialog;
import com.cynebex.ic3.mobile.droid.R;

class UnregisterCallback implements CancellableMessageCallback {
    final SystemNameFragment fragment;

    UnregisterCallback(SystemNameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {
        AppLog.debug(SystemNameFragment.TAG, "Call unregister system apis from rename system screen");
        // getString needs an attached fragment, so tracking is skipped when the fragment is
        // detached, but the unregister request is still sent.
        if (fragment.isAdded()) {
            LMApplication.getInstance().trackEvent(
                    fragment.getString(R.string.c_unregister_system),
                    fragment.getString(R.string.a1_unregister_system_rename_system),
                    fragment.getString(R.string.l1_unregister_system_rename_system));
        }
        // framework and systemId are read statically through SystemNameFragment, not from the
        // fragment instance.
        SystemNameFragment.framework.unregisterSystem(SystemNameFragment.systemId);
        // Stored on the fragment so its home event handler can call completeLogin on it.
        fragment.progressDialog = new LoginLoadingDialog();
        fragment.progressDialog.showLoadingDialog(fragment.getActivity(), "unregistering system");
    }

    @Override
    public void onCancel() {
        AppLog.debug(SystemNameFragment.TAG, "Cancel unregister system from rename system screen");
        fragment.unregisterDialog.dismiss();
    }
}
