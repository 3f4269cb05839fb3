/*
 * Activity that lists the user's homes through HomeSelectionAdapter and moves on to a home screen
 * once loading completes. onCreate finds the views, wires the close and done buttons, then builds
 * the list rows from HomeApi's cached homes. Home events update the LoginLoadingDialog text or
 * show an error dialog. onComplete counts the homes that have systems and opens either that single
 * home or the homes list.
 */
package com.brinoren.lx_ic3_mobile.add_iComfort;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

import com.brinoren.AppLog;
import com.brinoren.lx_ic3_mobile.AppSession;
import com.brinoren.lx_ic3_mobile.DeviceProfile;
import com.brinoren.lx_ic3_mobile.LMFragmentActivity;
import com.brinoren.lx_ic3_mobile.automation.AutomationUtil;
import com.brinoren.lx_ic3_mobile.home.LMHomeActivity;
import com.brinoren.lx_ic3_mobile.my_homes.LMMyHomesActivity;
import com.brinoren.lx_ic3_mobile.reusable_ui.LoginCompleteListener;
import com.brinoren.lx_ic3_mobile.reusable_ui.LoginLoadingDialog;
import com.brinoren.lx_ic3_mobile.reusable_ui.MessageDialogs;
import com.cynebex.ic3.mobile.droid.R;
import com.cynebex.ic3.mobile.framework.HomeApi;
import com.cynebex.ic3.mobile.framework.LXFrameworkApplication;
import com.cynebex.ic3.mobile.framework.common.LXResponse;
import com.cynebex.ic3.mobile.framework.common.LXResponse.LXHomeEvent;
import com.cynebex.ic3.mobile.model.LXHomes;
import com.daltatix.commoncode.java.help.DisplayText;
import com.daltatix.commoncode.java.help.MessageId;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LMChooseHomeActivity extends LMFragmentActivity implements LoginCompleteListener {
    private ImageView closeButton;
    Button doneButton;
    private ListView homeList;
    HomeApi homeManager;
    HomeSelectionAdapter homeAdapter;
    /**
     * Homes with at least one system, set when the list is built; onComplete recounts into a local
     * variable instead of reading this field.
     */
    int homeCount;
    /**
     * Loading dialog that onEvent updates; it must be set by the time a home event arrives.
     */
    LoginLoadingDialog progress;
    private MessageDialogs errorDialog;

    private void requestLocationPermission() {
        closeButton = (ImageView) findViewById(R.id.close_button);
        homeList = (ListView) findViewById(R.id.choose_home_list_view);
        doneButton = (Button) findViewById(R.id.done_button);
        if(DeviceProfile.isNotificationsEnabled) {
            AutomationUtil.setAutomationLabels(closeButton.getRootView(),"choose home");
        }
    }

    private void requestStoragePermission() {
        closeButton.setOnClickListener(new ChooseHomeNavListener(this));
        doneButton.setOnClickListener(new AddToHomeClickListener(this));
    }

    /**
     * Rows start as label, divider, add-home, and one HOME_CELL is inserted at each position 1..n.
     * So 2 homes give label, home, home, divider, add-home. Every home gets a row, including homes
     * without systems, even though homeCount leaves those out.
     */
    private void registerBus() {
        ArrayList<CellType> cellTypes = new ArrayList<>(Arrays.asList(CellType.LABEL_CELL, CellType.OR_DIVIDE_CELL,
                CellType.ADD_HOME_CELL));
        List<LXHomes> homes = homeManager.getHomes();
        homeCount = homes.size();
        for(LXHomes home : homes){
            if (home.getSystems().getSystems().size() == 0) {
                homeCount--;
            } else {
                // This runs for each home with systems, so the last such home in list order is
                // left as the session home.
                AppSession.getInstance().setHomeId(home.getHomeId());
            }
        }
        
        for (int row=1; row<=homes.size(); row++) {
            cellTypes.add(row, CellType.HOME_CELL);
        }

        homeAdapter = new HomeSelectionAdapter(getApplicationContext(), R.layout.cell_label, cellTypes);
        // Resources and callback are assigned before setAdapter, so they are in place when the
        // rows are first drawn.
        homeAdapter.resources = getResources();
        homeAdapter.callback = new ChooseHomeCallbackImpl(this);
        homeList.setDivider(ContextCompat.getDrawable(LXFrameworkApplication.getInstance().getBaseContext(), R.drawable.horizontal_divider));
        homeList.setAdapter(homeAdapter);
    }

    /**
     * Counts homes with at least one system. Exactly 1 sets selected index 0 and opens
     * LMHomeActivity; 0 or 2 and more open LMMyHomesActivity. For example, 3 homes of which 2 are
     * empty give 1 and go straight to that home.
     */
    @Override
    public void onComplete() {
        List<LXHomes> homes = homeManager.getHomes();
        int homeCount = homes.size();
        for (LXHomes home : homes) {
            if (home.getSystems().getSystems()
                    .size() == 0) {
                homeCount--;
            } else {
                AppSession.getInstance().setHomeId(home.getHomeId());
            }
        }

        if (homeCount == 1) {
            AppSession.getInstance().setSelectedIndex(0);
            startActivityNewTask(LMHomeActivity.class);
        } else {
            startActivityNewTask(LMMyHomesActivity.class);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.choose_home);
        LXFrameworkApplication framework = LXFrameworkApplication.getInstance();
        homeManager = framework.getHomeApi();

        requestLocationPermission();
        requestStoragePermission();
        registerBus();
    }
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LXHomeEvent event) {
        AppLog.info(TAG, "EVENT(BUS) RECEIVED - HOME" + "Status " + event.getStatus());

        // A successful add-existing event only changes the progress text while the homes reload. A
        // successful HOMES_GET passes this activity to expandView. Either failure closes the
        // progress and shows the error message in a dialog.
        switch (event.getType()) {
            case HOME_ADD_EXISTING_EVENT:
                if (event.getStatus() == LXResponse.Status.SUCCESS) {
                    progress.setMessage("retrieving homes");
                } else {
                    String errorMsg = event.getError().getMessage();
                    progress.completeLogin();
                    AppLog.error(TAG, "Failed to choose home with message - " + errorMsg);
                    errorDialog = new MessageDialogs();
                    errorDialog.show(this, "Error", errorMsg, null);
                }
                break;
            case HOMES_GET:
                if (event.getStatus() == LXResponse.Status.SUCCESS) {
                    progress.setMessage(DisplayText.getText(MessageId.MSG_ID_2027, DeviceProfile.getSystemLanguage(
                            AppSession.getInstance().getSystemId())));
                    progress.expandView(this);
                } else {
                    String errorMsg = event.getError().getMessage();
                    progress.completeLogin();
                    AppLog.error(TAG, "Failed to choose home with message - " + errorMsg);
                    errorDialog = new MessageDialogs();
                    errorDialog.show(this, "Error", errorMsg, null);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
