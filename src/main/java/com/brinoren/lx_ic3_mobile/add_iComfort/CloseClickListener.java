package com.brinoren.lx_ic3_mobile.add_iComfort;

import android.view.View;

/**
 * Responds to the close button of the address form.
 *
 */
class CloseClickListener implements View.OnClickListener
{
	/**
	 * Forwards the close press. owner.listener must be set by the time of the click.
	 */
	final AddressFormView	owner;
	
	CloseClickListener( AddressFormView owner )
	{
		this.owner = owner;
	}

	@Override
	public void onClick( View v )
	{
		owner.listener.onClose();
	}
}
