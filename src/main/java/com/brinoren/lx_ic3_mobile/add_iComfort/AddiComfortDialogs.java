/*
 * Builds and shows the tablet dialogs of the add-thermostat flow: PIN entry, the Create Home
 * address form, a pick-one list for country or state, and Choose Home. Every dialog goes through
 * showDialog, which gives it a 500dp-wide, non-cancelable window with a transparent background.
 * The PIN dialog's add button sends the request, and PinResultCallbackImpl then opens Create Home
 * when the account has no homes, or Choose Home otherwise. Create Home and the pick-one list pass
 * the same AddressFormView back and forth, so typed values and the country and state indexes
 * survive each switch. Two static fields carry state between listeners: the loading dialog and a
 * flag that stops the PIN dialog opening twice.
 */
package com.brinoren.lx_ic3_mobile.add_iComfort;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brinoren.lx_ic3_mobile.DeviceProfile;
import com.brinoren.lx_ic3_mobile.LMFragmentActivity;
import com.brinoren.lx_ic3_mobile.automation.AutomationUtil;
import com.brinoren.lx_ic3_mobile.reusable_ui.LoginLoadingDialog;
import com.cynebex.ic3.mobile.droid.R;
import com.cynebex.ic3.mobile.framework.LXFrameworkApplication;

import java.util.ArrayList;
import java.util.Arrays;

@SuppressWarnings( { "rawtypes", "unchecked" } )
public class AddiComfortDialogs
{
	public static final String TAG = AddiComfortDialogs.class.getSimpleName();

	// Shared between PinDialogSubmitListener, which creates it, and PinResultCallbackImpl, which closes
	// it.
	static LoginLoadingDialog progressDialog;
	// Set when the PIN dialog opens so a second showPinDialog call returns at once;
	// DialogDismissClickListener sets it back to false.
	static boolean pinDialogShowing;
	
	// Puts dialogView into a dialog styled R.style.Transparent and gives dialogLayout a fixed
	// width with full height; callers use the returned dialog for dismissing and for their
	// listeners.
	private static Dialog showDialog( Activity context, View dialogView, RelativeLayout dialogLayout )
	{
		// 500dp converted to pixels for this screen, e.g. 1000 px at a density of 2.0.
		int dialogWidth = (int) TypedValue.applyDimension( TypedValue.COMPLEX_UNIT_DIP, 500, context.getResources().getDisplayMetrics() );
		
		Dialog dialog = new Dialog( context, R.style.Transparent );
		
		dialog.setContentView( dialogView );
		
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams( dialogWidth, LinearLayout.LayoutParams.MATCH_PARENT );
		
		dialogLayout.setLayoutParams( lp );
	
		// Not cancelable, so the back key and outside taps leave it open; it closes only through
		// explicit dismiss calls such as the close buttons.
		dialog.setCancelable( false );
		// The window resizes when the soft keyboard appears, so lower input fields are not
		// covered.
		dialog.getWindow().setSoftInputMode( WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE );
		dialog.show();	
		
		// Clears the window background so only the inflated layout's own drawing shows around the
		// content.
		ColorDrawable cd = new ColorDrawable( Color.TRANSPARENT );
		dialog.getWindow().setBackgroundDrawable( cd );
		
		return dialog;
	}
	
	// Returns without doing anything while pinDialogShowing is true; otherwise shows the PIN
	// layout and wires the add button, the close button and the dismiss handler.
	public static void showPinDialog( LMFragmentActivity fragmentActivity )
	{
		if( pinDialogShowing ) return;
		
		pinDialogShowing = true;
		
		View dialogView = fragmentActivity.getLayoutInflater().inflate( R.layout.comfort_pin, null );
		
		RelativeLayout dialogLayout = (RelativeLayout) dialogView.findViewById( R.id.dialog_layout );
		
		Dialog pinDialog = showDialog( fragmentActivity, dialogView, dialogLayout );
		
		EditText pin1 = (EditText) dialogLayout.findViewById( R.id.pin_1 );
		EditText pin2 = (EditText) dialogLayout.findViewById( R.id.pin_2 );
		EditText pin3 = (EditText) dialogLayout.findViewById( R.id.pin_3 );
		EditText pin4 = (EditText) dialogLayout.findViewById( R.id.pin_4 );
		EditText pin5 = (EditText) dialogLayout.findViewById( R.id.pin_5 );
		TextView label = (TextView) dialogLayout.findViewById( R.id.message_label );
		Button add = (Button) dialogLayout.findViewById( R.id.add_button );
		// The submit listener keeps the dialog, layout and label so its result callback can hide
		// the keyboard, dismiss the dialog or show an error later.
		add.setOnClickListener( new PinDialogSubmitListener( pin1, pin2, pin3, pin4, pin5, label, fragmentActivity, dialogLayout, pinDialog ));
		
		ScrollView scrollView = (ScrollView) dialogLayout.findViewById( R.id.scroll_view );
		
		// Focus changes in the activity are routed to a listener built on this dialog's scroll
		// view.
		fragmentActivity.setFocusChangeListener( new ScrollOnFocusListener( scrollView ));
		
		pinDialog.setOnDismissListener( new ActivityDismissListener( fragmentActivity ) );
		
		ImageView close = (ImageView) dialogLayout.findViewById( R.id.close_button );
		
		close.setOnClickListener( new DismissDialogClickListener( pinDialog ));
		
		if( DeviceProfile.isNotificationsEnabled ) AutomationUtil.setAutomationLabels( dialogView, "comfort pin" );
	}
	
	/**
	 * Show and control Create Home dialog.
	 */
	static void showCreateHome( LMFragmentActivity fragmentActivity, Dialog previousDialog, AddressFormView addressForm )
	{
		LayoutInflater inflater = fragmentActivity.getLayoutInflater();
		
		View dialogView = inflater.inflate( R.layout.create_home, null );
		
		RelativeLayout dialogLayout = (RelativeLayout) dialogView.findViewById( R.id.dialog_layout );

		Dialog createHome = showDialog( fragmentActivity, dialogView, dialogLayout );
		
		// A null form is replaced by a fresh one with no listener; the listener is assigned on the
		// next line, before any click can fire.
		if( addressForm == null ) addressForm = new AddressFormView( null, fragmentActivity.getResources() );
		
		// The callback receives both the earlier dialog and this new one, along with the form
		// whose back, close, done, submit and skip events it will handle.
		addressForm.listener = new CreateHomeFormCallback( previousDialog, createHome, addressForm, fragmentActivity );
		
		// Order matters: views must be bound before listeners are attached to them, and
		// resetFields clears every input before populateFields writes back the values the form
		// captured, so swapping the last two would leave the form blank.
		addressForm.bindViews( dialogLayout );
		addressForm.bindListeners();
		addressForm.resetFields();
		addressForm.populateFields();
	}
	
	@SuppressLint( "SetTextI18n" )
	static void showPickOne( LMFragmentActivity fragmentActivity, Dialog previousDialog, AddressFormView form, boolean showToUser)
	{
		LayoutInflater inflater 			= fragmentActivity.getLayoutInflater();
		View dialogView 	= inflater.inflate( R.layout.pick_one, null );
		RelativeLayout 	  dialogLayout 	= (RelativeLayout) dialogView.findViewById( R.id.dialog_layout );
		Dialog pickOneDialog 			= showDialog( fragmentActivity, dialogView, dialogLayout );
		TextView 		   titleLabel 	= (TextView) pickOneDialog.findViewById( R.id.title_label );
		
		if( showToUser )	titleLabel.setText("select a country/region");
		else				titleLabel.setText("select a state");
			
	
		
		ListView listView = (ListView) dialogLayout.findViewById( R.id.pick_list_view );
		
		// The adapter is given the form's own list object, so the states list that populateFields
		// refills in place is the one shown.
		SelectionAdapter listAdapter = new SelectionAdapter( fragmentActivity.getApplicationContext(), R.layout.cell_selection, (showToUser? form.countries : form.states) );
		// Both holder and resources must be set before the list is drawn, because
		// SelectionAdapter.getView uses them for every row.
		listAdapter.selectionHolder = new IntFieldAccessor( showToUser, form );
		listAdapter.resources = fragmentActivity.getResources();
		
		listView.setAdapter( listAdapter );

		listView.setDivider( ContextCompat.getDrawable(fragmentActivity, R.drawable.horizontal_divider) );
		
		ImageView closeButton    = (ImageView) dialogLayout.findViewById( R.id.close_button );
		ImageView backButton	 = ((ImageView) dialogLayout.findViewById( R.id.back_button ));
		
		// Closing dismisses only this dialog and also clears pinDialogShowing.
		closeButton.setOnClickListener( new DialogDismissClickListener( pickOneDialog ) );
		// Back reopens Create Home with the same form, so the index picked here is shown there.
		backButton.setOnClickListener( new BackToPickListener(fragmentActivity, previousDialog, form, pickOneDialog));
	}
	
	// Lists one row per existing home between a label row and the divider and add-home rows; with
	// no homes the list is LABEL, OR_DIVIDE, ADD_HOME.
	static void showChooseHome( LMFragmentActivity fragmentActivity )
	{
		LayoutInflater inflater 			= fragmentActivity.getLayoutInflater();
		
		View dialogView 	= inflater.inflate( R.layout.choose_home, null );
		RelativeLayout 	  dialogLayout 	= (RelativeLayout) dialogView.findViewById( R.id.dialog_layout );
		Button 			  doneButton 	= (Button) dialogLayout.findViewById( R.id.done_button );
		
		// One HOME cell per home, so two homes give LABEL, HOME, HOME, OR_DIVIDE, ADD_HOME.
		ArrayList cellList = new ArrayList( Arrays.asList( CellType.LABEL_CELL, CellType.OR_DIVIDE_CELL,
				CellType.ADD_HOME_CELL) );
		
		// home cells go right after the label cell
		for( int i = 1; i <= LXFrameworkApplication.getInstance().getHomeApi().getHomes().size(); i++ )
		{
			// Inserting at i after i-1 homes keeps every HOME cell ahead of OR_DIVIDE; with three
			// homes, indexes 1, 2 and 3 are filled in turn.
			cellList.add( i, CellType.HOME_CELL );
		}
		
		Dialog chooseHomeDialog = showDialog( fragmentActivity, dialogView, dialogLayout );
		
		HomeSelectionAdapter listAdapter = new HomeSelectionAdapter( fragmentActivity, R.layout.cell_label,
				(ArrayList<CellType>) cellList );
		
		listAdapter.resources = fragmentActivity.getResources();
		
		// The confirmation callback gets the done button as well as the dialog and activity.
		listAdapter.callback = new ConfirmationCallback( fragmentActivity, chooseHomeDialog, doneButton );
		
		// The done listener is handed the adapter that the home rows are built from.
		doneButton.setOnClickListener( new ChooseHomeDoneListener( listAdapter, fragmentActivity ));
		
		ListView listView = (ListView) dialogLayout.findViewById( R.id.choose_home_list_view );

		listView.setDivider( ContextCompat.getDrawable(fragmentActivity, R.drawable.horizontal_divider) );
		
		listView.setAdapter( listAdapter );
		
		ImageView closeButton = (ImageView) dialogLayout.findViewById( R.id.close_button );
		
		// This dialog closes through a cancel listener, unlike the PIN and pick-one dialogs.
		closeButton.setOnClickListener( new CancelDialogClickListener( chooseHomeDialog ) );
	}
	
}
