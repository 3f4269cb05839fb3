/*
 * Screen for creating a home from an address form. onCreate counts the homes that have at least
 * one system, then builds the form with CreateHomeCallbackImpl and fills it. The callback opens
 * country and state pickers, whose results return through onActivityResult, and it submits the
 * create request. Event bus events then drive the progress dialog: a successful create changes its
 * message, a successful homes fetch expands it, and any failure closes it and shows the error
 * text. onComplete then picks the next screen from the refreshed homes.
 */
package com.brinoren.lx_ic3_mobile.add_iComfort;

import android.content.Intent;
import android.os.Bundle;

import com.brinoren.AppLog;
import com.brinoren.lx_ic3_mobile.AppSession;
import com.brinoren.lx_ic3_mobile.DeviceProfile;
import com.brinoren.lx_ic3_mobile.LMFragmentActivity;
import com.brinoren.lx_ic3_mobile.home.LMHomeActivity;
import com.brinoren.lx_ic3_mobile.my_homes.LMMyHomesActivity;
import com.brinoren.lx_ic3_mobile.reusable_ui.LoginCompleteListener;
import com.brinoren.lx_ic3_mobile.reusable_ui.LoginLoadingDialog;
import com.brinoren.lx_ic3_mobile.reusable_ui.MessageDialogs;
import com.cynebex.ic3.mobile.droid.R;
import com.cynebex.ic3.mobile.framework.HomeApi;
import com.cynebex.ic3.mobile.framework.LXFrameworkApplication;
import com.cynebex.ic3.mobile.framework.common.LXEventType;
import com.cynebex.ic3.mobile.framework.common.LXResponse;
import com.cynebex.ic3.mobile.model.LXHomes;
import com.daltatix.commoncode.java.help.DisplayText;
import com.daltatix.commoncode.java.help.MessageId;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LMCreateHomeActivity extends LMFragmentActivity implements LoginCompleteListener {

    //METHODS :

    @Override
    public void onComplete() {
        // Recounts the homes that have at least one system, and passes each such home to setHomeId
        // in list order. For example, three homes with one lacking systems give valid = 2, which
        // opens the homes list.
        List<LXHomes> homes = homeService.getHomes();
        int valid = homes.size();
        for (LXHomes home : homes) {
            if (home.getSystems().getSystems().size() == 0) {valid--; continue;}
            AppSession.getInstance().setHomeId(home.getHomeId());
        }
        // Exactly one valid home selects index 0 and opens the home screen; zero valid homes, or
        // two or more, open the homes list.
        if (valid == 1) {
            AppSession.getInstance().setSelectedIndex(0);
            startActivityNewTask(LMHomeActivity.class);
        } else {
            startActivityNewTask(LMMyHomesActivity.class);
        }
    }

    // CALLBACK METHODS :

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The country and state pickers both use request code 1, so saveRequested decides which
        // index receives the returned selection. populateFields then redraws the form with it.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                // If the extra is absent, the selection falls back to index 0.
                int selectedIndex = data.getIntExtra(IntentExtraKey.SELECTION.getKey(), 0);
                if (formPresenter.saveRequested) formPresenter.countryIndex = selectedIndex;
                else formPresenter.stateIndex = selectedIndex;
                formPresenter.populateFields();
            }
        }
        // The super call runs for every request and result code, including cancelled ones.
        super.onActivityResult(requestCode, resultCode, data);
    }

    //PROPERTIES :

    LoginLoadingDialog progressDialog;
    MessageDialogs errorDialog;
    /**
     * Number of homes with at least one system, read by the close handler to choose the screen it
     * returns to.
     */
    int homeCount;

    AddressFormView formPresenter;
    HomeApi homeService;

    //VIEW LIFECYCLE METHODS :

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.create_home);

        homeService = LXFrameworkApplication.getInstance().getHomeApi();
        List<LXHomes> homes = homeService.getHomes();

        // Uses the same counting as onComplete: each home without systems lowers the total by one
        // and is not passed to setHomeId.
        int valid = homes.size();
        for (LXHomes home : homes) {
            if (home.getSystems().getSystems().size() == 0) {valid--; continue;}
            AppSession.getInstance().setHomeId(home.getHomeId());
        }
        homeCount = valid;

        formPresenter = new AddressFormView(new CreateHomeCallbackImpl(this), getResources());

        // An intent extra SKIPPED_CHOOSE of true hides the form's back button; without extras the
        // button stays visible.
        boolean fromChoose = false;
        if (getIntent().getExtras() != null) {
            fromChoose = getIntent().getExtras().getBoolean("SKIPPED_CHOOSE", false);
        }

        formPresenter.hideBackButton = fromChoose;
        // Views must be bound before listeners are attached, and fields are reset before being
        // filled, so this order must be kept.
        formPresenter.bindViews(getWindow().getDecorView().findViewById(android.R.id.content));
        formPresenter.bindListeners();
        formPresenter.resetFields();
        formPresenter.populateFields();

    }

    @Override protected void onPause() {
        super.onPause();
    }

    @Override protected void onResume() {
        super.onResume();
    }

    //EVENT BUS LISTENER :

    @Subscribe (threadMode = ThreadMode.MAIN)
    public void onEvent(LXResponse.LXHomeEvent event) {
        LXEventType eventType = event.getType();
        AppLog.debug(TAG, "EventBus Received " + eventType + " with status " + event.getStatus());
        switch (eventType){
            case HOMES_GET:
                // Both branches use the progressDialog that onDone creates before sending the
                // create request.
                if (event.getStatus() == LXResponse.Status.SUCCESS){//success
                    // Looks up a fixed message in the language set for the session's system, then
                    // expands the dialog.
                    String msg = DisplayText.getText(MessageId.MSG_ID_2027, DeviceProfile.getSystemLanguage(AppSession.getInstance().getSystemId()));
                    progressDialog.setMessage(msg);
                    progressDialog.expandView(this);
                } else {
                    // On failure the dialog is closed first, then the error message is logged and
                    // shown in a new dialog.
                    String error = event.getError().getMessage();
                    progressDialog.completeLogin();
                    AppLog.error(TAG, "Failed to create account with message - " + error);
                    errorDialog = new MessageDialogs();
                    errorDialog.show(this, "Error", error, null);
                }
                break;
            case HOME_CREATE_EVENT:
                if (event.getStatus() == LXResponse.Status.SUCCESS){//success
                    // A successful create only updates the dialog text; the next step follows when
                    // the homes fetch reports back.
                    progressDialog.setMessage("retrieving homes");
                } else {
                    // A failed create is handled the same way as a failed fetch: close the dialog,
                    // log the error and show it.
                    String error = event.getError().getMessage();
                    progressDialog.completeLogin();
                    AppLog.error(TAG, "Failed to create account with message - " + error);
                    errorDialog = new MessageDialogs();
                    errorDialog.show(this, "Error", error, null);
                }
                break;
            default:
                break;
        }
    }

}
