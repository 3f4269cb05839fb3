/*
 * Screen that shows the remaining life of an air filter and of a purifier. Each part appears as a
 * tinted icon with a seek bar, or as an error icon and error text when its reminder level is
 * ERROR. onCreate inflates the layout, binds the views, fills in the status from the model of the
 * session's system, attaches the click listeners and then sets the localized labels. Every later
 * step needs the fields that initViews assigns. EventBus retrieve events for the system or its
 * reminder sensors refresh both the status and the labels on the main thread.
 */
package com.brinoren.lx_ic3_mobile.home;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brinoren.AppLog;
import com.brinoren.lx_ic3_mobile.AppSession;
import com.brinoren.lx_ic3_mobile.DeviceProfile;
import com.brinoren.lx_ic3_mobile.LMFragmentActivity;
import com.brinoren.lx_ic3_mobile.automation.AutomationUtil;
import com.brinoren.lx_ic3_mobile.reusable_ui.LMPureAirSeekBar;
import com.brinoren.lx_ic3_mobile.reusable_ui.LMTextView;
import com.cynebex.ic3.mobile.droid.R;
import com.cynebex.ic3.mobile.framework.DealerApi;
import com.cynebex.ic3.mobile.framework.LXFrameworkApplication;
import com.cynebex.ic3.mobile.framework.common.LXEventType;
import com.cynebex.ic3.mobile.framework.common.LXResponse.LXRetrieveEvent;
import com.cynebex.ic3.mobile.framework.model.LXModelManager;
import com.cynebex.ic3.mobile.model.LXReminderSensors.LXReminderSensorsWrapper;
import com.cynebex.ic3.mobile.model.LXRoot;
import com.cynebex.ic3.mobile.model.LXSystemConfig.LXLanguage;
import com.daltatix.commoncode.java.help.DisplayText;
import com.daltatix.commoncode.java.help.MessageId;
import com.daltatix.commoncode.java.reminder.PureAirReminders;
import com.daltatix.commoncode.java.reminder.ReminderLevel;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LMPureAirSPerformanceActivity extends LMFragmentActivity {
    static final String logTag = LMPureAirSPerformanceActivity.class.getSimpleName();

    private RelativeLayout homeButton;
    private ImageView infoImage;
    private LMTextView remindersButton;
    private LMTextView dealerContactButton;
    private LMTextView titleView;

    // Layout section for filter status
    private ImageView filterIcon;
    private LMTextView filterTitle;
    private ImageView filterErrorIcon;
    /**
     * Visible only while the filter level is not ERROR; filterErrorIcon and filterErrorText take
     * its place otherwise.
     */
    private LMPureAirSeekBar filterLifeBar;
    private LMTextView filterErrorText;

    // Layout section for purifier status
    private ImageView purifierIcon;
    private LMTextView purifierTitle;
    private ImageView purifierErrorIcon;
    /**
     * Visible only while the purifier level is not ERROR; purifierErrorIcon and purifierErrorText
     * take its place otherwise.
     */
    private LMPureAirSeekBar purifierLifeBar;
    private LMTextView purifierErrorText;

    Dialog infoDialog;

    /**
     * Obtained in onCreate from the framework's system parameter manager, before any click
     * listener is attached.
     */
    DealerApi frameworkComponent;

    /**
     * Builds a dialog from info_dialog with no window title and a transparent background. An empty
     * title or message hides that view instead of showing blank text, and alignCenter affects only
     * a message that is shown. Title and message must not be null, because equals is called on
     * them. The dialog is returned without being shown, so the caller has to show it.
     */
    final Dialog createInfoDialog(String title, String message, String buttonLabel, boolean alignCenter) {
        final Dialog dialog = new Dialog(this);

        // requestWindowFeature has to be called before setContentView; Android throws if a feature
        // is requested after content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.info_dialog);
        // With a transparent window background, only the layout's own drawing is visible rather
        // than the default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        if ( title.equals("") )
            dialog.findViewById(R.id.alert_title).setVisibility(View.GONE);
        else {
            ((TextView) dialog.findViewById(R.id.alert_title)).setText(title);
        }

        if (message.equals("")) {
            dialog.findViewById(R.id.alert_message).setVisibility(View.GONE);
        }  else {
            ((TextView) dialog.findViewById(R.id.alert_message)).setText(message);

            if ( alignCenter ) {
                ((TextView) dialog.findViewById(R.id.alert_message)).setGravity(Gravity.CENTER_HORIZONTAL);
            }
        }

        ((LMTextView) dialog.findViewById(R.id.button_label)).setText(buttonLabel);
        // The button closes the dialog through DismissDialogClickListener, which receives both
        // this activity and the dialog.
        dialog.findViewById(R.id.button_label).setOnClickListener(new DismissDialogClickListener(this, dialog));

        // Automation labels are applied to the dialog's root view, keyed by the title. getRootView
        // still works when the title view has been set to GONE.
        if ( DeviceProfile.isNotificationsEnabled ) {
            AutomationUtil.setAutomationLabels(
                    ((TextView)dialog.findViewById(R.id.alert_title)).getRootView(), title);
        }

        return dialog;
    }

    /**
     * Returns the icon color filter and the seek bar setting for the given reminder level.
     */
    private Pair<ColorFilter, Integer> progressStyle(ReminderLevel reminderLevel) {
        // The defaults are a grey tint and a setting of 100. They cover ERROR, null and any level
        // not listed here. RED keeps 100 with a red tint, YELLOW gives 200 and GREEN gives 300.
        // For example, GREEN returns a green filter with 300, and the caller passes that number to
        // setSeekBarUI.
        ColorFilter progressDrawableColor = new PorterDuffColorFilter(getResources().getColor(R.color.pure_air_grey), PorterDuff.Mode.SRC_IN);
        int progress = 100;

        if(reminderLevel == ReminderLevel.RED) {
            progressDrawableColor = new PorterDuffColorFilter(getResources().getColor(R.color.progress_red), PorterDuff.Mode.SRC_IN);
        } else if(reminderLevel == ReminderLevel.GREEN) {
            progressDrawableColor = new PorterDuffColorFilter(getResources().getColor(R.color.progress_green), PorterDuff.Mode.SRC_IN);
            progress = 300;
        } else if (reminderLevel == ReminderLevel.YELLOW) {
            progressDrawableColor = new PorterDuffColorFilter(getResources().getColor(R.color.progress_yellow), PorterDuff.Mode.SRC_IN);
            progress = 200;
        } else if (reminderLevel == ReminderLevel.ERROR) {
            progressDrawableColor = new PorterDuffColorFilter(getResources().getColor(R.color.pure_air_grey), PorterDuff.Mode.SRC_IN);
        }
        return new Pair<ColorFilter, Integer>(progressDrawableColor, progress);
    }

    /**
     * Looks up every view field by its id. This must run after setContentView and before any
     * method that uses these fields; otherwise the lookups find nothing and the fields stay null.
     */
    private void initViews() {
        homeButton = (RelativeLayout) findViewById(R.id.home_button);
        infoImage = (ImageView) findViewById(R.id.info_image);
        remindersButton = (LMTextView)findViewById(R.id.reminders_button);
        dealerContactButton = (LMTextView)findViewById(R.id.dealer_contact_button);
        titleView = (LMTextView) findViewById(R.id.title);

        // Layout section for filter status
        filterIcon = (ImageView) findViewById(R.id.pure_air_filter_icon);
        filterTitle = (LMTextView) findViewById(R.id.pure_air_filter_title);
        filterErrorIcon = (ImageView) findViewById(R.id.pure_air_filter_error);
        filterLifeBar = (LMPureAirSeekBar) findViewById(R.id.filter_life_progress);
        filterErrorText = (LMTextView) findViewById(R.id.pure_air_filter_error_text);

        // Layout section for purifier status
        purifierIcon = (ImageView) findViewById(R.id.pure_air_purifier_icon);
        purifierTitle = (LMTextView) findViewById(R.id.pure_air_purifier_title);
        purifierErrorIcon = (ImageView) findViewById(R.id.pure_air_purifier_error);
        purifierLifeBar = (LMPureAirSeekBar) findViewById(R.id.purifier_life_progress);
        purifierErrorText = (LMTextView) findViewById(R.id.pure_air_purifier_error_text);
    }

    private void updatePureAirStatus() {
        String currentSystemId = AppSession.getInstance().getSystemId();
        LXRoot root = LXModelManager.getInstance().getLxRoot(currentSystemId);
        // With no model root for the session's system, the screen leaves through back navigation,
        // and the return stops the view updates below from running without data.
        if(root == null) {
            AppLog.info(logTag, "Go back to previous screen as root is null here");
            super.onBackPressed();
            return;
        }

        LXReminderSensorsWrapper reminderSensorsWrapper;
        // In test mode a default sensor wrapper from PureAirReminders replaces the model's
        // reminder sensors.
        if(DeviceProfile.isTestMode) {
            reminderSensorsWrapper = PureAirReminders.createDefaultSensorWrapper();
        } else {
            reminderSensorsWrapper = root.getReminderSensors();
        }

        // The percentages may be null. A null skips setCurrentStatus, so the bar keeps its earlier
        // status instead of showing zero.
        Integer filterRemainingPct = PureAirReminders.getFilterRemainingPct(reminderSensorsWrapper);
        Integer purifierRemainingPct = PureAirReminders.getPurifierRemainingPct(reminderSensorsWrapper);
        ReminderLevel filterReminderLevel = PureAirReminders.getFilterLevel(reminderSensorsWrapper);
        ReminderLevel purifierReminderLevel = PureAirReminders.getPurifierLevel(reminderSensorsWrapper);

        // Only ERROR counts as a failure; any other level, including null, shows the life bar.
        boolean isFilterOk = (filterReminderLevel != ReminderLevel.ERROR);
        boolean isPurifierOk = (purifierReminderLevel != ReminderLevel.ERROR);

        if(isFilterOk) {
            filterErrorIcon.setVisibility(View.GONE);
            filterLifeBar.setVisibility(View.VISIBLE);
            filterErrorText.setVisibility(View.GONE);

            // The bar is set up for tablet or phone before its status and style are applied.
            filterLifeBar.setSeekBarForTablet(DeviceProfile.isTablet());
            if(filterRemainingPct != null) {
                filterLifeBar.setCurrentStatus(filterRemainingPct);
            }
            // The icon tint and the bar setting both come from the same level; for example, YELLOW
            // gives a yellow tint and 200.
            Pair<ColorFilter, Integer> setting = progressStyle(filterReminderLevel);
            filterIcon.setColorFilter(setting.first);
            filterLifeBar.setSeekBarUI(setting.second);

            filterLifeBar.invalidate();
        } else {
            filterErrorIcon.setVisibility(View.VISIBLE);
            filterLifeBar.setVisibility(View.GONE);
            filterErrorText.setVisibility(View.VISIBLE);
            // In the error case the icon is greyed directly, with the same grey that progressStyle
            // uses for ERROR.
            filterIcon.setColorFilter(new PorterDuffColorFilter(getResources().getColor(R.color.pure_air_grey), PorterDuff.Mode.SRC_IN));
        }

        // The purifier section repeats the filter logic above, using its own views, percentage and
        // level.
        if(isPurifierOk) {
            purifierErrorIcon.setVisibility(View.GONE);
            purifierLifeBar.setVisibility(View.VISIBLE);
            purifierErrorText.setVisibility(View.GONE);

            purifierLifeBar.setSeekBarForTablet(DeviceProfile.isTablet());
            if (purifierRemainingPct != null) {
                purifierLifeBar.setCurrentStatus(purifierRemainingPct);
            }
            Pair<ColorFilter, Integer> setting = progressStyle(purifierReminderLevel);
            purifierIcon.setColorFilter(setting.first);
            purifierLifeBar.setSeekBarUI(setting.second);

            purifierLifeBar.invalidate();
        } else {
            purifierErrorIcon.setVisibility(View.VISIBLE);
            purifierLifeBar.setVisibility(View.GONE);
            purifierErrorText.setVisibility(View.VISIBLE);
            purifierIcon.setColorFilter(new PorterDuffColorFilter(getResources().getColor(R.color.pure_air_grey), PorterDuff.Mode.SRC_IN));
        }
    }

    private void setClickListeners() {
        // Each listener is built with this activity, so it can act on this screen when its button
        // is clicked.
        homeButton.setOnClickListener(new FinishClickListener(this));
        infoImage.setOnClickListener(new MessageDialogClickListener(this));
        remindersButton.setOnClickListener(new SystemSettingsClickListener(this));
        dealerContactButton.setOnClickListener(new DealerContactClickListener(this));
    }

    /**
     * Texts come from DisplayText by message id, in the language configured for the session's
     * system. Because retrieve events call this again, a change to that language is picked up
     * without recreating the screen.
     */
    private void applyLabels() {
        String systemId = AppSession.getInstance().getSystemId();
        LXLanguage language = DeviceProfile.getSystemLanguage(systemId);

        titleView.setText(DisplayText.getText(MessageId.MSG_ID_2408, language));
        filterTitle.setText(DisplayText.getText(MessageId.MSG_ID_2409, language));
        filterLifeBar.setMinimumLabel(DisplayText.getText(MessageId.MSG_ID_2410, language));
        filterLifeBar.setMaximumLabel(DisplayText.getText(MessageId.MSG_ID_2411, language));
        filterErrorText.setText(DisplayText.getText(MessageId.MSG_ID_2412, language));
        purifierTitle.setText(DisplayText.getText(MessageId.MSG_ID_2413, language));
        purifierLifeBar.setMinimumLabel(DisplayText.getText(MessageId.MSG_ID_2414, language));
        purifierLifeBar.setMaximumLabel(DisplayText.getText(MessageId.MSG_ID_2415, language));
        purifierErrorText.setText(DisplayText.getText(MessageId.MSG_ID_2416, language));

        remindersButton.setText(DisplayText.getText(MessageId.MSG_ID_1045, language));
        dealerContactButton.setText(DisplayText.getText(MessageId.MSG_ID_2417, language));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppLog.debug(logTag, "onCreate");
        setContentView(R.layout.activity_pure_air_performance_details);
        frameworkComponent = LXFrameworkApplication.getInstance().getSystemApi().getSystemParameterManager();

        // Initialize objects from the other main layout components
        initViews();
        // If this leaves because there is no model root, onCreate still goes on to attach the
        // listeners and apply the labels on the finishing activity.
        updatePureAirStatus();
        setClickListeners();

        applyLabels();
    }

    /**
     * EventBus callback with event.
     * @param event
     */
    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LXRetrieveEvent event) {
        // Only RETRIEVE_SYSTEM and RETRIEVE_REMINDER_SENSORS trigger a refresh; other event types
        // are only logged. The refresh runs whatever event.getStatus() reports.
        LXEventType eventType = event.getType();
        AppLog.info(logTag, "EventBus Received " + eventType + " with status " + event.getStatus());
        switch(eventType) {
            case RETRIEVE_SYSTEM:
            case RETRIEVE_REMINDER_SENSORS:
                updatePureAirStatus();
                applyLabels();
                break;
        }
    }
}
