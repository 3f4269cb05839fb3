/*
 * Handles the PIN dialog's add button. When all five fields hold text, it joins them into one PIN,
 * asks the home API to add a thermostat, subscribes PinResultCallbackImpl to the PIN step's result
 * and shows a loading dialog. The activity, layout, dialog and message label it keeps are read
 * back by that callback.
 */
package com.brinoren.lx_ic3_mobile.add_iComfort;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brinoren.lx_ic3_mobile.LMFragmentActivity;
import com.brinoren.lx_ic3_mobile.reusable_ui.LoginLoadingDialog;
import com.cynebex.ic3.mobile.framework.LXFrameworkApplication;

final class PinDialogSubmitListener implements View.OnClickListener
{
	final EditText pin1;
	final EditText pin2;
	final EditText pin3;
	final EditText pin4;
	final EditText pin5;
	final TextView messageLabel;
	final LMFragmentActivity activity;
	final RelativeLayout layout;
	final Dialog dialog;
	
	PinDialogSubmitListener( EditText pin1, EditText pin2, EditText pin3, EditText pin4, EditText pin5, TextView messageLabel, LMFragmentActivity activity, RelativeLayout layout, Dialog dialog )
	{
		this.pin1 = pin1;
		this.pin2 = pin2;
		this.pin3 = pin3;
		this.pin4 = pin4;
		this.pin5 = pin5;
		this.messageLabel = messageLabel;
		this.activity = activity;
		this.layout = layout;
		this.dialog = dialog;
	}
	
	@SuppressLint( "SetTextI18n" )
	@Override
	public void onClick( View v )
	{
		String pinDigit1 = pin1.getText().toString();
		String pinDigit2 = pin2.getText().toString();
		String pinDigit3 = pin3.getText().toString();
		String pinDigit4 = pin4.getText().toString();
		String pinDigit5 = pin5.getText().toString();
		
		// Only emptiness is checked; with 1, 2, 3, 4 and 5 typed, the PIN sent is 12345.
		if( !pinDigit1.equals( "" ) && !pinDigit2.equals( "" ) && !pinDigit3.equals( "" )
				&& !pinDigit4.equals( "" ) && !pinDigit5.equals( "" ) )
		{
			String pin = pinDigit1 + pinDigit2 + pinDigit3 + pinDigit4 + pinDigit5;
			
			LXFrameworkApplication.getInstance().getHomeApi().addThermostat( pin );
			
			new HomeEventSubscriber( new PinResultCallbackImpl( this ), AddHomeStep.PIN );
			
			// Stored in a static so PinResultCallbackImpl can close it when the result arrives.
			AddiComfortDialogs.progressDialog = new LoginLoadingDialog();
			AddiComfortDialogs.progressDialog.showLoadingDialog( activity, "adding thermostat" );
		}
		else
		{
			// The dialog stays open so the user can fill the missing fields and tap add again.
			messageLabel.setText( "Please enter full pin number as displayed on your thermostat." );
			messageLabel.setVisibility( View.VISIBLE );
		}
	}
}
