/*
 * Hosts the account settings screen. On first creation it puts an AccountSettingsFragment into
 * fragmentID1, and the title bar and account button route to onClick. Child pages call back
 * through AccountSettingsCallbacks: setTitle changes the title, while navigateToPage shows a
 * result dialog and resets the title. Each title change re-applies automation labels to the view
 * tree when DeviceProfile.isNotificationsEnabled is set.
 */
package com.brinoren.lx_ic3_mobile.account_settings;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brinoren.lx_ic3_mobile.AppSession;
import com.brinoren.lx_ic3_mobile.DeviceProfile;
import com.brinoren.lx_ic3_mobile.LMFragmentActivity;
import com.brinoren.lx_ic3_mobile.automation.AutomationUtil;
import com.brinoren.lx_ic3_mobile.reusable_ui.LMImageViewButton;
import com.brinoren.lx_ic3_mobile.reusable_ui.LMTextView;
import com.cynebex.ic3.mobile.droid.R;
import com.daltatix.commoncode.java.help.DisplayText;
import com.daltatix.commoncode.java.help.MessageId;

public class LMAccountSettingsRootActivity extends LMFragmentActivity implements View.OnClickListener, AccountSettingsCallbacks {

    private LMImageViewButton accountButton;
    private RelativeLayout titleBar;
    private LMTextView titleLabel;

    @SuppressLint("SetTextI18n")
    @Override
    public void navigateToPage(int cause) {
        // LMChangeEmailFragment calls this with 1 before it leaves its page, so the title is put
        // back to the root page's text here.
        showResultDialog(cause);
        titleLabel.setText("account settings");
        if (DeviceProfile.isNotificationsEnabled) {
            AutomationUtil.setAutomationLabels(titleLabel.getRootView(), "view account");
        }
    }

    @Override
    public void setTitle(String name) {
        titleLabel.setText(name);
        if (DeviceProfile.isNotificationsEnabled) {
            AutomationUtil.setAutomationLabels(titleLabel.getRootView(), name);
        }
    }

    /**
     * Builds a non-cancelable dialog from success_dialog, so only its OK button closes it, through
     * DismissDialogListener. All texts come from DisplayText in the current AppSession's system
     * language.
     */
    public void showResultDialog(int cause) {

        AlertDialog.Builder builder;

        builder = new AlertDialog.Builder(LMAccountSettingsRootActivity.this);
        LayoutInflater inflater = LayoutInflater.from(LMAccountSettingsRootActivity.this);
        View v = inflater.inflate(R.layout.success_dialog, null);
        builder.setView(v);
        // Go by the ids, not the local names: the view with id title gets the MSG_ID_1592/1593
        // text, and the view with id message gets the MSG_ID_1588/1589 text.
        TextView msg = (TextView) v.findViewById(R.id.title);
        TextView head = (TextView) v.findViewById(R.id.message);

        // Only cause 1 picks the first message pair; 0, 2 or any other value falls to the else
        // branch.
        if (cause == 1) {
            head.setText(DisplayText.getText(MessageId.MSG_ID_1588, DeviceProfile.getSystemLanguage(AppSession.getInstance().getSystemId())));
            msg.setText(DisplayText.getText(MessageId.MSG_ID_1592, DeviceProfile.getSystemLanguage(AppSession.getInstance().getSystemId())));

        } else {
            head.setText(DisplayText.getText(MessageId.MSG_ID_1589, DeviceProfile.getSystemLanguage(AppSession.getInstance().getSystemId())));
            msg.setText(DisplayText.getText(MessageId.MSG_ID_1593, DeviceProfile.getSystemLanguage(AppSession.getInstance().getSystemId())));
        }

        builder.setCancelable(false);
        final Dialog alertDialog = builder.create();

        Button ok = (Button) v.findViewById(R.id.ok_button);
        ok.setText(DisplayText.getText(MessageId.MSG_ID_1208, DeviceProfile.getSystemLanguage(AppSession.getInstance().getSystemId())));
        ok.setOnClickListener(new DismissDialogListener(this, alertDialog));
        alertDialog.show();
        // With a transparent window background, only the inflated layout's own drawing shows.
        ColorDrawable back = new ColorDrawable(Color.TRANSPARENT);
        alertDialog.getWindow().setBackgroundDrawable(back);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.account_button:
                hideSoftKeyboard(v);

                // If a child page is on the back stack, one level is popped and the root title
                // restored; if the stack is empty, the activity itself goes back.
                if (LMAccountSettingsRootActivity.this.getSupportFragmentManager().getBackStackEntryCount() > 0) {
                    getSupportFragmentManager().popBackStack();
                    titleLabel.setText("account settings");
                    if (DeviceProfile.isNotificationsEnabled) {
                        AutomationUtil.setAutomationLabels(titleLabel.getRootView(), "view account");
                    }
                } else {
                    onBackPressed();
                }
                break;
            // Reached from title bar taps. The focused view is preferred for hiding the keyboard,
            // and the clicked view is the fallback when nothing has focus.
            default:
                View view = this.getCurrentFocus();
                if (view != null) {
                    hideSoftKeyboard(view);
                } else {
                    hideSoftKeyboard(v);
                }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_settings_root);
        titleBar = (RelativeLayout) findViewById(R.id.title_bar);
        // Title bar clicks land in onClick's default branch, which only hides the soft keyboard.
        titleBar.setOnClickListener(this);

        titleLabel = (LMTextView) findViewById(R.id.title_label);

        accountButton = (LMImageViewButton) findViewById(R.id.account_button);
        accountButton.setOnClickListener(this);


        // On re-creation, the restored fragment is kept rather than adding a second one.
        if (findViewById(R.id.fragmentID1) != null && savedInstanceState == null) {
            AccountSettingsFragment firstFragment = new AccountSettingsFragment();

            getSupportFragmentManager().beginTransaction().add(R.id.fragmentID1, firstFragment).commit();
        }
        if (DeviceProfile.isNotificationsEnabled) {
            AutomationUtil.setAutomationLabels(titleLabel.getRootView(), "view account");
        }
    }

}
