/*
 * Handles the back button on LMTroubleActivity by leaving the screen with the activity's
 * transition.
 */
package com.brinoren.lx_ic3_mobile.login;

import android.view.View;

class TroubleActivityClickListener implements View.OnClickListener{
	final LMTroubleActivity activity;

	TroubleActivityClickListener(LMTroubleActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.backWithTransition();
	}
}
