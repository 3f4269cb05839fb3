/*
 * Hides the soft keyboard on click. When DeviceProfile.detectDeviceType returns true, the
 * fragment's parent fragment supplies the activity, so getParentFragment must not be null.
 * Otherwise the fragment's own activity is used.
 */
package com.brinoren.lx_ic3_mobile.account_settings;

import android.view.View;

import com.brinoren.lx_ic3_mobile.DeviceProfile;
import com.brinoren.lx_ic3_mobile.LMFragmentActivity;

class HideKeyboardClickListener implements View.OnClickListener {
    final AccountSettingsFragment fragment;

    HideKeyboardClickListener(AccountSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if(DeviceProfile.detectDeviceType(fragment.getResources())) {
            ((LMFragmentActivity) fragment.getParentFragment().getActivity())
                    .hideSoftKeyboard(v);
        }else{
            ((LMFragmentActivity) fragment.getActivity())
                    .hideSoftKeyboard(v);
        }
    }
}
