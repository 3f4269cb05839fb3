/*
 * Lets the user change the account password from a form of current, new and verify fields.
 * onCreate sets the page title through AccountSettingsCallbacks and fetches AccountApi, and
 * onCreateView inflates and sizes the form. onResume fills the localized texts and registers with
 * EventBus until onPause. submit checks the fields and the current password before calling
 * changePassword, whose result comes back to onEvent, which either moves the host on or shows the
 * error. When detectDeviceType returns true, a parent fragment supplies the callbacks and the
 * activity; otherwise the activity does.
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
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LMChangePasswordFragment extends Fragment implements MessageCallback {
    private static final String TAG = LMChangePasswordFragment.class.getSimpleName();
    /**
     * Holds the most recently shown message dialog; onConfirm dismisses whichever one this field
     * points to.
     */
    private MessageDialogs dialog;

    private LMEditText currentPasswordField;
    private LMEditText newPasswordField;
    private LMEditText verifyNewPasswordField;
    private LMButton changePasswordButton;
    private LMTextView setNewPassLabel;
    private LMTextView enterPasswordLabel;

    /**
     * Set in onCreate, so submit depends on onCreate having run.
     */
    private AccountApi accountManager;

    /**
     * changePasswordButton is not bound here; onCreateView binds it separately before the labels
     * are filled.
     */
    private void bindViews(View view) {
        currentPasswordField = (LMEditText) view.findViewById(R.id.current_password_text_field);
        newPasswordField = (LMEditText) view.findViewById(R.id.new_password_text_field);
        verifyNewPasswordField = (LMEditText) view.findViewById(R.id.verify_new_password_text_field);
        setNewPassLabel = (LMTextView) view.findViewById(R.id.set_new_pass_long_string_label);
        enterPasswordLabel = (LMTextView) view.findViewById(R.id.enter_account_password_label);
    }

    private void applyTitle(AccountSettingsCallbacks activity) {
        String titleForChangePassPage = DisplayText.getText(MessageId.MSG_ID_1593, DeviceProfile.getSystemLanguage(AppSession.getInstance().getSystemId()));
        activity.setTitle(titleForChangePassPage);
    }

    /**
     * Only the hint color changes, and a hint shows only while its field is empty. On a filled
     * field the red marking therefore stays hidden until the text is cleared.
     */
    private void showFieldError(ChangePasswordField passwordField) {
        switch (passwordField) {
            case NEW_PASSWORD_AND_VERIFY_NEW_PASSWORD_NOT_EQUAL:
                newPasswordField.setHintTextColor(getResources().getColor(R.color.light_red));
                verifyNewPasswordField.setHintTextColor(getResources().getColor(R.color.light_red));
                break;
            case CURRENT_PASSWORD:
                currentPasswordField.setHintTextColor(getResources().getColor(R.color.light_red));
                break;
            case NEW_PASSWORD:
                newPasswordField.setHintTextColor(getResources().getColor(R.color.light_red));
                break;
            case VERIFY_NEW_PASSWORD:
                verifyNewPasswordField.setHintTextColor(getResources().getColor(R.color.light_red));
                break;
        }
    }

    /**
     * The text is not trimmed, so a field holding only spaces counts as filled.
     */
    private boolean markEmptyField(LMEditText field) {
        boolean emptyField = field.getText().toString().isEmpty();
        if (emptyField) {
            field.setHintTextColor(getResources().getColor(R.color.light_red));
        }
        return emptyField;
    }

    /**
     * Checks run in order: empty fields first, then checkPassword, then new against
     * verify. changePassword is called only when all pass, and its outcome is handled in onEvent.
     * Each dialog replaces the one held in the dialog field.
     */
    final void submit() {
        // The activity comes from the parent fragment when detectDeviceType returns true, matching
        // where the fragment is hosted.
        LMFragmentActivity activity = (LMFragmentActivity) getActivity();
        if (DeviceProfile.detectDeviceType(getContext().getResources())) {
            activity = (LMFragmentActivity) getParentFragment().getActivity();
        }
        // Example: with the current password typed and new and verify left empty, both empty hints
        // turn red and the enter-data message shows without any AccountApi call.
        if (validateFields()) {
            dialog = new MessageDialogs();
            String enterFieldDataCaption = DisplayText.getText(MessageId.MSG_ID_1867, DeviceProfile.getSystemLanguage(AppSession.getInstance().getSystemId()));
            String enterFieldDataMessage = DisplayText.getText(MessageId.MSG_ID_1578, DeviceProfile.getSystemLanguage(AppSession.getInstance().getSystemId()));
            dialog.show(activity, enterFieldDataCaption, enterFieldDataMessage, this);
        } else {
            // checkPassword answers synchronously here; a false result marks only the
            // current-password hint.
            if (accountManager.checkPassword(currentPasswordField.getText().toString())) {
                // Plain equals, so the comparison is exact and case-sensitive: "Abc1" against
                // "abc1" shows the mismatch message.
                if (newPasswordField.getText().toString().equals(verifyNewPasswordField.getText().toString())) {
                    // No dialog or navigation happens here. onEvent reacts to
                    // USER_PASSWORD_CHANGE_EVENT, and only while the fragment is resumed and
                    // registered.
                    accountManager.changePassword(currentPasswordField.getText().toString(), newPasswordField.getText().toString());
                } else {
                    dialog = new MessageDialogs();
                    String caption = DisplayText.getText(MessageId.MSG_ID_1867, DeviceProfile.getSystemLanguage(AppSession.getInstance().getSystemId()));
                    String message = DisplayText.getText(MessageId.MSG_ID_1585, DeviceProfile.getSystemLanguage(AppSession.getInstance().getSystemId()));
                    dialog.show(activity, caption, message, this);
                    showFieldError(ChangePasswordField.NEW_PASSWORD_AND_VERIFY_NEW_PASSWORD_NOT_EQUAL);
                }
            } else {
                dialog = new MessageDialogs();
                String caption1 = DisplayText.getText(MessageId.MSG_ID_1867, DeviceProfile.getSystemLanguage(AppSession.getInstance().getSystemId()));
                String message1 = DisplayText.getText(MessageId.MSG_ID_1598, DeviceProfile.getSystemLanguage(AppSession.getInstance().getSystemId()));
                dialog.show(activity, caption1, message1, this);
                showFieldError(ChangePasswordField.CURRENT_PASSWORD);
            }
        }
    }

    // Marks every empty field and returns true if any of them is empty
    private boolean validateFields() {
        // Every field is checked without short-circuiting, so all empty fields get marked in one
        // pass rather than just the first.
        boolean empty = false;

        if (markEmptyField(currentPasswordField)) {
            empty = true;
        }

        if (markEmptyField(newPasswordField)) {
            empty = true;
        }

        if (markEmptyField(verifyNewPasswordField)) {
            empty = true;
        }

        return empty;
    }

    private void registerBus() {
        EventBus.getDefault().register(this);
    }

    private void unregisterBus() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onConfirm() {
        // Called back by the MessageDialogs that submit and onEvent show with this as the
        // callback.
        dialog.dismiss();
    }

    /**
     * Fills one view's hint or text from the message table in the current session language; ids
     * other than the six listed are ignored.
     */
    void applyLabelText(int viewId) {
        LXSystemConfig.LXLanguage lang = DeviceProfile.getSystemLanguage(AppSession.getInstance().getSystemId());
        switch (viewId) {
            case R.id.current_password_text_field:
                String currentPassHint = DisplayText.getText(MessageId.MSG_ID_2011, lang);
                currentPasswordField.setHint(currentPassHint);
                break;
            case R.id.new_password_text_field:
                String newPassHint = DisplayText.getText(MessageId.MSG_ID_1606, lang);
                newPasswordField.setHint(newPassHint);
                break;
            case R.id.verify_new_password_text_field:
                String verifyNewPassHint = DisplayText.getText(MessageId.MSG_ID_1615, lang);
                verifyNewPasswordField.setHint(verifyNewPassHint);
                break;
            case R.id.change_password_button:
                String changeLabel = DisplayText.getText(MessageId.MSG_ID_1593, lang);
                changePasswordButton.setText(changeLabel);
                break;
            case R.id.set_new_pass_long_string_label:
                String setNewPassLabelText = DisplayText.getText(MessageId.MSG_ID_2044, lang);
                setNewPassLabel.setText(setNewPassLabelText);
                break;
            case R.id.enter_account_password_label:
                String enterPasswordText = DisplayText.getText(MessageId.MSG_ID_2023, lang);
                enterPasswordLabel.setText(enterPasswordText);
                break;
        }
    }

    /**
     * Run from onResume, after onCreateView has bound every view used here, so the texts follow
     * the language in effect each time the page resumes.
     */
    void refreshLabels() {
        applyLabelText(R.id.current_password_text_field);
        applyLabelText(R.id.new_password_text_field);
        applyLabelText(R.id.verify_new_password_text_field);
        applyLabelText(R.id.change_password_button);
        applyLabelText(R.id.set_new_pass_long_string_label);
        applyLabelText(R.id.enter_account_password_label);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must implement AccountSettingsCallbacks, or the cast throws ClassCastException.
        // In the first branch the host is the parent fragment; in the second it is the activity.
        if (DeviceProfile.detectDeviceType(getResources())) {
            AccountSettingsCallbacks callbacks = (AccountSettingsCallbacks) getParentFragment();
            applyTitle(callbacks);
        } else {
            AccountSettingsCallbacks callbacks = (AccountSettingsCallbacks) getActivity();
            applyTitle(callbacks);
        }
        accountManager = LXFrameworkApplication.getInstance().getAccountApi();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.change_password_fragment, container, false);
        // Bound here rather than in bindViews; refreshLabels needs it non-null by onResume.
        changePasswordButton = (LMButton) rootView.findViewById(R.id.change_password_button);
        changePasswordButton.setOnClickListener(new ChangePasswordClickListener(this));
        bindViews(rootView);
        List<LMEditText> fields = new ArrayList<>();
        fields.add(currentPasswordField);
        fields.add(newPasswordField);
        fields.add(verifyNewPasswordField);
        // Each field gets three quarters of a base width: 500dp in the first branch, the screen
        // width in the second. Example: at density 2.0, 500dp is 1000px, giving 750px; a
        // 1080px-wide screen gives 810px.
        if (DeviceProfile.detectDeviceType(getResources())) {
            int value = 500;
            int dimensions = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
            dimensions = (dimensions * 3) / 4;
            for (LMEditText field : fields) {
                // The params are changed in place before the view is laid out, so the first layout
                // uses the new width.
                ViewGroup.LayoutParams layoutParams = field.getLayoutParams();
                layoutParams.width = dimensions;
            }
        } else {
            int dimensions = getContext().getResources().getDisplayMetrics().widthPixels;
            dimensions = (dimensions * 3) / 4;
            for (LMEditText field : fields) {
                ViewGroup.LayoutParams layoutParams = field.getLayoutParams();
                layoutParams.width = dimensions;
            }
        }

        // Tapping the root layout hides the soft keyboard through ChangePasswordKeyboardListener.
        rootView.findViewById(R.id.rootLayoutForChangePassword).setOnClickListener(new ChangePasswordKeyboardListener(this));

        // Automation labels are attached only when this flag is set.
        if (DeviceProfile.isNotificationsEnabled) {
            String automationName = "change password";
            AutomationUtil.setAutomationLabels(rootView, automationName);
        }
        return rootView;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LXResponse.LXAccountEvent event) {
        LXEventType eventType = event.getType();
        AppLog.info(TAG, "EventBus Received " + eventType + " with status " + event.getStatus());
        LMFragmentActivity activity = (LMFragmentActivity) getActivity();
        if (DeviceProfile.detectDeviceType(getResources())) {
            activity = (LMFragmentActivity) getParentFragment().getActivity();
        }
        // Other event types are ignored. On success the host is told to go to page 2, and this
        // page is then removed: the parent fragment pops its child, or the activity handles back.
        if (eventType == LXEventType.USER_PASSWORD_CHANGE_EVENT) {
            if (event.getStatus() == LXResponse.Status.SUCCESS) {
                AppLog.info("Change Pass", "YES");
                if (DeviceProfile.detectDeviceType(getResources())) {
                    AccountSettingsCallbacks callbacks = (AccountSettingsCallbacks) getParentFragment();
                    callbacks.navigateToPage(2);
                    AccountSettingsRootFragment alert = (AccountSettingsRootFragment) getParentFragment();
                    alert.popChildFragment();
                } else {
                    AccountSettingsCallbacks callbacks = (AccountSettingsCallbacks) getActivity();
                    callbacks.navigateToPage(2);
                    activity.onBackPressed();
                }
            } else {
                AppLog.info("Change Pass", "NO");
                dialog = new MessageDialogs();
                String caption = DisplayText.getText(MessageId.MSG_ID_1867, DeviceProfile.getSystemLanguage(AppSession.getInstance().getSystemId()));
                // On failure the dialog shows the event's own error text rather than a localized
                // message id.
                String message = event.getError().getMessage();
                dialog.show(activity, caption, message, this);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering here pairs with registering in onResume, so the subscriber is never
        // registered twice and receives no events while paused.
        unregisterBus();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Labels are refilled on every resume, before the EventBus registration that pairs with
        // onPause.
        refreshLabels();
        registerBus();
    }
}
