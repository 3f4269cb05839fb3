/*
 * Lets the user pick one of three fan modes from a list and reports the choice only when it
 * differs from the mode it opened with. setMode records the starting mode. Row taps update
 * selectedMode and refresh the adapter, which reads that field to highlight the row. OK compares
 * against the starting mode before calling the listener, and both buttons dismiss the dialog. On
 * tablets the window is resized to the popup width when the fragment resumes.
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
import android.widget.AdapterView;
import android.widget.ListView;

import com.brinoren.lx_ic3_mobile.AppSession;
import com.brinoren.lx_ic3_mobile.DeviceProfile;
import com.brinoren.lx_ic3_mobile.automation.AutomationUtil;
import com.brinoren.lx_ic3_mobile.reusable_ui.LMButton;
import com.brinoren.lx_ic3_mobile.reusable_ui.LMTextView;
import com.cynebex.ic3.mobile.droid.R;
import com.cynebex.ic3.mobile.model.LXPeriod;
import com.daltatix.commoncode.java.help.DisplayText;
import com.daltatix.commoncode.java.help.MessageId;

import java.util.ArrayList;
import java.util.List;

public class FanModeDialog extends DialogFragment implements View.OnClickListener, AdapterView.OnItemClickListener{
	/**
	 * Package-visible so the adapter can compare each row against it when highlighting.
	 */
	LXPeriod.LXFanMode selectedMode;
	private LXPeriod.LXFanMode initialMode;
	
	private FanModeListener listener;
	
	private FanModeAdapter adapter;
	
	private void cancel(){
		dismiss();
	}
	
	private void confirm(){
		// Enum identity comparison: picking a mode and then re-picking the original one sends no
		// callback, and neither does confirming without a listener.
		if((selectedMode != initialMode) && (listener != null))
			listener.onModeSelected(selectedMode);
		
		dismiss();
	}
	
	private void selectMode(LXPeriod.LXFanMode mode){
		selectedMode = mode;
		adapter.notifyDataSetChanged();
	}
	
	public void setListener(FanModeListener listener){
		this.listener = listener;
	}
	
	/**
	 * May be called before the dialog is built. The adapter is null then, so only the fields are
	 * set, and the rows pick up the mode when first drawn.
	 */
	public void setMode(LXPeriod.LXFanMode mode){
		selectedMode = initialMode = mode;
		if(selectedMode != null && adapter != null){
			adapter.notifyDataSetChanged();
		}
	}
	
	@Override
	public void onClick(View view) {
		switch(view.getId()){
		case R.id.cancel_button:
			cancel();
			break;
		case R.id.ok_button:
			confirm();
			break;
		}
	}
	
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		// Get the layout inflater
		LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Back presses and outside taps cannot close the dialog, so only the two buttons end it.
		builder.setCancelable(false);
		View v = inflater.inflate(R.layout.schedules_period_select_fan_mode, null);
		builder.setView(v);

		String titleText = DisplayText.getText(MessageId.MSG_ID_1123, DeviceProfile.getSystemLanguage(AppSession.getInstance().getSystemId()));
		
		LMTextView titleLabel = (LMTextView) v.findViewById(R.id.title_textview);
		titleLabel.setText(titleText);
		
		// Row order here is the on-screen order: on, auto, circulate.
		List<LXPeriod.LXFanMode> fanModesList = new ArrayList<LXPeriod.LXFanMode>();
		
		fanModesList.add(LXPeriod.LXFanMode.FANMODEON);
		fanModesList.add(LXPeriod.LXFanMode.FANMODEAUTO);
		fanModesList.add(LXPeriod.LXFanMode.FANMODECIRCULATE);
		
		adapter = new FanModeAdapter(this, getActivity(), fanModesList);
		ListView fanModesListView = (ListView) v.findViewById(R.id.fan_modes_list);
		fanModesListView.setAdapter(adapter);
		fanModesListView.setOnItemClickListener(this);
		
		String cancelText = DisplayText.getText(MessageId.MSG_ID_1119, DeviceProfile.getSystemLanguage(AppSession.getInstance().getSystemId()));
		LMButton cancelButton = (LMButton) v.findViewById(R.id.cancel_button);
		cancelButton.setText(cancelText);
		cancelButton.setOnClickListener(this);
		
		String okText = DisplayText.getText(MessageId.MSG_ID_1204, DeviceProfile.getSystemLanguage(AppSession.getInstance().getSystemId()));
		LMButton okButton = (LMButton) v.findViewById(R.id.ok_button);
		okButton.setText(okText);
		okButton.setOnClickListener(this);

		// set automation label
		if(DeviceProfile.isNotificationsEnabled){
			AutomationUtil.setAutomationLabels(v, titleText);
		}
		
		return builder.create();
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		LXPeriod.LXFanMode clickedItem = adapter.getItem(position);

		selectMode(clickedItem);
	}
	
	@Override
	public void onResume() {
		super.onResume();

		// Runs after onCreateDialog, so getDialog() returns the built dialog. The window is given
		// a fixed width and a height that wraps its content.
		if (DeviceProfile.isTablet())
		{
			ViewGroup.LayoutParams params = getDialog().getWindow().getAttributes();
			params.width = getResources().getDimensionPixelSize(R.dimen.popup_width);
			params.height = ViewGroup.LayoutParams.WRAP_CONTENT;

			getDialog().getWindow().setAttributes((android.view.WindowManager.LayoutParams) params);
		}
	}

}
