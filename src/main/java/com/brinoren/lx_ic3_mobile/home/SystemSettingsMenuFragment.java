/*
 * A fragment that shows the settings menu for the session's system. It builds a list of menu cells
 * from the system's state, shows them through a MenuCellAdapter, and keeps the badge on the first
 * cell current. The menu and badges are rebuilt on every resume and on retrieve events from
 * EventBus. The bus is registered only between onResume and onPause, so events arrive only while
 * the fragment is resumed. Taps go to MenuItemClickListener. A confirmed unregister sets
 * loadingDialog, and the later HOMES_GET event uses that field to move on to the right home
 * screen.
 */
package com.brinoren.lx_ic3_mobile.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.brinoren.AppLog;
import com.brinoren.Analytics;
import com.brinoren.lx_ic3_mobile.AlertRepository;
import com.brinoren.lx_ic3_mobile.AlertFilter;
import com.brinoren.lx_ic3_mobile.AppSession;
import com.brinoren.lx_ic3_mobile.DeviceProfile;
import com.brinoren.lx_ic3_mobile.LMFragmentActivity;
import com.brinoren.lx_ic3_mobile.Period;
import com.brinoren.lx_ic3_mobile.automation.AutomationUtil;
import com.brinoren.lx_ic3_mobile.add_iComfort.LMAddiComfortActivity;
import com.brinoren.lx_ic3_mobile.my_homes.LMMyHomesActivity;
import com.brinoren.lx_ic3_mobile.reusable_ui.LoginLoadingDialog;
import com.brinoren.lx_ic3_mobile.reusable_ui.MessageDialogs;
import com.brinoren.lx_ic3_mobile.system_settings.MenuCell;
import com.brinoren.lx_ic3_mobile.system_settings.MenuCellAdapter;
import com.brinoren.lx_ic3_mobile.system_settings.SettingsStrings;
import com.daltatix.commoncode.java.selection.ReminderSelection;
import com.daltatix.commoncode.java.schedule.ZoneStatusChecks;
import com.cynebex.ic3.mobile.droid.R;
import com.cynebex.ic3.mobile.framework.LXFrameworkApplication;
import com.cynebex.ic3.mobile.framework.common.LXEventType;
import com.cynebex.ic3.mobile.framework.common.LXResponse;
import com.cynebex.ic3.mobile.framework.model.LXModelManager;
import com.cynebex.ic3.mobile.model.LXHomes;
import com.cynebex.ic3.mobile.model.LXPresence;
import com.cynebex.ic3.mobile.model.LXSystem;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SystemSettingsMenuFragment extends Fragment {

    /**
     * This log tag is also used by UnregisterDialogListener.
     */
    static final String TAG = SystemSettingsMenuFragment.class.getSimpleName();

    /**********************************************************************************************/
    /* -- Class Members -- */
    // Member Variables //
    private List<MenuCell> menuItems;
    private ListView menuListView;
    /**
     * The adapter holds the same list object as menuItems. buildMenuItems clears and refills that
     * list in place, and notifyDataSetChanged then shows the new rows.
     */
    private MenuCellAdapter menuAdapter;

    private TextView titleView;

    /**
     * This stays null until an unregister is confirmed. A non-null value is what lets the
     * HOMES_GET handler complete the dialog and navigate.
     */
    LoginLoadingDialog loadingDialog;
    /**
     * The prompt is kept here so that cancelling it can dismiss it.
     */
    MessageDialogs confirmDialog;

    /**
     * Picks the badge drawable from the most severe entry in the list. Critical or error gives
     * red, warning gives orange, moderate or a reminder without an alert gives yellow, and info
     * gives blue. For example, one info alert plus one reminder without an alert yields yellow. An
     * empty list returns 0.
     */
    private int getBadgeResource(List<ReminderSelection> notifications) {
        int badgeResource = 0;
        int blueCount = 0;
        int yellowCount = 0;
        int orangeCount = 0;
        int redCount = 0;

        // Each entry raises one colour counter. Only whether a counter is non-zero matters,
        // checked from red down to blue.
        for(ReminderSelection notification: notifications) {
            if (notification.hasAlert()) {
                switch (notification.getAlert().getPriority()) {
                    case PRIORITYCRITICAL:
                    case PRIORITYERROR:
                        redCount++;
                        break;
                    case PRIORITYWARNING:
                        orangeCount++;
                        break;
                    case PRIORITYMODERATE:
                        yellowCount++;
                        break;
                    case PRIORITYINFO:
                        blueCount++;
                        break;
                }
            } else {
                // Reminders with no alert are counted the same as moderate alerts.
                yellowCount++;
            }
        }

        if (redCount != 0) {
            badgeResource = R.drawable.badge_red;
        } else if (orangeCount != 0) {
            badgeResource = R.drawable.badge_orange;
        } else if (yellowCount != 0) {
            badgeResource = R.drawable.badge_yellow;
        } else if (blueCount != 0) {
            badgeResource = R.drawable.badge_blue;
        }
        return  badgeResource;
    }

    /**
     * Reached from the log row of the menu. The long toast appears at once, before prepareLogs is
     * called.
     */
    final void showLogger() {
        AppLog.log(TAG, "show logger");
        Toast.makeText(getActivity(), "Preparing logs...", Toast.LENGTH_LONG).show();
        Analytics.getInstance().prepareLogs(getActivity());
    }

    // builds menu items
    private void buildMenuItems() {

        // Clear all items to prevent duplicates
        menuItems.clear();

        // Check whether the system is available and online
        LXSystem system = LXFrameworkApplication.getInstance().getSystemApi().getSystem(AppSession.getInstance().getSystemId());

        // The system counts as offline if hasRsbusFault reports a fault or the home API gives a
        // presence status of STATUSOFFLINE.
        boolean isSystemOffline;
        if (!ZoneStatusChecks.hasRsbusFault(system) && LXFrameworkApplication.getInstance().getHomeApi().getPresenceStatus(AppSession.getInstance().getSystemId()) != LXPresence.LXStatus.STATUSOFFLINE) {
            isSystemOffline = false;
        } else {
            isSystemOffline = true;
        }

        // A null system is treated like an offline one, and the menu then offers only the
        // unregister row.
        if (system != null && !isSystemOffline) {

            // When the system is online, Notifications is always the first cell, and
            // refreshAlertBadges writes its badge to index 0.
            menuItems.add(new SettingsMenuItem(R.drawable.sidebar_notifications, SettingsStrings.notifications, R.layout.settings_menu_notification_cell));

            // If system has zones
            if (!LXFrameworkApplication.getInstance().getZoneApi().getHomeZones(AppSession.getInstance().getHomeId()).isEmpty()) {
                // Zones are looked up by the session's home ID, not its system ID.
                menuItems.add(new SettingsMenuItem(R.drawable.sidebar_edit_schedule, SettingsStrings.editSchedule));
            }
            menuItems.add(new SettingsMenuItem(R.drawable.sidebar_settings, SettingsStrings.settings));

        } else {
            // If system is not available
            menuItems.add(new SettingsMenuItem(SettingsStrings.unregisterSystem));
        }

        // Non release builds have cells for the version and for fetching the logs
        if (!"release".equals("release")) {
            String version = LXFrameworkApplication.getInstance().getBuildType().toString();
            String appversion = LXFrameworkApplication.getInstance().getVersionName();
            int appbuild = LXFrameworkApplication.getInstance().getBuildNumber();

            menuItems.add(new SettingsMenuItem(0, version + " - Version " + appversion + " - Build " + appbuild));

            menuItems.add(new SettingsMenuItem(0, getString(R.string.retrieve_logs)));
        }
    }

    /**********************************************************************************************/
    /* -- Event Bus -- */
    private void registerEventBus() {
        EventBus.getDefault().register(this);
    }

    private void unregisterEventBus() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Counts the homes that have at least one system and starts the next screen as a new task.
     * None goes to the add-system screen, one goes to that home's home screen, and more than one
     * goes to the home list. For example, three homes where two have no systems give a count of 1.
     */
    private void navigateToHomeScreen() {
        List<LXHomes> homes = LXFrameworkApplication.getInstance().getHomeApi().getHomes();
        // The count starts at the total number of homes, and each home with an empty system list
        // is subtracted.
        int profilesWithSystems = homes.size();

        for (LXHomes home: homes) {
            if (home.getSystems().getSystems().size() == 0) {
                profilesWithSystems--;
            }
        }

        if(profilesWithSystems == 0) {
            // No Profiles
            AppLog.log(TAG, "There are no homes, so go to LMAddiComfortActivity");
            ((LMFragmentActivity)getActivity()).startActivityNewTask(LMAddiComfortActivity.class);
        } else if (profilesWithSystems == 1) {
            // Only 1 profile
            for (LXHomes home: homes) {
                if (home.getSystems().getSystems().size() != 0) {
                    // Since exactly one home has systems, this loop sets that home as the
                    // session's home and skips the rest.
                    AppSession.getInstance().setHomeId(home.getHomeId());
                }
            }
            // The selected index is reset to 0 for the home chosen above.
            AppSession.getInstance().setSelectedIndex(0);
            AppLog.log(TAG, "There is exactly 1 home, so go to the LMHomeActivity for the home with id " + homes.get(0).getHomeId());
            ((LMFragmentActivity)getActivity()).startActivityNewTask(LMHomeActivity.class);
        } else if (profilesWithSystems > 1) {
            // Multiple profiles
            AppLog.log(TAG, "There are " + profilesWithSystems + " homes, so go to LMMyHomesActivity");
            ((LMFragmentActivity)getActivity()).startActivityNewTask(LMMyHomesActivity.class);
        }


    }


    /**
     * Loads all notifications for the session's system and writes their count and colour into the
     * first menu cell. From 1 to 8 the number is shown, and 9 or more shows "9+". With none, the
     * first cell is switched to the system_settings_cell layout instead. The list is redrawn in
     * every case.
     */
    private void refreshAlertBadges() {

        List<ReminderSelection> unreadAlerts = AlertRepository.getInstance().getNotificationsFor(AppSession.getInstance().getSystemId(), AlertFilter.ALL, Period.PERIOD_ALL);

        if (unreadAlerts.size() != 0) {
            if (unreadAlerts.size() < 9) {
                ((SettingsMenuItem) menuItems.get(0)).badgeText = Integer.toString(unreadAlerts.size());
                ((SettingsMenuItem) menuItems.get(0)).badgeBackground = getBadgeResource(unreadAlerts);
            } else {
                ((SettingsMenuItem) menuItems.get(0)).badgeText = "9+";
                ((SettingsMenuItem) menuItems.get(0)).badgeBackground = getBadgeResource(unreadAlerts);
            }
        } else {
            // This layout change lasts only until buildMenuItems creates new cells.
            menuItems.get(0).setLayoutId(R.layout.system_settings_cell);
        }
        menuAdapter.notifyDataSetChanged();
    }

    /*                Fragment Lifecycle                 */
    /*************************************************/

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.system_settings_menu_fragment, container, false);
        // The title comes from the model node /system/config/name for the session's system. The
        // cast expects that node to hold a String.
        String systemName = (String) LXModelManager.getInstance().getNodeWithSysId(AppSession.getInstance().getSystemId(), "/system/config/name");

        titleView = (TextView) view.findViewById(R.id.system_settings_navigation_title);
        titleView.setText(systemName);

        // The language must be loaded before buildMenuItems, because the cell titles come from
        // SettingsStrings and the click listener compares against the same strings.
        SettingsStrings.loadLanguage(DeviceProfile.getSystemLanguage(AppSession.getInstance().getSystemId()));

        // Initialise Array
        menuItems = new ArrayList<MenuCell>();
        // menuItems has to exist before this call, because buildMenuItems starts by clearing it.
        buildMenuItems();

        menuAdapter = new MenuCellAdapter(getActivity(), R.layout.system_settings_cell, menuItems);

        menuListView = (ListView) view.findViewById(R.id.system_settings_menu_list_view);
        menuListView.setAdapter(menuAdapter);

        // Badges are filled only after the adapter is set, because refreshAlertBadges calls
        // notifyDataSetChanged on it.
        refreshAlertBadges();

        menuListView.setOnItemClickListener(new MenuItemClickListener(this));
        // This is the same DeviceProfile flag that SettingsMenuItem checks before it adds its
        // automation label.
        if (DeviceProfile.isNotificationsEnabled) {
            AutomationUtil.setAutomationLabels(titleView, "menu");
        }
        return view;
    }

    /**********************************************************************************************/
    /* Event Bus Listener */
    /** This method captures get_homes with all the systems available to the user*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LXResponse.LXHomeEvent event) {
        AppLog.log(TAG, "EventBus Received " + event.getType() + " with status " + event.getStatus());

        // Only HOMES_GET is handled, and only once an unregister was started from this menu
        // (loadingDialog set). It then completes the dialog and sends the user to the screen that
        // fits the remaining homes.
        if (event.getType() == LXEventType.HOMES_GET) {

            if (loadingDialog != null) {
                loadingDialog.completeLogin();
                navigateToHomeScreen();
            }
        }
    }

    /*                                                                                            */
    /* Events Methods
    /**********************************************************************************************/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LXResponse.LXRetrieveEvent event) {
        // System, device, equipment and zone retrievals only refresh the title from the model.
        // Schedule retrieval rebuilds the whole menu, because the rebuild checks the home's zones.
        // Alert and reminder retrievals only update the badge. Other types are ignored.
        LXEventType type = event.getType();
        AppLog.log(TAG, "EventBus Received " + type + " with status " + event.getStatus());
        String name;

        switch(type) {
            case RETRIEVE_DEVICES:
            case RETRIEVE_SYSTEM:
            case RETRIEVE_EQUIPMENTS:
            case RETRIEVE_ZONE:

                name = (String) LXModelManager.getInstance().getNodeWithSysId(AppSession.getInstance().getSystemId(), "/system/config/name");
                titleView.setText(name);
                break;

            case RETRIEVE_SCHEDULES:
                // The rebuild must come before the badge refresh, because the refresh writes into
                // the new cell at index 0.
                buildMenuItems();
                refreshAlertBadges();
                break;
            case RETRIEVE_ACTIVE_ALERTS:
            case RETRIEVE_ALERTS:
            case RETRIEVE_REMINDERS:
                refreshAlertBadges();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LXResponse.LXSystemEvent event) {

        AppLog.log(TAG, "EventBus Received " + event.getType() + " with status " + event.getStatus());


        // Unregister results are only logged by this handler. Leaving the screen is left to the
        // HOMES_GET handler.
        if (event.getType() == LXEventType.SYSTEM_UNREGISTER_EVENT) {

            switch (event.getStatus()) {

                case SUCCESS:
                    AppLog.log(TAG, "Unregistered System : True");

                    break;

                case FAIL:
                    // getError is read only in the FAIL case.
                    AppLog.log(TAG, "Did not unregister with error - " + event.getError().getMessage());
                    break;

                default:
                    break;
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering here pairs with registering in onResume, so the bus does not deliver
        // events to this fragment while it is paused.
        unregisterEventBus();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Title, language, menu and badges are all refreshed on every resume, in the same order as
        // in onCreateView. The first resume after creation therefore repeats that work.
        String systemName = (String) LXModelManager.getInstance().getNodeWithSysId(AppSession.getInstance().getSystemId(), "/system/config/name");
        titleView.setText(systemName);

        registerEventBus();
        SettingsStrings.loadLanguage(DeviceProfile.getSystemLanguage(AppSession.getInstance().getSystemId()));
        buildMenuItems();

        refreshAlertBadges();
    }
}
