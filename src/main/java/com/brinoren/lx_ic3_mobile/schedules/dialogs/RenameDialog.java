/*
 * Edits a schedule name in a dialog and hands the result to a listener. setScheduleName must
 * supply the starting text before the dialog is created. As the user types, the text watcher keeps
 * scheduleName in step and disables Done while the field is empty. Done passes the current name to
 * the listener and Cancel calls its cancel callback. The dialog cannot be closed by back or
 * outside taps, and on tablets it is widened when resumed.
 */
package com.brinoren.lx_ic3_mobile.schedules.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.brinoren.lx_ic3_mobile.AppSession;
import com.brinoren.lx_ic3_mobile.DeviceProfile;
import com.brinoren.lx_ic3_mobile.automation.AutomationUtil;
import com.brinoren.lx_ic3_mobile.reusable_ui.LMEditText;
import com.brinoren.lx_ic3_mobile.reusable_ui.LMTextView;
import com.cynebex.ic3.mobile.droid.R;
import com.daltatix.commoncode.java.help.DisplayText;
import com.daltatix.commoncode.java.help.MessageId;

public class RenameDialog extends DialogFragment implements TextWatcher, View.OnClickListener{

	private LMEditText nameEditText;
	private LMTextView messageLabel;
	private Button doneButton;
	
	private RenameListener listener;
	
	private String scheduleName;
	
	public void setListener(RenameListener listener){
		this.listener = listener;
	}
	
	public void setScheduleName(String name){
		this.scheduleName = name;
	}

	@Override
	public void afterTextChanged(Editable s) {
		// During onCreateDialog this fires from setText before doneButton is assigned, so the
		// guard skips that first call. Done keeps its layout state until the user edits the text,
		// and only then is it greyed to half alpha and made unclickable for an empty name.
		if(doneButton != null) {
			if (!nameEditText.getText().toString().isEmpty()) {
				doneButton.setEnabled(true);
				doneButton.setClickable(true);
				doneButton.setAlpha(1f);
			}else{
				doneButton.setEnabled(false);
				doneButton.setClickable(false);
				doneButton.setAlpha(0.5f);
			}
			// The typed text becomes the name later handed to onDone.
			this.scheduleName = s.toString();
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		
	}
	
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		
	}
	
	@Override
	public void onClick(View view) {
		// Nothing happens without a listener. This method does not dismiss the dialog itself, so
		// closing it is left to the listener's callbacks.
		if(listener != null){
			switch(view.getId()){
			case R.id.done_button:
				listener.onDone(scheduleName);
				break;
			case R.id.cancel_button:
				listener.onCancel();
				break;
			}
		}
	}
	
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// Use the Builder class for convenient dialog construction
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		// Get the layout inflater
		LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		builder.setCancelable(false);
		View v = inflater.inflate(R.layout.schedules_rename_dialog, null);
		builder.setView(v);
		
		String titleText = DisplayText.getText(MessageId.MSG_ID_1872, DeviceProfile.getSystemLanguage(AppSession.getInstance().getSystemId()));
		
		LMTextView title = (LMTextView) v.findViewById(R.id.title_textview);
		title.setText(titleText);
		
		nameEditText = (LMEditText) v.findViewById(R.id.schedule_name_edittext);
		// The watcher is attached before the initial text is set, so setting the text triggers the
		// callback described in afterTextChanged.
		nameEditText.addTextChangedListener(this);
		nameEditText.setText(scheduleName);
		// Puts the cursor after the last character. The name must be non-null here because its
		// length is read.
		nameEditText.setSelection(scheduleName.length());
		
		String cancelText = DisplayText.getText(MessageId.MSG_ID_1119, DeviceProfile.getSystemLanguage(AppSession.getInstance().getSystemId()));
		Button cancelButton = (Button) v.findViewById(R.id.cancel_button);
		cancelButton.setText(cancelText);
		cancelButton.setOnClickListener(this);
		
		String doneText = DisplayText.getText(MessageId.MSG_ID_1204, DeviceProfile.getSystemLanguage(AppSession.getInstance().getSystemId()));
		doneButton = (Button) v.findViewById(R.id.done_button);
		doneButton.setText(doneText);
		doneButton.setOnClickListener(this);
		
		String messageText = DisplayText.getText(MessageId.MSG_ID_2294, DeviceProfile.getSystemLanguage(AppSession.getInstance().getSystemId()));
		messageLabel = (LMTextView) v.findViewById(R.id.message_label);
		messageLabel.setText(messageText);

		// set automation labels
		if(DeviceProfile.isNotificationsEnabled){
			AutomationUtil.setAutomationLabels(v, titleText);
		}

		return builder.create();
	}

	@Override
	public void onResume() {
		super.onResume();

		// Same tablet sizing as the other dialogs in this package: fixed popup width and
		// wrap-content height.
		if (DeviceProfile.isTablet())
		{
			ViewGroup.LayoutParams params = getDialog().getWindow().getAttributes();
			params.width = getResources().getDimensionPixelSize(R.dimen.popup_width);
			params.height = ViewGroup.LayoutParams.WRAP_CONTENT;

			getDialog().getWindow().setAttributes((android.view.WindowManager.LayoutParams) params);
		}
	}
}
