/*
 * Shows a small account menu as a dialog anchored next to a view, and routes its button clicks to
 * account settings, the add-comfort PIN flow, the EULA screen or sign-out. show inflates the
 * layout, wires the buttons, positions the dialog and registers with EventBus; dismissPopup and
 * the cancel listener undo that registration. Sign-out calls AccountApi.logout behind a loading
 * dialog and leaves the popup open. The USER_LOGOUT_EVENT delivered to onEvent then hides that
 * dialog and restarts at the login screen, whether or not logout succeeded. The loggingOutDialog
 * field tells the cancel listener to keep the registration during sign-out.
 */
package com.brinoren.lx_ic3_mobile.account_settings;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.brinoren.AppLog;
import com.brinoren.lx_ic3_mobile.AppSession;
import com.brinoren.lx_ic3_mobile.DeviceProfile;
import com.brinoren.lx_ic3_mobile.LMFragmentActivity;
import com.brinoren.lx_ic3_mobile.add_iComfort.AddiComfortDialogs;
import com.brinoren.lx_ic3_mobile.add_iComfort.LMComfortPinActivity;
import com.brinoren.lx_ic3_mobile.login.LMEulaActivity;
import com.brinoren.lx_ic3_mobile.login.LMLoginActivity;
import com.brinoren.lx_ic3_mobile.reusable_ui.LMButton;
import com.brinoren.lx_ic3_mobile.reusable_ui.LoginLoadingDialog;
import com.cynebex.ic3.mobile.droid.R;
import com.cynebex.ic3.mobile.framework.AccountApi;
import com.cynebex.ic3.mobile.framework.LXFrameworkApplication;
import com.cynebex.ic3.mobile.framework.common.LXEventType;
import com.cynebex.ic3.mobile.framework.common.LXResponse;
import com.daltatix.commoncode.java.help.DisplayText;
import com.daltatix.commoncode.java.help.MessageId;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AccountMenuPopup implements View.OnClickListener {
    /**
     * Replaced on every show; dismissPopup and launchMenuTarget act on whichever dialog was
     * created last.
     */
    public Dialog dialog;
    /**
     * Set in show; the click handlers and the logout flow start screens and dialogs from it.
     */
    private LMFragmentActivity activity;
    private AccountApi accountManager;

    private View popupView;
    private LMButton accountMenuButton;
    private LMButton addComfortMenuButton;
    private LMButton eulaMenuButton;
    private LMButton signOutMenuButton;

    /**
     * Non-null only from the sign-out click until USER_LOGOUT_EVENT arrives; the cancel listener
     * reads it to decide whether to keep the EventBus registration.
     */
    private LoginLoadingDialog loggingOutDialog;
    private String logTag = this.getClass().getSimpleName();

    // Places the popup to the left of the anchor point, shifted by a per-menu correction
    private Dialog positionDialog(LMFragmentActivity activity, Dialog dialog, int eventX, int eventY, int menuIndex) {
        int popupWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200, activity.getResources().getDisplayMetrics());
        // Tapping outside cancels the dialog, which runs the cancel listener set in show.
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        int marginCorrection = 0;

        // A menuIndex other than 1, 2 or 3 leaves the correction at 0; the int casts truncate the
        // dp results to whole pixels.
        switch (menuIndex) {
            case 1:
                marginCorrection = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 42, activity.getResources().getDisplayMetrics());
                break;
            case 2:
                marginCorrection = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 37, activity.getResources().getDisplayMetrics());
                break;
            case 3:
                marginCorrection = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 37, activity.getResources().getDisplayMetrics());
                break;
        }

        layoutParams.width = popupWidth;
        // With TOP|LEFT gravity, x and y are pixel offsets from the screen's top-left. The popup's
        // left edge therefore sits one popup width left of the anchor, pushed right by the
        // correction. Example at density 2.0 with menuIndex 1: width 400px, correction 84px and
        // anchor x 1000 give x = 84 + 1000 - 400 = 684.
        layoutParams.x = marginCorrection + eventX - popupWidth;
        layoutParams.y = eventY;
        layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
        window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        window.setAttributes(layoutParams);
        return dialog;
    }

    private void bindMenuButtons() {
        accountMenuButton = (LMButton) popupView.findViewById(R.id.account_menu_button);
        accountMenuButton.setOnClickListener(this);

        addComfortMenuButton = (LMButton) popupView.findViewById(R.id.addiComfort_menu_button);
        eulaMenuButton = (LMButton) popupView.findViewById(R.id.view_eula_menu_button);
        // With the mock API the add-comfort button is detached from its parent and gets no
        // listener; otherwise it is wired to this class. The EULA button is detached in both
        // branches.
        if (LXFrameworkApplication.getInstance().isMockApi()) {

            ((ViewGroup) addComfortMenuButton.getParent()).removeView(addComfortMenuButton);
            ((ViewGroup) eulaMenuButton.getParent()).removeView(eulaMenuButton);
        } else {

            addComfortMenuButton.setOnClickListener(this);
            ((ViewGroup) eulaMenuButton.getParent()).removeView(eulaMenuButton);
        }

        signOutMenuButton = (LMButton) popupView.findViewById(R.id.sign_out_menu_button);
        signOutMenuButton.setOnClickListener(this);

        // The label comes from the message table in the session system's language.
        eulaMenuButton.setText(DisplayText.getText(MessageId.MSG_ID_1855, DeviceProfile.getSystemLanguage(AppSession.getInstance().getSystemId())));
    }

    private void registerBus() {
        EventBus.getDefault().register(this);
    }

    private void unregisterBus() {
        EventBus.getDefault().unregister(this);
    }

    private void openLoginScreen() {
        // Dismissing first unregisters this instance. NEW_TASK with CLEAR_TASK then clears the
        // existing task, so the login screen starts as the only activity in it.
        dismissPopup();
        Intent back = new Intent(activity, LMLoginActivity.class);
        back.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(back);
    }

    public void dismissPopup() {
        // Unregistering before cancel matters: cancel runs the cancel listener, whose isRegistered
        // check then skips a second unregister.
        unregisterBus();
        dialog.cancel();
        dialog.dismiss();
    }

    public void onMenuClick(int menuId) {
        handleMenuClick(menuId);
    }

    /**
     * Starts the activity matching a menu id, dismissing the popup first; ids not listed here,
     * sign-out included, do nothing.
     */
    public void launchMenuTarget(Context context, int menuId) {
        switch (menuId) {
            case R.id.account_menu_button:
                Intent accountSettingsIntent = new Intent(context, LMAccountSettingsRootActivity.class);
                dismissPopup();
                context.startActivity(accountSettingsIntent);
                break;
            case R.id.addiComfort_menu_button:
                Intent intent = new Intent(context, LMComfortPinActivity.class);
                dismissPopup();
                context.startActivity(intent);
                break;
            case R.id.view_eula_menu_button:
                Intent eulaIntent = new Intent(context, LMEulaActivity.class);
                dismissPopup();
                context.startActivity(eulaIntent);
                break;
        }
    }

    public void show(LMFragmentActivity activity, View view, int menuIndex) {
        // EventBus rejects a second registration of the same subscriber, so show must not run
        // again until this popup has been dismissed or cancelled.
        registerBus();
        this.activity = activity;
        accountManager = LXFrameworkApplication.getInstance().getAccountApi();

        LayoutInflater layoutInflater = LayoutInflater.from(activity);
        popupView = layoutInflater.inflate(R.layout.account_menu_popup,
                null);

        bindMenuButtons();

        dialog = new Dialog(activity, R.style.Transparent);
        dialog.setContentView(popupView);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                // While signing out the registration stays until USER_LOGOUT_EVENT arrives.
                if (loggingOutDialog == null && EventBus.getDefault().isRegistered(AccountMenuPopup.this)) {
                    unregisterBus();
                }
            }
        });


        // getLocationOnScreen gives the anchor's top-left corner, so the popup's top edge lines up
        // with the anchor's top.
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        dialog = positionDialog(activity, dialog, location[0], location[1], menuIndex);
        dialog.show();
    }

    public void showLoggingOutDialog() {
        loggingOutDialog = new LoginLoadingDialog();
        AppLog.info(logTag, "Show 'logging out' dialog");
        loggingOutDialog.showLoadingDialog(activity, DisplayText.getText(MessageId.MSG_ID_2266, DeviceProfile.getSystemLanguage(AppSession.getInstance().getSystemId())));
        // loggingOutDialog is set before logout starts, so a cancel during the request keeps the
        // EventBus registration; the outcome arrives in onEvent.
        accountManager.logout();
    }

    /**
     * When detectDeviceType returns true, each target opens over this activity: a dialog fragment,
     * the PIN dialog, or an activity started with the system id. Otherwise launchMenuTarget starts
     * a separate activity.
     */
    public void handleMenuClick(int menuId) {
        switch (menuId) {
            case R.id.account_menu_button:
                if (DeviceProfile.detectDeviceType(activity.getResources())) {
                    FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
                    // Any fragment already shown under the "dialog" tag is removed in the same
                    // transaction, and the back-stack entry lets back dismiss the new one.
                    Fragment prev = activity.getSupportFragmentManager().findFragmentByTag("dialog");
                    if (prev != null) {
                        ft.remove(prev);
                    }
                    ft.addToBackStack(null);

                    DialogFragment newFragment = new AccountSettingsRootFragment();
                    dismissPopup();
                    newFragment.show(ft, "dialog");
                } else {
                    launchMenuTarget(activity, menuId);
                }
                break;
            case R.id.addiComfort_menu_button:
                if (DeviceProfile.detectDeviceType(activity.getResources())) {
                    dismissPopup();
                    AddiComfortDialogs.showPinDialog(activity);
                } else {
                    launchMenuTarget(activity, menuId);
                }
                break;
            case R.id.view_eula_menu_button:
                if (DeviceProfile.detectDeviceType(activity.getResources())) {
                    dismissPopup();
                    activity.startActivityWithSystemId(LMEulaActivity.class);
                } else {
                    launchMenuTarget(activity, menuId);
                }

                break;
            case R.id.sign_out_menu_button:
                AppLog.info(logTag, "User clicked the 'sign out' menu button");
                showLoggingOutDialog();
                break; //Don't dismiss popup while logging out
        }
    }

    @Override
    public void onClick(View view) {
        // All the wired buttons arrive here and are routed by view id into handleMenuClick.
        onMenuClick(view.getId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LXResponse.LXAccountEvent event) {
        LXEventType eventType = event.getType();
        AppLog.info(logTag, "EventBus Received " + eventType + " with status " + event.getStatus());
        if (eventType == LXEventType.USER_LOGOUT_EVENT) {
            AppLog.info(logTag, "Hiding the 'logging out' dialog");
            loggingOutDialog.completeLogin();
            loggingOutDialog = null;

            if (event.getStatus() == LXResponse.Status.SUCCESS) {
                AppLog.info(logTag, "logged out successfully");
            } else {
                AppLog.error(logTag, "Did not log out");
            }

            // Success and failure both end at the login screen; openLoginScreen also dismisses the
            // popup and unregisters.
            openLoginScreen();
        }
    }
}
