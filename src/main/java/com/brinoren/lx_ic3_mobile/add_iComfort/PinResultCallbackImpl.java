/*
 * Receives the add-thermostat result for the PIN dialog. On success it opens Create Home with the
 * back button hidden when the account has no homes, otherwise Choose Home, and then dismisses the
 * PIN dialog; on error it shows the message and leaves the dialog open.
 */
package com.brinoren.lx_ic3_mobile.add_iComfort;

import android.view.View;

import com.cynebex.ic3.mobile.framework.LXFrameworkApplication;

class PinResultCallbackImpl implements AddHomeListener
{
	final PinDialogSubmitListener	owner;
	
	PinResultCallbackImpl( PinDialogSubmitListener owner ) { this.owner = owner; }

	@Override
	public void onSuccess( )
	{
		owner.activity.hideSoftKeyboard( owner.layout );
		
		// Both paths close the shared loading dialog before doing anything else.
		AddiComfortDialogs.progressDialog.completeLogin();
		
		if( LXFrameworkApplication.getInstance().getHomeApi().getHomes().size() == 0 )
		{
			AddressFormView form = new AddressFormView( null, owner.activity.getResources() );
			form.hideBackButton = true;
			AddiComfortDialogs.showCreateHome( owner.activity, null, form );
		}
		else AddiComfortDialogs.showChooseHome( owner.activity );
		
		owner.dialog.dismiss();
	}
	
	@Override
	public void onError(String errorMessage )
	{
		AddiComfortDialogs.progressDialog.completeLogin();
		
		owner.messageLabel.setText( errorMessage );
		owner.messageLabel.setVisibility( View.VISIBLE );
	}
	
}
