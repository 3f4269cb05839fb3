/*
 * Dialog fragment that frames the account settings pages as child fragments and implements
 * AccountSettingsCallbacks so those pages can change its header and show result popups.
 * onCreateView adds AccountSettingsFragment on first creation and wires the close, title bar and
 * back arrow views. setTitle shows the back arrow for a pushed page, and BackArrowClickListener or
 * navigateToPage hide it again and restore the fixed root title. The header fields are assigned
 * only in onCreateView, so callbacks must not arrive before it.
 */
package com.brinoren.lx_ic3_mobile.account_settings;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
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

public class AccountSettingsRootFragment extends android.support.v4.app.DialogFragment implements AccountSettingsCallbacks {

    private LMFragmentActivity activity;
    /**
     * Package-private so BackArrowClickListener can reset the header after popping a page.
     */
    LMImageViewButton backArrowButton;
    LMTextView titleLabel;
    String userName;

    /**
     * Pops the top child page but, unlike the back arrow, leaves the title and arrow as they are;
     * popBackStack is asynchronous, so the page goes away after this returns.
     */
    public void popChildFragment() {
        FragmentManager fm = getChildFragmentManager();
        fm.popBackStack();
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void navigateToPage(int page) {
        titleLabel.setText("account settings");
        showResultDialog(page);
        backArrowButton.setVisibility(View.GONE);
    }

    @Override
    public void setTitle(String title) {
        titleLabel.setText(title);
        backArrowButton.setVisibility(View.VISIBLE);
        backArrowButton.setOnClickListener(new BackArrowClickListener(this));
    }

    /**
     * Page 1 selects one title and message pair and any other value selects the other, so page 2
     * and page 0 both show MSG_ID_1593 and MSG_ID_1589.
     */
    public void showResultDialog(int page) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        LayoutInflater inflater = LayoutInflater.from(activity);

        View v = inflater.inflate(R.layout.success_dialog,null);
        builder.setView(v);

        TextView title = (TextView) v.findViewById(R.id.title);
        TextView message = (TextView) v.findViewById(R.id.message);

        if(page == 1){
            message.setText(DisplayText.getText(MessageId.MSG_ID_1588, DeviceProfile.getSystemLanguage(userName)));
            title.setText(DisplayText.getText(MessageId.MSG_ID_1592, DeviceProfile.getSystemLanguage(userName)));
        }else{
            message.setText(DisplayText.getText(MessageId.MSG_ID_1589, DeviceProfile.getSystemLanguage(userName)));
            title.setText(DisplayText.getText(MessageId.MSG_ID_1593, DeviceProfile.getSystemLanguage(userName)));
        }

        // Back press and outside taps cannot close it; OkDialogClickListener on the OK button is
        // the only way out.
        builder.setCancelable(false);
        Dialog dialog = builder.create();
        Button okButton = (Button) v.findViewById(R.id.ok_button);

        okButton.setText(DisplayText.getText(MessageId.MSG_ID_1208, DeviceProfile.getSystemLanguage(userName)));
        okButton.setOnClickListener(new OkDialogClickListener(this,dialog));

        dialog.show();
        ColorDrawable transparent = new ColorDrawable(Color.TRANSPARENT);
        dialog.getWindow().setBackgroundDrawable(transparent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (LMFragmentActivity) getActivity();
        userName = AppSession.getInstance().getSystemId();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Window features must be requested before content is set. ADJUST_RESIZE shrinks the
        // window when the keyboard opens so the fields stay reachable.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.account_settings_root_tablet, container, false);
        v.findViewById(R.id.title_bar).setOnClickListener(new TitleBarClickListener(this));
        ColorDrawable transparent = new ColorDrawable(Color.TRANSPARENT);
        getDialog().getWindow().setBackgroundDrawable(transparent);
        // Back press and outside taps are ignored from here on; only the close button, through
        // dismiss, removes the fragment.
        setCancelable(false);

        // On a restore the child manager brings back the existing page, so adding it again would
        // stack a duplicate.
        if (v.findViewById(R.id.fragmentIDTablet) != null && savedInstanceState == null) {
            AccountSettingsFragment firstFragment = new AccountSettingsFragment();

            getChildFragmentManager().beginTransaction().add(R.id.fragmentIDTablet, firstFragment).commit();
        }

        LMImageViewButton closeButton = (LMImageViewButton) v.findViewById(R.id.close_button_x);
        closeButton.setOnClickListener(new CloseButtonClickListener(this));

        backArrowButton = (LMImageViewButton) v.findViewById(R.id.back_arrow_button_account_settings);

        titleLabel = (LMTextView) v.findViewById(R.id.title_label);

        // The automation labels are tagged under "account" only when this DeviceProfile flag is
        // set.
        if(DeviceProfile.isNotificationsEnabled) {
            AutomationUtil.setAutomationLabels(v,"account");
        }

        return v;
    }
    
}
