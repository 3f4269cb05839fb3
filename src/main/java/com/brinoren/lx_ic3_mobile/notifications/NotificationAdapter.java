/*
 * Turns ReminderSelection items into notification rows. getView obtains a cell, adds automation
 * labels if enabled and hands it to bindCell. bindCell builds alerts through ReminderController
 * and colours them by priority; other entries are read as reminders through the reminder API.
 * bindCell also attaches the expand, clear and remind-later handlers, which reach the activity
 * through the listener field. expandedCell is shared state for the two expand listeners.
 */
package com.brinoren.lx_ic3_mobile.notifications;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.brinoren.AppLog;
import com.brinoren.lx_ic3_mobile.DeviceProfile;
import com.brinoren.lx_ic3_mobile.RemindLaterOption;
import com.brinoren.lx_ic3_mobile.automation.AutomationUtil;
import com.cynebex.ic3.mobile.droid.R;
import com.cynebex.ic3.mobile.framework.LXFrameworkApplication;
import com.cynebex.ic3.mobile.framework.directconnect.ReminderController;
import com.daltatix.commoncode.java.alarm.AlarmRecord;
import com.daltatix.commoncode.java.selection.ReminderSelection;
import com.daltatix.commoncode.java.reminder.ReminderSettings;

import java.util.List;

public class NotificationAdapter extends ArrayAdapter<ReminderSelection> {
	/**
	 * The last row toggled by ExpandCellListener or ToggleCellListener. It stays null until the
	 * first toggle.
	 */
	View expandedCell;
	private static final String LOG_TAG = NotificationAdapter.class.getSimpleName();
	/**
	 * Set by the activity. ClearButtonListener and RemindSpinnerListener check it for null before
	 * calling it.
	 */
	RemindSpinnerBinder listener;
	public void setListener(RemindSpinnerBinder listener_p){
		listener = listener_p;
	}

	public NotificationAdapter(Context context, int resource, int textViewResourceId, List<ReminderSelection> objects) {
		super(context, resource, textViewResourceId, objects);
	}

	/**
	 * Fills one row from a selection and returns the same view; a null selection or view is
	 * returned untouched. The visibility chosen for the clear button and the spinner then decides
	 * which handlers are attached at the end.
	 */
	private View bindCell(ReminderSelection selection, View cellView) {

		if (selection != null && cellView != null) {
			TextView title = (TextView) cellView.findViewById(R.id.settings_menu_title);
			TextView alert_code = (TextView) cellView.findViewById(R.id.notifications_description_alert_code);
			TextView time = (TextView) cellView.findViewById(R.id.settings_menu_content_time);
			TextView description = (TextView) cellView.findViewById(R.id.settings_menu_detail_description);
			View color = cellView.findViewById(R.id.notifications_ahead_color);
			View description_group = cellView.findViewById(R.id.notifications_whole_description);
			ImageView expand_button = (ImageView) cellView.findViewById(R.id.settings_menu_accessory_switch);
			LinearLayout cell_bind = (LinearLayout) cellView.findViewById(R.id.notifications_cell);

			Spinner remindLaterSpinner = (Spinner) cellView.findViewById(R.id.notification_remind_spinner);
			Button clearButton = (Button) cellView.findViewById(R.id.notifications_button_clear);
			ReminderController api = (ReminderController) LXFrameworkApplication.getInstance().getSystemStatusApi();

			if (selection.hasAlert()) {
				AlarmRecord alert = ReminderController.buildAlertNotification(selection);
				if (alert != null) {
					title.setText(alert.getTitle());
					// Example: a code of E12 gives "Alert Code  E12", with two spaces because the
					// literal already ends in one.
					alert_code.setText(String.format("%s %s", "Alert Code ", alert.getCode()));
					alert_code.setVisibility(View.VISIBLE);
					time.setText(String.format("%s  %s", alert.getDate(), alert.getTime()));
					description.setText(alert.getDescription());

					switch (alert.getPriority()) {
					case PRIORITYWARNING:
						color.setBackgroundResource(R.color.dark_orange);
						break;
					case PRIORITYMINOR:
					case PRIORITYINFO:
						color.setBackgroundResource(R.color.light_blue);
						break;
					case PRIORITYERROR:
					case PRIORITYCRITICAL:
						color.setBackgroundResource(R.color.dark_red);
						break;
					default:
						color.setBackgroundResource(R.color.purple_text);
						break;
					}
					// Alerts never offer remind-later. Their clear button depends on the clearable flag (getDismissed).
					remindLaterSpinner.setVisibility(View.GONE);
					clearButton.setVisibility(alert.getDismissed() ? View.VISIBLE : View.GONE);
				} else {
					AppLog.error(LOG_TAG, "Alert Info is null");
				}
			} else {
				ReminderSettings reminder = api.getEntryDetails(selection);
				if (reminder != null) {
					title.setText(reminder.getTitle());
					alert_code.setVisibility(View.GONE);
					time.setText(String.format("%s  %s", reminder.getDate(), reminder.getTime()));
					description.setText(reminder.getDescription());
					color.setBackgroundResource(R.color.light_orange);

					// An enabled reminder hides the clear button with INVISIBLE, which keeps its
					// layout space. Only disabled reminders can be cleared.
					if (reminder.getEnabled()) {
						clearButton.setVisibility(View.INVISIBLE);
					} else {
						clearButton.setVisibility(View.VISIBLE);
					}

					remindLaterSpinner.setVisibility(View.VISIBLE);

				} else {
					AppLog.error(LOG_TAG, "Alert Info is null");
				}
			}

			// Every bind starts collapsed, so a recycled view that was left open shows closed.
			description_group.setVisibility(View.GONE);
			expand_button.setImageResource(R.drawable.arrow_down);

			cell_bind.setOnClickListener(new ExpandCellListener(this, description_group, expand_button, cellView));
			expand_button.setOnClickListener(new ToggleCellListener(this, description_group, expand_button, cellView));

			// The selection tag and the handler are attached only to a visible clear button.
			// ClearButtonListener reads the selection back from this tag.
			if (clearButton.getVisibility() == View.VISIBLE) {
				clearButton.setTag(R.id.notification_object, selection);
				clearButton.setOnClickListener(new ClearButtonListener(this));
			}

			if (remindLaterSpinner.getVisibility() == View.VISIBLE) {
				// A spinner's adapter is created only when it has none, so the adapter and its
				// item listener are set up once per spinner view. Later binds only pass in the
				// current row's selection.
				RemindLaterAdapter remindLaterAdapter = (RemindLaterAdapter) remindLaterSpinner.getAdapter();
				if (remindLaterAdapter == null) {
					remindLaterAdapter = new RemindLaterAdapter(getContext(), R.layout.notification_remind_view);
					remindLaterSpinner.setAdapter(remindLaterAdapter);
					// Starts on UNSELECTED, which RemindSpinnerListener ignores, so the starting
					// selection does not snooze anything.
					remindLaterSpinner.setSelection(RemindLaterOption.UNSELECTED.ordinal());

					remindLaterSpinner.setOnItemSelectedListener(new RemindSpinnerListener(this));
				}
				remindLaterAdapter.setSettings(selection);
			}
		}

		return cellView;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View view = convertView;

		// A missing convert view, or one whose id is not the cell id, goes through the
		// ArrayAdapter base. The base inflates the constructor's layout when no view is given.
		if (view == null || (view != null && view.getId() != R.id.notifications_cell)) {
			view = super.getView(position, convertView, parent);
		}
		ReminderSelection selection = getItem(position);
		
		// Allow views to be identified by automation tools.
		if (DeviceProfile.isNotificationsEnabled) {
			// Labels are numbered from 1; for example, position 0 becomes "item1".
			AutomationUtil.setAutomationLabels(view, "item" + Integer.toString(position+1));
		}
		
		return bindCell(selection, view);
	}

}
