/*
 * Builds and refreshes the dealer info settings list. onConfirm reads the current system's dealer
 * from the DealerApi, turns its fields into DealerInfoCell rows and always ends with the
 * find-a-dealer and dealer-access rows. It runs on creation, on every resume and on matching
 * retrieve events. The cell constructors fill fieldRows from menuCells as rows are added, and
 * DealerInfoClickListener reads menuCells by clicked position.
 */
package com.brinoren.lx_ic3_mobile.system_settings.dealer_info;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brinoren.AppLog;
import com.brinoren.lx_ic3_mobile.DeviceProfile;
import com.brinoren.lx_ic3_mobile.system_settings.SettingsBaseFragment;
import com.brinoren.lx_ic3_mobile.system_settings.SettingsStrings;
import com.cynebex.ic3.mobile.droid.R;
import com.cynebex.ic3.mobile.framework.DealerApi;
import com.cynebex.ic3.mobile.framework.common.LXEventType;
import com.cynebex.ic3.mobile.framework.common.LXResponse;
import com.cynebex.ic3.mobile.model.LXAddress;
import com.cynebex.ic3.mobile.model.LXDealers;
import com.daltatix.commoncode.java.help.DisplayText;
import com.daltatix.commoncode.java.help.MessageId;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DealerInfoFragment extends SettingsBaseFragment {

    private final static String TAG = DealerInfoFragment.class.getSimpleName();

    /**
     * Maps each field to its row index. The DealerInfoCell constructors fill it as rows are added,
     * and it is recreated on every rebuild.
     */
    Map<DealerField, Integer> fieldRows;

    /**
     * Set in onCreateView before the first onConfirm, which calls getDealer on it.
     */
    private DealerApi dealerManager;
    private LXDealers dealer;

    /**
     * Rebuilds all rows. The map must be reset before any typed DealerInfoCell is created, because
     * each one records menuCells.size() as its index. That index is only correct because the cell
     * is added right after it is built.
     */
    private void onConfirm() {
        menuCells.clear();

        fieldRows = new HashMap<>();

        // On tablets a header row comes first and shifts every later index by one.
        if (DeviceProfile.isTablet()) {
            menuCells.add(new DealerInfoCell(this));
        }

        // get dealer info
        dealer = dealerManager.getDealer(systemId);
        // Only an exact empty name hides the dealer rows; a null name still passes because
        // "".equals(null) is false.
        if (dealer != null && !"".equals(dealer.getName())) {
            LXAddress address = dealer.getAddress();

            menuCells.add(new DealerInfoCell(this, DealerField.NAME, SettingsStrings.nameLabel, dealer.getName()));
            // Address fields fall back to a single space when there is no address, and country
            // also when it is null; phone, email and web are passed as returned.
            menuCells.add(new DealerInfoCell(this, DealerField.COUNTRY_REGION, SettingsStrings.countryRegionLabel, (address == null || address.getCountry() == null) ? " " : address.getCountry().toString()));
            menuCells.add(new DealerInfoCell(this, DealerField.ADDRESS_1, SettingsStrings.address1Label, (address == null) ? " " : address.getStreetAddress1()));
            menuCells.add(new DealerInfoCell(this, DealerField.ADDRESS_2, SettingsStrings.address2Label, (address == null) ? " " : address.getStreetAddress2()));
            menuCells.add(new DealerInfoCell(this, DealerField.CITY, SettingsStrings.cityLabel, (address == null) ? " " : address.getCity()));
            menuCells.add(new DealerInfoCell(this, DealerField.STATE, SettingsStrings.stateLabel,(address == null) ? " " : address.getState()));
            menuCells.add(new DealerInfoCell(this, DealerField.ZIP_CODE, SettingsStrings.zipCodeLabel, (address == null) ? " " : address.getZip()));
            menuCells.add(new DealerInfoCell(this, DealerField.PHONE, SettingsStrings.phoneLabel, dealer.getTel()));
            menuCells.add(new DealerInfoCell(this, DealerField.EMAIL, SettingsStrings.emailLabel, dealer.getEmail()));
            menuCells.add(new DealerInfoCell(this, DealerField.WEBISTE, SettingsStrings.websiteLabel, dealer.getWeb()));
            menuCells.add(new DealerInfoCell(this));
        }

        // These rows are added whether or not a dealer exists. On a tablet with a dealer, WEBISTE
        // is row 10, header 11, FIND_A_DEALER 12, header 13 and DEALER_ACCESS 14; on a phone with
        // no dealer they are rows 0, 1 and 2.
        menuCells.add(new DealerInfoCell(this, DealerField.FIND_A_DEALER, DisplayText.getText(MessageId.MSG_ID_2280, language), "", R.drawable.arrow_right));
        menuCells.add(new DealerInfoCell(this));
        menuCells.add(new DealerInfoCell(this, DealerField.DEALER_ACCESS, SettingsStrings.dealerAccessLabel, "", R.drawable.arrow_right));

        // The null check lets onConfirm run before setupView; later rebuilds refresh the shown
        // list in place.
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.system_settings_fragment, container, false);

        screenTitle = SettingsStrings.dealerInfoTitle;
        showBack = true;
        // Must exist before onConfirm, which clears it and lets each DealerInfoCell read its size
        // through this fragment.
        menuCells = new ArrayList<>();

        // get dealer manager
        dealerManager = framework.getSystemParameterManager();
        onConfirm();

        setupView(v);
        // The listener looks up menuCells by clicked position, so it relies on the rows onConfirm
        // built matching what the adapter shows.
        listView.setOnItemClickListener(new DealerInfoClickListener(this));

        return v;
    }

/* ************************************************************************** *
 *  EventBus callbacks
 * ************************************************************************** */

    /**
     * listen to model updating from server; reload view if model updated
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LXResponse.LXRetrieveEvent event) {
        LXEventType eventType = event.getType();
        AppLog.log(TAG, "EventBus Received " + eventType + " with status " + event.getStatus());
        // Any of these four retrieve events rebuilds the list whatever the event status; other
        // types are only logged.
        switch (eventType) {
            case RETRIEVE_SYSTEM:
            case RETRIEVE_SCHEDULES:
            case RETRIEVE_ZONE:
            case RETRIEVE_DEALERS:
                onConfirm();
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds on every resume, including right after onCreateView, so the list shows the
        // dealer data current at that moment.
        onConfirm();
    }
}
