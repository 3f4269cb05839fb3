/*
 * Shows the notification list for one system, filtered by alert type and time period, and lets the
 * user clear or snooze entries. onCreate reads the system id, inflates the layout and calls
 * requestLocationPermission. That method wires the back arrow and the filter buttons, then does
 * the first load through requestStoragePermission. The filter listeners and RefreshRunnable, which
 * is posted on matching retrieve events, all reload through requestStoragePermission. The adapter
 * calls back through RemindSpinnerBinder: bindSpinner snoozes an entry and setSettings clears it
 * through the reminder API.
 */
package com.brinoren.lx_ic3_mobile.notifications;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.brinoren.AppLog;
import com.brinoren.lx_ic3_mobile.AlertFilter;
import com.brinoren.lx_ic3_mobile.AlertRepository;
import com.brinoren.lx_ic3_mobile.DeviceProfile;
import com.brinoren.lx_ic3_mobile.LMFragmentActivity;
import com.brinoren.lx_ic3_mobile.Period;
import com.brinoren.lx_ic3_mobile.RemindLaterOption;
import com.brinoren.lx_ic3_mobile.automation.AutomationUtil;
import com.brinoren.lx_ic3_mobile.reusable_ui.DatePickerDialog;
import com.brinoren.lx_ic3_mobile.system_settings.SettingsStrings;
import com.cynebex.ic3.mobile.droid.R;
import com.cynebex.ic3.mobile.framework.LXFrameworkApplication;
import com.cynebex.ic3.mobile.framework.ReminderApi;
import com.cynebex.ic3.mobile.framework.common.LXEventType;
import com.cynebex.ic3.mobile.framework.common.LXResponse;
import com.daltatix.commoncode.java.selection.ReminderSelection;
import com.daltatix.commoncode.java.reminder.RemindLaterTime;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LMNotificationsActivity extends LMFragmentActivity implements RemindSpinnerBinder {
	/**
	 * Read from the SYSTEM_ID_EXTRA intent extra in onCreate and passed to every AlertRepository
	 * query.
	 */
	private String systemId;
    private LinearLayout timeLayout, typeLayout;
    
    private ListView notificationList;
    private RelativeLayout emptyView;
    private static final String LOG_TAG = LMNotificationsActivity.class.getSimpleName();
    
    /**
     * These hold the currently selected button of each filter row and start as the All buttons.
     * TypeFilterListener and PeriodFilterListener replace them on each click so the previous
     * button can be deselected.
     */
    View allTypeButton, allPeriodButton;
    /**
     * Created on the first load and refilled in place afterwards, so the ListView keeps a single
     * adapter and its listener.
     */
    NotificationAdapter notificationAdapter;
    /**
     * The active filters. They are package-private so the filter listeners can set them before
     * reloading.
     */
    AlertFilter selectedType;
    Period selectedPeriod;

    /**
     * One shared listener per filter row. Each reads the AlertFilter or Period that is set as the
     * tag of the clicked button.
     */
    private View.OnClickListener typeClickListener = new TypeFilterListener(this);
    private View.OnClickListener periodClickListener = new PeriodFilterListener(this);
    
    /**
     * Wires the views after setContentView. Buttons missing from the layout are skipped, so the
     * same code serves layouts with and without filter rows; a missing alert button is logged as
     * the phone layout.
     */
    private void requestLocationPermission() {
        View button = findViewById(R.id.system_settings_navigation_back_arrow);
        button.setOnClickListener(new BackButtonListener(this));

        View navTitle = findViewById(R.id.system_settings_navigation_title);
        if (navTitle != null) {
            ((TextView) navTitle).setText(SettingsStrings.notificationsTitle);
        }

        View topButton = findViewById(R.id.notifications_top_button_alert);
        if (topButton != null) {
            ((Button) topButton).setText(SettingsStrings.alertsLabel);
            topButton.setOnClickListener(typeClickListener);
            // The tag carries the filter value that TypeFilterListener reads back on click.
            topButton.setTag(AlertFilter.ALERT);
        } else {
            AppLog.info(LOG_TAG, "No top buttons found, assuming phone layout");
        }

        topButton = findViewById(R.id.notifications_top_button_warnings);
        if (topButton != null) {
            ((Button) topButton).setText(SettingsStrings.warningsLabel);
            topButton.setOnClickListener(typeClickListener);
            topButton.setTag(AlertFilter.WARNINGS);
        }

        topButton = findViewById(R.id.notifications_top_button_reminders);
        if (topButton != null) {
            ((Button) topButton).setText(SettingsStrings.remindersLabel);
            topButton.setOnClickListener(typeClickListener);
            topButton.setTag(AlertFilter.REMINDERS);
        }

        topButton = findViewById(R.id.notifications_top_button_info);
        if (topButton != null) {
            ((Button) topButton).setText(SettingsStrings.infoLabel);
            topButton.setOnClickListener(typeClickListener);
            topButton.setTag(AlertFilter.INFO);
        }

        allTypeButton = findViewById(R.id.notifications_top_button_type_all);
        if (allTypeButton != null) {
            ((Button) allTypeButton).setText(SettingsStrings.allLabel);
            allTypeButton.setOnClickListener(typeClickListener);
            allTypeButton.setTag(AlertFilter.ALL);
            allTypeButton.setSelected(true);
        }

        topButton = findViewById(R.id.notifications_top_button_time_24hours);
        if (topButton != null) {
            ((Button) topButton).setText(SettingsStrings.last24HoursLabel);
            topButton.setOnClickListener(periodClickListener);
            topButton.setTag(Period.PERIOD_24_HOURS);
        }

        topButton = findViewById(R.id.notifications_top_button_time_30days);
        if (topButton != null) {
            ((Button) topButton).setText(SettingsStrings.last30DaysLabel);
            topButton.setOnClickListener(periodClickListener);
            topButton.setTag(Period.PERIOD_30_DAYS);
        }

        topButton = findViewById(R.id.notifications_top_button_time_12months);
        if (topButton != null) {
            ((Button) topButton).setText(SettingsStrings.last12MonthsLabel);
            topButton.setOnClickListener(periodClickListener);
            topButton.setTag(Period.PERIOD_12_MONTHS);
        }

        allPeriodButton = findViewById(R.id.notifications_top_button_time_all);
        if (allPeriodButton != null) {
            if (allPeriodButton != null) {
                ((Button) allPeriodButton).setText(SettingsStrings.allLabel);
            }
            allPeriodButton.setOnClickListener(periodClickListener);
            allPeriodButton.setTag(Period.PERIOD_ALL);
            allPeriodButton.setSelected(true);
        }

        // These must be set before requestStoragePermission runs below, because it queries with
        // them.
        selectedType = AlertFilter.ALL;
        selectedPeriod = Period.PERIOD_ALL;

        typeLayout = (LinearLayout) findViewById(R.id.notification_type);
        timeLayout = (LinearLayout) findViewById(R.id.notification_time);

        notificationList = (ListView) findViewById(R.id.system_settings_menu_list_view);
        if (notificationList != null) {
            notificationList.addHeaderView(new View(this));
            notificationList.addFooterView(new View(this));
            // First load of the list. It runs only when the layout has a list view.
            requestStoragePermission();
        }
        // On phones the empty view is attached once here. On tablets requestStoragePermission
        // attaches it only when there are no notifications at all.
        if (!DeviceProfile.isTablet()) {
            emptyView = (RelativeLayout) findViewById(R.id.notification_empty);
            if(notificationList != null) {
                notificationList.setEmptyView(emptyView);
            }
        }
        
        if(DeviceProfile.isNotificationsEnabled)
        {
            // Setup automation labels
            AutomationUtil.setAutomationLabels(button.getRootView(), "notifications");
        }
    }

    /**
     * Reloads the list from AlertRepository for systemId with the current filters and pushes the
     * result into the adapter, creating the adapter on first use. On a tablet the unfiltered list
     * is checked first. If it is empty, both filter rows are hidden, the empty view is attached
     * and that empty list is loaded before returning early. The method is synchronized on the
     * activity; it is called by the filter listeners, RefreshRunnable and the first load.
     */
    final synchronized void requestStoragePermission() {
        if (DeviceProfile.isTablet()) {
            // The filter rows are shown first and hidden again below if the unfiltered query finds
            // nothing.
            if (timeLayout != null) { timeLayout.setVisibility(View.VISIBLE); }
            if (typeLayout != null) { typeLayout.setVisibility(View.VISIBLE); }
            List<ReminderSelection> allAlerts = AlertRepository.getInstance().getNotificationsFor(
                      systemId, AlertFilter.ALL, Period.PERIOD_ALL);
            if(allAlerts.size() == 0) {
                if (timeLayout != null) { timeLayout.setVisibility(View.GONE); }
                if (typeLayout != null) { typeLayout.setVisibility(View.GONE); }
                emptyView = (RelativeLayout) findViewById(R.id.notification_empty);
                // Example: on a tablet with 0 stored notifications for this system, the filter
                // rows disappear and the empty view shows, whatever filter was chosen.
                notificationList.setEmptyView(emptyView);
                if (allAlerts != null) {
                    if (notificationAdapter == null) {
                        notificationAdapter = new NotificationAdapter(this,
                                R.layout.notifications_cell, R.id.settings_menu_title, allAlerts);
                        notificationAdapter.setListener(this);
                        notificationList.setAdapter(notificationAdapter);
                    } else {
                        notificationAdapter.clear();
                        notificationAdapter.addAll(allAlerts);
                        notificationAdapter.notifyDataSetChanged();
                    }
                }
                return;
            } 
        }
        List<ReminderSelection> notifications = AlertRepository.getInstance().getNotificationsFor(
                systemId, selectedType, selectedPeriod);
        if (DeviceProfile.isTablet()) {
            // On tablets the empty view is detached here. A filter with no matches then shows a
            // blank list instead of the message kept for having no notifications at all.
            notificationList.setEmptyView(null);
        }
        // A null result leaves the adapter and the list unchanged.
        if (notifications != null) {
            if (notificationAdapter == null) {
                notificationAdapter = new NotificationAdapter(this,
                        R.layout.notifications_cell, R.id.settings_menu_title, notifications);
                notificationAdapter.setListener(this);
                notificationList.setAdapter(notificationAdapter);
            } else {
                notificationAdapter.clear();
                notificationAdapter.addAll(notifications);
                notificationAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Called by RemindSpinnerListener when a remind-later option is chosen. CUSTOM opens a date
     * picker, and its RemindLaterCallback performs the snooze later. Any other option snoozes at
     * once with a fixed RemindLaterTime.
     */
    @Override
	public void bindSpinner(Spinner remindSpinner, ReminderSelection selection,
			RemindLaterOption option) {

		ReminderApi api = LXFrameworkApplication.getInstance().getSystemStatusApi();

		// Show native "Custom Day" view if user selects custom option
		if (option == RemindLaterOption.CUSTOM) {
			DatePickerDialog dialog = new DatePickerDialog(LMNotificationsActivity.this);
			dialog.setListener(new RemindLaterCallback(LMNotificationsActivity.this,remindSpinner, api, selection));
			dialog.show();
		} else {

			// Any option not matched in the switch below keeps this three-month time.
			RemindLaterTime api_option = RemindLaterTime.LX_REMIND_LATER_TIME_3MONTHS;

			switch (option) {
			case ONE_DAY:
				api_option = RemindLaterTime.LX_REMIND_LATER_TIME_1DAY;
				break;

			case ONE_WEEK:
				api_option = RemindLaterTime.LX_REMIND_LATER_TIME_1WEEK;
				break;

			case ONE_MONTH:
				api_option = RemindLaterTime.LX_REMIND_LATER_TIME_1MONTH;
				break;

			}

			// The last argument is 0 here. The custom-date path passes a number of seconds
			// instead.
			api.snoozeEntry(selection, api_option, 0);
		}

	}
	
    /**
     * Called by ClearButtonListener after the entry has been marked cleared in AlertRepository, so
     * the reminder API clears it too. A null selection is ignored.
     */
    @Override
    public void setSettings(ReminderSelection selection){
    	if (selection != null){
        	ReminderApi api =LXFrameworkApplication.getInstance().getSystemStatusApi();
        	api.clearEntry(selection);
    	}
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        systemId = extras.getString("SYSTEM_ID_EXTRA");

        setContentView(R.layout.notifications);
        // Must follow setContentView, because it looks up views in the inflated layout.
        requestLocationPermission();
    }
    
    /**
     * Reloads only on a successful retrieve event for alerts, active alerts, reminders or reminder
     * sensors; other types and other statuses are ignored. The annotation delivers the event on
     * the main thread, and the reload is posted through runOnUiThread as a RefreshRunnable.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final LXResponse.LXRetrieveEvent event) { 
        if(event.getStatus() == LXResponse.Status.SUCCESS && 
              (event.getType() == LXEventType.RETRIEVE_ALERTS || event.getType() == LXEventType.RETRIEVE_ACTIVE_ALERTS ||
                      event.getType() == LXEventType.RETRIEVE_REMINDERS || event.getType() == LXEventType.RETRIEVE_REMINDER_SENSORS)) {
            this.runOnUiThread(new RefreshRunnable(this));
        }
    }
}
