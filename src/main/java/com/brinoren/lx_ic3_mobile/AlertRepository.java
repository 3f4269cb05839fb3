/*
 * Holds one shared queue of alerts and reminders taken from the framework models, and shows the
 * top entry as a popup over the attached activity. attachActivity subscribes to EventBus retrieve
 * events and calls refreshFromModels. That method merges reminders into reminderItems, keeps
 * active priority alerts in activeAlerts and posts a refresh to the UI thread.
 * showNextNotification picks one entry with ReminderController.selectPrimaryEntry and passes it on
 * to showPopup. Every popup reuses one inflated view tree, tagged with the current selection and
 * entry so the click, dismiss and refresh handlers can read them back. A new popup opens only
 * while the dialog field is null, and dismissPopup sets it back to null and can chain on to the
 * next entry.
 */
package com.brinoren.lx_ic3_mobile;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.brinoren.AppLog;
import com.brinoren.lx_ic3_mobile.login.LMLoginActivity;
import com.brinoren.lx_ic3_mobile.notifications.RemindLaterAdapter;
import com.brinoren.lx_ic3_mobile.reusable_ui.DatePickerDialog;
import com.brinoren.lx_ic3_mobile.reusable_ui.LMTextView;
import com.cynebex.ic3.mobile.droid.R;
import com.cynebex.ic3.mobile.framework.LXFrameworkApplication;
import com.cynebex.ic3.mobile.framework.common.LXEventType;
import com.cynebex.ic3.mobile.framework.common.LXResponse;
import com.cynebex.ic3.mobile.framework.directconnect.ReminderController;
import com.cynebex.ic3.mobile.framework.model.LXModelManager;
import com.cynebex.ic3.mobile.model.LXAlert;
import com.cynebex.ic3.mobile.model.LXReminderSensors;
import com.cynebex.ic3.mobile.model.LXReminders;
import com.cynebex.ic3.mobile.model.LXRemindersSensorStatus;
import com.cynebex.ic3.mobile.model.LXRemindersStatus;
import com.cynebex.ic3.mobile.model.LXRoot;
import com.cynebex.ic3.mobile.model.LXSystemConfig;
import com.daltatix.commoncode.java.alarm.AlarmRecord;
import com.daltatix.commoncode.java.alarm.AlertConverter;
import com.daltatix.commoncode.java.alarm.AlertText;
import com.daltatix.commoncode.java.selection.ReminderSelection;
import com.daltatix.commoncode.java.help.DisplayText;
import com.daltatix.commoncode.java.help.MessageSeverity;
import com.daltatix.commoncode.java.help.MessageId;
import com.daltatix.commoncode.java.reminder.ReminderDisplays;
import com.daltatix.commoncode.java.reminder.ReminderSettings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Keeps the current active alerts and reminders
 * and shows them as popups.
 */
public class AlertRepository implements DialogInterface.OnDismissListener, View.OnClickListener, View.OnTouchListener {

    /**
     * Log tag passed to every AppLog call in this class.
     */
    static final String TAG = AlertRepository.class.getSimpleName();

    // Singleton instance.
    private static AlertRepository instance;

    // Framework controller.
    ReminderController framework;

    // System language.
    private LXSystemConfig.LXLanguage language;

    // Current alert being shown.
    private volatile Dialog dialog;

    // Current (most recent) active alerts, indexed by unique id.
    private HashMap<String, ReminderSelection> activeAlerts;
    /**
     * Reminder entries keyed by entryKey. Each refresh overwrites the entry under the same key,
     * with no timestamp check. Entries leave the map only when they are viewed, cleared or marked
     * cleared.
     */
    private HashMap<String, ReminderSelection> reminderItems;

    // UI constants.
    private Resources resources;

    // UI items kept in memory and reused by every popup.
    private LinearLayout popupView;
    /**
     * Every optional view below is hidden by resetViews and shown again only when the populate
     * methods give it text, so nothing from one popup carries over into the next.
     */
    private TextView equipmentNameView;
    private TextView dialogTitleView;
    private LinearLayout dialogContainer;
    private LinearLayout messagesContainer;
    private TextView messageTitleView;
    private TextView messageDateView;
    private TextView messageAlertView;
    private TextView messageSubtitleView;

    /**
     * Reminder subtitles use this view; alert subtitles use messageSubtitleView instead.
     */
    private TextView reminderSubtitleView;
    private TextView dealerPhoneView;
    private TextView dealerWebView;
    /**
     * Holds the two extra subtitle lines in layout order. showPopup fills them by location index,
     * so location message i goes to element i.
     */
    private ArrayList<LMTextView> subtitleViews;

    /**
     * Buttons and the spinner are detached and added back for each popup, so only the controls
     * chosen by setupButtons remain as children.
     */
    private LinearLayout buttonsContainer;
    private Button clearButton;
    private Button closeButton;
    private Spinner remindSpinner;


    /**
     * Hosts the dialogs and the runOnUiThread posts. It is set to null while the login activity is
     * attached, and hasActivity then stops showNextNotification from opening popups.
     */
    private Activity activity;

    /**
     * AlertRepository constructor.
     */
    private AlertRepository() {
        // Starting value only; showPopup replaces it with the current system language before each
        // popup is filled.
        language = LXSystemConfig.LXLanguage.LANGUAGEENGLISH;

        // The framework's status API is used as a ReminderController to list entries and to
        // snooze, clear or mark them viewed.
        framework = (ReminderController) LXFrameworkApplication.getInstance().getSystemStatusApi();

        resources = LXFrameworkApplication.getInstance().getResources();

        LayoutInflater inflater = LayoutInflater.from(LXFrameworkApplication.getInstance());
        // Inflated with a null root so the view has no parent and can become the content of a
        // Dialog; resetViews detaches it again before the next dialog takes it.
        popupView = (LinearLayout) inflater.inflate(R.layout.notification_dialog, null);

        equipmentNameView = (TextView) popupView.findViewById(R.id.equipment_name);

        dialogTitleView = (TextView) popupView.findViewById(R.id.dialog_title);
        // Title and container consume their own down events in onTouch, so a touch inside the card
        // does not reach the handler that dismisses the popup.
        dialogTitleView.setOnTouchListener(this);

        dialogContainer = (LinearLayout) popupView.findViewById(R.id.dialog_container);
        dialogContainer.setOnTouchListener(this);

        messagesContainer = (LinearLayout) popupView.findViewById(R.id.messages_container);
        // Down events on the outer popup view, outside the title and container, reach the default
        // branch of onTouch and dismiss the dialog.
        popupView.setOnTouchListener(this);
        messageTitleView = (TextView) popupView.findViewById(R.id.message_title);
        messageDateView = (TextView) popupView.findViewById(R.id.message_date);
        messageAlertView = (TextView) popupView.findViewById(R.id.message_alert);
        messageSubtitleView = (TextView) popupView.findViewById(R.id.message_subtitle);
        reminderSubtitleView = (TextView) popupView.findViewById(R.id.message_subtitle_reminders);
        dealerPhoneView = (TextView) popupView.findViewById(R.id.message_dealer_phone);
        dealerWebView = (TextView) popupView.findViewById(R.id.message_dealer_web);

        buttonsContainer = (LinearLayout) popupView.findViewById(R.id.buttons_container);
        clearButton = (Button) popupView.findViewById(R.id.button_clear);
        closeButton = (Button) popupView.findViewById(R.id.button_close);
        remindSpinner = (Spinner) popupView.findViewById(R.id.spinner_remind);

        // Both maps are changed only by this singleton, under its synchronized methods or on the
        // UI-thread handlers.
        activeAlerts = new HashMap<>();
        reminderItems = new HashMap<String, ReminderSelection>();

        subtitleViews = new ArrayList<>();
        // Order matters: the first location message fills message_subtitle2 and the second fills
        // message_subtitle3.
        subtitleViews.add((LMTextView) popupView.findViewById(R.id.message_subtitle2));
        subtitleViews.add((LMTextView) popupView.findViewById(R.id.message_subtitle3));

        // Clean UI items.
        resetViews();
    }

    /**
     * Wraps the given view in a new Dialog on the current activity, with no title bar, a
     * transparent window background and wrap-content size. It returns null for a null view. It
     * needs a non-null activity.
     */
    private Dialog createDialog(View dialog_view) {
        Dialog dialog;
        if (dialog_view != null) {

            dialog = new Dialog(activity);
            // Routes every dismissal (back key, outside touch, onTouch) to onDismiss. dismissPopup
            // clears this listener before its own dismiss call so that onDismiss does not run a
            // second time.
            dialog.setOnDismissListener(this);

            // Remove title bar
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(dialog_view);

            // Setup dialog params...
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();

            // Wrap-content in both directions sizes the window to the popup card.
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setAttributes(lp);
            // A transparent window lets the layout's own background drawables set the visible
            // shape of the popup.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } else {
            dialog = null;
        }

        return dialog;
    }

    /**
     * Retrieves single instance of this class.
     *
     * @return this class.
     */
    public static synchronized AlertRepository getInstance() {
        // Lazy creation under the class lock. The first call inflates the popup layout and looks
        // up all the reused views.
        if (AlertRepository.instance == null) {
            AlertRepository.instance = new AlertRepository();
        }

        return AlertRepository.instance;
    }

    /**
     * Postpones the given entry by the selected option, or asks
     * the user for a custom time.
     *
     * @param selection entry to postpone.
     * @param option    selected remind later option.
     */
    void remindLater(ReminderSelection selection, RemindLaterOption option) {
        // CUSTOM leaves the popup open and shows a DatePickerDialog. ReminderTimeCallback receives
        // this repository and the selection to act on when a time is picked.
        if (option == RemindLaterOption.CUSTOM) {
            DatePickerDialog picker = new DatePickerDialog(activity);
            picker.setListener(new ReminderTimeCallback(this, selection));
            picker.show();
        } else {
            // A preset option snoozes the entry in the framework with the option's time key and 0
            // as the third argument.
            framework.snoozeEntry(selection, option.getTimeKey(), 0);
            // On API level 23 the dismissal is posted 500 ms later through a Handler instead of
            // running at once, as the log line states.
            if (Build.VERSION.SDK_INT == 23) {
                AppLog.info(TAG,
                        "In remindLater(),  dismissing the spinner after 500 ms to avoid the crash that could occur on Android M devices.");
                new Handler().postDelayed(new DelayedDismissRunnable(this), 500L);
            } else {
                // Passes false, so closing after a snooze does not go on to the next notification.
                dismissPopup(false);
            }
        }
    }

    /**
     * Consider the alerts that are still active
     * and add them to the private list, updating
     * the items with the most recent alert occurrence time.
     *
     * @param alerts all alerts.
     */
    private void collectActiveAlerts(List<ReminderSelection> alerts) {
        // Merges one alert list into activeAlerts, keyed by entryKey. Example: cached last
        // timestamp "100"; an active incoming copy with "150" replaces it, one with "90" or "100"
        // is ignored, and an inactive copy removes the key whatever its timestamp.
        if (alerts != null && alerts.size() > 0) {
            for (ReminderSelection selection : alerts) {
                // isPriorityAlert also checks that the alert and its last timestamp are not null,
                // so parseLong below always gets input. A non-numeric timestamp throws
                // NumberFormatException out to the caller.
                if (isPriorityAlert(selection)) {
                    String id = entryKey(selection);
                    // A null flag counts as inactive.
                    boolean isActive = Boolean.TRUE.equals(selection.getAlert().getIsStillActive());
                    long timestamp = Long.parseLong(selection.getAlert().getTimestampLast());

                    ReminderSelection cached = activeAlerts.get(id);
                    if (isActive) {
                        if (cached == null) {
                            activeAlerts.put(id, selection);
                        } else if (timestamp > Long.parseLong(cached.getAlert().getTimestampLast())) {
                            activeAlerts.put(id, selection);
                        }
                    } else {
                        // An inactive alert with no cached entry is simply skipped.
                        if (cached != null) {
                            activeAlerts.remove(id);
                        }
                    }
                }
            }
        }
    }

    /**
     * Dismiss the notification popup by clearing related UI items
     * and setting the dialog object to null.
     *
     * @param arCheckAlerts flag indicating whether the following
     *                      alarms should be automatically started.
     */
    synchronized void dismissPopup(boolean arCheckAlerts) {
        // Synchronized with showPopup and showNextNotification, so a popup is never half torn down
        // while another is being built.
        AppLog.info(TAG, "In dismiss(),  and arCheckAlerts-> " + arCheckAlerts);

        if (dialog != null) {
            // Clearing the listener first keeps dialog.dismiss from calling onDismiss, which would
            // run dismissPopup(true) again.
            dialog.setOnDismissListener(null);

            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }

        // resetViews hides the optional views, detaches the buttons and popup view, and sets
        // dialog to null. showNextNotification needs that null before it will pick another entry.
        resetViews();

        // true is passed from onDismiss and after a reminder is cleared, so the next queued entry
        // is shown straight away.
        if (arCheckAlerts) {
            showNextNotification();
        }
    }

    /**
     * Populate view widgets with data based on alert details.
     *
     * @param alarmRecord - alert details.
     */
    @SuppressLint("SetTextI18n")
    private boolean populateAlertPopup(AlarmRecord alarmRecord) {
        // Returns false for minor or unknown priorities, for warning or info alerts without a
        // message, and on any exception; showPopup then shows no popup. Critical, error and
        // moderate return true even when every text field is empty.
        boolean ret_val = true;
        try {
            LXAlert.LXPriority priority = alarmRecord.getPriority();
            String equipment = alarmRecord.getCategory();
            // With no category the equipment line stays hidden from the last resetViews.
            if (hasText(equipment)) {
                equipmentNameView.setText(equipment);
                equipmentNameView.setVisibility(View.VISIBLE);
            }

            // A null priority throws NullPointerException in this switch; the catch below turns it
            // into false.
            switch (priority) {

                case PRIORITYCRITICAL:

                    // Critical alerts use the alert drawables and a title looked up in the current
                    // language.
                    dialogTitleView.setBackground(ContextCompat.getDrawable(
                            LXFrameworkApplication.getInstance().getBaseContext(), R.drawable.popup_circles_alert));
                    dialogTitleView.setText(DisplayText.getText(MessageId.MSG_ID_1019, language));
                    dialogContainer.setBackground(ContextCompat.getDrawable(
                            LXFrameworkApplication.getInstance().getBaseContext(), R.drawable.popup_alert_background));

                    // Critical popups hide the title and date lines and show their content in the
                    // alert code, subtitle and dealer lines.
                    messageTitleView.setText("");
                    messageTitleView.setVisibility(View.GONE);
                    messageDateView.setVisibility(View.GONE);

                    String alertCode = alarmRecord.getCode();
                    if (hasText(alertCode)) {
                        // For example, code E12 shows as "alert code: E12".
                        alertCode = String.format("%s %s", "alert code:", alertCode);
                        messageAlertView.setText(alertCode);
                        messageAlertView.setVisibility(View.VISIBLE);
                    }

                    String subtitle = alarmRecord.getMessage();
                    if (hasText(subtitle)) {
                        messageSubtitleView.setText(subtitle);
                        // The critical subtitle is drawn in light red; the info branch sets
                        // off-white on the same view, so each branch sets the colour it needs.
                        messageSubtitleView.setTextColor(resources.getColor(R.color.light_red));
                        messageSubtitleView.setVisibility(View.VISIBLE);
                    }

                    String dealerPhone = alarmRecord.getContactText();
                    if (hasText(dealerPhone)) {
                        dealerPhoneView.setText(dealerPhone);
                        dealerPhoneView.setVisibility(View.VISIBLE);
                    }

                    String dealerWeb = alarmRecord.getActionText();
                    if (hasText(dealerWeb)) {
                        dealerWebView.setText(dealerWeb);
                        dealerWebView.setVisibility(View.VISIBLE);
                    }

                    break;

                case PRIORITYERROR:

                    dialogTitleView.setBackground(ContextCompat.getDrawable(
                            LXFrameworkApplication.getInstance().getBaseContext(), R.drawable.popup_circles_alert));
                    // Error and moderate titles are fixed strings rather than DisplayText lookups;
                    // error uses the alert drawables and moderate the warning drawables.
                    dialogTitleView.setText("error");
                    dialogContainer.setBackground(ContextCompat.getDrawable(
                            LXFrameworkApplication.getInstance().getBaseContext(), R.drawable.popup_alert_background));

                    String errorMessage = alarmRecord.getMessage();
                    if (hasText(errorMessage)) {
                        messageTitleView.setText(errorMessage);
                        messageTitleView.setVisibility(View.VISIBLE);
                    }

                    break;

                case PRIORITYMODERATE:

                    dialogTitleView.setBackground(ContextCompat.getDrawable(
                            LXFrameworkApplication.getInstance().getBaseContext(), R.drawable.popup_circles_warning));
                    dialogTitleView.setText("moderate");
                    dialogContainer.setBackground(ContextCompat.getDrawable(
                            LXFrameworkApplication.getInstance().getBaseContext(), R.drawable.popup_warning_background));

                    String moderateMessage = alarmRecord.getMessage();
                    if (hasText(moderateMessage)) {
                        messageTitleView.setText(moderateMessage);
                        messageTitleView.setVisibility(View.VISIBLE);
                    }

                    break;

                case PRIORITYWARNING:

                    dialogTitleView.setBackground(ContextCompat.getDrawable(
                            LXFrameworkApplication.getInstance().getBaseContext(), R.drawable.popup_circles_warning));
                    dialogTitleView.setText(DisplayText.getText(MessageId.MSG_ID_1518, language));
                    dialogContainer.setBackground(ContextCompat.getDrawable(
                            LXFrameworkApplication.getInstance().getBaseContext(), R.drawable.popup_warning_background));

                    String warningMessage = alarmRecord.getMessage();
                    if (hasText(warningMessage)) {
                        messageTitleView.setText(warningMessage);
                        messageTitleView.setVisibility(View.VISIBLE);
                    } else {
                        // A warning with no message cancels the popup.
                        ret_val = false;
                    }

                    break;

                case PRIORITYINFO:

                    dialogTitleView.setBackground(ContextCompat.getDrawable(
                            LXFrameworkApplication.getInstance().getBaseContext(), R.drawable.popup_circles_info));
                    dialogTitleView.setText(DisplayText.getText(MessageId.MSG_ID_1519, language));
                    dialogContainer.setBackground(ContextCompat.getDrawable(
                            LXFrameworkApplication.getInstance().getBaseContext(), R.drawable.popup_info_background));

                    String infoMessage = alarmRecord.getMessage();
                    if (hasText(infoMessage)) {

                        messageTitleView.setText(infoMessage);
                        messageTitleView.setVisibility(View.VISIBLE);

                        String subtitle_message = alarmRecord.getMessage();
                        if (hasText(subtitle_message)) {
                            messageSubtitleView.setText(subtitle_message);
                            messageSubtitleView.setTextColor(resources.getColor(R.color.off_white));
                            messageSubtitleView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // An info alert with no message cancels the popup.
                        ret_val = false;
                    }

                    break;

                case PRIORITYMINOR:
                // Minor and any unlisted priority never produce a popup.
                default:

                    ret_val = false;

                    break;
            }
        } catch (Exception ex) {
            // Only the exception message is logged; the caller sees false.
            AppLog.e(TAG, "Error initializing the Alert popup. " + ex.getMessage());
            ret_val = false;
        }

        return ret_val;
    }

    /**
     * Determine what buttons should be shown within the alert
     * popup and assign the layout and callback properly.
     *
     * @param displayClear flag indicating if the clear button
     *                     should be shown for alerts.
     * @param isReminder   flag indicating a technician reminder.
     */
    private boolean setupButtons(ReminderSelection selection, AlertText entry, boolean displayClear, boolean isReminder) {
        // Chooses the controls for the popup, then detaches and re-adds them in this order: clear,
        // close, remind-later spinner. It returns false for a null entry or on any exception.
        boolean ret_val = true;
        if (entry != null) {
            try {
                boolean displayClose;
                boolean displayRemindLater;
                int buttonCounter;

                // Alarm records get no spinner, get close unless the alarm is critical, and keep
                // displayClear as passed in. A critical record with displayClear false therefore
                // gets no controls at all.
                if (entry instanceof AlarmRecord) {
                    AlarmRecord record = (AlarmRecord) entry;
                    displayClose = record.getPriority() != LXAlert.LXPriority.PRIORITYCRITICAL;
                    displayRemindLater = false;
                } else if (isReminder) {
                    displayRemindLater = false;
                    displayClose = true;
                    displayClear = true;
                } else {
                    // Other reminders get clear and the remind-later spinner, and no close.
                    displayRemindLater = true;
                    displayClose = false;
                    displayClear = true;
                }

                // Each shown control gets weight 3 divided by the count, so the controls split the
                // row equally. Two controls get 1.5 each; three get 1 each. When the count is
                // zero, no branch below runs and the division is never done.
                buttonCounter = displayClear ? 1 : 0;
                buttonCounter += displayClose ? 1 : 0;
                buttonCounter += displayRemindLater ? 1 : 0;

                // Setup the "Clear" button...
                removeFromParent(clearButton);
                if (displayClear) {
                    LinearLayout.LayoutParams clearParams = new LinearLayout.LayoutParams(
                            0,
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            3f / buttonCounter
                    );

                    // The clear button text and the language both depend on the reminder flag and
                    // the current session's system.
                    String positiveButtonText = isReminder ? DisplayText.getText(MessageId.MSG_ID_1205, DeviceProfile.getSystemLanguage(AppSession.getInstance().getSystemId()))
                            : DisplayText.getText(MessageId.MSG_ID_1199, DeviceProfile.getSystemLanguage(AppSession.getInstance().getSystemId()));
                    clearButton.setText(positiveButtonText);

                    // Content descriptions are set only when DeviceProfile.isNotificationsEnabled
                    // is true; otherwise the buttons keep whatever description they already had.
                    if (DeviceProfile.isNotificationsEnabled) {
                        if (isReminder) {
                            clearButton.setContentDescription("notification_dialog:no");
                        } else {
                            clearButton.setContentDescription("notification_dialog:clear");
                        }
                    }
                    clearButton.setLayoutParams(clearParams);
                    clearButton.setOnClickListener(this);
                    // onClick reads this Boolean tag back to tell technician reminders from other
                    // entries.
                    clearButton.setTag(isReminder);
                    // The order of addView calls sets the left-to-right order of the controls.
                    buttonsContainer.addView(clearButton);
                }

                // Setup the "Close" button...
                removeFromParent(closeButton);
                if (displayClose) {
                    LinearLayout.LayoutParams closeParams = new LinearLayout.LayoutParams(
                            0,
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            3f / buttonCounter
                    );

                    String negativeButtonText = isReminder ? DisplayText.getText(MessageId.MSG_ID_1175, DeviceProfile.getSystemLanguage(AppSession.getInstance().getSystemId()))
                            : DisplayText.getText(MessageId.MSG_ID_1197, DeviceProfile.getSystemLanguage(AppSession.getInstance().getSystemId()));
                    closeButton.setText(negativeButtonText);
                    if (DeviceProfile.isNotificationsEnabled) {
                        if (isReminder) {
                            closeButton.setContentDescription("notification_dialog:yes");
                        } else {
                            closeButton.setContentDescription("notification_dialog:close");
                        }
                    }
                    closeButton.setLayoutParams(closeParams);
                    closeButton.setOnClickListener(this);
                    closeButton.setTag(isReminder);
                    // The close button is placed after clear, when both are shown.
                    buttonsContainer.addView(closeButton);
                }

                // Setup the "Remind later" spinner...
                removeFromParent(remindSpinner);
                if (displayRemindLater) {
                    LinearLayout.LayoutParams spinnerParams = new LinearLayout.LayoutParams(
                            0,
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            3f / buttonCounter
                    );

                    RemindLaterAdapter adapter = new RemindLaterAdapter(popupView.getContext(), R.layout.notification_remind_view);

                    remindSpinner.setLayoutParams(spinnerParams);
                    remindSpinner.setAdapter(adapter);
                    // Starts on the UNSELECTED entry, which requires the adapter positions to
                    // follow the order of the RemindLaterOption constants.
                    remindSpinner.setSelection(RemindLaterOption.UNSELECTED.ordinal());
                    // The listener gets this repository so a chosen option can reach remindLater.
                    remindSpinner.setOnItemSelectedListener(new ReminderSpinnerListener(this));
                    // The adapter is given the current selection after it has been attached to the
                    // spinner.
                    adapter.setSettings(selection);
                    buttonsContainer.addView(remindSpinner);
                }
            } catch (Exception ex) {
                AppLog.e(TAG, "Error initializing the popup buttons. " + ex.getMessage());
                ex.printStackTrace();
                ret_val = false;
            }
        } else {
            // A null entry counts as a failure, and showPopup shows nothing.
            ret_val = false;
        }

        return ret_val;
    }

    /**
     * Populates the popup with the current reminder details.
     *
     * @param entry - reminders details.
     */
    private boolean populateReminderPopup(ReminderSettings entry, boolean tech_reminder) {
        // Returns false when the title text is empty or an exception occurs; showPopup then skips
        // the buttons and the dialog.
        boolean ret_val = true;
        try {
            dialogTitleView.setBackground(ContextCompat.getDrawable(
                    LXFrameworkApplication.getInstance().getBaseContext(), R.drawable.popup_circles_reminder));
            dialogTitleView.setText(DisplayText.getText(MessageId.MSG_ID_1841, language));
            dialogContainer.setBackground(ContextCompat.getDrawable(
                    LXFrameworkApplication.getInstance().getBaseContext(), R.drawable.popup_reminder_background));

            // Technician reminders show a fixed text in the current language instead of the
            // entry's own title.
            String spinner_message = tech_reminder ? DisplayText.getText(MessageId.MSG_ID_2308, language) : entry.getTitle();
            if (hasText(spinner_message)) {
                messageTitleView.setText(spinner_message);
                messageTitleView.setVisibility(View.VISIBLE);
            } else {
                ret_val = false;
            }

            // Only ordinary reminders show a subtitle, in the reminder subtitle view.
            if (!tech_reminder) {
                String subtitle_message = entry.getSubtitle();
                if (hasText(subtitle_message)) {
                    reminderSubtitleView.setText(subtitle_message);
                    reminderSubtitleView.setTextColor(resources.getColor(R.color.off_white));
                    reminderSubtitleView.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception ex) {
            AppLog.e(TAG, "Error initializing the Reminder popup. " + ex.getMessage());
            ret_val = false;
        }

        return ret_val;
    }

    /**
     * Check if a string is not null or empty.
     *
     * @param text The literal string to check.
     * @return true if the string is neither null nor empty, false otherwise.
     */
    private boolean hasText(String text) {
        // Whitespace-only strings count as text.
        return text != null && !text.isEmpty();
    }

    /**
     * Remove a child view from its parent.
     *
     * @param view child-view to remove.
     */
    private void removeFromParent(View view) {
        if (view != null) {
            // Android rejects adding a view that already has a parent, so this detach step is what
            // lets the buttons and the popup view be reused for each popup.
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }
    }

    /**
     * Checks if the given entry is a Priority Alert, meaning that
     * it is neither a Moderate nor a Minor one.
     *
     * @param selection reminder selection to check.
     * @return true if the given parameter is an alert with high priority.
     */
    private boolean isPriorityAlert(ReminderSelection selection) {
        // Returns false for a null selection, a missing alert, a missing last timestamp or a null
        // priority. Otherwise it returns true for every priority except moderate and minor. The
        // timestamp check protects the parseLong call in collectActiveAlerts.
        boolean ret_val = false;
        if (selection != null && selection.getAlert() != null && selection.getAlert().getTimestampLast() != null) {
            LXAlert alert = selection.getAlert();
            if (alert.getPriority() != null) {
                ret_val = (alert.getPriority() != LXAlert.LXPriority.PRIORITYMODERATE &&
                        alert.getPriority() != LXAlert.LXPriority.PRIORITYMINOR);
            }
        }

        return ret_val;
    }

    /**
     * Build the internal key, by considering all the possible
     * alert fields.
     *
     * @param selection reminder selection item.
     * @return the entry key for the given parameter.
     */
    private String entryKey(ReminderSelection selection) {
        // Builds a key that stays the same across refreshes. Example: source "sys1" with equipment
        // type 3 and code 42 gives "sys1_3_42"; sensor 7 gives "sys1_7_sensor"; reminder 5 gives
        // "sys1_5". The suffix keeps a sensor id from colliding with a reminder id of the same
        // number. The %d slots need integral values.
        String ret_val = "";
        if (selection != null) {
            if (selection.hasAlert()) {
                ret_val = String.format("%s_%d_%d", selection.getSourceName(), selection.getAlert().getEquipmentType(), selection.getAlert().getCode());
            } else if (selection.hasSensors() && selection.getSensors() != null) {
                ret_val = String.format("%s_%d_sensor", selection.getSourceName(), selection.getSensors().getId());
            } else if (selection.getReminders() != null) {
                ret_val = String.format("%s_%d", selection.getSourceName(), selection.getReminders().getId());
            }
        }

        return ret_val;
    }

    /**
     * set visibility gone all the views.
     */
    private void resetViews() {

        // The populate methods only make visible the views they fill, so each popup has to start
        // from this all-hidden state.
        if (equipmentNameView != null)
            equipmentNameView.setVisibility(View.GONE);

        if (messageTitleView != null)
            messageTitleView.setVisibility(View.GONE);

        if (messageDateView != null)
            messageDateView.setVisibility(View.GONE);

        if (messageAlertView != null)
            messageAlertView.setVisibility(View.GONE);

        if (messageSubtitleView != null)
            messageSubtitleView.setVisibility(View.GONE);

        if (reminderSubtitleView != null)
            reminderSubtitleView.setVisibility(View.GONE);

        if (dealerPhoneView != null)
            dealerPhoneView.setVisibility(View.GONE);

        if (dealerWebView != null)
            dealerWebView.setVisibility(View.GONE);

        if (subtitleViews != null) {
            for (int i = 0; i < subtitleViews.size(); i++) {
                if (subtitleViews.get(i) != null) {
                    subtitleViews.get(i).setVisibility(View.GONE);
                }
            }
        }

        // Remove buttons, just in case...
        removeFromParent(clearButton);
        // Detaching every control lets setupButtons add back just the ones the next popup needs.
        removeFromParent(closeButton);
        removeFromParent(remindSpinner);

        // Remove main container from its parent...
        removeFromParent(popupView);

        // Clear current dialog object.
        dialog = null;
    }

    /**
     * Runs in two phases. First it hides the current popup if the models show its entry as
     * cleared. Then it merges fresh reminders and alerts from the framework and posts a
     * RefreshRunnable to the UI thread. activity must be non-null here.
     */
    private synchronized void refreshFromModels() {

        // First check whether the popup being shown is no longer pending in the models.
        if (dialog != null && dialog.isShowing()) {
            boolean shouldBeHidden = false;

            // These tags were stored by showPopup for the popup now on screen.
            ReminderSelection selection = (ReminderSelection) popupView.getTag(R.id.notification_object);
            AlertText entry = (AlertText) popupView.getTag(R.id.notification_popup_object);
            if (selection != null) {

                String system_id = selection.getSourceName();
                LXRoot lxRoot = LXModelManager.getInstance().getLxRoot(system_id);

                // Alert-backed popups are checked against the system's list of active alerts;
                // others are checked by reminder id. The casts depend on showPopup storing an
                // AlarmRecord for alert selections and ReminderSettings otherwise.
                if (lxRoot != null && selection.hasAlert()) {
                    shouldBeHidden = AlertConverter.isPopupAlertCleared(
                            lxRoot.getAlerts().getActive().getActive(),
                            (AlarmRecord) entry
                    );
                } else if (lxRoot != null) {
                    ReminderSettings settings = (ReminderSettings) entry;
                    shouldBeHidden = ReminderDisplays.isReminderCleared(
                            lxRoot.getReminders(),
                            settings.getReminderId()
                    );
                }
            }

            // Hiding is posted to the UI thread through DelayedHideRunnable instead of being done
            // inline here.
            if (shouldBeHidden) {
                // The current popup should be removed.
                activity.runOnUiThread(new DelayedHideRunnable(this));
            }
        }

        AppLog.info(TAG, "About to update Alerts and Reminders from framework models.");
        // Extract reminders from the framework and override the current reminder items.
        List<ReminderSelection> reminderEntries = framework.getAllReminderEntries();
        if (reminderEntries != null && !reminderEntries.isEmpty()) {
            for (ReminderSelection entry : reminderEntries) {
                String id = entryKey(entry);
                // Keys already in the map are overwritten, and keys missing from this list stay,
                // so reminders leave the map only through the clear and viewed paths.
                reminderItems.put(id, entry);
            }
        }

        // Extract alerts from the framework model, keeping only the priority ones.
        List<ReminderSelection> selectionList = framework.getAllAlertEntries();
        if (selectionList != null && !selectionList.isEmpty()) {
            // An empty or null alert list leaves activeAlerts unchanged.
            collectActiveAlerts(selectionList);
        }

        // The UI-thread refresh runs after both maps have been updated.
        activity.runOnUiThread(new RefreshRunnable(this));
    }

    /**
     * Checks all items on the private alerts list and displays
     * the alert (popup) that has the highest priority, if any,
     * provided the popup isn't already on going.
     */
    synchronized void showNextNotification() {
        // Does nothing while a popup is held or no usable activity is attached, so at most one
        // popup exists at a time.
        if (dialog == null && hasActivity()) {
            AppLog.info(AlertRepository.TAG, "Checking for current notifications.");

            // Passes copies of both maps' values, so the selection works on snapshots and later
            // map changes do not affect it.
            ReminderSelection selection = ReminderController.selectPrimaryEntry(
                    new ArrayList<>(activeAlerts.values()),
                    new ArrayList<>(reminderItems.values())
            );

            if (selection != null) {
                // The popup is built on the UI thread by ActiveAlertRunnable.
                activity.runOnUiThread(new ActiveAlertRunnable(this, selection));
            } else {
                AppLog.info(AlertRepository.TAG, "There're no current notifications to shown.");
            }
        }
    }

    private boolean hasActivity() {
        // True only when an activity is attached and it is not finishing.
        return activity != null && (activity == null || !activity.isFinishing());
    }

    /**
     * Collects the alerts and reminders of a system that match the given filter and period.
     *
     * @param system_id system to query.
     * @param filter    filter type.
     * @param period    period to consider.
     * @return list of items.
     */
    public List<ReminderSelection> getNotificationsFor(String system_id, AlertFilter filter, Period period) {
        // Returns an empty list when any argument is null.
        List<ReminderSelection> ret_val = new ArrayList<>();

        if (system_id != null && filter != null && period != null) {
            List<ReminderSelection> system_reminder_entries = framework.getReminderEntries(system_id);
            List<ReminderSelection> system_alert_entries = framework.getAlertEntries(system_id);

            // Both times are in seconds: the timestamps are parsed as epoch seconds and compared
            // with the period length.
            long current_time = System.currentTimeMillis() / 1000;
            long nominal_time = period.toSeconds();

            // Consider the active alerts unless only reminders are requested...
            if (system_alert_entries != null && filter != AlertFilter.REMINDERS) {
                // Only alerts that pass isPriorityAlert and are still active are considered.
                for (ReminderSelection selection : system_alert_entries) {
                    if (isPriorityAlert(selection)) {
                        LXAlert alert = selection.getAlert();
                        if (alert.getIsStillActive() != null && alert.getIsStillActive()) {
                            if (alert.getTimestampLast() != null || alert.getTimestampFirst() != null) {
                                String timestamp = alert.getTimestampLast();
                                if (alert.getTimestampLast() == null) {
                                    timestamp = alert.getTimestampFirst();
                                }

                                // Additional filter to consider Period results...
                                long alert_time = current_time - Long.parseLong(timestamp);
                                // Example: current time 10,000 and timestamp 6,000 give an age of
                                // 4,000, which is skipped under a 3,600-second period unless the
                                // period is PERIOD_ALL. An age exactly equal to the period is
                                // kept.
                                if (alert_time > nominal_time && period != Period.PERIOD_ALL) {
                                    continue;
                                }

                                // INFO keeps info and minor, WARNINGS keeps warning, and ALERT
                                // keeps critical, error and moderate. Any other filter keeps every
                                // alert that reached this point.
                                switch (filter) {
                                    case INFO:
                                        if (alert.getPriority() == LXAlert.LXPriority.PRIORITYMINOR ||
                                                alert.getPriority() == LXAlert.LXPriority.PRIORITYINFO) {
                                            ret_val.add(selection);
                                        }
                                        break;

                                    case WARNINGS:
                                        if (alert.getPriority() == LXAlert.LXPriority.PRIORITYWARNING) {
                                            ret_val.add(selection);
                                        }
                                        break;

                                    case ALERT:
                                        if (alert.getPriority() == LXAlert.LXPriority.PRIORITYCRITICAL ||
                                                alert.getPriority() == LXAlert.LXPriority.PRIORITYERROR ||
                                                alert.getPriority() == LXAlert.LXPriority.PRIORITYMODERATE) {
                                            ret_val.add(selection);
                                        }
                                        break;

                                    default:
                                        ret_val.add(selection);
                                        break;
                                }
                            }
                        }
                    }
                }
            }

            // Consider the reminders within the period...
            if (system_reminder_entries != null && (filter == AlertFilter.REMINDERS || filter == AlertFilter.ALL)) {
                // Reminders are added only for the REMINDERS and ALL filters, using the same age
                // rule as the alerts.
                for (ReminderSelection selection : system_reminder_entries) {
                    if (selection.hasSensors()) {
                        LXReminderSensors sensors = selection.getSensors();
                        if (sensors != null && sensors.getStatus() != null) {
                            LXRemindersSensorStatus status = sensors.getStatus();
                            if (status != null && status.getReminderExpiredTime() != null) {
                                // Sensor reminders measure age from the sensor status expiry time;
                                // other reminders do the same with their own status a few lines
                                // below.
                                long reminder_time = current_time - Long.parseLong(status.getReminderExpiredTime());
                                if (reminder_time <= nominal_time || period == Period.PERIOD_ALL) {
                                    ret_val.add(selection);
                                }
                            }
                        }
                    } else {
                        LXReminders reminders = selection.getReminders();
                        if (reminders != null && reminders.getStatus() != null) {
                            LXRemindersStatus status = reminders.getStatus();
                            if (status != null && status.getReminderExpiredTime() != null) {
                                long reminder_time = current_time - Long.parseLong(status.getReminderExpiredTime());
                                if (reminder_time <= nominal_time || period == Period.PERIOD_ALL) {
                                    ret_val.add(selection);
                                }
                            }
                        }
                    }
                }
            }
        }

        return ret_val;
    }

    /**
     * Attach the activity used to show popups; the login activity detaches it.
     *
     * @param newActivity activity to attach.
     */
    public void attachActivity(Activity newActivity) {
        // Matching is by simple class name. Attaching the login activity clears the activity but
        // leaves the EventBus registration in place.
        if (LMLoginActivity.class.getSimpleName().equals(newActivity.getClass().getSimpleName())) {
            activity = null;
        } else {
            activity = newActivity;

            // The registration check keeps repeated attaches from registering the singleton twice.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }

            // Refreshes at once so pending entries can be shown over the newly attached activity.
            refreshFromModels();
        }
    }

    /**
     * Shows the popup for the given entry.
     */
    public synchronized void showPopup(ReminderSelection selection, AlertText entry, boolean tech_reminder) {

        // The language is read again for each popup from the current session's system and used by
        // both populate methods.
        language = DeviceProfile.getSystemLanguage(AppSession.getInstance().getSystemId());

        if (entry != null) {
            // Set subtitle message lines.
            if (!tech_reminder && entry.getLocation() != null && entry.getLocation().size() > 0) {
                for (int i = 0; i < entry.getLocation().size(); i++) {
                    subtitleViews.get(i).setText(entry.getLocation().getMessage(i));
                    subtitleViews.get(i).setVisibility(View.VISIBLE);

                    if (entry.getLocation().getSeverity(i) == MessageSeverity.INFO) {
                        subtitleViews.get(i).setTextColor(resources.getColor(R.color.popup_text_gray));
                    } else if (entry.getLocation().getSeverity(i) == MessageSeverity.ERROR) {
                        subtitleViews.get(i).setTypeface(Typeface.createFromAsset(resources.getAssets(), "fonts/OpenSans-Bold.ttf"));
                        subtitleViews.get(i).setTextColor(resources.getColor(R.color.off_white));
                    }
                }
            } else {
                // With no location lines, or for a technician reminder, both extra subtitle lines
                // are hidden.
                for (int i = 0; subtitleViews != null && i < subtitleViews.size(); i++) {
                    if (subtitleViews.get(i) != null) {
                        subtitleViews.get(i).setVisibility(View.GONE);
                    }
                }
            }

            boolean clearOption = false;
            boolean okPopulated;
            if (entry instanceof AlarmRecord) {
                AlarmRecord record = (AlarmRecord) entry;
                // For alarms, the record's dismissed flag decides whether a clear button is
                // offered.
                clearOption = record.getDismissed();

                // Set popup background color, title text and message title in the selected language...
                okPopulated = populateAlertPopup(record);
            } else {
                ReminderSettings settings = (ReminderSettings) entry;
                // Reminders always offer a clear button; setupButtons forces it on as well.
                clearOption = true;

                // Set popup background color, title text and message title in the selected language...
                okPopulated = populateReminderPopup(settings, tech_reminder);
            }

            // The buttons are set up only when populating succeeded. If either step fails, the
            // tags are not set and no dialog is created, so dialog stays null.
            if (okPopulated && setupButtons(selection, entry, clearOption, tech_reminder)) {
                // Cache current reminder and alert info.
                popupView.setTag(R.id.notification_object, selection);
                popupView.setTag(R.id.notification_popup_object, entry);
                // Each popup gets a new Dialog around the same shared view; resetViews has already
                // detached that view from the previous dialog.
                dialog = createDialog(popupView);
                if (dialog != null) {
                    dialog.show();
                } else {
                    AppLog.e(AlertRepository.TAG, "Alert dialog is null");
                }
            }
        }
    }

    /**
     * Drops an entry cleared on the notifications screen from the popup queues, so it does not
     * come back as a popup. The caller clears it in the framework. The key alone finds the entry;
     * settings and isReminder are not needed for that.
     */
    public synchronized void markCleared(ReminderSelection selection, ReminderSettings settings, boolean isReminder) {
        // Alert-backed selections are removed from activeAlerts and all others from reminderItems.
        // A null selection goes to the reminderItems branch.
        String id = entryKey(selection);
        if (selection != null && selection.hasAlert()) {
            activeAlerts.remove(id);
        } else {
            reminderItems.remove(id);
        }
    }

    /**
     * Unregisters this singleton from framework events.
     */
    public void unregister() {
        // The check avoids unregistering when no registration exists.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onClick(View view) {
        // Reads the tags stored by showPopup for the popup being clicked.
        ReminderSelection selection = (ReminderSelection) popupView.getTag(R.id.notification_object);
        AlertText entry = (AlertText) popupView.getTag(R.id.notification_popup_object);

        // Get reminder flag, and if null consider it as NOT a reminder...
        boolean isReminder = view.getTag() != null ? (Boolean) view.getTag() : false;

        // The spinner is not handled here; its choices go through ReminderSpinnerListener to
        // remindLater.
        switch (view.getId()) {
            case R.id.button_clear:

                if (entry != null) {
                    // For reminders: if enabled, the entry is marked viewed and the popup closes
                    // without chaining; if disabled with the technician flag, the entry is cleared
                    // and the next popup follows; otherwise the same entry is shown again as a
                    // technician reminder.
                    if (entry instanceof ReminderSettings) {
                        if (((ReminderSettings) entry).getEnabled()) {
                            framework.setEntryViewed(selection);
                            dismissPopup(false);
                            // dismissPopup(false) does not chain, so removing the entry after it
                            // does not risk the same reminder being shown again.
                            reminderItems.remove(entryKey(selection));
                        } else if (isReminder) {
                            framework.clearEntry(selection);
                            // The reminder is removed before dismissPopup(true), so the chained
                            // selection cannot pick it again.
                            reminderItems.remove(entryKey(selection));
                            dismissPopup(true);
                        } else {
                            // Dismissing first detaches the popup view and clears dialog, which
                            // lets showPopup put the view into a new dialog.
                            dismissPopup(false);
                            showPopup(selection, entry, true);
                        }
                    } else {
                        // Alarms are cleared in the framework, and the next notification is shown.
                        framework.clearEntry(selection);
                        dismissPopup(true);
                    }
                }
                break;

            // For technician popups, close clears the entry and drops it from its queue; for every
            // popup, close ends without chaining.
            case R.id.button_close:
                if (isReminder) {
                    framework.clearEntry(selection);
                    String id = entryKey(selection);
                    if (selection != null && selection.hasAlert()) {
                        activeAlerts.remove(id);
                    } else {
                        reminderItems.remove(id);
                    }
                }

                dismissPopup(false);

                break;
        }
    }

    @Override
    public void onDismiss(final DialogInterface dialog) {
        // Reached only for dismissals not started by dismissPopup, which clears this listener
        // first, such as the back key or onTouch.
        ReminderSelection selection = (ReminderSelection) popupView.getTag(R.id.notification_object);

        // Reminders with a configured kind are marked viewed and dropped from the queue; alerts
        // are left queued.
        if (selection != null && !selection.hasAlert()) {
            if (selection.hasSensors()) {
                LXReminderSensors sensors = selection.getSensors();
                if (sensors != null && sensors.getConfig() != null && sensors.getConfig().getKind() != null) {
                    framework.setEntryViewed(selection);
                    String id = entryKey(selection);
                    reminderItems.remove(id);
                }
            } else {
                LXReminders reminders = selection.getReminders();
                if (reminders != null && reminders.getConfig() != null && reminders.getConfig().getKind() != null) {
                    framework.setEntryViewed(selection);
                    String id = entryKey(selection);
                    reminderItems.remove(id);
                }
            }
        }

        // Always chains, so another pending entry appears after the user dismisses a popup.
        dismissPopup(true);
    }

    /**
     * Handle {@link LXResponse.LXRetrieveEvent} events
     * triggered from framework callbacks.
     *
     * @param event incoming framework event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final LXResponse.LXRetrieveEvent event) {
        // Only successful retrieve events for alerts, active or cleared alerts, reminders or
        // reminder sensors trigger a refresh. ThreadMode.MAIN delivers them on the main thread.
        if (event.getStatus() == LXResponse.Status.SUCCESS &&
                (event.getType() == LXEventType.RETRIEVE_ALERTS ||
                        event.getType() == LXEventType.RETRIEVE_ACTIVE_ALERTS ||
                        event.getType() == LXEventType.RETRIEVE_CLEARED_ALERTS ||
                        event.getType() == LXEventType.RETRIEVE_REMINDERS ||
                        event.getType() == LXEventType.RETRIEVE_REMINDER_SENSORS)) {
            refreshFromModels();
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        boolean ret_val = false;
        // Only down events are handled; moves and ups return false.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN || motionEvent.getAction() == MotionEvent.ACTION_POINTER_DOWN) {

            switch (view.getId()) {
                case R.id.dialog_title:
                case R.id.dialog_container:
                    ret_val = true;
                    break;

                default:
                    // Dismissing here goes through the dialog's dismiss listener, so onDismiss
                    // handles the bookkeeping and chaining.
                    dialog.dismiss();
                    ret_val = true;
                    break;
            }
        }

        return ret_val;
    }
}
