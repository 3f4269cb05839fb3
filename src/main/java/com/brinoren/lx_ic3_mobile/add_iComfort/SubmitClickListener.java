package com.brinoren.lx_ic3_mobile.add_iComfort;

import android.view.View;

/**
 * Responds to clicks on the country cell: stores the current form values and notifies the listener.
 *
 */
class SubmitClickListener implements View.OnClickListener
{
	final AddressFormView	owner;
	
	SubmitClickListener( AddressFormView owner )
	{
		this.owner = owner;
	}
	
	@Override
	public void onClick( View v )
	{
		// The flag is set before the callback so the listener can read it during onSubmit.
		owner.saveRequested = true;
		owner.captureValues();
		owner.listener.onSubmit();
	}
}
