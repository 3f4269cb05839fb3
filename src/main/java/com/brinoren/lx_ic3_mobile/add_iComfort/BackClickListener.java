package com.brinoren.lx_ic3_mobile.add_iComfort;

import android.view.View;

/**
 * Responds to the back button of the address form.
 *
 */
class BackClickListener implements View.OnClickListener
{
	/**
	 * Forwards the back press. owner.listener must be set by the time of the click.
	 */
	final AddressFormView	owner;
	
	BackClickListener( AddressFormView owner )
	{
		this.owner = owner;
	}
	
	@Override
	public void onClick( View v )
	{	
		owner.listener.onBack();
	}
}
