package com.brinoren.lx_ic3_mobile.add_iComfort;

import android.view.View;

import com.brinoren.lx_ic3_mobile.account_settings.AccountMenuPopup;

/**
 * Opens the account settings menu from the add iComfort screen.
 *
 */
class AccountSettingsClickListener implements View.OnClickListener
{
	final LMAddiComfortActivity activity;
	
	AccountSettingsClickListener( LMAddiComfortActivity activity ) { this.activity = activity; }
	
	@Override
	public void onClick( View view )
	{
		// The menu is anchored to the activity's accountButton.
		new AccountMenuPopup().show( activity, activity.accountButton, 2 );
	}
}
