/*
 * Forwards a done-button tap to the form's listener without capturing the form's values first.
 */
package com.brinoren.lx_ic3_mobile.add_iComfort;

import android.view.View;

class DoneClickListener implements View.OnClickListener
{
	final AddressFormView	owner;
	
	DoneClickListener( AddressFormView owner )
	{
		this.owner = owner;
	}	
	
	@Override
	public void onClick( View v )
	{
		owner.listener.onDone();
	}
}
