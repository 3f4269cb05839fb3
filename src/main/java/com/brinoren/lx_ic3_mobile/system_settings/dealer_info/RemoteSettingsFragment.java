/*
 * Shows the dealer remote access settings for the current system: remote view, remote control off
 * or on when the display supports remote input, and alerts and reminders for the dealer. onConfirm
 * builds the rows and loads the four permission flags that the cells read when bound; onCreateView
 * runs it once, and the retrieve events listed in onEvent run it again. Changes flow back through
 * applyRemoteSetting, which the switch listeners and the item click listener call with the row
 * type.
 */
package com.brinoren.lx_ic3_mobile.system_settings.dealer_info;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brinoren.AppLog;
import com.brinoren.lx_ic3_mobile.AppSession;
import com.brinoren.lx_ic3_mobile.DeviceProfile;
import com.brinoren.lx_ic3_mobile.system_settings.MenuCell;
import com.brinoren.lx_ic3_mobile.system_settings.SettingsBaseFragment;
import com.brinoren.lx_ic3_mobile.system_settings.SettingsStrings;
import com.cynebex.ic3.mobile.droid.R;
import com.cynebex.ic3.mobile.framework.DealerApi;
import com.cynebex.ic3.mobile.framework.LXFrameworkApplication;
import com.cynebex.ic3.mobile.framework.common.LXEventType;
import com.cynebex.ic3.mobile.framework.common.LXResponse.LXRetrieveEvent;
import com.cynebex.ic3.mobile.model.LXHomes;
import com.daltatix.commoncode.java.deviceparam.DealerContact;
import com.daltatix.commoncode.java.deviceparam.DealerInfoBuilder;
import com.daltatix.commoncode.java.help.Feature;
import com.daltatix.commoncode.java.help.FeatureAvailability;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RemoteSettingsFragment extends SettingsBaseFragment {

    private DealerApi settingsService;
    private static final String TAG = RemoteSettingsFragment.class.getSimpleName();
    /**
     * Permission flags read by RemoteSettingsCell.bindView; they keep their previous values when
     * neither the dealer contact nor the home gives one.
     */
    boolean remoteViewEnabled;
    boolean remoteControlOnAllowed;
    boolean remoteControlOffAllowed;
    boolean notifyAlertsToDealer;
    /**
     * Index of the checked remote control row, handed to MenuListHelper.selectItem on taps.
     */
    int selectedIndex;

    // Rebuilds the menu cells and reads the current dealer permissions.
    private void onConfirm() {
        menuCells.clear();
        if (DeviceProfile.isTablet()) {menuCells.add(new RemoteSettingsCell(this, RemoteItemType.HEADER, ""));}
        menuCells.add(new RemoteSettingsCell(this, RemoteItemType.REMOTE_VIEW,
                SettingsStrings.remoteViewTitle, R.drawable.settings_switch_off, SettingsStrings.remoteViewDetail));
        // The remote control header and rows appear only when the display configuration supports
        // remote input; without it, selectedIndex is not set here.
        if (FeatureAvailability.supports(displayConfig, Feature.REMOTE_IN)) {
            menuCells.add(new RemoteSettingsCell(this, RemoteItemType.HEADER, SettingsStrings.remoteControlHeader));
            // Points at the REMOTE_CONTROL_OFF row about to be added; on a phone that is row 2,
            // after the remote view row and the header.
            selectedIndex = menuCells.size();
            menuCells.add(new RemoteSettingsCell(this, RemoteItemType.REMOTE_CONTROL_OFF, SettingsStrings.remoteControlOffTitle,
                    false, SettingsStrings.remoteControlOffDetail));
            menuCells.add(new RemoteSettingsCell(this, RemoteItemType.REMOTE_CONTROL_ON, SettingsStrings.remoteControlOnTitle,
                    false, SettingsStrings.remoteControlOnDetail));
            menuCells.add(new RemoteSettingsCell(this, RemoteItemType.HEADER, ""));
        }
        menuCells.add(new RemoteSettingsCell(this, RemoteItemType.ALERTS_AND_REMINDERS, 
                SettingsStrings.alertsAndRemindersTitle, R.drawable.settings_switch_off, SettingsStrings.alertsAndRemindersDetail));

        // The home is looked up from the session's home id and may be null; it only serves as a
        // fallback source.
        LXHomes home = LXFrameworkApplication.getInstance().getHomeApi().findHomeById(AppSession.getInstance().getHomeId());
        DealerContact dealerContact = DealerInfoBuilder.buildDealerContact(settingsService.getDealer(systemId), home, language);

        if(dealerContact != null) {
            //Check for remote view
            if (dealerContact.getDealerPermissionToView() != null) {
                remoteViewEnabled = dealerContact.getDealerPermissionToView();
            } else if (home != null && home.getDealerPermissionToView() != null) {
                remoteViewEnabled = home.getDealerPermissionToView();
            }
            //Check for remote control
            if (dealerContact.getDealerPermissionToUpdate() != null) {
                remoteControlOnAllowed = dealerContact.getDealerPermissionToUpdate();
                remoteControlOffAllowed = !dealerContact.getDealerPermissionToUpdate();
            } else if (home != null && home.getDealerPermissionToUpdate() != null) {
                // The home's update permission is an enum: ALWAYS sets on, NONE sets off, and any
                // other value clears both, so neither control row is checked.
                remoteControlOnAllowed = home.getDealerPermissionToUpdate() == LXHomes.LXDealerPermissionToUpdate.DEALERPERMISSIONTOUPDATEALWAYS;
                remoteControlOffAllowed = home.getDealerPermissionToUpdate() == LXHomes.LXDealerPermissionToUpdate.DEALERPERMISSIONTOUPDATENONE;
            }
            //Check for alerts and reminders
            if (dealerContact.getNotifyDealer() != null) {
                notifyAlertsToDealer = dealerContact.getNotifyDealer();
            } else if (home != null && home.getNotifyAlertsToDealer() != null) {
                notifyAlertsToDealer = home.getNotifyAlertsToDealer();
            }
            // The adapter is notified only when a dealer contact exists.
            if (adapter != null) {adapter.notifyDataSetChanged();}
        }
        // Moves the selection from the off row to the on row, for example from 2 to 3 on a phone.
        if (remoteControlOnAllowed && FeatureAvailability.supports(displayConfig, Feature.REMOTE_IN)) {
            selectedIndex++;
        }
    }
    /**
     * Saves one row's change for the current home and does nothing when no home is found. The
     * remote control rows ignore selected and always store NONE or ALWAYS; HEADER rows store
     * nothing.
     */
    void applyRemoteSetting(RemoteItemType itemType, boolean selected) {
        LXHomes home = LXFrameworkApplication.getInstance().getHomeApi().findHomeById(AppSession.getInstance().getHomeId());

        if (home != null) {
            if (itemType == RemoteItemType.REMOTE_VIEW) {
                settingsService.setRemoteView(systemId, home, selected);
            } else if (itemType == RemoteItemType.REMOTE_CONTROL_OFF) {
                settingsService.setRemoteControl(systemId, home, LXHomes.LXDealerPermissionToUpdate.DEALERPERMISSIONTOUPDATENONE);
            } else if (itemType == RemoteItemType.REMOTE_CONTROL_ON) {
                settingsService.setRemoteControl(systemId, home, LXHomes.LXDealerPermissionToUpdate.DEALERPERMISSIONTOUPDATEALWAYS);
            } else if (itemType == RemoteItemType.ALERTS_AND_REMINDERS) {
                settingsService.setAlertsAndReminders(systemId, home, selected);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.system_settings_fragment, container, false);

        // Must be set before onConfirm, which reads the dealer from it.
        settingsService = framework.getSystemParameterManager();
        screenTitle = SettingsStrings.remoteSettingsTitle;
        showBack = true;
        menuCells = new ArrayList<MenuCell>();
        onConfirm();

        setupView(view);
        listView.setOnItemClickListener(new RemoteSettingsItemClickListener(this));
        return view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LXRetrieveEvent _LXRetrieveEvent) {
        LXEventType _type = _LXRetrieveEvent.getType();
        AppLog.log(TAG, "EventBus Received " + _type + " with status " + _LXRetrieveEvent.getStatus());
        // These retrieve types rebuild the rows and flags; all others are only logged.
        switch (_type) {
            case RETRIEVE_ZONE:
            case RETRIEVE_REMINDERS:
            case RETRIEVE_SYSTEM:
            case RETRIEVE_HOMES:
            case RETRIEVE_OCCUPANCY:
                onConfirm();
                break;
            default:
                break;
        }
    }
}
