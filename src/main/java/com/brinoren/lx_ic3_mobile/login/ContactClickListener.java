package com.brinoren.lx_ic3_mobile.login;

import android.content.Intent;
import android.view.View;

/**
 * <p>Contact us, on phones only: opens the dialer. No support number is held in the app, so the
 * dialer opens empty.</p>
 */
class ContactClickListener implements View.OnClickListener {
	final LMTroubleActivity activity;

	ContactClickListener(LMTroubleActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(Intent.ACTION_DIAL);
		// Devices without a dialer have nothing to open.
		if (intent.resolveActivity(activity.getPackageManager()) != null) {
			activity.startActivity(intent);
		}
	}
}
