/*
 * Changes the account email. The button runs submitChange, which requires all four fields to be
 * non-empty, the new and verify entries to match, the current email to equal the stored one and
 * the password to pass checkPassword, and only then calls AccountApi.setEmail. onEvent receives
 * account events from EventBus on the main thread, but only while the fragment is resumed. When
 * DeviceProfile.detectDeviceType returns true, the host activity and the callbacks come from the
 * parent fragment; otherwise they come from the activity. Errors show a MessageDialogs kept in
 * dialog, and onConfirm dismisses it.
 */
package com.brinoren.lx_ic3_mobile.account_settings;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brinoren.AppLog;
import com.brinoren.lx_ic3_mobile.AppSession;
import com.brinoren.lx_ic3_mobile.DeviceProfile;
import com.brinoren.lx_ic3_mobile.LMFragmentActivity;
import com.brinoren.lx_ic3_mobile.automation.AutomationUtil;
import com.brinoren.lx_ic3_mobile.reusable_ui.LMButton;
import com.brinoren.lx_ic3_mobile.reusable_ui.LMEditText;
import com.brinoren.lx_ic3_mobile.reusable_ui.LMTextView;
import com.brinoren.lx_ic3_mobile.reusable_ui.MessageCallback;
import com.brinoren.lx_ic3_mobile.reusable_ui.MessageDialogs;
import com.cynebex.ic3.mobile.droid.R;
import com.cynebex.ic3.mobile.framework.AccountApi;
import com.cynebex.ic3.mobile.framework.LXFrameworkApplication;
import com.cynebex.ic3.mobile.framework.common.LXEventType;
import com.cynebex.ic3.mobile.framework.common.LXResponse;
import com.cynebex.ic3.mobile.model.LXSystemConfig;
import com.daltatix.commoncode.java.help.DisplayText;
import com.daltatix.commoncode.java.help.MessageId;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LMChangeEmailFragment extends Fragment implements MessageCallback {
    private static final String TAG = LMChangeEmailFragment.class.getSimpleName();

    /**
     * Width cap in dp, used only when detectDeviceType returns true; at density 2.0 it becomes
     * 1000 px, so each field gets 750 px.
     */
    private final int maxWidthDp = 500;
    private LMButton changeEmailButton;
    private LMEditText currentEmailField;
    private LMEditText verifyEmailField;
    private LMEditText newEmailField;
    private LMEditText currentPasswordField;
    /**
     * Owner for every dialog; onCreate sets it from the parent fragment's activity or from
     * getActivity.
     */
    LMFragmentActivity activity;
    /**
     * Only the most recently shown dialog is kept here, so onConfirm dismisses that one.
     */
    private MessageDialogs dialog;
    private AccountApi accountManager;
    private LMTextView enterNewEmailLabel;
    private LMTextView enterAccountPasswordLabel;

    /**
     * Must run before the fields are used: onCreateView resizes them right after, and onResume's
     * applyLanguageToAll sets their hints.
     */
    private void bindViews(View view) {
        currentEmailField = (LMEditText) view.findViewById(R.id.curent_email_text_field);
        verifyEmailField = (LMEditText) view.findViewById(R.id.verify_email_text_field);
        newEmailField = (LMEditText) view.findViewById(R.id.new_email_text_field);
        currentPasswordField = (LMEditText) view.findViewById(R.id.current_password_text_field);
        enterNewEmailLabel = (LMTextView) view.findViewById(R.id.enter_new_email_label);
        enterAccountPasswordLabel = (LMTextView) view.findViewById(R.id.enter_account_password_label);
    }

    private void showParentMessage(AccountSettingsCallbacks callbacks) {
        // Sets the host title to the MSG_ID_1592 text, which the change button also shows.
        callbacks.setTitle(DisplayText.getText(MessageId.MSG_ID_1592, DeviceProfile.getSystemLanguage(AppSession.getInstance().getSystemId())));
    }


    /**
     * The mismatch case marks both the new and verify fields; each other case marks one field.
     */
    private void highlightError(EmailValidationError error) {
        switch (error) {
            case CURRENT_EMAIL:
                currentEmailField.setHintTextColor(getResources().getColor(R.color.light_red));
                break;
            case NEW_EMAIL:
                newEmailField.setHintTextColor(getResources().getColor(R.color.light_red));
                break;
            case CURRENT_PASSWORD:
                currentPasswordField.setHintTextColor(getResources().getColor(R.color.light_red));
                break;
            case VERIFY_NEW_EMAIL:
                verifyEmailField.setHintTextColor(getResources().getColor(R.color.light_red));
                break;
            case NEW_AND_VERIFY_NEW_EMAIL_NOT_EQUAL:
                newEmailField.setHintTextColor(getResources().getColor(R.color.light_red));
                verifyEmailField.setHintTextColor(getResources().getColor(R.color.light_red));
                break;

        }
    }

    /**
     * Returns true and turns the hint red when the field has no text. Android shows a hint only in
     * an empty field, so the red is seen exactly then. A field of only spaces counts as non-empty
     * here.
     */
    private boolean checkEmpty(LMEditText e) {
        boolean fieldIsEmpty = false;

        if (e.getText().toString().isEmpty()) {
            e.setHintTextColor(getResources().getColor(R.color.light_red));
            fieldIsEmpty = true;
        }
        return fieldIsEmpty;
    }

    /**
     * validateInputs returns true when any field is empty. That branch shows the MSG_ID_1578
     * dialog and stops before the account API is touched.
     */
    final void submitChange() {
        if (validateInputs()) {
            dialog = new MessageDialogs();
            String title = DisplayText.getText(MessageId.MSG_ID_1867, DeviceProfile.getSystemLanguage(AppSession.getInstance().getSystemId()));
            String message = DisplayText.getText(MessageId.MSG_ID_1578, DeviceProfile.getSystemLanguage(AppSession.getInstance().getSystemId()));
            dialog.show(activity, title, message, this);
            return;
        } else {
            if (verifyEmailField.getText().toString().equals(newEmailField.getText().toString())) {
                if (accountManager.getUser().getEmail().equals(currentEmailField.getText().toString())) {
                    if (accountManager.checkPassword(currentPasswordField.getText().toString())) {
                        // No dialog is shown on this path; the screen reacts again only when
                        // onEvent receives USER_EDIT_USERNAME_EVENT.
                        accountManager.setEmail(newEmailField.getText().toString());
                    } else {
                        dialog = new MessageDialogs();
                        dialog.show(activity,
                                DisplayText.getText(MessageId.MSG_ID_1867, DeviceProfile.getSystemLanguage(AppSession.getInstance().getSystemId())),
                                DisplayText.getText(MessageId.MSG_ID_1904, DeviceProfile.getSystemLanguage(AppSession.getInstance().getSystemId())),
                                this);
                    }
                } else {
                    dialog = new MessageDialogs();
                    dialog.show(activity,
                            DisplayText.getText(MessageId.MSG_ID_1867, DeviceProfile.getSystemLanguage(AppSession.getInstance().getSystemId())),
                            DisplayText.getText(MessageId.MSG_ID_1930, DeviceProfile.getSystemLanguage(AppSession.getInstance().getSystemId())),
                            this);
                }
            } else {
                // When the new and verify entries differ, both fields also get a red hint next to
                // the dialog.
                dialog = new MessageDialogs();
                String title = DisplayText.getText(MessageId.MSG_ID_1867, DeviceProfile.getSystemLanguage(AppSession.getInstance().getSystemId()));
                String message = DisplayText.getText(MessageId.MSG_ID_1609, DeviceProfile.getSystemLanguage(AppSession.getInstance().getSystemId()));
                dialog.show(activity, title, message, this);
                highlightError(EmailValidationError.NEW_AND_VERIFY_NEW_EMAIL_NOT_EQUAL);
            }
        }
    }


    // every field is checked so that all empty ones get highlighted
    private boolean validateInputs() {
        boolean hasInvalidField = false;

        // checkEmpty sits left of || so that it runs for every field. With hasInvalidField on the
        // left, the first empty field would short-circuit the rest and leave later fields
        // unhighlighted.
        hasInvalidField = checkEmpty(currentEmailField) || hasInvalidField;
        hasInvalidField = checkEmpty(newEmailField) || hasInvalidField;
        hasInvalidField = checkEmpty(verifyEmailField) || hasInvalidField;
        hasInvalidField = checkEmpty(currentPasswordField) || hasInvalidField;

        return hasInvalidField;
    }


    /**
     * Paired with unregisterBus through onResume and onPause, so each registration has one
     * matching removal.
     */
    private void registerBus() {
        EventBus.getDefault().register(this);
    }

    private void unregisterBus() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onConfirm() {
        // Each show call passes this fragment as the MessageCallback, so confirming any of its
        // dialogs dismisses the one kept in dialog.
        dialog.dismiss();
    }


    public LMChangeEmailFragment() {
    }

    /**
     * Looks up one view's text in the current system language. Edit fields get it as a hint, while
     * the labels and the button get it as text. An id that is not listed changes nothing.
     */
    void applyLanguage(int viewId) {
        final LXSystemConfig.LXLanguage language = DeviceProfile.getSystemLanguage(AppSession.getInstance().getSystemId());
        String id = null;

        switch (viewId) {
            case R.id.curent_email_text_field:
                id = DisplayText.getText(MessageId.MSG_ID_2022, language);
                currentEmailField.setHint(id);
                break;
            case R.id.verify_email_text_field:
                id = DisplayText.getText(MessageId.MSG_ID_1614, language);
                verifyEmailField.setHint(id);
                break;
            case R.id.new_email_text_field:
                id = DisplayText.getText(MessageId.MSG_ID_1605, language);
                newEmailField.setHint(id);
                break;
            case R.id.current_password_text_field:
                id = DisplayText.getText(MessageId.MSG_ID_2011, language);
                currentPasswordField.setHint(id);
                break;
            case R.id.enter_new_email_label:
                id = DisplayText.getText(MessageId.MSG_ID_2024, language);
                enterNewEmailLabel.setText(id);
                break;
            case R.id.enter_account_password_label:
                id = DisplayText.getText(MessageId.MSG_ID_1582, language);
                enterAccountPasswordLabel.setText(id);
                break;
            case R.id.change_email_button:
                id = DisplayText.getText(MessageId.MSG_ID_1592, language);
                changeEmailButton.setText(id);
                break;
        }
    }

    /**
     * Covers all seven bound views. It runs from onResume, so the texts follow the system language
     * each time the screen returns.
     */
    void applyLanguageToAll() {
        applyLanguage(R.id.curent_email_text_field);
        applyLanguage(R.id.current_password_text_field);
        applyLanguage(R.id.new_email_text_field);
        applyLanguage(R.id.verify_email_text_field);
        applyLanguage(R.id.enter_new_email_label);
        applyLanguage(R.id.enter_account_password_label);
        applyLanguage(R.id.change_email_button);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A true result takes the nested path: the parent fragment supplies both the callbacks
        // and, through its activity, the dialog owner.
        boolean isTablet = DeviceProfile.detectDeviceType(getResources());

        if (isTablet) {
            showParentMessage((AccountSettingsCallbacks) getParentFragment());
            activity = (LMFragmentActivity) getParentFragment().getActivity();
        } else {
            activity = (LMFragmentActivity) getActivity();
            showParentMessage((AccountSettingsCallbacks) getActivity());
        }

        accountManager = LXFrameworkApplication.getInstance().getAccountApi();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.change_email_fragment, container, false);

        changeEmailButton = (LMButton) v.findViewById(R.id.change_email_button);
        changeEmailButton.setOnClickListener(new ChangeEmailClickListener(this));
        bindViews(v);
        // The four edit fields get a fixed pixel width that overrides the layout's width.
        ArrayList<LMEditText> resizableFields = new ArrayList<LMEditText>();
        resizableFields.add(currentEmailField);
        resizableFields.add(verifyEmailField);
        resizableFields.add(newEmailField);
        resizableFields.add(currentPasswordField);
        if (DeviceProfile.detectDeviceType(getResources())) {
            // Converts the 500 dp cap to pixels, for example 1000 px at density 2.0, then takes
            // three quarters (750 px), whatever the screen's actual width.
            int phoneWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, maxWidthDp, getResources().getDisplayMetrics());
            int desiredFieldWidth = phoneWidth * 3 / 4; // 75% of width

            for (LMEditText item : resizableFields) {
                item.getLayoutParams().width = desiredFieldWidth;
            }
        } else {
            // Here the width is three quarters of the screen's pixel width, for example 1080 * 3 /
            // 4 = 810 px. Multiplying first means integer division drops only the final fraction.
            int displayWidth = getContext().getResources().getDisplayMetrics().widthPixels;
            int buttonWidth = displayWidth * 3 / 4; // make it a reasonable percentage of the
            // screen width

            for (LMEditText item : resizableFields) {
                item.getLayoutParams().width = buttonWidth;
            }
        }

        v.findViewById(R.id.rootLayoutForChangeEmail).setOnClickListener(new ChangeEmailKeyboardListener(this));

        if (DeviceProfile.isNotificationsEnabled) {
            AutomationUtil.setAutomationLabels(v, "change email");
        }
        return v;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LXResponse.LXAccountEvent event) {
        final LXEventType type = event.getType();
        AppLog.i(TAG, "EventBus Received " + type + " with status "
                + event.getStatus());
        // The host is looked up again here, using the same branch as onCreate, instead of read
        // from the field.
        final boolean isTablet = DeviceProfile.detectDeviceType(getResources());
        final LMFragmentActivity activity;

        if (isTablet) {
            activity = (LMFragmentActivity) getParentFragment().getActivity();
        } else {
            activity = (LMFragmentActivity) getActivity();
        }
        // Only USER_EDIT_USERNAME_EVENT is acted on; other account event types are just logged by
        // the line above.
        if (type == LXEventType.USER_EDIT_USERNAME_EVENT) {
            if (event.getStatus() == LXResponse.Status.SUCCESS) {
                AppLog.i("Change Email", "YES");

                // On success, navigateToPage(1) makes LMAccountSettingsRootActivity show its first
                // message pair. The page is then left: the parent fragment pops its child, or the
                // activity goes back.
                if (isTablet) {
                    ((AccountSettingsCallbacks) getParentFragment()).navigateToPage(1);
                    ((AccountSettingsRootFragment) getParentFragment())
                            .popChildFragment();
                } else {
                    ((AccountSettingsCallbacks) getActivity()).navigateToPage(1);
                    activity.onBackPressed();
                }
            } else {
                // On failure, the dialog shows the event's error message under the MSG_ID_1867
                // title.
                AppLog.i("DELETED ACCOUNT", "NO");
                dialog = new MessageDialogs();
                dialog.show(activity, DisplayText.getText(MessageId.MSG_ID_1867, DeviceProfile.getSystemLanguage(AppSession.getInstance().getSystemId())),
                        event.getError().getMessage(), this);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        unregisterBus();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after onCreateView has bound every view it touches, and before events can arrive.
        applyLanguageToAll();
        registerBus();
    }
}
