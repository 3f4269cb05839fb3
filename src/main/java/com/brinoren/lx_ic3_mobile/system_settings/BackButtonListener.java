/*
 * Click handler that sends a tap on the settings screen's back arrow to the host activity's own
 * back-press handling.
 */
package com.brinoren.lx_ic3_mobile.system_settings;

import android.view.View;

import com.brinoren.lx_ic3_mobile.LMFragmentActivity;

class BackButtonListener implements View.OnClickListener
{
	final SystemSettingsFragment fragment;
	
	BackButtonListener(SystemSettingsFragment sSFragment)
	{
	    fragment = sSFragment;
	}
	
	@Override
	public void onClick(View v) {
		((LMFragmentActivity)fragment.getActivity()).onBackPressed();
	}
}
