/*
 * Activity listing the user's homes, with an account button, and a demo banner plus an entry
 * dialog when the framework runs against its mock API. onCreate sets the orientation, picks up the
 * framework APIs, binds views and listeners, and sets up the demo UI. registerBus writes the
 * account label from the user's email. unregisterBus rebuilds the homes list and keeps the scroll
 * position. onResume calls both methods. The bus handlers call them again when data or
 * connectivity events arrive.
 */
package com.brinoren.lx_ic3_mobile.my_homes;

import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brinoren.AppLog;
import com.brinoren.lx_ic3_mobile.DeviceProfile;
import com.brinoren.lx_ic3_mobile.LMFragmentActivity;
import com.brinoren.lx_ic3_mobile.automation.AutomationUtil;
import com.brinoren.lx_ic3_mobile.home.DemoExitListener;
import com.brinoren.lx_ic3_mobile.reusable_ui.LMImageViewButton;
import com.cynebex.ic3.mobile.droid.R;
import com.cynebex.ic3.mobile.framework.AccountApi;
import com.cynebex.ic3.mobile.framework.HomeApi;
import com.cynebex.ic3.mobile.framework.LXFrameworkApplication;
import com.cynebex.ic3.mobile.framework.ZoneApi;
import com.cynebex.ic3.mobile.framework.common.LXEventType;
import com.cynebex.ic3.mobile.framework.common.LXResponse;
import com.cynebex.ic3.mobile.framework.constants.LXConstants;
import com.cynebex.ic3.mobile.model.LXHomes;
import com.cynebex.ic3.mobile.model.LXUsers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * This is the implementation that shows the user's homes in a list.
 *
 */

public class LMMyHomesActivity extends LMFragmentActivity {

    public static final String TAG = LMMyHomesActivity.class.getSimpleName();

    private TextView accountLabel;

    private ListView homesListView;

    private HomesAdapter homesAdapter;

    /**
     * Built only in onCreate, and only when in mock mode and opened from login.
     * DismissDialogClickListener and ShowDialogRunnable receive this activity and reach the dialog
     * through this field.
     */
    Dialog demoDialog;

    LMImageViewButton accountButton;

    HomeApi homeManager;
    AccountApi userManager;
    ZoneApi settingsManager;

    /**
     * Looks up the account button, the account label and the list view. It must run before
     * requestStoragePermission, registerBus and unregisterBus, which all use these fields.
     */
    private void requestLocationPermission() {
        // Get references for the buttons and other views.
        accountButton = (LMImageViewButton) findViewById(R.id.account_button);
        accountLabel = (TextView) findViewById(R.id.account_label);
        // Get reference for listView
        homesListView = (ListView) findViewById(R.id.homes_list_view);
    }

    private void requestStoragePermission() {
        // This button goes to the account settings scene.
        accountButton.setOnClickListener(new OpenSettingsClickListener(this));
    }

    /**
     * Writes the account label. A tablet shows the whole email. A phone shows the part before "@",
     * cut to four characters, so a seven-character local part shows only its first four. With no
     * user the label is blank.
     */
    private void registerBus() {
        LXUsers user = userManager.getUser();
        String userID = "";
        if (user != null) {
            if (DeviceProfile.isTablet()) {
                userID = user.getEmail();
            } else {
                String[] tokens = user.getEmail().split("@");
                userID = tokens[0];
                if (userID.length() > 4) {
                    userID = userID.substring(0, 4);
                }
            }
        }
        accountLabel.setText(userID);
    }

    /**
     * Rebuilds the adapter from the current homes each time. It lists only homes whose system list
     * is not empty, so a home with zero systems is never shown.
     */
    private void unregisterBus() {
        List<LXHomes> homes = homeManager.getHomes();
        List<String> validHomes = new ArrayList<String>();
        for (LXHomes home : homes) {
            // Only show the home if it has at least one system in it.
            if (home.getSystems().getSystems().size() != 0) {
                validHomes.add(home.getHomeId());
            }
        }
        // Recreate the Adapter with the homes that have systems.
        homesAdapter = new HomesAdapter(this, this, validHomes);
        // Remember the Listview scroll position so the adapter reset keeps it.
        int position = homesListView.getFirstVisiblePosition();
        // Offset of the first visible row from the list's top padding. For example, a row top of
        // 30 and padding of 10 give 20, so setSelectionFromTop puts that row back where it was.
        // With no rows the offset stays 0.
        int offSet = 0;
        View view = homesListView.getChildAt(0);
        if (view != null) {
            offSet = view.getTop() - homesListView.getPaddingTop();
        }
        // Set the new adapter.
        homesListView.setAdapter(homesAdapter);
        // Restore the Listview position to its previous position.
        homesListView.setSelectionFromTop(position, offSet);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The orientation is requested before super.onCreate and before the layout is set.
        if (DeviceProfile.detectDeviceType(this.getResources())) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // True only when the launching intent carries "LOGIN" as true. It decides whether the demo
        // dialog is built.
        boolean firstLoad = getIntent().getBooleanExtra("LOGIN", false); // false is default value

        super.onCreate(savedInstanceState);

        // Tells the Activity which Layout to use.
        setContentView(R.layout.my_homes);

        // These managers must be set before registerBus or unregisterBus runs, since both read
        // from them.
        homeManager = LXFrameworkApplication.getInstance().getHomeApi();
        userManager = LXFrameworkApplication.getInstance().getAccountApi();
        settingsManager = LXFrameworkApplication.getInstance().getZoneApi();

        RelativeLayout titleBar = (RelativeLayout) findViewById(R.id.title_bar);
        // The title bar is transparent normally and red in demo (mock API) mode.
        int color = android.support.v4.content.ContextCompat.getColor(this, android.R.color.transparent);
        if (LXFrameworkApplication.getInstance().isMockApi()) {
            color = android.support.v4.content.ContextCompat.getColor(this, R.color.demo_mode_red);
        }
        titleBar.setBackgroundColor(color);

        // Bind the views and their click listeners.
        requestLocationPermission();
        // Must follow requestLocationPermission, because it uses the accountButton found there.
        requestStoragePermission();

        View demoButton = (View) findViewById(R.id.exit_demo_layout);
        // The demo exit control starts hidden with no listener. It is enabled only under the mock
        // API.
        demoButton.setVisibility(View.INVISIBLE);
        demoButton.setOnClickListener(null);
        if (LXFrameworkApplication.getInstance().isMockApi()) {
            demoButton.setVisibility(View.VISIBLE);
            demoButton.setOnClickListener(new DemoExitListener(this));
            // The dialog cannot be cancelled by back or by touching outside it. Only its continue
            // button closes it.
            if (demoDialog == null && firstLoad) {
                // use a layout inflater
                LayoutInflater dialogInflater = this.getLayoutInflater();
                LinearLayout dialogLayout = (LinearLayout) dialogInflater.inflate(R.layout.demo_mode_dialog, null);
                Button continueButton = (Button) dialogLayout.findViewById(R.id.button_ok);
                continueButton.setOnClickListener(new DismissDialogClickListener(this));
                demoDialog = new Dialog(this);
                demoDialog.setCanceledOnTouchOutside(false);
                demoDialog.setCancelable(false);
                demoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                demoDialog.setContentView(dialogLayout);
            }
            // Shown only if the dialog exists and the activity is not finishing.
            if(demoDialog != null && !this.isFinishing()){
                this.runOnUiThread(new ShowDialogRunnable(this));
            }

            if(DeviceProfile.isNotificationsEnabled) {
                // Setting Automation Values.
                AutomationUtil.setAutomationLabels(demoButton, "demo");
            }

        }

    }

    /*
	 * EventBus Set Up
	 */

    @Subscribe(threadMode= ThreadMode.MAIN)
    public void onEvent(LXResponse.LXRetrieveEvent event) {
        // Every retrieve event is logged. Only the cases listed below act, and any other type is
        // ignored.
        LXEventType eventType = event.getType();
        AppLog.info(TAG, "EventBus Received " + eventType + " with status " + event.getStatus());
        switch (eventType) {
            case RETRIEVE_SYSTEM:
            case RETRIEVE_ZONE:
            case RETRIEVE_HOMES:
            case RETRIEVE_WEATHER:
            case RETRIEVE_OCCUPANCY:
            case RETRIEVE_PUBLISHER_PRESENCE:
                // System, zone, homes, weather, occupancy and presence updates all rebuild the
                // whole homes list.
                unregisterBus();
                break;
            case RETRIEVE_USERS:
                // A users update changes only the account label.
                registerBus();
                break;
        }
    }

    @Subscribe(threadMode= ThreadMode.MAIN)
    public void onEvent(LXConstants.LXInternetConnectionEvent event) {
        if (event.isInternetConnectionAvailable()) {
            // The internet connection is available.
            AppLog.info(TAG, "lostConnection");
        } else {
            // lostConnection to internet.
            AppLog.info(TAG, "connectionCameBack");
        }
        // The list is rebuilt whether the connection was gained or lost.
        unregisterBus();
    }

    @Override
    protected void onResume(){
        super.onResume();
        // The label and the list are refreshed on each resume, so data changed on other screens
        // shows up on return.
        registerBus();
        unregisterBus();
    }
}
