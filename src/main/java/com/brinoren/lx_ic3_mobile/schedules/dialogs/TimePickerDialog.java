/*
 * Asks for a time of day and reports the hour and minute, or a delete request, to a listener.
 * Callers set the time, whether the entry exists and can be deleted, and optionally a cancel label
 * before the dialog is created. onCreateDialog reads those fields to set up the picker and the
 * delete button. Any button tap then calls the listener if one is set and closes the dialog.
 */
package com.brinoren.lx_ic3_mobile.schedules.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.brinoren.lx_ic3_mobile.AppSession;
import com.brinoren.lx_ic3_mobile.DeviceProfile;
import com.brinoren.lx_ic3_mobile.automation.AutomationUtil;
import com.brinoren.lx_ic3_mobile.reusable_ui.LMIncTimePicker;
import com.brinoren.lx_ic3_mobile.reusable_ui.LMTextView;
import com.brinoren.lx_ic3_mobile.system_settings.SettingsStrings;
import com.cynebex.ic3.mobile.droid.R;
import com.daltatix.commoncode.java.help.DisplayText;
import com.daltatix.commoncode.java.help.MessageId;

import java.util.Calendar;

public class TimePickerDialog extends DialogFragment implements View.OnClickListener{
	private boolean fineStep = false;
	private boolean deletable, existing, cancelLabel;
	
	private Calendar time;
	
	private LMIncTimePicker picker;
	
	private TimePickerListener listener;
	
	/**
	 * Only relabels the delete button; a tap on it still reaches onDelete.
	 */
	public void showCancelLabel(){
		cancelLabel = true;
	}
	
	/**
	 * Called once after construction. The field defaults are already the initial state, so there
	 * is nothing more to set up.
	 */
	public void initialize(){
	}
	
	public void setListener(TimePickerListener listener){
		this.listener = listener;
	}
	
	public void setTime(Calendar time){
		this.time = time;
	}
	
	public void setDeletable(boolean deletable){
		this.deletable = deletable; 
	}
	
	public void setExisting(boolean existing){
		this.existing = existing;
	}
	
	public void setFineStep(boolean fine){
		fineStep = fine;
	}	
	
	@Override
	public void onClick(View v) {
		if(listener != null){
			// Done reports the picker's current hour and minute; the second button reports a
			// delete.
			switch(v.getId()){
			case R.id.done_button:
				listener.onTimeSet(picker.getCurrentHour(), picker.getCurrentMinute());
				break;
			case R.id.delete_button:
				listener.onDelete();
				break;
			}
		}

		// The dialog closes after every tap, even without a listener.
		this.dismiss();
	}
	
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// Use the Builder class for convenient dialog construction
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		// Get the layout inflater
		LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		builder.setCancelable(false);
		View v = inflater.inflate(R.layout.period_time_dialog, null);
		builder.setView(v);

		picker = (LMIncTimePicker) v.findViewById(R.id.period_time_picker);
		// Without a time the picker keeps its own starting value. Both step settings give an
		// increment of one minute here. For 14:30 the picker gets hour 14 from the 24-hour field
		// and minute 30.
		if(time != null){
			if (fineStep) {
				picker.setIncrement(1);
			} else {
				picker.setIncrement(1);
			}

			picker.setCurrentHour(time.get(Calendar.HOUR_OF_DAY));
			picker.setCurrentMinute(time.get(Calendar.MINUTE));
		}

		String titleText = DisplayText.getText(MessageId.MSG_ID_1849, DeviceProfile.getSystemLanguage(AppSession.getInstance().getSystemId()));
		LMTextView title = (LMTextView)v.findViewById(R.id.title_textview);
		title.setText(titleText);
		
		String doneLabel = DisplayText.getText(MessageId.MSG_ID_1204, DeviceProfile.getSystemLanguage(AppSession.getInstance().getSystemId()));
		Button doneButton = (Button) v.findViewById(R.id.done_button);
		doneButton.setText(doneLabel);
		doneButton.setOnClickListener(this);

		String deleteText = DisplayText.getText(MessageId.MSG_ID_1372, DeviceProfile.getSystemLanguage(AppSession.getInstance().getSystemId()));
		Button deleteButton = (Button) v.findViewById(R.id.delete_button);
		deleteButton.setText(deleteText);
		deleteButton.setOnClickListener(this);

		int visibilty = View.GONE;
		// The second button and its divider appear only for an entry that both exists and may be
		// deleted, so a new entry shows Done alone.
		if(existing && deletable){
			visibilty = View.VISIBLE;
		}
		deleteButton.setVisibility(visibilty);
		v.findViewById(R.id.button_divider).setVisibility(visibilty);
		
		// Overrides the label set above; the button still appears only under the condition above.
		if(cancelLabel)
			deleteButton.setText(SettingsStrings.cancelText);

		// set automation labels
		if(DeviceProfile.isNotificationsEnabled){
			AutomationUtil.setAutomationLabels(v, titleText);
		}
		return builder.create();
	}
	
	@Override
	public void onResume() {
		super.onResume();

		// Same tablet sizing as the other dialogs: fixed popup width and wrap-content height.
		if (DeviceProfile.isTablet())
		{
			ViewGroup.LayoutParams params = getDialog().getWindow().getAttributes();
			params.width = getResources().getDimensionPixelSize(R.dimen.popup_width);
			params.height = ViewGroup.LayoutParams.WRAP_CONTENT;

			getDialog().getWindow().setAttributes((android.view.WindowManager.LayoutParams) params);
		}
	}
}
