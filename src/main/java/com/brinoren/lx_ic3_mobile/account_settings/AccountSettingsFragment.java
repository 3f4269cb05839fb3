/*
 * Shows and edits the signed-in user's account details through one AccountApi fetched in onCreate.
 * onCreateView inflates the layout, keeps the views in fields and attaches per-field listeners
 * that call back into saveUserField, which pushes a single field's text to the API. onResume runs
 * refreshFields, which reloads the localized hints and button texts and then copies the API's
 * current user into the views. The two page buttons go to onClick, which swaps in the email or
 * password page through openPage. The API must be set before the views exist, and the views before
 * any refresh or save.
 */
package com.brinoren.lx_ic3_mobile.account_settings;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brinoren.lx_ic3_mobile.AppSession;
import com.brinoren.lx_ic3_mobile.DeviceProfile;
import com.brinoren.lx_ic3_mobile.automation.AutomationUtil;
import com.brinoren.lx_ic3_mobile.reusable_ui.LMButton;
import com.brinoren.lx_ic3_mobile.reusable_ui.LMEditText;
import com.brinoren.lx_ic3_mobile.reusable_ui.LMTextView;
import com.cynebex.ic3.mobile.droid.R;
import com.cynebex.ic3.mobile.framework.AccountApi;
import com.cynebex.ic3.mobile.framework.LXFrameworkApplication;
import com.cynebex.ic3.mobile.model.LXSystemConfig;
import com.cynebex.ic3.mobile.model.LXUsers;
import com.daltatix.commoncode.java.help.DisplayText;
import com.daltatix.commoncode.java.help.MessageId;

/**
 * First account settings page: first name, last name and phone, each saved when its field loses
 * focus, the account email, and the buttons to the change-email and change-password pages. It is
 * added to fragmentID1 by LMAccountSettingsRootActivity on phones and to fragmentIDTablet by
 * AccountSettingsRootFragment on tablets.
 */
public class AccountSettingsFragment extends Fragment implements View.OnClickListener {

    /**
     * Set in onCreateView; saveUserField and refreshFields read these, so neither may run before
     * the view is created.
     */
    LMEditText firstNameEditText;
    LMEditText lastNameEditText;
    LMEditText phoneEditText;
    private LMTextView emailLabel;
    private LMButton changeEmailButton;
    private LMButton changePasswordButton;
    private AccountApi accountManager;

    /**
     * Sends the field's current text to the account API.
     */
    final void saveUserField(AccountSettingField field) {
        // Each case reads only its own view, so saving one field never sends the other fields'
        // unsaved edits.
        switch (field) {
            case FIRSTNAME:
                accountManager.setFirstName(firstNameEditText.getText().toString());
                break;
            case LASTNAME:
                accountManager.setLastName(lastNameEditText.getText().toString());
                break;
            case PHONE:
                accountManager.setPhone(phoneEditText.getText().toString());
                break;
        }
    }

    /**
     * The page replaces this one in the same container and goes on the back stack, so the hosts'
     * popBackStack and popChildFragment come back here.
     */
    private void openPage(Fragment page) {
        // getId() is the id of the container this fragment was added to, which differs by host
        // (fragmentID1 or fragmentIDTablet), so the same line works on phones and tablets.
        getFragmentManager().beginTransaction().replace(getId(), page).addToBackStack(null).commit();
    }

    /**
     * Called from onResume, so the texts and the user's values are current each time the page
     * returns, for example after the email was changed.
     */
    void refreshFields() {
        // The language comes from the session's current system, so the texts follow that system's
        // language setting.
        LXSystemConfig.LXLanguage lang = DeviceProfile.getSystemLanguage(AppSession.getInstance().getSystemId());
        firstNameEditText.setHint(DisplayText.getText(MessageId.MSG_ID_1597, lang));
        lastNameEditText.setHint(DisplayText.getText(MessageId.MSG_ID_1599, lang));
        phoneEditText.setHint(DisplayText.getText(MessageId.MSG_ID_1600, lang));
        changeEmailButton.setText(DisplayText.getText(MessageId.MSG_ID_1592, lang));
        changePasswordButton.setText(DisplayText.getText(MessageId.MSG_ID_1593, lang));

        // When getUser returns null, the views keep whatever text they already hold and only the
        // hints and button labels change.
        LXUsers user = accountManager.getUser();
        if (user != null) {
            firstNameEditText.setText(user.getFirstName());
            lastNameEditText.setText(user.getLastName());
            phoneEditText.setText(user.getTel());
            emailLabel.setText(user.getEmail());
        }
    }

    @Override
    public void onClick(View v) {
        // Only the two page buttons register this fragment as their listener; any other id does
        // nothing.
        switch (v.getId()) {
            case R.id.account_change_email_button:
                openPage(new LMChangeEmailFragment());
                break;
            case R.id.account_change_password_button:
                openPage(new LMChangePasswordFragment());
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This has to come before onCreateView and onResume, because the listeners and
        // refreshFields use it.
        accountManager = LXFrameworkApplication.getInstance().getAccountApi();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.account_settings_fragment, container, false);

        firstNameEditText = (LMEditText) v.findViewById(R.id.first_name_text_field);
        lastNameEditText = (LMEditText) v.findViewById(R.id.last_name_text_field);
        phoneEditText = (LMEditText) v.findViewById(R.id.phone_text_field);
        emailLabel = (LMTextView) v.findViewById(R.id.email_label);
        changeEmailButton = (LMButton) v.findViewById(R.id.account_change_email_button);
        changePasswordButton = (LMButton) v.findViewById(R.id.account_change_password_button);

        // The phone field gets only a focus listener, while first and last name also get
        // editor-action listeners.
        firstNameEditText.setOnEditorActionListener(new FirstNameEditorActionListener(this));
        firstNameEditText.setOnFocusChangeListener(new FirstNameFocusListener(this));
        lastNameEditText.setOnEditorActionListener(new LastNameEditorActionListener(this));
        lastNameEditText.setOnFocusChangeListener(new LastNameFocusListener(this));
        phoneEditText.setOnFocusChangeListener(new PhoneFocusListener(this));
        changeEmailButton.setOnClickListener(this);
        changePasswordButton.setOnClickListener(this);

        // Taps on the empty root area go to HideKeyboardClickListener, which holds this fragment.
        v.findViewById(R.id.rootLayoutForAccountSettings).setOnClickListener(new HideKeyboardClickListener(this));

        if (DeviceProfile.isNotificationsEnabled) {
            AutomationUtil.setAutomationLabels(v, "view account");
        }
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // When getUser returns a user, setText replaces the field texts with the stored values, so
        // an edit not yet saved by a focus change is lost on return.
        refreshFields();
    }
}
