package com.brinoren.lx_ic3_mobile.add_iComfort;

import android.view.View;

/**
 * Responds to the agreement toggle in the Create Home form by flipping its selection state.
 *
 */
class AgreeToggleListener implements View.OnClickListener
{
	final AddressFormView	owner;
	
	AgreeToggleListener( AddressFormView owner )
	{
		this.owner = owner;
	}
	
	@Override
	public void onClick( View v )
	{
		// Selection state is the only store for agreement. isAgreed reads it back.
		owner.agreeToggle.setSelected( !owner.agreeToggle.isSelected() );
	}
}
