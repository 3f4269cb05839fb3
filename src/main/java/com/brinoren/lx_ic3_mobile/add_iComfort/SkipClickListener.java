package com.brinoren.lx_ic3_mobile.add_iComfort;

import android.view.View;

/**
 * Responds to clicks on the state cell: stores the current form values and notifies the listener.
 *
 */
class SkipClickListener implements View.OnClickListener
{	
	final AddressFormView	owner;
	
	SkipClickListener( AddressFormView owner )
	{
		this.owner = owner;
	}
	
	@Override
	public void onClick( View v )
	{
		// Cleared before the callback so onSkip sees false even after an earlier submit.
		owner.saveRequested = false;
		owner.captureValues();
		owner.listener.onSkip();
	}
}
