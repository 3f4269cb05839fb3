/*
 * Shows a screen for finding and choosing a dealer. onCreateView resets the search state, reads
 * the system's current dealer and builds the rows. Entering text starts a search through the
 * dealer API, guarded by a 15 second timer that closes the loading dialog. The result arrives as
 * an event, is filtered by radius and rebuilds the rows, while the item click listener records the
 * chosen dealer by row index, which depends on dealerHeaderCount matching the rows loadItems adds
 * before the dealer list.
 */
package com.brinoren.lx_ic3_mobile.system_settings.dealer_info;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brinoren.AppLog;
import com.brinoren.lx_ic3_mobile.DeviceProfile;
import com.brinoren.lx_ic3_mobile.reusable_ui.LoginLoadingDialog;
import com.brinoren.lx_ic3_mobile.system_settings.MenuCell;
import com.brinoren.lx_ic3_mobile.system_settings.SettingsBaseFragment;
import com.brinoren.lx_ic3_mobile.system_settings.SettingsStrings;
import com.cynebex.ic3.mobile.droid.R;
import com.cynebex.ic3.mobile.framework.DealerApi;
import com.cynebex.ic3.mobile.framework.common.LXEventType;
import com.cynebex.ic3.mobile.framework.common.LXResponse.LXDealerEvent;
import com.cynebex.ic3.mobile.model.LXDealers;
import com.daltatix.commoncode.java.dealer.Dealer;
import com.daltatix.commoncode.java.selection.ReminderListHolder;
import com.daltatix.commoncode.java.help.DisplayText;
import com.daltatix.commoncode.java.help.MessageId;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DealerFinderFragment extends SettingsBaseFragment {

    private static final String TAG = DealerFinderFragment.class.getSimpleName();

    /**
     * Static, so the search text and radius are shared by the search listener and outlive one
     * instance; onCreateView resets them to "" and 5.
     */
    public static String searchText;
    public static Integer searchRadius;
    /**
     * Numbers the automation labels of selectable rows; DealerCell increments and wraps it.
     */
    static int dealerCellCounter = 0;
    private Timer searchTimer;

    DealerApi dealerManager;
    LoginLoadingDialog progressHelper;

    List<Dealer> dealers;
    String selectedDealerNumber;
    boolean dealerNameEmpty;
    /**
     * Index of the "no dealer" row: 4 on tablets, where an extra header row comes first, and 3
     * otherwise.
     */
    int dealerHeaderCount;
    int selectedIndex;

    
    /**
     * Rebuilds all rows in order: an optional tablet header, the search field, the radius row and
     * a section header, then, once dealers is non-null, the "no dealer" row and one row per
     * dealer.
     */
    private void loadItems() {
        menuCells.clear();

        if (DeviceProfile.isTablet()) {
            menuCells.add(new DealerCell(this));
        }

        menuCells.add(new DealerCell(this, R.layout.system_settings_editable_cell, SettingsStrings.dealerSearchTitle, searchText));

        menuCells.add(new DealerCell(this, DisplayText.getText(MessageId.MSG_ID_2281, language), 
                searchRadius + " " + SettingsStrings.radiusUnit, R.drawable.arrow_right));

        menuCells.add(new DealerCell(this, R.layout.system_settings_cell_header, 
                DisplayText.getText(MessageId.MSG_ID_2282, language),
                DisplayText.getText(MessageId.MSG_ID_2283, language)));
        // Defaults the selection to the "no dealer" row; a matching dealer below overrides it.
        selectedIndex = dealerHeaderCount;

        StringBuilder detail = new StringBuilder();
        if (dealers != null) {
            menuCells.add(new DealerCell(this, SettingsStrings.noDealerTitle, null, dealerNameEmpty));
            for (int i = 0; i < dealers.size(); i++) {
                Dealer dealer = dealers.get(i);
                // The builder is reused per dealer, so it is cleared first; each detail reads the
                // name, a line break, then address, city, state and zip.
                detail.setLength(0);
                detail.append(dealer.getName()+"\n");
                detail.append(dealer.getAddress() + " ");
                detail.append(dealer.getCity() + ", ");
                detail.append(dealer.getState() + " ");
                detail.append(dealer.getZip());
                boolean dealerSelected = (selectedDealerNumber != null && selectedDealerNumber.equalsIgnoreCase(dealer.getNumber()));
                // Example: on a phone dealerHeaderCount is 3, so the second dealer (i = 1) sits at
                // row 3 + 1 + 1 = 5.
                if (dealerSelected) {selectedIndex = dealerHeaderCount + 1 + i;}
                menuCells.add(new DealerCell(this, detail.toString(), dealer.getPhone(),
                        (dealerSelected)));
            }
        }

        if (adapter != null) {adapter.notifyDataSetChanged();}
    }

    /**
     * Cancels any pending timeout and schedules a new one on a fresh Timer, because a cancelled
     * java.util.Timer cannot take new tasks.
     */
    final void restartSearchTimer() {
        if (searchTimer != null) {
            searchTimer.cancel();
            searchTimer.purge();
        }
        searchTimer = new Timer();
        searchTimer.schedule(new DealerSearchTimeoutTask(this),15000);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.system_settings_fragment, container, false);

        dealerManager = framework.getSystemParameterManager();

        searchText = "";
        searchRadius = 5;
        LXDealers dealer = dealerManager.getDealer(systemId);
        if (dealer != null && dealer.getNumber() != null) {
            selectedDealerNumber = dealer.getNumber().toLowerCase();
            // An empty dealer name makes the "no dealer" row show as selected.
            dealerNameEmpty = "".equals(dealer.getName());
        }	else {
            dealerNameEmpty = true;
        }

        screenTitle = DisplayText.getText(MessageId.MSG_ID_2280, language);
        showBack = true;
        menuCells = new ArrayList<MenuCell>();

        dealerHeaderCount = (DeviceProfile.isTablet() ? 4 : 3);

        progressHelper = new LoginLoadingDialog();
        loadItems();

        setupView(view);
        listView.setOnItemClickListener(new DealerItemClickListener(this));
        return view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LXDealerEvent _LXDealerEvent) {
        LXEventType _type = _LXDealerEvent.getType();
        AppLog.log(TAG, "EventBus Received " + _type + " with status " + _LXDealerEvent.getStatus());

        if (_type == LXEventType.DEALERS_FIND_DEALERS_EVENT && _LXDealerEvent.getData() != null) {
            if (progressHelper != null) {progressHelper.completeLogin();}
            if (searchTimer != null) {searchTimer.cancel();}

            // Results are dropped if the search text is empty; otherwise dealers are limited to
            // searchRadius and the rows rebuilt.
            if (!searchText.equals("")) {
                dealers = dealerManager.filterByDistance(((ReminderListHolder) _LXDealerEvent.getData()).getReminderLists(), searchRadius);
                loadItems();
            }
        }
    }

    @Override
    public void onPause() {
        if (searchTimer != null) {searchTimer.cancel();}
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // A non-empty search text is searched again on every resume with the current radius;
        // otherwise the rows are just rebuilt.
        if (!searchText.equals("")) {
            progressHelper.showLoadingDialog(getActivity(),"finding dealers");
            restartSearchTimer();
            dealerManager.findDealer(searchText, searchRadius);
        } else {
            loadItems();
        }
    }
}
