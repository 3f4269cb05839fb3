/*
 * Returns from the pick-one list to Create Home, passing the same form so the chosen index appears
 * there.
 */
package com.brinoren.lx_ic3_mobile.add_iComfort;

import android.app.Dialog;
import android.view.View;

import com.brinoren.lx_ic3_mobile.LMFragmentActivity;

final class BackToPickListener implements View.OnClickListener
{
	final LMFragmentActivity fragmentActivity;
	final Dialog previousDialog;
	final AddressFormView form;
	final Dialog pickOneDialog;
	
	BackToPickListener( LMFragmentActivity fragmentActivity, Dialog previousDialog, AddressFormView form, Dialog pickOneDialog )
	{
		this.fragmentActivity = fragmentActivity;
		this.previousDialog = previousDialog;
		this.form = form;
		this.pickOneDialog = pickOneDialog;
	}

	@Override
	public void onClick( View v )
	{
		// Create Home is shown first, where populateFields applies the new index, and the list
		// dialog is dismissed afterwards.
		AddiComfortDialogs.showCreateHome( fragmentActivity, previousDialog, form );
		pickOneDialog.dismiss();
	}
}
