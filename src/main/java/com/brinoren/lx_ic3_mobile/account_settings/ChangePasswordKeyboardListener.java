/*
 * Click listener that hides the soft keyboard when its view is clicked. When detectDeviceType
 * returns true, the fragment is nested in a parent fragment, so the activity is taken from that
 * parent. Otherwise it comes from the fragment itself.
 */
package com.brinoren.lx_ic3_mobile.account_settings;

import android.view.View;

import com.brinoren.lx_ic3_mobile.DeviceProfile;
import com.brinoren.lx_ic3_mobile.LMFragmentActivity;

class ChangePasswordKeyboardListener implements View.OnClickListener {

    final LMChangePasswordFragment fragment;

    ChangePasswordKeyboardListener(LMChangePasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (DeviceProfile.detectDeviceType(fragment.getContext().getResources())) {
            LMFragmentActivity activity = (LMFragmentActivity) fragment.getParentFragment().getActivity();
            activity.hideSoftKeyboard(v);
        } else {
            LMFragmentActivity activity = (LMFragmentActivity) fragment.getActivity();
            activity.hideSoftKeyboard(v);
        }
    }
}
